/*
 * Holds the image, title, points and description views of a reward row, with protected fields for
 * the Reward shown and a Kotlin click callback. No setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.teldabex.teldabex.models.rewardBooster.Reward;

public abstract class RewardItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Takes a Reward rather than a View, so a handler receives the model directly.
   */
  protected Function1<Reward, Unit> rewardClickListener;

  protected Reward reward;

  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rewardImage, TextView titleText, TextView pointsText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardImage = rewardImage;
    this.titleText = titleText;
    this.pointsText = pointsText;
    this.descriptionText = descriptionText;
  }

}
