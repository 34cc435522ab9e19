/*
 * Holds a country code TextView and a country name TextView, plus a Country value and a
 * CountryClickListener typed on Country. Subclasses must implement the two setters for those
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.CountryClickListener;
import com.teldabex.teldabex.models.Country;

public abstract class CountryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  protected Country mCountry;

  protected CountryClickListener<Country> mCountryList;

  protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCode, TextView countryName) {
    // Only the view references are stored here; mCountry and mCountryList stay null in this
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  public abstract void setCountry(@Nullable Country country);

  public abstract void setCountryList(@Nullable CountryClickListener<Country> countryList);
}
