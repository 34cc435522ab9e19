/*
 * Holds the views of a device list screen as public final fields assigned once in the constructor:
 * a RecyclerView, separate list, empty and error containers, title, subtitle and empty texts, a
 * loading view and a retry button. The DeviceListViewModel is supplied through the abstract
 * setViewModel, and the protected viewModel field is left for the implementing subclass to hold
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.devicelist.DeviceListViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {
    public final RecyclerView itemsRecyclerView;
    public final ImageView emptyIcon;
    public final ConstraintLayout emptyContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout listContainer;
    public final ConstraintLayout errorContainer;
    public final SpinKitView loadingView;
    public final Button retryButton;
    public final TextView emptyText;
    /**
     * Null after construction; nothing in this class reads or writes it.
     */
    protected DeviceListViewModel viewModel;

    protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView itemsRecyclerView, ImageView emptyIcon, ConstraintLayout emptyContainer
            , TextView titleText, TextView subtitleText, ConstraintLayout listContainer
            , ConstraintLayout errorContainer, SpinKitView loadingView, Button retryButton
            , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
        this.emptyIcon = emptyIcon;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listContainer = listContainer;
        this.errorContainer = errorContainer;
        this.loadingView = loadingView;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
    }

    /**
     * Abstract, so how the model is stored and pushed to the views above is up to the concrete
     * subclass.
     */
    public abstract void setViewModel(DeviceListViewModel viewModel);
}
