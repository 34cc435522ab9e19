/*
 * Binds views that already exist in the `load_state_item` layout to this type, giving access to
 * the icon, message, progress bar and retry button. The one-argument `bind` fills in the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class LoadStateItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView messageView;

    public final ConstraintLayout container;

    public final ContentLoadingProgressBar progressBar;

    public final Button retryButton;

    protected LoadStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView messageView, ConstraintLayout container, ContentLoadingProgressBar progressBar, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.container = container;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    /**
     * Passes `DataBindingUtil`'s default component to the deprecated overload.
     */
    public static LoadStateItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadStateItemBinding bind(View view, Object component) {
        // Looks up the binding for the given view through the `load_state_item` layout id. The
        // cast assumes the view was inflated from that layout.
        return (LoadStateItemBinding)bind(component, view, R.layout.load_state_item);
    }

}
