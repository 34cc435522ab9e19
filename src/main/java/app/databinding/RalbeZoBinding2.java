/*
 * Binding for a camera-capture screen. mapBindings fills 18 slots with the root LinearLayout, a
 * FrameLayout that hosts an included loader_layout, that included binding, and 15 views found by
 * id; the constructor passes them to the superclass by slot. There are no bound variables, and the
 * only observed field is the included loader binding in local slot 0. Invalidation and pending
 * checks are forwarded to that child. Each binding pass just clears this binding's own flag and
 * runs the child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public class RalbeZoBinding2 extends RalbeZoBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Declares that the view in slot 1 includes loader_layout, whose binding lands in slot 2
        // of the mapped array.
        INCLUDES.setIncludes(1, new String[]{"loader_layout"}, new int[]{2}, new int[]{R.layout.loader_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Id-based views take slots 3-17, and the constructor picks each one by slot; for example,
        // back_btn at slot 4 becomes the AppCompatImageButton argument.
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 3);
        VIEWS_WITH_IDS.put(R.id.back_btn, 4);
        VIEWS_WITH_IDS.put(R.id.selfie_capture_desc_text, 5);
        VIEWS_WITH_IDS.put(R.id.image_screen, 6);
        VIEWS_WITH_IDS.put(R.id.image, 7);
        VIEWS_WITH_IDS.put(R.id.preview_screen, 8);
        VIEWS_WITH_IDS.put(R.id.preview, 9);
        VIEWS_WITH_IDS.put(R.id.focus_ring, 10);
        VIEWS_WITH_IDS.put(R.id.capture_layout, 11);
        VIEWS_WITH_IDS.put(R.id.take_pic_btn, 12);
        VIEWS_WITH_IDS.put(R.id.toggle_camera, 13);
        VIEWS_WITH_IDS.put(R.id.progressbar, 14);
        VIEWS_WITH_IDS.put(R.id.after_capture_layout, 15);
        VIEWS_WITH_IDS.put(R.id.submit_btn, 16);
        VIEWS_WITH_IDS.put(R.id.retake_btn, 17);
    }

    private final LinearLayout controlsLayout;
    private final FrameLayout previewFrame;
    private long dirtyFlags = -1;

    public RalbeZoBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Only change index 0 marks bit 1 dirty and returns true; any other index is ignored and
     * returns false.
     */
    private boolean onChangeLoaderLayout(AnimationBinding loaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work in the same pass as this one.
        ViewDataBinding.executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting on this binding
        // also waits for the loader.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidates the child as well, so the next pass rebinds both.
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int changeIndex) {
        switch (fieldId) {
            case 0:
                return onChangeLoaderLayout((AnimationBinding) obj, changeIndex);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private RalbeZoBinding2(DataBindingComponent component, View view, Object[] objects) {
        // A local field count of 1 matches the single observed slot handled in onFieldChange.
        super(component, view, 1, (LinearLayout) objects[15], (AppCompatImageButton) objects[4], (ConstraintLayout) objects[11], (ImageView) objects[10], (ImageView) objects[7], (LinearLayout) objects[6], (PreviewView) objects[9], (FrameLayout) objects[8], (LoaderLayoutBinding) objects[2], (LottieAnimationView) objects[14], (Button) objects[17], (TextView) objects[5], (Button) objects[16], (ImageButton) objects[13], (ImageButton) objects[12], (LinearLayout) objects[3]);

        this.controlsLayout = (LinearLayout) objects[0];
        this.controlsLayout.setTag(null);
        this.previewFrame = (FrameLayout) objects[1];
        this.previewFrame.setTag(null);
        // Registers the included loader binding as a child of this one.
        setContainedBinding(this.loaderLayout);
        setRootTag(view);
        invalidateAll();
    }
}
