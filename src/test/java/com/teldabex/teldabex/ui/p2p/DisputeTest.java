/*
 * Walks a buyer from a paid P2P order into a dispute, mixing direct backend calls with Robolectric
 * screens. The order is created and marked paid over HTTP. The order screen's appeal sheet gives
 * the intent that opens the appeal screen, where two comments are posted, the second with an image
 * attached. The test then checks the chat list, the cleared input and the order's dispute status,
 * and reads the stored chat over raw HTTP to see that the second comment carries an attachment.
 */
package com.teldabex.teldabex.ui.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.databinding.FormScreenBaseBinding;
import app.databinding.PaymentDetailsBinding;
import app.util.ApiConstants;
import app.util.AppPreferences;
import app.viewmodel.DashboardViewModel;
import app.viewmodel2.FormViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.SubmitAppealActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class DisputeTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test in the class, so every test uses the same backend.
        TestBackend.start();
    }

    /**
     * Sets the text in the form's input and then touches submit, the two steps a user takes to
     * post a comment.
     */
    private static void send(FormScreenBaseBinding form, String text) throws Exception {
        form.searchField.setText(text);
        Views.touch(form.submitButton);
    }

    @Test
    public void raisesADisputeOnThePaidOrderAndComments() throws Exception {
        JSONObject user = Users.register("Dora");
        Users.signIn(user);
        String id = user.getString("id"), jwt = user.getString("jwt");
        // The OTP is requested first so that TestBackend.lastOtp can read the code sent to the
        // user's email, which the order creation below must carry.
        Users.call("GET", "p2p-orders/otp/currency/" + Users.USDT + "/channel/XendBridge", jwt, null);
        String orderId = Users.call("POST", "p2p-orders/Buy/user/" + id, jwt, new JSONObject()
                .put("outboundCurrencyId", Users.USDT).put("inboundCurrencyId", Users.NGN).put("outboundAmount", 30000)
                .put("phoneNumber", "+2348000000003").put("pin", Users.PIN).put("otp", TestBackend.lastOtp(user.getString("email"))))
                .getJSONObject("data").getJSONObject("orderResponse").getString("orderId");

        // the home screen, where the user comes from, has stored the provider's details
        new DashboardViewModel(RuntimeEnvironment.getApplication());
        // Polls, at most 100 rounds, until the provider details are in the preferences, so they
        // are in place before the order screen is built.
        for (int i = 0; i < 100 && AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getXendBridgeDetails() == null; i++) {
            Views.idle();
        }
        // the order screen the dashboard opens for a paid order; its appeal sheet leads to the appeal screen
        P2PSuccessActivity order = Robolectric.buildActivity(P2PSuccessActivity.class).setup().get();
        PaymentDetailsBinding details = Views.field(order, "binding");
        Views.touch(details.primaryButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Views.touch(sheet.findViewById(R.id.continue_btn));
        Intent appeal = shadowOf(order).getNextStartedActivity();
        assertEquals(SubmitAppealActivity.class.getName(), appeal.getComponent().getClassName());

        // "I have paid"; the provider settles within seconds unless a dispute holds the order
        Users.call("PUT", "p2p-orders/" + orderId + "/confirm-payment/user/" + id, jwt, new JSONObject());
        // Passing the captured intent starts the appeal screen with whatever extras the order
        // screen put on it.
        SubmitAppealActivity screen = Robolectric.buildActivity(SubmitAppealActivity.class, appeal).setup().get();
        FormScreenBaseBinding form = Views.field(screen, "binding");
        FormViewModel appealModel = Views.field(screen, "viewModel");
        // The first comment is sent only after the screen's view model has loaded the pending
        // order.
        for (int i = 0; i < 100 && appealModel.getPendingOrder() == null; i++) {
            Views.idle();
        }
        send(form, "I paid but got nothing");
        // Each wait ends once the chat list reaches the expected count: one row after the first
        // comment, two after the second.
        for (int i = 0; i < 100 && form.recyclerView.getAdapter().getItemCount() < 1; i++) {
            Views.idle();
        }
        // the receipt picked in the image picker goes with the comment; the card passes its click
        // listener to its inner container, which is what a finger taps
        Views.touch(form.contentFrame);
        ShadowDialog.getLatestDialog().findViewById(R.id.addAttachmentCard).findViewById(R.id.constraintLayout).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8 by 8 PNG is encoded in memory and served by the shadow content resolver for the
        // receipt URI, so the screen reads real image bytes when the picker result arrives.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri receipt = Uri.parse("content://com.android.providers.media.documents/document/image%3A1000");
        shadowOf(screen.getContentResolver()).registerInputStream(receipt, new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picker result to the screen as RESULT_OK with the receipt URI as its data,
        // as the image picker would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(receipt));
        Views.idle();
        assertTrue(((String) Views.field(screen, "attachedImage")).length() > 0);
        // The error frame is expected to be visible while an attachment waits to be sent, and gone
        // once it is sent, which is checked at the end.
        assertEquals(View.VISIBLE, form.errorFrame.getVisibility());
        send(form, "Here is my receipt");
        for (int i = 0; i < 100 && form.recyclerView.getAdapter().getItemCount() < 2; i++) {
            Views.idle();
        }
        // The latest toast is the failure message, so a refused send shows what the screen
        // reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, form.recyclerView.getAdapter().getItemCount());
        Views.row(form.recyclerView, "I paid but got nothing");
        Views.row(form.recyclerView, "Here is my receipt");
        // An empty input shows that the screen cleared the text after the second send.
        assertEquals("", form.searchField.getText().toString());
        JSONObject held = Users.call("GET", "p2p-orders/open-order/user/" + id, jwt, null).getJSONObject("data");
        assertEquals("Open", held.getJSONObject("orderResponse").getString("disputeStatus"));
        // Reads the dispute chat straight from the server with the user's bearer token; index 1 of
        // data is the second comment.
        HttpURLConnection chat = (HttpURLConnection) new URL(ApiConstants.serverUrl + "Dispute/ThirdParty/DisputeChatsByRef?disputeReference="
                + held.getJSONObject("orderResponse").getString("disputeReference")).openConnection();
        chat.setRequestProperty("Authorization", "Bearer " + jwt);
        JSONObject comment = new JSONObject(new String(chat.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONArray("data").getJSONObject(1);
        assertEquals("Here is my receipt", comment.getString("message"));
        assertTrue(comment.toString(), comment.getInt("attachmentSize") > 0);
        assertEquals(View.GONE, form.errorFrame.getVisibility());
    }
}
