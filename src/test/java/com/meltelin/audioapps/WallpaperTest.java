/*
 * Tests the wallpaper screen reached from the main menu: wallpapers() grants the media
 * permissions, clicks the menu's second button and builds the activity from the intent that click
 * records, so each test starts from the path a user takes. The tests then drive the pager, the
 * title, the share and apply buttons, and the static asset decoder, running the paused main looper
 * with idle() after each step whose effect is posted. Glide's singleton is torn down after every
 * test.
 */
package com.meltelin.audioapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @After
    public void resetGlide() {
        // Glide keeps a static instance; clearing it after each test lets the next test's fresh
        // application build its own.
        Glide.tearDown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wallpaper screen as the main menu's second button opens it, the permissions granted. */
    private static ActivityShivWallpaper wallpapers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.secondButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityShivWallpaper.class, intent).setup().get();
    }

    private static ImageView page(ActivityShivWallpaper activity, int position) {
        // ViewPager2 holds its pages in an inner RecyclerView, its first child; a position with no
        // bound view holder gives null, and the next line then throws.
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        return (ImageView) pages.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void thePagerShowsEveryAssetThroughGlide() throws Exception {
        ActivityShivWallpaper activity = wallpapers();
        String[] assets = activity.getAssets().list("shiv");
        assertEquals(3, assets.length);
        for (int i = 0; i < assets.length; i++) {
            // The pager's paths are the asset folder's names in listing order, each prefixed by
            // the folder.
            assertEquals("shiv" + File.separator + assets[i], activity.imagePaths.get(i));
            ImageView thumbnail = page(activity, i);
            assertEquals(R.id.shiv_wallpaper_thumbnail, thumbnail.getId());
            // Glide decodes off the main thread and posts the result back, so the loop keeps
            // draining the main looper until a drawable appears or 10 s pass.
            long deadline = System.currentTimeMillis() + 10000;
            while (thumbnail.getDrawable() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(10);
                idle();
            }
            assertNotNull(thumbnail.getDrawable());
        }
        // The page in view stays full size while its neighbour is scaled down to 0.85.
        assertEquals(1f, page(activity, 0).getScaleY(), 0.001f);
        assertEquals(0.85f, page(activity, 1).getScaleY(), 0.001f);

        // With false the jump is instant, and after idle() the activity's currentPage follows it.
        activity.viewPager.setCurrentItem(2, false);
        idle();
        assertEquals(2, activity.currentPage);
    }

    @Test
    public void theTitleGoesBack() {
        ActivityShivWallpaper activity = wallpapers();
        activity.titleView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareWritesTheCurrentImageAndOffersIt() throws Exception {
        // Downloads lies under the external storage root, as on a device, and the root stays put
        // from test to test, as FileProvider keeps it once read
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ActivityShivWallpaper activity = wallpapers();
        // With page 1 selected, the share is expected to write wallpaper1.png in
        // MainActivity.wallpaperDirectory.
        activity.viewPager.setCurrentItem(1, false);
        idle();
        activity.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        File shared = new File(MainActivity.wallpaperDirectory, "wallpaper1.png");
        // the receiving app opens the image through the URI it is given
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(shared.toPath()), in.readAllBytes());
        }
        // Guards the byte comparison, which would also pass if the file and the stream were both
        // empty.
        assertTrue(shared.length() > 0);
    }

    @Test
    public void applySetsTheCurrentImageAsTheWallpaper() {
        ActivityShivWallpaper activity = wallpapers();
        activity.viewPager.setCurrentItem(2, false);
        idle();
        activity.applyButton.performClick();

        // Robolectric's wallpaper manager shadow keeps the bitmap last set for the system flag.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap expected = ActivityShivWallpaper.loadAssetBitmap(activity, (String) activity.imagePaths.get(2));
        // sameAs compares size, config and every pixel with the same asset decoded afresh.
        assertTrue(wallpaper.sameAs(expected));
        assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadAssetBitmapDecodesTheAssetOrGivesNull() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = ActivityShivWallpaper.loadAssetBitmap(context, "shiv/wallpaper_1.png");
        assertEquals(Arrays.asList(360, 640), Arrays.asList(bitmap.getWidth(), bitmap.getHeight()));
        // A missing asset gives null rather than an exception.
        assertNull(ActivityShivWallpaper.loadAssetBitmap(context, "shiv/missing.png"));
    }
}
