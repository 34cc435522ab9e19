/*
 * Picks a preferred currency from the profile tab's Preferred currency row. The choice must land
 * in the local preferences and in the server's default currency, fetched through the app's
 * Retrofit client, and a main screen must be started. A fresh currency screen is then recreated to
 * check that the list still holds all three entries after state restore.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.DefaultCurrencyApi;
import app.network.RetrofitClient;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.PreferredCurrencyActivity;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testing.ProfileTab;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class PreferredCurrencyActivityTest {

    @Test
    public void pickedCurrencyBecomesTheServersDefaultAndMainOpens() throws Exception {
        Users.signIn("currency@example.com", "Test User", "1357");
        MainActivity main = ProfileTab.open();
        ActivityController<PreferredCurrencyActivity> screen = Robolectric.buildActivity(PreferredCurrencyActivity.class,
                ProfileTab.open(main, main.getString(R.string.preferred_currency))).setup();
        PreferredCurrencyActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView currencies = Views.list(activity.getWindow().getDecorView());
        // Exactly three currencies are listed. Row 0 is NGN, which the assertions below depend on.
        assertEquals(3, currencies.getAdapter().getItemCount());
        Views.touch(currencies.getChildAt(0)); // NGN

        Intent next = Views.started(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NGN", AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPreferredCurrency());
        // Reads the default back from the server with a synchronous execute, so the choice is
        // shown to be saved remotely and not only in AppPreferences.
        assertEquals("NGN", RetrofitClient.getInstance().createService(DefaultCurrencyApi.class)
                .getDefaultCurrency().execute().body().getData());

        // a recreated screen (its search text restored and filtered) still lists the currencies
        ActivityController<PreferredCurrencyActivity> again = Robolectric.buildActivity(PreferredCurrencyActivity.class)
                .setup().recreate();
        PreferredCurrencyActivity recreated = again.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, Views.list(recreated.getWindow().getDecorView()).getAdapter().getItemCount());
        // Both controllers are destroyed so neither screen outlives the test.
        screen.destroy();
        again.destroy();
    }
}
