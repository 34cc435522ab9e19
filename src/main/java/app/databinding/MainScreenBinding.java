/*
 * Abstract binding that exposes 55 public final references into one screen layout, 54 views and
 * one nested ToolbarBinding, plus a protected StakingHomeViewModel. A concrete subclass maps the
 * view tree, casts each slot and passes them all to the single constructor, which stores them in
 * parameter order; after that the references never change. Callers reach views through these
 * fields instead of looking them up, and hand the view model over through setViewState, which the
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel2.StakingHomeViewModel;

/**
 * Rebinding and pending-binding scheduling come from ViewDataBinding; this class adds only the
 * fields and the view-model setter.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TextView titleText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final LinearLayout actionsLayout;

  public final Button primaryButton;

  public final ImageView notificationIcon;

  public final CardView summaryCard;

  public final TextView balanceText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final FrameLayout contentFrame;

  public final TextView valueText;

  public final TextView rangeText;

  public final TextView changeText;

  public final TextView percentText;

  public final Button refreshButton;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView countText;

  /**
   * Typed as SwipeRefreshLayout and NestedScrollView, so callers can use their own APIs, such as
   * setRefreshing, without casting.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollContainer;

  public final Button actionButton;

  public final FrameLayout loadingFrame;

  public final TextView messageText;

  public final ConstraintLayout errorLayout;

  public final CardView detailCard;

  public final FrameLayout chartFrame;

  public final TextView captionText;

  public final TextView descText;

  public final ImageView statusIcon;

  public final FrameLayout emptyFrame;

  public final TextView emptyText;

  public final ImageView infoIcon;

  public final TextView nameText;

  /**
   * Unlike the other fields this is a nested binding, not a view, so the toolbar's views are
   * reached one level down through its own fields; its value is exactly what the subclass passes,
   * null included.
   */
  public final ToolbarBinding toolbarInclude;

  public final ConstraintLayout footerLayout;

  public final Button footerButton;

  public final TextView headerText;

  public final FrameLayout headerFrame;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final ConstraintLayout detailLayout;

  public final TextView rateText;

  public final TextView rateLabel;

  public final TextView amountText;

  public final Button confirmButton;

  public final TextView feeText;

  public final FrameLayout feeFrame;

  public final TextView feeLabel;

  public final TextView totalText;

  public final TextView totalLabel;

  public final FrameLayout totalFrame;

  public final TextView balanceLabel;

  public final TextView balanceValue;

  /**
   * Protected and not final, so a subclass can replace it after construction; nothing in this
   * class assigns it, so it stays null unless a subclass sets it.
   */
  protected StakingHomeViewModel viewState;

  /**
   * A subclass must pass the 55 references in exactly this order; neighbours of the same type,
   * such as titleLabel and subtitleLabel, would swap without any compile error or cast failure if
   * passed the other way round.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, ImageView leadingIcon, ImageView trailingIcon,
      LinearLayout actionsLayout, Button primaryButton, ImageView notificationIcon,
      CardView summaryCard, TextView balanceText, TextView subtitleText, TextView hintText,
      FrameLayout contentFrame, TextView valueText, TextView rangeText, TextView changeText,
      TextView percentText, Button refreshButton, TextView timeText, TextView dateText,
      TextView countText, SwipeRefreshLayout refreshLayout, NestedScrollView scrollContainer,
      Button actionButton, FrameLayout loadingFrame, TextView messageText,
      ConstraintLayout errorLayout, CardView detailCard, FrameLayout chartFrame,
      TextView captionText, TextView descText, ImageView statusIcon, FrameLayout emptyFrame,
      TextView emptyText, ImageView infoIcon, TextView nameText, ToolbarBinding toolbarInclude,
      ConstraintLayout footerLayout, Button footerButton, TextView headerText,
      FrameLayout headerFrame, TextView titleLabel, TextView subtitleLabel,
      ConstraintLayout detailLayout, TextView rateText, TextView rateLabel, TextView amountText,
      Button confirmButton, TextView feeText, FrameLayout feeFrame, TextView feeLabel,
      TextView totalText, TextView totalLabel, FrameLayout totalFrame, TextView balanceLabel,
      TextView balanceValue) {
    // Java requires the superclass to be built first; it gets the binding component, root view and
    // count of observed local fields, and the views are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.actionsLayout = actionsLayout;
    this.primaryButton = primaryButton;
    this.notificationIcon = notificationIcon;
    this.summaryCard = summaryCard;
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.contentFrame = contentFrame;
    this.valueText = valueText;
    this.rangeText = rangeText;
    this.changeText = changeText;
    this.percentText = percentText;
    this.refreshButton = refreshButton;
    this.timeText = timeText;
    this.dateText = dateText;
    this.countText = countText;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
    this.actionButton = actionButton;
    this.loadingFrame = loadingFrame;
    this.messageText = messageText;
    this.errorLayout = errorLayout;
    this.detailCard = detailCard;
    this.chartFrame = chartFrame;
    this.captionText = captionText;
    this.descText = descText;
    this.statusIcon = statusIcon;
    this.emptyFrame = emptyFrame;
    this.emptyText = emptyText;
    this.infoIcon = infoIcon;
    this.nameText = nameText;
    this.toolbarInclude = toolbarInclude;
    this.footerLayout = footerLayout;
    this.footerButton = footerButton;
    this.headerText = headerText;
    this.headerFrame = headerFrame;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.detailLayout = detailLayout;
    this.rateText = rateText;
    this.rateLabel = rateLabel;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.feeText = feeText;
    this.feeFrame = feeFrame;
    this.feeLabel = feeLabel;
    this.totalText = totalText;
    this.totalLabel = totalLabel;
    this.totalFrame = totalFrame;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
  }

  /**
   * Abstract, so each concrete layout decides how the new view model reaches its views; a call on
   * this type dispatches to that subclass.
   */
  public abstract void setViewState(StakingHomeViewModel viewState);
}
