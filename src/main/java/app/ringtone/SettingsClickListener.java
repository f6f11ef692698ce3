/*
 * Dialog button handler for the main activity. Kind 0 runs the activity's back-press action. Any
 * other kind cancels the dialog and opens this app's system details screen, where the user can
 * grant permissions by hand.
 */
package app.ringtone;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meltelin.audioapps.MainActivity;

import java.io.File;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;

    public SettingsClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.mainActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MainActivity.performBackPressed(mainActivity);
                return;
            default:
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                // The result that returns to the main activity when the user comes back from
                // settings carries request code 101, which tells it apart from other results.
                mainActivity.startActivityForResult(intent, 101);
                return;
        }
    }
}
