/*
 * Base binding with no view fields that holds an OnboardItem in mItem; the constructor passes its
 * arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnboardItem;

public abstract class OnboardItemBinding3 extends ViewDataBinding {
  protected OnboardItem mItem;

  protected OnboardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
