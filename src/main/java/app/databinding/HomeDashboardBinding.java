/*
 * Declares the binding for the home dashboard layout: final references to its buttons, lists, text
 * views, layouts, a loading spinner, a page indicator, a pull-to-refresh container and a scroll
 * view, plus one bindable DashboardViewModel whose setter a concrete subclass supplies. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores each view in its field, so screen code reaches views directly. The static inflate builds
 * activity_home_dashboard through inflateWithComponent with the default binding component and
 * returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;

import app.ui.dashboard.DashboardViewModel;
import me.relex.circleindicator.CircleIndicator2;

public abstract class HomeDashboardBinding extends ViewDataBinding {
  /**
   * Arguments are matched to fields only by position, and many neighbours share a type such as
   * Button, LinearLayout or TextView, so a reordered parameter list would still compile while
   * storing views in the wrong fields; every caller must keep this exact argument order.
   */
  protected HomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView welcomeText, Button sendButton, Button receiveButton, Button buyButton,
      Button sellButton, Button swapButton, Button stakeButton, Button payButton, Button topUpButton,
      Button withdrawButton, RecyclerView transactionsList, LinearLayout actionsLayout,
      FrameLayout contentFrame, TextView balanceText, TextView currencyText, ImageView profileImage,
      CircleIndicator2 pageIndicator, LinearLayout menuLayout, LinearLayout homeTab,
      LinearLayout walletTab, LinearLayout cardsTab, LinearLayout settingsTab,
      LinearLayout promoLayout, LinearLayout rewardsLayout, LinearLayout historyLayout,
      LinearLayout supportLayout, ImageView bannerImage, ImageView notificationIcon,
      RecyclerView promotionsList, LinearLayout infoLayout, LinearLayout detailsLayout,
      LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout sliderLayout,
      LinearLayout cardLayout, LinearLayout feeLayout, LinearLayout limitLayout,
      LinearLayout statusLayout, SpinKitView loadingView, TextView loadingText, Button quickPayButton,
      Button quickSendButton, Button quickReceiveButton, Button quickSwapButton,
      Button quickStakeButton, Button quickBuyButton, Button quickSellButton,
      Button quickTopUpButton, Button quickWithdrawButton, TextView emptyText,
      RelativeLayout headerContainer, SwipeRefreshLayout refreshLayout, NestedScrollView scrollView,
      TextView nameText, TextView emailText, CardView profileCard, TextView tierText,
      TextView levelText, LinearLayout badgeLayout, TextView pointsText, TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeText = welcomeText;
    this.sendButton = sendButton;
    this.receiveButton = receiveButton;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
    this.swapButton = swapButton;
    this.stakeButton = stakeButton;
    this.payButton = payButton;
    this.topUpButton = topUpButton;
    this.withdrawButton = withdrawButton;
    this.transactionsList = transactionsList;
    this.actionsLayout = actionsLayout;
    this.contentFrame = contentFrame;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.profileImage = profileImage;
    this.pageIndicator = pageIndicator;
    this.menuLayout = menuLayout;
    this.homeTab = homeTab;
    this.walletTab = walletTab;
    this.cardsTab = cardsTab;
    this.settingsTab = settingsTab;
    this.promoLayout = promoLayout;
    this.rewardsLayout = rewardsLayout;
    this.historyLayout = historyLayout;
    this.supportLayout = supportLayout;
    this.bannerImage = bannerImage;
    this.notificationIcon = notificationIcon;
    this.promotionsList = promotionsList;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.sliderLayout = sliderLayout;
    this.cardLayout = cardLayout;
    this.feeLayout = feeLayout;
    this.limitLayout = limitLayout;
    this.statusLayout = statusLayout;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
    this.quickPayButton = quickPayButton;
    this.quickSendButton = quickSendButton;
    this.quickReceiveButton = quickReceiveButton;
    this.quickSwapButton = quickSwapButton;
    this.quickStakeButton = quickStakeButton;
    this.quickBuyButton = quickBuyButton;
    this.quickSellButton = quickSellButton;
    this.quickTopUpButton = quickTopUpButton;
    this.quickWithdrawButton = quickWithdrawButton;
    this.emptyText = emptyText;
    this.headerContainer = headerContainer;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.profileCard = profileCard;
    this.tierText = tierText;
    this.levelText = levelText;
    this.badgeLayout = badgeLayout;
    this.pointsText = pointsText;
    this.rankText = rankText;
  }

  public final TextView welcomeText;

  public final Button sendButton;

  public final Button receiveButton;

  public final Button buyButton;

  public final Button sellButton;

  public final Button swapButton;

  public final Button stakeButton;

  public final Button payButton;

  public final Button topUpButton;

  public final Button withdrawButton;

  /**
   * The lists are only exposed here; no adapter or layout manager is set on them in this class.
   */
  public final RecyclerView transactionsList;

  public final LinearLayout actionsLayout;

  public final FrameLayout contentFrame;

  public final TextView balanceText;

  public final TextView currencyText;

  public final ImageView profileImage;

  public final CircleIndicator2 pageIndicator;

  public final LinearLayout menuLayout;

  public final LinearLayout homeTab;

  public final LinearLayout walletTab;

  public final LinearLayout cardsTab;

  public final LinearLayout settingsTab;

  public final LinearLayout promoLayout;

  public final LinearLayout rewardsLayout;

  public final LinearLayout historyLayout;

  public final LinearLayout supportLayout;

  public final ImageView bannerImage;

  public final ImageView notificationIcon;

  public final RecyclerView promotionsList;

  public final LinearLayout infoLayout;

  public final LinearLayout detailsLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout sliderLayout;

  public final LinearLayout cardLayout;

  public final LinearLayout feeLayout;

  public final LinearLayout limitLayout;

  public final LinearLayout statusLayout;

  public final SpinKitView loadingView;

  public final TextView loadingText;

  public final Button quickPayButton;

  public final Button quickSendButton;

  public final Button quickReceiveButton;

  public final Button quickSwapButton;

  public final Button quickStakeButton;

  public final Button quickBuyButton;

  public final Button quickSellButton;

  public final Button quickTopUpButton;

  public final Button quickWithdrawButton;

  public final TextView emptyText;

  public final RelativeLayout headerContainer;

  /**
   * Only the view is exposed; no refresh listener is attached in this class.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final TextView nameText;

  public final TextView emailText;

  public final CardView profileCard;

  public final TextView tierText;

  public final TextView levelText;

  public final LinearLayout badgeLayout;

  public final TextView pointsText;

  public final TextView rankText;

  /**
   * Protected so only the subclass implementing setViewModel reads it during binding; it holds
   * null until assigned.
   */
  protected DashboardViewModel viewModel;

  /**
   * The annotation allows null, so a caller may clear the view model.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

  /**
   * DataBindingUtil.getDefaultComponent() is null unless the app has set a default component; the
   * returned root is not attached to any parent, so the caller has to add it, for example with
   * setContentView.
   */
  @NonNull
  public static HomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return HomeDashboardBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet inflate still routes through it; a non-null component supplies the
   * binding adapters in place of the default one.
   */
  @Deprecated
  @NonNull
  public static HomeDashboardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, with no parent to resolve
    // its layout_ attributes against; the explicit cast repeats the type argument already given to
    // inflateInternal.
    return (HomeDashboardBinding)ViewDataBinding.<HomeDashboardBinding>inflateInternal(inflater, com.teldabex.app.R.layout.activity_home_dashboard, null, false, component);
  }
}
