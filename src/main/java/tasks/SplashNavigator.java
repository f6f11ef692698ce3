package tasks;

import android.content.Intent;

import com.meltelin.audioapps.ActivitySplash;
import com.meltelin.audioapps.MainActivity;

/**
 * Runs when the splash delay ends: opens the main menu and closes the splash.
 */
public final class SplashNavigator implements Runnable {
    public final int kind;
    public final ActivitySplash activity;

    public SplashNavigator(ActivitySplash activitySplash, int kind) {
        this.kind = kind;
        this.activity = activitySplash;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the splash takes it off the back stack, so pressing back in the main menu does
        // not return to it.
        activity.finish();
    }
}
