/*
 * Connects an OTP dialog layout to an OtpDialogViewModel. Two ObservableField<String> values feed
 * titleText and labelText, and four clickable views forward to model callbacks. Field changes and
 * setViewModel OR bits into mDirtyFlags under the lock and request a rebind. executeBindings then
 * snapshots and clears those bits, re-reads only the fields whose masks match and writes the
 * texts. Clicks pass through ClickListener into onItemClick, which reads the model at click time
 * and skips any callback that is missing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.teldabex.teldabex.views.CircleCountdownTimer;

import listeners.ClickListener;
import app.viewmodel2.OtpDialogViewModel;

/**
 * Binds an OtpDialogViewModel to four clickable views and two texts. Dirty bits: 0x1 is emailField
 * (slot 0), 0x2 is otpField (slot 1), 0x4 is the view model, and 0x8 is set only by invalidateAll().
 */
public class WelcomeCountdownBinding extends CountdownBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 11 of the twelve-slot array hold views that carry only an id, among them the
        // countdown timer at slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.textView26, 7);
        sViewsWithIds.put(com.teldabex.app.R.id.welcome_text, 8);
        sViewsWithIds.put(com.teldabex.app.R.id.linearLayout5, 9);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView23, 10);
        sViewsWithIds.put(com.teldabex.app.R.id.countdown_timer, 11);
    }

    private final LinearLayout rootLayout;
    /**
     * Taken from slot 5. It is wired to source 3, which runs the same close action as
     * cancelButton.
     */
    private final ImageButton closeButton;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener4;
    private final View.OnClickListener listener1;
    private final View.OnClickListener listener2;
    /**
     * All bits are set until the constructor's invalidateAll() leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public WelcomeCountdownBinding(DataBindingComponent bindingComponent, View view) {
        // 12 covers the highest slot used, 11.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private WelcomeCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable slots, emailField and otpField.
        super(bindingComponent, root, 2
                , (Button) bindings[6]
                , (Button) bindings[1]
                , (CircleCountdownTimer) bindings[11]
                , (TextView) bindings[2]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.rightPanel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[5];
        this.closeButton.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // executeBindings() gives sourceId 1 to cancelButton, 2 to rightPanel, 3 to closeButton and 4 to
        // confirmButton.
        this.listener3 = new ClickListener(this, 3);
        this.listener4 = new ClickListener(this, 4);
        this.listener1 = new ClickListener(this, 1);
        this.listener2 = new ClickListener(this, 2);
        // Called last, after every final field is assigned, since the 0x8 bit it sets is what
        // makes executeBindings() attach these listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((OtpDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged0((ObservableField<String>) object, fieldId);
            case 1:
                return onStateChanged1((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true. It shares its lock with the snapshot in executeBindings(), so no
     * change bit is lost.
     */
    private boolean onStateChanged0(ObservableField<String> EmailField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xe, so an otpField change refreshes labelText alone and leaves
     * titleText untouched.
     */
    private boolean onStateChanged1(ObservableField<String> OtpField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OtpDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View Target) {
        switch (sourceId) {
            case 1: {
                OtpDialogViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> closeActionGetter = viewModel.getCloseAction();
                    boolean closeActionGetterNonNull = (closeActionGetter != null);
                    if (closeActionGetterNonNull) {
                        closeActionGetter.invoke();
                    }
                }
            }
            break;
            case 2: {
                OtpDialogViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.invokeCopyOtpAction();
                }
            }
            break;
            case 3: {
                OtpDialogViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> closeActionGetter = viewModel.getCloseAction();
                    boolean closeActionGetterNonNull = (closeActionGetter != null);
                    if (closeActionGetterNonNull) {
                        closeActionGetter.invoke();
                    }
                }
            }
            break;
            case 4: {
                OtpDialogViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> openBrowserActionGetter = viewModel.getOpenBrowserAction();
                    boolean openBrowserActionGetterNonNull = (openBrowserActionGetter != null);
                    if (openBrowserActionGetterNonNull) {
                        openBrowserActionGetter.invoke();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpDialogViewModel viewModel = this.mViewModel;
        String viewModelEmailFieldD = null;
        String viewModelOtpFieldD = null;
        ObservableField<String> viewModelEmailField = null;
        ObservableField<String> viewModelOtpField = null;

        if ((dirtyFlagsLocal & 0xfL) != 0) {


            if ((dirtyFlagsLocal & 0xdL) != 0) {
                // Without a view model, null goes to updateRegistration for slot 0 and the email text stays null.
                if(viewModel != null) {
                    // read viewModel.emailField
                    viewModelEmailField = viewModel.getEmailField();
                }
                // Registering null when the field is missing removes the slot 0 listener left from
                // a previous model.
                this.updateRegistration(0, viewModelEmailField);


                if(viewModelEmailField != null) {
                    // read the emailField value
                    viewModelEmailFieldD = viewModelEmailField.get();
                }
            }
            if ((dirtyFlagsLocal & 0xeL) != 0) {
                if(viewModel != null) {
                    // read viewModel.otpField
                    viewModelOtpField = viewModel.getOtpField();
                }
                // Slot 1 follows otpField in the same way, and null unregisters it.
                this.updateRegistration(1, viewModelOtpField);


                if(viewModelOtpField != null) {
                    // read the otpField value
                    viewModelOtpFieldD = viewModelOtpField.get();
                }
            }
        }
        // Listeners are attached only on the 0x8 pass that invalidateAll() starts.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(this.listener4);
            this.cancelButton.setOnClickListener(this.listener1);
            this.rightPanel.setOnClickListener(this.listener2);
            this.closeButton.setOnClickListener(this.listener3);
        }
        if ((dirtyFlagsLocal & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEmailFieldD);
        }
        if ((dirtyFlagsLocal & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelOtpFieldD);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
