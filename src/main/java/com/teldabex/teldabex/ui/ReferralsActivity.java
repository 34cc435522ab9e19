/*
 * Shows the user's referral code and the list of their referrals, loading more as the list is
 * scrolled to its end. ReferralViewModel owns the loading, error, load-error and referral
 * LiveData. The activity only asks it to refreshReferrals on creation, on reaching the list's
 * bottom and on retry, then reacts to whatever it posts. The referral code can be copied to the
 * clipboard, confirmed by a snackbar.
 */
package com.teldabex.teldabex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ReferralAdapter;
import app.base.BaseActivity;
import app.events.ConsumableValue;
import app.util.ViewUtil;
import app.viewmodel2.ReferralViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Referral;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class ReferralsActivity extends BaseActivity {
    TextView referralCodeView;
    EmptyView emptyView;
    RecyclerView referralsList;
    ConstraintLayout progressLayout;
    ReferralAdapter adapter;
    View rootView;

    private ReferralViewModel viewModel;

    private void observeViewModel() {
        // All four observers are tied to this activity's lifecycle.
        viewModel.getLoading().observe(this, this::setProgressVisible);

        viewModel.getError().observe(this, this::showToastMessage);
        viewModel.getLoadError().observe(this, this::onLoadErrorChanged);
        viewModel.getReferrals().observe(this, this::updateReferrals);
    }

    /**
     * A null list is ignored; otherwise setReferrals replaces the adapter's contents instead of
     * appending to them.
     */
    private void updateReferrals(List<Referral> referrals) {
        if (referrals != null) {
            adapter.setReferrals(referrals);
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        boolean isEmpty = adapter.getItemCount() <= 0;
        referralsList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Errors arrive wrapped in ConsumableValue; when take() yields null, no toast is shown.
     */
    private void showToastMessage(ConsumableValue<String> errorEvent) {
        String message = errorEvent.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }

    public void copyRefCode(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Copies the code from the view model rather than from the TextView, under the
            // ref-code label.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.teldabex_ref_code), viewModel.getReferralCode()));
            showSnackbar(getString(R.string.copied_referral_code));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referrals);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(getString(R.string.referrals));
        }
        viewModel = new ViewModelProvider(this).get(ReferralViewModel.class);
        emptyView = findViewById(R.id.empty_view);
        progressLayout = findViewById(R.id.progressLayout);
        referralCodeView = findViewById(R.id.referral_code);
        referralsList = findViewById(R.id.referral_view);
        rootView = findViewById(android.R.id.content);
        // The code is set on the view only here during creation; nothing in this activity sets it
        // again.
        referralCodeView.setText(viewModel.getReferralCode());
        ArrayList<Referral> result = new ArrayList<>();
        adapter = new ReferralAdapter(this, result);
        referralsList.setAdapter(adapter);
        // Reaching the bottom, where canScrollVertically(1) is false, requests more; any guard
        // against repeated requests lives in refreshReferrals, not here.
        referralsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1)) {
                    loadReferrals();
                }
            }
        });
        observeViewModel();
        loadReferrals();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only true shows the retry snackbar; false does nothing.
     */
    private void onLoadErrorChanged(Boolean hasLoadError) {
        if (hasLoadError) {
            showLoadError();
        }
    }

    /**
     * The View parameter lets the method act as the snackbar action's click listener by method
     * reference.
     */
    private void onRetryClicked(View view) {
        loadReferrals();
    }

    /**
     * Single path used for the first load, the scroll trigger and retry.
     */
    private void loadReferrals() {
        viewModel.refreshReferrals();
    }

    private void showLoadError() {
        ViewUtil.showSnackbarWithAction(
                rootView,
                getString(R.string.could_not_load_referrals),
                getString(R.string.retry),
                this::onRetryClicked);
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showSnackbar(String message) {
        ViewUtil.showSnackbar(rootView, message);
    }
}
