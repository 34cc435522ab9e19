/*
 * Shows one device's sessions as a paged list that loads more as the user scrolls. onCreate reads
 * the device id from the "DEVICE_ID" extra, sets up the list and requests the first page. After
 * that, loadSessions asks DeviceApi for 30 more sessions each time scrolling stops at the bottom.
 * The page, loading and hasMore fields carry state between requests: a success appends rows,
 * records whether more pages exist and advances page, while a failure leaves page unchanged so the
 * snackbar's retry asks for the same page again.
 */
package com.teldabex.teldabex.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LiveSessionAdapter;
import app.base.BaseActivity;
import app.network.DeviceApi;
import app.util.ViewUtil;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.DeviceSession;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;
import java.util.Objects;

public class LiveSessionsActivity extends BaseActivity {
    private String deviceId;
    private RecyclerView sessionsList;
    private LiveSessionAdapter adapter;
    private EmptyView emptyView;
    private ConstraintLayout progressLayout;
    private View rootView;

    /**
     * 1-based number of the next page to request.
     */
    private int page = 1;
    /**
     * True while a request is pending, so scroll events during it do not start a duplicate
     * request.
     */
    private boolean loading;
    /**
     * Cleared once the server reports no further pages; after that loadSessions returns at once.
     */
    private boolean hasMore = true;

    /**
     * Shared entry point for onCreate, the scroll listener and the retry action; the two flags
     * make repeated calls harmless.
     */
    private void loadSessions() {
        if (loading || !hasMore) return;
        // Each request asks for a page of 30 sessions for this device.
        DeviceApi.getInstance(this).fetchDeviceSessions(deviceId, page, 30, true, new DeviceApi.DeviceSessionsCallback() {
            @Override
            public void onSuccess(ArrayList<DeviceSession> sessions, boolean hasMorePages) {
                hasMore = hasMorePages;
                adapter.addSessions(sessions);
                updateEmptyState();
                setLoading(false);
                // Advanced only on success, so a failed page is retried rather than skipped; e.g.
                // once pages 1 and 2 have loaded, page is 3.
                page++;
            }

            @Override
            public void onError(String message) {
                // page and hasMore are not touched here, so the retry action re-requests the page
                // that failed.
                showLoadError();
                setLoading(false);
                ViewUtil.showToast(getApplicationContext(), message, false);
            }
        });
        // The flag is raised once the request has been issued; the progress overlay is switched
        // through runOnUiThread in setLoading's helper.
        setLoading(true);
    }

    private void updateEmptyState() {
        // Exactly one of the list and the EmptyView is visible, depending on whether the adapter
        // holds any rows.
        boolean isEmpty = adapter.getItemCount() <= 0;
        sessionsList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the guard flag and the progress overlay in step.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        setProgressVisibleOnUiThread(loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_sessions);
        rootView = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
            getSupportActionBar().setTitle(R.string.live_session);
        }
        deviceId = getIntent().getStringExtra("DEVICE_ID");
        emptyView = findViewById(R.id.empty_view);
        progressLayout = findViewById(R.id.progressLayout);
        sessionsList = findViewById(R.id.sessions_list);
        sessionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, which is
                // also the case when the content is shorter than the screen.
                if (!recyclerView.canScrollVertically(1)) {
                    loadSessions();
                }
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull turns a missing divider drawable into an immediate failure here rather
        // than a blank divider later.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.color.lightGrey)));
        sessionsList.addItemDecoration(dividerItemDecoration);
        sessionsList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; each page is appended through addSessions.
        adapter = new LiveSessionAdapter(this, new ArrayList<>());
        sessionsList.setAdapter(adapter);
        // The adapter must exist before this first request, because the success callback writes
        // into it.
        loadSessions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showLoadError() {
        ViewUtil.showSnackbarWithAction(
                rootView,
                getString(R.string.could_not_load_sessions_text),
                getString(R.string.retry),
                v -> loadSessions());
    }

    /**
     * runOnUiThread runs the change at once on the main thread and posts it there from any other
     * thread.
     */
    private void setProgressVisibleOnUiThread(boolean visible) {
        runOnUiThread(() -> setProgressVisible(visible));
    }

    /**
     * Back simply closes the screen, the same as the toolbar's up arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
