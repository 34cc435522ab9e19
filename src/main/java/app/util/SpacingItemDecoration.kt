/*
 * Pads every RecyclerView item equally on all four sides, in pixels given directly or resolved
 * from a dimension resource.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, spacingRes: Int) : this(
        context.resources.getDimensionPixelSize(spacingRes)
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring items each add their own spacing, so the gap between two items is twice the
        // value.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
