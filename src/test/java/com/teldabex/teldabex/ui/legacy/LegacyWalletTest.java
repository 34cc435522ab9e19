package com.teldabex.teldabex.ui.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.AirdropRewardActivity;
import com.teldabex.teldabex.ui.WithdrawalsActivity;

import app.dialog.InfoDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class LegacyWalletTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void device() {
        Users.deviceLike();
    }

    @Test
    public void withdrawalsListLoadsTheFirstPage() throws Exception {
        JSONObject user = Users.register("Wanda Withdrawals");
        Users.signIn(user);
        WithdrawalsActivity screen = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();

        View progress = screen.findViewById(R.id.progressLayout);
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Views.idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.withdrawals_list).getVisibility());
    }

    @Test
    public void airdropRewardsShowTheTotalListAndNewRewardPopup() throws Exception {
        JSONObject user = Users.register("Ada Airdrop");
        Users.signIn(user);
        AirdropRewardActivity screen = Robolectric.buildActivity(AirdropRewardActivity.class).setup().get();

        View progress = screen.findViewById(R.id.progressLayout);
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Views.idle();
        }
        assertEquals("10.0", ((TextView) screen.findViewById(R.id.total_text)).getText().toString());
        Views.row(screen.findViewById(R.id.airdrop_recyclerView), "signing up");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You have received 10.0 WNT for signing up",
                ((TextView) popup.findViewById(R.id.description)).getText().toString());
        popup.findViewById(R.id.close_button).performClick();

        screen.findViewById(R.id.withdraw_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
    }
}
