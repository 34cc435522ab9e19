/*
 * Checks that the dashboard's pull-to-refresh fetches the user's summary from the test backend and
 * overwrites the sold and bought figures cached in AppPreferences. The test signs in, lets
 * MainActivity load the dashboard, and plants non-zero figures in the cached user. It then fires
 * the refresh listener directly and waits until both the cache and the bound views show the
 * server's values.
 */
package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.HomeDashboardBinding;
import app.ui.dashboard.DashboardFragment;
import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class DashboardRefreshTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pullToRefreshReplacesTheCachedFiguresWithTheServersSummaryAndShowsBanners() throws Exception {
        MainActivityTest.signIn("eve@example.com");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(40);
        HomeDashboardBinding home = binding(main);
        assertTrue(home.promotionsList.getAdapter().getItemCount() > 0);

        User stale = prefs.getUser();
        // Plants 3 MiB (3,145,728) sold and 5 MiB (5,242,880) bought, so the zeros asserted later
        // show that the server's reply replaced them.
        stale.setSold(3L * 1024 * 1024);
        stale.setBought(5L * 1024 * 1024);
        prefs.saveUser(stale);
        // Fires the listener that the fragment registered on the SwipeRefreshLayout, read from the
        // layout's private field, instead of simulating a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.refreshLayout)).onRefresh();
        // Polls for up to 100 idle steps until the cached sold figure drops to zero, then idles a
        // few more so the views bind the refreshed values.
        for (int i = 0; i < 100 && prefs.getUser().getSold() != 0; i++) Views.idle(1);
        Views.idle(5);
        assertEquals(0, prefs.getUser().getSold());
        assertEquals(0, prefs.getUser().getBought());
        assertEquals("0 B", home.levelText.getText().toString());
        assertEquals("0 B", home.nameText.getText().toString());
        assertEquals("Hello Ada Lovelace", home.currencyText.getText().toString());
    }

    /**
     * Reads the private binding field of the attached DashboardFragment; when no such fragment is
     * attached it throws an AssertionError, so the test fails with a message rather than a null
     * pointer.
     */
    private static HomeDashboardBinding binding(MainActivity main) throws Exception {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) {
                Field binding = DashboardFragment.class.getDeclaredField("binding");
                binding.setAccessible(true);
                return (HomeDashboardBinding) binding.get(f);
            }
        }
        throw new AssertionError("no dashboard");
    }
}
