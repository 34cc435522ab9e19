/*
 * Checks the wallet tab of MainActivity in night mode: the balances list, the latest transactions,
 * hiding and showing the balances and the total, the action cards, and the link to the full
 * history. The user receives 10, 20, 30 and 40 USDT, so the USDT balance is 100.0. The fragment's
 * lists are reached through list by their position among the siblings of binding.profileImage, so
 * the indexes 6, 8 and 11 tie the test to the layout's child order. texts gathers TextViews
 * depth-first, and usdtRow uses it to find the row listing "USDT".
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.screen.WalletScreenFragment;

import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.home.wallet.transactions.TransactionHistoryActivity;
import com.teldabex.teldabex.ui.staking.StakingHomeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.teldabex.teldabex.models.walletscreen.TransactionType;

import testing.TestBackend;
import testing.Users;
import wallet.transaction.TransactionTypeSheet;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class WalletScreenTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static RecyclerView list(WalletScreenFragment fragment, int index) {
        // Casts the child at the index to RecyclerView. If the layout's order changes, this throws
        // ClassCastException or returns the wrong list.
        return (RecyclerView) ((ViewGroup) fragment.binding.profileImage.getParent()).getChildAt(index);
    }

    @Test
    @Config(qualifiers = "+night")
    public void showsBalancesLatestTransactionsAndOpensTheFlows() throws Exception {
        JSONObject user = Users.register("Wally");
        JSONObject funder = Users.funder();
        // Four transfers of 10, 20, 30 and 40 USDT, a total of 100.
        for (int i = 1; i <= 4; i++) {
            Users.transfer(funder, user, 10 * i);
        }
        Users.signIn(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("CURRENT_PAGE", 1)).setup().get();
        WalletScreenFragment fragment = null;
        RecyclerView balances = null, latest = null;
        // In each round the test looks for the WalletScreenFragment among the fragments (the last
        // match wins), then waits until both lists have items. Only balances is checked for a null
        // adapter.
        for (int i = 0; i < 100; i++) {
            Views.idle();
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof WalletScreenFragment) fragment = (WalletScreenFragment) f;
            }
            if (fragment != null) {
                balances = list(fragment, 8);
                latest = list(fragment, 6);
                if (balances.getAdapter() != null && balances.getAdapter().getItemCount() > 0
                        && latest.getAdapter().getItemCount() > 0) break;
            }
        }
        assertNotNull(fragment);
        // 3 of the 4 transfers, the newest first
        assertEquals(3, latest.getAdapter().getItemCount());
        // in dark mode the credits' green texts read against the page
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        for (TextView t : texts(latest.getChildAt(0))) {
            // Only visible texts are checked, and each must have a contrast of at least 3 against
            // the page.
            if (t.isShown()) assertTrue(t.getText() + "", Views.contrast(t, t.getCurrentTextColor()) >= 3);
        }
        // Three balance rows are expected.
        assertEquals(3, balances.getAdapter().getItemCount());

        // the page scrolls: with three transactions listed, the balances, "View all" and the
        // action cards below them are laid out on the phone screen and reached by touch
        // balances hidden until the eye is tapped
        assertTrue(usdtRow(balances).contains("****"));
        // Touching profileImage should replace the "****" mask with the USDT balance, 100.0.
        Views.touch(fragment.binding.profileImage);
        Views.idle();
        assertTrue(usdtRow(balances).contains("100.0"));
        // the total: hidden, then shown
        assertEquals("****", fragment.binding.earningsText.getText().toString());
        // Touching notificationIcon should reveal the total, which is also 100.0.
        Views.touch(fragment.binding.notificationIcon);
        Views.idle();
        assertEquals("100.0", fragment.binding.earningsText.getText().toString());

        // the action cards: fund, withdraw and swap open the currency sheet for their job, stake
        // the staking home
        RecyclerView cards = list(fragment, 11);
        // The first three cards, in order, open the sheet tagged "selectCurrencyDialog" with FUND,
        // WITHDRAW and SWAP. Each sheet is dismissed and idled away so the next lookup finds the
        // new sheet.
        TransactionType[] jobs = {TransactionType.FUND, TransactionType.WITHDRAW, TransactionType.SWAP};
        for (int i = 0; i < jobs.length; i++) {
            Views.touch(cards.getChildAt(i));
            Views.idle();
            TransactionTypeSheet sheet = (TransactionTypeSheet) main.getSupportFragmentManager().findFragmentByTag("selectCurrencyDialog");
            assertNotNull(jobs[i].name(), sheet);
            assertEquals(jobs[i], sheet.requireArguments().getSerializable("transaction_type"));
            sheet.dismiss();
            Views.idle();
        }
        // The fourth card, at index 3, should start StakingHomeActivity instead of showing a
        // sheet.
        Views.touch(cards.getChildAt(3));
        Views.idle();
        assertEquals(StakingHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Touching transactionsTitle should start the full TransactionHistoryActivity.
        Views.touch(fragment.binding.transactionsTitle);
        Views.idle();
        assertEquals(TransactionHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts of the USDT row. */
    private static java.util.List<String> usdtRow(RecyclerView balances) {
        // a frame lays the rows out on the screen
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        // Only the rows currently laid out are searched. If none of them lists "USDT", an
        // AssertionError is thrown.
        for (int i = 0; i < balances.getChildCount(); i++) {
            View row = balances.getChildAt(i);
            // rows are bound with the CurrencyBalance; find the one showing USDT
            java.util.List<String> l = new java.util.ArrayList<>();
            for (TextView t : texts(row)) l.add(t.getText().toString());
            if (l.contains("USDT")) return l;
        }
        throw new AssertionError("no USDT row");
    }

    // Recursive and depth-first: a TextView is added before its own children are searched, and
    // views of other kinds add nothing themselves.
    private static java.util.List<TextView> texts(View v) {
        java.util.List<TextView> l = new java.util.ArrayList<>();
        if (v instanceof TextView) l.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }
}
