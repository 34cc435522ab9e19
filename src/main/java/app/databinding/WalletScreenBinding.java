/*
 * Holds final public references to the views of the wallet screen layout, so callers can reach
 * them directly without lookups. A concrete subclass supplies the views through the protected
 * constructor. That constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then copies each argument into the field of the same name. The class declares
 * no variables, dirty flags or listeners, so it sets no data on any view and only fixes the set
 * and types of references a subclass must provide.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldabex.teldabex.views.CustomTimeCard;

/**
 * View references of the wallet screen layout.
 */
public abstract class WalletScreenBinding extends ViewDataBinding {

    /* View ID Field Vars */
    public final AppBarLayout appBar;

    /**
     * Seven buttons, each stored exactly as passed; this class sets no text or listener on them.
     */
    public final Button buyButton;
    public final Button sellButton;
    public final Button sendButton;
    public final Button receiveButton;
    public final Button exchangeButton;
    public final Button transferButton;
    public final Button historyButton;

    /**
     * A LineChart from the MPAndroidChart library, kept only as a reference; no data or styling is
     * applied here.
     */
    public final LineChart chart;
    public final ImageView chartIcon;
    public final Button seeAllButton;

    public final CardView balanceCard;
    public final TextView balanceText;
    public final TextView fiatText;
    public final TextView changeText;

    public final TextView priceText;
    public final TextView volumeText;
    public final TextView marketCapText;
    public final CardView priceCard;

    public final TextView titleText;
    public final Button refreshButton;
    public final TextView subtitleText;

    public final CardView infoCard;
    public final TextView infoText;
    public final TextView infoValue;
    public final TextView infoNote;

    public final TextView footerText;
    public final TextView footerLabel;

    /**
     * Twelve row containers, stored in the order the constructor receives them.
     */
    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final LinearLayout rowC;
    public final LinearLayout rowD;
    public final LinearLayout rowE;
    public final LinearLayout rowF;
    public final LinearLayout rowG;
    public final LinearLayout rowH;
    public final LinearLayout rowI;
    public final LinearLayout rowJ;
    public final LinearLayout rowK;
    public final LinearLayout rowL;

    /**
     * Six more buttons, held the same way as the first seven.
     */
    public final Button actionButton1;
    public final Button actionButton2;
    public final Button actionButton3;
    public final Button actionButton4;
    public final Button actionButton5;
    public final Button actionButton6;

    public final TabLayout tabLayout;

    /**
     * A SpinKitView from the android-spinkit library; its visibility is never changed in this
     * class.
     */
    public final SpinKitView loadingView;

    public final ImageView emptyIcon;
    public final CardView emptyCard;
    public final TextView emptyText;

    /**
     * Three CustomTimeCard views, stored as given with no setup.
     */
    public final CustomTimeCard timeCard1;
    public final CustomTimeCard timeCard2;
    public final CustomTimeCard timeCard3;
    public final TextView timeText;

    /**
     * Unlike the other fields this is a binding, not a view, so the toolbar's views are reached
     * through its own fields.
     */
    public final ToolbarBinding toolbar;

    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    public final TextView statusLabel;
    public final TextView statusValue;

    public final ScrollView scrollView;
    /**
     * A ViewPager2 stored without an adapter; this class attaches none.
     */
    public final ViewPager2 pager;
    public final CardView footerCard;

    /**
     * Arguments are positional and many share a type, so a subclass that swaps two TextViews still
     * compiles but stores each reference in the wrong field. The argument order must match this
     * list exactly.
     */
    protected WalletScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppBarLayout appBar,
                                  Button buyButton, Button sellButton, Button sendButton, Button receiveButton, Button exchangeButton, Button transferButton, Button historyButton,
                                  LineChart chart, ImageView chartIcon, Button seeAllButton, CardView balanceCard, TextView balanceText, TextView fiatText, TextView changeText,
                                  TextView priceText, TextView volumeText, TextView marketCapText, CardView priceCard,
                                  TextView titleText, Button refreshButton, TextView subtitleText, CardView infoCard, TextView infoText, TextView infoValue, TextView infoNote,
                                  TextView footerText, TextView footerLabel, LinearLayout rowA, LinearLayout rowB, LinearLayout rowC, LinearLayout rowD,
                                  LinearLayout rowE, LinearLayout rowF, LinearLayout rowG, LinearLayout rowH, LinearLayout rowI, LinearLayout rowJ,
                                  LinearLayout rowK, LinearLayout rowL,
                                  Button actionButton1, Button actionButton2, Button actionButton3, Button actionButton4, Button actionButton5, Button actionButton6,
                                  TabLayout tabLayout, SpinKitView loadingView, ImageView emptyIcon, CardView emptyCard, TextView emptyText,
                                  CustomTimeCard timeCard1, CustomTimeCard timeCard2, CustomTimeCard timeCard3, TextView timeText,
                                  ToolbarBinding toolbar,
                                  ConstraintLayout contentLayout, TextView statusText, TextView statusLabel, TextView statusValue, ScrollView scrollView, ViewPager2 pager, CardView footerCard) {

        // Java requires the superclass call first. localFieldCount is passed straight through and
        // sizes ViewDataBinding's tracking of observed fields.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies a reference; no view is inflated, null-checked or changed here.
        this.appBar = appBar;
        this.buyButton = buyButton;
        this.sellButton = sellButton;
        this.sendButton = sendButton;
        this.receiveButton = receiveButton;
        this.exchangeButton = exchangeButton;
        this.transferButton = transferButton;
        this.historyButton = historyButton;
        this.chart = chart;
        this.chartIcon = chartIcon;
        this.seeAllButton = seeAllButton;

        this.balanceCard = balanceCard;
        this.balanceText = balanceText;
        this.fiatText = fiatText;
        this.changeText = changeText;

        this.priceText = priceText;
        this.volumeText = volumeText;
        this.marketCapText = marketCapText;
        this.priceCard = priceCard;

        this.titleText = titleText;
        this.refreshButton = refreshButton;
        this.subtitleText = subtitleText;
        this.infoCard = infoCard;
        this.infoText = infoText;
        this.infoValue = infoValue;
        this.infoNote = infoNote;

        this.footerText = footerText;
        this.footerLabel = footerLabel;

        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;

        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;

        this.tabLayout = tabLayout;

        this.loadingView = loadingView;

        this.emptyIcon = emptyIcon;
        this.emptyCard = emptyCard;
        this.emptyText = emptyText;

        this.timeCard1 = timeCard1;
        this.timeCard2 = timeCard2;
        this.timeCard3 = timeCard3;
        this.timeText = timeText;

        // The nested binding is stored as passed; this class neither registers it as a contained
        // binding nor executes its bindings.
        this.toolbar = toolbar;

        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;

        this.scrollView = scrollView;
        this.pager = pager;
        // Every field is final, so the references are fixed once construction ends, and a
        // different view set needs a new binding instance.
        this.footerCard = footerCard;
    }
}
