/*
 * Declares the many views of a transactions chart screen: period and filter buttons, a line chart
 * from MPAndroidChart, several summary and detail cards with their texts, and ten row layouts. It
 * also holds NestedRadioButton groups, a SwipeRefreshLayout, footer texts and the
 * OverviewViewModel variable. The view fields are public and final and are filled once by the
 * protected constructor, so code outside the binding reaches each view through them. Binding
 * expressions and storing the view model are left to a concrete subclass via the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.overview.OverviewViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.jbvincey.nestedradiobutton.NestedRadioButton;

public abstract class TransactionsChartBindingBase extends ViewDataBinding {

    /**
     * filterRadio, typeRadio, currencyRadio and sortRadio all share the NestedRadioButton type, so
     * their constructor positions must not be swapped.
     */
    public final NestedRadioButton filterRadio;

    /**
     * The week, month, year, all and custom buttons are separate fields; this class does not group
     * them, so any exclusive selection among them is left to the code that uses the fields.
     */
    public final Button weekButton;

    public final Button monthButton;

    public final Button yearButton;

    public final Button allButton;

    public final Button customButton;

    public final Button exportButton;

    /**
     * Nothing in this class sets the chart's data; it must be supplied through this field.
     */
    public final LineChart chart;

    public final ImageView emptyImage;

    public final Button refreshButton;

    public final CardView summaryCard;

    /**
     * incomeText through minText are plain TextViews that this class never fills, so values reach
     * them only through these fields or a subclass.
     */
    public final TextView incomeText;

    public final TextView expenseText;

    public final TextView netText;

    public final TextView averageText;

    public final TextView maxText;

    public final TextView minText;

    public final CardView detailsCard;

    public final TextView detailsDateText;

    public final TextView detailsAmountText;

    public final CardView statsCard;

    public final TextView statsTitleText;

    public final TextView statsValueText;

    public final TextView statsLabelText;

    public final ConstraintLayout chartLayout;

    /**
     * The ten LinearLayout rows are separate fields rather than a list, so code that walks them
     * must name each one.
     */
    public final LinearLayout rowOneLayout;

    public final LinearLayout rowTwoLayout;

    public final LinearLayout rowThreeLayout;

    public final LinearLayout rowFourLayout;

    public final LinearLayout rowFiveLayout;

    public final LinearLayout rowSixLayout;

    public final LinearLayout rowSevenLayout;

    public final LinearLayout rowEightLayout;

    public final LinearLayout rowNineLayout;

    public final LinearLayout rowTenLayout;

    /**
     * Five more period buttons, independent of the week-to-custom buttons above.
     */
    public final Button periodButtonOne;

    public final Button periodButtonTwo;

    public final Button periodButtonThree;

    public final Button periodButtonFour;

    public final Button periodButtonFive;

    /**
     * headerLayout and footerLayout are ConstraintLayouts, unlike the LinearLayout rows, so their
     * children are placed by constraints.
     */
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

    /**
     * This class does not touch the refreshing state of the SwipeRefreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final ImageView backImage;

    public final CardView infoCard;

    public final TextView infoText;

    public final NestedRadioButton typeRadio;

    public final NestedRadioButton currencyRadio;

    public final NestedRadioButton sortRadio;

    public final TextView footerTextOne;

    public final TextView footerTextTwo;

    public final TextView footerTextThree;

    public final TextView footerTextFour;

    public final CardView footerCard;

    /**
     * Protected so the subclass implementing setViewModel can store the OverviewViewModel and read
     * it while binding.
     */
    protected OverviewViewModel mViewModel;

    /**
     * Fifty-four views arrive in the same order as the fields are declared; a subclass that passes
     * two views of one type in swapped positions still compiles but wires them to the wrong
     * fields.
     */
    protected TransactionsChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , NestedRadioButton filterRadio, Button weekButton, Button monthButton, Button yearButton, Button allButton, Button customButton, Button exportButton, LineChart chart, ImageView emptyImage, Button refreshButton, CardView summaryCard, TextView incomeText, TextView expenseText, TextView netText, TextView averageText, TextView maxText, TextView minText, CardView detailsCard, TextView detailsDateText, TextView detailsAmountText, CardView statsCard, TextView statsTitleText, TextView statsValueText, TextView statsLabelText, ConstraintLayout chartLayout, LinearLayout rowOneLayout, LinearLayout rowTwoLayout, LinearLayout rowThreeLayout, LinearLayout rowFourLayout, LinearLayout rowFiveLayout, LinearLayout rowSixLayout, LinearLayout rowSevenLayout, LinearLayout rowEightLayout, LinearLayout rowNineLayout, LinearLayout rowTenLayout, Button periodButtonOne, Button periodButtonTwo, Button periodButtonThree, Button periodButtonFour, Button periodButtonFive, ConstraintLayout headerLayout, ConstraintLayout footerLayout, SwipeRefreshLayout refreshLayout, ImageView backImage, CardView infoCard, TextView infoText, NestedRadioButton typeRadio, NestedRadioButton currencyRadio, NestedRadioButton sortRadio, TextView footerTextOne, TextView footerTextTwo, TextView footerTextThree, TextView footerTextFour, CardView footerCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterRadio = filterRadio;
        this.weekButton = weekButton;
        this.monthButton = monthButton;
        this.yearButton = yearButton;
        this.allButton = allButton;
        this.customButton = customButton;
        this.exportButton = exportButton;
        this.chart = chart;
        this.emptyImage = emptyImage;
        this.refreshButton = refreshButton;
        this.summaryCard = summaryCard;
        this.incomeText = incomeText;
        this.expenseText = expenseText;
        this.netText = netText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.detailsCard = detailsCard;
        this.detailsDateText = detailsDateText;
        this.detailsAmountText = detailsAmountText;
        this.statsCard = statsCard;
        this.statsTitleText = statsTitleText;
        this.statsValueText = statsValueText;
        this.statsLabelText = statsLabelText;
        this.chartLayout = chartLayout;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
        this.rowFiveLayout = rowFiveLayout;
        this.rowSixLayout = rowSixLayout;
        this.rowSevenLayout = rowSevenLayout;
        this.rowEightLayout = rowEightLayout;
        this.rowNineLayout = rowNineLayout;
        this.rowTenLayout = rowTenLayout;
        this.periodButtonOne = periodButtonOne;
        this.periodButtonTwo = periodButtonTwo;
        this.periodButtonThree = periodButtonThree;
        this.periodButtonFour = periodButtonFour;
        this.periodButtonFive = periodButtonFive;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.backImage = backImage;
        this.infoCard = infoCard;
        this.infoText = infoText;
        this.typeRadio = typeRadio;
        this.currencyRadio = currencyRadio;
        this.sortRadio = sortRadio;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.footerTextThree = footerTextThree;
        this.footerTextFour = footerTextFour;
        this.footerCard = footerCard;
    }

    /**
     * A subclass must implement this before the binding can be created; storing the model in
     * mViewModel is left to that subclass.
     */
    public abstract void setViewModel(OverviewViewModel viewModel);

}
