// Stand-in for the Flurry SDK banner of this name: a displayed ad is a plain placeholder in its
// container. No ad server is reached.
package com.flurry.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import standin.StandIn;

public final class FlurryAdBanner {
    private final Context context;
    private final ViewGroup container;
    private final String adSpace;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlurryAdTargeting targeting;
    private FlurryAdBannerListener listener;
    private View placeholder;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.context = context;
        this.container = container;
        this.adSpace = adSpace;
    }

    /**
     * Kept but never read, so enabling test ads changes nothing here, unlike the Flurry SDK, which
     * then serves test ads.
     */
    public void setTargeting(FlurryAdTargeting targeting) {
        this.targeting = targeting;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        StandIn.answer(context, handler, () -> listener.onFetched(this),
                () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    public void displayAd() {
        container.removeView(placeholder);
        placeholder = StandIn.placeholder(context, "Flurry ad " + adSpace, Color.rgb(230, 81, 0));
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        container.removeView(placeholder);
    }
}
