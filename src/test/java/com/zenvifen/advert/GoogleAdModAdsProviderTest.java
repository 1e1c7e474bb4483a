/*
 * Drives the AdMob provider inside MainActivity and checks the preference keys it reads and
 * writes: ad_step counts starts toward an interstitial, click_add_count and next_time_show_ad
 * limit interstitial clicks, and the two banner keys do the same for the banner. Robolectric gives
 * each test a fresh application with empty preferences, so every test sets its keys before
 * start().
 */
package com.zenvifen.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvifen.formulas.util.Utils;
import com.zenvifen.pf.free.MainActivity;
import com.zenvifen.pf.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdModAdsProviderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A date seven days ahead as text, used both to block an ad and as the value expected after a
     * second click.
     */
    private final String weekAhead = Utils.formatDate(Utils.addDateToCurrentDate(7));

    /**
     * Makes the activity visible and idles the main looper so the posted load answers reach the
     * provider; the returned layout's second child is the AdView.
     */
    private LinearLayout start() {
        MainActivity activity = AppStart.create("GoogleAdMod").visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.main_layout);
    }

    private void clickInterstitial() {
        // The dialog holds only the placeholder, whose click fires onAdLeftApplication, the event
        // the provider counts as a click.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
    }

    @Test
    public void bannerSkippedWhileItsDateIsAhead() {
        Utils.setSharedPreferencesString(app, "NEXT_TIME_SHOW_BANNER_ADVIEW", weekAhead);
        assertEquals(1, start().getChildCount());
        assertEquals("the interstitial step still advances", 1, Utils.getSharedPreferencesInt(app, "ad_step", -1));
    }

    @Test
    public void interstitialLoadsOnEveryFifthStartAndShowsOnce() {
        // From 3 the first start only moves the step to 4; the second loads and shows the ad and
        // sets it back to 0, so an ad comes on every fifth start.
        Utils.setSharedPreferencesInt(app, "ad_step", 3);
        start();
        assertNull(ShadowDialog.getLatestDialog());
        start();
        assertEquals(0, Utils.getSharedPreferencesInt(app, "ad_step", -1));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The dialog's show already fired onAdOpened, and that alone must not count.
        assertEquals("showing is no click", 0, Utils.getSharedPreferencesInt(app, "click_add_count", 0));
        assertNull(ShadowToast.getTextOfLatestToast());
        clickInterstitial();
        assertEquals(1, Utils.getSharedPreferencesInt(app, "click_add_count", -1));
        assertEquals(app.getString(R.string.message_click_ad_inter, 2, 1, 1), ShadowToast.getTextOfLatestToast());
        // Dismissing fires onAdClosed through the dialog's dismiss listener.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.mappLog().contains("interstitialAdsAdRequest/onAdClosed"));
        // show clears the loaded flag, so a second show opens nothing.
        assertEquals("a shown ad is not shown twice", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialSkippedAtClickLimitOrWhileItsDateIsAhead() {
        Utils.setSharedPreferencesInt(app, "ad_step", 4);
        // Two clicks is the limit, so this start is skipped, and so is the next with the count
        // cleared but the pause date ahead; ad_step stays 4 through both.
        Utils.setSharedPreferencesInt(app, "click_add_count", 2);
        start();
        Utils.setSharedPreferencesInt(app, "click_add_count", 0);
        Utils.setSharedPreferencesString(app, "next_time_show_ad", weekAhead);
        start();
        assertEquals(4, Utils.getSharedPreferencesInt(app, "ad_step", -1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondInterstitialClickPausesItForAWeek() {
        Utils.setSharedPreferencesInt(app, "ad_step", 4);
        Utils.setSharedPreferencesInt(app, "click_add_count", 1);
        // One click already stored makes this the second: the count returns to 0 and the pause
        // date is set a week ahead.
        start();
        clickInterstitial();
        assertEquals(0, Utils.getSharedPreferencesInt(app, "click_add_count", -1));
        assertEquals(weekAhead, Utils.getSharedPreferencesString(app, "next_time_show_ad", ""));
        assertEquals(app.getString(R.string.message_click_ad_inter2, 2, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBannerOpenRemovesItForAWeek() {
        LinearLayout mainLayout = start();
        ViewGroup banner = (ViewGroup) mainLayout.getChildAt(1);
        // A click fires onAdOpened, which the provider counts; the second removes the AdView from
        // main_layout.
        banner.performClick();
        assertEquals(1, Utils.getSharedPreferencesInt(app, "CLICK_BANNER_ADVIEW_COUNT", -1));
        assertEquals(app.getString(R.string.message_click_ad, 2, 1, 1), ShadowToast.getTextOfLatestToast());
        banner.performClick();
        assertEquals(1, mainLayout.getChildCount());
        assertEquals(0, Utils.getSharedPreferencesInt(app, "CLICK_BANNER_ADVIEW_COUNT", -1));
        assertEquals(weekAhead, Utils.getSharedPreferencesString(app, "NEXT_TIME_SHOW_BANNER_ADVIEW", ""));
        assertEquals(app.getString(R.string.message_click_ad2, 2, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkLoadsFail() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Step 4 makes the provider request an interstitial too, so both loads fail.
        Utils.setSharedPreferencesInt(app, "ad_step", 4);
        start();
        String log = AppStart.mappLog();
        assertTrue(log, log.contains("bannerAdsAdRequest/onAdFailedToLoad"));
        assertTrue(log, log.contains("interstitialAdsAdRequest/onAdFailedToLoad"));
    }

    @Test
    public void destroyReleasesBanner() {
        ActivityController<MainActivity> controller = AppStart.create("GoogleAdMod").visible();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = (ViewGroup) ((LinearLayout) controller.get().findViewById(R.id.main_layout)).getChildAt(1);
        controller.destroy();
        assertEquals(0, banner.getChildCount());
        // destroy cleared the click listener, so performClick finds none and returns false.
        assertFalse("a destroyed banner is not opened", banner.performClick());
    }
}
