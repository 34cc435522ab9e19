/*
 * Drives the hotspot hub mint flow end to end against the test backend: choosing a hub in the
 * shop, setting the quantity, picking or entering a shipping address, checking a referral code,
 * paying with the PIN and reading the purchase history. Robolectric only records started
 * activities, so each step reads the intent the current screen started and builds the next screen
 * from it. A finished screen's result is handed back with receiveResult. The Users helpers create
 * users, add addresses, make purchases and read balances directly at the backend, so each test can
 * set up state and then check the server's side after the UI acts.
 */
package com.teldabex.teldabex.ui.home.dashboard.mintDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HubForSaleAdapter;
import app.adapters.PurchaseHistoryAdapter;
import app.adapters.ShippingInfoAdapter;
import app.databinding.HotspotHubDetailsBinding;
import app.databinding.PaymentDetailsBinding2;
import app.databinding.ShippingDetailsBinding;

import com.poovam.pinedittextfield.PinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.purchaseHistoryDetails.PurchaseHistoryDetailsActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.HotspotHubDetailsActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.paymentDetails.PaymentDetailsActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.shippingDetails.ShippingDetailsActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;
import testing.Views;

import java.time.Duration;

/**
 * Mint a hub: shop tabs, hub details, shipping address, payment with PIN, purchase history; on a
 * phone-sized screen, touching what a user touches.
 */
@RunWith(RobolectricTestRunner.class)
public class MintHubTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A screen's binding (a lazy Kotlin property). */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Object screen) throws Exception {
        // A Kotlin property declared with by lazy is kept in a field named after the property with
        // a $delegate suffix; getValue builds the binding on first use and returns the same
        // instance afterwards.
        return ((kotlin.Lazy<T>) Views.field(screen, "binding$delegate")).getValue();
    }

    /** The shown list whose adapter is of the class. */
    private static RecyclerView list(Activity screen, Class<?> adapter) {
        // Breadth-first search from the decor view. The first RecyclerView whose adapter is an
        // instance of the class wins, and a list without an adapter never matches. The method
        // returns null when nothing matches, which the await conditions below check for.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** The list's row with a text that holds the given one, as the screen lays it out. */
    private static View shownRow(RecyclerView list, String text) throws Exception {
        View[] row = new View[1];
        await("row " + text, () -> {
            // Each poll advances the main looper by 17 ms, about one frame, so the RecyclerView
            // can lay out and bind its rows before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // Only rows currently laid out as children are searched, so a row scrolled off screen
            // is not found; the first row whose texts contain the given text is kept.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                for (String shown : Views.texts(list.getChildAt(i))) if (shown.contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Touches the hub's row in the shop's first tab; returns the hub details screen it opens. */
    private static Intent touchHub(MintDeviceActivity shop, String hub) throws Exception {
        RecyclerView hubs = list(shop, HubForSaleAdapter.class);
        // The list fills asynchronously; waiting for exactly three items makes sure the row being
        // searched for has loaded.
        await("hubs for sale", () -> hubs.getAdapter() != null && hubs.getAdapter().getItemCount() == 3);
        Views.touch(Views.clickable(shownRow(hubs, hub)));
        // Returns the started intent rather than an opened screen; the caller builds the next
        // activity from it.
        return Views.started(shop);
    }

    @Test
    public void buysAHubWithAShippingAddressAndPinThenSeesItInTheHistory() throws Exception {
        // The balance is read at the backend before the purchase, so the charge can be checked as
        // a difference at the end.
        JSONObject user = Users.wntHolder("Mint Buyer");
        double before = Users.balance(user, Users.WNT);

        // shop tab 0: hubs for sale; a tap opens the hub's details
        MintDeviceActivity shop = Robolectric.buildActivity(MintDeviceActivity.class).setup().get();
        Intent detailsIntent = touchHub(shop, "Hotspot Hub Lite");
        assertEquals(HotspotHubDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        // details: quantity up and down, then pick a shipping address
        ActivityController<HotspotHubDetailsActivity> detailsScreen =
                Robolectric.buildActivity(HotspotHubDetailsActivity.class, detailsIntent).setup();
        HotspotHubDetailsActivity details = detailsScreen.get();
        HotspotHubDetailsBinding d = binding(details);
        Views.touch(d.quantityAdd);
        Views.idle();
        // The quantity starts at 1: one add makes it 2, and one minus brings it back to 1.
        assertEquals("2", d.quantityText.getText().toString());
        Views.touch(d.quantityMinus);
        Views.idle();
        assertEquals("1", d.quantityText.getText().toString());
        Views.touch(d.referralButton);
        Intent shippingIntent = Views.started(details);
        assertEquals(ShippingDetailsActivity.class.getName(), shippingIntent.getComponent().getClassName());

        // shipping: no address yet, so the form; fill it in and save
        ShippingDetailsActivity shipping = Robolectric.buildActivity(ShippingDetailsActivity.class, shippingIntent).setup().get();
        ShippingDetailsBinding s = binding(shipping);
        // The form appears only after the screen finds that this new user has no saved address.
        await("address form", () -> s.formLayout.getVisibility() == View.VISIBLE);
        s.postalInput.setText("12 Marina Road");
        s.cityInput.setText("Lagos State");
        s.lastNameInput.setText("Lagos");
        s.phoneInput.setText("10001");
        s.addressInput.setText("+2348000000001");
        Views.touch(s.countrySelector);
        // The country selector opens a dialog; typing into its search field filters the list so
        // the Nigeria row is laid out and can be touched.
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.search_tv)).setText("Nigeria");
        Views.touch(Views.clickable(shownRow(countries.findViewById(R.id.dropdown_list), "Nigeria")));
        Views.idle();
        assertEquals("Save", s.cancelButton.getText().toString());
        Views.touch(s.cancelButton);
        // Saving finishes the screen with RESULT_OK and an intent carrying the new address, which
        // is then delivered to the details screen as the result of the intent that started the
        // shipping screen.
        await("address saved", shipping::isFinishing);
        Intent picked = shadowOf(shipping).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(shipping).getResultCode());
        shadowOf(details).receiveResult(shippingIntent, Activity.RESULT_OK, picked);
        await("address shown", () -> d.shippingInfoText.getText().toString().contains("12 Marina Road"));

        // proceed without a referral code: the payment screen
        Views.touch(d.proceedButton);
        Intent payIntent = Views.started(details);
        assertEquals(PaymentDetailsActivity.class.getName(), payIntent.getComponent().getClassName());
        PaymentDetailsActivity pay = Robolectric.buildActivity(PaymentDetailsActivity.class, payIntent).setup().get();
        PaymentDetailsBinding2 p = binding(pay);
        // An enabled pay button together with a hidden receiverDetails panel marks the hub as
        // affordable with the user's balance.
        await("affordable", () -> p.backToCardsBtn.isEnabled());
        assertEquals(View.GONE, p.receiverDetails.getVisibility());
        Views.touch(p.backToCardsBtn);
        // Paying opens the PIN dialog fragment tagged authDialog; once the PIN is entered, the
        // test waits for a dialog that names the hub.
        DialogFragment pin = Views.shown(pay, "authDialog");
        ((PinField) pin.requireView().findViewById(R.id.pin_field)).setText(Users.PIN);
        await("mint success", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Hotspot Hub Lite"));
        // One hub costs 1,200 WNT, so the backend balance must fall by that amount, within 0.01.
        assertEquals(before - 1200, Users.balance(user, Users.WNT), 0.01);

        // history tab: the order; a tap opens its details
        MintDeviceActivity shop2 = Robolectric.buildActivity(MintDeviceActivity.class).setup().get();
        Views.touch(((com.google.android.material.tabs.TabLayout) shop2.findViewById(R.id.pager_tab)).getTabAt(1).view);
        await("purchase history", () -> list(shop2, PurchaseHistoryAdapter.class) != null
                && list(shop2, PurchaseHistoryAdapter.class).getAdapter().getItemCount() == 1);
        RecyclerView orders = list(shop2, PurchaseHistoryAdapter.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // The row texts are passed as the failure message, so a mismatch shows what the first row
        // actually held.
        assertTrue(Views.texts(orders).toString(), Views.texts(orders).get(0).startsWith("Hotspot Hub Lite (Ref: "));
        Views.touch(Views.clickable(orders.getChildAt(0)));
        Intent orderIntent = Views.started(shop2);
        assertEquals(PurchaseHistoryDetailsActivity.class.getName(), orderIntent.getComponent().getClassName());
        PurchaseHistoryDetailsActivity order = Robolectric.buildActivity(PurchaseHistoryDetailsActivity.class, orderIntent).setup().get();
        Views.idle();
        String shown = Views.texts(order.getWindow().getDecorView()).toString();
        // The order screen must show the price with its thousands separator and the address saved
        // above.
        assertTrue(shown, shown.contains("1,200 WNT") && shown.contains("12 Marina Road"));
    }

    @Test
    public void picksAndDeletesAddressesAndChecksTheReferralCode() throws Exception {
        // The referrer exists only to provide a valid referral code. The buyer gets two addresses
        // at the backend before signing in, so the app starts with both.
        JSONObject friend = Users.register("Referrer");
        JSONObject user = Users.register("Address Keeper");
        for (String street : new String[]{"1 First Street", "2 Second Street"}) {
            Users.call("POST", "shipping-info", user.getString("jwt"), new JSONObject().put("streetAddress", street)
                    .put("apartmentNo", "").put("country", "Nigeria").put("state", "Lagos State").put("city", "Lagos")
                    .put("zipCode", "10001").put("phoneNumber", "+2348000000001").put("isSavedLocation", false));
        }
        Users.signIn(user);

        MintDeviceActivity shop = Robolectric.buildActivity(MintDeviceActivity.class).setup().get();
        Intent detailsIntent = touchHub(shop, "Hotspot Hub Pro");
        HotspotHubDetailsActivity details = Robolectric.buildActivity(HotspotHubDetailsActivity.class, detailsIntent).setup().get();
        HotspotHubDetailsBinding d = binding(details);
        // The details screen preselects an address when it loads; here it must be the second one
        // added.
        await("preferred address", () -> d.shippingInfoText.getText().toString().contains("2 Second Street"));

        // the address list: delete the second, pick the first
        Views.touch(d.referralButton);
        Intent shippingIntent = Views.started(details);
        ShippingDetailsActivity shipping = Robolectric.buildActivity(ShippingDetailsActivity.class, shippingIntent).setup().get();
        await("two addresses", () -> list(shipping, ShippingInfoAdapter.class) != null
                && list(shipping, ShippingInfoAdapter.class).getAdapter().getItemCount() == 2);
        RecyclerView addresses = list(shipping, ShippingInfoAdapter.class);
        // a row: the delete area, the address, the edit (pick) icon
        ViewGroup second = (ViewGroup) ((ViewGroup) shownRow(addresses, "2 Second Street")).getChildAt(0);
        // Touches the delete area of the second row; the list shrinks to one item once the
        // deletion completes.
        Views.touch(second.getChildAt(0));
        await("one address", () -> addresses.getAdapter().getItemCount() == 1);
        ViewGroup first = (ViewGroup) ((ViewGroup) shownRow(addresses, "1 First Street")).getChildAt(0);
        // Child 2 of the first row is the pick icon; picking finishes the screen with that address
        // as its result.
        Views.touch(first.getChildAt(2));
        await("address picked", shipping::isFinishing);
        shadowOf(details).receiveResult(shippingIntent, Activity.RESULT_OK, shadowOf(shipping).getResultIntent());
        await("address shown", () -> d.shippingInfoText.getText().toString().contains("1 First Street"));

        // referral: an unknown code is refused, a friend's code leads to payment
        d.referralCodeTxt.setText("NOSUCHCODE");
        Views.touch(d.proceedButton);
        // An unknown code must produce the invalid_referral_code toast.
        await("refused", () -> details.getString(R.string.invalid_referral_code).equals(ShadowToast.getTextOfLatestToast()));
        d.referralCodeTxt.setText(friend.getString("refCode"));
        Views.touch(d.proceedButton);
        // peekNextStartedActivity looks without removing the intent, so getNextStartedActivity can
        // take it afterwards.
        await("payment", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), payIntent.getComponent().getClassName());
        // The accepted code travels to the payment screen as the referral_code extra.
        assertEquals(friend.getString("refCode"), payIntent.getStringExtra("referral_code"));
    }

    /** The user's hub orders at the backend. */
    private static int orders(JSONObject user) throws Exception {
        // totalRecords counts every order the user has, not just the ten on the first page.
        return Users.call("GET", "hotspot-hubs/purchase-history?PageNumber=1&PageSize=10", user.getString("jwt"), null)
                .getJSONObject("data").getInt("totalRecords");
    }

    /** The payment screen for one of the hub, shipped to the user's one saved address, as the details screen opens it. */
    private static PaymentDetailsActivity payScreen(JSONObject user, String hub) throws Exception {
        // Needs a signed-in user. The address is added before the shop opens so the details screen
        // can find and preselect it, which the await below waits for.
        Users.call("POST", "shipping-info", user.getString("jwt"), new JSONObject().put("streetAddress", "1 First Street")
                .put("apartmentNo", "").put("country", "Nigeria").put("state", "Lagos State").put("city", "Lagos")
                .put("zipCode", "10001").put("phoneNumber", "+2348000000001").put("isSavedLocation", false));
        MintDeviceActivity shop = Robolectric.buildActivity(MintDeviceActivity.class).setup().get();
        HotspotHubDetailsActivity details = Robolectric.buildActivity(HotspotHubDetailsActivity.class,
                touchHub(shop, hub)).setup().get();
        HotspotHubDetailsBinding d = binding(details);
        await("preferred address", () -> d.shippingInfoText.getText().toString().contains("1 First Street"));
        Views.touch(d.proceedButton);
        PaymentDetailsActivity pay = Robolectric.buildActivity(PaymentDetailsActivity.class,
                Views.started(details)).setup().get();
        // Idles once so the payment screen settles before the caller asserts on it.
        Views.idle();
        return pay;
    }

    @Test
    public void payIsOffAndTheShortfallShownWhenTheHubCostsMoreThanTheWntBalance() throws Exception {
        JSONObject user = Users.register("Short Of Wnt");
        Users.signIn(user);
        // Fetches this new user's balances through the app's own wallet API and stores them in
        // AppPreferences before the payment screen opens.
        app.util.AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveWalletBalance(
                app.network.ApiClients.createService(api.WalletApi.class).getWalletBalance(user.getString("id")).execute()
                        .body().getAllCurrencyBalance());
        PaymentDetailsBinding2 b = binding(payScreen(user, "Hotspot Hub Lite"));
        // With too little WNT, the pay button is off and the shortfall panel is shown.
        assertFalse(b.backToCardsBtn.isEnabled());
        assertEquals(View.VISIBLE, b.receiverDetails.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // After one frame, confirmCashoutBtn must be laid out with a real height, not merely
        // marked visible.
        assertTrue(b.confirmCashoutBtn.isShown() && b.confirmCashoutBtn.getHeight() > 0);
        // Nothing was bought at the backend.
        assertEquals(0, orders(user));
    }

    @Test
    public void theServersRefusalIsShownAndNothingIsBought() throws Exception {
        JSONObject user = Users.wntHolder("Spent Elsewhere");
        // the balance shown (1,980 WNT) is stale: another device bought a hub meanwhile
        String address = Users.call("POST", "shipping-info", user.getString("jwt"), new JSONObject().put("streetAddress", "9 Other Road")
                .put("apartmentNo", "").put("country", "Nigeria").put("state", "Lagos State").put("city", "Lagos")
                .put("zipCode", "10001").put("phoneNumber", "+2348000000001").put("isSavedLocation", false))
                .getJSONObject("data").getJSONObject("shippingInfo").getString("id");
        // Buys a hub straight through the API, so the server's balance drops while the balance the
        // app already knows stays as it was.
        Users.call("POST", "hotspot-hubs/purchase", user.getString("jwt"), new JSONObject().put("deviceOnSaleId", "hub-lite")
                .put("quantity", 1).put("pin", Users.PIN).put("shippingInfoId", address));
        double before = Users.balance(user, Users.WNT);

        PaymentDetailsActivity pay = payScreen(user, "Hotspot Hub Lite");
        Views.touch(((PaymentDetailsBinding2) binding(pay)).backToCardsBtn);
        ((PinField) Views.shown(pay, "authDialog").requireView().findViewById(R.id.pin_field)).setText(Users.PIN);
        await("refused", () -> "Insufficient WNT balance".equals(ShadowToast.getTextOfLatestToast()));
        // The refused payment leaves the balance exactly as it was, and the one order made through
        // the API is still the only one.
        assertEquals(before, Users.balance(user, Users.WNT), 1e-9);
        assertEquals(1, orders(user));
    }
}
