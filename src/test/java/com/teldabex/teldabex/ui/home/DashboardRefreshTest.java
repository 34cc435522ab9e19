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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.TestBackend;

/**
 * Retrofit hands replies to the main thread only on Android, which it tells by the VM name. This class
 * gets a sandbox of its own (an instrumentedPackages value no other test uses) so Retrofit picks its
 * platform after the name is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2.")
public class DashboardRefreshTest {
    private static String vmName;

    @BeforeClass
    public static void backend() throws Exception {
        vmName = System.setProperty("java.vm.name", "Dalvik");
        TestBackend.start();
    }

    @AfterClass
    public static void restoreVmName() {
        System.setProperty("java.vm.name", vmName);
    }

    @Test
    public void pullToRefreshReplacesTheCachedFiguresWithTheServersSummaryAndShowsBanners() throws Exception {
        MainActivityTest.signIn("eve@example.com");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.settle(40);
        HomeDashboardBinding home = binding(main);
        assertTrue(home.promotionsList.getAdapter().getItemCount() > 0);

        User stale = prefs.getUser();
        stale.setSold(3L * 1024 * 1024);
        stale.setBought(5L * 1024 * 1024);
        prefs.saveUser(stale);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.refreshLayout)).onRefresh();
        for (int i = 0; i < 100 && prefs.getUser().getSold() != 0; i++) MainActivityTest.settle(1);
        MainActivityTest.settle(5);
        assertEquals(0, prefs.getUser().getSold());
        assertEquals(0, prefs.getUser().getBought());
        assertEquals("0 B", home.levelText.getText().toString());
        assertEquals("0 B", home.nameText.getText().toString());
        assertEquals("Hello Ada Lovelace", home.currencyText.getText().toString());
    }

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
