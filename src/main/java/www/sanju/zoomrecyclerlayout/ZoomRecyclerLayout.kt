package www.sanju.zoomrecyclerlayout

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

/**
 * A [LinearLayoutManager] which scales down all visible child
 * views as they approach the outer area in either vertical or horizontal
 * [RecyclerView]. The center of the [RecyclerView] is the
 * focal point for the scaling effect.
 * This is to override the default Linear layout manger
 * Context: object initiating the [RecyclerView]
 */
class ZoomRecyclerLayout(context: Context) : LinearLayoutManager(context) {


    private val minScale = 0.15f
    private val falloffRatio = 0.9f

    /**
     * Scale down all views so that the center view is largest and views shrink with
     * distance proportional to their position in the [RecyclerView] to which this
     * layout manager is attached.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Scrolls and rescales only when the list is horizontal; otherwise it reports no
        // horizontal movement (0).
        return if (orientation == RecyclerView.HORIZONTAL) {
            // Scroll first, so the child positions read below already include this dx.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

            // Calculate the horizontal midpoint of this RecyclerView instance.
            val mid = width / 2.0f
            // Children at or beyond this distance from the center (90% of the half-width) all get
            // the smallest scale.
            val d1 = falloffRatio*mid

            // Scale spanning from 1.0 at the center and decreasing to the minimum scale.
            val s0 = 1.0f - minScale
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                val x0 = abs(mid - childMid)
                val x = min(d1, x0)
                // Linear ramp from 1.0 at the center down to s0 at distance d1. Because x is
                // clamped to d1, scale stays within [s0, 1.0]. With minScale 0.15, s0 is 0.85. For
                // example, with width 1000: mid is 500, d1 is 450, and a child 225 px off center
                // gets 1 - 0.15 * 225 / 450 = 0.925.
                val scale: Float = (s0 - 1.0f) * (x - 0.0f) / (d1 - 0.0f) + 1.0f
                child.scaleX = scale
                child.scaleY = scale
            }
            scrolled
        } else 0
    }

    /**
     * Scale down all views so that the center view is largest and views shrink with
     * distance proportional to their position in the [RecyclerView] to which this
     * layout manager is attached.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == RecyclerView.VERTICAL) {
            // Handles child views along the y-axis.
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)

            // Calculate the vertical midpoint of this RecyclerView instance.
            val mid = height / 2.0f
            val d1 = falloffRatio*mid

            // Scale spanning from 1.0 at the center and decreasing to the minimum scale.
            val s0 = 1.0f - minScale
            for (i in 0 until childCount) {
                val child = getChildAt(i)!!
                val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
                val y0 = abs(mid - childMid)
                val y = min(d1, y0)
                // Same ramp as the horizontal case, but measured along the y-axis against the
                // height.
                val scale: Float = (s0 - 1.0f) * (y - 0.0f) / (d1 - 0.0f) + 1.0f
                child.scaleX = scale
                child.scaleY = scale
            }
            scrolled
        } else 0
    }
}
