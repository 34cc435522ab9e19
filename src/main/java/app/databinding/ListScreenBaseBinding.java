/*
 * Declares the views of a list screen: a back button, title, subtitle, footer text and
 * RecyclerView. It also declares an AccountViewModel variable, set through the abstract
 * setViewModel. emptyState is a nested LoaderLayoutBinding for an included layout, not a View. The
 * constructor hands setup to ViewDataBinding and stores each reference as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.AccountViewModel;

public abstract class ListScreenBaseBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign it; only the abstract setter is declared here.
     */
    @Bindable
    protected AccountViewModel mViewModel;

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final LoaderLayoutBinding emptyState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView footerText;

    protected ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , LoaderLayoutBinding emptyState
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyState = emptyState;
        this.listView = listView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable AccountViewModel viewModel);

}
