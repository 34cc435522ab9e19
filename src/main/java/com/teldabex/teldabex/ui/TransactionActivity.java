/*
 * Shows the transaction history for the wallet type given in the type extra, fetching 30 records
 * per page as the user scrolls to the bottom. WNT history comes from CryptoAssetApi through
 * Retrofit and is converted into Transaction objects; every other type goes through
 * UserApi.fetchTransactions. page, hasMore and loading form the paging state: loadNextPage is the
 * only entry point, successful callbacks append to the adapter and advance page, and each callback
 * clears loading. Failures offer a retry snackbar, and updateEmptyState swaps the list for the
 * empty view when nothing is loaded.
 */
package com.teldabex.teldabex.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Paginated;
import com.teldabex.teldabex.models.Transaction;
import com.teldabex.teldabex.models.wntmanagement.wnttransactions.Records;
import com.teldabex.teldabex.models.wntmanagement.wnttransactions.WntTransactionsResponse;
import com.teldabex.teldabex.views.EmptyView;

import util.Logger;
import app.util.AppPreferences;
import app.util.ViewUtil;

import app.base.BaseActivity;

import app.adapters.TransactionAdapter2;

import app.model.WalletType;

import app.callback.BankAccountCallback;

import app.network.RetrofitClient;
import app.network.UserApi;

import api.CryptoAssetApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends BaseActivity {

    private RecyclerView transactionList;
    /**
     * One-based number of the next page to request. It advances only after a successful load, so a
     * retry asks for the same page again.
     */
    private int page = 1;
    private WalletType transactionType;
    /**
     * Copied from the server's hasNext; once false, loadNextPage does nothing more for this
     * activity.
     */
    private boolean hasMore = true;
    /**
     * True while a request is in flight, so scroll events cannot start overlapping loads.
     */
    private boolean loading;
    private TransactionAdapter2 adapter;
    private View rootView;
    private EmptyView emptyView;
    private ConstraintLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        // A missing extra leaves this null, which takes the non-WNT branch in loadNextPage.
        transactionType = (WalletType) getIntent().getSerializableExtra("type");
        rootView = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.transaction_history);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }

        emptyView = findViewById(R.id.empty_view);
        progressLayout = findViewById(R.id.progressLayout);

        transactionList = findViewById(R.id.transaction_list);
        transactionList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom; the check runs on each scroll state change.
                if(!recyclerView.canScrollVertically(1)){
                    loadNextPage();
                }
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.color.lightGrey);
        // Fails immediately if the colour resource cannot be turned into a drawable.
        Drawable lineDivider = Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(lineDivider);
        transactionList.addItemDecoration(dividerItemDecoration);

        transactionList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TransactionAdapter2(this, new ArrayList<>(), transactionType);
        adapter.setOnTransactionClickListener(this::onTransactionClicked);
        transactionList.setAdapter(adapter);
        // Loads page 1 straight away; later pages come from the scroll listener or from retry.
        loadNextPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onTransactionClicked(Transaction transaction) {
    }

    private void onRetryClicked(View v) {
        // The failure did not advance page, so this repeats the failed page.
        loadNextPage();
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void loadNextPage(){
        // Ignores calls while a load is running or after the last page.
        if(loading || !hasMore) return;

        Logger.d("Loading transactions: " + page);
        if(transactionType != WalletType.WNT){
            loadTransactions();
        }else {
            loadWntTransactions();
        }



        // Marks the request as in flight so further scroll events are ignored until a callback
        // resets it.
        setLoading(true);
    }
    private void loadTransactions(){

        // Asks for the current page with 30 items per page.
        UserApi.getInstance(this).fetchTransactions(page, 30, transactionType, new BankAccountCallback<Paginated<Transaction>>() {
            @Override
            public void onError(String messsage) {
                showLoadError();
                setLoading(false);
                Logger.d("Loading transaction error: " + messsage);
            }

            @Override
            public void onSuccess(Paginated<Transaction> result) {
                // hasMore is updated and then page is advanced, so after page 2 loads with hasNext
                // true, the next call requests page 3.
                hasMore = result.hasNext();
                adapter.addTransactions(result.getData());
                updateEmptyState();
                setLoading(false);
                page++;
                Logger.d("Loaded transactions: " + result.getData().size());
            }
        });
    }
    private void showLoadError() {
        ViewUtil.showSnackbarWithAction(rootView, getString(R.string.could_not_load_transactions), getString(R.string.retry), this::onRetryClicked);
    }
    private void updateLoadingUi(boolean isLoading) {
        // Posts the visibility change to the main thread, so setLoading works from any callback
        // thread.
        runOnUiThread(() -> setProgressVisible(isLoading));
    }

    private void setLoading(boolean isLoading){
        loading = isLoading;
        updateLoadingUi(isLoading);

    }

    private void loadWntTransactions(){

        CryptoAssetApi cryptoAssetApi = RetrofitClient.getInstance().createService(CryptoAssetApi.class);
        AppPreferences session = AppPreferences.getInstance(this);

        // Requests 30 WNT records of the current page for the signed-in user's id.
        Call<WntTransactionsResponse> call = cryptoAssetApi.getTransactions(page, 30, null, session.getUser().getId(), null, "WNT");

        call.enqueue(new Callback<WntTransactionsResponse>() {
            @Override
            public void onResponse(Call<WntTransactionsResponse> call, Response<WntTransactionsResponse> response) {
                // Loading ends for every response. An unsuccessful response, or a body with
                // success false, shows no error and leaves page unchanged, so scrolling to the
                // bottom again repeats that request.
                setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                    hasMore = response.body().getData().hasNext();
                    List<Transaction> transactions = new ArrayList<>();
                    for(Records records: response.body().getData().getRecords()){
                        // Each record goes through its JSON form into a Transaction, so the shared
                        // adapter receives the same type as in the other branch.
                        transactions.add(Transaction.fromJSON(records.toJson()));
                    }
                    // The adapter is cleared only for the first page, so later pages accumulate
                    // like loadTransactions.
                    if (page == 1) {
                        adapter.clearTransactions();
                    }
                    adapter.addTransactions(transactions);
                    page++;

                    updateEmptyState();

                }
            }

            @Override
            public void onFailure(Call<WntTransactionsResponse> call, Throwable t) {
                setLoading(false);
                // A network failure shows the retry snackbar and refreshes the empty-view state.
                showLoadError();
                updateEmptyState();
                Logger.d("Loading transaction error: " + t.getMessage());
            }
        });
    }

    private void updateEmptyState() {
        // With zero items the list is hidden and the empty view shown; with any items it is the
        // reverse.
        transactionList.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
