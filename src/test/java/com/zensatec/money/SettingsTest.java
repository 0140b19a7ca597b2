/*
 * Opens a fresh MainActivity on its settings tab before each test, taps one of the tab's buttons
 * and follows the resulting intent. open builds the target screen from that exact intent.
 * firstButton finds a screen's first Button by walking its view tree rather than by id. Page tests
 * read the last URL loaded into a WebView through its shadow.
 */
package com.zensatec.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each button of the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt before every test by openSettingsTab, already on the confi tab.
     */
    private MainActivity main;

    @Before
    public void openSettingsTab() {
        main = Robolectric.setupActivity(MainActivity.class);
        MainActivityTest.click(main, R.id.confi);
    }

    /** Taps a button of the settings tab and starts the activity that it asked for. */
    private <T extends Activity> T open(int button, Class<T> activity) {
        MainActivityTest.click(main, button);
        Intent started = MainActivityTest.assertStarted(main, activity);
        return Robolectric.buildActivity(activity, started).setup().get();
    }

    /**
     * Depth-first, with children in index order. The view itself counts if it is a Button or any
     * subclass, and the result is null when the tree holds none.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * The shadow reports the URL of the latest loadUrl call, or null if nothing was loaded.
     */
    private static String loadedUrl(Activity activity, int webView) {
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void termsLoadTheirPage() {
        // button8 opens condiciones, whose WebView web2 must load the terms page.
        assertEquals("https://legal.example/terms", loadedUrl(open(R.id.button8, condiciones.class), R.id.web2));
    }

    @Test
    public void privacyLoadsItsPage() {
        // button3 opens pribacity, whose WebView web1 must load the privacy page.
        assertEquals("https://legal.example/privacy", loadedUrl(open(R.id.button3, pribacity.class), R.id.web1));
    }

    /**
     * The first Button in worck's window must finish the screen.
     */
    @Test
    public void howItWorksClosesWithItsButton() {
        worck screen = open(R.id.button5, worck.class);
        firstButton(screen.getWindow().getDecorView()).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Saving starts MainActivity and finishes the screen. A second correo built from scratch must
     * show the saved address, so the value outlives the first screen.
     */
    @Test
    public void theEmailIsSavedAndShownAgain() {
        correo screen = open(R.id.button10, correo.class);
        ((EditText) screen.findViewById(R.id.editText)).setText("user@mail.example");
        firstButton(screen.getWindow().getDecorView()).performClick();
        MainActivityTest.assertStarted(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
        correo again = Robolectric.setupActivity(correo.class);
        assertEquals("user@mail.example", ((EditText) again.findViewById(R.id.editText)).getText().toString());
    }

    /**
     * Support opens no screen of the app; the tap starts an ACTION_VIEW intent with a mailto URI
     * for a mail app to handle.
     */
    @Test
    public void supportHandsAMailtoToTheMailApp() {
        MainActivityTest.click(main, R.id.button4);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:helpdesk@mail.example", mail.getDataString());
    }
}
