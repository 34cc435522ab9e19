/*
 * Binds the home dashboard layout to a DashboardViewModel: six of the view model's LiveData values
 * drive the header texts, the card and banner lists and the visibility of the included loader
 * layout, and two clicks are sent back to the view model. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * re-reads and re-registers only the LiveData whose bit (or the view-model or full-invalidation
 * bit) is set, and pushes the values into the views. The included loader binding shares this
 * binding's lifecycle owner, invalidation and pending checks, and it is executed after this
 * binding's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ViewBindings;
import app.adapters.DashboardCardAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;
import app.ui.dashboard.DashboardViewModel;

import java.util.List;

import listeners.ClickListener;
import me.relex.circleindicator.CircleIndicator2;

public class HomeBinding2 extends HomeDashboardBinding  implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 62 matches the binding array size that mapBindings fills in the public
        // constructor, and index 1 is the only entry with an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // The view in slot 1 (headerContainer) includes loader_layout, whose binding lands in slot
        // 9 and becomes loaderLayout.
        sIncludes.setIncludes(1, new String[]{"loader_layout"},
                new int[]{9},
                new int[]{R.layout.loader_layout});
        // Views that have ids but no binding expressions get fixed array slots 10 to 61, so
        // mapBindings can place them where the constructor's casts read them. Changing a slot here
        // means changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.greetingsTextView, 11);
        sViewsWithIds.put(R.id.actionTitleTextview, 12);
        sViewsWithIds.put(R.id.cardRecyclerViewLayout, 13);
        sViewsWithIds.put(R.id.indicator, 14);
        sViewsWithIds.put(R.id.pendingTransactionTitleTextview, 15);
        sViewsWithIds.put(R.id.pendingTransactionView, 16);
        sViewsWithIds.put(R.id.titleTextView, 17);
        sViewsWithIds.put(R.id.tapHereToCompleteText, 18);
        sViewsWithIds.put(R.id.imageView3, 19);
        sViewsWithIds.put(R.id.loader, 20);
        sViewsWithIds.put(R.id.myStatTitleTextview, 21);
        sViewsWithIds.put(R.id.totalUsedCardView, 22);
        sViewsWithIds.put(R.id.totalUsedTextView, 23);
        sViewsWithIds.put(R.id.totalSoldCardView, 24);
        sViewsWithIds.put(R.id.totalSoldTextView, 25);
        sViewsWithIds.put(R.id.linear_layout_shareNetwork, 26);
        sViewsWithIds.put(R.id.indicatorLayout_shareNetwork, 27);
        sViewsWithIds.put(R.id.back_btn_shareNetwork, 28);
        sViewsWithIds.put(R.id.next_button_shareNetwork, 29);
        sViewsWithIds.put(R.id.linear_layout_hotspotHub, 30);
        sViewsWithIds.put(R.id.indicatorLayout_hotspotHub, 31);
        sViewsWithIds.put(R.id.back_btn_hotspotHub, 32);
        sViewsWithIds.put(R.id.next_button_hotspotHub, 33);
        sViewsWithIds.put(R.id.linear_layout_connectToWifi, 34);
        sViewsWithIds.put(R.id.indicatorLayout_connectToWifi, 35);
        sViewsWithIds.put(R.id.back_btn_connectToWifi, 36);
        sViewsWithIds.put(R.id.next_button_connectToWifi, 37);
        sViewsWithIds.put(R.id.linear_layout_setBillingRate, 38);
        sViewsWithIds.put(R.id.indicatorLayout_setBillingRate, 39);
        sViewsWithIds.put(R.id.back_btn_setBillingRate, 40);
        sViewsWithIds.put(R.id.next_button_setBillingRate, 41);
        sViewsWithIds.put(R.id.linear_layout_broadcast, 42);
        sViewsWithIds.put(R.id.indicatorLayout_broadcast, 43);
        sViewsWithIds.put(R.id.back_btn_broadcast, 44);
        sViewsWithIds.put(R.id.next_button_broadcast, 45);
        sViewsWithIds.put(R.id.linear_layout_explorer, 46);
        sViewsWithIds.put(R.id.indicatorLayout_explorer, 47);
        sViewsWithIds.put(R.id.back_btn_explorer, 48);
        sViewsWithIds.put(R.id.next_button_explorer, 49);
        sViewsWithIds.put(R.id.linear_layout_staking, 50);
        sViewsWithIds.put(R.id.indicatorLayout_staking, 51);
        sViewsWithIds.put(R.id.back_btn_staking, 52);
        sViewsWithIds.put(R.id.next_button_staking, 53);
        sViewsWithIds.put(R.id.linear_layout_rewardBoaster, 54);
        sViewsWithIds.put(R.id.indicatorLayout_rewardBoaster, 55);
        sViewsWithIds.put(R.id.back_btn_rewardBoaster, 56);
        sViewsWithIds.put(R.id.next_button_rewardBoaster, 57);
        sViewsWithIds.put(R.id.linear_layout_mintDevice, 58);
        sViewsWithIds.put(R.id.indicatorLayout_mintDevice, 59);
        sViewsWithIds.put(R.id.back_btn_mintDevice, 60);
        sViewsWithIds.put(R.id.next_button_mintDevice, 61);
    }
    /**
     * Created in the constructor with source id 1, which onItemClick switches on. executeBindings
     * attaches it to notificationIcon.
     */
    @Nullable
    private final View.OnClickListener previousClickListener;
    /**
     * Created with source id 2 and attached to bannerImage, so its clicks reach the second case of
     * onItemClick.
     */
    @Nullable
    private final View.OnClickListener nextClickListener;
    /**
     * Included binding taken from slot 9. Its pending state, invalidation, lifecycle owner and
     * execution are all driven from this class.
     */
    @Nullable
    private final AnimationBinding loaderLayout;
    // bits 0x1-0x20: observed LiveData, 0x40: view model, 0x80: full invalidation
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 62-slot array with the views (found by tag
     * or through sViewsWithIds) and the included binding, which the private constructor then
     * unpacks.
     */
    public HomeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields and matches registration slots 0 to 5
        // used by onFieldChange and executeBindings. Each cast takes the object at that array
        // slot, and the argument order has to follow the superclass constructor's parameters.
        super(bindingComponent, root, 6
                , (TextView) bindings[12]
                , (Button) bindings[44]
                , (Button) bindings[36]
                , (Button) bindings[48]
                , (Button) bindings[32]
                , (Button) bindings[60]
                , (Button) bindings[56]
                , (Button) bindings[40]
                , (Button) bindings[28]
                , (Button) bindings[52]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[13]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (ImageView) bindings[19]
                , (CircleIndicator2) bindings[14]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[59]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[51]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[50]
                , (SpinKitView) bindings[20]
                , (TextView) bindings[21]
                , (Button) bindings[45]
                , (Button) bindings[37]
                , (Button) bindings[49]
                , (Button) bindings[33]
                , (Button) bindings[61]
                , (Button) bindings[57]
                , (Button) bindings[41]
                , (Button) bindings[29]
                , (Button) bindings[53]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[16]
                , (SwipeRefreshLayout) bindings[0]
                , (NestedScrollView) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (CardView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[5]
        );
        // These views were located through their layout tags, and the tags are cleared once the
        // views are held in fields.
        this.transactionsList.setTag(null);
        this.headerContainer.setTag(null);
        this.currencyText.setTag(null);
        this.bannerImage.setTag(null);
        this.notificationIcon.setTag(null);
        this.promotionsList.setTag(null);
        // Registering the include as a contained binding links it to this binding, so the two
        // bindings are rebound together.
        this.loaderLayout = (AnimationBinding) bindings[9];
        setContainedBinding(this.loaderLayout);
        this.refreshLayout.setTag(null);
        this.levelText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        previousClickListener = new ClickListener(this, 1);
        nextClickListener = new ClickListener(this, 2);
        // Sets the full-invalidation bit and schedules the first bind. Until that bind runs, no
        // text, adapter or listener is applied.
        invalidateAll();
    }

    /**
     * A rebind is pending if any bit of this binding is set or if the included loader binding
     * still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 instead of OR-ing it is enough, because every mask tested in
            // executeBindings contains 0x80. A full invalidation therefore re-reads every source
            // and reattaches the listeners.
            mDirtyFlags = 128L;
        }
        // Without this call, a full rebind would refresh this layout but leave the loader layout's
        // own bindings untouched.
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 dashboard cards, 1
        // banner list, 2 user name, 3 wallet-loaded flag, 4 account id, 5 subtitle. Slot n maps to
        // dirty bit 1 << n. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardItems((androidx.lifecycle.MutableLiveData<DashboardCardAdapter>) object, fieldId);
            case 1 :
                return onChangeViewModelBanners((LiveData<List<BannerDataItemAll>>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPendingVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPendingTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGreeting((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. The handler then sets this slot's bit and
     * returns true, which makes the base class schedule a rebind. Any other field id is ignored.
     * The five handlers below follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelCardItems(androidx.lifecycle.MutableLiveData<DashboardCardAdapter> ViewModelCardItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBanners(LiveData<List<BannerDataItemAll>> ViewModelBanners, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingVisible(LiveData<Boolean> ViewModelPendingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingTitle(LiveData<String> ViewModelPendingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGreeting(LiveData<String> ViewModelGreeting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to the loader binding as well, so its LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of the view model. Any other id returns false, telling the caller
        // that this binding did not take the variable.
        if (10 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // The field is stored before the bit is set. Bit 0x40 appears in every data mask, so the
        // next pass re-reads and re-registers all six LiveData against the new model, or against
        // null, which detaches them.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from notificationIcon and opens the transfer prompt, and source 2 comes
        // from bannerImage and opens the withdraw prompt. Each case reads the field once into a
        // local so the null check and the call use the same reference. With no view model set, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showTransferPrompt();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWithdrawPrompt();
                }
                break;
            }
            default:
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive while this method
        // runs set fresh bits in mDirtyFlags and cause another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is set: null adapters,
        // lists and texts, and GONE for the loader layout.
        DashboardCardAdapter viewModelCardItemsGet = null;
        int viewModelWalletLoadedViewVISIBLEViewGONE = 0;
        List<BannerDataItemAll> viewModelBannersGet = null;
        String viewModelGreetingGet = null;
        DashboardViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        LiveData<Boolean> viewModelWalletLoaded = null;
        LiveData<DashboardCardAdapter> viewModelCardItems = null;
        LiveData<List<BannerDataItemAll>> viewModelBanners = null;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelSubtitle = null;
        LiveData<String> viewModelGreeting = null;
        String viewModelAccountIdGet = null;
        Boolean viewModelWalletLoadedGet = null;
        boolean viewModelWalletLoadedUnboxed = false;


        // 0xff covers every bit that can be set, so with no bits set all reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: the banner LiveData emits, so only 0x2 is set. Here 0x2 & 0xc1 is 0, which
            // skips the card read, while the 0xc2 block runs and re-reads the banners.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        viewModelCardItems = viewModel.getDashboardCards();
                    }
                    // This runs even when the LiveData is null. Registering null in slot 0 drops
                    // the observer on a previous model's card LiveData, so that object no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCardItems);


                    if (viewModelCardItems != null) {
                        viewModelCardItemsGet = viewModelCardItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelBanners = viewModel.getBannerList();
                    }
                    updateLiveDataRegistration(1, viewModelBanners);


                    if (viewModelBanners != null) {
                        viewModelBannersGet = viewModelBanners.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelWalletLoaded = viewModel.getWalletLoaded();
                    }
                    updateLiveDataRegistration(3, viewModelWalletLoaded);


                    if (viewModelWalletLoaded != null) {
                        viewModelWalletLoadedGet = viewModelWalletLoaded.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. An unset value therefore gives
                    // GONE, and TRUE gives VISIBLE for the loader layout below.
                    viewModelWalletLoadedUnboxed = ViewDataBinding.safeUnbox(viewModelWalletLoadedGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelWalletLoadedUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // viewModel.walletLoaded.get() ? View.VISIBLE : View.GONE
                    viewModelWalletLoadedViewVISIBLEViewGONE = viewModelWalletLoadedUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // The account id is registered in slot 4 and bit 0x10, and it feeds
                        // levelText.
                        viewModelSubtitle = viewModel.getAccountId();
                    }
                    updateLiveDataRegistration(4, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        viewModelAccountIdGet = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // getSubtitle is registered in slot 5 and bit 0x20, and its value goes to
                        // currencyText.
                        viewModelGreeting = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(5, viewModelGreeting);


                    if (viewModelGreeting != null) {
                        viewModelGreetingGet = viewModelGreeting.getValue();
                    }
            }
        }
        // The apply phase tests the same masks as the read phase, so a view is touched only when
        // its source was re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.transactionsList.setAdapter(viewModelCardItemsGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.currencyText, viewModelGreetingGet);
        }
        // The listeners depend on no data, so they are attached only on a full invalidation. A
        // view-model change alone (0x40) does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.bannerImage.setOnClickListener(nextClickListener);
            this.notificationIcon.setOnClickListener(previousClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The banner list, which may be null, is handed to ViewBindings.setBanners together
            // with the target view.
            ViewBindings.setBanners(this.promotionsList, viewModelBannersGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The visibility goes on the included layout's root view, so the whole loader layout
            // is shown or hidden at once.
            this.loaderLayout.getRoot().setVisibility(viewModelWalletLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, viewModelAccountIdGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelTitleGet);
        }
        // The include's own pending bindings run last, in the same pass, after this binding's
        // views have been updated.
        executeBindingsOn(loaderLayout);
    }
}
