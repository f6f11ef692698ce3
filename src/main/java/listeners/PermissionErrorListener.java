/*
 * Reports a failed Dexter permission request to the user as a short toast built from the error's
 * string form, with the given MainActivity as the toast's context; a REQUEST_ONGOING error, raised
 * when a second request starts while one is open, reaches the user this way.
 */
package listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.meltelin.audioapps.MainActivity;

/**
 * Tells the user that the permission request could not be made.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final MainActivity activity;

    public PermissionErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(activity, "Error occurred! " + dexterError.toString(), Toast.LENGTH_SHORT).show();
    }
}
