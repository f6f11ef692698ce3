/*
 * Reads the player's position in milliseconds and sends it as arg1 to the activity's
 * progressHandler. dispatchMessage calls handleMessage at once on the timer thread and does not
 * queue the message.
 */
package app.ringtone;

import android.media.MediaPlayer;
import android.os.Message;

import com.meltelin.audioapps.ActivityShivRingtonePlay;

import java.util.TimerTask;

public final class PlaybackProgressTask extends TimerTask {
    public final ActivityShivRingtonePlay activity;

    public PlaybackProgressTask(ActivityShivRingtonePlay activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            // Any exception, such as one from a player that is no longer usable, is swallowed, so
            // that tick is skipped.
            try {
                int currentPosition = mediaPlayer.getCurrentPosition();
                Message message = new Message();
                message.arg1 = currentPosition;
                activity.progressHandler.dispatchMessage(message);
            } catch (Exception e) {
            }
        }
    }
}
