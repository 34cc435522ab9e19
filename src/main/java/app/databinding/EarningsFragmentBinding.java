/*
 * Keeps the views of an earnings screen in step with an OverviewViewModel by watching thirteen of
 * its LiveData values and writing their current values into text, colours, drawables and
 * visibility. A LiveData change sets its own bit in mDirtyFlags, and a new view model from
 * setViewModel or setVariable sets the view-model bit; either way a rebind is requested.
 * executeBindings later takes and clears those bits under one lock and touches only the views
 * whose bits are set. The two click listeners built in the constructor are attached on the first
 * full pass and route taps on exportButton and refreshButton through onItemClick to the view
 * model. The constructor ends with invalidateAll, so the first pass fills every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.jbvincey.nestedradiobutton.NestedRadioButton;
import com.teldabex.app.R;

import app.overview.OverviewViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import listeners.ClickListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ClickCallback so this binding can be handed to the two ClickListener constructors
 * below; onItemClick receives the index each listener was built with.
 */
public class EarningsFragmentBinding extends TransactionsChartBindingBase implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings works only from the layout itself and
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. Slots 20 to 53 are covered here, and the constructor reads all 54 slots by index,
        // so these numbers must stay in line with the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_overview, 20);
        sViewsWithIds.put(R.id.totalWNTBalanceLabel, 21);
        sViewsWithIds.put(R.id.currency_text, 22);
        sViewsWithIds.put(R.id.conversion_currency, 23);
        sViewsWithIds.put(R.id.linear_layout_totalWntBalance, 24);
        sViewsWithIds.put(R.id.indicatorLayout_totalWntBalance, 25);
        sViewsWithIds.put(R.id.back_btn_totalWntBalance, 26);
        sViewsWithIds.put(R.id.next_button_totalWntBalance, 27);
        sViewsWithIds.put(R.id.earningsLabel, 28);
        sViewsWithIds.put(R.id.chart1, 29);
        sViewsWithIds.put(R.id.allTime, 30);
        sViewsWithIds.put(R.id.time24Hrs, 31);
        sViewsWithIds.put(R.id.time7Days, 32);
        sViewsWithIds.put(R.id.time30Days, 33);
        sViewsWithIds.put(R.id.linear_layout_earinigs, 34);
        sViewsWithIds.put(R.id.indicatorLayout_earinigs, 35);
        sViewsWithIds.put(R.id.back_btn_earinigs, 36);
        sViewsWithIds.put(R.id.next_button_earinigs, 37);
        sViewsWithIds.put(R.id.linear_layout_disconnect, 38);
        sViewsWithIds.put(R.id.indicatorLayout_disconnect, 39);
        sViewsWithIds.put(R.id.back_btn_disconnect, 40);
        sViewsWithIds.put(R.id.next_button_disconnect, 41);
        sViewsWithIds.put(R.id.linear_layout_devices, 42);
        sViewsWithIds.put(R.id.indicatorLayout_devices, 43);
        sViewsWithIds.put(R.id.back_btn_devices, 44);
        sViewsWithIds.put(R.id.next_button_devices, 45);
        sViewsWithIds.put(R.id.linear_layout_connections, 46);
        sViewsWithIds.put(R.id.indicatorLayout_connections, 47);
        sViewsWithIds.put(R.id.back_btn_connections, 48);
        sViewsWithIds.put(R.id.next_button_connections, 49);
        sViewsWithIds.put(R.id.nftDeviceLayout, 50);
        sViewsWithIds.put(R.id.devicesLabel, 51);
        sViewsWithIds.put(R.id.connectionLabel, 52);
        sViewsWithIds.put(R.id.emptyTextView, 53);
    }

    /**
     * Listener with index 1. It is attached to exportButton on a full rebind and handled by case 1
     * of onItemClick; it is created once and kept for the binding's lifetime.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Listener with index 2. It is attached to refreshButton on a full rebind and handled by case
     * 2 of onItemClick.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    // One dirty bit per observed LiveData (0x1-0x1000), 0x2000 for the view model, 0x4000 for a full rebind.
    private long mDirtyFlags;

    public EarningsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 54 view slots from the inflated root before the private constructor casts
        // them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private EarningsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local LiveData field ids. It matches cases 0 to 12 in onFieldChange
        // and bits 0x1 to 0x1000 in mDirtyFlags. Each argument casts one slot of the bindings
        // array to the type the base class expects, so a slot number that drifts from the layout
        // or from sViewsWithIds fails with a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 13,
                (NestedRadioButton) bindings[30],
                (Button) bindings[48],
                (Button) bindings[44],
                (Button) bindings[40],
                (Button) bindings[36],
                (Button) bindings[26],
                (Button) bindings[7],
                (LineChart) bindings[29],
                (ImageView) bindings[16],
                (Button) bindings[8],
                (CardView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[52],
                (TextView) bindings[17],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[13],
                (CardView) bindings[12],
                (TextView) bindings[51],
                (TextView) bindings[11],
                (CardView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[28],
                (TextView) bindings[53],
                (ConstraintLayout) bindings[19],
                (LinearLayout) bindings[47],
                (LinearLayout) bindings[43],
                (LinearLayout) bindings[39],
                (LinearLayout) bindings[35],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[46],
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[38],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[24],
                (Button) bindings[49],
                (Button) bindings[45],
                (Button) bindings[41],
                (Button) bindings[37],
                (Button) bindings[27],
                (ConstraintLayout) bindings[50],
                (ConstraintLayout) bindings[18],
                (SwipeRefreshLayout) bindings[0],
                (ImageView) bindings[5],
                (CardView) bindings[4],
                (TextView) bindings[6],
                (NestedRadioButton) bindings[31],
                (NestedRadioButton) bindings[33],
                (NestedRadioButton) bindings[32],
                (TextView) bindings[20],
                (TextView) bindings[21],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (CardView) bindings[1]
        );
        // Every bit is set until invalidateAll, below, narrows the state to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Resets the tags of the views now held in fields, after mapBindings has located them.
        this.exportButton.setTag(null);
        this.emptyImage.setTag(null);
        this.refreshButton.setTag(null);
        this.summaryCard.setTag(null);
        this.incomeText.setTag(null);
        this.netText.setTag(null);
        this.minText.setTag(null);
        this.detailsCard.setTag(null);
        this.detailsAmountText.setTag(null);
        this.statsCard.setTag(null);
        this.statsTitleText.setTag(null);
        this.chartLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.backImage.setTag(null);
        this.infoCard.setTag(null);
        this.infoText.setTag(null);
        this.footerTextThree.setTag(null);
        this.footerTextFour.setTag(null);
        this.footerCard.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The listeners are built before invalidateAll so the first executeBindings pass has them
        // ready to attach.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Schedules the first binding pass with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This takes the lock because LiveData callbacks and setViewModel write mDirtyFlags. Any
        // nonzero bit means a binding pass is still owed.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone is enough. Every mask tested in
            // executeBindings includes this bit, so all views are refreshed and the click
            // listeners are attached.
            this.mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int branch) {
        // Routes a change from the LiveData registered under localFieldId, one of the ids given to
        // updateLiveDataRegistration in executeBindings, to the handler that sets its dirty bit.
        // The branch value is passed on as the handler's fieldId. A true result means a rebind is
        // needed; ids outside 0 to 12 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstText((LiveData) obj, branch);
            case 1:
                return onChangeViewModelFirstFlag((LiveData) obj, branch);
            case 2:
                return onChangeViewModelSecondFlag((LiveData) obj, branch);
            case 3:
                return onChangeViewModelSecondText((LiveData) obj, branch);
            case 4:
                return onChangeViewModelThirdText((LiveData) obj, branch);
            case 5:
                return onChangeViewModelThirdFlag((LiveData) obj, branch);
            case 6:
                return onChangeViewModelFourthText((LiveData) obj, branch);
            case 7:
                return onChangeViewModelFifthText((LiveData) obj, branch);
            case 8:
                return onChangeViewModelFourthFlag((LiveData) obj, branch);
            case 9:
                return onChangeViewModelFifthFlag((LiveData) obj, branch);
            case 10:
                return onChangeViewModelSixthText((LiveData) obj, branch);
            case 11:
                return onChangeViewModelSeventhText((LiveData) obj, branch);
            case 12:
                return onChangeViewModelSixthFlag((LiveData) obj, branch);
            default:
                return false;
        }
    }

    /**
     * Local field id 0 is the getWntBalance LiveData, which feeds footerTextFour. Only fieldId 0
     * marks bit 0x1; any other fieldId returns false, leaves mDirtyFlags unchanged and asks for no
     * rebind.
     */
    private boolean onChangeViewModelFirstText(LiveData<String> viewModelWntBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local field id 1 is the getHasBalance LiveData and sets bit 0x2, which drives the visibility
     * of refreshButton.
     */
    private boolean onChangeViewModelFirstFlag(LiveData<Boolean> viewModelHasBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local field id 2 is getConnectionsDecreased as registered for the text colour of netText,
     * and sets bit 0x4.
     */
    private boolean onChangeViewModelSecondFlag(LiveData<Boolean> viewModelConnectionsDecreased, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Local field id 3 is the getDollarBalance LiveData and sets bit 0x8, which drives
     * footerTextThree.
     */
    private boolean onChangeViewModelSecondText(LiveData<String> viewModelDollarBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Local field id 4 is the getEarning LiveData and sets bit 0x10, which drives
     * detailsAmountText.
     */
    private boolean onChangeViewModelThirdText(LiveData<String> viewModelEarning, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Local field id 5 is the getNoData LiveData and sets bit 0x20, which switches the visibility
     * of four cards against chartLayout.
     */
    private boolean onChangeViewModelThirdFlag(LiveData<Boolean> viewModelNoData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Local field id 6 is the getDeviceCount LiveData and sets bit 0x40, which drives minText.
     */
    private boolean onChangeViewModelFourthText(LiveData<String> viewModelDeviceCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Local field id 7 is the getConnectionsChange LiveData and sets bit 0x80, which drives the
     * text of netText.
     */
    private boolean onChangeViewModelFifthText(LiveData<String> viewModelConnectionsChange, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Local field id 8 is the getClaimable LiveData and sets bit 0x100, which drives the info
     * card, infoText, backImage and the exportButton label together.
     */
    private boolean onChangeViewModelFourthFlag(LiveData<Boolean> viewModelClaimable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Local field id 9 is the getLoading LiveData and sets bit 0x200, which drives the visibility
     * of footerLayout.
     */
    private boolean onChangeViewModelFifthFlag(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Local field id 10 is the getEarningUsd LiveData and sets bit 0x400, which drives
     * statsTitleText.
     */
    private boolean onChangeViewModelSixthText(LiveData<String> viewModelStatsTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Local field id 11 is the getConnections LiveData and sets bit 0x800, which drives
     * incomeText.
     */
    private boolean onChangeViewModelSeventhText(LiveData<String> viewModelConnections, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Local field id 12 is getConnectionsDecreased again, registered separately for the emptyImage
     * icon, and sets bit 0x1000.
     */
    private boolean onChangeViewModelSixthFlag(LiveData<Boolean> viewModelConnectionsDecreased, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 40 is accepted; it is the same id passed to notifyPropertyChanged in
        // setViewModel. Other ids return false and change nothing. An object that is not an
        // OverviewViewModel under id 40 fails the cast.
        if (40 != variableId) {
            return false;
        }
        setViewModel((OverviewViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OverviewViewModel viewModel) {
        // Stores the model and sets bit 0x2000. Every LiveData block in executeBindings tests that
        // bit, so the next pass re-reads and re-registers all thirteen LiveData from the new
        // model. With null, each block registers null and falls back to its default values.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, @NonNull View viewClicked) {
        LiveData<Boolean> viewModelClaimable;

        // Index 1 comes from mCallback1 on exportButton and index 2 from mCallback2 on
        // refreshButton; any other index is ignored.
        switch (index) {
            case 1:
                // Passes the current claimable value to postRefresh, and that value is null if the
                // LiveData has never been set. With no view model, or no claimable LiveData, the
                // tap does nothing.
                if (mViewModel != null && (viewModelClaimable = mViewModel.getClaimable()) != null) {
                    mViewModel.postRefresh(viewModelClaimable.getValue());
                    return;
                }
                return;
            case 2:
                // Without a view model, a tap on refreshButton is ignored.
                if (mViewModel != null) {
                    mViewModel.clearClaim();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copies and clears the dirty bits in one locked step. A LiveData change that arrives
        // during this pass then sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the model once, so the whole pass works from one instance.
        OverviewViewModel viewModel1 = mViewModel;
        Drawable drawableB2 = null;
        String viewModelWntBalanceGetValue;
        int _i;
        int connectionsDecreasedColor;
        String viewModelDollarBalanceGetValue;
        String viewModelEarningGetValue;
        int _int;
        int _int2;
        String viewModelDeviceCountGetValue;
        String _cc;
        String _ee;
        Drawable drawableB;
        String _c;
        int _col;
        int infoCardColor;
        int loadingVisibility;
        String viewModelStatsTitleGetValue;
        String viewModelConnectionsGetValue;

        // 0x7fff covers every dirty bit from 0x1 to 0x4000. When none is set, the else branch
        // gives all locals defaults, and every setter block below is skipped because each needs a
        // bit.
        if ((flags & 0x7fffL) != 0) {
            // Each mask is the field's own bit plus 0x2000 (new model) and 0x4000 (full rebind).
            // For example, a change to getDollarBalance alone gives flags 0x8, which passes only
            // the 0x6008 test, so only footerTextThree is rewritten. A new model or a full rebind
            // passes every test.
            if ((flags & 0x6001L) != 0) {
                LiveData<String> viewModelWntBalance = viewModel1 != null ? viewModel1.getWntBalance() : null;
                // Registers this LiveData under local field id 0, so its changes reach case 0 of
                // onFieldChange. Registering null, when there is no model, drops the observation.
                updateLiveDataRegistration(0, viewModelWntBalance);
                if (viewModelWntBalance != null) {
                    viewModelWntBalanceGetValue = viewModelWntBalance.getValue();
                } else {
                    viewModelWntBalanceGetValue = null;
                }
            } else {
                viewModelWntBalanceGetValue = null;
            }
            if ((flags & 0x6002L) != 0) {
                LiveData<Boolean> viewModelHasBalance = viewModel1 != null ? viewModel1.getHasBalance() : null;
                updateLiveDataRegistration(1, viewModelHasBalance);
                // safeUnbox turns a null Boolean into false, so an unset LiveData counts as false
                // here and in the other Boolean blocks.
                boolean viewModelHasBalanceViewModelB =
                        safeUnbox(viewModelHasBalance != null ? viewModelHasBalance.getValue() : null);
                if ((flags & 0x6002L) != 0) {
                    flags |= viewModelHasBalanceViewModelB ? 262144L : 131072L;
                }
                // refreshButton is VISIBLE (0) when the balance flag is true and GONE (8) when it
                // is false or null.
                _i = viewModelHasBalanceViewModelB ? 0 : 8;
            } else {
                _i = 0;
            }
            if ((flags & 0x6004L) != 0) {
                LiveData<Boolean> viewModelConnectionsDecreased = viewModel1 != null ? viewModel1.getConnectionsDecreased() : null;
                updateLiveDataRegistration(2, viewModelConnectionsDecreased);
                boolean viewModelConnectionsDecreasedViewModelB =
                        safeUnbox(viewModelConnectionsDecreased != null ? viewModelConnectionsDecreased.getValue() : null);
                if ((flags & 0x6004L) != 0) {
                    flags |= viewModelConnectionsDecreasedViewModelB ? 4294967296L : 2147483648L;
                }
                // The colour is resolved through netText: faint_pink when connections decreased,
                // light_green when the value is false or null.
                connectionsDecreasedColor = getColorFromResource(this.netText,
                        viewModelConnectionsDecreasedViewModelB ? R.color.faint_pink : R.color.light_green);
            } else {
                connectionsDecreasedColor = 0;
            }
            if ((flags & 0x6008L) != 0) {
                LiveData<String> viewModelDollarBalance = viewModel1 != null ? viewModel1.getDollarBalance() : null;
                updateLiveDataRegistration(3, viewModelDollarBalance);
                if (viewModelDollarBalance != null) {
                    viewModelDollarBalanceGetValue = viewModelDollarBalance.getValue();
                } else {
                    viewModelDollarBalanceGetValue = null;
                }
            } else {
                viewModelDollarBalanceGetValue = null;
            }
            if ((flags & 0x6010L) != 0) {
                LiveData<String> viewModelEarning = viewModel1 != null ? viewModel1.getEarning() : null;
                updateLiveDataRegistration(4, viewModelEarning);
                if (viewModelEarning != null) {
                    viewModelEarningGetValue = viewModelEarning.getValue();
                } else {
                    viewModelEarningGetValue = null;
                }
            } else {
                viewModelEarningGetValue = null;
            }
            if ((flags & 0x6020L) != 0) {
                LiveData<Boolean> viewModelNoData = viewModel1 != null ? viewModel1.getNoData() : null;
                updateLiveDataRegistration(5, viewModelNoData);
                boolean viewModelNoDataViewModelB =
                        safeUnbox(viewModelNoData != null ? viewModelNoData.getValue() : null);
                if ((flags & 0x6020L) != 0) {
                    flags |= viewModelNoDataViewModelB ? 65536L | 17179869184L : 32768L | 8589934592L;
                }
                // With noData true, the summary, details, stats and footer cards become GONE and
                // chartLayout becomes VISIBLE; false or null gives the reverse.
                _int = viewModelNoDataViewModelB ? 8 : 0;
                _int2 = viewModelNoDataViewModelB ? 0 : 8;
            } else {
                _int = 0;
                _int2 = 0;
            }
            if ((flags & 0x6040L) != 0) {
                LiveData<String> viewModelDeviceCount = viewModel1 != null ? viewModel1.getDeviceCount() : null;
                updateLiveDataRegistration(6, viewModelDeviceCount);
                if (viewModelDeviceCount != null) {
                    viewModelDeviceCountGetValue = viewModelDeviceCount.getValue();
                } else {
                    viewModelDeviceCountGetValue = null;
                }
            } else {
                viewModelDeviceCountGetValue = null;
            }
            if ((flags & 0x6080L) != 0) {
                LiveData<String> viewModelConnectionsChange = viewModel1 != null ? viewModel1.getConnectionsChange() : null;
                updateLiveDataRegistration(7, viewModelConnectionsChange);
                if (viewModelConnectionsChange != null) {
                    _cc = viewModelConnectionsChange.getValue();
                } else {
                    _cc = null;
                }
            } else {
                _cc = null;
            }
            if ((flags & 0x6100L) != 0) {
                LiveData<Boolean> viewModelClaimable = viewModel1 != null ? viewModel1.getClaimable() : null;
                updateLiveDataRegistration(8, viewModelClaimable);
                // With claimable true, infoText reads reward_booster_is_active in supportingGreen
                // on a faint_green_alpha_3 card, backImage shows ic_reward_boost_active and
                // exportButton reads view_boost_history. False or null gives the inactive string,
                // the red colours, ic_reward_boost_inactive and boost_rewards.
                boolean viewModelClaimableViewModelB =
                        safeUnbox(viewModelClaimable != null ? viewModelClaimable.getValue() : null);
                if ((flags & 0x6100L) != 0) {
                    flags |= viewModelClaimableViewModelB
                            ? 1048576L | 16777216L | 67108864L | 268435456L | 1073741824L
                            : 524288L | 8388608L | 33554432L | 134217728L | 536870912L;
                }
                int viewModelClaimableViewModelB2 = viewModelClaimableViewModelB ? R.string.reward_booster_is_active : R.string.reward_booster_is_inactive;
                _ee = this.infoText.getResources().getString(viewModelClaimableViewModelB2);
                int viewModelClaimableViewModelB3 = viewModelClaimableViewModelB ? R.drawable.ic_reward_boost_active : R.drawable.ic_reward_boost_inactive;
                drawableB = AppCompatResources.getDrawable(this.backImage.getContext(), viewModelClaimableViewModelB3);
                int viewModelClaimableViewModelB4 = viewModelClaimableViewModelB ? R.string.view_boost_history : R.string.boost_rewards;
                _c = this.exportButton.getResources().getString(viewModelClaimableViewModelB4);
                int viewModelClaimableViewModelB5 = viewModelClaimableViewModelB ? R.color.supportingGreen : R.color.supporting_red;
                _col = getColorFromResource(this.infoText, viewModelClaimableViewModelB5);
                int viewModelClaimableViewModelB6 = viewModelClaimableViewModelB ? R.color.faint_green_alpha_3 : R.color.faint_red_alpha_3;
                infoCardColor = getColorFromResource(this.infoCard, viewModelClaimableViewModelB6);
            } else {
                // These defaults are never shown, because the block that applies them tests the
                // same 0x6100 mask.
                drawableB = null;
                _c = null;
                _ee = null;
                _col = 0;
                infoCardColor = 0;
            }
            if ((flags & 0x6200L) != 0) {
                LiveData<Boolean> viewModelLoading = viewModel1 != null ? viewModel1.getLoading() : null;
                updateLiveDataRegistration(9, viewModelLoading);
                boolean viewModelLoadingViewModelB =
                        safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((flags & 0x6200L) != 0) {
                    flags |= viewModelLoadingViewModelB ? 4194304L : 2097152L;
                }
                // footerLayout is VISIBLE while loading is true and GONE when it is false or null.
                loadingVisibility = viewModelLoadingViewModelB ? 0 : 8;
            } else {
                loadingVisibility = 0;
            }
            if ((flags & 0x6400L) != 0) {
                // The text for statsTitleText comes from getEarningUsd.
                LiveData<String> viewModelStatsTitle = viewModel1 != null ? viewModel1.getEarningUsd() : null;
                updateLiveDataRegistration(10, viewModelStatsTitle);
                if (viewModelStatsTitle != null) {
                    viewModelStatsTitleGetValue = viewModelStatsTitle.getValue();
                } else {
                    viewModelStatsTitleGetValue = null;
                }
            } else {
                viewModelStatsTitleGetValue = null;
            }
            if ((flags & 0x6800L) != 0) {
                // The text for incomeText comes from getConnections.
                LiveData<String> viewModelConnections = viewModel1 != null ? viewModel1.getConnections() : null;
                updateLiveDataRegistration(11, viewModelConnections);
                if (viewModelConnections != null) {
                    viewModelConnectionsGetValue = viewModelConnections.getValue();
                } else {
                    viewModelConnectionsGetValue = null;
                }
            } else {
                viewModelConnectionsGetValue = null;
            }
            if ((flags & 0x7000L) != 0) {
                // This reads getConnectionsDecreased again under local field id 12 to pick the
                // emptyImage icon: double-down when true, double-up when false or null. When this
                // block is skipped, drawableB2 keeps its null starting value, but it is applied
                // only under the same 0x7000 mask.
                LiveData<Boolean> viewModelConnectionsDecreased = viewModel1 != null ? viewModel1.getConnectionsDecreased() : null;
                updateLiveDataRegistration(12, viewModelConnectionsDecreased);
                boolean viewModelConnectionsDecreasedViewModelB =
                        safeUnbox(viewModelConnectionsDecreased != null ? viewModelConnectionsDecreased.getValue() : null);
                if ((flags & 0x7000L) != 0) {
                    flags |= viewModelConnectionsDecreasedViewModelB ? 68719476736L : 34359738368L;
                }
                int viewModelConnectionsDecreasedViewModelB2 = viewModelConnectionsDecreasedViewModelB ? R.drawable.ic_chevron_double_down : R.drawable.ic_chevron_double_up;
                drawableB2 = AppCompatResources.getDrawable(this.emptyImage.getContext(), viewModelConnectionsDecreasedViewModelB2);
            }
        } else {
            viewModelStatsTitleGetValue = null;
            _c = null;
            drawableB = null;
            _ee = null;
            drawableB2 = null;
            viewModelConnectionsGetValue = null;
            _cc = null;
            viewModelEarningGetValue = null;
            viewModelDeviceCountGetValue = null;
            viewModelDollarBalanceGetValue = null;
            viewModelWntBalanceGetValue = null;
            _col = 0;
            _i = 0;
            connectionsDecreasedColor = 0;
            _int2 = 0;
            _int = 0;
            infoCardColor = 0;
            loadingVisibility = 0;
        }
        // The callbacks never change, so they are attached only on a full rebind and not on each
        // data change.
        if ((flags & 0x4000L) != 0) {
            exportButton.setOnClickListener(mCallback1);
            refreshButton.setOnClickListener(mCallback2);
        }
        // All five claimable-driven values are written under one mask, so the card, its text and
        // the button label always come from the same Boolean.
        if ((flags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.exportButton, _c);
            ImageViewBindingAdapter.setImageDrawable(this.backImage, drawableB);
            this.infoCard.setCardBackgroundColor(infoCardColor);
            TextViewBindingAdapter.setText(this.infoText, _ee);
            this.infoText.setTextColor(_col);
        }
        if ((flags & 0x7000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.emptyImage, drawableB2);
        }
        if ((flags & 0x6002L) != 0) {
            refreshButton.setVisibility(_i);
        }
        // The four cards share one visibility value, and chartLayout takes the opposite one.
        if ((flags & 0x6020L) != 0) {
            summaryCard.setVisibility(_int);
            this.detailsCard.setVisibility(_int);
            this.statsCard.setVisibility(_int);
            this.chartLayout.setVisibility(_int2);
            footerCard.setVisibility(_int);
        }
        if ((flags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.incomeText, viewModelConnectionsGetValue);
        }
        if ((flags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.netText, _cc);
        }
        // The text and colour of netText come from different LiveData, ids 7 and 2, and are
        // updated independently.
        if ((flags & 0x6004L) != 0) {
            this.netText.setTextColor(connectionsDecreasedColor);
        }
        if ((flags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.minText, viewModelDeviceCountGetValue);
        }
        if ((flags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.detailsAmountText, viewModelEarningGetValue);
        }
        if ((flags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.statsTitleText, viewModelStatsTitleGetValue);
        }
        // This is footerLayout visibility from the loading flag.
        if ((flags & 0x6200L) != 0) {
            footerLayout.setVisibility(loadingVisibility);
        }
        if ((flags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.footerTextThree, viewModelDollarBalanceGetValue);
        }
        // footerTextFour shows the getWntBalance value.
        if ((flags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.footerTextFour, viewModelWntBalanceGetValue);
        }
    }
}
