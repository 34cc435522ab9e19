/*
 * Declares the binding for a transfer detail layout: final references to three ConstraintLayouts,
 * two Guidelines and several text views, plus one bindable TransferDetail whose nullable setter a
 * concrete subclass implements. The constructor forwards component, root and field count to
 * ViewDataBinding before storing each view in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.transactiondetail.TransferDetail;

public abstract class TransferDetailBinding extends ViewDataBinding {
  protected TransferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout summaryLayout, TextView amountText, TextView feeText, Guideline startGuide,
      Guideline endGuide, ConstraintLayout footerLayout, TextView totalText, TextView dateText,
      ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.feeText = feeText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.dateText = dateText;
    this.bottomLayout = bottomLayout;
  }

  public final ConstraintLayout summaryLayout;

  public final TextView amountText;

  public final TextView feeText;

  public final Guideline startGuide;

  public final Guideline endGuide;

  public final ConstraintLayout footerLayout;

  public final TextView totalText;

  public final TextView dateText;

  public final ConstraintLayout bottomLayout;

  /**
   * Protected, so only the implementing subclass reads it during binding; it holds null until
   * assigned.
   */
  protected TransferDetail transferDetail;

  public abstract void setTransferDetail(@Nullable TransferDetail transferDetail);
}
