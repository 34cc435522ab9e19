/*
 * Shows a pending peer-to-peer funding order through a data-bound PendingOrderViewModel and reacts
 * to its LiveData. onCreate binds the view model, reads the intent extra and registers observers.
 * A timed-out signal opens a payment-confirmation dialog, and an order-completed signal opens a
 * cancel dialog. Confirming payment calls markProviderFunded and, on success, stops the view
 * model's timer and opens P2PSuccessActivity. Confirming cancellation calls cancelOrder and, on
 * success, stops the timer and closes this screen. Copy and message events become clipboard copies
 * and toasts.
 */
package com.teldabex.teldabex.ui.p2p;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder;

import app.base.BaseActivity;

import app.databinding.ActivityBaseBinding;

import app.dialog.ConfirmCloseOrderDialog;
import app.dialog.ConfirmP2pPaymentDialog;

import app.events.ConsumableValue;

import app.model.OrderStatus;

import app.p2p.order.PendingOrderViewModel;

import app.util.ClipboardUtil;
import app.util.ViewUtil;

public class P2PBankAccountActivity extends BaseActivity {

    private String bankLogoUrl;
    private ActivityBaseBinding binding;

    private PendingOrderViewModel viewModel;

    private ConfirmCloseOrderDialog cancelOrderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_bank_account);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_p2p_bank_account);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(R.string.add_funds);
        }
        viewModel = new ViewModelProvider(this).get(PendingOrderViewModel.class);

        // With a lifecycle owner set, LiveData used in the layout refreshes the views while this
        // activity is active.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        loadIntentExtras();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadIntentExtras(){

        Intent intent = getIntent();
        // The key is read exactly as spelled, so the sender must use the same string.
        bankLogoUrl = intent.getStringExtra("bangLogoSvgUrl");
    }

    private void showCancelDialog() {
        cancelOrderDialog = new ConfirmCloseOrderDialog(this);
        cancelOrderDialog.show();

        cancelOrderDialog.setConfirmClickListener(this::onCancelConfirmClicked);
        cancelOrderDialog.setCancelClickListener(this::dismissCancelDialog);
    }

    private void onCancelConfirmClicked(View v) {
        cancelOrderDialog.setProcessing(true);

        // cancelOrder returns a LiveData observed with this activity's lifecycle; a null or
        // unsuccessful result closes the dialog without a message and leaves the screen open.
        viewModel.cancelOrder().observe(this, cr -> {

            if (cr == null || !cr.getSuccess()) {
                cancelOrderDialog.dismiss();
                cancelOrderDialog.setProcessing(false);
                return;
            }

            // The view model's timer is stopped only on success, so a failed cancel leaves it
            // running.
            viewModel.stopTimer();

            cancelOrderDialog.setProcessing(false);
            cancelOrderDialog.dismiss();

            ViewUtil.showShortToast(this, "Order cancelled successfully");
            finish();
        });
    }

    private void dismissCancelDialog(View v) {
        cancelOrderDialog.dismiss();
    }

    private void observeViewModel() {
        // The pairing matters: the timed-out signal opens the payment-confirm dialog, and the
        // order-completed signal opens the cancel dialog.
        viewModel.getTimedOut().observe(this, this::onShowConfirmChanged);
        viewModel.getOrderCompleted().observe(this, this::onShowCancelChanged);
        viewModel.getPendingOrder().observe(this, this::onPendingOrderChanged);
        viewModel.getCopyEvent().observe(this, this::copyToClipboard);
        viewModel.getMessageEvent().observe(this, this::showMessage);
    }

    private void copyToClipboard(ConsumableValue<String> stringConsumableValue) {
        // Only a non-null value from take() is copied and confirmed with a toast.
        String value = stringConsumableValue.take();
        if(value != null) {
            ClipboardUtil.copyToClipboard(this, value);
            ViewUtil.showShortToast(this, "Copied");
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen.
        finish();
    }

    private void onShowConfirmChanged(Boolean b) {
        // Only true shows the dialog; false leaves any open dialog as it is.
        if (b) {
            showConfirmDialog();
        }
    }

    private void onShowCancelChanged(Boolean b) {
        if (b) {
            showCancelDialog();
        }
    }

    private void onPendingOrderChanged(P2PPendingOrder pendingOrder) {
        // An order whose status equals the name of OrderStatus.Available closes this screen; any
        // other order, and also null, is passed to loadOrder.
        if (pendingOrder != null && pendingOrder.getOrderStatus().equals(OrderStatus.Available.name())) {
            finish();
        } else {
            viewModel.loadOrder(pendingOrder);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showConfirmDialog() {
        ConfirmP2pPaymentDialog dialog = new ConfirmP2pPaymentDialog(this);
        dialog.show();

        dialog.setConfirmClickListener(v -> this.onConfirmClicked(dialog, v));
        dialog.setCancelClickListener((v) -> dismissConfirmDialog(dialog, v));
    }

    private void onConfirmClicked(final ConfirmP2pPaymentDialog dialog, View v) {
        dialog.setProcessing(true);

        // A null or failed result closes the dialog with a generic toast. Success stops the timer
        // before opening the success screen, and this activity is not finished here.
        viewModel.markProviderFunded().observe(this, cr -> {

            if (cr == null || !cr.getSuccess()) {
                dialog.setProcessing(false);
                dialog.dismiss();
                ViewUtil.showShortToast(this, "Something went wrong");
                return;
            }

            viewModel.stopTimer();

            dialog.setProcessing(false);
            dialog.dismiss();

            openSuccessScreen();
        });
    }

    private void openSuccessScreen() {
        Intent intent = new Intent(this, P2PSuccessActivity.class);
        // CLEAR_TOP closes activities above an existing P2PSuccessActivity in the task rather than
        // stacking a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void dismissConfirmDialog(final ConfirmP2pPaymentDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The View parameter lets this overload serve as a click handler.
     */
    public void finish(View view) {
        finish();
    }

    private void showMessage(ConsumableValue<String> message) {
        String safeMessage = message.take();
        if(safeMessage != null) {
            ViewUtil.showShortToast(this, safeMessage);
        }
    }
}
