/*
 * Handles the wallpaper viewer's buttons, with the kind given at construction choosing the action:
 * 0 goes back, 1 shares the image on the current page, and any other value makes that image the
 * device wallpaper. Both image actions load the asset named at imagePaths[currentPage] through
 * ActivityShivWallpaper.loadAssetBitmap. Sharing first writes the bitmap as a PNG into the static
 * MainActivity.wallpaperDirectory, so that directory must already exist when the click arrives.
 */
package ui;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meltelin.audioapps.ActivityShivWallpaper;
import com.meltelin.audioapps.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.FileNames;

/**
 * Kind 0 goes back, 1 shares the current page's image, any other value sets it as the wallpaper.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityShivWallpaper activity;

    public WallpaperClickListener(ActivityShivWallpaper activityShivWallpaper, int kind) {
        this.kind = kind;
        this.activity = activityShivWallpaper;
    }

    @Override
    public final void onClick(View view) {
        ActivityShivWallpaper activity = this.activity;
        switch (kind) {
            case 0:
                // As the back key does, so the interstitial gets its chance to show
                activity.onBackPressed();
                return;
            case 1:
            {
                Bitmap bitmap = ActivityShivWallpaper.loadAssetBitmap(activity, (String) activity.imagePaths.get(activity.currentPage));
                // The name carries the page number, so page 3 gives wallpaper3.png, and sharing
                // the same page again overwrites the earlier copy.
                File file = new File(MainActivity.wallpaperDirectory, FileNames.withExtension("wallpaper" + activity.currentPage, ".png"));
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (IOException e) {
                    // If the PNG cannot be written, nothing is broadcast or shared and the click
                    // simply ends.
                    return;
                }
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The receiving app gets a content URI from the FileProvider registered under the
                // package name plus ".fileprovider", not the file path; getUriForFile throws if
                // the file lies outside the roots that provider exposes.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                activity.startActivity(Intent.createChooser(intent, "Share Wallpaper"));
                return;
            }
            default:
            {
                Bitmap bitmap = ActivityShivWallpaper.loadAssetBitmap(activity, (String) activity.imagePaths.get(activity.currentPage));
                try {
                    // The success toast shows only when setBitmap returns; an IOException is just
                    // logged.
                    WallpaperManager.getInstance(activity).setBitmap(bitmap);
                    Toast.makeText(activity, "Wallpaper Set Successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
