/*
 * Shows the outcome of a peer-to-peer order from PendingOrderViewModel2 and offers ways to contact
 * support or leave the flow. onCreate binds the view model to the layout, wires the appeal dialog
 * to the primary button and the reset action to the tertiary button, then observes the order and
 * error events. The appeal dialog offers a phone call or a WhatsApp chat using the view model's
 * phone number, or opens SubmitAppealActivity. Both the reset button and Back pass the same four
 * P2P activity classes to App.finishActivities to close the flow.
 */
package com.teldabex.teldabex.ui.p2p;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder;
import com.teldabex.teldabex.ui.SubmitAppealActivity;
import com.teldabex.teldabex.ui.p2p.funding.PeerToPeerActivity;
import com.teldabex.teldabex.ui.p2p.withdrawal.PeerToPeerWithdrawActivity;

import java.util.HashSet;
import java.util.Set;

import app.base.BaseActivity;

import app.databinding.PaymentDetailsBinding;

import app.dialog.SubmitAppealDialog;

import app.events.ConsumableValue;

import app.p2p.order.PendingOrderViewModel2;

import app.util.AppPreferences;
import app.util.ViewUtil;

public class P2PSuccessActivity extends BaseActivity {

    private PaymentDetailsBinding binding;
    private PendingOrderViewModel2 viewModel;
    private AppPreferences helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p2p_success);

        // The binding wraps the layout set here; its confirm (tertiary) and appeal (primary) buttons
        // are read from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_p2p_success);
        viewModel = new ViewModelProvider(this).get(PendingOrderViewModel2.class);
        helper = AppPreferences.getInstance(this);

        binding.setPaymentInfo(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        setupContactDialog();
        setupResetClick();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it closes the whole P2P flow and not just this
            // screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupResetClick() {
        binding.tertiaryButton.setOnClickListener(this::resetNavigationStack);
    }

    private void resetNavigationStack(View v) {

        // Raw Set of activity classes; it must match the set in onBackPressed so that both exits
        // close the same screens.
        Set filter = new HashSet<>();
        filter.add(P2PSuccessActivity.class);
        filter.add(P2PBankAccountActivity.class);
        filter.add(PeerToPeerActivity.class);
        filter.add(PeerToPeerWithdrawActivity.class);
        App app = (App)getApplicationContext();

        app.finishActivities(filter);
    }

    private void observeViewModel() {
        viewModel.getOrder().observe(this, this::onOrderUpdated);
        binding.getPaymentInfo().getErrorEvent().observe(this, this::showMessage);
    }

    private void onOrderUpdated(P2PPendingOrder order) {
        // Null updates are ignored, so the last bound order stays on screen.
        if (order != null) viewModel.bindOrder(order);
    }

    private void setupContactDialog() {
        // One dialog instance is built here and reused on every tap of the primary button.
        SubmitAppealDialog dialog = new SubmitAppealDialog(this);

        binding.primaryButton.setOnClickListener(v -> showDialog(dialog, v));

        dialog.setPhoneDialClickListener(this::onCallClicked);
        dialog.setSocialMediaClickListener(this::onWhatsAppClicked);
        dialog.setContinueClickListener(v -> this.openAppealScreen(dialog, v));
        dialog.setDropDownClickListener(v -> dismissDialog(dialog, v));
    }

    private static void showDialog(SubmitAppealDialog dlg, View v) {
        dlg.show();
    }

    private static void dismissDialog(SubmitAppealDialog dlg, View v) {
        dlg.dismiss();
    }

    private void onCallClicked(View v) {
        // Dialing happens when the phone LiveData delivers a value, at once if it already holds
        // one.
        viewModel.getPhoneNumberDisplay().observe(this, this::dialPhone);
    }

    private void onWhatsAppClicked(View view) {
        viewModel.getPhoneNumberDisplay().observe(this, this::openWhatsApp);
    }

    private void dialPhone(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A plus sign is prepended, so the stored number is expected without it; ACTION_DIAL
            // only opens the dialer and does not place the call.
            intent.setData(Uri.parse("tel:+" + phone));
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            ViewUtil.showShortToast(this, getString(R.string.couldnt_retrieve_phone_number_error_msg));
        }
    }

    private void openWhatsApp(String phone) {
        try {
            String url = "https://api.whatsapp.com/send?phone=" + phone;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limiting the intent to the WhatsApp package makes startActivity throw if WhatsApp is
            // not installed, and the catch turns that into a toast.
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            ViewUtil.showShortToast(this, getString(R.string.something_went_wrong));
        }
    }

    private void openAppealScreen(SubmitAppealDialog dialog, View v) {
        Intent intent = new Intent(this, SubmitAppealActivity.class);
        startActivity(intent);
        // The dialog is dismissed after the appeal screen starts, so it is not left open on
        // return.
        dialog.dismiss();
    }

    public void finish(View view) {
        finish();
    }

    private void showMessage(ConsumableValue<String> message) {
        String newMsg = message.take();
        if (newMsg != null) {
            ViewUtil.showShortToast(this, newMsg);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes only this activity; it passes these flow screens, this one included,
        // to App.finishActivities together.
        Set filter = new HashSet<>();
        filter.add(P2PSuccessActivity.class);
        filter.add(P2PBankAccountActivity.class);
        filter.add(PeerToPeerActivity.class);
        filter.add(PeerToPeerWithdrawActivity.class);
        App app = (App)getApplicationContext();

        app.finishActivities(filter);
    }
}
