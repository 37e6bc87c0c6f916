/*
 * Opens Album on the image given by -Dimage, prints each filter thumbnail's name, taps the one
 * named by -Dfilter and presses done. It then starts SaveImageActivity with the intent that Album
 * started, and copies what was saved into target/. The ads only ever fail, by callbacks posted to
 * the main looper, so each idle is what lets that queued work run.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elrilor.beauty.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the album screen under Robolectric, which plays Android (the host) and the user:
 * mvn -q test -Dtest=AlbumRun -Dimage=picture.png [-Dfilter=Sepia]
 * The saved PNG is copied out of the emulated external storage into target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumRun {

    @Test
    public void run() throws Exception {
        // This is null when -Dfilter is not given; then no name equals it, no thumbnail is tapped,
        // and the preview is saved as it was on opening.
        String filter = System.getProperty("filter");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Album.class)
                .putExtra("image_path", new File(System.getProperty("image")).getAbsolutePath());
        Album album = Robolectric.buildActivity(Album.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RecyclerView thumbnails = album.findViewById(R.id.thumbnails);
        for (int position = 0; position < thumbnails.getAdapter().getItemCount(); position++) {
            // A RecyclerView binds holders only for positions it has laid out. Scrolling and
            // idling first keeps findViewHolderForAdapterPosition from returning null for items
            // past the first screen.
            thumbnails.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ThumbnailsAdapter.ThumbnailViewHolder holder =
                    (ThumbnailsAdapter.ThumbnailViewHolder) thumbnails.findViewHolderForAdapterPosition(position);
            String name = holder.filterName.getText().toString();
            System.out.println("Filter: " + name);
            if (name.equals(filter)) {
                holder.thumbnail.performClick();
            }
        }

        album.findViewById(R.id.img_done).performClick();
        // This delivers the ad errors that the done press queued, after which the intent for
        // SaveImageActivity is expected to be there.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(SaveImageActivity.class, shadowOf(album).getNextStartedActivity()).setup();
        // Three seconds covers the save at one second and the success toast at two, as
        // SaveImageActivityTest times them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Beauty Camera").listFiles();
        if (saved != null) {
            for (File file : saved) {
                // Files.copy refuses an existing target, so a file of the same name left in
                // target/ makes this throw.
                System.out.println("Saved: " + Files.copy(file.toPath(), Paths.get("target", file.getName())).toAbsolutePath());
            }
        }
    }
}
