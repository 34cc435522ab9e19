/*
 * Holds the views of a plan item as final TextView references, plus two protected slots for a
 * subclass to fill: a BoosterPlan and a one-argument click callback. The class is abstract and
 * declares no setters or inflate helpers. A concrete subclass must map the layout views and pass
 * them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan;

public abstract class BoosterPlanBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so it stays null until a subclass or same-package code sets
   * it.
   */
  protected BoosterPlan mPlan;

  /**
   * Kotlin callback that receives the plan; its Unit return gives the caller no result.
   */
  protected Function1<BoosterPlan, Unit> mOnPlanClick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView featureText1;

  @NonNull
  public final TextView featureText2;

  @NonNull
  public final TextView featureText3;

  @NonNull
  public final TextView featureText4;

  @NonNull
  public final TextView buttonText;

  protected BoosterPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView priceText, TextView periodText, TextView descriptionText,
      TextView featureText1, TextView featureText2, TextView featureText3, TextView featureText4,
      TextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.descriptionText = descriptionText;
    this.featureText1 = featureText1;
    this.featureText2 = featureText2;
    this.featureText3 = featureText3;
    this.featureText4 = featureText4;
    this.buttonText = buttonText;
  }
}
