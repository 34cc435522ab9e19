/*
 * Shows the user's bonuses in a pull-to-refresh list and lets them claim a listed bonus or redeem
 * a typed promo code. onCreate wires the views and adapter, gets the shared BonusPresenter, then
 * calls loadBonuses. Each presenter request shows the progress overlay, and both its success and
 * error callbacks hide it again. The adapter alone holds the list contents, and updateEmptyState
 * switches between the empty view and the list by its item count, so it is rerun after any change
 * that can add or remove rows. A claim updates an existing row, while an applied code appends a
 * new one.
 */
package com.teldabex.teldabex.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Bonus;
import com.teldabex.teldabex.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

import adapters.BonusAdapter;

import services.BonusPresenter;

import utils.Messages;

public class BonusActivity extends AppCompatActivity implements BonusAdapter.Listener {

    private BonusAdapter bonusAdapter;
    private BonusPresenter bonusPresenter;
    private EmptyView emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView bonusList;
    private FrameLayout progressLayout;
    private EditText promoCodeInput;

    /**
     * True while a promo-code request is in flight. applyCode returns early while it is set, and
     * both callbacks clear it, so repeated taps send only one request.
     */
    private boolean codeApplying;

    private void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        progressLayout.setVisibility(visibility);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = findViewById(android.R.id.content);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the whole list with the presenter's result. The swipe spinner is stopped at once,
     * so only the overlay shows progress during the request.
     */
    private void loadBonuses() {
        setProgressVisible(true);
        refreshLayout.setRefreshing(false);

        bonusPresenter.getBonuses(new BonusPresenter.LoadCallback() {
            @Override
            public void onSuccess(List<Bonus> promos) {
                // Clearing before adding makes a refresh replace the rows rather than append
                // duplicates.
                bonusAdapter.clear();
                bonusAdapter.addAll(promos);

                setProgressVisible(false);

                updateEmptyState();
            }

            @Override
            public void onError(String error) {
                Messages.showToast(BonusActivity.this, error);
                setProgressVisible(false);
                // On failure the previous rows stay, and rechecking keeps the empty view shown if
                // nothing was loaded yet.
                updateEmptyState();
            }
        });
    }

    /**
     * With zero items the empty view shows and the list hides; with one or more it is the reverse.
     */
    private void updateEmptyState() {
        emptyView.setVisibility(bonusAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        bonusList.setVisibility(bonusAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void claimBonus(final Bonus promo) {
        setProgressVisible(true);

        bonusPresenter.claimBonus(promo, new BonusPresenter.ClaimCallback() {
            @Override
            public void onSuccess(Bonus promo) {
                // The bonus returned by the presenter is marked claimed locally before the adapter
                // updates its matching row.
                promo.setClaimed(true);
                bonusAdapter.update(promo);

                setProgressVisible(false);

                Messages.showToast(BonusActivity.this, "Promo claimed successfully");
            }

            @Override
            public void onError(String error) {
                Messages.showToast(BonusActivity.this, error);
                setProgressVisible(false);
            }
        });
    }

    /**
     * Redeems the text in the promo-code field. It takes a View so it can serve as a click
     * handler.
     */
    public void applyCode(View v) {
        if (codeApplying) {
            return;
        }

        String promoCode = promoCodeInput.getText().toString();
        // An empty field is rejected with a toast before the flag or overlay is set, so nothing
        // needs resetting.
        if (TextUtils.isEmpty(promoCode)) {
            Messages.showToast(this, "Please, specify a promo code.");
            return;
        }

        hideKeyboard();
        setProgressVisible(true);
        codeApplying = true;

        bonusPresenter.applyPromoCode(promoCode, new BonusPresenter.ClaimCallback() {
            @Override
            public void onSuccess(Bonus promo) {
                Messages.showToast(BonusActivity.this, "Promo code applied successfully");
                setProgressVisible(false);
                codeApplying = false;
                // A redeemed code yields a new bonus, which is added already claimed. The empty
                // state is then rechecked, because the list may have been empty before.
                promo.setClaimed(true);
                bonusAdapter.add(promo);

                updateEmptyState();
            }

            @Override
            public void onError(String error) {
                Messages.showToast(BonusActivity.this, error);
                setProgressVisible(false);
                codeApplying = false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView = findViewById(R.id.empty_view);
        promoCodeInput = findViewById(R.id.promo_text);
        progressLayout = findViewById(R.id.progressLayout);

        refreshLayout = findViewById(R.id.refresh_view);
        refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.yellow, R.color.lightBlue);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBonuses();
            }
        });

        bonusAdapter = new BonusAdapter(this, new ArrayList<>());
        bonusAdapter.setListener(this);

        bonusList = findViewById(R.id.bonus_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        bonusList.addItemDecoration(dividerItemDecoration);
        bonusList.setLayoutManager(linearLayoutManager);
        bonusList.setAdapter(bonusAdapter);

        // Must be assigned before loadBonuses below, which uses the presenter immediately.
        bonusPresenter = BonusPresenter.getInstance(this);

        // The adapter is still empty here, so the empty view shows until the first load finishes.
        updateEmptyState();
        loadBonuses();
    }
}
