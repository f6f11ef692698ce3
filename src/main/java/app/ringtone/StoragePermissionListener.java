/*
 * Receives the outcome of a multi-permission request on behalf of the main activity and acts on
 * it. When every permission is granted, it creates two subfolders under Downloads and stores them
 * on the activity, one as an instance field and one as a static field. It then starts the ringtone
 * or wallpaper screen named by the category string. When any permission is permanently denied, it
 * shows a dialog whose positive button opens app settings and whose negative button cancels.
 */
package app.ringtone;

import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.meltelin.audioapps.ActivityShivRingtone;
import com.meltelin.audioapps.ActivityShivWallpaper;
import com.meltelin.audioapps.MainActivity;

import java.io.File;
import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;
    public final String category;

    public StoragePermissionListener(MainActivity mainActivity, String category) {
        this.activity = mainActivity;
        this.category = category;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // Continues the request without showing a rationale, so the system prompt appears again
        // after an earlier refusal.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Both folders are set and created before either screen starts, so the screens find
            // them in place; mkdirs runs only when the folder is missing.
            activity.ringtoneDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "shivringtone");
            if (!activity.ringtoneDirectory.exists()) {
                activity.ringtoneDirectory.mkdirs();
            }
            MainActivity.wallpaperDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "shivwallpaper");
            if (!MainActivity.wallpaperDirectory.exists()) {
                MainActivity.wallpaperDirectory.mkdirs();
            }
            // Compared case-insensitively; a category other than these two still creates the
            // folders but opens no screen.
            if (this.category.equalsIgnoreCase("ringtone")) {
                activity.startActivity(new Intent(activity, ActivityShivRingtone.class));
            } else if (this.category.equalsIgnoreCase("wallpaper")) {
                Intent intent = new Intent(activity, ActivityShivWallpaper.class);
                activity.startActivity(intent);
            }
        }
        // This is not an else branch, but a full grant leaves nothing denied, so the settings
        // dialog appears only after a refusal; a denial that is not permanent ends with no visible
        // action.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("Need Permissions");
            dialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            dialogBuilder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activity, 1));
            dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(1));
            dialogBuilder.create().show();
            return;
        }
    }
}
