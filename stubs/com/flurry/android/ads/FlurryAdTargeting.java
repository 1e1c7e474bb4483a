// Stand-in for the Flurry SDK class of this name: it keeps what it is given.
package com.flurry.android.ads;

public final class FlurryAdTargeting {
    private boolean enableTestAds;
    private String fixedAdId;

    public void setEnableTestAds(boolean enableTestAds) {
        this.enableTestAds = enableTestAds;
    }

    public void setFixedAdId(String fixedAdId) {
        this.fixedAdId = fixedAdId;
    }
}
