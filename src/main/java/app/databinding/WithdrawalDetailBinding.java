/*
 * Exposes the views of a withdrawal detail layout. Amount, date and fee each have a layout, a
 * label text and a value text, while status and address each have a layout and a text. Four
 * Guideline fields complete the set. A concrete subclass supplies all of these to the constructor
 * and implements two setters: one for the WithdrawalDetail shown and one for a
 * TransactionDetailDialog listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.TransactionDetailDialog;

import com.teldabex.teldabex.models.transactiondetail.WithdrawalDetail;

public abstract class WithdrawalDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline labelGuideline;

  @NonNull
  public final Guideline valueGuideline;

  @NonNull
  public final ConstraintLayout feeLayout;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  /**
   * Stored by the subclass's setWithdrawal. It may be null because that setter accepts null.
   */
  @Bindable
  protected WithdrawalDetail mWithdrawal;

  /**
   * Stored by the subclass's setHandler. A null listener is allowed, so a detail can be bound
   * without one.
   */
  @Bindable
  protected TransactionDetailDialog.TransactionDetailListener mHandler;

  /**
   * Seventeen views arrive by position and are stored unchanged. Many share a type, such as the
   * four Guideline or the ConstraintLayout arguments, so reordering here without changing the
   * subclass call would swap fields silently.
   */
  protected WithdrawalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amountLayout, TextView amountLabel, TextView amountText,
      ConstraintLayout dateLayout, TextView dateLabel, TextView dateText, Guideline startGuideline,
      Guideline endGuideline, Guideline labelGuideline, Guideline valueGuideline,
      ConstraintLayout feeLayout, TextView feeLabel, TextView feeText,
      ConstraintLayout statusLayout, ConstraintLayout addressLayout, TextView statusText,
      TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelGuideline = labelGuideline;
    this.valueGuideline = valueGuideline;
    this.feeLayout = feeLayout;
    this.feeLabel = feeLabel;
    this.feeText = feeText;
    this.statusLayout = statusLayout;
    this.addressLayout = addressLayout;
    this.statusText = statusText;
    this.addressText = addressText;
  }

  public abstract void setHandler(@Nullable TransactionDetailDialog.TransactionDetailListener handler);

  public abstract void setWithdrawal(@Nullable WithdrawalDetail withdrawal);
}
