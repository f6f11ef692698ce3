package app.ringtone;

import androidx.appcompat.app.AppCompatActivity;

import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.ActivityShivWallpaper;

/**
 * Ad load callback; mode 0 writes to the ringtone player activity, any other mode to the wallpaper
 * activity.
 */
public final class ActivityBindingCallback extends z1.b_2 {
    public final int mode;
    public final AppCompatActivity owner;

    public ActivityBindingCallback(AppCompatActivity activity, int i) {
        this.mode = i;
        this.owner = activity;
    }

    @Override
    public final void a(n1.j_2 error) {
        int i = mode;
        AppCompatActivity activity = owner;
        switch (i)
        {
            case 0:
            ((ActivityShivRingtonePlay) activity).interstitialAd = null;
            return;
            default:
            ((ActivityShivWallpaper) activity).interstitialAd = null;
        }

    }

    @Override
    public final void b(Object obj) {
        int i = mode;
        AppCompatActivity activity = owner;
        switch (i)
        {
            case 0:
            ((ActivityShivRingtonePlay) activity).interstitialAd = (z1.a_2) obj;
            break;
            default:
            ((ActivityShivWallpaper) activity).interstitialAd = (z1.a_2) obj;
        }
    }
}
