/*
 * When the player reaches the end of the sound, the activity's button is set back to the play
 * icon. The progress timer and the seek bar are left as they are.
 */
package app.ringtone;

import android.media.MediaPlayer;

import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.R;

public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
    public final ActivityShivRingtonePlay activity;

    public PlaybackCompleteListener(ActivityShivRingtonePlay activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.playButton.setImageResource(R.drawable.ic_play);
    }
}
