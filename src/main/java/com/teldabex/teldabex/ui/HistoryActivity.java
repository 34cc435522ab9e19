/*
 * Shows the user's connection history as an endless list, fetching 30 items per page from the
 * history endpoint and appending them to the adapter. The loading flag and hasMore guard
 * loadNextPage, so only one request is pending at a time and requests stop once a short page
 * arrives. The first page loads in onCreate and later pages load when the list can no longer
 * scroll down. page advances only after a successful response, so errors and the retry action
 * fetch the same page again.
 */
package com.teldabex.teldabex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.HistoryItem;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;

import adapters.HistoryAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;

import utils.Messages;

public class HistoryActivity extends AppCompatActivity {

    private HistoryAdapter adapter;
    private RecyclerView historyList;
    /**
     * True while a page request is pending; it blocks further requests until a response or an
     * error clears it.
     */
    private boolean loading;
    /**
     * Next page to request, counting from 1.
     */
    private int page = 1;
    /**
     * Becomes false for good once a page returns fewer than 30 items. For example, 65 items load
     * as 30, 30, then 5 and stop; with exactly 60, the third request returns 0 and stops.
     */
    private boolean hasMore = true;
    private FrameLayout progressLayout;
    private View rootView;
    private EmptyView emptyView;

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows either the list or the empty view based on the adapter's count. It is called only
     * after a successful page, so a failed first load leaves the layout's initial visibility.
     */
    private void updateEmptyState() {
        historyList.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE: View.GONE);
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void loadNextPage() {
        if (loading || !hasMore) return;

        ApiRequest request = new ApiRequest.RequestBuilder(this, ApiConstants.historyUrl)
                .addParam("page", String.valueOf(page))
                .addParam("pageSize", String.valueOf(30))
                .onSuccess(buildSuccessListener())
                .onError(buildErrorListener())
                .build();
        RequestClient.getInstance(this).add(request);

        setLoading(true);
    }

    private void showLoadError() {
        Messages.showActionMessage(rootView, "Could not load history", "Retry", this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        loadNextPage();
    }

    /**
     * A response with success false is handled like a network error: retry is offered and the page
     * does not advance.
     */
    private void onHistoryLoaded(JSONObject response) {
        if (response.optBoolean("success")) {
            JSONArray data = response.optJSONArray("data");
            if (data.length() < 30) hasMore = false; // cues to know total data has been reached
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.optJSONObject(i);
                HistoryItem historyItem = new HistoryItem(jsonObject);
                adapter.add(historyItem);
            }

            updateEmptyState();
            adapter.notifyDataSetChanged();
            page += 1;
        } else {
            showLoadError();
        }

        setLoading(false);
    }

    private void onHistoryError(VolleyError error) {
        showLoadError();
        setLoading(false);
    }

    private Response.ErrorListener buildErrorListener()
    {
        return this::onHistoryError;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        setLoadingOnUi(loading);
    }

    private void setLoadingOnUi(boolean loading) {
        // Posted to the main thread so the overlay can be toggled from whichever thread calls
        // setLoading.
        runOnUiThread(() -> setProgressVisible(loading));
    }

    private Response.Listener<JSONObject> buildSuccessListener()
    {
        return this::onHistoryLoaded;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        rootView = findViewById(android.R.id.content);

        ArrayList<HistoryItem> items = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Connection History");
        }

        emptyView = findViewById(R.id.empty_view);
        progressLayout = findViewById(R.id.progressLayout);
        historyList = findViewById(R.id.historyRecyclerView);
        historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling settles with the list at its bottom; the guards in
                // loadNextPage absorb repeated triggers.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });

        DividerItemDecoration divider = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        divider.setDrawable(ResourcesCompat.getDrawable(getResources(), R.color.lightGrey, null));
        historyList.addItemDecoration(divider);

        historyList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new HistoryAdapter(this, items);

        historyList.setAdapter(adapter);

        loadNextPage();
    }
}
