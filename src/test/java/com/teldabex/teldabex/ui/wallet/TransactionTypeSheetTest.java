/*
 * Checks that the currency sheet, shown on the main screen's wallet tab with a TransactionType
 * argument, leads from a currency and a payment method to the right flow screen with that
 * currency's id. methods builds a fresh MainActivity on page 1, shows TransactionTypeSheet as the
 * wallet screen does, waits for its currency list, taps the currency, and waits for the
 * payment-method dialog. pick then taps a method and reads the intent that was started. Each pick
 * builds a new activity, so each intent is read from the activity that started it.
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.walletscreen.TransactionType;
import com.teldabex.teldabex.ui.CryptoWithdrawActivity;
import com.teldabex.teldabex.ui.WalletAddressActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.transfer.TransferActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Users;
import testing.Views;
import wallet.transaction.TransactionTypeSheet;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class TransactionTypeSheetTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The main screen on its wallet tab, where the sheet shows. */
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        // Runs before each test, so every test uses a newly registered, signed-in user.
        Users.signIn(Users.register("Sheet"));
    }

    /** Shows the sheet as the wallet screen does, picks the currency and the payment method; returns the started screen. */
    private Intent pick(TransactionType type, String currency, String method) throws Exception {
        Dialog methods = methods(type, currency);
        Views.click(Views.row(methods.findViewById(R.id.dropdown_list), method));
        Views.idle();
        // Returns the next activity that this main screen started, or null if the method row
        // started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Shows the sheet as the wallet screen does and picks the currency; returns the list of payment methods. */
    private Dialog methods(TransactionType type, String currency) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("CURRENT_PAGE", 1)).setup().get();
        Bundle args = new Bundle();
        // The sheet reads its job from the serializable "transaction_type" argument; it is shown
        // under the tag "selectCurrencyDialog".
        args.putSerializable("transaction_type", type);
        TransactionTypeSheet sheet = new TransactionTypeSheet();
        sheet.setArguments(args);
        sheet.show(main.getSupportFragmentManager(), "selectCurrencyDialog");
        RecyclerView currencies = null;
        // Idles for up to 100 rounds. The sheet's view is null until it is created, so the loop
        // waits for the view and for the currency adapter to have rows.
        for (int i = 0; i < 100; i++) {
            Views.idle();
            currencies = sheet.getView() == null ? null : sheet.getView().findViewById(R.id.currencyTypeRecyclerView);
            if (currencies != null && currencies.getAdapter().getItemCount() > 0) break;
        }
        // The row showing the wanted currency symbol is clicked.
        Views.click(Views.row(currencies, currency));
        Dialog methods = null;
        // Idles while the latest dialog is still the sheet's own, so the loop ends once a newer
        // dialog (the payment methods) is the latest.
        for (int i = 0; i < 100 && (methods = ShadowDialog.getLatestDialog()) == sheet.getDialog(); i++) {
            Views.idle();
        }
        return methods;
    }

    @Test
    public void currencyAndMethodOpenTheFlowScreen() throws Exception {
        Intent deposit = pick(TransactionType.FUND, "USDT", "Crypto");
        assertEquals(WalletAddressActivity.class.getName(), deposit.getComponent().getClassName());
        // Fund with USDT and Crypto goes to the deposit screen with currencyId 2. The default of 0
        // makes a missing extra fail the check.
        assertEquals(2, deposit.getIntExtra("currencyId", 0));

        Intent withdraw = pick(TransactionType.WITHDRAW, "WNT", "Crypto");
        assertEquals(CryptoWithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // Withdraw with WNT and Crypto goes to the withdrawal screen with currencyId 5.
        assertEquals(5, withdraw.getIntExtra("currencyId", 0));

        // The same WITHDRAW job with the method "Transfer to User" goes to the transfer screen
        // instead.
        Intent transfer = pick(TransactionType.WITHDRAW, "USDT", "Transfer to User");
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(2, transfer.getIntExtra("currencyId", 0));

        // the app's transfer takes no BUSD
        RecyclerView busd = methods(TransactionType.WITHDRAW, "BUSD").findViewById(R.id.dropdown_list);
        // The Crypto row is looked up first, so the list is known to hold methods when the missing
        // "Transfer to User" row is checked.
        Views.row(busd, "Crypto");
        assertFalse(Views.texts(busd).toString(), Views.texts(busd).contains("Transfer to User"));
    }
}
