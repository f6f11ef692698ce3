/*
 * Shows the images bundled under the shiv asset folder in a horizontal pager, along with banner
 * and interstitial ads and three buttons for the title, share and apply actions. onCreate lists
 * the asset files and stores their paths both in imagePaths and as the items of a MediaListAdapter
 * built in mode 1. It also registers a page-change callback that receives this activity.
 * loadAssetBitmap decodes an asset path of that form into a Bitmap.
 */
package com.meltelin.audioapps;

import listeners.InsetsListener;

import app.ringtone.ActivityBindingCallback;
import app.ringtone.ActivityConstantsHolder;
import app.ringtone.CallbackDispatcher;
import app.ringtone.MediaListAdapter;
import ui.WallpaperClickListener;
import app.ringtone.WallpaperPageTransformer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ActivityShivWallpaper extends AppCompatActivity {

  public final static int DEFAULT_VALUE = 0;
  public final static int WALLPAPER_CODE = 0;

  public TextView titleView;
  public ImageView shareButton;
  public ImageView applyButton;
  public ViewPager2 viewPager;
  public int currentPage;
  public InterstitialAd interstitialAd;
  public ArrayList imagePaths = new ArrayList<>();

  /**
   * Returns null when the asset cannot be opened, because the IOException is only printed, and
   * also when BitmapFactory cannot decode the stream.
   */
  public static Bitmap loadAssetBitmap(Context context, String strName) {
    AssetManager assetManager = context.getResources().getAssets();
    Bitmap bitmap = null;
    try {
      InputStream is = assetManager.open(strName);
      bitmap = BitmapFactory.decodeStream(is);
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  @Override
  public final void onBackPressed() {
    // The interstitial is shown only if one has been assigned to the field; the activity finishes
    // either way.
    if (interstitialAd != null) {
      interstitialAd.show(this);
    }
    super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_shiv_wallpaper);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(3));

    MobileAds.initialize(this, new ActivityConstantsHolder(DEFAULT_VALUE + 1));

    AdRequest adRequest = new AdRequest.Builder().build();
    String adUnitId = getString(R.string.admobInterstitialId);
    InterstitialAd.load(this, adUnitId, adRequest, new ActivityBindingCallback(this, DEFAULT_VALUE + 1));

    AdView adView = findViewById(R.id.adView);
    adView.loadAd(adRequest);

    titleView = findViewById(R.id.titleView);
    shareButton = findViewById(R.id.shareButton);
    applyButton = findViewById(R.id.applyButton);
    viewPager = findViewById(R.id.wallpaperViewPager);
    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    // Clipping is turned off for both padding and children so neighbouring pages stay visible
    // beside the current one, and three pages on each side are kept alive.
    viewPager.setClipToPadding(false);
    viewPager.setOffscreenPageLimit(3);
    // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll removes the
    // edge glow at the first and last pages.
    viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
    viewPager.setPageTransformer(new MarginPageTransformer(1500));
    // The composite applies a 40-pixel margin between pages first, then the custom page transform,
    // in the order they are added.
    CompositePageTransformer transformer = new CompositePageTransformer();
    MarginPageTransformer marginTransformer = new MarginPageTransformer(40);
    transformer.addTransformer(marginTransformer);
    transformer.addTransformer(new WallpaperPageTransformer());
    viewPager.setClipChildren(false);
    viewPager.setPageTransformer(transformer);
    viewPager.registerOnPageChangeCallback(new CallbackDispatcher(this));
    ArrayList<String> pathList = new ArrayList();
    String[] imagelist = null;
    try {
      // Each asset name becomes a relative path such as "shiv/a.jpg", the form AssetManager.open
      // expects. If listing throws, the list stays empty and the pager shows no pages.
      imagelist = getAssets().list("shiv");
      for (String path : imagelist) {
        pathList.add("shiv" + File.separator + path);
        Log.e("pathList item", "shiv" + File.separator + path);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    // imagePaths and the adapter's items refer to the same list object, so both see the same pages
    // in the same order.
    imagePaths = pathList;
    MediaListAdapter adapter = new MediaListAdapter(DEFAULT_VALUE + 1);
    adapter.activity = this;
    adapter.items = pathList;
    viewPager.setAdapter(adapter);

    // One listener class handles all three buttons, told apart by the integer 0, 1 or 2.
    titleView.setOnClickListener(new WallpaperClickListener(this, 0));
    shareButton.setOnClickListener(new WallpaperClickListener(this, 1));
    applyButton.setOnClickListener(new WallpaperClickListener(this, 2));
  }

}
