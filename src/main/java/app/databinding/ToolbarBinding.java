/*
 * Wraps a Toolbar view for bindings that include the toolbar layout. bind casts the given view and
 * stores it in both fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class ToolbarBinding {
    @NonNull
    private final androidx.appcompat.widget.Toolbar rootToolbar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    private ToolbarBinding(@NonNull androidx.appcompat.widget.Toolbar root,
            @NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootToolbar = root;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Null raises NullPointerException naming rootView; a view that is not a Toolbar fails the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) rootView;

        return new ToolbarBinding((androidx.appcompat.widget.Toolbar) rootView, toolbar);
    }
}
