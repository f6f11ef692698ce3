package app.ringtone;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.ActivityShivWallpaper;

/**
 * Ad load callback; mode 0 writes to the ringtone player activity, any other mode to the wallpaper
 * activity.
 */
public final class ActivityBindingCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final AppCompatActivity owner;

    public ActivityBindingCallback(AppCompatActivity activity, int i) {
        this.mode = i;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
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
    public final void onAdLoaded(InterstitialAd ad) {
        int i = mode;
        AppCompatActivity activity = owner;
        switch (i)
        {
            case 0:
            ((ActivityShivRingtonePlay) activity).interstitialAd = ad;
            break;
            default:
            ((ActivityShivWallpaper) activity).interstitialAd = ad;
        }
    }
}
