#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project root, with the JDK's home as $1.
# Unpacks each AAR listed in target/aars.txt, its classes into target/classes; makes R and the resource
# apk with Debian's aapt over src/main/res and every AAR's res; builds the filter stub's C into
# target/native/libNativeImageProcessor.so; writes Robolectric's test_config.properties.
set -e
t=target
mkdir -p $t/aar $t/classes $t/r $t/native $t/test-classes/com/android/tools
overlays=
for f in $(tr : ' ' < $t/aars.txt); do
  a=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$a"
  unzip -qo "$a/classes.jar" -d $t/classes
  if [ -d "$a/res" ]; then overlays="$overlays -S $a/res"; fi
done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $overlays \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/resources.ap_
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" \
  stubs/com/zomato/photofilters/imageprocessors/NativeImageProcessor.c -o $t/native/libNativeImageProcessor.so
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
