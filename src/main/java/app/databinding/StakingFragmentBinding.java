package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.teldabex.app.R;

import app.viewmodel2.StakingHomeViewModel;

/**
 * Binding for the staking home screen. It holds the view state for the activity and binds no
 * expression: slot 0 is the root, slots 1 to 54 are the tagged views in constructor order, and the
 * toolbar include is found by its id.
 */
public class StakingFragmentBinding extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 55);
    }

    private long mDirtyFlags = -1L;

    public StakingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private StakingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (Button) bindings[6]
                , (ImageView) bindings[7]
                , (CardView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (Button) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (SwipeRefreshLayout) bindings[21]
                , (NestedScrollView) bindings[22]
                , (Button) bindings[23]
                , (FrameLayout) bindings[24]
                , (TextView) bindings[25]
                , (ConstraintLayout) bindings[26]
                , (CardView) bindings[27]
                , (FrameLayout) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (ImageView) bindings[31]
                , (FrameLayout) bindings[32]
                , (TextView) bindings[33]
                , (ImageView) bindings[34]
                , (TextView) bindings[35]
                , bindings[55] != null ? ToolbarBinding.bind((View) bindings[55]) : null
                , (ConstraintLayout) bindings[36]
                , (Button) bindings[37]
                , (TextView) bindings[38]
                , (FrameLayout) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (ConstraintLayout) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (Button) bindings[46]
                , (TextView) bindings[47]
                , (FrameLayout) bindings[48]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[51]
                , (FrameLayout) bindings[52]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
        );
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.notificationIcon.setTag(null);
        this.summaryCard.setTag(null);
        this.balanceText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.contentFrame.setTag(null);
        this.valueText.setTag(null);
        this.rangeText.setTag(null);
        this.changeText.setTag(null);
        this.percentText.setTag(null);
        this.refreshButton.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.refreshLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.actionButton.setTag(null);
        this.loadingFrame.setTag(null);
        this.messageText.setTag(null);
        this.errorLayout.setTag(null);
        this.detailCard.setTag(null);
        this.chartFrame.setTag(null);
        this.captionText.setTag(null);
        this.descText.setTag(null);
        this.statusIcon.setTag(null);
        this.emptyFrame.setTag(null);
        this.emptyText.setTag(null);
        this.infoIcon.setTag(null);
        this.nameText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerButton.setTag(null);
        this.headerText.setTag(null);
        this.headerFrame.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.detailLayout.setTag(null);
        this.rateText.setTag(null);
        this.rateLabel.setTag(null);
        this.amountText.setTag(null);
        this.confirmButton.setTag(null);
        this.feeText.setTag(null);
        this.feeFrame.setTag(null);
        this.feeLabel.setTag(null);
        this.totalText.setTag(null);
        this.totalLabel.setTag(null);
        this.totalFrame.setTag(null);
        this.balanceLabel.setTag(null);
        this.balanceValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewState((StakingHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(StakingHomeViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
