/*
 * Base binding for an onboarding item layout; it keeps a NewOnboardItem for subclasses to bind and
 * exposes no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.NewOnboardItem;

public abstract class OnboardItemBinding extends ViewDataBinding {
  protected NewOnboardItem item;

  protected OnboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
