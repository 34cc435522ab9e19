/*
 * Robolectric tests of the older wallet screens, run against a test backend started once for the
 * class. The screens covered are the withdrawals list, airdrop rewards, transfers between users,
 * funding by bank transfer or crypto, bank withdrawals and the account upgrade. Before each test,
 * the static instance of two classes is cleared by reflection, so each test's activity is bound to
 * a new one. The withdrawal tests share three helpers: withdrawer funds and signs in a user,
 * withdraw drives WithdrawActivity up to the withdraw click, and otpDialog waits for the OTP
 * dialog that follows. Most screens are given time to load through loaded, which waits for the
 * progress overlay to go away.
 */
package com.teldabex.teldabex.ui.legacy;

import android.app.Activity;
import android.Manifest;
import android.graphics.Bitmap;
import android.widget.Spinner;
import com.teldabex.teldabex.ui.UpgradeActivity;
import com.teldabex.teldabex.ui.WithdrawActivity;
import com.teldabex.teldabex.models.Country;
import com.teldabex.teldabex.models.User;
import com.poovam.pinedittextfield.CirclePinField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.AirdropRewardActivity;
import com.teldabex.teldabex.ui.BankTransferActivity;
import com.teldabex.teldabex.ui.CryptoAmountActivity;
import com.teldabex.teldabex.ui.FundAccountActivity;
import com.teldabex.teldabex.ui.WalletAddressActivity;
import com.teldabex.teldabex.ui.TransferActivity;
import com.teldabex.teldabex.ui.WithdrawalsActivity;

import androidx.appcompat.app.AlertDialog;

import app.dialog.InfoDialog;
import app.model.WalletType;
import na.TransferType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import androidx.recyclerview.widget.RecyclerView;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ApiConstants;
import testing.Http;
import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class LegacyWalletTest {

    /**
     * The backend is started once for all tests in this class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void device() throws Exception {
        // Runs before every test, because a static instance left by an earlier test would still
        // hold that test's context.
        freshInstance(repositories.WithdrawalRepository.class);
        freshInstance(ra.AccountService.class);
    }

    @Test
    public void withdrawalsListLoadsTheFirstPage() throws Exception {
        JSONObject user = Users.register("Wanda Withdrawals");
        Users.signIn(user);
        // Built with no intent extras.
        WithdrawalsActivity screen = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();

        // A new user has no withdrawals. So once loading ends there must be no error toast, the
        // empty view must be shown and the list must be hidden.
        View progress = loaded(screen);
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

        loaded(screen);
        // A new user is expected to hold the 10.0 sign-up airdrop, both as the total and as a list
        // row.
        assertEquals("10.0", ((TextView) screen.findViewById(R.id.total_text)).getText().toString());
        Views.row(screen.findViewById(R.id.airdrop_recyclerView), "signing up");
        // The new-reward popup is the most recent dialog. Its description repeats the amount and
        // the reason, and it is closed before the withdraw button is pressed.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("You have received 10.0 WNT for signing up",
                ((TextView) popup.findViewById(R.id.description)).getText().toString());
        popup.findViewById(R.id.close_button).performClick();

        screen.findViewById(R.id.withdraw_button).performClick();
        // Withdrawing airdrop rewards only opens an InfoDialog here.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
    }

    @Test
    public void oldTransferSendsPersonalFundsToAUserByEmail() throws Exception {
        JSONObject recipient = Users.register("Rita Recipient");
        JSONObject sender = Users.register("Sam Sender");
        // The sender applies the recipient's referral code, which gives the sender the funds to
        // send.
        Users.call("POST", "bonuses/promo", sender.getString("jwt"), new JSONObject().put("code", recipient.getString("refCode")));
        // Signs in with the data returned by a real login request, made with the sender's email
        // and Users.PIN, rather than with the registration record.
        Users.signIn(new JSONObject(Http.post(ApiConstants.loginUrl, new JSONObject().put("email", sender.getString("email"))
                .put("password", Users.PIN).toString())).getJSONObject("data"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                .putExtra("type", WalletType.Personal).putExtra("transfer_type", TransferType.USER);
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        loaded(screen);

        ((EditText) screen.findViewById(R.id.amount_input)).setText("0.4");
        ((EditText) screen.findViewById(R.id.email_input)).setText(recipient.getString("email"));
        screen.findViewById(R.id.transfer_btn).performClick();
        Dialog confirm = null;
        // Polls up to 100 idle passes until any dialog exists. That dialog is taken as the
        // confirmation.
        for (int i = 0; i < 100 && (confirm = ShadowDialog.getLatestDialog()) == null; i++) {
            Views.idle();
        }
        // The amount typed as "0.4" must be shown with two decimals, 0.40, together with the
        // recipient's name and email.
        assertTrue(Views.texts(confirm.getWindow().getDecorView()).contains("Send 0.40 to Rita Recipient (" + recipient.getString("email") + ")?"));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Views.idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_field)).setText(Users.PIN);
        Dialog done = ShadowDialog.getLatestDialog();
        // Waits for a dialog that is neither the confirmation nor one with a pin_field, that is,
        // the result dialog shown after the PIN is accepted.
        for (int i = 0; i < 100 && (done == confirm || done.findViewById(R.id.pin_field) != null); i++) {
            Views.idle();
            done = ShadowDialog.getLatestDialog();
        }
        assertTrue(Views.texts(done.getWindow().getDecorView()).contains("You sent 0.40 to Rita Recipient."));
        // The recipient's balance must be exactly the 0.4 sent, which confirms that the backend
        // moved the funds.
        assertEquals(0.4, Users.call("POST", "users/balance", recipient.getString("jwt"), new JSONObject())
                .getJSONObject("data").getDouble("balance"), 1e-9);
        // Dismissing the result dialog is what finishes the transfer screen.
        done.dismiss();
        Views.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fundByBankTransferShowsTheUsersFundingAccount() throws Exception {
        JSONObject user = Users.register("Bea Bank");
        Users.signIn(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankTransferActivity.class)
                .putExtra("type", WalletType.Personal);
        BankTransferActivity screen = Robolectric.buildActivity(BankTransferActivity.class, intent).setup().get();
        loaded(screen);

        // The account name is the user's name in upper case, after a TELDABEX/ prefix.
        assertEquals("TELDABEX/BEA BANK", ((TextView) screen.findViewById(R.id.account_name)).getText().toString());
        assertEquals("Access Bank", ((TextView) screen.findViewById(R.id.bank)).getText().toString());
        String number = ((TextView) screen.findViewById(R.id.account_no)).getText().toString();
        // The account number must be exactly ten digits.
        assertTrue(number.matches("\\d{10}"));
        screen.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown account number on the clipboard as its first item.
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fundByCryptoOpensTheDepositAddressOfTheChosenCoin() throws Exception {
        JSONObject user = Users.register("Cory Crypto");
        Users.signIn(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundAccountActivity.class)
                .putExtra("type", WalletType.Personal);
        FundAccountActivity fund = Robolectric.buildActivity(FundAccountActivity.class, intent).setup().get();
        // Each selector opens a dialog with a dropdown_list. Clicking the row with the matching
        // text picks Crypto, and then Tether (USDT).
        fund.findViewById(R.id.payment_selector).performClick();
        Views.row(ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list), "Crypto").performClick();
        fund.findViewById(R.id.crypto_selector).performClick();
        Views.row(ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list), "Tether (USDT)").performClick();
        fund.findViewById(R.id.fund_button).performClick();
        // Pressing fund with crypto chosen must open the amount screen, which is then built from
        // that same intent.
        Intent amountIntent = shadowOf(fund).getNextStartedActivity();
        assertEquals(CryptoAmountActivity.class.getName(), amountIntent.getComponent().getClassName());

        CryptoAmountActivity amount = Robolectric.buildActivity(CryptoAmountActivity.class, amountIntent).setup().get();
        ((EditText) amount.findViewById(R.id.amount_input)).setText("50");
        amount.findViewById(R.id.continue_button).performClick();
        Intent addressIntent = null;
        // The next screen opens only after an asynchronous step, so the test polls up to 100 times
        // for the started intent.
        for (int i = 0; i < 100 && (addressIntent = shadowOf(amount).getNextStartedActivity()) == null; i++) {
            Views.idle();
        }
        assertEquals(WalletAddressActivity.class.getName(), addressIntent.getComponent().getClassName());
        // The address passed on must equal the deposit destination that the backend reports for
        // Users.USDT.
        String address = Users.call("GET", "payment-instructions/deposit/currency/" + Users.USDT, user.getString("jwt"), null)
                .getJSONObject("data").getString("destination");
        assertEquals(address, addressIntent.getStringExtra("WALLET_ADDRESS"));
        // The amount and the wallet type must pass through unchanged as extras.
        assertEquals(50.0, addressIntent.getDoubleExtra("CRYPTO_AMOUNT", 0), 1e-9);
        assertEquals(WalletType.Personal, addressIntent.getSerializableExtra("WALLET_TYPE"));
    }

    @Test
    public void withdrawToBankAsksForOtpAndPinThenPaysOut() throws Exception {
        // The user holds 1.0 and has a saved Zenith account (see withdrawer).
        JSONObject user = withdrawer("Walter Withdraw");
        String jwt = user.getString("jwt");
        WithdrawActivity screen = withdraw("750");
        Dialog otp = otpDialog();
        ((CirclePinField) otp.findViewById(R.id.pin_field)).setText(TestBackend.lastOtp(user.getString("email")));
        Views.idle();
        ((com.poovam.pinedittextfield.PinField) ShadowDialog.getLatestDialog().findViewById(R.id.pin_field)).setText(Users.PIN);
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Views.idle();
        }
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A withdrawal of 750 NGN takes 0.5 from the 1.0 balance, leaving 0.5.
        assertEquals(0.5, Users.call("GET", "users/summary", jwt, null).getJSONObject("data").getDouble("balance"), 1e-9);
    }

    @Test
    public void upgradeInNigeriaChecksTheBvnAndSubmitsTheDocuments() throws Exception {
        JSONObject user = Users.register("Una Upgrade");
        Users.signIn(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class).setup().get();

        Spinner countries = screen.findViewById(R.id.country_spinner);
        for (int i = 0; i < countries.getCount(); i++) {
            // The loop does not stop at the first match, so if several entries are Nigeria, the
            // last one is selected.
            if (((Country) countries.getItemAtPosition(i)).isNigeria()) countries.setSelection(i);
        }
        Views.idle();
        // Choosing Nigeria must reveal the extra user-info fields, including the BVN input.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_info_layout).getVisibility());
        Views.pick(screen.findViewById(R.id.bank_selector), "Zenith Bank");
        // Runs the same steps for the passport button and then the ID button. Each click opens a
        // source dialog, its first item is picked, and the camera request is answered with a 40×40
        // bitmap in the "data" extra.
        for (int button : new int[]{R.id.passport_btn, R.id.id_btn}) {
            Views.click(screen.findViewById(button));
            androidx.appcompat.app.AlertDialog source = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            source.getListView().performItemClick(null, 0, 0);
            Views.idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        }
        ((EditText) screen.findViewById(R.id.name_input)).setText("Una");
        ((EditText) screen.findViewById(R.id.last_name_input)).setText("Upgrade");
        ((EditText) screen.findViewById(R.id.bvn_input)).setText("22212345678");
        ((EditText) screen.findViewById(R.id.account_no_input)).setText("0123456789");
        screen.findViewById(R.id.submit_btn).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Views.idle();
        }
        // String.valueOf makes the failure message read "null" when no toast was shown.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.isFinishing());
        // Both the backend and the user stored in AppPreferences must now report PENDING
        // verification.
        assertEquals("PENDING", Users.call("GET", "users/summary", user.getString("jwt"), null)
                .getJSONObject("data").getString("verificationStatus"));
        assertEquals(User.VerificationStatus.PENDING,
                app.util.AppPreferences.getInstance(screen).getUser().getVerificationStatus());
    }

    /** The withdraw screen of the Personal wallet: the user's Zenith account picked, the NGN amount asked for. */
    private static WithdrawActivity withdraw(String amount) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("type", WalletType.Personal);
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView currency = screen.findViewById(R.id.currency_text);
        // The screen shows NGN only after the user's data has loaded. The test idles until then,
        // at most 100 passes.
        for (int i = 0; i < 100 && !"NGN".equals(currency.getText().toString()); i++) {
            Views.idle();
        }
        // The bank-account section must be visible before an account can be picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bank_account_layout).getVisibility());
        // The account is picked by its exact label, the bank name followed by the account number
        // in brackets.
        Views.pick(screen.findViewById(R.id.dropdown_selector), "Zenith Bank (0123456789)");
        ((EditText) screen.findViewById(R.id.amount_input)).setText(amount);
        // Returns right after the click. Callers do their own waiting for what follows.
        screen.findViewById(R.id.withdraw_button).performClick();
        return screen;
    }

    /** A user holding 1.0 in the Personal wallet (a referral bonus), with a saved Zenith account, signed in. */
    private static JSONObject withdrawer(String name) throws Exception {
        // A new referrer is registered on each call, so every withdrawer gets a new referral code
        // to redeem.
        JSONObject referrer = Users.register("Rita Referrer");
        JSONObject user = Users.register(name);
        String jwt = user.getString("jwt");
        // Redeeming the code is what puts 1.0 in the user's Personal wallet.
        Users.call("POST", "bonuses/promo", jwt, new JSONObject().put("code", referrer.getString("refCode")));
        Users.saveZenithAccount(user);
        // JSONObject.put returns the same object, so the returned user also carries balance 1.0 in
        // its local data.
        Users.signIn(user.put("balance", 1.0));
        return user;
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefusedBeforeAnyOtp() throws Exception {
        JSONObject user = withdrawer("Otto Over");
        WithdrawActivity screen = withdraw("3000");
        // The account list is the latest dialog at this point. No newer dialog may replace it.
        Dialog accounts = ShadowDialog.getLatestDialog();
        Views.idle(5);
        // At the rate shown in the 750 test (750 → 0.5), 3000 would need 2.0, which is more than
        // the 1.0 held. So the amount is refused with a toast.
        assertEquals("Invalid amount selected", ShadowToast.getTextOfLatestToast());
        // No OTP dialog appears, the screen stays open and the balance stays at 1.0.
        assertTrue(ShadowDialog.getLatestDialog() == accounts && !screen.isFinishing());
        assertEquals(1.0, Users.call("GET", "users/summary", user.getString("jwt"), null).getJSONObject("data").getDouble("balance"), 1e-9);
    }

    @Test
    public void aWrongOtpIsRefusedAndNothingIsPaidOut() throws Exception {
        JSONObject user = withdrawer("Olga Otp");
        WithdrawActivity screen = withdraw("750");
        Dialog otp = otpDialog();
        String right = TestBackend.lastOtp(user.getString("email"));
        ((CirclePinField) otp.findViewById(R.id.pin_field)).setText(right.substring(1) + (right.charAt(0) == '9' ? '0' : '9'));
        Views.idle();
        ((com.poovam.pinedittextfield.PinField) ShadowDialog.getLatestDialog().findViewById(R.id.pin_field)).setText(Users.PIN);
        // Waits until the backend's refusal appears as the latest toast.
        Views.await("refused", () -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
        assertEquals(1.0, Users.call("GET", "users/summary", user.getString("jwt"), null).getJSONObject("data").getDouble("balance"), 1e-9);
    }

    /** The screen's progress overlay, once it is no longer shown (or after about 5 s). */
    private static View loaded(Activity screen) throws Exception {
        View progress = screen.findViewById(R.id.progressLayout);
        // Stops polling after 100 idle passes even if the overlay is still shown. The caller then
        // checks the state as it is.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Views.idle();
        }
        return progress;
    }

    /** The OTP dialog that follows the bank-account list once the withdrawal is asked for. */
    private static Dialog otpDialog() throws Exception {
        // The account list is the dialog showing when the withdrawal is asked for. The OTP dialog
        // is the first newer one that has a pin_field.
        Dialog accounts = ShadowDialog.getLatestDialog();
        Dialog otp = accounts;
        for (int i = 0; i < 100 && (otp == accounts || otp.findViewById(R.id.pin_field) == null); i++) {
            Views.idle();
            otp = ShadowDialog.getLatestDialog();
        }
        return otp;
    }

    /** The class keeps the first context it was given in a static instance: a fresh process has none yet. */
    private static void freshInstance(Class<?> type) throws Exception {
        // The field is static, so it is read and written with a null target, and setting it to
        // null leaves no instance in place.
        java.lang.reflect.Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
