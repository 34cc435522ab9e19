/*
 * Binds one banner entry to a card layout. The banner's writeup text and title fill two text
 * views, and both cards get a click binding that receives the banner. setBannerItem stores the
 * model and marks bit 0x1 dirty, and invalidateAll marks bit 0x2. executeBindings then takes and
 * clears those bits under the object lock before writing to the views. No observable fields are
 * watched, so the views change only when a banner is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;
import com.teldabex.teldabex.models.bannerall.WriteupBanner;

public class BannerItemBinding extends DashboardInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views carry ids rather than binding tags. mapBindings stores each one at the
        // slot given here, after the root at slot 0 and the tagged views at slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noTextBannerImage, 5);
        sViewsWithIds.put(R.id.logoImageView, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.positionCountTextview, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;

    public BannerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 9 covers the root, the four tagged views and the four views mapped by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (CardView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (CardView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings matched on.
        this.nameText.setTag(null);
        this.bannerCard.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.valueText.setTag(null);
        this.containerCard.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value becomes just the
                // invalidate bit, and mask 0x3 in executeBindings then rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered here and there is
        // nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the same id setBannerItem passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setBannerItem((BannerDataItemAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerItem(@Nullable BannerDataItemAll banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerWriteupBannerTitle = null;
        java.lang.String bannerWriteupBannerText = null;
        WriteupBanner bannerWriteupBanner = null;
        // The field is copied once so that every read below sees the same banner, even if
        // setBannerItem runs during the pass.
        BannerDataItemAll banner = this.banner;

        // Mask 0x3 combines the banner bit and the invalidate bit, so either a new banner or
        // invalidateAll recomputes the strings. For example, after setBannerItem, 0x1 & 0x3 = 0x1
        // and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.writeupBanner
                    bannerWriteupBanner = banner.getWriteupBanner();
                }


                // If the banner is null or has no writeup, both strings stay null and are passed
                // to setText as null.
                if (bannerWriteupBanner != null) {
                    // read banner.writeupBanner.title
                    bannerWriteupBannerTitle = bannerWriteupBanner.getTitle();
                    // read banner.writeupBanner.text
                    bannerWriteupBannerText = bannerWriteupBanner.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bannerWriteupBannerText);
            app.util.ViewBindings.setBannerClick(this.bannerCard, banner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, bannerWriteupBannerTitle);
            // Both cards receive the same banner, so a tap on either one goes through the same
            // click binding.
            app.util.ViewBindings.setBannerClick(this.containerCard, banner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
