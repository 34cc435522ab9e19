/*
 * Abstract base for a staking detail layout's binding. It holds final references to the layout's
 * views, including its guidelines, and two protected variables: the StakingDetail and a
 * TransactionDetailDialog listener stored as mViewModel. A concrete subclass passes the views in
 * through the constructor and implements setStakingDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.transactiondetail.StakingDetail;

import app.dialog.TransactionDetailDialog;

public abstract class StakingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Protected so a subclass's binding code can read it; it stays null until assigned.
   */
  protected StakingDetail mStakingDetail;

  protected TransactionDetailDialog.TransactionDetailListener mViewModel;

  protected StakingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView amountText,
      ConstraintLayout contentLayout, TextView dateText, TextView statusText,
      Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline,
      ConstraintLayout footerLayout, ConstraintLayout bottomLayout, TextView noteText,
      TextView feeText) {
    // The field count goes to ViewDataBinding, which sizes its observable slots from it. Every
    // view argument is stored unchanged in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.statusText = statusText;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.noteText = noteText;
    this.feeText = feeText;
  }

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView feeText;

  /**
   * Accepts null, as the annotation allows; each subclass decides how the views respond to it.
   */
  public abstract void setStakingDetail(@Nullable StakingDetail stakingDetail);
}
