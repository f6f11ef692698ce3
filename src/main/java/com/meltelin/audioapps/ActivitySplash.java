/*
 * Shows the splash layout edge to edge. After a 3000 ms delay, a SplashNavigator built with this
 * activity and the value 5 runs on the handler of the thread that called onCreate.
 */
package com.meltelin.audioapps;

import tasks.SplashNavigator;

import listeners.InsetsListener;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class ActivitySplash extends AppCompatActivity {

  public final static int DEFAULT_VALUE = 0;
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.splash_layout);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(4));
    new Handler().postDelayed(new SplashNavigator(this, 5), 3000);
  }
}
