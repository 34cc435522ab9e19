/*
 * Checks how MainActivity reacts to its launch intent and to the server. It covers which pager tab
 * opens and how back steps through the tabs, the message dialog built from title and message
 * extras, and the upgrade prompt shown when the test backend reports a newer Android version.
 * signIn is shared with the other home tests, and texts flattens a view tree so that dialogs can
 * be found by their wording.
 */
package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.AppPreferences;

import com.teldabex.app.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Registers and signs in a user, and stores it as the app does after sign-in. */
    public static void signIn(String email) throws Exception {
        // Callers must have started TestBackend first, as each test class does in its @BeforeClass
        // method.
        Users.signIn(email, "Ada Lovelace", "1357");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).markNotFirstLaunch();
    }

    @Before
    public void user() throws Exception {
        signIn("ada@example.com");
    }

    @Test
    public void opensOnTheAskedTabAndBackStepsLeft() throws Exception {
        // Tab positions are zero-based, so 2 selects the last of the three pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("move_to_tab_position", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Views.idle(20);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // Back on any tab other than the first moves one tab left instead of leaving: 2 goes to 1,
        // then 1 goes to 0.
        main.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void titleAndMessageExtrasShowTheMessageDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("title", "Payment received").putExtra("message", "Your wallet was funded")
                .putExtra("CURRENT_PAGE", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Views.idle(20);
        // The CURRENT_PAGE extra picks the tab the activity opens on.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        Dialog shown = null;
        // Scans all dialogs shown so far and keeps one that is still showing and holds the
        // message, so closed or unrelated dialogs do not match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("Your wallet was funded")) shown = d;
        }
        assertNotNull("no dialog shows the message", shown);
        assertTrue(texts(shown.getWindow().getDecorView()).contains("Payment received"));
    }

    @Test
    public void aNewerVersionAtTheServerShowsTheUpgradePrompt() throws Exception {
        // Overrides the version the test backend reports; the finally block clears it so later
        // tests in the same JVM see no override.
        System.setProperty("backend.android.version", "86");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The one-element array lets the polling lambda hand the found dialog out, since
            // lambdas can capture only effectively final locals.
            Dialog[] prompt = new Dialog[1];
            Views.await("no upgrade prompt", () -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("A new version of the app is available")) prompt[0] = d;
                }
                return prompt[0] != null;
            });
            Views.tap(prompt[0].findViewById(R.id.continue_btn));
            assertEquals("https://play.google.com/store/apps/details?id=com.teldabex.app",
                    shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            System.clearProperty("backend.android.version");
        }
    }

    /**
     * Collects text depth-first. Each TextView, including buttons and edit fields, contributes its
     * text and a newline; a ViewGroup contributes its children's texts in order; any other view
     * contributes nothing. For example, a dialog with a title view and a message view yields the
     * title and then the message, each followed by a newline.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
