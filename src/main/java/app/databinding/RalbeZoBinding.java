/*
 * Holds the views of a camera capture screen, among them a CameraX PreviewView, capture and
 * switch-camera buttons, a Lottie animation and an included loader layout. A subclass constructor
 * fills the fields once. inflate builds the whole view tree from R.layout.activity_selfie_capture
 * through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public abstract class RalbeZoBinding extends ViewDataBinding {
  public final LinearLayout controlsLayout;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout rootLayout;

  public final ImageView captureGuideImage;

  public final ImageView captureOverlayImage;

  public final LinearLayout previewContainer;

  public final PreviewView cameraPreview;

  public final FrameLayout previewFrame;

  /**
   * This is a nested binding for the included loader layout, not a View. Its views are reached
   * through this object, and its root view through getRoot().
   */
  public final LoaderLayoutBinding loaderLayout;

  public final LottieAnimationView lottieAnimation;

  public final Button retryButton;

  public final TextView statusText;

  public final Button confirmButton;

  public final ImageButton switchCameraButton;

  public final ImageButton captureButton;

  public final LinearLayout bottomLayout;

  /**
   * The arguments are stored into the fields of the same name in this order, so a subclass must
   * pass the views in exactly this sequence. Several of them share a type, such as the two
   * ImageButtons or the three LinearLayouts, so a swap still compiles.
   */
  protected RalbeZoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlsLayout, AppCompatImageButton closeButton, ConstraintLayout rootLayout,
      ImageView captureGuideImage, ImageView captureOverlayImage, LinearLayout previewContainer,
      PreviewView cameraPreview, FrameLayout previewFrame, LoaderLayoutBinding loaderLayout,
      LottieAnimationView lottieAnimation, Button retryButton, TextView statusText,
      Button confirmButton, ImageButton switchCameraButton, ImageButton captureButton,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsLayout = controlsLayout;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.captureGuideImage = captureGuideImage;
    this.captureOverlayImage = captureOverlayImage;
    this.previewContainer = previewContainer;
    this.cameraPreview = cameraPreview;
    this.previewFrame = previewFrame;
    this.loaderLayout = loaderLayout;
    this.lottieAnimation = lottieAnimation;
    this.retryButton = retryButton;
    this.statusText = statusText;
    this.confirmButton = confirmButton;
    this.switchCameraButton = switchCameraButton;
    this.captureButton = captureButton;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Uses the app-wide default binding component. A caller that holds a specific component can pass
   * it to inflateWithComponent instead.
   */
  public static RalbeZoBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RalbeZoBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so placing the root, for example with
    // setContentView, is left to the caller.
    return (RalbeZoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_selfie_capture, null, false, component);
  }
}
