/*
 * Declares the views of the hotspot hub details screen as public fields and leaves the binding
 * itself to a subclass that implements setProductViewModel. The constructor only stores the views
 * it is given. The static inflate methods inflate activity_hotspot_hub_details through the data
 * binding library, which builds the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.teldabex.app.R;

import belvotia.HotspotPurchaseViewModel;

/**
 * Base binding for the hotspot hub details screen: the image pager, the product card, the
 * features list, the referral row and the proceed button, with the loader included. The view
 * model is held in viewModel.
 */
public abstract class HotspotHubDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout amountLayout;
    public final Button referralButton;
    public final TextView expandFeaturesText;
    public final RecyclerView featuresList;
    public final Button proceedButton;
    public final PageIndicatorView pageIndicatorView;
    public final TextView singlePriceText;
    public final CardView productCard;
    public final ConstraintLayout productDetailsLayout;
    /**
     * loader and toolbar are bindings of included layouts, so their inner views are reached
     * through them rather than through fields here.
     */
    public final AnimationBinding loader;
    public final TextView quantityText;
    public final TextView quantityAdd;
    public final TextView quantityMinus;
    public final TextView referralCodeTitle;
    public final EditText referralCodeTxt;
    public final TextView shippingInfoText;
    public final ConstraintLayout referralLayout;
    public final TextView productNameText;
    public final TextView discountPriceText;
    public final TextView textView44;
    public final TextView textView45;
    public final TextView textView47;
    public final TextView textView48;
    public final TextView totalPriceText;
    public final ToolbarBinding toolbar;
    public final ViewPager2 imagePager;
    /**
     * Protected so the subclass can store the model in setProductViewModel and read it when
     * binding.
     */
    protected HotspotPurchaseViewModel viewModel;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it.
     * Each view argument is stored in the field of the same name.
     */
    protected HotspotHubDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout amountLayout, Button referralButton, TextView expandFeaturesText, RecyclerView featuresList, Button proceedButton, PageIndicatorView pageIndicatorView, TextView singlePriceText, CardView productCard, ConstraintLayout productDetailsLayout, AnimationBinding loader, TextView quantityText, TextView quantityAdd, TextView quantityMinus, TextView referralCodeTitle, EditText referralCodeTxt, TextView shippingInfoText, ConstraintLayout referralLayout, TextView productNameText, TextView discountPriceText, TextView textView44, TextView textView45, TextView textView47, TextView textView48, TextView totalPriceText, ToolbarBinding toolbar, ViewPager2 imagePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.referralButton = referralButton;
        this.expandFeaturesText = expandFeaturesText;
        this.featuresList = featuresList;
        this.proceedButton = proceedButton;
        this.pageIndicatorView = pageIndicatorView;
        this.singlePriceText = singlePriceText;
        this.productCard = productCard;
        this.productDetailsLayout = productDetailsLayout;
        this.loader = loader;
        this.quantityText = quantityText;
        this.quantityAdd = quantityAdd;
        this.quantityMinus = quantityMinus;
        this.referralCodeTitle = referralCodeTitle;
        this.referralCodeTxt = referralCodeTxt;
        this.shippingInfoText = shippingInfoText;
        this.referralLayout = referralLayout;
        this.productNameText = productNameText;
        this.discountPriceText = discountPriceText;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.totalPriceText = totalPriceText;
        this.toolbar = toolbar;
        this.imagePager = imagePager;
    }
    /**
     * Implemented by the concrete binding, and nothing in this class reads viewModel.
     */
    public abstract void setProductViewModel(HotspotPurchaseViewModel viewModel);
    @Deprecated
    public static HotspotHubDetailsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with a null parent and no attach, so the root gets no layout params from a
        // parent and the caller must add it to a view.
        return ViewDataBinding.<HotspotHubDetailsBinding>inflateInternal(inflater, R.layout.activity_hotspot_hub_details, null, false, bindingComponent);
    }
    /**
     * Uses the component set as the default through DataBindingUtil, which is null when none was
     * set.
     */
    public static HotspotHubDetailsBinding inflate(LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
}
