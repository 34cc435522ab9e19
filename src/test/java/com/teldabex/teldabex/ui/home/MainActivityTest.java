package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.network.UserApi;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.squareup.picasso.Picasso;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Http;
import testing.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Registers and signs in a user, and stores it as the app does after sign-in. */
    public static void signIn(String email) throws Exception {
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"" + email + "\",\"name\":\"Ada Lovelace\",\"password\":\"1357\"}");
        JSONObject[] user = new JSONObject[1];
        UserApi.getInstance(RuntimeEnvironment.getApplication()).login(email, "1357", "02:00:00:00:00:00",
                new UserApi.UserListener() {
                    @Override
                    public void onUser(JSONObject u) {
                        user[0] = u;
                    }

                    @Override
                    public void onError3(String message) {
                        throw new AssertionError(message);
                    }
                });
        for (int i = 0; i < 100 && user[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveUser(new User(user[0]));
        prefs.markNotFirstLaunch();
        try {
            // On a device Picasso's own provider hands it the context; the manifest does not declare it.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void user() throws Exception {
        signIn("ada@example.com");
    }

    @Test
    public void opensOnTheAskedTabAndBackStepsLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("move_to_tab_position", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(20);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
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
        settle(20);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("Your wallet was funded")) shown = d;
        }
        assertNotNull("no dialog shows the message", shown);
        assertTrue(texts(shown.getWindow().getDecorView()).contains("Payment received"));
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }
}
