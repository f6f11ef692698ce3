/*
 * Checks both screens that carry ads, the ringtone player and the wallpaper viewer. On each, a
 * banner view is laid out, no interstitial is held at start, and a load that gets no fill clears
 * any interstitial kept before. A loaded ad is stored in the public interstitialAd field and shown
 * when the user presses back, which then finishes the screen. The loop index also serves as the
 * mode passed to ActivityBindingCallback: 0 for the player and 1 for the wallpaper viewer.
 */
package com.meltelin.audioapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.ActivityBindingCallback;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void resetGlide() {
        // Glide keeps a process-wide instance, and tearing it down after each test keeps one
        // test's instance from leaking into the next.
        Glide.tearDown();
    }

    /** An interstitial as the ad service would hand one in; it records where it was shown. */
    private static final class RecordedAd extends InterstitialAd {
        final List<Activity> shownOn = new ArrayList<>();

        @Override
        public void show(Activity activity) {
            shownOn.add(activity);
        }
    }

    @Test
    public void noFillLeavesNoInterstitialAndAHandedInAdShowsOnBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's media player needs info registered for the sound the player screen loads,
        // here a 1000 ms duration, before that screen is built.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.damru),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppCompatActivity[] screens = {
                Robolectric.buildActivity(ActivityShivRingtonePlay.class,
                        new Intent(context, ActivityShivRingtonePlay.class).putExtra("ringtone", "Damru")).setup().get(),
                Robolectric.buildActivity(ActivityShivWallpaper.class).setup().get()};
        for (int mode = 0; mode < screens.length; mode++) {
            AppCompatActivity screen = screens[mode];
            // getField finds only public fields, so interstitialAd must stay public on both screen
            // classes for this lookup to work.
            Field interstitial = screen.getClass().getField("interstitialAd");
            assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
            assertNull(interstitial.get(screen));

            // A later load that gets no fill drops the ad kept before
            interstitial.set(screen, new RecordedAd());
            // Planting a RecordedAd first proves that the no-fill path actively sets the field
            // back to null, rather than merely never setting it.
            InterstitialAd.load(screen, screen.getString(R.string.admobInterstitialId), new AdRequest.Builder().build(), new ActivityBindingCallback(screen, mode));
            assertNull(interstitial.get(screen));

            RecordedAd ad = new RecordedAd();
            new ActivityBindingCallback(screen, mode).onAdLoaded(ad);
            assertSame(ad, interstitial.get(screen));
            // Back must show the stored ad on this same screen and still finish it.
            screen.onBackPressed();
            assertEquals(List.of(screen), ad.shownOn);
            assertTrue(screen.isFinishing());
        }
    }
}
