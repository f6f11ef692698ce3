/*
 * Plays one bundled ringtone chosen by name from the launching intent and lets the user make it
 * the device ringtone, notification or alarm sound. onCreate builds the MediaPlayer from a raw
 * resource, shows its length, loads banner and interstitial ads, and binds the seek bar, the play
 * button and four set-as buttons to listener objects that each receive this activity and work
 * through its public fields. saveRawAsRingtone copies a raw resource to external storage and
 * registers it in the MediaStore. requestWriteSettings checks the system-settings permission that
 * setting a default sound requires. The timer and the player are shut down on back press and again
 * on destroy.
 */
package com.meltelin.audioapps;

import listeners.InsetsListener;

import app.ringtone.ActivityBindingCallback;
import app.ringtone.ActivityConstantsHolder;
import app.ringtone.MessageDispatchHandler;
import app.ringtone.PlaybackCompleteListener;
import app.ringtone.RingtoneActionClickListener;
import app.ringtone.SeekBarChangeListener;

import util.FileNames;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class ActivityShivRingtonePlay extends AppCompatActivity implements MediaPlayer.OnPreparedListener {

  public final static int DEFAULT_VALUE = 0;
  public final static int ACTIVITY_CODE = 0;
  /**
   * Built during field initialisation with a reference to this activity, so it exists before
   * onCreate runs.
   */
  public final MessageDispatchHandler progressHandler = new MessageDispatchHandler(this);

  public MediaPlayer mediaPlayer;
  public int duration;
  /**
   * Reset to false in onCreate and set true only in onPrepared.
   */
  public boolean prepared;
  public SeekBar seekBar;
  public ImageView playButton;
  public TextView timeView;
  /**
   * Created in onCreate; both onBackPressed and onDestroy cancel it, so they rely on onCreate
   * having run first.
   */
  public Timer timer;
  public LinearLayout setAsRingtoneButton;
  public LinearLayout setAsNotificationButton;
  public LinearLayout setAsAlarmButton;
  public LinearLayout setAsMusicButton;
  public String ringtoneName;
  public InterstitialAd interstitialAd;


  /**
   * Copies a raw resource to the public Downloads folder and registers it as the default sound of
   * that type. It returns false only if the read or the file write fails, or if the pre-Q insert
   * throws.
   */
  public static boolean saveRawAsRingtone(Context pContext, int type, int pRawId, String pName) {
    InputStream is = pContext.getResources().openRawResource(pRawId);
    byte[] bytes;
    try {
      // The buffer is sized from available() and filled by a single read; an IOException here
      // returns false before any file is created.
      bytes = new byte[is.available()];
      is.read(bytes);
      is.close();
    } catch (IOException e) {
      return false;
    }
    String externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
      "/media/audio/shivringtones/";
    String fileName = FileNames.withExtension(pName, ".mp3");
    File folder = new File(externalPath);
    // The folder and any missing parents are created on first use; if the folder still does not
    // exist, opening the output stream below throws and the method returns false.
    if (!folder.exists()) {
      folder.mkdirs();
    }
    // try-with-resources closes the stream even when the write throws; a failed write returns
    // false and skips all MediaStore work.
    try (FileOutputStream os = new FileOutputStream(externalPath + fileName)) {
      os.write(bytes);
      os.flush();
    } catch (IOException e) {
      return false;
    }
    pContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + externalPath + fileName)));

    File file = new File(externalPath, fileName);

    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.TITLE, pName);
    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
    // The size is read back from the file just written, so it reflects the bytes actually on disk.
    values.put(MediaStore.Audio.Media.SIZE, file.length());
    // Any type other than ringtone, notification or alarm gets no IS_* flags, so the entry carries
    // only title, type and size.
    if (RingtoneManager.TYPE_RINGTONE == type) {
      // Of TYPE_RINGTONE (1), TYPE_NOTIFICATION (2) and TYPE_ALARM (4), each sets exactly one IS_*
      // flag to true, and IS_MUSIC is false in all three.
      values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
      values.put(MediaStore.Audio.Media.IS_ALARM, false);
      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
    } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
      values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
      values.put(MediaStore.Audio.Media.IS_ALARM, false);
      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
    } else if (RingtoneManager.TYPE_ALARM == type) {
      values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
      values.put(MediaStore.Audio.Media.IS_ALARM, true);
      values.put(MediaStore.Audio.Media.IS_MUSIC, false);
    }

    // From Android 10 on, the row is inserted without a file path and the bytes are copied into
    // the entry the resolver returns. Before that, the row points at the file through the DATA
    // column.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Scoped storage: insert into the MediaStore and copy the file contents into the new entry
      Uri ringtoneUri = pContext.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

      try (OutputStream outputStream = pContext.getContentResolver().
        openOutputStream(ringtoneUri)) {
        // The whole file is read back into one buffer sized by its length and written to the
        // MediaStore entry in a single call.
        int size = (int) file.length();
        byte[] buffer = new byte[size];
        try {
          BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
          buf.read(buffer, DEFAULT_VALUE, buffer.length);
          buf.close();
          outputStream.write(buffer);
          outputStream.close();
          outputStream.flush();
        } catch (IOException e) {
          // ignored
        }
      } catch (Exception e) {
        // ignored
      }
      // Runs after the copy whether or not the copy succeeded, because the catches above swallow
      // its errors, so a failed copy does not change the result.
      RingtoneManager.setActualDefaultRingtoneUri(pContext, type, ringtoneUri);
    } else {
      try {
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // getContentUriForPath picks the internal or external audio table from where the path
        // lives. Any Throwable from the insert or from setting the default makes the method return
        // false, for example a SecurityException when write-settings permission is missing.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = pContext.getContentResolver().insert(uri, values);
        RingtoneManager.setActualDefaultRingtoneUri(pContext, type, newUri);
      } catch (Throwable th) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onBackPressed() {
    // Stops the progress timer, and purge drops its cancelled tasks, before the player is stopped
    // and freed. If an interstitial has been assigned to the field, it is shown over the closing
    // screen.
    timer.cancel();
    timer.purge();
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    if (interstitialAd != null) {
      interstitialAd.show(this);
    }
    super.onBackPressed();
  }


  @Override
  public final void onDestroy() {
    // Rotation or up navigation ends the screen without onBackPressed, so the timer and player are
    // released here too.
    timer.cancel();
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    super.onDestroy();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_shiv_ringtone_play);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(DEFAULT_VALUE + 2));

    getIntent().getIntExtra("position", 0);
    // The raw resource is looked up by the lowercased name from the "ringtone" extra, so
    // "Bell_One" resolves to a raw file named bell_one. The extra must be present and must match a
    // raw file.
    ringtoneName = getIntent().getStringExtra("ringtone");
    mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(ringtoneName.toLowerCase(), "raw", getPackageName()));

    seekBar = findViewById(R.id.seekViewPlay);
    playButton = findViewById(R.id.playButton);
    timeView = findViewById(R.id.durationView);

    setAsRingtoneButton = findViewById(R.id.setAsRingtone);
    setAsNotificationButton = findViewById(R.id.setAsNotification);
    setAsAlarmButton = findViewById(R.id.setAsAlarm);
    setAsMusicButton = findViewById(R.id.setAsMusic);



    prepared = false;

    timer = new Timer();

    mediaPlayer.setOnPreparedListener(this);
    // The duration is in milliseconds and becomes the seek bar's maximum, so seek positions map
    // directly onto playback milliseconds.
    duration = mediaPlayer.getDuration();
    seekBar.setMax(duration);
    // Shows minutes and leftover seconds, each space-padded to two places. For 95000 ms that is 1
    // minute and 95 - 60 = 35 seconds, shown as " 1 : 35".
    timeView.setText(String.format("%2d : %2d",
      TimeUnit.MILLISECONDS.toMinutes(duration),
      TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    ));

    MobileAds.initialize(this, new ActivityConstantsHolder(DEFAULT_VALUE));

    AdRequest adRequest = new AdRequest.Builder().build();
    String adUnitId = getString(R.string.admobInterstitialId);
    // The interstitial loads asynchronously and its result goes to a callback that holds this
    // activity; the banner below reuses the same request.
    InterstitialAd.load(this, adUnitId, adRequest, new ActivityBindingCallback(this, DEFAULT_VALUE));

    AdView adView = findViewById(R.id.adView);
    adView.loadAd(adRequest);

    seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    // One listener class serves every button here, told apart by the integer: 0 for play, and 1 to
    // 4 for ringtone, notification, alarm and music.
    playButton.setOnClickListener(new RingtoneActionClickListener(this, 0));
    mediaPlayer.setOnCompletionListener(new PlaybackCompleteListener(this));

    setAsRingtoneButton.setOnClickListener(new RingtoneActionClickListener(this, 1));
    setAsNotificationButton.setOnClickListener(new RingtoneActionClickListener(this, 2));
    setAsAlarmButton.setOnClickListener(new RingtoneActionClickListener(this, 3));
    setAsMusicButton.setOnClickListener(new RingtoneActionClickListener(this, 4));

  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    // The only place prepared becomes true; the player calls this once preparation finishes.
    prepared = true;
  }

  public final boolean requestWriteSettings() {
    // Settings.System.canWrite reports whether the user has let this app modify system settings,
    // which setActualDefaultRingtoneUri needs.
    boolean settingsCanWrite = Settings.System.canWrite(this);

    Log.d("TAG", "Can Write Settings: " + settingsCanWrite);
    if (settingsCanWrite) {
      return true;
    }

    // Without the permission, this opens the system grant screen for this package and returns
    // false at once. A grant made there only shows up on a later call, after the user comes back.
    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
    intent.setData(Uri.parse("package:" + getPackageName()));
    this.startActivity(intent);
    return settingsCanWrite;
  }

}
