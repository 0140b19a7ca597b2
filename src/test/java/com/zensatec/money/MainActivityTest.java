/*
 * Checks MainActivity through its views. The balance is read as text from monto, and coins are
 * seeded or read back through the app's private monedas.txt. Clicks go through click, which idles
 * the main looper so posted work and fragment changes finish before anything is asserted.
 * UnityAds.show completes a loaded ad at once and reports it ready again, so each tap on txt_set
 * earns a coin at once. Tests that never write monedas.txt expect a balance of "0".
 */
package com.zensatec.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/** The main screen: start, balance, coins, tabs and redemption. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context reaches the same private files as MainActivity, so coins written
     * here are what the activity loads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idling after the click lets fragment transactions and posted work run before callers look at
     * views or started activities.
     */
    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String balance(MainActivity main) {
        return ((TextView) main.findViewById(R.id.monto)).getText().toString();
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, which replaces earlier content; the count is written as
     * plain text.
     */
    private void writeCoins(String coins) throws Exception {
        try (OutputStreamWriter out = new OutputStreamWriter(context.openFileOutput("monedas.txt", 0))) {
            out.write(coins);
        }
    }

    /**
     * Only the first line is read; this is the whole count as stored.
     */
    private String readCoins() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput("monedas.txt")))) {
            return in.readLine();
        }
    }

    /** Asserts that the next activity that from started is the given one, and returns its intent. */
    static Intent assertStarted(Activity from, Class<?> activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // check starts in order.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Builds MainActivity from the very intent Splash started. textView6 and txt_set must exist,
     * meaning the play tab is shown first.
     */
    @Test
    public void splashStartsTheMainScreenWithThePlayTab() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        Intent next = assertStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("0", balance(main));
        assertNotNull(main.findViewById(R.id.textView6));
        assertNotNull(main.findViewById(R.id.txt_set));
    }

    /**
     * Each click replaces the fragment in frameLayour; the order ends on play, the starting tab.
     */
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.pago, R.id.confi, R.id.play};
        Class<?>[] fragments = {pago.class, Settings.class, play.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frameLayour);
            assertEquals(fragments[i], shown.getClass());
        }
    }

    /**
     * Each tap shows an ad that finishes COMPLETED at once, so two taps give "2".
     */
    @Test
    public void eachAdShownEarnsOneCoin() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.txt_set);
        click(main, R.id.txt_set);
        assertEquals("2", balance(main));
    }

    /**
     * The placement was never loaded, so show reports SHOW_ERROR to MainActivity's listener. The
     * test expects an AdsError toast and no coin.
     */
    @Test
    public void anAdErrorShowsAToast() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        UnityAds.show(main, "placementNeverLoaded");
        assertEquals("AdsError", ShadowToast.getTextOfLatestToast());
        assertEquals("0", balance(main));
    }

    /**
     * Reads the private static listener that MainActivity registered and reports SKIPPED to it
     * directly.
     */
    @Test
    public void aSkippedAdEarnsNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        IUnityAdsExtendedListener listener = ReflectionHelpers.getStaticField(UnityAds.class, "listener");
        listener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals("0", balance(main));
    }

    /**
     * Trace: the file holds 41, one ad makes 42, the file is rewritten to 42, and a fresh activity
     * loads 42.
     */
    @Test
    public void theBalanceSurvivesARestart() throws Exception {
        writeCoins("41");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("41", balance(main));
        click(main, R.id.txt_set);
        assertEquals("42", balance(main));
        assertEquals("42", readCoins());
        assertEquals("42", balance(Robolectric.setupActivity(MainActivity.class)));
    }

    /**
     * button2 costs 5000; at 0 coins the insufficient popup opens and the balance stays "0".
     */
    @Test
    public void redeemingWithTooFewCoinsChangesNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.pago);
        click(main, R.id.button2);
        assertStarted(main, pop_insuficiente.class);
        assertEquals("0", balance(main));
    }

    /**
     * Trace: 85000 − 50000 = 35000, − 20000 = 15000, − 10000 = 5000, − 5000 = 0, one button per
     * step, with pop_bien after each step.
     */
    @Test
    public void redeemingDeductsEachAmountDownToZero() throws Exception {
        writeCoins("85000");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.pago);
        int[] buttons = {R.id.button50, R.id.button20, R.id.button10, R.id.button2};
        String[] left = {"35000", "15000", "5000", "0"};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertStarted(main, pop_bien.class);
            assertEquals(left[i], balance(main));
        }
        // One more 5000 at 0 must fail and leave both the screen and the file at 0.
        click(main, R.id.button2);
        assertStarted(main, pop_insuficiente.class);
        assertEquals("0", balance(main));
        assertEquals("0", readCoins());
    }
}
