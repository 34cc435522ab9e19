/*
 * Declares the views of a shipping address form. Name, address, city, postal and phone inputs and
 * a country dropdown each sit with their own CardView and label, alongside a default checkbox,
 * save and cancel buttons, a swipe-refresh wrapper and an included toolbar. A nullable
 * ShippingViewModel is written only through the abstract setShippingAddress and read back with
 * getShippingAddress. The static inflate helpers build the form from
 * R.layout.activity_shipping_details.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.shipping.ShippingViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.DropdownSelector;

public abstract class ShippingDetailsBinding extends ViewDataBinding {

  @NonNull
  public final Button saveButton;

  @NonNull
  public final CardView firstNameCard;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final CardView lastNameCard;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final CardView countryCard;

  /**
   * A DropdownSelector rather than an EditText, so country is picked from a list instead of typed.
   */
  @NonNull
  public final DropdownSelector countrySelector;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final CardView cityCard;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final CardView postalCard;

  @NonNull
  public final EditText postalInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView postalLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView emailLabel;

  /**
   * Binding of the included toolbar layout rather than a View; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final CardView phoneCard;

  @NonNull
  public final EditText phoneInput;

  /**
   * Read by getShippingAddress; nothing in this class assigns it.
   */
  protected ShippingViewModel shippingAddress;

  protected ShippingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, CardView firstNameCard, EditText firstNameInput, CardView lastNameCard,
      EditText lastNameInput, CardView countryCard, DropdownSelector countrySelector,
      ConstraintLayout formLayout, ConstraintLayout buttonLayout, CardView addressCard,
      EditText addressInput, CheckBox defaultCheckBox, Button cancelButton, TextView defaultLabel,
      CardView cityCard, EditText cityInput, CardView postalCard, EditText postalInput,
      SwipeRefreshLayout refreshLayout, TextView firstNameLabel, TextView lastNameLabel,
      TextView countryLabel, TextView addressLabel, TextView cityLabel, TextView postalLabel,
      TextView phoneLabel, TextView emailLabel, ToolbarBinding toolbarBinding, CardView phoneCard,
      EditText phoneInput) {
    // Arguments must arrive in exactly this order. Nine are TextViews, six EditTexts and seven
    // CardViews, so a swapped pair still compiles but puts the views in the wrong fields. Each
    // argument is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstNameCard = firstNameCard;
    this.firstNameInput = firstNameInput;
    this.lastNameCard = lastNameCard;
    this.lastNameInput = lastNameInput;
    this.countryCard = countryCard;
    this.countrySelector = countrySelector;
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.addressCard = addressCard;
    this.addressInput = addressInput;
    this.defaultCheckBox = defaultCheckBox;
    this.cancelButton = cancelButton;
    this.defaultLabel = defaultLabel;
    this.cityCard = cityCard;
    this.cityInput = cityInput;
    this.postalCard = postalCard;
    this.postalInput = postalInput;
    this.refreshLayout = refreshLayout;
    this.firstNameLabel = firstNameLabel;
    this.lastNameLabel = lastNameLabel;
    this.countryLabel = countryLabel;
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.postalLabel = postalLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.toolbarBinding = toolbarBinding;
    this.phoneCard = phoneCard;
    this.phoneInput = phoneInput;
  }

  /**
   * Accepts null; how the value reaches the views is left to the subclass.
   */
  public abstract void setShippingAddress(@Nullable ShippingViewModel shippingAddress);

  @Nullable
  public ShippingViewModel getShippingAddress() {
    // Returns whatever the field holds, which is null before any model has been stored.
    return shippingAddress;
  }

  @NonNull
  public static ShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_details, null, false, component);
  }
}
