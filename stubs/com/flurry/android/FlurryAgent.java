// Stand-in for the Flurry SDK class of this name: it keeps what it is given, and nothing leaves
// the machine.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static Context sessionContext;
    private static String sessionApiKey;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context) {
        sessionContext = context;
    }

    public static void onStartSession(Context context, String apiKey) {
        sessionContext = context;
        sessionApiKey = apiKey;
    }
}
