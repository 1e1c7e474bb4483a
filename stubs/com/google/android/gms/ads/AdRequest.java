// Stand-in for the Google Mobile Ads SDK class of this name: only what this app calls.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {
    private final List<Object> networkExtras;

    private AdRequest(List<Object> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static final class Builder {
        private final List<Object> networkExtras = new ArrayList<>();

        public Builder addNetworkExtras(Object extras) {
            networkExtras.add(extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
