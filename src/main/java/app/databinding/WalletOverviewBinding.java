/*
 * Binds a large screen layout of 64 slots with no variables. The public constructor maps the view
 * tree into an array, and the private one passes each of slots 1 to 63 once to the base class: 62
 * as cast views and the included toolbar wrapped in its own binding. The root is kept privately.
 * Because nothing is bound, executeBindings only clears the dirty bit that invalidateAll sets, and
 * hasPendingBindings reports whether that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class WalletOverviewBinding extends WalletScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 63; slots 0 and 1 are not listed, so mapBindings fills them
     * from the views' binding tags, and the constructor later clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is an included toolbar; the constructor wraps it with ToolbarBinding.bind when
        // present and passes null when the slot is empty.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.explorer_label, 4);
        sViewsWithIds.put(R.id.explorer_desc, 5);
        sViewsWithIds.put(R.id.disconnect_btn, 6);
        sViewsWithIds.put(R.id.pager_tab, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.tourGuideLayout, 9);
        sViewsWithIds.put(R.id.title_overview, 10);
        sViewsWithIds.put(R.id.wntBalanceCard, 11);
        sViewsWithIds.put(R.id.totalWNTBalanceLabel, 12);
        sViewsWithIds.put(R.id.total_wnt_value, 13);
        sViewsWithIds.put(R.id.currency_text, 14);
        sViewsWithIds.put(R.id.conversion_currency, 15);
        sViewsWithIds.put(R.id.total_wnt_dollar_value, 16);
        sViewsWithIds.put(R.id.rewardStatusLayout, 17);
        sViewsWithIds.put(R.id.lanleNixStatusIcon, 18);
        sViewsWithIds.put(R.id.rewardStatusText, 19);
        sViewsWithIds.put(R.id.boostRewardButton, 20);
        sViewsWithIds.put(R.id.claimButton, 21);
        // Slots 22 to 53 include six groups of four, each a LinearLayout, an indicator layout, a
        // back button and a next button sharing a suffix; the base constructor takes all the back
        // buttons together, then the indicators, so group members sit far apart in its arguments.
        sViewsWithIds.put(R.id.linear_layout_totalWntBalance, 22);
        sViewsWithIds.put(R.id.indicatorLayout_totalWntBalance, 23);
        sViewsWithIds.put(R.id.back_btn_totalWntBalance, 24);
        sViewsWithIds.put(R.id.next_button_totalWntBalance, 25);
        sViewsWithIds.put(R.id.linear_layout_boost_reward, 26);
        sViewsWithIds.put(R.id.indicatorLayout_boost_reward, 27);
        sViewsWithIds.put(R.id.back_btn_boost_reward, 28);
        sViewsWithIds.put(R.id.next_button_boost_reward, 29);
        sViewsWithIds.put(R.id.earningsCard, 30);
        sViewsWithIds.put(R.id.earningsLabel, 31);
        sViewsWithIds.put(R.id.earnings_currency, 32);
        sViewsWithIds.put(R.id.earnings_amount, 33);
        // The three time cards at 35 to 37 are passed to the base in the order 35, 37, 36.
        sViewsWithIds.put(R.id.chart1, 34);
        sViewsWithIds.put(R.id.time24Hrs, 35);
        sViewsWithIds.put(R.id.time7Days, 36);
        sViewsWithIds.put(R.id.time30Days, 37);
        sViewsWithIds.put(R.id.linear_layout_earinigs, 38);
        sViewsWithIds.put(R.id.indicatorLayout_earinigs, 39);
        sViewsWithIds.put(R.id.back_btn_earinigs, 40);
        sViewsWithIds.put(R.id.next_button_earinigs, 41);
        sViewsWithIds.put(R.id.linear_layout_devices, 42);
        sViewsWithIds.put(R.id.indicatorLayout_devices, 43);
        sViewsWithIds.put(R.id.back_btn_devices, 44);
        sViewsWithIds.put(R.id.next_button_devices, 45);
        sViewsWithIds.put(R.id.linear_layout_connections, 46);
        sViewsWithIds.put(R.id.indicatorLayout_connections, 47);
        sViewsWithIds.put(R.id.back_btn_connections, 48);
        sViewsWithIds.put(R.id.next_button_connections, 49);
        sViewsWithIds.put(R.id.linear_layout_claimReward, 50);
        sViewsWithIds.put(R.id.indicatorLayout_claimReward, 51);
        sViewsWithIds.put(R.id.back_btn_claimReward, 52);
        sViewsWithIds.put(R.id.next_button_claimReward, 53);
        sViewsWithIds.put(R.id.devicesCard, 54);
        sViewsWithIds.put(R.id.devicesLabel, 55);
        sViewsWithIds.put(R.id.deviceCount, 56);
        sViewsWithIds.put(R.id.connectionCard, 57);
        sViewsWithIds.put(R.id.connectionLabel, 58);
        sViewsWithIds.put(R.id.connectionCount, 59);
        sViewsWithIds.put(R.id.chevron_double_up, 60);
        sViewsWithIds.put(R.id.connectionsPercent, 61);
        sViewsWithIds.put(R.id.progressBar, 62);
        sViewsWithIds.put(R.id.emptyTextView, 63);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    public WalletOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 64 slots cover indexes 0 to 63, one past the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private WalletOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order: the first is slot 1,
        // the AppBarLayout, and the second is slot 28. A slot of the wrong type throws
        // ClassCastException here, while swapping two views of the same type, such as the Buttons
        // at 28 and 52, compiles and runs but wires the wrong view to a field.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.Button) bindings[28]
                , (android.widget.Button) bindings[52]
                , (android.widget.Button) bindings[48]
                , (android.widget.Button) bindings[44]
                , (android.widget.Button) bindings[40]
                , (android.widget.Button) bindings[24]
                , (android.widget.Button) bindings[20]
                , (com.github.mikephil.charting.charts.LineChart) bindings[34]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.Button) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[57]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[56]
                , (androidx.cardview.widget.CardView) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[53]
                , (android.widget.Button) bindings[49]
                , (android.widget.Button) bindings[45]
                , (android.widget.Button) bindings[41]
                , (android.widget.Button) bindings[25]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[62]
                , (android.widget.ImageView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (com.teldabex.teldabex.views.CustomTimeCard) bindings[35]
                , (com.teldabex.teldabex.views.CustomTimeCard) bindings[37]
                , (com.teldabex.teldabex.views.CustomTimeCard) bindings[36]
                , (android.widget.TextView) bindings[10]
                , bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ScrollView) bindings[9]
                , (androidx.viewpager2.widget.ViewPager2) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[11]
        );
        // appBar and the root were found through binding tags, so their tags are cleared before
        // setRootTag stores this binding on the root.
        this.appBar.setTag(null);
        // The root is slot 0 and has no field in the base class, so it is held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a first pass, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clears the flag without reading it, since no view depends on data.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(dirtyFlags == 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int fieldId, Object object) {
        // Every field id is reported as set, but the object is discarded because the layout has no
        // variables.
        return true;
    }
}
