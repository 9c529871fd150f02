/*
 * Drives the billing client and the in-app review through a full MainActivity under Robolectric,
 * with the LocalService class rule serving the app for the whole class. Each test passes lists of
 * purchase JSON and product-details JSON to a_2.setTestPlay before calling start(). start() writes
 * first=false into the Koin store's preferences, builds the activity and idles the main looper for
 * a second. Results are read from the Koin BillingFlow, from toasts and logs, and from the visible
 * texts of the window.
 */
package com.almefen.spliter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.almefen.spliter.ai.ui.MainActivity;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing.BillingFlow;
import app.billing.MusicRepository;
import app.binding.MainMenuBinding;
import app.mixer.SettingDialogFragment;
import callback.ListScreenCallback;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Billing (unpaid stand-in, purchases, product details, purchase flow) and the in-app review. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String WEEK = "com.almefen.spliter.ai.week";
    private static final String MONTH = "com.almefen.spliter.ai.month";
    private static final String QUARTER = "com.almefen.spliter.ai.3month";
    /**
     * Compared with equals against the latest toast, so any change to the shown text breaks
     * startUnpaidShowsUnavailableOnce.
     */
    private static final String UNAVAILABLE = "谷歌服务不可用";

    @ClassRule
    public static final LocalService service = new LocalService();

    /** The list screen asks the stem service for its limits: the local stand-in answers. */


    @After
    public void unpaid() {
        // Runs after each test with both arguments null, so lists one test passed in are not seen
        // by the next.
        a_2.setTestPlay(null, null);
    }

    /**
     * Builds one product-details JSON object of type subs.
     * productDetailsShowOnSubscriptionScreenAndGuideTip expects this exact string back in the
     * preferences, so the field order matters for that comparison.
     */
    private static String details(String sku, String price, String title) {
        return "{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price + "\",\"title\":\"" + title + "\"}";
    }

    /** Starts the host as a returning user (list screen) and lets billing set-up run. */
    private static MainActivity start() {
        // commit() finishes the write before the activity is built, so MainActivity reads
        // first=false while it sets up.
        prefs().edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work falling due within one second, so callbacks posted during billing
        // set-up have run before any assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static BillingFlow billing() {
        return KoinJavaComponent.<BillingFlow>get(BillingFlow.class);
    }

    private static SharedPreferences prefs() {
        return KoinJavaComponent.<MusicRepository>get(MusicRepository.class).sharedPreferences;
    }

    /**
     * Collects, depth first, the text of every TextView that is shown. isShown() also checks
     * ancestors, so a TextView in a hidden branch adds nothing; it falls through both branches
     * because a TextView is not a ViewGroup.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Navigates the host's NavController, lets the new screen settle for a second, then reads the
     * whole window. Any other view still shown adds its texts as well.
     */
    private static List<String> show(MainActivity activity, int destination) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void startUnpaidShowsUnavailableOnce() {
        // With nothing passed to setTestPlay, exactly one toast appears, it carries the
        // unavailable text, and nothing is unlocked.
        start();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertFalse(billing().purchasing);
    }

    @Test
    public void purchaseReportedByTestUnlocks() {
        // purchaseState 0 on one of the app's own ids is enough to set purchasing and to keep the
        // unavailable toast from showing.
        a_2.setTestPlay(Arrays.asList("{\"productId\":\"" + WEEK + "\",\"purchaseState\":0}"), null);
        start();
        assertTrue(billing().purchasing);
        assertFalse(ShadowToast.showedToast(UNAVAILABLE));
    }

    /** Only PURCHASED states of the app's own products unlock; the productIds form counts too. */
    @Test
    public void onlyPurchasedOwnProductsUnlock() {
        // Neither entry unlocks: MONTH carries state 4, and the state-0 entry is not one of the
        // app's ids.
        a_2.setTestPlay(Arrays.asList("{\"productId\":\"" + MONTH + "\",\"purchaseState\":4}",
                "{\"productId\":\"other.product\",\"purchaseState\":0}"), null);
        start();
        assertFalse(billing().purchasing);
        // The productIds array form has no purchaseState field, yet it unlocks because it lists
        // QUARTER. start() runs again so that a fresh activity reads the new lists.
        a_2.setTestPlay(Arrays.asList("{\"productIds\":[\"other.product\",\"" + QUARTER + "\"]}"), null);
        start();
        assertTrue(billing().purchasing);
    }

    @Test
    public void productDetailsShowOnSubscriptionScreenAndGuideTip() {
        a_2.setTestPlay(null, Arrays.asList(details(MONTH, "$9.99", "Monthly"),
                details(WEEK, "$2.99", "Weekly"), details(QUARTER, "$19.99", "Quarterly")));
        MainActivity activity = start();
        List<String> sub = show(activity, R.id.navigation_sub);
        assertTrue(sub.toString(), sub.containsAll(Arrays.asList("$9.99", "Monthly", "$2.99", "Weekly", "$19.99", "Quarterly")));
        List<String> guide = show(activity, R.id.navigation_guide_second);
        // The guide's tip is sub_tip formatted with WEEK's price, $2.99, not with the first
        // entry's $9.99.
        assertTrue(guide.toString(), guide.contains(String.format(activity.getString(R.string.sub_tip), "$2.99")));
        // The cached details are the raw JSON, stored under "data" + productId.
        assertEquals(details(WEEK, "$2.99", "Weekly"), prefs().getString("data" + WEEK, ""));
    }

    /** Without cached details nothing happens; with them the unready client refuses and logs it. */
    @Test
    public void startPurchaseLaunchesNothingWhileUnpaid() {
        MainActivity activity = start();
        // Drains every start request made so far, so the later null checks see only what
        // startPurchase launches.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the list screen's own requests (permissions) are not the purchase's
        }
        ShadowLog.clear();
        // No details are cached yet, so this call starts nothing and logs nothing.
        billing().startPurchase(1);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").isEmpty());

        // Once WEEK's details are cached, startPurchase(1) gets as far as the client. The client
        // logs one BillingClient entry, launches nothing, and purchasing stays false.
        prefs().edit()
                .putString("data" + WEEK, details(WEEK, "$2.99", "Weekly")).commit();
        billing().startPurchase(1);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").size());
        assertFalse(billing().purchasing);
    }

    /** Without Play both review requests (after the guide, and the settings' rate) fail and are logged. */
    @Test
    public void reviewWithoutPlayIsLogged() {
        MainActivity activity = start();
        ShadowLog.clear();
        // The first review request, the one made after the guide.
        new ListScreenCallback(activity).invoke();
        SettingDialogFragment settings = new SettingDialogFragment();
        settings.show(activity.getSupportFragmentManager(), "settings");
        ShadowLooper.idleMainLooper();
        ((MainMenuBinding) settings.binding).rateLayout.performClick();
        // Idling after the rate-row click lets the second failure be logged.
        ShadowLooper.idleMainLooper();
        // Counts only the TAG entries that name ReviewException, so other TAG logs from the
        // screens don't change the expected two.
        assertEquals(2, ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.contains("ReviewException")).count());
    }
}
