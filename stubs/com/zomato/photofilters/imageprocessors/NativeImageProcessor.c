/*
 * Stand-in for the photo-filter library's native image processor (com.zomato.photofilters): the
 * pixel work of its Filter, built by gcc into libNativeImageProcessor.so.
 */
#include <jni.h>

static jint clamp(float value) {
    return value < 0 ? 0 : value > 255 ? 255 : (jint) (value + 0.5f);
}

JNIEXPORT void JNICALL Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyMatrix(
        JNIEnv *env, jclass type, jintArray pixelArray, jfloatArray matrixArray) {
    jsize count = (*env)->GetArrayLength(env, pixelArray);
    jint *pixels = (*env)->GetIntArrayElements(env, pixelArray, NULL);
    jfloat *m = (*env)->GetFloatArrayElements(env, matrixArray, NULL);
    for (jsize i = 0; i < count; i++) {
        float r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
        jint red = clamp(m[0] * r + m[1] * g + m[2] * b + m[3]);
        jint green = clamp(m[4] * r + m[5] * g + m[6] * b + m[7]);
        jint blue = clamp(m[8] * r + m[9] * g + m[10] * b + m[11]);
        pixels[i] = (pixels[i] & 0xff000000) | (red << 16) | (green << 8) | blue;
    }
    (*env)->ReleaseFloatArrayElements(env, matrixArray, m, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, pixelArray, pixels, 0);
}
