/*
 * Declares a back image button, a done button and a description text for the
 * activity_selfie_description layout. Static inflate methods build the binding from that layout
 * with no parent, and there are no variables to set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class SelfieDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView selfieDescriptionText;

  protected SelfieDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backBtn, Button doneBtn, TextView selfieDescriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.doneBtn = doneBtn;
    this.selfieDescriptionText = selfieDescriptionText;
  }

  @NonNull
  public static SelfieDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfieDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<SelfieDescriptionBinding>inflateInternal(inflater, R.layout.activity_selfie_description, null, false, component);
  }
}
