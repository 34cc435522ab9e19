/*
 * Holds a title and a subtitle TextView and the String mTitle that the layout's expressions read;
 * setTitle, implemented by a subclass, stores that string.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  protected String mTitle;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTitle(String title);
}
