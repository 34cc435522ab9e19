/*
 * Declares the views of a dashboard info list item (name, subtitle and value texts, three images
 * and two cards) and a protected banner model field. Its static inflate helpers build the binding
 * from R.layout.item_dashboard_info_list2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;

public abstract class DashboardInfoItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CardView containerCard;

  /**
   * Protected for subclass binding code; nothing in this class assigns it.
   */
  protected BannerDataItemAll banner;

  protected DashboardInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, CardView bannerCard, ImageView iconImage, ImageView arrowImage,
      ImageView badgeImage, TextView subtitleText, TextView valueText, CardView containerCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.bannerCard = bannerCard;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.containerCard = containerCard;
  }

  @NonNull
  public static DashboardInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default DataBindingComponent, so any binding adapters registered
    // there apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false. The caller must add the returned root
    // to a container itself, and the root's layout attributes are not resolved against a parent
    // during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dashboard_info_list2, null, false, component);
  }
}
