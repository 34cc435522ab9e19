/*
 * Base binding for the display settings dialog layout, exposing final references to a save button,
 * an icon, an options container, a RadioGroup, three RadioButtons and a title. It declares no
 * variables or setters, so any state, such as which radio option is checked, is read straight from
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class DisplaySettingsDialogBinding extends ViewDataBinding {

    public final Button saveButton;
    public final ImageView iconImage;
    public final LinearLayout optionsContainer;
    public final RadioButton radioOption1;
    public final RadioGroup radioGroup;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final TextView titleText;

    protected DisplaySettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button saveButton, ImageView iconImage, LinearLayout optionsContainer
            , RadioButton radioOption1, RadioGroup radioGroup, RadioButton radioOption2
            , RadioButton radioOption3, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.iconImage = iconImage;
        this.optionsContainer = optionsContainer;
        this.radioOption1 = radioOption1;
        this.radioGroup = radioGroup;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.titleText = titleText;
    }

    /**
     * Forwards with the default binding component; with attachToRoot false, adding the root view
     * is left to the caller.
     */
    public static DisplaySettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DisplaySettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // Inflates dialog_display_settings; the cast holds because inflateInternal returns the
        // binding generated for that layout.
        return (DisplaySettingsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_display_settings,
                root, attachToRoot, component);
    }

}
