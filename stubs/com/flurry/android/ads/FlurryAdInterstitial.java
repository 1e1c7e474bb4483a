// Stand-in for the Flurry SDK interstitial of this name. No ad server is reached.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.StandIn;

public final class FlurryAdInterstitial {
    private final Context context;
    private final String adSpace;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlurryAdInterstitialListener listener;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        StandIn.answer(context, handler, () -> listener.onFetched(this),
                () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    /**
     * Only reports onDisplay and shows nothing, whereas the Flurry SDK opens the fetched ad full
     * screen.
     */
    public void displayAd() {
        listener.onDisplay(this);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
