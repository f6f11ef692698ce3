/*
 * Stores the result of an interstitial ad load on one of two activities. Mode 0 treats owner as
 * ActivityShivRingtonePlay and any other mode treats it as ActivityShivWallpaper. A loaded ad goes
 * into that activity's interstitialAd field, and a failed load sets the field to null.
 */
package app.ringtone;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.ActivityShivWallpaper;

public final class ActivityBindingCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final AppCompatActivity owner;

    /**
     * The mode must match the real class of the activity, or the casts in both callbacks throw
     * ClassCastException.
     */
    public ActivityBindingCallback(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode)
        {
            case 0:
            ((ActivityShivRingtonePlay) owner).interstitialAd = null;
            return;
            default:
            ((ActivityShivWallpaper) owner).interstitialAd = null;
        }

    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (mode)
        {
            case 0:
            ((ActivityShivRingtonePlay) owner).interstitialAd = ad;
            break;
            default:
            ((ActivityShivWallpaper) owner).interstitialAd = ad;
        }
    }
}
