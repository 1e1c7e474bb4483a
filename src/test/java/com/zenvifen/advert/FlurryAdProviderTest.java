/*
 * Runs the Flurry provider inside MainActivity against the Flurry classes under stubs, whose fetch
 * answers are posted to the main looper and succeed only with an active network. Each test
 * therefore runs or holds back the looper before it checks the second child of main_layout and the
 * "mapp" log.
 */
package com.zenvifen.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvifen.pf.free.MainActivity;
import com.zenvifen.pf.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FlurryAdProviderTest {

    @Test
    public void startFetchesAndShowsBannerInterstitialAndNative() {
        MainActivity activity = AppStart.create("FlurryAd").visible().get();
        // Runs the posted fetch answers; before this no ad has been fetched or displayed.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.main_layout)).getChildAt(1);
        assertEquals(50, banner.getLayoutParams().height);
        // The one child is the placeholder that displayAd puts in the container.
        assertEquals("banner placeholder", 1, banner.getChildCount());
        String log = AppStart.mappLog();
        assertTrue(log, log.contains("Ads FlurryAd/adInterstitialListener/onDisplay"));
        assertTrue(log, log.contains("Ads FlurryAd/FlurryAdNativeListener/onFetched"));
    }

    @Test
    public void withoutNetworkRetriesEndBannerHiddenAndNativeDestroyed() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = AppStart.create("FlurryAd").get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 20 tasks bounds the loop: a provider that kept fetching after each error would
        // leave the looper busy and fail the check below instead of hanging.
        for (int task = 0; task < 20 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue("fetches stop", looper.isIdle());
        View banner = ((LinearLayout) activity.findViewById(R.id.main_layout)).getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(AppStart.mappLog().contains("Ads FlurryAd/FlurryAdNativeListener/onError"));
    }

    @Test
    public void destroyReleasesBannerInterstitialAndNative() {
        ActivityController<MainActivity> controller = AppStart.create("FlurryAd");
        // Destroying before the looper runs drops the pending fetch answers, so no onFetched may
        // appear.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppStart.mappLog(), AppStart.mappLog().contains("onFetched"));
    }
}
