// Stand-in for the Flurry SDK type of this name: only what this app uses.
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
