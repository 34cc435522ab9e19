/*
 * Holds the sign-up form views: the container, the terms checkbox, the next and skip buttons, the
 * email and password inputs with their labels and layouts, and the show and hide icons. It has no
 * variables and no factory, so instances come only from a subclass that passes every view to the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignUpFormBinding extends ViewDataBinding {

    public final FrameLayout formContainer;

    public final CheckBox termsCheckBox;

    public final TextView labelView;

    public final Button nextButton;

    public final TextView hintView;

    public final TextView errorView;

    /**
     * Takes eighteen views after the base arguments. The order here decides which view ends up in
     * which field, so subclasses must pass them in exactly this order.
     */
    protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout formContainer, CheckBox termsCheckBox, TextView labelView, Button nextButton, TextView hintView, TextView errorView, ImageView iconView, TextInputEditText emailInput, TextView emailLabel, TextInputLayout emailLayout, TextView passwordLabel, ImageView passwordIcon, Button skipButton, ImageView showIcon, ImageView hideIcon, TextView titleView, TextInputLayout passwordLayout, TextInputEditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formContainer = formContainer;
        this.termsCheckBox = termsCheckBox;
        this.labelView = labelView;
        this.nextButton = nextButton;
        this.hintView = hintView;
        this.errorView = errorView;
        this.iconView = iconView;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.passwordLabel = passwordLabel;
        this.passwordIcon = passwordIcon;
        this.skipButton = skipButton;
        this.showIcon = showIcon;
        this.hideIcon = hideIcon;
        this.titleView = titleView;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
    }

    /**
     * These final fields are declared after the constructor. Java still requires each one to be
     * assigned exactly once inside the constructor, and each one is.
     */
    public final ImageView iconView;

    public final TextInputEditText emailInput;

    public final TextView emailLabel;

    public final TextInputLayout emailLayout;

    public final TextView passwordLabel;

    public final ImageView passwordIcon;

    public final Button skipButton;

    public final ImageView showIcon;

    public final ImageView hideIcon;

    public final TextView titleView;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText passwordInput;


}
