/*
 * Decides when banner and interstitial ads may load, using dates and counters stored in shared
 * preferences, and leaves the loading itself to subclasses through the two abstract init hooks.
 * initiate reads the stored banner date and calls initBannerAds when compareWithCurrentDate
 * returns zero or more. It then reads the stored interstitial click count. If that count is under
 * 2 and the interstitial date check passes, it advances a stored step counter and calls
 * initInterstitialAds only when that counter reaches 5. Subclasses record clicks through the
 * getter and setter pairs, and push a next-show date 7 days out, which these date checks read on
 * later calls.
 */
package com.zenvifen.advert;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.zenvifen.contracts.ProviderAdsType;
import com.zenvifen.formulas.util.Utils;

import java.util.Date;

public abstract class BaseAdvertProvider {

    protected Activity context;
    protected LinearLayout mainLayout;
    protected ProviderAdsType providerAdsType;
    protected String nextTimeShowBannerAds, nextTimeShowInterstitalAds;
    /**
     * Static, so every provider instance shares one value, and each constructor resets it to
     * false, clearing whatever an earlier instance set.
     */
    private static boolean isShowInterstitial;

    protected BaseAdvertProvider(Activity context, LinearLayout mainLayout, ProviderAdsType providerAdsType) {
        this.context = context;
        this.mainLayout = mainLayout;
        this.providerAdsType = providerAdsType;
        this.setShowInterstitial(false);
    }

    protected abstract void initBannerAds();

    protected abstract void initInterstitialAds();

    public abstract void destroy();

    public void initiate() {
        boolean isShow;
        // isShow is reused below for the interstitial decision, so the banner result does not
        // carry over.
        isShow = isShowBannerNextTime();
        if (isShow) {
            Log.i("mapp", String.format("Init ads %s", providerAdsType));
            initBannerAds();
        } else {
            Log.i("mapp", String.format("FreeVersion dismis %s ads to %s", providerAdsType, nextTimeShowBannerAds));
        }
        int clickCount = getClickInterstitialCount();
        // A stored count of 2 or more skips interstitials before the date or step is checked, so
        // ad_step does not advance while this holds.
        if (clickCount >= 2) {
            Log.i("mapp", String.format("initInterstitialAds clickCount %d > %d the interstitial not show", clickCount, 2));
        } else {
            if (isShowInterstitialNextTime()) {
                // The interstitial is only shown on every fifth eligible start
                int adStep = Utils.getSharedPreferencesInt(this.context, "ad_step", 0);
                // The stored step is incremented before the comparison. For example, a stored 3
                // becomes 4, is saved, and nothing loads; a stored 4 becomes 5, resets to 0, and
                // the interstitial loads.
                if (++adStep >= 5) {
                    isShow = true;
                    adStep = 0;
                } else {
                    isShow = false;
                    Log.i("mapp", String.format("FreeVersion dismiss %s ads %d/%d", providerAdsType, adStep, 5));
                }
                // Saved in both branches so the step persists across launches.
                Utils.setSharedPreferencesInt(this.context, "ad_step", adStep);
                if (isShow) {
                    initInterstitialAds();
                }
            } else {
                Log.i("mapp", String.format("FreeVersion dismiss %s ads to %s", providerAdsType, nextTimeShowInterstitalAds));
            }
        }
    }

    public boolean isShowInterstitial() {
        return BaseAdvertProvider.isShowInterstitial;
    }

    public void setShowInterstitial(boolean isShowInterstitial) {
        BaseAdvertProvider.isShowInterstitial = isShowInterstitial;
    }

    /**
     * Also caches the stored string in the field so that initiate's log line can show it.
     */
    protected boolean isShowBannerNextTime() {
        nextTimeShowBannerAds = Utils.getSharedPreferencesString(this.context, "NEXT_TIME_SHOW_BANNER_ADVIEW", "");
        return Utils.compareWithCurrentDate(nextTimeShowBannerAds) >= 0;
    }

    protected boolean isShowInterstitialNextTime() {
        nextTimeShowInterstitalAds = Utils.getSharedPreferencesString(this.context, "next_time_show_ad", "");
        return Utils.compareWithCurrentDate(nextTimeShowInterstitalAds) >= 0;
    }

    protected int getClickBannerCount() {
        return Utils.getSharedPreferencesInt(this.context, "CLICK_BANNER_ADVIEW_COUNT", 0);
    }

    protected void setClickBannerCount(int clickCount) {
        Utils.setSharedPreferencesInt(this.context, "CLICK_BANNER_ADVIEW_COUNT", clickCount);
    }

    /**
     * Same key that GoogleAdModAdsProvider increments on each interstitial click.
     */
    protected int getClickInterstitialCount() {
        return Utils.getSharedPreferencesInt(this.context, "click_add_count", 0);
    }

    protected void setClickInterstitialCount(int clickCount) {
        Utils.setSharedPreferencesInt(this.context, "click_add_count", clickCount);
    }

    /**
     * Sets the date 7 days after now under next_time_show_ad, the same key
     * isShowInterstitialNextTime reads, so the interstitial is held back until that date passes.
     */
    protected void setNextTimeToShowInterstitial() {
        Date nextDate = Utils.addDateToCurrentDate(7);
        Utils.setSharedPreferencesString(this.context, "next_time_show_ad", Utils.formatDate(nextDate));
    }

    /**
     * Writes under the key isShowBannerNextTime reads, 7 days ahead, so banners stop loading until
     * then.
     */
    protected void setNextTimeShowBannerAds() {
        Date nextDate = Utils.addDateToCurrentDate(7);
        Utils.setSharedPreferencesString(this.context, "NEXT_TIME_SHOW_BANNER_ADVIEW", Utils.formatDate(nextDate));
    }
}
