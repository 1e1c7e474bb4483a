// Stand-in for the Flurry SDK native ad of this name. No ad server is reached.
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.StandIn;

public final class FlurryAdNative {
    private final Context context;
    private final String adSpace;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlurryAdNativeListener listener;
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        StandIn.answer(context, handler, () -> listener.onFetched(this),
                () -> listener.onError(this, FlurryAdErrorType.FETCH, 0));
    }

    /**
     * Only kept here; the Flurry SDK tracks impressions and clicks on this view.
     */
    public void setTrackingView(View trackingView) {
        this.trackingView = trackingView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        trackingView = null;
    }
}
