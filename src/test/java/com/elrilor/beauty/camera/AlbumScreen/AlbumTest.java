/*
 * Checks Album on a one-colour picked image: how it is shown, the thumbnail per filter, what a tap
 * does, and the path from done to a saved PNG. Since every pixel of the source is PICKED and each
 * filter is a per-pixel colour matrix, one filtered pixel gives the colour expected anywhere in a
 * filtered image. Ad callbacks and animations are posted to the main looper, so tests idle it
 * before they look.
 */
package com.elrilor.beauty.camera.AlbumScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elrilor.beauty.camera.R;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Each filter moves this colour, which tells filtered pixels from unfiltered ones. For Bright,
     * whose rows add 60, rgb(150, 90, 40) becomes rgb(210, 150, 100).
     */
    private static final int PICKED = Color.rgb(150, 90, 40);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens Album, as Android does, on a one-colour PNG of 40x30, and lets the thumbnails load. */
    private Album openAlbum() throws Exception {
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(PICKED);
        File file = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Album reads the picked file from the "image_path" extra; the file lives in a per-test
        // TemporaryFolder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Album.class).putExtra("image_path", file.getPath());
        Album album = Robolectric.buildActivity(Album.class, intent).setup().get();
        // One second lets the thumbnails be built and bound and their fade-in finish before any
        // test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return album;
    }

    private static Bitmap shown(Album album) {
        // The preview is read back as the bitmap behind the ImageView, so pixels are checked in
        // bitmap coordinates, not screen ones.
        return ((BitmapDrawable) ((ImageView) album.findViewById(R.id.place_holder_imageview)).getDrawable()).getBitmap();
    }

    /** The colour that a filter gives the picked image. */
    private static int filtered(Filter filter) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.eraseColor(PICKED);
        // processFilter works on a mutable copy, so the shared pixel is not changed and each call
        // starts from PICKED.
        return filter.processFilter(pixel).getPixel(0, 0);
    }

    private static ThumbnailsAdapter.ThumbnailViewHolder thumb(Album album, int position) {
        RecyclerView thumbnails = album.findViewById(R.id.thumbnails);
        // This returns null for a position that is not laid out; the tests rely on all four
        // thumbnails fitting on screen.
        return (ThumbnailsAdapter.ThumbnailViewHolder) thumbnails.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsPickedImageAt700() throws Exception {
        Bitmap shown = shown(openAlbum());
        // The 40x30 source is shown at 700x700, so (350, 350) is its centre.
        assertEquals(700, shown.getWidth());
        assertEquals(700, shown.getHeight());
        assertEquals(PICKED, shown.getPixel(350, 350));
    }

    @Test
    public void listsOneFadedInThumbnailPerFilter() throws Exception {
        Album album = openAlbum();
        List<Filter> pack = FilterPack.getFilterPack(album);
        RecyclerView thumbnails = album.findViewById(R.id.thumbnails);
        assertEquals(pack.size(), thumbnails.getAdapter().getItemCount());
        for (int position = 0; position < pack.size(); position++) {
            ThumbnailsAdapter.ThumbnailViewHolder holder = thumb(album, position);
            assertEquals(pack.get(position).getName(), holder.filterName.getText().toString());
            Bitmap image = ((BitmapDrawable) holder.thumbnail.getDrawable()).getBitmap();
            assertTrue(image.getWidth() < 700);
            // This rules out a thumbnail left unfiltered, and the next line checks that it carries
            // its own filter and no other.
            assertNotEquals(PICKED, image.getPixel(5, 5));
            assertEquals(filtered(pack.get(position)), image.getPixel(5, 5));
            // An alpha of exactly 1 shows that the fade-in has run to its end within the idled
            // second.
            assertEquals(1f, holder.thumbnail.getAlpha(), 0f);
        }
    }

    @Test
    public void tapShowsThatFilterOnTheOriginalOnly() throws Exception {
        Album album = openAlbum();
        List<Filter> pack = FilterPack.getFilterPack(album);
        thumb(album, 1).thumbnail.performClick();
        assertEquals(filtered(pack.get(1)), shown(album).getPixel(350, 350));
        // Tapping filter 0 after filter 1 must give filter 0 on PICKED, not filter 0 over filter
        // 1: each tap filters the original.
        thumb(album, 0).thumbnail.performClick();
        assertEquals(filtered(pack.get(0)), shown(album).getPixel(350, 350));
    }

    @Test
    public void tapOnLastBoundThumbnailShowsItsFilter() throws Exception {
        Album album = openAlbum();
        List<Filter> pack = FilterPack.getFilterPack(album);
        // The last position is tapped, to check that the final bound holder hands over its own
        // filter.
        thumb(album, pack.size() - 1).thumbnail.performClick();
        assertEquals(filtered(pack.get(pack.size() - 1)), shown(album).getPixel(350, 350));
    }

    @Test
    public void doneFallsThroughBothAdsToSaveTheFilteredPreview() throws Exception {
        Album album = openAlbum();
        thumb(album, 1).thumbnail.performClick();
        View preview = album.findViewById(R.id.place_holder_imageview);
        album.findViewById(R.id.img_done).performClick();
        // The result takes the preview view's width, so it is captured from the view as shown.
        assertEquals(preview.getWidth(), Album.resultBitmap.getWidth());
        // The progress layout stays up while the ad callbacks are still queued.
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_progress).getVisibility());

        // Idling delivers both ad errors; the test then expects the progress to be gone and
        // SaveImageActivity to have been started with Screen=Album.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, album.findViewById(R.id.ll_progress).getVisibility());
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Album", next.getStringExtra("Screen"));

        Robolectric.buildActivity(SaveImageActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Beauty Camera").listFiles();
        // External storage is new for each test, so the single file here is the one just saved.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        int centre = png.getPixel(png.getWidth() / 2, png.getHeight() / 2);
        // The PNG's centre carries filter 1's colour, so the tapped filter survives into the saved
        // file.
        assertEquals(filtered(FilterPack.getFilterPack(album).get(1)), centre);
    }

    @Test
    public void upButtonShowsAndGoesBack() throws Exception {
        Album album = openAlbum();
        // The home-as-up bit must be set in the action bar's display options for the up arrow to
        // appear.
        assertTrue((album.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(album).clickMenuItem(android.R.id.home);
        assertTrue(album.isFinishing());
    }
}
