/*
 * Lists the tokens returned by the token repository, with a full-screen progress overlay during
 * each fetch and pull-to-refresh to fetch again. Each successful fetch replaces the adapter
 * contents, while an error shows the message and keeps the current list. After each result, the
 * empty view and the list are toggled so that exactly one of them is visible.
 */
package com.teldabex.teldabex.ui;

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
import com.teldabex.teldabex.models.UsedToken;
import com.teldabex.teldabex.views.EmptyView;

import java.util.List;

import adapters.TokensAdapter;

import network.TokenRepository;

import utils.Messages;

public class TokensActivity extends AppCompatActivity {

    private RecyclerView tokensList;
    private FrameLayout progressLayout;
    private SwipeRefreshLayout refreshLayout;
    private EmptyView emptyView;

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private TokensAdapter tokensAdapter;
    private TokenRepository tokenRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tokens);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Available Tokens");
        }

        emptyView = findViewById(R.id.empty_view);

        progressLayout = findViewById(R.id.progressLayout);
        refreshLayout = findViewById(R.id.refresh_view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.yellow, R.color.lightBlue);
        // Pull-to-refresh reuses loadTokens, which turns the swipe spinner off at once so the
        // progress overlay is the only indicator.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTokens();
            }
        });

        tokensAdapter = new TokensAdapter(this);

        tokensList = findViewById(R.id.tokens_list);
        LinearLayoutManager layoutManager =  new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        tokensList.addItemDecoration(dividerItemDecoration);
        tokensList.setLayoutManager(layoutManager);
        tokensList.setAdapter(tokensAdapter);

        tokenRepository = TokenRepository.getInstance(this);

        // Sets the list or the empty view from the new adapter's count before the first fetch
        // returns.
        updateEmptyState();
        loadTokens();
    }

    /**
     * No in-flight flag is kept, so each refresh starts its own fetch.
     */
    private void loadTokens() {
        setProgressVisible(true);
        refreshLayout.setRefreshing(false);
        tokenRepository.fetchTokens(new TokenRepository.Callback() {
            @Override
            public void onSuccess(List<UsedToken> tokens) {
                // Clearing first makes the list match the latest fetch instead of appending to it.
                tokensAdapter.clear();
                tokensAdapter.addAll(tokens);
                setProgressVisible(false);
                updateEmptyState();
            }

            @Override
            public void onError(String message) {
                // On error the previous tokens stay, and the empty state is recomputed from them.
                Messages.showMessage(TokensActivity.this, message);
                setProgressVisible(false);
                updateEmptyState();
            }
        });
    }

    private void updateEmptyState() {
        emptyView.setVisibility(tokensAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        tokensList.setVisibility(tokensAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
