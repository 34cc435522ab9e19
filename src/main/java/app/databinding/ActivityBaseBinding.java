/*
 * Holds a final reference to each view of a layout bound to a PendingOrderViewModel, plus the
 * nested ToolbarBinding of its included toolbar. A subclass hands all of these in through the
 * single protected constructor, and none is reassigned afterwards. Beside them sits the mViewModel
 * slot; this class declares setViewModel but leaves storing the model and refreshing the views to
 * the concrete subclass. Callers reach views through the public fields rather than looking them up
 * by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.teldabex.views.PoweredBy;

import app.p2p.order.PendingOrderViewModel;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailFour;

  @NonNull
  public final TextView detailFive;

  @NonNull
  public final TextView detailSix;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subheader;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final PoweredBy poweredBy;

  @NonNull
  public final SpinKitView progressView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView addressText;

  /**
   * Unlike the other fields this is a binding, not a view: the toolbar's own views are reached
   * through it, and its ToolbarBinding type makes their fields available without a cast.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView networkText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView closeText;

  /**
   * Starts as null and is never assigned or read in this class, so storing the model is up to the
   * subclass's setViewModel, and any code reading it must allow for null.
   */
  protected PendingOrderViewModel mViewModel;

  /**
   * Each argument after _localFieldCount is copied to the field of the same name, in the order
   * listed. Many of them share the type TextView, so a subclass that passes two in swapped
   * positions still compiles but binds each field to the other view.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView title, TextView subtitle, TextView detailOne,
      TextView detailTwo, TextView detailThree, TextView detailFour, TextView detailFive,
      TextView detailSix, ImageView icon, TextView caption, TextView footerText,
      ScrollView scrollContainer, Button primaryButton, Button secondaryButton, TextView hintText,
      Button tertiaryButton, TextView statusText, ConstraintLayout contentLayout,
      TextView messageText, ConstraintLayout bottomLayout, TextView valueText, CardView card,
      TextView header, TextView subheader, ImageView logoIcon, TextView note, ImageView badgeIcon,
      TextView versionText, PoweredBy poweredBy, SpinKitView progressView,
      ConstraintLayout loadingLayout, TextView amountText, View divider, TextView addressText,
      ToolbarBinding toolbar, TextView feeText, TextView dateText, TextView networkText,
      ConstraintLayout footerLayout, TextView linkText, ImageView iconView, TextView closeText) {
    // ViewDataBinding uses _localFieldCount to size the table it keeps for the observable fields
    // this binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.icon = icon;
    this.caption = caption;
    this.footerText = footerText;
    this.scrollContainer = scrollContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.tertiaryButton = tertiaryButton;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.bottomLayout = bottomLayout;
    this.valueText = valueText;
    this.card = card;
    this.header = header;
    this.subheader = subheader;
    this.logoIcon = logoIcon;
    this.note = note;
    this.badgeIcon = badgeIcon;
    this.versionText = versionText;
    this.poweredBy = poweredBy;
    this.progressView = progressView;
    this.loadingLayout = loadingLayout;
    this.amountText = amountText;
    this.divider = divider;
    this.addressText = addressText;
    this.toolbar = toolbar;
    this.feeText = feeText;
    this.dateText = dateText;
    this.networkText = networkText;
    this.footerLayout = footerLayout;
    this.linkText = linkText;
    this.iconView = iconView;
    this.closeText = closeText;
  }

  /**
   * Declared here so callers holding only this abstract type can hand over the model; how it is
   * stored and when the views refresh is decided by the concrete subclass.
   */
  public abstract void setViewModel(PendingOrderViewModel viewModel);
}
