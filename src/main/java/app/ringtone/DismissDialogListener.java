/*
 * Dialog button handler that closes the dialog either way: kind 0 dismisses it, and any other kind
 * cancels it, which also runs any cancel listener set on the dialog.
 */
package app.ringtone;

import android.content.DialogInterface;

import com.meltelin.audioapps.MainActivity;

import java.io.File;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            // The storage-permission dialog's Cancel button passes kind 1, so it takes this path.
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
