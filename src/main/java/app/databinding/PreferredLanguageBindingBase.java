/*
 * Declares the views of the preferred-language screen and its inflate entry points. The concrete
 * subclass fills languageList and the toolbar binding through the protected constructor, and
 * implements setViewModel to take a LanguageViewModel. inflate always creates the layout without a
 * parent, so the caller must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.LanguageViewModel;

import com.teldabex.app.R;

public abstract class PreferredLanguageBindingBase extends ViewDataBinding {

    public final RecyclerView languageList;

    /**
     * This is a child binding for an included layout, not a plain view.
     */
    public final ToolbarBinding toolbar;

    protected LanguageViewModel mViewModel;

    protected PreferredLanguageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView languageList, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageList = languageList;
        this.toolbar = toolbar;
    }

    public static PreferredLanguageBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreferredLanguageBindingBase inflate(LayoutInflater inflater, Object component) {
        return (PreferredLanguageBindingBase)ViewDataBinding.<PreferredLanguageBindingBase>inflateInternal(inflater, R.layout.activity_preferred_language, null, false, component);
    }

    public abstract void setViewModel(LanguageViewModel viewModel);

}
