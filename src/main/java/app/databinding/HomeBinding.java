/*
 * Gives typed access to the home screen's views. These include balance, earnings and reward cards,
 * two RecyclerView lists, a SwipeRefreshLayout, a nested scroll view and a group of empty-state
 * views. A concrete subclass finds each view in the inflated tree and hands them all to the
 * protected constructor, which assigns each one once to a public final field. Callers read these
 * fields directly and supply the model through setHomeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallet.screen.WalletScreenViewModel;

/**
 * Views of the home screen, bound to a single WalletScreenViewModel variable. A subclass supplies the
 * bindings.
 */
public abstract class HomeBinding extends ViewDataBinding {

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final CardView balanceCard;

  @NonNull
  public final TextView devicesTitle;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * SwipeRefreshLayout container; its pull gesture is the hook callers can use to start a refresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final CardView transactionsCard;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView transactionsTitle;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Protected so the subclass setter can store the model. It stays null until a model is set, and
   * a null argument to the setter is allowed.
   */
  @Bindable
  protected WalletScreenViewModel mHomeViewModel;

  /**
   * Arguments are matched to fields by position. If the parameters are reordered here, the
   * subclass's super call must change the same way, or views of the same type could silently swap,
   * for example balanceText and earningsText.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceLabel, TextView balanceText, CardView balanceCard, TextView devicesTitle,
      RecyclerView promoList, TextView earningsText, ImageView visibilityIcon,
      TextView greetingText, ImageView notificationIcon, ImageView profileImage,
      ConstraintLayout headerLayout, SwipeRefreshLayout refreshLayout,
      NestedScrollView nestedScrollView, LinearLayout actionsLayout, CardView rewardCard,
      TextView rewardTitle, TextView rewardText, CardView transactionsCard,
      RecyclerView transactionList, TextView transactionsTitle, TextView viewAllText,
      ConstraintLayout emptyLayout, ImageView emptyIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLabel = balanceLabel;
    this.balanceText = balanceText;
    this.balanceCard = balanceCard;
    this.devicesTitle = devicesTitle;
    this.promoList = promoList;
    this.earningsText = earningsText;
    this.visibilityIcon = visibilityIcon;
    this.greetingText = greetingText;
    this.notificationIcon = notificationIcon;
    this.profileImage = profileImage;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.actionsLayout = actionsLayout;
    this.rewardCard = rewardCard;
    this.rewardTitle = rewardTitle;
    this.rewardText = rewardText;
    this.transactionsCard = transactionsCard;
    this.transactionList = transactionList;
    this.transactionsTitle = transactionsTitle;
    this.viewAllText = viewAllText;
    this.emptyLayout = emptyLayout;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  /**
   * Implemented by the concrete subclass. It accepts null, so a screen may be shown without a
   * model.
   */
  public abstract void setHomeViewModel(@Nullable WalletScreenViewModel homeViewModel);
}
