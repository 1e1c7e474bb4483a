/*
 * Shared by the advert tests: create runs only onCreate of MainActivity, so each test then makes
 * it visible, idles the looper or destroys it as it needs; mappLog joins the messages logged under
 * the tag "mapp", one per line, for contains checks.
 */
package com.zenvifen.advert;

import android.content.Intent;

import com.zenvifen.pf.free.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app's activity for a provider as its launcher would, and reads the app's log. */
final class AppStart {

    static ActivityController<MainActivity> create(String provider) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent.putExtra("provider", provider)).create();
    }

    static String mappLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mapp")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }
}
