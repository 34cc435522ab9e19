/*
 * Binds a dashboard card layout to a DashboardCard and a Kotlin click callback. Each setter stores
 * its value in the inherited field dashboardCard or onClickCallback, sets dirty bit 0x1 or 0x2 and
 * requests a rebind. executeBindings then reads the card's description, image and two visibility
 * flags and pushes them to five views, mostly through ViewBindings helpers. The content layout's
 * ClickListener is attached under bit 0x4 and forwards clicks to onItemClick, which hands the
 * current card to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.homedashboard.DashboardCard;
import listeners.ClickListener;
import app.util.ViewBindings;

public class DashboardCardBinding2 extends DashboardCardBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the card view in slot 5 is found by id. Slots 0 to 4 are tagged views whose tags the
    // constructor clears, and slot 0 is the root, so no separate root field is kept.
    sViewsWithIds.put(R.id.base_card_view, 5);
  }

  public DashboardCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DashboardCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[3]
    );
    this.iconImage.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.frameLayout.setTag(null);
    this.arrowImage.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 8 is the card and id 22 the click callback, matching the ids the setters notify; other
    // ids return false.
    if (8 == variableId) {
      setDashboard(
          (DashboardCard) variable);
    } else if (22 == variableId) {
      setOnClickCallback(
          (Function1<DashboardCard, Unit>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDashboard(@Nullable DashboardCard dashboard) {
    this.dashboardCard = dashboard;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setOnClickCallback(@Nullable Function1<DashboardCard, Unit> onClickCallback) {
    this.onClickCallback = onClickCallback;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int _internalCallbackId, View _source) {
    // Both fields are read at click time, so a click sees the latest card even before a rebind. A
    // null callback ignores the click, while a null card is passed on as null.
    DashboardCard dashboard = this.dashboardCard;
    Function1<DashboardCard, Unit> onClickCallback = this.onClickCallback;
    boolean onClickCallbackJavaLangObjectNull = (onClickCallback) != (null);

    if (onClickCallbackJavaLangObjectNull) {
      Unit callbackInvokeOnClickCallbackDashboard = onClickCallback.invoke(dashboard);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardCard dashboard = this.dashboardCard;
    // These defaults stand when the card is null: null text, image id 0, both visibility flags
    // false, and later an arrow set to GONE.
    java.lang.String dashboardCardDescription = null;
    boolean dashboardShowNewLabel = false;
    boolean dashboardShowDashboardCard = false;
    int dashboardCardImage = 0;
    int newLabelVisibility = 0;

    // Mask 0x5 is the card bit plus the invalidate bit. A callback change alone (0x2) skips this
    // block because the callback is read only when clicked.
    if ((dirtyFlags & 0x5L) != 0) {

      if (dashboard != null) {
        // read dashboard.cardDescription
        dashboardCardDescription = dashboard.getCardDescription();
        // read dashboard.showNewLabel
        dashboardShowNewLabel = dashboard.getShowNewLabel();
        // read dashboard.showDashboardCard
        dashboardShowDashboardCard = dashboard.getShowDashboardCard();
        // read dashboard.cardImage
        dashboardCardImage = dashboard.getCardImage();
      }
      // Marks in the local flags which branch of the new-label choice was taken: 0x10 when the
      // label shows, 0x8 otherwise.
      if((dirtyFlags & 0x5L) != 0) {
        if(dashboardShowNewLabel) {
            dirtyFlags |= 0x10L;
        } else {
            dirtyFlags |= 0x8L;
        }
      }
      // read case dashboard.showNewLabel ? View.VISIBLE : View.GONE
      newLabelVisibility = (dashboardShowNewLabel) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindings.setImageResourceId(this.iconImage, dashboardCardImage);
      ViewBindings.setConstraintVisible(this.contentLayout, dashboardShowDashboardCard);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dashboardCardDescription);
      ViewBindings.setFrameVisible(this.frameLayout, dashboardShowNewLabel);
      this.arrowImage.setVisibility(newLabelVisibility);
    }
    // Only invalidateAll sets 0x4, so the listener is attached on a full invalidation rather than
    // on each card change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.contentLayout.setOnClickListener(mCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Value 4 is the listener bit, but 0x4 is also inside mask 0x5, so a full invalidation
      // refreshes every card view too.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
