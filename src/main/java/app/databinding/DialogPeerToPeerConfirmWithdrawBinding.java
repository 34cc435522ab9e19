/*
 * Gives typed access to the views of the peer-to-peer withdrawal confirmation dialog, so callers
 * read and set them without lookups by id. The constructor takes twenty-five views in a fixed
 * order and stores each in a public final field. The two static inflate methods create an instance
 * from the dialog_peer_to_peer_confirm_withdraw_ layout resource. No binding variables or setters
 * are declared here, so callers fill the text, icons and panels directly through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class DialogPeerToPeerConfirmWithdrawBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView feeText;

  public final TextView totalText;

  public final ImageView coinIcon;

  public final TextView coinLabel;

  public final TextView coinValue;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final TextView addressText;

  public final TextView addressLabel;

  public final Button confirmButton;

  public final TextView noteTitle;

  public final TextView noteLabel;

  public final ImageView warningIcon;

  public final ImageView closeIcon;

  public final TextView durationText;

  public final SpinKitView progressView;

  public final ConstraintLayout progressPanel;

  public final TextView statusText;

  public final TextView statusLabel;

  public final ConstraintLayout actionPanel;

  public final TextView actionText;

  public final ImageView actionIcon;

  /**
   * Argument order must match the order the subclass passes. Two parameters of the same type, such
   * as two TextViews, would still compile if swapped, but each view would then sit under the
   * other's name.
   */
  protected DialogPeerToPeerConfirmWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, TextView amountText,
      TextView feeText, TextView totalText, ImageView coinIcon, TextView coinLabel,
      TextView coinValue, ConstraintLayout topPanel, ConstraintLayout bottomPanel,
      TextView addressText, TextView addressLabel, Button confirmButton, TextView noteTitle,
      TextView noteLabel, ImageView warningIcon, ImageView closeIcon, TextView durationText,
      SpinKitView progressView, ConstraintLayout progressPanel, TextView statusText,
      TextView statusLabel, ConstraintLayout actionPanel, TextView actionText,
      ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.coinIcon = coinIcon;
    this.coinLabel = coinLabel;
    this.coinValue = coinValue;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.addressText = addressText;
    this.addressLabel = addressLabel;
    this.confirmButton = confirmButton;
    this.noteTitle = noteTitle;
    this.noteLabel = noteLabel;
    this.warningIcon = warningIcon;
    this.closeIcon = closeIcon;
    this.durationText = durationText;
    this.progressView = progressView;
    this.progressPanel = progressPanel;
    this.statusText = statusText;
    this.statusLabel = statusLabel;
    this.actionPanel = actionPanel;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters for the dialog's root view.
   */
  public static DialogPeerToPeerConfirmWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeerToPeerConfirmWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource name must match the layout file name exactly, trailing underscore
    // included, for the R reference to resolve.
    return ViewDataBinding.inflateInternal(inflater, com.teldabex.app.R.layout.dialog_peer_to_peer_confirm_withdraw_, root, attachToRoot, component);
  }
}
