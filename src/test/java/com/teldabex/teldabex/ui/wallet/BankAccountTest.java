/*
 * Tests the bank-account screen against the test backend. Verifying a Zenith Bank account number
 * should bring up a confirmation with the account name and save the account. Saving with no bank
 * picked, or verifying a number the backend refuses, should leave the user's saved accounts empty.
 * Each test registers and signs in its own user and builds BankAccountActivity through
 * Robolectric. It drives the screen through views found by id or by visible text. It then checks
 * the result on screen (dialogs, toasts, finishing, result code) and on the server, through a GET
 * of bank-account/user/{id} with the user's jwt.
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.BankAccountActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    /**
     * Runs once before all tests in the class, so the backend is up before any test registers its
     * user.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Picks Zenith Bank, enters the account number and taps "Verify account"; returns the bank list's dialog. */
    private static Dialog verifyZenithAccount(BankAccountActivity screen, String accountNumber) throws Exception {
        // The bank-list dialog that Views.pick returns is kept so that callers can tell it apart
        // from the dialog that verification opens later.
        Dialog banks = Views.pick(screen.findViewById(R.id.bank_selector), "Zenith Bank");
        ((EditText) screen.findViewById(R.id.account_no)).setText(accountNumber);
        // The button is found by its visible text across the whole window, not by id.
        ArrayList<View> verify = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(verify, "Verify account", View.FIND_VIEWS_WITH_TEXT);
        // get(0) takes the first view showing "Verify account" and fails if there is none.
        verify.get(0).performClick();
        return banks;
    }

    @Test
    public void verifiesTheAccountNameAndSavesTheAccount() throws Exception {
        // The confirmation is expected to show this name upper-cased, "BEA BANKS", followed by the
        // account number in brackets.
        JSONObject user = Users.register("Bea Banks");
        Users.signIn(user);
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        Dialog banks = verifyZenithAccount(screen, "0123456789");

        // confirm starts as the bank list. The loop idles for up to 100 rounds until a different
        // dialog is both the latest and showing; that dialog is the confirmation.
        Dialog confirm = banks;
        for (int i = 0; i < 100 && (confirm == banks || !confirm.isShowing()); i++) {
            Views.idle();
            confirm = ShadowDialog.getLatestDialog();
        }
        String message = ((TextView) confirm.findViewById(R.id.message_text)).getText().toString();
        assertTrue(message, message.contains("BEA BANKS (0123456789)"));
        // After continue_btn, the loop waits up to 100 rounds for the screen to finish, and the
        // screen must then report RESULT_OK.
        confirm.findViewById(R.id.continue_btn).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Views.idle();
        }
        // The latest toast is used as the failure message, so an error the screen showed appears
        // in the assertion output.
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The server's data.banks array for this fresh user is read, and its first entry must
        // match the bank and number entered.
        JSONObject saved = Users.call("GET", "bank-account/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("banks").getJSONObject(0);
        assertEquals("Zenith Bank", saved.getString("bankName"));
        assertEquals("0123456789", saved.getString("accountNumber"));
    }

    @Test
    public void savingATypedNameWithNoBankPickedAsksForABankAndSavesNothing() throws Exception {
        JSONObject user = Users.register("Bo Nobank");
        Users.signIn(user);
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.account_no)).setText("0123456789");
        ((EditText) screen.findViewById(R.id.account_name)).setText("Bo Nobank");
        // "Save account" is found by its visible text, like the verify button in the helper.
        ArrayList<View> save = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(save, "Save account", View.FIND_VIEWS_WITH_TEXT);
        Views.tap(save.get(0));
        // The latest dialog is taken to be the save confirmation, and its continue_btn is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_btn).performClick();
        Views.idle();
        // With no bank picked the screen must refuse with this toast, stay open, and leave the
        // server's list at length 0.
        assertEquals("Please select a bank.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, Users.call("GET", "bank-account/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("banks").length());
    }

    @Test
    public void accountNumberTheBankRefusesIsShownAndNotSaved() throws Exception {
        JSONObject user = Users.register("Ben Banks");
        Users.signIn(user);
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        // "012345678" has nine digits, one fewer than the ten-digit number the first test saves;
        // the backend refuses it.
        Dialog banks = verifyZenithAccount(screen, "012345678");
        // Views.await is given the condition that the latest toast reads "Bank account is
        // invalid".
        Views.await(() -> "Bank account is invalid".equals(ShadowToast.getTextOfLatestToast()));
        // Holds if no dialog opened after the bank list, or if any newer dialog is already closed,
        // so no confirmation is left on screen.
        assertTrue(ShadowDialog.getLatestDialog() == banks || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(0, Users.call("GET", "bank-account/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("banks").length());
    }
}
