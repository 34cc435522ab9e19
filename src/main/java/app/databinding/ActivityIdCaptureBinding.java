/*
 * Holds typed references to the views of the ID capture screen's layout: a back button, title and
 * subtitle texts, two image views, a camera preview inside a frame, a loading animation, capture
 * and submit buttons, two image buttons, a hint text and several layouts. The static inflate
 * methods build the view tree from R.layout.activity_id_capture through the data binding runtime,
 * which returns an instance of a concrete subclass whose constructor hands every view to this
 * class's constructor. Callers then reach the views through the public final fields. No variables
 * or binding expressions are declared here.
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

public abstract class ActivityIdCaptureBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final AppCompatImageButton backButton;

  public final ConstraintLayout rootLayout;

  public final TextView captureTitleText;

  public final TextView captureSubtitleText;

  public final ImageView capturePreview;

  public final ImageView secondaryImage;

  public final LinearLayout innerLayout;

  public final PreviewView cameraPreview;

  public final FrameLayout previewFrame;

  public final LottieAnimationView loadingAnimation;

  public final Button captureButton;

  public final Button submitButton;

  public final ImageButton imageButton;

  public final TextView hintText;

  public final ImageButton secondImageButton;

  public final LinearLayout footerLayout;

  /**
   * Called only by a concrete binding subclass. _localFieldCount tells the base class how many
   * observable fields the subclass watches, and each view argument is stored in the matching final
   * field so it can be read without calling findViewById.
   */
  protected ActivityIdCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageButton backButton, ConstraintLayout rootLayout,
      TextView captureTitleText, TextView captureSubtitleText, ImageView capturePreview,
      ImageView secondaryImage, LinearLayout innerLayout, PreviewView cameraPreview,
      FrameLayout previewFrame, LottieAnimationView loadingAnimation, Button captureButton,
      Button submitButton, ImageButton imageButton, TextView hintText,
      ImageButton secondImageButton, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.captureTitleText = captureTitleText;
    this.captureSubtitleText = captureSubtitleText;
    this.capturePreview = capturePreview;
    this.secondaryImage = secondaryImage;
    this.innerLayout = innerLayout;
    this.cameraPreview = cameraPreview;
    this.previewFrame = previewFrame;
    this.loadingAnimation = loadingAnimation;
    this.captureButton = captureButton;
    this.submitButton = submitButton;
    this.imageButton = imageButton;
    this.hintText = hintText;
    this.secondImageButton = secondImageButton;
    this.footerLayout = footerLayout;
  }

  /**
   * Uses the process-wide default binding component, so any binding adapters installed through
   * DataBindingUtil apply to this inflation.
   */
  public static ActivityIdCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdCaptureBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes null as the parent and false for attach, so the returned root view stays detached and
    // the caller must add it, for example through setContentView.
    return (ActivityIdCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_id_capture, null, false, component);
  }
}
