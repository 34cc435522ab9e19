/*
 * Binds one row of a language list: a flag image and a name text. It also holds two bindable
 * values, the Language shown and a LanguageAdapter click listener. Each value is supplied through
 * its abstract setter and applied by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Language;

import app.adapters.LanguageAdapter;

public abstract class LanguageItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView languageName;

  /**
   * Both setters accept null, so a row may be bound without a handler or without a language.
   */
  @Bindable
  protected LanguageAdapter.OnLanguageClickedListener mHandler;

  @Bindable
  protected Language mLanguage;

  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImage, TextView languageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.languageName = languageName;
  }

  public abstract void setHandler(@Nullable LanguageAdapter.OnLanguageClickedListener handler);

  public abstract void setLanguage(@Nullable Language language);
}
