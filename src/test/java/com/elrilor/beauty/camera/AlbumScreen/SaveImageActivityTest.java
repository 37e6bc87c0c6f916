/*
 * Drives SaveImageActivity through its timed save by advancing the main looper's clock, for each
 * value of the "Screen" extra. "Album" saves Album.resultBitmap and "Preview" saves
 * CameraActivity.filteredImage; both are static fields set before the screen opens. Any other
 * value saves nothing. The checks follow the save at one second, then the tick and toast at two.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;

import com.elrilor.beauty.camera.CameraScreen.CameraActivity;
import com.elrilor.beauty.camera.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SaveImageActivityTest {
    /** External storage is a new folder for each test. */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Beauty Camera");
    }

    private static Bitmap image() {
        // A 20x10 image of one colour; sameAs then compares the decoded PNG with it pixel by
        // pixel.
        Bitmap image = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(20, 160, 220));
        return image;
    }

    private static SaveImageActivity open(String screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveImageActivity.class).putExtra("Screen", screen);
        return Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
    }

    private static void advance(int millis) {
        // idleFor runs every task due within the given time, so advance(0) runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int visibility(SaveImageActivity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void albumScreenSavesResultBitmapAsPngThenSaysSo() {
        Album.resultBitmap = image();
        SaveImageActivity screen = open("Album");
        // Nothing is written at once: the save waits on the clock.
        advance(0);
        assertFalse(folder().exists());
        advance(1000);
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        // Names are "Image", two groups of six digits joined by "_", then ".png".
        assertTrue(saved[0].getName(), saved[0].getName().matches("Image\\d{6}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(png.sameAs(Album.resultBitmap));
        assertEquals(View.VISIBLE, visibility(screen, R.id.progressbar));
        // Between the save and the toast, the spinner shows and the tick is hidden.
        assertEquals(View.GONE, visibility(screen, R.id.img_right));

        // A second more, two in all, swaps the spinner for the tick and shows the toast.
        advance(1000);
        assertEquals(View.GONE, visibility(screen, R.id.progressbar));
        assertEquals(View.VISIBLE, visibility(screen, R.id.img_right));
        assertEquals("File Saved Successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewScreenSavesCameraImageOrReportsItMissing() {
        CameraActivity.filteredImage = image();
        open("Preview");
        advance(2000);
        assertTrue(BitmapFactory.decodeFile(folder().listFiles()[0].getPath()).sameAs(CameraActivity.filteredImage));
        assertEquals("File Saved Successfully.", ShadowToast.getTextOfLatestToast());

        // With no camera image, the save reports the source as missing, but the screen still ends
        // as after a success.
        CameraActivity.filteredImage = null;
        SaveImageActivity screen = open("Preview");
        advance(2000);
        assertEquals("Saving failed. Source file missing.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(screen, R.id.progressbar));
        assertEquals(View.VISIBLE, visibility(screen, R.id.img_right));
    }

    @Test
    public void unknownScreenSavesNothingAndKeepsLoading() {
        Album.resultBitmap = image();
        // "Camera" is neither "Album" nor "Preview", so the spinner never stops and no folder is
        // made.
        SaveImageActivity screen = open("Camera");
        advance(3000);
        assertFalse(folder().exists());
        assertEquals(View.VISIBLE, visibility(screen, R.id.progressbar));
    }

    @Test
    public void unfilledAdsLeaveNativeEmptyAndBannerToGoogle() {
        Album.resultBitmap = image();
        SaveImageActivity screen = open("Album");
        // The native banner's error is posted at once, so it has already arrived here; the native
        // layout is filled only on a loaded ad, so it stays empty.
        advance(0);
        assertEquals(0, ((LinearLayout) screen.findViewById(R.id.native1)).getChildCount());
        LinearLayout banner = screen.findViewById(R.id.banner1);
        // The Google banner view is added even though its ad fails to load.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void upButtonShowsAndGoesBack() {
        SaveImageActivity screen = open("Album");
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
