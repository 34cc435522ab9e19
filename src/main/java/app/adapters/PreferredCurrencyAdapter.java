/*
 * Lists currencies to choose from, keeping the full list and a filtered copy that the rows show.
 * filter rebuilds the copy from the full list on each call, so clearing the query brings every
 * currency back. Taps are reported by the row's layout through the listener set on its binding,
 * not by this class.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CurrencyItemBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;

import java.util.ArrayList;
import java.util.List;

/**
 * Currencies to choose the preferred one from, narrowed by a search prefix.
 */
public class PreferredCurrencyAdapter extends RecyclerView.Adapter<PreferredCurrencyAdapter.CurrencyViewHolder> {

    public interface CurrencySelectionListener {
        void onCurrencySelected(PreferredCurrency currency);
    }

    private final List<PreferredCurrency> currencies;
    /**
     * Starts as a copy of every currency, and row positions always index this list.
     */
    private final ArrayList<PreferredCurrency> filteredCurrencies;
    private final CurrencySelectionListener listener;

    public PreferredCurrencyAdapter(List<PreferredCurrency> currencies, CurrencySelectionListener listener) {
        // A null list becomes empty, so filter and getItemCount need no null checks. A non-null
        // list is kept as given, not copied.
        this.currencies = currencies == null ? new ArrayList<>() : currencies;
        this.filteredCurrencies = new ArrayList<>(this.currencies);
        this.listener = listener;
    }

    /** Keeps the currencies whose code starts with the query; an empty query keeps all. */
    public void filter(String query) {
        // Cleared first and refilled from the full list, so a new query never works on an already
        // narrowed result. Example: after "U" and then "", every currency is shown again.
        filteredCurrencies.clear();
        for (PreferredCurrency currency : currencies) {
            // A null query counts as empty and keeps every currency.
            if (query == null || query.isEmpty() || currency.startsWith(query)) {
                filteredCurrencies.add(currency);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the filtered list itself, not a copy, so the next filter call changes what the
     * caller holds.
     */
    public ArrayList<PreferredCurrency> getFilteredCurrencies() {
        return filteredCurrencies;
    }

    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CurrencyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_preferred_currency, parent, false);
        return new CurrencyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder holder, int position) {
        holder.binding.setCurrency(filteredCurrencies.get(position));
        // The listener goes on each binding so the layout itself reports taps.
        holder.binding.setCurrencyListener(listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return filteredCurrencies.size();
    }

    static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        final CurrencyItemBinding binding;

        CurrencyViewHolder(CurrencyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
