/*
 * Holds the three views of a searchable list layout, a RecyclerView, a search EditText and a
 * title, as final fields assigned once by the constructor. The class declares no bindable
 * variables, so callers wire up search and list behaviour themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, EditText searchInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }
}
