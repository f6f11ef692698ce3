package com.meltelin.audioapps;

import listeners.InsetsListener;

import app.ringtone.MediaListAdapter;

import L.D_2;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.h_2;

public class ActivityShivRingtone extends h_2 {

  public final static int DEFAULT_VALUE = 0;

  public RecyclerView recyclerView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_shiv_ringtone);
    // The numbers passed to InsetsListener differ per activity; here the value is 1.
    D_2.u(findViewById(R.id.main), new InsetsListener(DEFAULT_VALUE + 1));

    recyclerView = findViewById(R.id.shivRingtoneRecycler);
    // The adapter is built with 0 and its list is the shiv_ringtone string array, which has to be
    // set before the adapter is attached.
    recyclerView.setLayoutManager(new LinearLayoutManager(this, DEFAULT_VALUE + 1, false));
    String[] Item = getResources().getStringArray(R.array.shiv_ringtone);
    MediaListAdapter adapter = new MediaListAdapter(DEFAULT_VALUE);
    adapter.activity = this;
    adapter.items = Item;
    recyclerView.setAdapter(adapter);
  }

}
