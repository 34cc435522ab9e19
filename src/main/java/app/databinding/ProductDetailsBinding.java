/*
 * Binds HotspotPurchaseViewModel state onto the product details screen: hub name, prices,
 * quantity, shipping text, referral button, features list and image pager, plus an included loader
 * layout. Setting the view model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads each LiveData from the
 * view model, registers it in one of seven observer slots, and writes only the views whose mask
 * matches. When an observed LiveData changes, onFieldChange maps its slot to one dirty bit, so the
 * next pass recomputes only that group. The included loader binding shares the lifecycle owner and
 * is executed at the end of every pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FeaturesAdapter;
import app.adapters.HotspotImagesAdapter;
import com.rd.PageIndicatorView;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse;
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse;
import belvotia.HotspotPurchaseViewModel;

public class ProductDetailsBinding extends HotspotHubDetailsBinding {

    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares the one include, whose parent is the view at index 1 (the frameLayout). The
        // loader layout is stored at bindings index 15. The value 28 is the total slot count and
        // matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(
                1,
                new String[]{"loader_layout"},
                new int[]{15},
                new int[]{R.layout.loader_layout});
        // Maps layout ids to binding indexes for views that have an id but no expression. Index 14
        // is the toolbar, which is later wrapped as an included ToolbarBinding; the rest are plain
        // views passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.product_details_layout, 16);
        sViewsWithIds.put(R.id.product_card, 17);
        sViewsWithIds.put(R.id.pageIndicatorView, 18);
        sViewsWithIds.put(R.id.textView44, 19);
        sViewsWithIds.put(R.id.quantity_minus, 20);
        sViewsWithIds.put(R.id.quantity_add, 21);
        sViewsWithIds.put(R.id.textView45, 22);
        sViewsWithIds.put(R.id.textView47, 23);
        sViewsWithIds.put(R.id.referral_code_title, 24);
        sViewsWithIds.put(R.id.referral_code_txt, 25);
        sViewsWithIds.put(R.id.amount_layout, 26);
        sViewsWithIds.put(R.id.textView48, 27);
    }

    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    /**
     * Pending-change bits: 0x1 loader, 0x2 shipping info, 0x4 referral state, 0x8 loading, 0x10
     * features expanded, 0x20 hotspot, 0x40 warranty state, 0x80 view model, 0x100 full refresh.
     * The initial -1 is replaced in the constructor through invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Public entry point. mapBindings walks the root's view tree and fills a 28-slot array by tag
     * and by id, and the private constructor then unpacks that array.
     */
    public ProductDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        28,
                        sIncludes,
                        sViewsWithIds)
        );
    }

    /**
     * fieldId 0 means the whole observed object changed. Only then is bit 0x1 set and true
     * returned, so the framework schedules a rebind; any other id is ignored.
     */
    private boolean onLoaderChanged(AnimationBinding LOADER, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler. It sets 0x2, and only the 0x182 groups test that bit, so only
     * shippingInfoText is rewritten.
     */
    private boolean onShippingInfoChanged(
            LiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo> shippingInfo,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler. executeBindings registers the view model's referralApplied LiveData in slot
     * 2, so a change there sets 0x4 and refreshes the referral button text and background.
     */
    private boolean onActivationStateChanged(androidx.lifecycle.MutableLiveData<Boolean> activationState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler for the loading LiveData. It sets 0x8, so only the proceed button group
     * reruns.
     */
    private boolean setLoadingObserver(androidx.lifecycle.MutableLiveData<Boolean> setLoadingObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler for featuresExpanded. It sets 0x10, which refreshes only the expand or
     * collapse label.
     */
    private boolean onFeaturesExpandedChanged(androidx.lifecycle.MutableLiveData<Boolean> featuresExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler for the hotspot hub LiveData. It sets 0x20, which reruns the price, name and
     * quantity group.
     */
    private boolean onHotspotChanged(androidx.lifecycle.MutableLiveData<HubForSaleResponse.HotspotHub> hotspotLiveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler for warrantyState. It sets 0x40, which changes only the loader root's
     * visibility.
     */
    private boolean onWarrantyStateChanged(LiveData<Boolean> warrantyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoaderChanged((AnimationBinding) object, fieldId);
            case 1:
                return onShippingInfoChanged(
                        (LiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo>) object,
                        fieldId);
            case 2:
                return onActivationStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return setLoadingObserver((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onFeaturesExpandedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onHotspotChanged(
                        (androidx.lifecycle.MutableLiveData<HubForSaleResponse.HotspotHub>) object,
                        fieldId);
            case 6:
                return onWarrantyStateChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProductViewModel(HotspotPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. Changes that arrive during this pass then
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HotspotPurchaseViewModel productViewModel = this.viewModel;
        // viewModel.warrantyState.getValue() ? View.VISIBLE : View.GONE
        int warrantyStateViewVISIBLEViewGONE = 0;
        // viewModel.referralApplied.getValue() ? @string/change : @string/enter
        String referralAppliedStringChangeStringEnter = null;
        // !viewModel.referralApplied.getValue() ? @drawable/rounded_bg_light_red_outline : @drawable/rounded_btn_grey_outline
        Drawable referralNotAppliedDrawableRoundedBgLightRedOutline = null;
        // viewModel.featuresAdapter
        FeaturesAdapter viewModelFeaturesAdapter = null;
        // viewModel.createDeviceImageAdapter()
        HotspotImagesAdapter viewModelCreateDeviceImageAdapter = null;
        // viewModel.loading.getValue()
        boolean viewModelLoadingGetValue = false;
        // viewModel.loading.getValue() ? @drawable/rounded_btn_primary : @drawable/rounded_btn_primary_unselected
        Drawable loadingDrawableRoundedBtnPrimary = null;
        // viewModel.featuresExpanded.getValue() ? @string/collapse : @string/expand
        String featuresExpandedStringCollapseStringExpand = null;
        // hotspotHub.discountOn ? View.VISIBLE : View.GONE
        int hotspotHubDiscountOnViewVISIBLEViewGONE = 0;
        // shippingInfo != null ? shippingInfo.getFormattedInfo() : null
        String shippingInfoFormattedInfoJavaLangObjectNullShippingInfoGetFormattedInfo = null;
        // hotspotHub.getSingleDeviceFormattedDiscountPriceInUSD()
        String hotspotHubSingleDeviceFormattedDiscountPriceInUSD = null;
        // hotspotHub.getDisplayName()
        String hotspotHubDisplayName = null;
        // hotspotHub.getSingleDeviceFormattedPrice()
        String hotspotHubSingleDeviceFormattedPrice = null;
        // ""+hotspotHub.getQuantity()
        String hotspotHubJavaLangStringHotspotHubGetQuantity = null;
        // hotspotHub.getFormattedDiscountPriceInUSD()
        String hotspotHubFormattedDiscountPriceInUSD = null;

        // 0x1fe covers every bit except 0x1, so a change that touches only the loader skips all
        // reads and reaches only executeBindingsOn(loader). Example: a loading change sets 0x8.
        // Both 0x8 & 0x182 and 0x8 & 0x184 are 0, while 0x8 & 0x188 is 8, so only the proceed
        // button block runs.
        if ((dirtyFlags & 0x1feL) != 0) {

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<ShippingDetailsResponse.ShippingDetailsData.ShippingInfo> viewModelShippingInfoLiveData = null;
                if (productViewModel != null) {
                    // read viewModel.shippingInfoLiveData
                    viewModelShippingInfoLiveData = productViewModel.getShippingInfoLiveData();
                }

                // Registers slot 1 again on each pass, so a new view model's LiveData replaces the
                // old observer. A null LiveData leaves slot 1 observing nothing.
                updateLiveDataRegistration(1, viewModelShippingInfoLiveData);

                ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo = null;
                if (viewModelShippingInfoLiveData != null) {
                    // read viewModel.shippingInfoLiveData.getValue()
                    shippingInfo = viewModelShippingInfoLiveData.getValue();
                }

                // With no view model, no LiveData or no value yet, the text stays null and
                // shippingInfoText is cleared.
                if (shippingInfo != null) {
                    shippingInfoFormattedInfoJavaLangObjectNullShippingInfoGetFormattedInfo = shippingInfo.getFormattedInfo();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> viewModelReferralApplied = null;
                if (productViewModel != null) {
                    // read viewModel.referralApplied
                    viewModelReferralApplied = productViewModel.getReferralApplied();
                }

                // Slot 2 observes referralApplied; onFieldChange routes changes to
                // onActivationStateChanged and bit 0x4.
                updateLiveDataRegistration(2, viewModelReferralApplied);

                // safeUnbox turns a null value into false. An unset referral state therefore shows
                // the enter label and the light red outline.
                boolean referralApplied = safeUnbox(
                        viewModelReferralApplied != null ? viewModelReferralApplied.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (referralApplied) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Resolved through referralButton's resources, so the string follows that view's
                // context configuration.
                referralAppliedStringChangeStringEnter = this.referralButton.getResources()
                        .getString(referralApplied ? R.string.change : R.string.enter);

                boolean referralNotApplied = !referralApplied;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (referralNotApplied) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Both branches read the same context and differ only in the drawable id. The
                // background is the red outline while no referral is applied and the grey outline
                // once one is.
                Context context;
                int backgroundRes;
                if (referralNotApplied) {
                    context = this.referralLayout.getContext();
                    backgroundRes = R.drawable.rounded_bg_light_red_outline;
                } else {
                    context = this.referralLayout.getContext();
                    backgroundRes = R.drawable.rounded_btn_grey_outline;
                }
                referralNotAppliedDrawableRoundedBgLightRedOutline = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundRes);
            }
            // Adapters are read only when the view model itself changes or on a full refresh
            // (0x180). They are not LiveData, so no slot is registered, and
            // createDeviceImageAdapter is called again on each such pass.
            if ((dirtyFlags & 0x180L) != 0 && productViewModel != null) {
                // read viewModel.featuresAdapter
                viewModelFeaturesAdapter = productViewModel.getFeaturesAdapter();
                // read viewModel.createDeviceImageAdapter()
                viewModelCreateDeviceImageAdapter = productViewModel.createDeviceImageAdapter();
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (productViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = productViewModel.getLoading();
                }

                // Slot 3 tracks loading. A null LiveData or null value counts as false.
                updateLiveDataRegistration(3, viewModelLoading);

                viewModelLoadingGetValue = safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelLoadingGetValue) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Uses the primary drawable when loading is true and the unselected drawable
                // otherwise.
                loadingDrawableRoundedBtnPrimary = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.proceedButton.getContext(),
                        viewModelLoadingGetValue ? R.drawable.rounded_btn_primary
                        : R.drawable.rounded_btn_primary_unselected);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> viewModelFeaturesExpanded = null;
                if (productViewModel != null) {
                    // read viewModel.featuresExpanded
                    viewModelFeaturesExpanded = productViewModel.getFeaturesExpanded();
                }

                // Slot 4 tracks featuresExpanded. A null value counts as not expanded and shows
                // the expand label.
                updateLiveDataRegistration(4, viewModelFeaturesExpanded);

                boolean featuresExpanded = safeUnbox(
                        viewModelFeaturesExpanded != null ? viewModelFeaturesExpanded.getValue() : null);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (featuresExpanded) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                featuresExpandedStringCollapseStringExpand = this.expandFeaturesText.getResources()
                        .getString(featuresExpanded ? R.string.collapse : R.string.expand);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<HubForSaleResponse.HotspotHub> viewModelHotspotLiveData = null;
                if (productViewModel != null) {
                    // read viewModel.hotspotLiveData
                    viewModelHotspotLiveData = productViewModel.getHotspotLiveData();
                }

                // Slot 5 tracks the hotspot hub LiveData.
                updateLiveDataRegistration(5, viewModelHotspotLiveData);

                HubForSaleResponse.HotspotHub hotspotHub = null;
                if (viewModelHotspotLiveData != null) {
                    // read viewModel.hotspotLiveData.getValue()
                    hotspotHub = viewModelHotspotLiveData.getValue();
                }

                // Defaults apply when no hub is loaded: quantity 0 and no discount. The quantity
                // text then reads "0", singlePriceText is hidden, and the name and price texts are
                // cleared.
                int hotspotHubQuantity = 0;
                boolean hotspotHubDiscountOn = false;
                if (hotspotHub != null) {
                    hotspotHubSingleDeviceFormattedDiscountPriceInUSD = hotspotHub.getSingleDeviceFormattedDiscountPriceInUSD();
                    hotspotHubQuantity = hotspotHub.getQuantity();
                    hotspotHubDisplayName = hotspotHub.getDisplayName();
                    hotspotHubFormattedDiscountPriceInUSD = hotspotHub.getFormattedDiscountPriceInUSD();
                    hotspotHubSingleDeviceFormattedPrice = hotspotHub.getSingleDeviceFormattedPrice();
                    hotspotHubDiscountOn = hotspotHub.isDiscountOn();
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (hotspotHubDiscountOn) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read ""+hotspotHub.getQuantity()
                hotspotHubJavaLangStringHotspotHubGetQuantity = "" + (hotspotHubQuantity);
                // isDiscountOn() true gives View.VISIBLE and false gives View.GONE, which also
                // removes singlePriceText's space from the layout.
                hotspotHubDiscountOnViewVISIBLEViewGONE = ((hotspotHubDiscountOn) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Boolean> viewModelWarrantyState = null;
                if (productViewModel != null) {
                    // read viewModel.warrantyState
                    viewModelWarrantyState = productViewModel.getWarrantyState();
                }

                // Slot 6 tracks warrantyState, whose value sets the loader root's visibility
                // below. Null counts as false, which hides the loader.
                updateLiveDataRegistration(6, viewModelWarrantyState);

                boolean warrantyState = safeUnbox(
                        viewModelWarrantyState != null ? viewModelWarrantyState.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (warrantyState) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                warrantyStateViewVISIBLEViewGONE = ((warrantyState) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Each write block tests the same mask as its matching read block, so a view is touched
        // only when its inputs were recomputed in this pass. Otherwise the locals still hold their
        // defaults, and writing them would blank the view.
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralButton, referralAppliedStringChangeStringEnter);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.referralLayout, referralNotAppliedDrawableRoundedBgLightRedOutline);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandFeaturesText, featuresExpandedStringCollapseStringExpand);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Setting an adapter replaces the previous one. A null view model supplies null
            // adapters, which empties the list and the pager.
            this.featuresList.setAdapter(viewModelFeaturesAdapter);
            this.imagePager.setAdapter(viewModelCreateDeviceImageAdapter);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.proceedButton, loadingDrawableRoundedBtnPrimary);
            this.proceedButton.setEnabled(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singlePriceText, hotspotHubSingleDeviceFormattedPrice);
            this.singlePriceText.setVisibility(hotspotHubDiscountOnViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, hotspotHubJavaLangStringHotspotHubGetQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, hotspotHubDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountPriceText, hotspotHubSingleDeviceFormattedDiscountPriceInUSD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, hotspotHubFormattedDiscountPriceInUSD);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Visibility is applied to the included layout's root view, because the loader is a
            // nested binding and not a single view.
            this.loader.getRoot().setVisibility(warrantyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingInfoText, shippingInfoFormattedInfoJavaLangObjectNullShippingInfoGetFormattedInfo);
        }
        // Runs the loader's own pending bindings on every pass, including changes that touch only
        // the loader and skipped everything above.
        ViewDataBinding.executeBindingsOn(loader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x100 instead of OR-ing it in. Every group mask includes 0x100, so the next pass
        // recomputes all views. The loader is invalidated separately because it keeps its own
        // flags.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 21:
                setProductViewModel((HotspotPurchaseViewModel) variable);
                return true;
        }
        return false;
    }

    private ProductDetailsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 7 sizes observer slots 0 to 6. Indexes come from the mapBindings array:
        // views with expressions at 2 to 13, id-only views from sViewsWithIds at 14 to 27, and the
        // included loader at 15. The toolbar is wrapped only when index 14 was found; otherwise
        // null is passed.
        super(bindingComponent, root, 7,
                (ConstraintLayout) bindings[26],
                (Button) bindings[10],
                (TextView) bindings[8],
                (RecyclerView) bindings[7],
                (Button) bindings[13],
                (PageIndicatorView) bindings[18],
                (TextView) bindings[4],
                (CardView) bindings[17],
                (ConstraintLayout) bindings[16],
                (AnimationBinding) bindings[15],
                (TextView) bindings[6],
                (TextView) bindings[21],
                (TextView) bindings[20],
                (TextView) bindings[24],
                (EditText) bindings[25],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[19],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[27],
                (TextView) bindings[12],
                (bindings[14] != null) ? app.databinding.ToolbarBinding.bind(
                        (View) bindings[14]) : null,
                (ViewPager2) bindings[2]
        );
        // Clears the tags that mapBindings used to find the bound views. setRootTag then tags the
        // root with this binding.
        this.referralButton.setTag(null);
        this.expandFeaturesText.setTag(null);
        this.featuresList.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.proceedButton.setTag(null);
        this.singlePriceText.setTag(null);
        // Registers the loader as a nested binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.loader);
        this.quantityText.setTag(null);
        this.shippingInfoText.setTag(null);
        this.referralLayout.setTag(null);
        this.productNameText.setTag(null);
        this.discountPriceText.setTag(null);
        this.totalPriceText.setTag(null);
        this.imagePager.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first pass shows the view model's state, or cleared
        // views if no model is set yet.
        invalidateAll();
    }

}
