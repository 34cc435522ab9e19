/*
 * Declares the binding for one transaction row: final references to its text views, two icons and
 * two ConstraintLayouts, plus a TransactionRecord and a click callback, both set through abstract
 * setters that a concrete subclass implements. The constructor forwards component, root and field
 * count to ViewDataBinding and stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldabex.teldabex.models.transactionhistory.TransactionRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TransactionItemBinding extends androidx.databinding.ViewDataBinding {
  protected TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView dateText, TextView statusText, TextView typeText,
      TextView feeText, ConstraintLayout detailsLayout, TextView timeText, ImageView iconImage,
      ConstraintLayout rowLayout, TextView noteText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.feeText = feeText;
    this.detailsLayout = detailsLayout;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.noteText = noteText;
    this.arrowImage = arrowImage;
  }

  public final TextView amountText;

  public final TextView dateText;

  public final TextView statusText;

  public final TextView typeText;

  public final TextView feeText;

  public final ConstraintLayout detailsLayout;

  public final TextView timeText;

  public final ImageView iconImage;

  public final ConstraintLayout rowLayout;

  public final TextView noteText;

  public final ImageView arrowImage;

  protected TransactionRecord transactionRecord;

  /**
   * Typed to receive a TransactionRecord rather than the clicked View, so a handler gets the row's
   * data directly; returning Unit lets a Kotlin lambda be passed.
   */
  protected Function1<TransactionRecord, Unit> clickListener;

  public abstract void setRecord(@Nullable TransactionRecord record);

  public abstract void setListener(
      @Nullable Function1<TransactionRecord, Unit> clickListener);
}
