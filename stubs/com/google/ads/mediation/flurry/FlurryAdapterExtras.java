// Stand-in for the Flurry mediation adapter's extras of this name: only what this app calls.
package com.google.ads.mediation.flurry;

public final class FlurryAdapterExtras {
    private boolean logEnabled;

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
