package callbacks;

import com.teldabex.teldabex.models.Currency;

import java.util.List;

/**
 * Told of the currencies the backend offers, or of the message to show when they could not be loaded.
 */
public interface CurrenciesListener {
    void onCurrenciesLoaded(List<Currency> currencies);

    void onError(String error);
}
