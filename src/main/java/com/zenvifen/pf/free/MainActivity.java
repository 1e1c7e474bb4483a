/*
 * Builds the one screen from activity_main and hands its main_layout to FlurryAdProvider or
 * GoogleAdModAdsProvider, which is started in onCreate and released in onDestroy.
 */
package com.zenvifen.pf.free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zenvifen.advert.BaseAdvertProvider;
import com.zenvifen.advert.FlurryAdProvider;
import com.zenvifen.advert.GoogleAdModAdsProvider;
import com.zenvifen.contracts.ProviderAdsType;

/**
 * The app's screen. It sets going the ad provider that the start intent's "provider" extra names,
 * AdMob when there is none.
 */
public class MainActivity extends Activity {

    private BaseAdvertProvider advertProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout mainLayout = findViewById(R.id.main_layout);
        String provider = getIntent().getStringExtra("provider");
        // valueOf needs the exact constant name, so "FlurryAd" picks Flurry, "GoogleAdMod" or no
        // extra picks AdMob, and any other text throws IllegalArgumentException out of onCreate.
        if (provider != null && ProviderAdsType.valueOf(provider) == ProviderAdsType.FlurryAd) {
            advertProvider = new FlurryAdProvider(this, mainLayout);
        } else {
            advertProvider = new GoogleAdModAdsProvider(this, mainLayout);
        }
        advertProvider.initiate();
    }

    @Override
    protected void onDestroy() {
        advertProvider.destroy();
        super.onDestroy();
    }
}
