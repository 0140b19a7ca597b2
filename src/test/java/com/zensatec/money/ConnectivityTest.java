/*
 * Drives MainActivity's connectivity watch under Robolectric. Each test first sets the NetworkInfo
 * that the shadowed ConnectivityManager reports for each network type, then starts the activity.
 * It then polls for started activities with waitForStart, which mixes real sleeps with idling the
 * main looper, so the watch's background threads can run while their results are delivered on the
 * main thread. The @Before hook swaps AsyncTask's executor before every test.
 */
package com.zensatec.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** MainActivity's connectivity watch and the error_conexion popup. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Before
    public void ownThreadPerRun() {
        // Earlier tests' watches still queue on AsyncTask's serial executor: each run of this
        // test's watch gets a thread of its own, so that it waits its 5 s and no more.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(task).start());
    }

    /**
     * Sets what the application's ConnectivityManager reports for one network type; passing null
     * leaves that type with no NetworkInfo at all.
     */
    private static void setNetworkInfo(int type, NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(type, info);
    }

    /**
     * The NetworkInfo is DISCONNECTED in both its detailed and coarse state, with subtype 0 and
     * available set to true, so the type is present but not connected.
     */
    private static void disconnect(int type) {
        setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Polls seconds × 10 times, one per 100 ms; for example, 8 s gives 80 polls. Each poll sleeps
     * in real time, idles the main looper so results posted by other threads run, and then takes
     * the next started activity. It returns the first intent found, or null if nothing started
     * within the window.
     */
    private static Intent waitForStart(MainActivity main, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /**
     * The first run has both types disconnected. After that popup, mobile is set to null, so the
     * second run expects a missing mobile NetworkInfo to be treated as no network as well.
     */
    @Test
    public void withNoNetworkEachRunOfTheWatchOpensErrorConexion() throws Exception {
        disconnect(ConnectivityManager.TYPE_WIFI);
        disconnect(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int run = 0; run < 2; run++) {
            Intent started = waitForStart(main, 8);
            assertEquals(error_conexion.class.getName(), started.getComponent().getClassName());
            // A device without mobile data has no NetworkInfo for it.
            setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        }
    }

    /**
     * Stopping right after setup must keep the popup from opening for 7 s. After restart and
     * resume, the popup must open within 8 s.
     */
    @Test
    public void theWatchPausesWhileTheAppIsStoppedAndGoesOnAfterwards() throws Exception {
        disconnect(ConnectivityManager.TYPE_WIFI);
        disconnect(ConnectivityManager.TYPE_MOBILE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        assertNull(waitForStart(controller.get(), 7));
        controller.restart().resume();
        Intent started = waitForStart(controller.get(), 8);
        assertEquals(error_conexion.class.getName(), started.getComponent().getClassName());
    }

    /**
     * No NetworkInfo is set here, so the shadow's default applies, and nothing may start for 7 s.
     */
    @Test
    public void withMobileDataTheWatchOpensNothing() throws Exception {
        assertNull(waitForStart(Robolectric.setupActivity(MainActivity.class), 7));
    }

    /**
     * Uses the paused looper's virtual clock instead of real sleeps. Nothing has started at 4.9 s,
     * and the next 0.1 s must start Splash and finish the popup, which pins the delay to 5 s.
     */
    @Test
    public void errorConexionGoesBackToSplashAfterFiveSeconds() {
        error_conexion popup = Robolectric.setupActivity(error_conexion.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(popup).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivityTest.assertStarted(popup, Splash.class);
        assertTrue(popup.isFinishing());
    }
}
