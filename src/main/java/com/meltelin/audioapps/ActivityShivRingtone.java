/*
 * Shows the shiv ringtone names as a vertical scrolling list. The screen draws edge to edge and
 * attaches an inset listener to its root view, then hands the names from a string array resource
 * to a MediaListAdapter built in mode 0.
 */
package com.meltelin.audioapps;

import listeners.InsetsListener;

import app.ringtone.MediaListAdapter;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityShivRingtone extends AppCompatActivity {

  public final static int DEFAULT_VALUE = 0;

  public RecyclerView recyclerView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_shiv_ringtone);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(DEFAULT_VALUE + 1));

    recyclerView = findViewById(R.id.shivRingtoneRecycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    String[] ringtones = getResources().getStringArray(R.array.shiv_ringtone);
    // The adapter gets this activity and the name array assigned after construction but before it
    // is set on the list, so both are in place when the list first asks for rows.
    MediaListAdapter adapter = new MediaListAdapter(DEFAULT_VALUE);
    adapter.activity = this;
    adapter.items = ringtones;
    recyclerView.setAdapter(adapter);
  }

}
