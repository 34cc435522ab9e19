/*
 * Binds a PIN entry view whose three tappable views forward clicks to callbacks on a BuyViewModel.
 * Listeners are attached once per full invalidation. onItemClick resolves the callback from the
 * current view model on each tap, so setting a new view model needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;
import app.p2p.order.BuyViewModel;
import listeners.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinEntryBinding3 extends PinVerificationBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener wraps this binding with a source id that onItemClick uses to pick a callback.
     */
    private final View.OnClickListener secondActionListener;
    private final View.OnClickListener firstActionListener;
    private final View.OnClickListener thirdActionListener;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are views without bindings. Slots 0 to 3 are set up directly in the
        // constructor.
        sViewsWithIds.put(R.id.textView26, 4);
        sViewsWithIds.put(R.id.textView28, 5);
        sViewsWithIds.put(R.id.textView30, 6);
        sViewsWithIds.put(R.id.enter_pin, 7);
    }
    public PinEntryBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CirclePinField) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.pinContainer.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 go to submitButton, titleView and iconView respectively in
        // executeBindings.
        thirdActionListener = new ClickListener(this, 3);
        firstActionListener = new ClickListener(this, 1);
        secondActionListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(BuyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0 is set, but executeBindings only checks bit 1, because no view shows view-model
        // data. The view model is used only when a click arrives.
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long dirtyFlagsFinal = dirtyFlags;

        // Only the invalidate-all bit attaches listeners. They stay the same across view-model
        // changes.
        if ((dirtyFlagsFinal & 0x2L) != 0) {
            this.submitButton.setOnClickListener(firstActionListener);
            this.titleView.setOnClickListener(secondActionListener);
            this.iconView.setOnClickListener(thirdActionListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is what executeBindings checks before attaching listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, @Nullable View callbackArg_0) {
        // Each case reads mViewModel at click time and skips a null model or callback. For
        // example, a tap on submitButton, source 1, invokes getOnOtpCancelled.
        switch (sourceId) {
            case 1: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnOtpCancelled = viewModel.getOnOtpCancelled();
                    if (viewModelOnOtpCancelled != null) {
                        viewModelOnOtpCancelled.invoke();
                    }
                }
                break;
            }
            case 2: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnOtpVerified = viewModel.getOnOtpVerified();
                    if (viewModelOnOtpVerified != null) {
                        viewModelOnOtpVerified.invoke();
                    }
                }
                break;
            }
            case 3: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnFingerprintCancelled = viewModel.getOnFingerprintCancelled();
                    if (viewModelOnFingerprintCancelled != null) {
                        viewModelOnFingerprintCancelled.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // Only property id 40 is accepted and routed to setViewModel.
        if (40 == variableId) {
            setViewModel((BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
