/*
 * Covers the ringtone screens under Robolectric. The list shows every name from the string array,
 * and a tap opens the player with that row's position and name. The player plays, pauses, seeks
 * only on the user's drags and resets its icon at the end; on back or rotation it releases its
 * media player and cancels its timer. When the write-settings app op is allowed, the set-as
 * buttons copy the raw sound under Downloads and make it the default ringtone, notification or
 * alarm; otherwise the system's write-settings screen opens. Share copies the sound and offers it
 * through a chooser.
 */
package com.meltelin.audioapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ringtone.PlaybackProgressTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /**
     * Drawable resource ids that the play button shows while playing and while not, compared with
     * the id the shown drawable was created from; they must match the ids generated for the app.
     */
    private static final int PLAYING = 0x7f0800c1;
    private static final int STOPPED = 0x7f0800c2;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player for the first ringtone, with the decoder's media info given as a device would; not yet prepared. */
    private static ActivityShivRingtonePlay player() {
        Context context = RuntimeEnvironment.getApplication();
        // A 95000 ms duration: 95 s is one minute and 35 seconds, which is why the time label
        // reads " 1 : 35".
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.damru),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        Intent intent = new Intent(context, ActivityShivRingtonePlay.class)
                .putExtra("position", 0).putExtra("ringtone", "Damru");
        // Only create runs here, so the player is prepared only after the caller idles the main
        // looper.
        return Robolectric.buildActivity(ActivityShivRingtonePlay.class, intent).create().get();
    }

    /** Whether the user lets the app write system settings, as the system's screen would set it. */
    private static void allowWriteSettings(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the WRITE_SETTINGS app op for this app's uid and package; as the allowed and
        // errored cases show, the player's choice to save or to open the settings screen follows
        // this mode.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    private static byte[] rawDamru() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.damru)) {
            return in.readAllBytes();
        }
    }

    private static int shownIcon(ActivityShivRingtonePlay player) {
        // The shown icon is identified by the resource it was created from, read through
        // Robolectric's drawable shadow.
        return shadowOf(player.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theListShowsEveryRingtoneAndATapOpensThePlayer() {
        ActivityShivRingtone list = Robolectric.buildActivity(ActivityShivRingtone.class).setup().get();
        String[] names = list.getResources().getStringArray(R.array.shiv_ringtone);
        RecyclerView recycler = list.recyclerView;
        // A child count equal to the array length means every name got a row, which the loop then
        // checks name by name.
        assertEquals(names.length, recycler.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) recycler.getChildAt(i).findViewById(R.id.shiv_grid_title)).getText().toString());
        }

        // Tapping row 1 passes 1 as position and names[1] as ringtone.
        recycler.getChildAt(1).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityShivRingtonePlay.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals(names[1], started.getStringExtra("ringtone"));
    }

    @Test
    public void thePlayerPlaysPausesSeeksAndStopsOnBack() throws Exception {
        ActivityShivRingtonePlay player = player();
        // The label comes from the duration at creation time, before preparation.
        assertEquals(" 1 : 35", player.timeView.getText().toString());

        // A tap before the player is prepared does nothing
        assertFalse(player.prepared);
        // prepared stays false until the looper delivers the prepared callback, and a tap before
        // then does not start playback.
        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        idle();
        assertTrue(player.prepared);

        player.playButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(PLAYING, shownIcon(player));
        // The timer moves the seek bar to where the player is
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        long deadline = System.currentTimeMillis() + 5000;
        while (player.seekBar.getProgress() < 2000 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(2000, player.seekBar.getProgress());

        player.playButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(STOPPED, shownIcon(player));

        // Only the user's drag seeks
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 30000, false);
        idle();
        assertEquals(2000, player.mediaPlayer.getCurrentPosition());
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 40000, true);
        idle();
        assertEquals(40000, player.mediaPlayer.getCurrentPosition());

        // Playing to the end resets the icon
        player.playButton.performClick();
        assertEquals(PLAYING, shownIcon(player));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(55000));
        assertEquals(STOPPED, shownIcon(player));

        ShadowMediaPlayer shadowPlayer = shadowOf(player.mediaPlayer);
        // Back releases the player, which takes its shadow to END, and cancels the timer;
        // java.util.Timer then throws IllegalStateException on any new schedule.
        player.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowPlayer.getState());
        assertTrue(player.isFinishing());
        // a cancelled timer takes no more ticks
        assertThrows(IllegalStateException.class, () -> player.timer.schedule(new PlaybackProgressTask(player), 0));
    }

    @Test
    public void rotatingReleasesThePlayerAndTheTimer() {
        ActivityShivRingtonePlay player = player();
        idle();
        player.playButton.performClick();
        ShadowMediaPlayer shadowPlayer = shadowOf(player.mediaPlayer);
        // recreate tears the activity down as rotation does, and the same release and cancel must
        // happen on that path too.
        player.recreate();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowPlayer.getState());
        assertThrows(IllegalStateException.class, () -> player.timer.schedule(new PlaybackProgressTask(player), 0));
    }

    @Test
    public void setAsRingtoneNotificationAndAlarmSaveTheSoundAsTheDefault() throws Exception {
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        ActivityShivRingtonePlay player = player();
        ShadowContentResolver resolver = shadowOf(player.getContentResolver());
        // Every set-as action writes to this same path under Downloads, so each case overwrites
        // the previous copy.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "media/audio/shivringtones/Damru.mp3");
        Object[][] cases = {
                {player.setAsRingtoneButton, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE, "Ring Tone Set Successfully"},
                {player.setAsNotificationButton, RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION, "Notification Set Successfully"},
                {player.setAsAlarmButton, RingtoneManager.TYPE_ALARM, MediaStore.Audio.Media.IS_ALARM, "Alarm Set Successfully"},
        };
        for (Object[] c : cases) {
            ((android.view.View) c[0]).performClick();
            idle();
            assertArrayEquals(rawDamru(), Files.readAllBytes(saved.toPath()));
            List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
            // Each case adds one insert, so checking the newest insert checks this case.
            ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
            ContentValues values = insert.getContentValues();
            assertEquals("Damru", values.getAsString(MediaStore.MediaColumns.TITLE));
            assertEquals("audio/mpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            for (String flag : new String[]{MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM}) {
                // Exactly this case's flag is true; the other two must be stored as false, because
                // a missing key would read as null and fail.
                assertEquals(flag.equals(c[2]), values.getAsBoolean(flag));
            }
            // the resolver numbers the entries it inserts from 1
            assertEquals(insert.getUri() + "/" + inserts.size(), String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(player, (Integer) c[1])));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutWriteSettingsTheSystemScreenOpensAndNothingIsSaved() {
        // With the op errored, the player opens the manage-write-settings screen for this package
        // and saves, inserts and toasts nothing.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        ActivityShivRingtonePlay player = player();
        player.setAsRingtoneButton.performClick();
        idle();
        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, started.getAction());
        assertEquals("package:com.meltelin.audioapps", started.getDataString());
        assertTrue(shadowOf(player.getContentResolver()).getInsertStatements().isEmpty());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "media/audio/shivringtones/Damru.mp3").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCopiesTheSoundAndOffersIt() throws Exception {
        // Downloads lies under the external storage root, as on a device, and the root stays put
        // from test to test, as FileProvider keeps it once read
        Path storage = Paths.get("target", "external-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ActivityShivRingtonePlay player = player();
        // The music button is the share action, and it copies the sound to sshare/Damru.mp3 under
        // Downloads.
        player.setAsMusicButton.performClick();
        idle();
        File shared = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sshare/Damru.mp3");
        assertArrayEquals(rawDamru(), Files.readAllBytes(shared.toPath()));

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // Before offering the copy, the player broadcasts a media scan for it, with its plain path
        // as a file URI.
        assertEquals("file://" + shared.getPath(), scan.getDataString());

        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Sound File", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual send intent as its EXTRA_INTENT, and that intent carries
        // the audio type and the stream URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // the receiving app opens the copy through the URI it is given
        try (InputStream in = player.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(rawDamru(), in.readAllBytes());
        }
    }
}
