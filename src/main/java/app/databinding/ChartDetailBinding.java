/*
 * Holds direct references to the views of a chart detail screen: a line chart, four period radio
 * options, summary, detail, stats and rating cards with their texts, icons, a loading spinner and
 * a scroll container. It also holds a nullable dashboard view model behind an abstract setter. A
 * concrete subclass finds the views in the inflated layout and passes them to the constructor in
 * parameter order, then implements setChartData. Callers use the public final fields to wire
 * listeners or change views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jbvincey.nestedradiobutton.NestedRadioButton;

import dashboard.DashboardViewModel;

public abstract class ChartDetailBinding extends ViewDataBinding {

  /**
   * First of four NestedRadioButton period options; weeklyOption, monthlyOption, yearlyOption and
   * allTimeOption are separate fields, so code that treats them as a group has to name all four.
   */
  @NonNull
  public final NestedRadioButton weeklyOption;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ImageView trendIcon;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CardView statsCard;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CardView ratingCard;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final NestedRadioButton monthlyOption;

  @NonNull
  public final NestedRadioButton yearlyOption;

  @NonNull
  public final NestedRadioButton allTimeOption;

  /**
   * Protected so subclass binding code can read it; nothing in this class assigns it, so it stays
   * null until a subclass does.
   */
  protected DashboardViewModel chartData;

  protected ChartDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedRadioButton weeklyOption, LineChart lineChart, ImageView trendIcon, CardView summaryCard,
      TextView balanceText, TextView changeText, TextView periodText, ConstraintLayout headerLayout,
      CardView detailCard, TextView valueText, CardView statsCard, TextView minText,
      TextView maxText, TextView averageText, ConstraintLayout footerLayout, ImageView arrowIcon,
      SpinKitView loadingView, RatingBar ratingBar, CardView ratingCard, TextView commentText,
      ScrollView contentScroll, TextView dateText, ImageView shareIcon, TextView footerText,
      NestedRadioButton monthlyOption, NestedRadioButton yearlyOption,
      NestedRadioButton allTimeOption) {
    // _localFieldCount goes to the base binding as the number of observable local fields it
    // tracks. The view arguments must arrive in exactly this order: ten of them are TextViews and
    // four are CardViews, so a swapped pair still compiles but puts the views in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged in the field of the same name, so the references stay
    // fixed for the life of the binding.
    this.weeklyOption = weeklyOption;
    this.lineChart = lineChart;
    this.trendIcon = trendIcon;
    this.summaryCard = summaryCard;
    this.balanceText = balanceText;
    this.changeText = changeText;
    this.periodText = periodText;
    this.headerLayout = headerLayout;
    this.detailCard = detailCard;
    this.valueText = valueText;
    this.statsCard = statsCard;
    this.minText = minText;
    this.maxText = maxText;
    this.averageText = averageText;
    this.footerLayout = footerLayout;
    this.arrowIcon = arrowIcon;
    this.loadingView = loadingView;
    this.ratingBar = ratingBar;
    this.ratingCard = ratingCard;
    this.commentText = commentText;
    this.contentScroll = contentScroll;
    this.dateText = dateText;
    this.shareIcon = shareIcon;
    this.footerText = footerText;
    this.monthlyOption = monthlyOption;
    this.yearlyOption = yearlyOption;
    this.allTimeOption = allTimeOption;
  }

  /**
   * Accepts null; how the model reaches the views is left to the concrete subclass.
   */
  public abstract void setChartData(@Nullable DashboardViewModel chartData);

}
