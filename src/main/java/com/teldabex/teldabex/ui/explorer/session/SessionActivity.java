/*
 * Shows one device session record passed in the launching intent. The record goes into a
 * DorneNorViewModel that the layout binds to. The activity watches three of the model's LiveData
 * streams: one copies a value to the clipboard, one shows a toast, and one opens a transaction URL
 * in an outside viewer.
 */
package com.teldabex.teldabex.ui.explorer.session;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;

import app.base.BaseActivity;
import app.databinding.AppBarBinding;
import app.events.ConsumableValue;
import app.util.ClipboardUtil;
import app.util.StringUtil;
import app.util.ViewUtil;

import dornenor.DorneNorViewModel;

public class SessionActivity extends BaseActivity {

    private AppBarBinding binding;
    private DorneNorViewModel viewModel;


    private void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openUrl(url);

    }

    /**
     * Launches an ACTION_VIEW intent for the URL, then clears the URL in the view model. LiveData
     * sends its latest value to each new observer, so a URL left in place would open again when
     * the activity is recreated.
     */
    private void openUrl(String url) {

        var intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        viewModel.clearTransactionUrl();
    }


    /**
     * A null from take() is skipped, so nothing is shown when no message is available.
     */
    private void handleShareEvent(ConsumableValue<String> value) {
        String message = value.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }

    private void handleCopyEvent(ConsumableValue<String> value) {
        String message = value.take();
        if (message != null) {
            ClipboardUtil.copyToClipboard(this, message);
        }
    }

    private void observeViewModel() {


        viewModel.getCopyMacEvent().observe(this, this::handleCopyEvent);
        viewModel.getToastEvent().observe(this, this::handleShareEvent);
        // These observers are tied to this activity's lifecycle, so events arrive only while it is
        // started and stop at destroy.
        viewModel.getTransactionUrl().observe(this, this::handleUrl);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_session);
        // The toolbar title reads this record, so the intent must carry a DorneNorRecordsItem
        // under this key. The title is the transaction ID, shortened by StringUtil.ellipsize with
        // 10 and true.
        var dorneNorRecordsItem = (DorneNorRecordsItem) getIntent().getParcelableExtra("deviceRecordItem");
        var toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(StringUtil.ellipsize(dorneNorRecordsItem.getTransactionId(), 10, true));
        }
        // ViewModelProvider returns the same model instance when the activity is recreated.
        viewModel = new ViewModelProvider(this).get(DorneNorViewModel.class);
        binding.setViewModel(viewModel);
        // The lifecycle owner lets LiveData bound in the layout update the views.
        // executePendingBindings then applies the bindings at once, after the record is set and
        // the observers are attached.
        binding.setLifecycleOwner(this);
        bindItem(dorneNorRecordsItem);
        observeViewModel();
        binding.executePendingBindings();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindItem(DorneNorRecordsItem recordsItem) {

        viewModel.updateTransaction(recordsItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
