/*
 * Declares the views of a form screen and one FormViewModel variable, which an implementation sets
 * through setViewModel. Besides plain views it holds two nested bindings, a LoaderLayoutBinding
 * and a ToolbarBinding, for included layouts. Their inner views are reached through those objects
 * rather than through fields here. The constructor hands setup to ViewDataBinding and stores every
 * reference as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.FormViewModel;

public abstract class FormScreenBaseBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign it; this class only declares the field and the abstract
     * setter.
     */
    @Bindable
    protected FormViewModel mViewModel;

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final android.widget.FrameLayout errorFrame;
    @NonNull
    public final com.teldabex.teldabex.views.PoweredBy poweredBy;
    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView loadingSpinner;
    /**
     * This member is a binding object, not a View, so the included loader layout's views are
     * reached as its fields.
     */
    @NonNull
    public final LoaderLayoutBinding contentBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teldabex.teldabex.views.CustomEditText searchField;
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    /**
     * ToolbarBinding exposes the included toolbar through its toolbar field.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FormScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFrame
        , android.widget.ImageView backIcon
        , android.widget.Button submitButton
        , android.widget.ImageView infoIcon
        , android.widget.FrameLayout errorFrame
        , com.teldabex.teldabex.views.PoweredBy poweredBy
        , com.github.ybq.android.spinkit.SpinKitView loadingSpinner
        , LoaderLayoutBinding contentBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.teldabex.teldabex.views.CustomEditText searchField
        , android.widget.ScrollView scrollContainer
        , ToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.submitButton = submitButton;
        this.infoIcon = infoIcon;
        this.errorFrame = errorFrame;
        this.poweredBy = poweredBy;
        this.loadingSpinner = loadingSpinner;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.scrollContainer = scrollContainer;
        // Each reference is assigned once into a final field, so an included binding cannot be
        // replaced after construction.
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable FormViewModel viewModel);

}
