/*
 * Binds one language row: it shows the language name and sets its colour, shows or hides a flag
 * image by whether the language is checked, and forwards a row click to a handler. setLanguage and
 * setHandler each store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the object lock and updates only the views those bits
 * affect. The handler is read at click time, not during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.LanguageAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Language;
import listeners.ClickListener;

public class LanguageItemBinding2 extends LanguageItemBinding  implements ClickListener.ClickCallback {

    /**
     * Both null: the layout has no include and no id-only views, so mapBindings finds the three
     * views by binding tag, with the root at index 0, the name text at 1 and the flag image at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a language change, 0x2 a handler change and 0x4 a full invalidation; starting
     * at -1 sets every bit, so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LanguageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        this.flagImage.setTag(null);
        this.languageName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in onItemClick, which does not read it.
        this.clickListener = new ClickListener(this, 1);
        // Sets 0x4 so the first pass fills the texts and also attaches the click listener.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 17 routes to the language and 19 to the handler; any other id returns false, and a value
     * of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLanguage((Language) variable);
        }
        else if (19 == variableId) {
            setHandler((LanguageAdapter.OnLanguageClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable Language Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a pass that sees 0x1
            // also reads the new language.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable LanguageAdapter.OnLanguageClickedListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new handler changes no
            // view; onItemClick reads it on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // languageadapterLanguageProperty
        Language languageadapterLanguageProperty = mLanguage;
        // languageadapterHandler != null
        boolean languageadapterHandlerJavaLangObjectNull = false;
        // languageadapterHandler
        LanguageAdapter.OnLanguageClickedListener languageadapterHandler = mHandler;



        // A null handler turns the click into a no-op; a null language is still passed on, so the
        // handler has to accept null.
        languageadapterHandlerJavaLangObjectNull = (languageadapterHandler) != (null);
        if (languageadapterHandlerJavaLangObjectNull) {






            languageadapterHandler.onLanguageClicked(languageadapterLanguageProperty);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step leaves any bit set during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field languageadapterLanguageProperty
        Language languageadapterLanguageProperty = mLanguage;
        // field languageadapterLanguageIsChecked
        boolean languageadapterLanguageIsChecked = false;
        // field languageadapterLanguageName
        java.lang.String languageadapterLanguageName = null;
        // field languageadapterLanguageIsCheckedViewAndroidDatabindingRendererGetColorViewNameTextLanguageIsCheckedInt0xffC4C4C4Int0xffFFFFFF
        int languageadapterLanguageIsCheckedViewAndroidDatabindingRendererGetColorViewNameTextLanguageIsCheckedInt0xffC4C4C4Int0xffFFFFFF = 0;
        // field languageadapterLanguageIsCheckedViewViewVISIBLEViewGONE
        int languageadapterLanguageIsCheckedViewViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers a language change or a full invalidation. A checked language gives a
        // VISIBLE flag and text_color_black_white; unchecked gives GONE and lightGreyC4. A null
        // language acts as unchecked and also sets the text to null.
        if ((dirtyFlags & 0x5L) != 0) {





                if (languageadapterLanguageProperty != null) {
                    // read languageadapterLanguage.isChecked
                    languageadapterLanguageIsChecked = languageadapterLanguageProperty.isChecked();
                    // read languageadapterLanguage.name
                    languageadapterLanguageName = languageadapterLanguageProperty.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(languageadapterLanguageIsChecked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read languageadapterLanguage.isChecked ? @color/text_color_black_white : @color/lightGreyC4
                languageadapterLanguageIsCheckedViewAndroidDatabindingRendererGetColorViewNameTextLanguageIsCheckedInt0xffC4C4C4Int0xffFFFFFF = ViewDataBinding.getColorFromResource(languageName, languageadapterLanguageIsChecked ? R.color.text_color_black_white : R.color.lightGreyC4);
                // read languageadapterLanguage.isChecked ? View.VISIBLE : View.GONE
                languageadapterLanguageIsCheckedViewViewVISIBLEViewGONE = ((languageadapterLanguageIsChecked) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.flagImage.setVisibility(languageadapterLanguageIsCheckedViewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.languageName, languageadapterLanguageName);
            this.languageName.setTextColor(languageadapterLanguageIsCheckedViewAndroidDatabindingRendererGetColorViewNameTextLanguageIsCheckedInt0xffC4C4C4Int0xffFFFFFF);
        }
        // The listener is attached only on a full invalidation; because it reads the variables at
        // click time, later setters need not re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
