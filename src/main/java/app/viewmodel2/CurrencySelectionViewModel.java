package app.viewmodel2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;

import app.util.AppPreferences;
import app.viewmodel.DefaultCurrencyViewModel;

import java.util.ArrayList;

/**
 * ViewModel that manages the user's default currency selection.
 * <p>
 * Responsible for:
 * <ul>
 *   <li>Providing available currency options</li>
 *   <li>Highlighting the saved preferred currency</li>
 *   <li>Persisting user-selected defaults</li>
 * </ul>
 */
public class CurrencySelectionViewModel extends AndroidViewModel {

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    /**
     * Application context used for string resolution and session access.
     */
    private Context context;

    /**
     * Observable loading state from the currency repository.
     */
    public LiveData<Boolean> primary;

    /**
     * Observable success state from the currency repository.
     */
    public LiveData<Boolean> secondary;

    /**
     * Underlying LiveData for the loading state.
     */
    private final MutableLiveData<Boolean> primaryState;

    /**
     * Underlying LiveData for the success state.
     */
    private final MutableLiveData<Boolean> secondaryState;

    /**
     * Repository for persisting default currency preferences.
     */
    private DefaultCurrencyViewModel currencyPrefs;

    /**
     * Current user session holding stored preferences.
     */
    private AppPreferences session;

    /**
     * Currently saved preferred currency code.
     */
    private String preferredCode;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Creates a new {@link CurrencySelectionViewModel} instance.
     *
     * @param application Application instance used for context and session.
     */
    public CurrencySelectionViewModel(Application application) {
        super(application);
        this.context = application;
        currencyPrefs = new DefaultCurrencyViewModel(application);
        // These are the repository's own LiveData objects, shared by reference. Its loading and
        // success updates reach observers of primary and secondary directly.
        primaryState = currencyPrefs.loading;
        secondaryState = currencyPrefs.success;
        primary = primaryState;
        secondary = secondaryState;
        session = AppPreferences.getInstance(this.context);
        // Read once, here only. A currency saved later through savePreferredCurrency is not
        // checked in getCurrencyOptions until a new instance is created.
        this.preferredCode = session.getPreferredCurrency();
    }
    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Returns the list of supported currencies with the saved preference
     * applied.
     *
     * @return Mutable list of {@link PreferredCurrency} options.
     */
    public ArrayList<PreferredCurrency> getCurrencyOptions() {
        // Builds new items on every call, all unchecked, always in the order NGN, USD, WNT.
        // Changes to a returned list do not affect later calls.
        ArrayList<PreferredCurrency> list = new ArrayList<>();
        PreferredCurrency ngn = new PreferredCurrency(context.getString(R.string.naira), "NGN",
                R.drawable.ic_ngn, false);
        PreferredCurrency usd = new PreferredCurrency(context.getString(R.string.us_dollars), "USD",
                R.drawable.ic_usd, false);
        PreferredCurrency wnt = new PreferredCurrency(context.getString(R.string.teldabex_network_token), "WNT",
                R.drawable.ic_wnt_logo, false);
        list.add(ngn);
        list.add(usd);
        list.add(wnt);
        // The match ignores case, so a stored "usd" checks USD. A null or unknown code leaves
        // every item unchecked. At most one item matches, because the three codes differ.
        if (preferredCode != null) {
            for (PreferredCurrency item : list) {
                if (item.getCurrencyCode().equalsIgnoreCase(preferredCode)) {
                    item.setChecked(true);
                }
            }
        }
        return list;
    }

    /**
     * Saves the user's preferred currency selection.
     *
     * @param items   Full list of available currencies.
     * @param checked The currency marked as selected.
     */
    public void savePreferredCurrency(ArrayList<PreferredCurrency> items, PreferredCurrency checked) {
        // Forwarded as given. This class does not check that checked is in items or how many items
        // are marked.
        currencyPrefs.setDefaultCurrency(items, checked);
    }
}
