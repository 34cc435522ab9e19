/*
 * Holds the views of the ID description screen. The static factories inflate
 * `activity_id_description` and return this binding. The one-argument `inflate` fills in the
 * default binding component and calls the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class IdDescriptionBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;

    public final ImageView logoView;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public final Button actionButton;

    public final TextView descriptionView;

    public final LinearLayout root;

    /**
     * The `root` field is a `LinearLayout` inside the layout and is separate from the binding's
     * own root view.
     */
    protected IdDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, ImageView logoView, ImageView iconView, ConstraintLayout container, Button actionButton, TextView descriptionView, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.logoView = logoView;
        this.iconView = iconView;
        this.container = container;
        this.actionButton = actionButton;
        this.descriptionView = descriptionView;
        this.root = root;
    }

    /**
     * Uses the default component from `DataBindingUtil`.
     */
    public static IdDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IdDescriptionBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<IdDescriptionBinding>inflateInternal(inflater, R.layout.activity_id_description, null, false, component);
    }

}
