/*
 * Holds typed references to the views of one layout so callers can reach them as fields instead of
 * looking them up. A concrete subclass finds the views, casts them and hands them to the
 * constructor. The constructor passes the binding component, root view and observed-field count on
 * to ViewDataBinding, then stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.Button actionButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView descText;
    public final me.relex.circleindicator.CircleIndicator2 pageIndicator;
    public final LinearLayout linearContainer;
    public final android.widget.ScrollView scrollContainer;
    public final ToolbarBinding includedLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Each view argument is stored in the field of the same name, so a subclass must pass its
     * views in exactly this parameter order or the fields will hold the wrong views.
     */
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.Button actionButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView titleText
        , TextView descText
        , me.relex.circleindicator.CircleIndicator2 pageIndicator
        , LinearLayout linearContainer
        , android.widget.ScrollView scrollContainer
        , ToolbarBinding includedLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descText = descText;
        this.pageIndicator = pageIndicator;
        this.linearContainer = linearContainer;
        this.scrollContainer = scrollContainer;
        this.includedLayout = includedLayout;
        this.rootLayout = rootLayout;
    }
}
