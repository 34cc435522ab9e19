/*
 * Binds a MenuItem2 to a menu row: the title text and its colour, an icon image, and an arrow
 * whose visibility follows the item's enabled flag. setItem stores the item in mPresenter, raises
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which in executeBindings also wires
 * the four click listeners. The root, icon, arrow and title each get their own ClickListener with
 * a distinct id, and onItemClick forwards all of them to the current item's click method with the
 * tapped view. All dirty-bit reads and writes go through the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import listeners.ClickListener;
import app.util.ViewBindings;
import app.viewmodel2.MenuItem2;

/**
 * Binding for a menu list item.
 */
public class MenuItemBinding extends SingleTextBinding3 implements ClickListener.ClickCallback {

    /**
     * No included layouts and no views found by id, so every slot is located by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView deleteIcon;
    @NonNull
    private final ImageView arrowIcon;

    /**
     * Listener ids are A=3 (title), B=4 (arrow), C=1 (root) and D=2 (icon); onItemClick switches
     * on these ids.
     */
    @Nullable
    private final View.OnClickListener clickCallbackA;
    @Nullable
    private final View.OnClickListener clickCallbackB;
    @Nullable
    private final View.OnClickListener clickCallbackC;
    @Nullable
    private final View.OnClickListener clickCallbackD;

    /**
     * Bit 0x1 means a new item and 0x2 a full refresh. The -1 start is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MenuItemBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the title handed to the superclass and 3 the
        // arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteIcon = (ImageView) bindings[1];
        this.deleteIcon.setTag(null);
        this.arrowIcon = (ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallbackA = new ClickListener(this, 3);
        clickCallbackB = new ClickListener(this, 4);
        clickCallbackC = new ClickListener(this, 1);
        clickCallbackD = new ClickListener(this, 2);
        // The listeners must exist before this call, because its 0x2 bit attaches them in the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing on the item is observed, so changes inside a MenuItem2 appear only after setItem
        // is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the variable id for the item; any other id returns false.
        if (15 == variableId) {
            setItem((MenuItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MenuItem2 item) {
        // Stored in the inherited mPresenter field, which both the click path and the bind path
        // read.
        this.mPresenter = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // Every case does the same thing: it reads mPresenter at tap time and skips the call when
        // it is null. An id outside 1 to 4 is ignored.
        switch (position) {
            case 1:
                final MenuItem2 item1 = mPresenter;
                if (item1 != null) {
                    item1.click(view);
                }
                break;
            case 2:
                final MenuItem2 item2 = mPresenter;
                if (item2 != null) {
                    item2.click(view);
                }
                break;
            case 3:
                final MenuItem2 item3 = mPresenter;
                if (item3 != null) {
                    item3.click(view);
                }
                break;
            case 4:
                final MenuItem2 item4 = mPresenter;
                if (item4 != null) {
                    item4.click(view);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits raised during this pass start another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final MenuItem2 item = mPresenter;

        boolean deleteVisibility = false;
        boolean arrowVisibility = false;
        String title = null;
        int icon = 0;
        int titleColor = 0;

        // Mask 0x3 covers a new item and a full refresh. A null item leaves the title null, the
        // icon 0 and showIcon null, and safeUnbox turns null into false, so the arrow is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            Boolean showIcon = null;
            if (item != null) {
                title = item.getTitle();
                icon = item.getIconRes();
                showIcon = item.getEnabled();
            }

            // the "Delete Account" entry gets a red title
            deleteVisibility = "Delete Account".equals(title);
            arrowVisibility = ViewDataBinding.safeUnbox(showIcon);

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (deleteVisibility ? 0x20L : 0x10L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= (arrowVisibility ? 0x8L : 0x4L);
            }
            // The match is exact and case-sensitive, so a null title or any other wording falls
            // back to the grey colour resource.
            titleColor = deleteVisibility ? R.color.menu_background_red: R.color.text_color_darkgrey_lightgrey;
            // Turns the resource id into a colour int through the title view's context before
            // setTextColor uses it.
            titleColor = ViewDataBinding.getColorFromResource(titleText, titleColor);
        }

        // Attached only on a full refresh; the listeners read mPresenter at tap time, so a new
        // item needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickCallbackC);
            deleteIcon.setOnClickListener(clickCallbackD);
            arrowIcon.setOnClickListener(clickCallbackB);
            titleText.setOnClickListener(clickCallbackA);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setImageResourceId(deleteIcon, icon);
            // GONE rather than INVISIBLE, so a disabled item's row takes up no space for the
            // arrow.
            arrowIcon.setVisibility(arrowVisibility ? View.VISIBLE: View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
            titleText.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 without loss, since 0x2 alone already passes the
            // 0x3 mask and runs every step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
