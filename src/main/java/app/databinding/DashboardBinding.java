/*
 * Keeps a dashboard layout in step with a DashboardViewModel. The constructor maps the inflated
 * view tree into a 29-slot array and wires in an included loader layout, and setChartData stores
 * the model. executeBindings then reads ten LiveData values from the model and pushes them into
 * texts, visibilities, a rating bar, drawables and a text colour. One bit set, mDirtyFlags,
 * records what changed: bits 0–9 come from onFieldChange when an observed LiveData emits, bit 10
 * from setChartData and bit 11 from invalidateAll. executeBindings snapshots and clears those bits
 * and redoes only the blocks whose masks they hit. The included loader binding receives the
 * invalidation, the lifecycle owner and the execution along with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

/**
 * The view fields and the chartData field used here are inherited from ChartDetailBinding; this
 * class fills them from the binding array and keeps them updated.
 */
public class DashboardBinding extends ChartDetailBinding   {
    
    /**
     * Describes the one included layout: the view in slot 1 hosts loader_layout, and that layout's
     * binding lands in slot 12 of the 29-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"loader_layout"},
            new int[] {12},
            new int[] {R.layout.loader_layout});
    }
    /**
     * Views that carry an id but no binding expression. They are mapped to slots 13–28 (16
     * entries) so mapBindings can still place them in the array for the inherited fields; slots
     * 0–12 belong to the bound views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.devicesCard, 13);
        sViewsWithIds.put(R.id.syncStatusLabel, 14);
        sViewsWithIds.put(R.id.infoIcon, 15);
        sViewsWithIds.put(R.id.connectionCard, 16);
        sViewsWithIds.put(R.id.connectionLabel, 17);
        sViewsWithIds.put(R.id.earningsCard, 18);
        sViewsWithIds.put(R.id.earningsLabel, 19);
        sViewsWithIds.put(R.id.chart1, 20);
        sViewsWithIds.put(R.id.allTime, 21);
        sViewsWithIds.put(R.id.time24Hrs, 22);
        sViewsWithIds.put(R.id.time7Days, 23);
        sViewsWithIds.put(R.id.time30Days, 24);
        sViewsWithIds.put(R.id.ratingsCard, 25);
        sViewsWithIds.put(R.id.ratingsLabel, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
        sViewsWithIds.put(R.id.emptyTextView, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Binding of the included loader layout. Its root's visibility follows chartData.loading, and
     * this binding forwards invalidation, the lifecycle owner, the pending-work check and
     * execution to it.
     */
    @Nullable
    private final app.databinding.LoaderLayoutBinding mboundView12;

    /**
     * mapBindings walks the inflated root and returns an Object[29] that holds each view, or the
     * included binding, at its slot; the private constructor then casts each slot into its field.
     */
    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable slots, matching the registration ids 0–9
        // used in executeBindings. Each cast must match the view type at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 10
            , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[21]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[27]
            , (android.widget.RatingBar) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[22]
            , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[24]
            , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[23]
            );
        // These are the views driven by expressions; their lookup tag is no longer needed once the
        // view sits in its field. Views found through sViewsWithIds are not touched here.
        this.trendIcon.setTag(null);
        this.balanceText.setTag(null);
        this.periodText.setTag(null);
        this.headerLayout.setTag(null);
        this.minText.setTag(null);
        this.valueText.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 12 must hold the loader binding: invalidateAll, hasPendingBindings and
        // executeBindings all call methods on this field without a null check.
        this.mboundView12 = (app.databinding.LoaderLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.ratingBar.setTag(null);
        this.contentScroll.setTag(null);
        this.dateText.setTag(null);
        this.shareIcon.setTag(null);
        // setRootTag records this binding on the root so it can be looked up from the view.
        // invalidateAll then schedules the first full pass. With chartData still null, that pass
        // sets every text to null and all three bound visibilities to GONE. It also sets the
        // rating to 0, gives the status icon and text the inactive/offline pair, and shows the up
        // chevron in light_green.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 11 alone redoes everything, because every mask tested in executeBindings (0xc01
        // through 0xe00, and 0xfff) includes 0x800. Overwriting discards narrower pending bits,
        // and the full pass covers them anyway.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The loader binding keeps its own flags, so it is invalidated separately;
        // executeBindingsOn at the end of executeBindings runs it.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or if the included binding still has work; the
        // lock is the same one every flag writer takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is recognised. Any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (40 == variableId) {
            setChartData((dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is only observed while a lifecycle owner is set, so the owner goes both to the
        // superclass and to the loader binding. Without it, model changes after the first pass
        // would not reach the views.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setChartData(@Nullable dashboard.DashboardViewModel ChartData) {
        this.chartData = ChartData;
        // Bit 10 (0x400) is part of every block mask. A new or null model therefore makes the next
        // pass re-read all ten LiveData and move each observation slot to the new model's objects.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies callbacks registered on this binding for id 40; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
            // that call fixes the pairing, not the handler names. Slot 0 is earningsUsd, 1
            // hasStatistics, 2 label, 3 emptyState, 4 active, 5 earningsWnt, 6 rating, 7
            // connectionsChangeText, 8 loading and 9 connectionsDecreased. A true result asks for
            // a rebind; unknown slots return false.
            switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onOnlineChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onConnectionLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onRatingVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onInfoVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSyncStatusChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onEarningsLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onEmptyVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onProgressVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << slot, here 0x1 for earningsUsd, and reports a change only for
     * fieldId 0, the whole-value update. Any other fieldId leaves the flags alone and returns
     * false.
     */
    private boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (hasStatistics) sets 0x2, which reaches only the 0xc02 block that recomputes
     * headerLayout's visibility.
     */
    private boolean onOnlineChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Online, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (label) sets 0x4, which refreshes only balanceText.
     */
    private boolean onConnectionLabelChanged(androidx.lifecycle.LiveData<java.lang.String> ConnectionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (emptyState) sets 0x8, which refreshes only footerLayout's visibility.
     */
    private boolean onRatingVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RatingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (active) sets 0x10, which refreshes dateText and shareIcon together.
     */
    private boolean onInfoVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> InfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (earningsWnt) sets 0x20, which refreshes only minText.
     */
    private boolean onSyncStatusChanged(androidx.lifecycle.LiveData<java.lang.String> SyncStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (rating) sets 0x40, which refreshes only ratingBar.
     */
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (connectionsChangeText) sets 0x80, which refreshes periodText's text but not its
     * colour.
     */
    private boolean onEarningsLabelChanged(androidx.lifecycle.LiveData<java.lang.String> EarningsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (loading) sets 0x100, which refreshes the loader root's visibility.
     */
    private boolean onEmptyVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> EmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (connectionsDecreased) sets 0x200, which refreshes trendIcon and periodText's colour.
     */
    private boolean onProgressVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs as the update pass after requestRebind. It first computes every value whose mask is
     * hit, then writes those values to views under the same masks, so a view is touched only when
     * its inputs changed or a full refresh was asked for.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a LiveData that emits during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0. When chartData or a LiveData is null, these
        // defaults are what reach the views: null text, GONE, rating 0.
        java.lang.String chartDataEarningsUsdGetValue = null;
        dashboard.DashboardViewModel chartData = this.chartData;
        java.lang.Integer chartDataRatingGetValue = null;
        boolean safeUnboxChartDataLoadingGetValue = false;
        java.lang.String chartDataLabelGetValue = null;
        int colorDecreased = 0;
        int chartDataHasStatisticsViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> chartDataConnectionsDecreased = null;
        java.lang.Boolean chartDataConnectionsDecreasedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> chartDataLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> chartDataEarningsUsd = null;
        androidx.lifecycle.LiveData<java.lang.String> chartDataEarningsWnt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> chartDataLoading = null;
        java.lang.String chartDataEarningsWntGetValue = null;
        java.lang.Boolean chartDataEmptyStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> chartDataRating = null;
        int chartDataEmptyStateViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> chartDataActive = null;
        androidx.lifecycle.LiveData<java.lang.String> chartDataConnectionsChangeText = null;
        java.lang.Boolean chartDataHasStatisticsGetValue = null;
        android.graphics.drawable.Drawable trendIconAndroidDrawableIcChevronDoubleUpTrendIconGetContext = null;
        java.lang.Boolean chartDataActiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> chartDataHasStatistics = null;
        boolean chartDataActiveGetValue1 = false;
        boolean chartDataConnectionsDecreasedGetValue1 = false;
        java.lang.String chartDataConnectionsChangeTextGetValue = null;
        android.graphics.drawable.Drawable shareIconAndroidDrawableUserStatusInactiveShareIconGetContextChartDataActiveViewAndroidTeldabexAppR1bindingsdateIconViewAndroidTeldabexAppR2bindingsshare = null;
        int chartDataLoadingViewVISIBLEViewGONE1 = 0;
        java.lang.String shareTextResourcesOnlineShareTextResourcesOffline = null;
        java.lang.Boolean chartDataLoadingGetValue1 = null;
        int chartDataRatingInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> chartDataEmptyState = null;

        // 0xfff covers all twelve flag bits. Each inner block runs when its own LiveData bit, the
        // model bit 0x400 or the full-refresh bit 0x800 is set. For example, if only
        // connectionsDecreased emits, the flags are 0x200; that hits 0xe00 and no other mask, so
        // only the trend block runs.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    // A null model leaves the LiveData local null, and registering null drops the
                    // earlier observation, so the old model stops driving this view.
                    if (chartData != null) {
                        // read chartData.earningsUsd
                        chartDataEarningsUsd = chartData.getEarningsUsd();
                    }
                // Re-registering on each pass keeps slot 0 on whatever LiveData the current model
                // returns; each block below repeats this with its own slot.
                updateLiveDataRegistration(0, chartDataEarningsUsd);


                // getValue is null until the LiveData is first set, and then valueText receives
                // null text.
                if (chartDataEarningsUsd != null) {
                    // read chartData.earningsUsd.getValue()
                    chartDataEarningsUsdGetValue = chartDataEarningsUsd.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false, so true gives VISIBLE and false or null
            // gives GONE for headerLayout. The shared local safeUnboxChartDataLoadingGetValue is
            // reused by the emptyState and loading blocks; each block consumes it at once, so
            // later overwrites do not change earlier results.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (chartData != null) {
                        // read chartData.hasStatistics
                        chartDataHasStatistics = chartData.getHasStatistics();
                    }
                updateLiveDataRegistration(1, chartDataHasStatistics);


                if (chartDataHasStatistics != null) {
                    // read chartData.hasStatistics.getValue()
                    chartDataHasStatisticsGetValue = chartDataHasStatistics.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.hasStatistics.getValue())
                safeUnboxChartDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chartDataHasStatisticsGetValue);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(safeUnboxChartDataLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.hasStatistics.getValue()) ? View.VISIBLE : View.GONE
                    chartDataHasStatisticsViewVISIBLEViewGONE1 = ((safeUnboxChartDataLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The label string goes to balanceText unchanged, null included.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (chartData != null) {
                        // read chartData.label
                        chartDataLabel = chartData.getLabel();
                    }
                updateLiveDataRegistration(2, chartDataLabel);


                if (chartDataLabel != null) {
                    // read chartData.label.getValue()
                    chartDataLabelGetValue = chartDataLabel.getValue();
                }
            }
            // emptyState drives footerLayout's visibility in the same way: true gives VISIBLE,
            // false or null gives GONE.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (chartData != null) {
                        // read chartData.emptyState
                        chartDataEmptyState = chartData.getEmptyState();
                    }
                updateLiveDataRegistration(3, chartDataEmptyState);


                if (chartDataEmptyState != null) {
                    // read chartData.emptyState.getValue()
                    chartDataEmptyStateGetValue = chartDataEmptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.emptyState.getValue())
                safeUnboxChartDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chartDataEmptyStateGetValue);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(safeUnboxChartDataLoadingGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.emptyState.getValue()) ? View.VISIBLE : View.GONE
                    chartDataEmptyStateViewVISIBLEViewGONE1 = ((safeUnboxChartDataLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // active selects a pair. True gives drawable user_status_active and string online;
            // false or null gives ic_user_status_inactive and offline. AppCompatResources loads
            // the drawable so vector resources work on older platform versions.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (chartData != null) {
                        // read chartData.active
                        chartDataActive = chartData.getActive();
                    }
                updateLiveDataRegistration(4, chartDataActive);


                if (chartDataActive != null) {
                    // read chartData.active.getValue()
                    chartDataActiveGetValue = chartDataActive.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.active.getValue())
                chartDataActiveGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(chartDataActiveGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(chartDataActiveGetValue1) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.active.getValue()) ? @drawable/user_status_active : @drawable/ic_user_status_inactive
                        shareIconAndroidDrawableUserStatusInactiveShareIconGetContextChartDataActiveViewAndroidTeldabexAppR1bindingsdateIconViewAndroidTeldabexAppR2bindingsshare = androidx.appcompat.content.res.AppCompatResources.getDrawable(shareIcon.getContext(), (chartDataActiveGetValue1) ? R.drawable.user_status_active : R.drawable.ic_user_status_inactive);


                        if (chartDataActiveGetValue1) {
                            // read @string/online
                            shareTextResourcesOnlineShareTextResourcesOffline = dateText.getResources().getString(R.string.online);
                        }
                        else {
                            // read @string/offline
                            shareTextResourcesOnlineShareTextResourcesOffline = dateText.getResources().getString(R.string.offline);
                        }
            }
            // earningsWnt goes to minText unchanged.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (chartData != null) {
                        // read chartData.earningsWnt
                        chartDataEarningsWnt = chartData.getEarningsWnt();
                    }
                updateLiveDataRegistration(5, chartDataEarningsWnt);


                if (chartDataEarningsWnt != null) {
                    // read chartData.earningsWnt.getValue()
                    chartDataEarningsWntGetValue = chartDataEarningsWnt.getValue();
                }
            }
            // safeUnbox maps a null Integer to 0, so the bar shows no stars until a value arrives;
            // a value of 4 sets the rating to 4.0.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (chartData != null) {
                        // read chartData.rating
                        chartDataRating = chartData.getRating();
                    }
                updateLiveDataRegistration(6, chartDataRating);


                if (chartDataRating != null) {
                    // read chartData.rating.getValue()
                    chartDataRatingGetValue = chartDataRating.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.rating.getValue())
                chartDataRatingInt0 = androidx.databinding.ViewDataBinding.safeUnbox(chartDataRatingGetValue);
            }
            // This text goes to periodText; the colour of periodText is set separately by the
            // connectionsDecreased block.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (chartData != null) {
                        // read chartData.connectionsChangeText
                        chartDataConnectionsChangeText = chartData.getConnectionsChangeText();
                    }
                updateLiveDataRegistration(7, chartDataConnectionsChangeText);


                if (chartDataConnectionsChangeText != null) {
                    // read chartData.connectionsChangeText.getValue()
                    chartDataConnectionsChangeTextGetValue = chartDataConnectionsChangeText.getValue();
                }
            }
            // Mask 0xd00 is bit 0x100 plus the model and full-refresh bits. The result drives the
            // included loader's root: true gives VISIBLE, false or null gives GONE.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (chartData != null) {
                        // read chartData.loading
                        chartDataLoading = chartData.getLoading();
                    }
                updateLiveDataRegistration(8, chartDataLoading);


                if (chartDataLoading != null) {
                    // read chartData.loading.getValue()
                    chartDataLoadingGetValue1 = chartDataLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.loading.getValue())
                safeUnboxChartDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chartDataLoadingGetValue1);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(safeUnboxChartDataLoadingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.loading.getValue()) ? View.VISIBLE : View.GONE
                    chartDataLoadingViewVISIBLEViewGONE1 = ((safeUnboxChartDataLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // connectionsDecreased true gives colour faint_pink and the double-down chevron; false
            // or null gives light_green and the double-up chevron. The colour is resolved through
            // periodText.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (chartData != null) {
                        // read chartData.connectionsDecreased
                        chartDataConnectionsDecreased = chartData.getConnectionsDecreased();
                    }
                updateLiveDataRegistration(9, chartDataConnectionsDecreased);


                if (chartDataConnectionsDecreased != null) {
                    // read chartData.connectionsDecreased.getValue()
                    chartDataConnectionsDecreasedGetValue = chartDataConnectionsDecreased.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.connectionsDecreased.getValue())
                chartDataConnectionsDecreasedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(chartDataConnectionsDecreasedGetValue);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(chartDataConnectionsDecreasedGetValue1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.connectionsDecreased.getValue()) ? @color/faint_pink : @color/light_green
                        colorDecreased = getColorFromResource(periodText, (chartDataConnectionsDecreasedGetValue1) ? R.color.faint_pink : R.color.light_green);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(chartData.connectionsDecreased.getValue()) ? @drawable/ic_chevron_double_down : @drawable/ic_chevron_double_up
                        trendIconAndroidDrawableIcChevronDoubleUpTrendIconGetContext = ((chartDataConnectionsDecreasedGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(trendIcon.getContext(), R.drawable.ic_chevron_double_down)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(trendIcon.getContext(), R.drawable.ic_chevron_double_up)));
            }
        }
        // Each write uses the same mask as the block that computed its value. Outside that block
        // the locals still hold their defaults, and writing them would blank the view.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.trendIcon, trendIconAndroidDrawableIcChevronDoubleUpTrendIconGetContext);
            this.periodText.setTextColor(colorDecreased);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, chartDataLabelGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, chartDataConnectionsChangeTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.headerLayout.setVisibility(chartDataHasStatisticsViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minText, chartDataEarningsWntGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, chartDataEarningsUsdGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.footerLayout.setVisibility(chartDataEmptyStateViewVISIBLEViewGONE1);
        }
        // Visibility is set on the included binding's root, so the whole loader layout shows or
        // hides as one.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView12.getRoot().setVisibility(chartDataLoadingViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, chartDataRatingInt0);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // dateText and shareIcon both come from the active block, so they always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, shareTextResourcesOnlineShareTextResourcesOffline);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, shareIconAndroidDrawableUserStatusInactiveShareIconGetContextChartDataActiveViewAndroidTeldabexAppR1bindingsdateIconViewAndroidTeldabexAppR2bindingsshare);
        }
        // Runs the loader binding's own pending work in the same pass. This happens on every pass,
        // whatever dirtyFlags holds.
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartData.earningsUsd
        flag 1 (0x2L): chartData.hasStatistics
        flag 2 (0x4L): chartData.label
        flag 3 (0x8L): chartData.emptyState
        flag 4 (0x10L): chartData.active
        flag 5 (0x20L): chartData.earningsWnt
        flag 6 (0x40L): chartData.rating
        flag 7 (0x80L): chartData.connectionsChangeText
        flag 8 (0x100L): chartData.loading
        flag 9 (0x200L): chartData.connectionsDecreased
        flag 10 (0x400L): chartData
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
