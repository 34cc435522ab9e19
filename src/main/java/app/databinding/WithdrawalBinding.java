/*
 * Binds a CryptoWithdrawViewModel to a withdrawal screen. Three LiveData values drive the views:
 * submit-enabled sets the action button's background and enabled state, address-error sets
 * titleText's visibility, and loading sets the included loader's visibility. Plain getters fill
 * the header, footer and subtitle texts. Setting the view model or a change in a LiveData sets a
 * dirty bit and asks for a rebind. executeBindings then takes a snapshot of the bits, re-registers
 * the observers and updates only the views whose bits are set, and it forwards the lifecycle
 * owner, invalidation and pending state to the nested loader binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldabex.app.R;

import app.viewmodel2.CryptoWithdrawViewModel;

public class WithdrawalBinding extends CryptoWithdrawBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the eighteen slots passed to mapBindings. Index 0, the
        // root, includes loader_layout, and that layout's binding goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {8}, new int[] {R.layout.loader_layout});
        // Slots 9 to 17 are looked up by these ids; mapBindings fills the lower slots from the
        // layout's binding tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_layout, 9);
        sViewsWithIds.put(R.id.crypto_withdrawal_address, 10);
        sViewsWithIds.put(R.id.paste_image, 11);
        sViewsWithIds.put(R.id.qrcode_image, 12);
        sViewsWithIds.put(R.id.supported_network, 13);
        sViewsWithIds.put(R.id.tv_enter_amount, 14);
        sViewsWithIds.put(R.id.crypto_amount_text, 15);
        sViewsWithIds.put(R.id.max_amount_text, 16);
        sViewsWithIds.put(R.id.guideline19, 17);
    }
    private final LinearLayout contentLayout;
    private final LoaderLayoutBinding loaderLayout;
    private final FrameLayout container;
    private final ToolbarBinding toolbarBinding;

    public WithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the three LiveData registrations made in
        // executeBindings: 0 for submit-enabled, 1 for address error and 2 for loading.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[9]
            , (Button) bindings[6]
            , (EditText) bindings[15]
            , (TextView) bindings[5]
            , (EditText) bindings[10]
            , (TextView) bindings[4]
            , (Guideline) bindings[17]
            , (TextView) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loaderLayout = (LoaderLayoutBinding) bindings[8];
        // Registers the loader's binding as a child of this one; executeBindings later runs that
        // child's pending work through executeBindingsOn.
        setContainedBinding(this.loaderLayout);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The toolbar view in slot 7 is wrapped in its own binding only when it was found.
        // Otherwise the field is null, so any use of it must check for null.
        this.toolbarBinding = bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null;
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested loader gets the same owner, so its LiveData is observed over the same
        // lifecycle as this binding's.
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // The binding also counts as pending while the loader still has changes it has not
            // bound.
            if (loaderLayout.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the invalidate-all bit. Assigning it, instead of OR-ing it in, is enough
            // because every mask in executeBindings includes that bit.
            mDirtyFlags = 16;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, and
        // each case sets the matching dirty bit; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeAddressError((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(LiveData<Boolean> object, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, sets bit 0x1; returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressError(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CryptoWithdrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model refreshes
            // every bound view; id 40 matches setVariable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A LiveData change that arrives during the pass sets a new bit and triggers another
            // pass, because copying and clearing happen together under the lock.
            mDirtyFlags = 0;
        }
        CryptoWithdrawViewModel viewModel = this.viewModel;
        Drawable submitBackground;
        int addressErrorVisibility;
        String viewModelBalanceLabel;
        String viewModelFormattedBalance;
        String viewModelCurrencyName;
        int loaderVisibility;
        boolean submitEnabled;

        // 0x1f tests for any of the five bits, and each inner mask adds 0x18 (view model or
        // invalidate all) to one LiveData bit. For example, if only loading changed (0x4), the
        // 0x19, 0x1a and 0x18 tests fail and 0x1c passes, so only the loader's visibility is
        // computed and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                // Moves the observer for slot 0 onto the current LiveData, or drops it when that
                // is null, so a view model that has been replaced stops driving the button.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the button is
                // then disabled and shows the unselected background.
                submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= submitEnabled ? 0x40L : 0x20L;
                }
                submitBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(),
                        submitEnabled ? R.drawable.rounded_btn_primary
                        : R.drawable.rounded_btn_primary_unselected);
            } else {
                // These defaults never reach a view, because the setters below run only under the
                // same mask that computes the real values.
                submitEnabled = false;
                submitBackground = null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> viewModelAddressError;
                if (viewModel != null) {
                    viewModelAddressError = viewModel.getAddressError();
                } else {
                    viewModelAddressError = null;
                }
                updateLiveDataRegistration(1, viewModelAddressError);
                boolean addressError = ViewDataBinding.safeUnbox(viewModelAddressError != null ? viewModelAddressError.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= addressError ? 0x400L : 0x200L;
                }
                // An address error shows titleText; no error, or no LiveData at all, hides it with
                // GONE, so it takes no space.
                addressErrorVisibility = addressError ? View.VISIBLE : View.GONE;
            } else {
                addressErrorVisibility = View.VISIBLE;
            }

            // The balance label, formatted balance and currency name come from plain getters. They
            // are read only when the view model changed or everything was invalidated, and a null
            // view model clears all three texts.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelBalanceLabel = viewModel.getBalanceLabel();
                viewModelFormattedBalance = viewModel.getFormattedBalance();
                viewModelCurrencyName = viewModel.getCurrencyName();
            } else {
                viewModelBalanceLabel = null;
                viewModelFormattedBalance = null;
                viewModelCurrencyName = null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= loading ? 0x100L : 0x80L;
                }
                loaderVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loaderVisibility = View.VISIBLE;
            }
        } else {
            // No bit is set, so none of the setters below run and these values go unused.
            submitBackground = null;
            viewModelCurrencyName = null;
            viewModelBalanceLabel = null;
            loaderVisibility = View.VISIBLE;
            addressErrorVisibility = View.VISIBLE;
            submitEnabled = false;
            viewModelFormattedBalance = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, submitBackground);
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelCurrencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFormattedBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelBalanceLabel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleText.setVisibility(addressErrorVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Visibility is set on the root of the included layout, which is the only loader view
            // this binding touches.
            this.loaderLayout.getRoot().setVisibility(loaderVisibility);
        }
        // Runs the loader's own pending bindings after this binding's, so both are current when
        // the pass ends.
        ViewDataBinding.executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 40 is the id that setViewModel reports; any other id leaves the binding unchanged and
        // returns false.
        if (40 == variableId) {
            setViewModel((CryptoWithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // dirty flags: 0x1 submit enabled, 0x2 address error, 0x4 loading, 0x8 view model, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
