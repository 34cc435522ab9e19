/*
 * Declares a binding with one RecyclerView reference and a bindable HelpViewModel item whose
 * nullable setter a concrete subclass implements, after passing component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.HelpViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public final RecyclerView recyclerView;

  protected HelpViewModel item;

  public abstract void setItem(@Nullable HelpViewModel item);
}
