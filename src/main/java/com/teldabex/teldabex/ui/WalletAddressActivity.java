/*
 * Shows where to deposit a chosen cryptocurrency: the address, its network, a QR code of the
 * address and a list of instructions. ReceiveViewModel is configured from the intent extras and
 * exposes the instruction info, a loading flag and a message stream, which observeViewModel routes
 * to the views. The public methods taking a View act as click handlers for sharing, copying and
 * closing. Pull-to-refresh asks the view model to fetch the instructions again.
 */
package com.teldabex.teldabex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.cryptoFund.PaymentInstructionResponse;

import app.util.ViewUtil;
import app.util.TopSpacingItemDecoration;

import app.viewmodel2.ReceiveViewModel;

import java.util.List;

import app.base.BaseActivity;

import app.adapters.PaymentInstructionAdapter;

import app.model.Currency2;

import app.events.ConsumableValue;

public class WalletAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView addressText, networkText;
    private PaymentInstructionAdapter instructionAdapter;
    private ImageView qrCodeView;
    private ConstraintLayout progressLayout;
    private SwipeRefreshLayout refreshLayout;
    private ReceiveViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(getString(R.string.crypto));
        }

        viewModel = new ViewModelProvider(this).get(ReceiveViewModel.class);
        bindViews();
        // Views and extras are set before observers are added, so showPaymentInstructions finds
        // its views and adapter ready and the view model already knows the currency.
        readIntentExtras();
        setupInstructionList();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an extras bundle the view model is left unconfigured. The int under currencyId
        // defaults to 0 and is passed to setAmount.
        if (intent.getExtras() != null) {
            Currency2 type = (Currency2) intent.getSerializableExtra("selected_currency_type");
            int amount = getIntent().getIntExtra("currencyId", 0);

            viewModel.setType(type);
            viewModel.setAmount(amount);

        }
    }

    private void observeViewModel() {
        viewModel.getPaymentInstruction().observe(this, this::showPaymentInstructions);
        viewModel.getLoading().observe(this, this::setProgressVisible);
        // Messages from getAddress are shown as toasts through showError.
        viewModel.getAddress().observe(this, this::showError);
    }

    private void setupInstructionList() {
        instructionAdapter = new PaymentInstructionAdapter();
        RecyclerView view = findViewById(R.id.payment_instruction_list);
        view.setAdapter(instructionAdapter);
        // Adds the spacing decoration only when none exists, so it is not stacked twice.
        if(view.getItemDecorationCount() == 0) {
            view.addItemDecoration(new TopSpacingItemDecoration(5));
        }
    }

    private void bindViews() {
        addressText = findViewById(R.id.wallet_address);
        networkText = findViewById(R.id.network_chain_text);
        qrCodeView = findViewById(R.id.iv_qr_code);
        progressLayout = findViewById(R.id.progressLayout);
        refreshLayout = findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(this);
    }

    private void showPaymentInstructions(PaymentInstructionResponse.PaymentInstructionInfo info) {

        // info must be non-null. Its destination feeds the address text, which share and copy then
        // read, and the QR code.
        String address = info.getDestination();
        String network = info.getNetwork();
        List<String> instructions = info.getInstructions();

        addressText.setText(address);
        networkText.setText(network);
        showQrCode(address);
        instructionAdapter.submitList(instructions);
    }

    private void showError(ConsumableValue<String> error){
        String message = error.take();
        if(message != null) ViewUtil.showShortToast(this, message);
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void shareAddress(View view) {
        String contentToShare = addressText.getText().toString();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, contentToShare);
        sendIntent.setType("text/plain");

        // A chooser lets the user pick the receiving app; NEW_TASK is added to the chooser intent.
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(shareIntent);
    }

    /**
     * This overload takes a View so that a click handler can close the screen.
     */
    public void finish(View view) {
        finish();
    }

    public void copyWalletAddress(View view) {
        // Copies the text of the clicked view itself, so this handler must be attached to a
        // TextView.
        String text = ((TextView) view).getText().toString();
        copyToClipboard(getString(R.string.wallet_address2), text);
    }
    private void copyToClipboard(String label, String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(label, content);
            clipboard.setPrimaryClip(clip);
            ViewUtil.showShortToast(this, getString(R.string.copied_to_clipboard));
        }
    }

    private void showQrCode(String address) {

        Bitmap bitmap = viewModel.createQrCode(address);
        qrCodeView.setImageBitmap(bitmap);
    }

    @Override
    public void onRefresh() {
        viewModel.refreshPaymentInstruction();
        // The swipe spinner is hidden at once; progress during the reload is left to
        // progressLayout, driven by the loading stream.
        refreshLayout.setRefreshing(false);
    }
}
