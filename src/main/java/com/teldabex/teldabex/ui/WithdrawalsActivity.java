/*
 * Shows a paged list of the user's fiat withdrawals, loading 30 per page as the list is scrolled
 * to its end and starting over on pull-to-refresh. loadWithdrawals is the only path to the
 * repository, and its hasMore and isLoading guard keeps to one page request at a time. refresh
 * resets the paging state and increments requestGeneration, so replies to requests made before the
 * refresh are ignored. Each accepted reply hides the overlay and switches between the list and the
 * empty view.
 */
package com.teldabex.teldabex.ui;

import adapters.WithdrawalsAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.FiatWithdrawal;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

import repositories.WithdrawalRepository;

import utils.Messages;

public class WithdrawalsActivity extends AppCompatActivity {

    private WithdrawalsAdapter withdrawalsAdapter;
    private RecyclerView withdrawalsList;
    private FrameLayout progressLayout;

    private EmptyView emptyView;
    private SwipeRefreshLayout refreshLayout;

    private WithdrawalRepository withdrawalRepository;

    /**
     * Next page to request; it starts at 1 and advances only after a page has been added.
     */
    private int page = 1;
    /**
     * Becomes false once the server reports no next page, which stops further loads until refresh.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Incremented by refresh; each request captures it and drops its reply if it has changed. For
     * example, with a page 2 request in flight, a refresh moves this from 0 to 1 and requests page
     * 1; the late page 2 reply carries 0 and is ignored, so it cannot append stale rows or advance
     * page.
     */
    private int requestGeneration = 0;

    private void updateEmptyState() {
        emptyView.setVisibility(withdrawalsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        withdrawalsList.setVisibility(withdrawalsAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void loadWithdrawals() {
        if (hasMore && !isLoading) {
            isLoading = true;
            final int generation = requestGeneration;
            setLoading(true);
            // The swipe spinner is stopped at once because the progress overlay shows loading
            // instead.
            refreshLayout.setRefreshing(false);

            withdrawalRepository.getWithdrawals(page, 30, new WithdrawalRepository.WithdrawalsCallback() {
                @Override
                public void onSuccess(List<FiatWithdrawal> withdrawals, boolean hasNext) {
                    if (generation != requestGeneration) {
                        return;
                    }
                    isLoading = false;
                    withdrawalsAdapter.addItems(withdrawals);
                    hasMore = hasNext;
                    page++;

                    setLoading(false);
                    updateEmptyState();
                }

                @Override
                public void onError(String error) {
                    // On error page is not advanced, so the next scroll to the end retries the
                    // same page.
                    if (generation != requestGeneration) {
                        return;
                    }
                    isLoading = false;
                    Messages.showToast(WithdrawalsActivity.this, error);
                    setLoading(false);
                    updateEmptyState();
                }
            });
        }
    }

    /**
     * isLoading is cleared even if a request is in flight, so the fresh page 1 request can start
     * right away; the generation bump makes the old reply harmless.
     */
    private void refresh() {
        page = 1;
        hasMore = true;
        requestGeneration++;
        isLoading = false;
        withdrawalsAdapter.clear();
        loadWithdrawals();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Withdrawals");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView = (EmptyView) findViewById(R.id.empty_view);
        progressLayout = (FrameLayout) findViewById(R.id.progressLayout);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,
                    R.color.yellow, R.color.lightBlue);
        refreshLayout.setOnRefreshListener(this::refresh);

        withdrawalsAdapter = new WithdrawalsAdapter(this, new ArrayList<>());
        withdrawalsList = (RecyclerView) findViewById(R.id.withdrawals_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        withdrawalsList.addItemDecoration(dividerDecoration);

        withdrawalsList.setLayoutManager(layoutManager);
        withdrawalsList.setAdapter(withdrawalsAdapter);

        withdrawalsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the list cannot scroll further down, the next page is requested;
                // loadWithdrawals ignores the call if a load is running or no pages are left.
                if (!recyclerView.canScrollVertically(RecyclerView.VERTICAL)) {
                    loadWithdrawals();
                }
            }
        });

        withdrawalRepository = WithdrawalRepository.getInstance(this);

        // The adapter starts empty, so the empty view shows until the first page arrives.
        updateEmptyState();
        loadWithdrawals();
    }
}
