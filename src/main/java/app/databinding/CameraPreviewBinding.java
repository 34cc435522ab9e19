/*
 * Binds a camera-capture screen whose views carry no bound expressions: it locates every view
 * once, hands them to the superclass fields and keeps only a change-flag word. The public
 * constructor calls mapBindings to fill an 18-slot array. The private constructor casts each slot
 * into the superclass constructor, clears the root tag and schedules a first rebind. Rebinding
 * only resets the flag, so no view is changed from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class CameraPreviewBinding extends ActivityIdCaptureBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the outer
     * LinearLayout, so the ids take slots 1 to 17.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(com.teldabex.app.R.id.toolbar_layout, 1);
        viewIndexes.put(com.teldabex.app.R.id.back_btn, 2);
        viewIndexes.put(com.teldabex.app.R.id.title, 3);
        viewIndexes.put(com.teldabex.app.R.id.desc, 4);
        viewIndexes.put(com.teldabex.app.R.id.example_text, 5);
        viewIndexes.put(com.teldabex.app.R.id.image_screen, 6);
        viewIndexes.put(com.teldabex.app.R.id.image, 7);
        viewIndexes.put(com.teldabex.app.R.id.preview_screen, 8);
        viewIndexes.put(com.teldabex.app.R.id.preview, 9);
        viewIndexes.put(com.teldabex.app.R.id.focus_ring, 10);
        viewIndexes.put(com.teldabex.app.R.id.capture_layout, 11);
        viewIndexes.put(com.teldabex.app.R.id.take_pic_btn, 12);
        viewIndexes.put(com.teldabex.app.R.id.toggle_camera, 13);
        viewIndexes.put(com.teldabex.app.R.id.progressbar, 14);
        viewIndexes.put(com.teldabex.app.R.id.after_capture_layout, 15);
        viewIndexes.put(com.teldabex.app.R.id.submit_btn, 16);
        viewIndexes.put(com.teldabex.app.R.id.retake_btn, 17);
    }
    // views
    private final android.widget.LinearLayout rootLayout2;
    // pending change bits; -1 until the first rebind
    private long dirtyFlags = -1L;

    public CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 18 covers slot 0 plus the 17 id slots, so it must stay at least one more than
        // the highest index put into viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIndexes));
    }
    private CameraPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 15
        // (after_capture_layout) goes first; moving a view to another slot means editing its cast
        // here. Zero observed fields are passed because nothing is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageButton) bindings[12]
            , (TextView) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for lookup, then setRootTag tags the root with this
        // binding so it can be found again from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Resetting to zero under the same lock that hasPendingBindings takes lets it report false
        // once this pass has run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
