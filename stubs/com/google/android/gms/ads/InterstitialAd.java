// Stand-in for the Google Mobile Ads SDK class of this name: a loaded ad shows once, as a plain
// placeholder dialog that a tap follows out of the app. No ad server is reached.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.StandIn;

public final class InterstitialAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // 2 is the SDK's network error code.
        StandIn.answer(context, handler, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(2));
    }

    /** Opens a loaded ad that has not been shown yet; otherwise does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        View ad = StandIn.placeholder(context, "Full-screen ad " + adUnitId, Color.rgb(46, 125, 50));
        ad.setOnClickListener(view -> adListener.onAdLeftApplication());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(closed -> adListener.onAdClosed());
        dialog.show();
        adListener.onAdOpened();
    }
}
