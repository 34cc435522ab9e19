/*
 * Checks that the personal transaction history pages through twelve incoming transfers and opens a
 * row's detail. A funder sends the user 1 to 12 USDT before sign-in. The list is measured and laid
 * out by hand on a tall frame, and it is laid out again after each idle round so that the paging
 * adapter loads past its first page. The first row is then clicked, and the detail dialog is found
 * by its fragment tag and must show the 12 USDT transfer.
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.WalletType;

import com.teldabex.teldabex.ui.home.wallet.transactions.TransactionHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pagesThroughTheHistoryAndOpensATransactionsDetail() throws Exception {
        JSONObject user = Users.register("Hilda");
        JSONObject funder = Users.funder();
        // Amounts 1, 2, … 12, so the total of twelve items is more than one page of 10 and forces
        // a second load.
        for (int i = 1; i <= 12; i++) {
            Users.transfer(funder, user, i);
        }
        Users.signIn(user);

        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class)
                        .putExtra("type", WalletType.Personal)).setup().get();
        // The activity's binding and pagingTransactionAdapter are read directly from its fields.
        RecyclerView list = history.binding.resultsList;
        // pages of 10: the second page comes as the list nears the end of the first
        list.measure(0, 0);
        // A frame of 1000 by 20000 pixels lays out the rows down to the end of the first page,
        // which brings the list near its end.
        list.layout(0, 0, 1000, 20000);
        // Each round idles and lays out again so that newly loaded rows are bound too, stopping at
        // 12 items or after 100 rounds.
        for (int i = 0; i < 100 && history.pagingTransactionAdapter.getItemCount() < 12; i++) {
            Views.idle();
            list.layout(0, 0, 1000, 20000);
        }
        assertEquals(12, history.pagingTransactionAdapter.getItemCount());
        // The empty-state text must be absent once items are loaded.
        assertNull(Views.withText(history.getWindow().getDecorView(), "Nothing to show"));
        // dated when they were made: today
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        // The first row must hold a text starting with today's date in dd/MM/yyyy, formatted with
        // the default locale.
        List<String> row = Views.texts(list.getChildAt(0));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith(today)));

        // The first row is the newest transfer, the 12 USDT one.
        Views.click(list.getChildAt(0));
        DialogFragment detail = null;
        for (int i = 0; i < 100 && detail == null; i++) {
            Views.idle();
            // The detail dialog appears under the tag "transactionDetailDialog" and is polled for
            // up to 100 rounds.
            detail = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("transactionDetailDialog");
        }
        assertNotNull(detail);
        assertTrue(Views.texts(detail.getView()).toString(), Views.texts(detail.getView()).contains("12 USDT"));
        // the transfer section: each label over its value
        List<String> shown = Views.texts(detail.getView());
        // The text right after the last "Amount" label must be its value, "12 USDT". If no label
        // exists, lastIndexOf gives -1, so index 0 is compared.
        assertEquals(shown.toString(), "12 USDT", shown.get(shown.lastIndexOf("Amount") + 1));
    }
}
