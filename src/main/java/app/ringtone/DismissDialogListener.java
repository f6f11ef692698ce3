package app.ringtone;

import android.content.DialogInterface;

import com.meltelin.audioapps.MainActivity;

import java.io.File;

/**
 * Kind 0 dismisses the dialog and any other value cancels it. Cancel also fires the dialog's
 * cancel listener, while dismiss does not.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                File file = MainActivity.wallpaperDirectory;
                dialogInterface.dismiss();
                return;
            default:
                File file2 = MainActivity.wallpaperDirectory;
                dialogInterface.cancel();
                return;
        }
    }
}
