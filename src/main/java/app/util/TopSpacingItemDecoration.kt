/*
 * Adds spacing above each RecyclerView item except the one at adapter position zero, so no gap
 * precedes the first item.
 */
package app.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0)
            return

        // Apply top spacing to all items except the first
        outRect.set(0, spacing, 0, 0)
    }
}
