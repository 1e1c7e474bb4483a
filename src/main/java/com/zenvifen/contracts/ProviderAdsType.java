package com.zenvifen.contracts;

/**
 * The ad providers the app can use, each with its banner and interstitial ids.
 */
public enum ProviderAdsType {
    // Google's published AdMob test ad units.
    GoogleAdMod("ca-app-pub-3940256099942544/6300978111", "ca-app-pub-3940256099942544/1033173712"),
    // Placeholders: the banner id is the Flurry session key and the banner's fixed ad id.
    FlurryAd("FLURRY_BANNER_ID", "FLURRY_INTERSTITIAL_ID");

    private final String bannerId;
    private final String interstitialId;

    ProviderAdsType(String bannerId, String interstitialId) {
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }
}
