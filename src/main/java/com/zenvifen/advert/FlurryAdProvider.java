/*
 * Loads Flurry banner, interstitial and native ads with no gating, because its initiate override
 * starts all three on every call. The banner goes into a new 50-pixel row inserted at index 1 of
 * mainLayout. The banner and interstitial listeners display each ad as soon as it is fetched, and
 * the native listener ties the native ad's tracking to mainLayout. Fetch errors on the banner and
 * native ads retry through one static fetchTries counter that nothing in this class resets, so
 * retries used by one ad, or by an earlier instance, leave fewer for the other. destroy releases
 * whichever of the three ads exist.
 */
package com.zenvifen.advert;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.zenvifen.contracts.ProviderAdsType;

public class FlurryAdProvider extends BaseAdvertProvider {
    private LinearLayout mBanner;
    private FlurryAdBanner mFlurryAdBanner;
    private FlurryAdInterstitial adInterstitial;
    private FlurryAdNative flurryAdNative;
    /**
     * Final field initialised before the constructor body runs, so it is ready when initiate
     * passes it to the native ad.
     */
    private final FlurryAdNativeListener flurryAdNativeListener = new FlurryAdNativeListener() {
        private String adListenerName = "FlurryAdNativeListener";

        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onFetched", providerAdsType, adListenerName));
            // Registers mainLayout as the view tracked for this native ad; mainLayout is set by
            // the base constructor.
            flurryAdNative.setTrackingView(mainLayout);
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onShowFullscreen", providerAdsType, adListenerName));
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onCloseFullscreen", providerAdsType, adListenerName));
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onAppExit", providerAdsType, adListenerName));
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onClicked", providerAdsType, adListenerName));
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            Log.i("mapp", String.format("Ads %s/%s/onImpressionLogged", providerAdsType, adListenerName));
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
            Log.i("mapp", String.format("Ads %s/%s/onError", providerAdsType, adListenerName));
            // FETCH errors advance the shared fetchTries and refetch while it is under 3, and
            // RENDER and CLICK errors destroy the native ad.
            switch (flurryAdErrorType) {
                case FETCH:
                    if (fetchTries < 3) {
                        fetchTries++;
                        flurryAdNative.fetchAd();
                    } else {
                        flurryAdNative.destroy();
                    }
                    break;
                case RENDER:
                    flurryAdNative.destroy();
                    break;
                case CLICK:
                    flurryAdNative.destroy();
                    break;
                default:
                    // Any other error type only advances the shared counter without refetching,
                    // which uses up a retry for both the native ad and the banner.
                    fetchTries++;
            }
        }
    };
    /**
     * Shared by the native and banner listeners and by every instance. Native refetches while it
     * is under 3 and the banner while it is under 2. For example, if two native retries leave it
     * at 2, the next banner fetch error goes straight to hiding and destroying the banner.
     */
    private static int fetchTries = 0;
    private final FlurryAdBannerListener bannerAdListener = new FlurryAdBannerListener() {
        private String adListenerName = "bannerAdListener";

        @Override
        public void onFetched(FlurryAdBanner adBanner) {
            Log.i("mapp", String.format("Ads %s/%s/onFetched", providerAdsType, adListenerName));
            // Shows the banner the moment its fetch succeeds; onRendered and onVideoCompleted take
            // no action.
            adBanner.displayAd();
        }

        @Override
        public void onRendered(FlurryAdBanner adBanner) {
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner adBanner) {
            Log.i("mapp", String.format("Ads %s/%s/onShowFullscreen", providerAdsType, adListenerName));
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner adBanner) {
            Log.i("mapp", String.format("Ads %s/%s/onCloseFullscreen", providerAdsType, adListenerName));
        }

        @Override
        public void onAppExit(FlurryAdBanner adBanner) {
            Log.i("mapp", String.format("Ads %s/%s/onAppExit", providerAdsType, adListenerName));
        }

        @Override
        public void onClicked(FlurryAdBanner adBanner) {
            Log.i("mapp", String.format("Ads %s/%s/onClicked", providerAdsType, adListenerName));
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner adBanner) {
        }

        @Override
        public void onError(FlurryAdBanner adBanner, FlurryAdErrorType adErrorType, int errorCode) {
            Log.i("mapp", String.format("Ads %s/%s/onError", providerAdsType, adListenerName));
            // Error types not listed here match no case, so they change nothing, not even the
            // counter.
            switch (adErrorType) {
                case FETCH:
                    // Starting from 0, the first two banner fetch errors refetch and raise the
                    // counter to 1, then 2. The third hides the row and destroys the banner.
                    if (fetchTries < 2) {
                        fetchTries++;
                        adBanner.fetchAd();
                    } else {
                        // mBanner is assigned in initBannerAds before this listener is attached,
                        // so it is set here. Setting it to GONE stops the row from taking up
                        // space.
                        mBanner.setVisibility(View.GONE);
                        adBanner.destroy();
                    }
                    break;
                case RENDER:
                    // Render and click errors destroy the banner but leave mBanner's visibility as
                    // it was.
                    adBanner.destroy();
                    break;
                case CLICK:
                    adBanner.destroy();
                    break;
            }
        }
    };
    private final FlurryAdInterstitialListener adInterstitialListener = new FlurryAdInterstitialListener() {
        private String adListenerName = "adInterstitialListener";

        @Override
        public void onVideoCompleted(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onVideoCompleted", providerAdsType, adListenerName));
        }

        @Override
        public void onRendered(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onRendered", providerAdsType, adListenerName));
        }

        @Override
        public void onFetched(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onFetched", providerAdsType, adListenerName));
            // Displays through the outer field, which initInterstitialAds assigns before it starts
            // the fetch.
            FlurryAdProvider.this.adInterstitial.displayAd();
        }

        @Override
        public void onError(FlurryAdInterstitial adInterstitial, FlurryAdErrorType adErrorType, int errorCode) {
            Log.i("mapp", String.format("Ads %s/%s/onError", providerAdsType, adListenerName));
            // Any interstitial error destroys the ad outright; unlike the banner and native ads
            // there is no retry.
            FlurryAdProvider.this.adInterstitial.destroy();
        }

        @Override
        public void onDisplay(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onDisplay", providerAdsType, adListenerName));
        }

        @Override
        public void onClose(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onClose", providerAdsType, adListenerName));
        }

        @Override
        public void onClicked(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onClicked", providerAdsType, adListenerName));
        }

        @Override
        public void onAppExit(FlurryAdInterstitial adInterstitial) {
            Log.i("mapp", String.format("Ads %s/%s/onAppExit", providerAdsType, adListenerName));
        }
    };

    public FlurryAdProvider(Activity context, LinearLayout mainLayout) {
        super(context, mainLayout, ProviderAdsType.FlurryAd);
    }

    @Override
    protected void initBannerAds() {
        // addView at index 1 requires mainLayout to already hold at least one child, otherwise
        // ViewGroup throws IndexOutOfBoundsException. The height of 50 is in pixels.
        mBanner = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                50);
        mainLayout.addView(mBanner, 1, params);

        // Configure banner
        mFlurryAdBanner = new FlurryAdBanner(context, mBanner, "MF_Android_banner");
        //setTargeting
        FlurryAdTargeting flurryAdTargeting = new FlurryAdTargeting();
        // The session is started before targeting is applied and the fetch begins.
        FlurryAgent.onStartSession(context);
        flurryAdTargeting.setEnableTestAds(false);
        // Test ads are disabled and the ad id comes from the banner id of providerAdsType.
        flurryAdTargeting.setFixedAdId(providerAdsType.getBannerId());
        mFlurryAdBanner.setTargeting(flurryAdTargeting);
        // Set ad listener
        mFlurryAdBanner.setListener(bannerAdListener);
        // fetch ad from server
        mFlurryAdBanner.fetchAd();
    }

    @Override
    protected void initInterstitialAds() {
        adInterstitial = new FlurryAdInterstitial(context, "MF_Android_Inter");
        adInterstitial.setListener(adInterstitialListener);
        // The banner id of providerAdsType is passed as the second argument to onStartSession.
        FlurryAgent.onStartSession(context, providerAdsType.getBannerId());
        adInterstitial.fetchAd();
    }

    @Override
    public void destroy() {
        // Each ad is created only on initiate's path, so these null checks let destroy run before
        // initiate or after a partial start.
        if (mFlurryAdBanner != null) {
            mFlurryAdBanner.destroy();
        }
        if (adInterstitial != null) {
            adInterstitial.destroy();
        }
        if (flurryAdNative != null) {
            flurryAdNative.destroy();
        }
    }

    @Override
    public void initiate() {
        // Calls both init methods directly, skipping the base class's gating, then fetches the
        // native ad.
        initBannerAds();
        initInterstitialAds();
        // The native ad is created after the banner and interstitial fetches start, and its
        // listener is attached before fetchAd so that onFetched is received.
        flurryAdNative = new FlurryAdNative(context, "MF_Android_Native");
        flurryAdNative.setListener(flurryAdNativeListener);
        flurryAdNative.fetchAd();
    }
}
