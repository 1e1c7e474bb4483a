/*
 * setup() takes MainActivity through create, start, resume and visible; the test then writes the
 * "mapp" log and the view tree to standard output before its one check.
 */
package com.zenvifen.pf.free;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app for the provider given as -Dprovider (GoogleAdMod by default), prints its "mapp"
 * log and the views of its main layout, and checks that a banner shows under the first view.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsBannerUnderFirstView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("provider", System.getProperty("provider", "GoogleAdMod"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mapp")) {
            System.out.println("mapp: " + item.msg);
        }
        LinearLayout mainLayout = activity.findViewById(R.id.main_layout);
        print(mainLayout, "");
        // Child 1 is the AdView for AdMob and the banner container for Flurry; either holds one
        // placeholder once loaded.
        ViewGroup banner = (ViewGroup) mainLayout.getChildAt(1);
        assertEquals("banner placeholder shown", 1, banner.getChildCount());
    }

    /**
     * Prints depth first, two more spaces per level, with a TextView's text in quotes and
     * "(hidden)" for any view that is not VISIBLE.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
