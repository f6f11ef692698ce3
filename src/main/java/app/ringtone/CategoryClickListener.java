/*
 * Click handler that asks the main activity for storage permissions, tagged with the category to
 * open next: kind 0 passes "ringtone", and any other kind passes "wallpaper".
 */
package app.ringtone;

import android.view.View;

import com.meltelin.audioapps.MainActivity;

import java.io.File;

public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity mainActivity;

    public CategoryClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                mainActivity.requestStoragePermissions("ringtone");
                return;
            // Every nonzero kind lands here, so an unexpected value still starts the wallpaper
            // flow.
            default:
                mainActivity.requestStoragePermissions("wallpaper");
                return;
        }
    }
}
