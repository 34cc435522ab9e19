/*
 * Base binding for the submit-appeal dialog layout, with final references to its root, title,
 * icons, submit button, close icon, message and two CustomCard views, and no data variables.
 * Callers inflate it through the three-argument inflate, which forwards to inflateInternal with
 * the default binding component, and then work with the exposed views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.CustomCard;

public abstract class SubmitAppealDialogBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final Button submitButton;
    public final ImageView closeIcon;
    public final CustomCard cardOne;
    public final CustomCard cardTwo;
    public final TextView messageText;
    public final ImageView statusIcon;

    protected SubmitAppealDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, TextView titleText, ImageView iconImage
            , Button submitButton, ImageView closeIcon, CustomCard cardOne, CustomCard cardTwo
            , TextView messageText, ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.messageText = messageText;
        this.statusIcon = statusIcon;
    }

    /**
     * With a parent and attachToRoot false, the root gets the parent's layout params but is not
     * attached to it.
     */
    public static SubmitAppealDialogBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubmitAppealDialogBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal builds the binding generated for
        // dialog_submit_appeal.
        return (SubmitAppealDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_submit_appeal,
                root, attachToRoot, component);
    }

}
