/*
 * Serves banner and interstitial ads through Google Mobile Ads with Flurry adapter extras, and
 * relies on BaseAdvertProvider.initiate to decide when each init hook runs. The constructor builds
 * both ad objects from the ids in providerAdsType, so they exist before either init call. Clicks
 * are counted in shared preferences: a banner open or an interstitial leave-application event adds
 * one, shows a toast, and at 2 resets the count to 0 and moves the matching next-show date 7 days
 * ahead. The interstitial is shown as soon as it loads, and shown again on close while the stored
 * click count is under 2.
 */
package com.zenvifen.advert;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.mediation.flurry.FlurryAdapterExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvifen.contracts.ProviderAdsType;
import com.zenvifen.formulas.util.Utils;
import com.zenvifen.pf.free.R;

public class GoogleAdModAdsProvider extends BaseAdvertProvider {

    private AdView adView;
    private InterstitialAd interstitialAd;

    public GoogleAdModAdsProvider(Activity activity, LinearLayout mainLayout) {
        super(activity, mainLayout, ProviderAdsType.GoogleAdMod);
        // Built once here, so repeated initBannerAds calls re-add this same view instead of
        // creating new ones.
        adView = new AdView(context);
        adView.setAdUnitId(providerAdsType.getBannerId());
        adView.setAdSize(AdSize.BANNER);
        //set interstitialAd
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(providerAdsType.getInterstitialId());
    }

    private AdListener interstitialAdsAdRequest = new AdListener() {
        private String adListenerName = "interstitialAdsAdRequest";

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.i("mapp", String.format("Ads %s/%s/onAdClosed", providerAdsType, adListenerName));
            // Shows the already loaded ad again instead of requesting a new one. The check reads
            // the count that onAdLeftApplication stores.
            if (getClickInterstitialCount() < 2) {
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.i("mapp", String.format("Ads %s/%s/onAdFailedToLoad", providerAdsType, adListenerName));
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.i("mapp", String.format("Ads %s/%s/onAdOpened", providerAdsType, adListenerName));
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.i("mapp", String.format("Ads %s/%s/onAdLoaded", providerAdsType, adListenerName));
            // Shows the interstitial immediately on load; initInterstitialAds only starts the
            // request.
            interstitialAd.show();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Log.i("mapp", String.format("Ads %s/%s/onAdLeftApplication", providerAdsType, adListenerName));
            int clickCount = getClickInterstitialCount();
            String message = "";
            // Each click adds one to the stored count. For example, a stored 1 becomes 2, the user
            // is told, 0 is stored, and the next interstitial date is moved ahead so initiate's
            // date check skips it.
            if (++clickCount >= 2) {
                message = context.getString(R.string.message_click_ad_inter2, clickCount, 1);
                Utils.makeText(context, message, Toast.LENGTH_LONG);
                clickCount = 0;
                setNextTimeToShowInterstitial();
            } else {
                message = context.getString(R.string.message_click_ad_inter, 2, clickCount, 1);
                Utils.makeText(context, message, Toast.LENGTH_LONG);
            }
            // Stored in both branches, so the count is either the incremented value or 0 after
            // reaching the limit.
            setClickInterstitialCount(clickCount);
        }
    };

    private AdListener bannerAdsAdRequest = new AdListener() {
        private String adListenerName = "bannerAdsAdRequest";

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Log.i("mapp", String.format("Ads %s/%s/onAdClosed", providerAdsType, adListenerName));
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.i("mapp", String.format("Ads %s/%s/onAdFailedToLoad", providerAdsType, adListenerName));
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Log.i("mapp", String.format("Ads %s/%s/onAdLeftApplication", providerAdsType, adListenerName));
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.i("mapp", String.format("Ads %s/%s/onAdLoaded", providerAdsType, adListenerName));
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Log.i("mapp", String.format("Ads %s/%s/onAdOpened", providerAdsType, adListenerName));
            // A banner open counts as a click. For example, a stored 0 becomes 1 and the toast is
            // built with 2 and 1. A stored 1 becomes 2: adView is removed, the count is reset to
            // 0, and the banner date moves 7 days ahead.
            int clickCount = getClickBannerCount();
            String message = "";
            if (++clickCount >= 2) {
                // The view removal and toast depend on adView being set, but the reset and the
                // date push happen either way.
                if (adView != null) {
                    mainLayout.removeView(adView);
                    message = context.getString(R.string.message_click_ad2, clickCount, 1);
                    Utils.makeText(context, message, Toast.LENGTH_LONG);
                }
                clickCount = 0;
                setNextTimeShowBannerAds();
            } else {
                message = context.getString(R.string.message_click_ad, 2, clickCount, 1);
                Utils.makeText(context, message, Toast.LENGTH_LONG);
            }
            setClickBannerCount(clickCount);
        }
    };

    @Override
    protected void initBannerAds() {
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Removes whatever sits at index 1, such as an adView added by an earlier call, so banners
        // do not stack. With no children at all, addView at index 1 would throw.
        if (mainLayout.getChildCount() > 1) {
            mainLayout.removeViewAt(1);
        }
        mainLayout.addView(adView, 1, bannerParams);
        adView.setAdListener(bannerAdsAdRequest);
        FlurryAdapterExtras extras = new FlurryAdapterExtras();
        extras.setLogEnabled(true);
        // Both init methods build the same request with Flurry logging enabled in its network
        // extras.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtras(extras).build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void initInterstitialAds() {
        Log.i("mapp", "Load request interstitialAd...");
        interstitialAd.setAdListener(interstitialAdsAdRequest);
        // Create ad request.
        FlurryAdapterExtras extras = new FlurryAdapterExtras();
        extras.setLogEnabled(true);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtras(extras).build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void destroy() {
        // Only the banner view is released here.
        if (adView != null) {
            adView.destroy();
        }
    }
}
