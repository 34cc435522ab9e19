package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The type bindings give their included loader_layout. It adds nothing to AnimationBinding, which
 * holds that layout's root and Lottie view.
 */
public abstract class LoaderLayoutBinding extends AnimationBinding {

  protected LoaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount, rootLayout, animationView);
  }
}
