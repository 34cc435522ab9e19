/*
 * Binds a wallet screen layout to a WalletScreenViewModel and to an included loader layout.
 * executeBindings reads seven LiveData values from the model and registers each in its own slot. A
 * later change in any of them reaches onFieldChange, which sets that slot's dirty bit and asks for
 * a rebind, and the next pass recomputes only the blocks whose masks contain the set bits. The
 * values choose texts, drawables, adapters and visibilities for the balance area, the lists and
 * the loader. Taps on three views reach onItemClick through ClickListener ids and call the model's
 * toggle or history methods. Lifecycle owner, invalidation, pending checks and each pass are all
 * forwarded to the loader binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;

import app.adapters.CurrencyBalanceAdapter;
import app.adapters.WalletCardAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.wallet.screen.WalletScreenViewModel;

/**
 * HomeBinding supplies the view fields and mHomeViewModel. This class acts as the ClickCallback
 * for its three listeners.
 */
public class WalletFragmentBinding extends HomeBinding
        implements ClickListener.ClickCallback {

    /**
     * Describes the one include in this layout, the loader, so mapBindings can create its binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * The RecyclerView in slot 9 is held here rather than in the superclass. It receives the
     * currencies balance adapter and the balance-loading visibility.
     */
    @NonNull
    private final RecyclerView mRecyclerView;

    @NonNull
    private final View.OnClickListener mOnClick1;

    @NonNull
    private final View.OnClickListener mOnClick2;

    @NonNull
    private final View.OnClickListener mOnClick3;

    /**
     * The binding of the included loader layout, taken from slot 14. Its root visibility follows
     * the pending LiveData.
     */
    @NonNull
    private final LoaderLayoutBinding includedLoader;

    static {
        // The array size 27 matches the mapBindings call. Slot 1 contains the loader_layout
        // include, whose binding is placed in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, new String[]{"loader_layout"}, new int[]{14}, new int[]{R.layout.loader_layout});
        // Twelve views are found by id and put into slots 15 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.topBar, 16);
        sViewsWithIds.put(R.id.balanceLayout, 17);
        sViewsWithIds.put(R.id.totalValueTextView, 18);
        sViewsWithIds.put(R.id.totalValueLayout, 19);
        sViewsWithIds.put(R.id.balancesTextView, 20);
        sViewsWithIds.put(R.id.walletBalanceEmptyScreenIcon, 21);
        sViewsWithIds.put(R.id.walletBalanceEmptyText, 22);
        sViewsWithIds.put(R.id.transactionHistoryLayout, 23);
        sViewsWithIds.put(R.id.transactionHistoryLabel, 24);
        sViewsWithIds.put(R.id.emptyScreenIcon, 25);
        sViewsWithIds.put(R.id.empty_text, 26);
    }

    /**
     * Bits 0x1 to 0x40 stand for LiveData slots 0 to 6, 0x80 for a new view model and 0x100 for a
     * full refresh. Every block mask in executeBindings contains 0x180, so either of the last two
     * refreshes everything. Bits from 0x200 upward are only set on the pass's local copy.
     */
    private long mDirtyFlags = -1L;

    /**
     * Reached for slot 6, where executeBindings registers the balance-visible LiveData. A LiveData
     * change reports fieldId 0, which sets bit 0x40 and returns true to request a rebind. Any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelBalanceVisible(LiveData<Boolean> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 64;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 1, the balance-loading LiveData, by setting bit 0x2 on fieldId 0.
     */
    private boolean onChangeViewModelShowBalance(LiveData<Boolean> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 3, the transactions-loading LiveData, by setting bit 0x8 on fieldId 0.
     */
    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 8;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 4, the pending LiveData, by setting bit 0x10 on fieldId 0.
     */
    private boolean onChangeViewModelHasTransactions(LiveData<Boolean> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 16;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 0, the cards-expanded LiveData, by setting bit 0x1 on fieldId 0.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 2, the total-balance LiveData, by setting bit 0x4 on fieldId 0.
     */
    private boolean onChangeViewModelTotalValue(LiveData<Double> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * Handles slot 5, the action-cards LiveData, by setting bit 0x20 on fieldId 0.
     */
    private boolean onChangeViewModelTransactionList(MutableLiveData<WalletCardAdapter> object, int fieldId) {
        boolean rebindRequired;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 32;
                    rebindRequired = true;
                }
                break;
            }
            default: {
                rebindRequired = false;
            }
        }
        return rebindRequired;
    }

    /**
     * localFieldId is the slot number executeBindings gave to updateLiveDataRegistration. An
     * unknown slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelShowBalance((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelTotalValue((LiveData<Double>) object, fieldId);
            case 3:
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelHasTransactions((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelTransactionList((MutableLiveData<WalletCardAdapter>) object, fieldId);
            case 6:
                return onChangeViewModelBalanceVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the same owner to the loader binding so that its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLoader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x80 is in every block mask, so the next pass re-reads all seven LiveData values and
     * moves each registration to the new model. With a null model, every registration is cleared
     * and the booleans unbox to false.
     */
    @Override
    public void setHomeViewModel(@Nullable WalletScreenViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The model is read at tap time, so listeners attached once by the constructor still reach a
     * model set later.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean flag;
        // Positions match the ClickListener ids: 1 is notificationIcon, which toggles expanded
        // cards; 2 is profileImage, which toggles balance visibility; 3 is transactionsTitle, which
        // requests history. A null view model makes the click do nothing.
        switch (position) {
            case 1: {
                WalletScreenViewModel viewModel = mHomeViewModel;
                flag = viewModel != null;
                if (flag) {
                    viewModel.toggleCardsExpanded();
                }
                break;
            }
            case 2: {
                WalletScreenViewModel viewModel = mHomeViewModel;
                flag = viewModel != null;
                if (flag) {
                    viewModel.toggleBalanceVisibility();
                }
                break;
            }
            case 3: {
                WalletScreenViewModel viewModel = mHomeViewModel;
                flag = viewModel != null;
                if (flag) {
                    viewModel.requestHistory();
                }
                break;
            }
        }
    }

    /**
     * Works on a local copy of the flags that is taken and zeroed under the lock. It then ORs in
     * bits from 0x200 upward, which only steer later blocks of the same pass. View writes come
     * after all values are computed, each guarded by the same mask as its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WalletScreenViewModel viewModel = this.mHomeViewModel;
        // Locals keep these defaults when their block is skipped. The matching view write is
        // skipped too, so a default never reaches a view.
        boolean viewModelCardsExpandedLiveDataGetValue = false;
        Drawable notificationIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide = null;
        String balanceTextAndroidStringUSDDollarViewModelCardsExpandedLiveDataGetValueUSDAndroidStringEmpty = null;
        String emptyTextViewModelCardsExpandedLiveDataGetValueDollarAndroidStringEmpty = null;
        int viewModelIsLoadingGetValueViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingGetValueViewVISIBLEViewGONE1 = 0;
        int viewModelHasTransactionsGetValueViewGONEViewVISIBLE = 0;
        int viewModelHasTransactionsGetValueViewVISIBLEViewGONE = 0;
        int viewModelPendingGetValueViewVISIBLEViewGONE = 0;
        CurrencyBalanceAdapter viewModelCurrenciesBalanceAdapter = null;
        WalletCardAdapter viewModelTransactionListGetValue = null;
        Drawable searchIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide1 = null;
        String totalValueTextViewAndroidStringValueOfDoubleToStringViewModelTotalBalanceGetValueAndroidStringEmpty = null;
        String viewModelCardsExpandedLiveDataGetValueStringValueOfViewModelTotalBalanceGetValueAndroidStringEmpty = null;

        // 0x1ff covers every bit set from outside this method, so a pass without any of them
        // computes nothing.
        if (((dirtyFlags & 0x1ffL) != 0L)) {

            // Mask 0x185 adds slot 2 (0x4) to slot 0 (0x1), because the earnings text depends on
            // both the cards-expanded flag and the balance. For example, if only 0x4 is set, this
            // block reruns and re-reads cards expanded, but the 0x181 sub-block below is skipped.
            if (((dirtyFlags & 0x185L) != 0L)) {
                LiveData<Boolean> viewModelCardsExpandedLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getCardsExpandedLiveData()
                    viewModelCardsExpandedLiveData = viewModel.getCardsExpandedLiveData();
                }
                // Moves slot 0's observation to the current LiveData, or drops it for a null
                // model. safeUnbox turns a missing value into false.
                updateLiveDataRegistration(0, viewModelCardsExpandedLiveData);
                // read viewModel.getCardsExpandedLiveData().getValue()
                viewModelCardsExpandedLiveDataGetValue = ViewDataBinding.safeUnbox(
                        viewModelCardsExpandedLiveData != null ? viewModelCardsExpandedLiveData.getValue() : null);
                // Bit 0x400 is what lets the total-balance block below run; it is set only when
                // cards expanded is true.
                if (((dirtyFlags & 0x185L) != 0L)) {
                    if (viewModelCardsExpandedLiveDataGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (((dirtyFlags & 0x181L) != 0L)) {
                    if (viewModelCardsExpandedLiveDataGetValue) {
                        dirtyFlags |= 0x1000L | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000000L | 0x8000000L;
                    }
                }
                // The drawable and the two short texts depend only on cards expanded, hence a mask
                // without 0x4. For example, true gives ic_show_balance, "USD" and "$", while false
                // or null gives ic_hide and "****" for both texts.
                if (((dirtyFlags & 0x181L) != 0L)) {
                    Context context = notificationIcon.getContext();
                    // read viewModel.getCardsExpandedLiveData().getValue() ? @drawable/ic_show_balance : @drawable/ic_hide
                    notificationIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide = viewModelCardsExpandedLiveDataGetValue
                            ? AppCompatResources.getDrawable(context, R.drawable.ic_show_balance)
                            : AppCompatResources.getDrawable(context, R.drawable.ic_hide);
                    // read viewModel.getCardsExpandedLiveData().getValue() ? USD : ****
                    balanceTextAndroidStringUSDDollarViewModelCardsExpandedLiveDataGetValueUSDAndroidStringEmpty = viewModelCardsExpandedLiveDataGetValue ? "USD" : "****";
                    // read viewModel.getCardsExpandedLiveData().getValue() ? $ : ****
                    emptyTextViewModelCardsExpandedLiveDataGetValueDollarAndroidStringEmpty = viewModelCardsExpandedLiveDataGetValue ? "$" : "****";
                }
            }
            // While balance loading is true, the balances list is GONE and emptyLayout is
            // VISIBLE. False reverses both.
            if (((dirtyFlags & 0x182L) != 0L)) {
                LiveData<Boolean> viewModelBalanceLoadingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getBalanceLoadingLiveData()
                    viewModelBalanceLoadingLiveData = viewModel.getBalanceLoadingLiveData();
                }
                // Slot 1 registration. A null model or value unboxes to false, which shows the
                // RecyclerView and hides emptyLayout.
                updateLiveDataRegistration(1, viewModelBalanceLoadingLiveData);
                // read viewModel.getBalanceLoadingLiveData().getValue()
                boolean viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(
                        viewModelBalanceLoadingLiveData != null ? viewModelBalanceLoadingLiveData.getValue() : null);
                if (((dirtyFlags & 0x182L) != 0L)) {
                    if (viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x10000L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x800000L;
                    }
                }
                // read viewModel.getBalanceLoadingLiveData().getValue() ? View.GONE : View.VISIBLE
                viewModelIsLoadingGetValueViewGONEViewVISIBLE = viewModelIsLoadingGetValue ? View.GONE : View.VISIBLE;
                // read viewModel.getBalanceLoadingLiveData().getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingGetValueViewVISIBLEViewGONE1 = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
            }
            // Transactions loading uses slot 3. True makes headerLayout VISIBLE and promoList
            // GONE, false does the reverse, and a missing value counts as false.
            if (((dirtyFlags & 0x188L) != 0L)) {
                LiveData<Boolean> viewModelTransactionsLoadingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getTransactionsLoadingLiveData()
                    viewModelTransactionsLoadingLiveData = viewModel.getTransactionsLoadingLiveData();
                }
                updateLiveDataRegistration(3, viewModelTransactionsLoadingLiveData);
                // read viewModel.getTransactionsLoadingLiveData().getValue()
                boolean viewModelHasTransactionsGetValue = ViewDataBinding.safeUnbox(
                        viewModelTransactionsLoadingLiveData != null ? viewModelTransactionsLoadingLiveData.getValue() : null);
                if (((dirtyFlags & 0x188L) != 0L)) {
                    if (viewModelHasTransactionsGetValue) {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                // read viewModel.getTransactionsLoadingLiveData().getValue() ? View.GONE : View.VISIBLE
                viewModelHasTransactionsGetValueViewGONEViewVISIBLE = viewModelHasTransactionsGetValue ? View.GONE : View.VISIBLE;
                // read viewModel.getTransactionsLoadingLiveData().getValue() ? View.VISIBLE : View.GONE
                viewModelHasTransactionsGetValueViewVISIBLEViewGONE = viewModelHasTransactionsGetValue ? View.VISIBLE : View.GONE;
            }
            // Pending uses slot 4 and drives only the loader's root: VISIBLE when true, GONE when
            // false or missing.
            if (((dirtyFlags & 0x190L) != 0L)) {
                LiveData<Boolean> viewModelPendingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getPendingLiveData()
                    viewModelPendingLiveData = viewModel.getPendingLiveData();
                }
                updateLiveDataRegistration(4, viewModelPendingLiveData);
                // read viewModel.getPendingLiveData().getValue()
                boolean viewModelPendingGetValue = ViewDataBinding.safeUnbox(
                        viewModelPendingLiveData != null ? viewModelPendingLiveData.getValue() : null);
                if (((dirtyFlags & 0x190L) != 0L)) {
                    if (viewModelPendingGetValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.getPendingLiveData().getValue() ? View.VISIBLE : View.GONE
                viewModelPendingGetValueViewVISIBLEViewGONE = viewModelPendingGetValue ? View.VISIBLE : View.GONE;
            }
            // The balances adapter comes from a plain getter, not LiveData. It is re-read only on
            // a new model or on invalidateAll, never on a LiveData change.
            if ((dirtyFlags & 0x180L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.getCurrenciesBalanceAdapter()
                    viewModelCurrenciesBalanceAdapter = viewModel.getCurrenciesBalanceAdapter();
                }
            }

            // Action cards use slot 5. The untyped LiveData value is cast to WalletCardAdapter,
            // and a value of another type would throw ClassCastException. A null model or LiveData
            // leaves the adapter null.
            if (((dirtyFlags & 0x1a0L) != 0L)) {
                LiveData viewModelActionCardsLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getActionCardsLiveData()
                    viewModelActionCardsLiveData = viewModel.getActionCardsLiveData();
                }
                updateLiveDataRegistration(5, viewModelActionCardsLiveData);

                if (viewModelActionCardsLiveData != null) {
                    // read viewModel.getActionCardsLiveData().getValue()
                    viewModelTransactionListGetValue = (WalletCardAdapter) viewModelActionCardsLiveData.getValue();
                }
            }
            // Balance visible picks the profileImage drawable: ic_show_balance when true, ic_hide
            // when false or null.
            if (((dirtyFlags & 0x1c0L) != 0L)) {
                LiveData<Boolean> viewModelBalanceVisibleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getBalanceVisibleLiveData()
                    viewModelBalanceVisibleLiveData = viewModel.getBalanceVisibleLiveData();
                }
                // Slot 6 registration. Mask 0x1c0 means only this LiveData, a new model or
                // invalidateAll redraws profileImage.
                updateLiveDataRegistration(6, viewModelBalanceVisibleLiveData);
                // read viewModel.getBalanceVisibleLiveData().getValue()
                boolean viewModelBalanceVisibleLiveDataGetValue = ViewDataBinding.safeUnbox(
                        viewModelBalanceVisibleLiveData != null ? viewModelBalanceVisibleLiveData.getValue() : null);
                if (((dirtyFlags & 0x1c0L) != 0L)) {
                    if (viewModelBalanceVisibleLiveDataGetValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.getBalanceVisibleLiveData().getValue() ? @drawable/ic_show_balance : @drawable/ic_hide
                searchIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide1 = AppCompatResources.getDrawable(profileImage.getContext(),
                        viewModelBalanceVisibleLiveDataGetValue ? R.drawable.ic_show_balance : R.drawable.ic_hide);
            }
        }

        // Runs only when the cards-expanded branch set 0x400 in this pass. So the total balance is
        // read, and slot 2 re-registered, only while cards are expanded. For example, a value of
        // 1250.5 gives "1250.5", and a null value unboxes to 0.0 and gives "0.0".
        if (((dirtyFlags & 0x400L) != 0L)) {
            LiveData<Double> viewModelTotalBalanceLiveData = null;
            if (viewModel != null) {
                // read viewModel.getTotalBalanceLiveData()
                viewModelTotalBalanceLiveData = viewModel.getTotalBalanceLiveData();
            }
            updateLiveDataRegistration(2, viewModelTotalBalanceLiveData);
            // read String.valueOf(viewModel.getTotalBalanceLiveData().getValue())
            totalValueTextViewAndroidStringValueOfDoubleToStringViewModelTotalBalanceGetValueAndroidStringEmpty = String.valueOf(ViewDataBinding.safeUnbox(
                    viewModelTotalBalanceLiveData != null ? viewModelTotalBalanceLiveData.getValue() : null));
        }
        // Collapsed shows "****". Expanded shows the balance string built just above.
        if (((dirtyFlags & 0x185L) != 0L)) {
            // read viewModel.getCardsExpandedLiveData().getValue() ? String.valueOf(viewModel.getTotalBalanceLiveData().getValue()) : ****
            viewModelCardsExpandedLiveDataGetValueStringValueOfViewModelTotalBalanceGetValueAndroidStringEmpty = viewModelCardsExpandedLiveDataGetValue ? totalValueTextViewAndroidStringValueOfDoubleToStringViewModelTotalBalanceGetValueAndroidStringEmpty : "****";
        }

        // These three values were computed under the same 0x181 mask, which is inside both 0x185
        // and 0x1ff. So they are always freshly set when written here.
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balanceTextAndroidStringUSDDollarViewModelCardsExpandedLiveDataGetValueUSDAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.emptyText, emptyTextViewModelCardsExpandedLiveDataGetValueDollarAndroidStringEmpty);
            ImageViewBindingAdapter.setImageDrawable(this.notificationIcon, notificationIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide);
        }
        // earningsText and viewAllText receive the same string.
        if ((dirtyFlags & 0x185L) != 0L) {
            TextViewBindingAdapter.setText(this.earningsText, viewModelCardsExpandedLiveDataGetValueStringValueOfViewModelTotalBalanceGetValueAndroidStringEmpty);
            TextViewBindingAdapter.setText(this.viewAllText, viewModelCardsExpandedLiveDataGetValueStringValueOfViewModelTotalBalanceGetValueAndroidStringEmpty);
        }
        // A null adapter detaches whatever transactionList showed before.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.transactionList.setAdapter(viewModelTransactionListGetValue);
        }
        // Only 0x100, from invalidateAll, attaches the listeners. The constructor's call covers
        // the first pass.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.notificationIcon.setOnClickListener(mOnClick1);
            this.profileImage.setOnClickListener(mOnClick2);
            this.transactionsTitle.setOnClickListener(mOnClick3);
        }
        // The drawable was chosen under the same 0x1c0 mask, so it is never a stale default.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.profileImage, searchIconAndroidDrawableIcShowBalanceAndroidDrawableIcHide1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.includedLoader.getRoot().setVisibility(viewModelPendingGetValueViewVISIBLEViewGONE);
        }
        // Assigned only on a new model or a full refresh, matching when the adapter is read.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.mRecyclerView.setAdapter(viewModelCurrenciesBalanceAdapter);
        }
        // The RecyclerView and emptyLayout always get opposite visibilities from the same
        // balance-loading value.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.mRecyclerView.setVisibility(viewModelIsLoadingGetValueViewGONEViewVISIBLE);
            this.emptyLayout.setVisibility(viewModelIsLoadingGetValueViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            this.headerLayout.setVisibility(viewModelHasTransactionsGetValueViewVISIBLEViewGONE);
            this.promoList.setVisibility(viewModelHasTransactionsGetValueViewGONEViewVISIBLE);
        }
        // Runs the loader binding's own pending work within this pass, after its root visibility
        // was set above.
        ViewDataBinding.executeBindingsOn(includedLoader);
    }

    /**
     * Also reports pending when only the included loader has work, so an immediate pass flushes
     * both bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which is in every mask, and invalidates the loader too, so one pass refreshes
     * both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        includedLoader.invalidateAll();
        requestRebind();
    }

    /**
     * 27 slots: 0 to 13 for views, 14 for the loader binding, and 15 to 26 from sViewsWithIds.
     */
    public WalletFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Only variable id 40 is accepted, and its value is cast to WalletScreenViewModel. Other ids
     * return false and leave the model unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean ret = true;
        if (40 == variableId) {
            setHomeViewModel((WalletScreenViewModel) variable);
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * The 7 given to the superclass is the number of LiveData slots, 0 to 6, that
     * updateLiveDataRegistration and onFieldChange use.
     */
    private WalletFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 7
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (CardView) bindings[17]
                , (TextView) bindings[20]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[25]
                , (TextView) bindings[26]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[13]
                , (SwipeRefreshLayout) bindings[0]
                , (NestedScrollView) bindings[15]
                , (LinearLayout) bindings[16]
                , (CardView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (CardView) bindings[23]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[21]
                , (TextView) bindings[22]
        );
        // Clears the tags of the views this binding writes now that mapBindings has placed them.
        this.balanceText.setTag(null);
        this.earningsText.setTag(null);
        this.transactionList.setTag(null);
        this.emptyText.setTag(null);
        this.notificationIcon.setTag(null);
        this.profileImage.setTag(null);
        // Slot 1 is the ConstraintLayout that holds the loader include according to sIncludes;
        // slot 0 went to the superclass as a SwipeRefreshLayout.
        mRoot = (ConstraintLayout) bindings[1];
        mRoot.setTag(null);
        includedLoader = (LoaderLayoutBinding) bindings[14];
        // Makes this binding the loader's container, so a rebind request from the loader is routed
        // through this binding.
        setContainedBinding(includedLoader);
        this.mRecyclerView = (RecyclerView) bindings[9];
        this.mRecyclerView.setTag(null);
        this.headerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.promoList.setTag(null);
        this.transactionsTitle.setTag(null);
        this.viewAllText.setTag(null);
        this.emptyLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        mOnClick1 = new ClickListener(this, 1); // listener
        mOnClick2 = new ClickListener(this, 2); // listener
        mOnClick3 = new ClickListener(this, 3); // listener
        // Sets 0x100 and requests a rebind, so the first pass reads every LiveData, registers all
        // seven slots and attaches the listeners.
        invalidateAll();
    }
}
