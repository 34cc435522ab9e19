/*
 * Lets the user pick a preferred currency from a searchable list. The options come from
 * CurrencySelectionViewModel through data binding, and the search field filters the adapter after
 * every edit. A tap passes the adapter's current filtered list and the chosen currency to the view
 * model to save. The view model's primary LiveData drives the progress overlay, and secondary
 * moves to MainActivity once it is true.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.PreferredCurrencyAdapter;
import app.base.BaseActivity;
import app.databinding.PreferredCurrencyBinding;
import app.viewmodel2.CurrencySelectionViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;
import com.teldabex.teldabex.ui.home.MainActivity;

import java.util.ArrayList;

public class PreferredCurrencyActivity extends BaseActivity implements PreferredCurrencyAdapter.CurrencySelectionListener {
    /**
     * Generated binding for this screen's layout; it holds the recycler view and the search field
     * that the listeners use.
     */
    private PreferredCurrencyBinding binding;
    private CurrencySelectionViewModel viewModel;

    /**
     * Ignores false; on true it replaces the whole task with MainActivity, so pressing back there
     * does not return here.
     */
    private void navigateToMain(Boolean navigate) {
        if (navigate) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onCurrencySelected(PreferredCurrency currency) {
        // Passes the adapter's filtered view rather than every option; the cast relies on the
        // binding having installed a PreferredCurrencyAdapter.
        ArrayList<PreferredCurrency> filteredCurrencies = ((PreferredCurrencyAdapter) binding.recyclerView.getAdapter()).getFilteredCurrencies();
        viewModel.savePreferredCurrency(filteredCurrencies, currency);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreferredCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CurrencySelectionViewModel.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            actionBar.setTitle(getString(R.string.currency));
        }
        // The options go through data binding. The adapter that filterCurrencies and
        // onCurrencySelected cast to comes from this binding; bound at once, as the restored
        // search text of a recreated screen is filtered before the next frame.
        binding.setCurrencies(viewModel.getCurrencyOptions());
        binding.executePendingBindings();

        // Filtering runs once each edit is complete; the other two callbacks are required by
        // TextWatcher and left empty.
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCurrencies(s.toString());
            }
        });
        // primary carries the loading state and secondary the signal to leave for MainActivity.
        viewModel.primary.observe(this, this::setProgressVisible);
        viewModel.secondary.observe(this, this::navigateToMain);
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
     * Looks the overlay up by id on every call instead of going through the binding.
     */
    private void setProgressVisible(boolean visible) {
        findViewById(R.id.progressLayout).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the whole current search text, not just the changed part, and leaves matching to
     * the adapter.
     */
    private void filterCurrencies(String query) {
        ((PreferredCurrencyAdapter) binding.recyclerView.getAdapter()).filter(query);
    }

}
