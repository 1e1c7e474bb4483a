// Stand-in for the Google Mobile Ads SDK view of this name: once loaded it shows a plain
// placeholder banner, and a tap on it opens the ad. No ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import standin.StandIn;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // 2 is the SDK's network error code.
        StandIn.answer(getContext(), handler, this::show, () -> adListener.onAdFailedToLoad(2));
    }

    private void show() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        addView(StandIn.placeholder(getContext(), "Ad " + adUnitId, Color.rgb(21, 101, 192)),
                new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        setOnClickListener(view -> adListener.onAdOpened());
        adListener.onAdLoaded();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        setOnClickListener(null);
    }
}
