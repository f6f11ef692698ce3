/*
 * Home screen with two category buttons and an exit confirmation. Both buttons share one
 * click-listener class, told apart by 0 or 1. Pressing back opens a dialog whose Yes button gets a
 * listener holding this activity. performBackPressed lets code outside the class reach the
 * superclass back handling that the override here replaces. requestStoragePermissions asks,
 * through Dexter, for the storage permissions that fit the running Android version and passes the
 * given key on to the result listener.
 */
package com.meltelin.audioapps;

import listeners.InsetsListener;
import listeners.PermissionErrorListener;

import app.ringtone.CategoryClickListener;
import app.ringtone.DismissDialogListener;
import app.ringtone.SettingsClickListener;
import app.ringtone.StoragePermissionListener;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.karumi.dexter.Dexter;

import java.io.File;

public class MainActivity extends AppCompatActivity {

  public TextView firstButton;
  public TextView secondButton;
  public static File wallpaperDirectory;
  public File ringtoneDirectory;

  // Lets the exit dialog listener run the default back handling
  public static void performBackPressed(MainActivity activity) {
    activity.superOnBackPressed();
  }

  @Override
  public final void onBackPressed() {
    // Back never leaves the screen directly; it only shows this dialog, and the No button gets its
    // own separate listener.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setTitle(R.string.logo_name);
    alertDialog.setMessage("Are You Sure Want to Exit?");
    alertDialog.setIcon(R.drawable.ic_launcher);
    alertDialog.setPositiveButton("Yes", new SettingsClickListener(this, 0));
    alertDialog.setNegativeButton("No", new DismissDialogListener(0));
    alertDialog.show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_main);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(5));

    firstButton = findViewById(R.id.firstButton);
    secondButton = findViewById(R.id.secondButton);

    firstButton.setOnClickListener(new CategoryClickListener(this, 0));
    secondButton.setOnClickListener(new CategoryClickListener(this, 1));
  }

  public final void requestStoragePermissions(String key) {
    String[] permissions;
    // Android 13 and later ask for the granular media read permissions for images and audio. Older
    // versions ask for the legacy external storage write and read pair.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
      };
    } else {
      permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }
    // onSameThread delivers the listener callbacks on the calling thread instead of a Dexter
    // background thread.
    Dexter.withContext(this)
      .withPermissions(permissions)
      .withListener(new StoragePermissionListener(this, key))
      .withErrorListener(new PermissionErrorListener(this))
      .onSameThread()
      .check();
  }

  /**
   * A static helper cannot call super on another instance, so this private bridge makes the call
   * from inside the object.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }

}
