/*
 * Handles one of five buttons, picked by mode. Mode 0 toggles play and pause. Modes 1, 2 and 3 set
 * the raw sound as the ringtone, the notification sound or the alarm. Any other mode copies the
 * sound to Downloads/sshare/ and opens a share chooser. The raw resource is found by the
 * lowercased ringtoneName; getIdentifier returns 0 when no such resource exists.
 */
package app.ringtone;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meltelin.audioapps.ActivityShivRingtonePlay;
import com.meltelin.audioapps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

public final class RingtoneActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityShivRingtonePlay activity;

    public RingtoneActionClickListener(ActivityShivRingtonePlay activityShivRingtonePlay, int mode) {
        this.mode = mode;
        this.activity = activityShivRingtonePlay;
    }

    @Override
    public final void onClick(View view) {
        switch (mode)
        {
            case 0:
            {
            // Taps are ignored until the player is prepared.
            if (activity.prepared) {
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                    activity.playButton.setImageResource(R.drawable.ic_play);
                    // A cancelled Timer cannot schedule tasks again, so a new one is made for the
                    // next start.
                    activity.timer.cancel();
                    activity.timer = new Timer();
                } else {
                    activity.mediaPlayer.start();
                    activity.playButton.setImageResource(R.drawable.ic_pause);
                    // The first progress update runs at once, then one runs every 1000 ms.
                    activity.timer.schedule(new PlaybackProgressTask(activity), 0, 1000);
                }
            }
            return;
            }
            case 1:
            {
            int identifier = activity.getResources()
                    .getIdentifier(activity.ringtoneName.toLowerCase(), "raw", activity.getPackageName());
            // The toast depends only on requestWriteSettings returning true. It appears whatever
            // saveRawAsRingtone returns.
            if (activity.requestWriteSettings()) {
                ActivityShivRingtonePlay.saveRawAsRingtone(activity, RingtoneManager.TYPE_RINGTONE, identifier, activity.ringtoneName);
                Toast.makeText(activity, "Ring Tone Set Successfully", Toast.LENGTH_SHORT).show();
            }
            return;
            }
            case 2:
            {
            int identifier = activity.getResources()
                    .getIdentifier(activity.ringtoneName.toLowerCase(), "raw", activity.getPackageName());
            if (activity.requestWriteSettings()) {
                ActivityShivRingtonePlay.saveRawAsRingtone(activity, RingtoneManager.TYPE_NOTIFICATION, identifier, activity.ringtoneName);
                Toast.makeText(activity, "Notification Set Successfully", Toast.LENGTH_SHORT).show();
            }
            return;
            }
            case 3:
            {
            int identifier = activity.getResources().getIdentifier(activity.ringtoneName.toLowerCase(), "raw", activity.getPackageName());
            if (activity.requestWriteSettings()) {
                // Here the result of saveRawAsRingtone is also logged.
                Log.d("TAG", "onCreate: "+ActivityShivRingtonePlay.saveRawAsRingtone(activity, RingtoneManager.TYPE_ALARM, identifier, activity.ringtoneName));
                Toast.makeText(activity, "Alarm Set Successfully", Toast.LENGTH_SHORT).show();
            }
            return;
            }
            default:
            {
            // Copies the raw sound into Downloads/sshare/ and offers it for sharing
            int identifier = activity.getResources().getIdentifier(activity.ringtoneName.toLowerCase(), "raw", activity.getPackageName());
            InputStream rawStream = activity.getResources().openRawResource(identifier);
            try {
                // The buffer size comes from available(), and one read call fills it.
                byte[] bytes = new byte[rawStream.available()];
                rawStream.read(bytes);
                rawStream.close();
                String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/sshare/";
                String fileName = activity.ringtoneName + ".mp3";
                if (!new File(directory).exists()) {
                    new File(directory).mkdirs();
                }
                // Try-with-resources closes the stream. A failed write returns without a toast.
                try (FileOutputStream fileOutputStream = new FileOutputStream(directory+fileName)) {
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                } catch (IOException e) {
                    return;
                }
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + directory + fileName)));
                File file = new File(directory, fileName);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("audio/*");
                // Sent as a content URI that the receiving app may read.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                // getUriForFile needs a FileProvider with the authority "<package>.fileprovider"
                // that covers this path; without one it throws IllegalArgumentException.
                activity.startActivity(Intent.createChooser(intent, "Share Sound File"));
            } catch (IOException e2) {
                // Only IOExceptions from reading or closing the raw stream reach this toast.
                Toast.makeText(activity, "Sound File Not Shared", Toast.LENGTH_SHORT).show();
            }
            }
        }
    }
}
