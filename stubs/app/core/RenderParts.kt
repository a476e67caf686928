// Stand-ins for the session recorder SDK's blueprint render parts: window roots, the screen size, the render items
// (one per shown view, with its screen bounds and the part of them its parents leave visible) and their collector.
package app.core

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.blueprint.BlueprintShape

class ViewRoot(val view: View)

class ScreenSize(val width: Int, val height: Int)

class RenderItem(val view: View, val bounds: Rect, val visibleBounds: Rect, val id: String, val parentId: String?)

class RenderItemShapes(val item: RenderItem, val shapes: List<BlueprintShape>)

class RenderItemCollector {
    /**
     * Adds view and its shown descendants, each parent before its children. clip is the parent's visible
     * bounds (null: none); a view below maxDepth (null: no limit) adds no children; hidden views (not
     * visible, or transparent through parentAlpha) are kept only with includeHidden.
     */
    fun collect(
        items: MutableList<RenderItem>, view: View, clip: Rect?, parentId: String?, parentShown: Boolean,
        depth: Int, maxDepth: Int?, parentAlpha: Float?, includeHidden: Boolean
    ) {
        val alpha = (parentAlpha ?: 1f) * view.alpha
        val shown = parentShown && view.visibility == View.VISIBLE && alpha > 0f
        if (!shown && !includeHidden) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val visibleBounds = Rect(bounds)
        if (clip != null && !visibleBounds.intersect(clip)) visibleBounds.setEmpty()
        val id = Integer.toHexString(System.identityHashCode(view))
        items.add(RenderItem(view, bounds, visibleBounds, id, parentId))
        if (view !is ViewGroup || (maxDepth != null && depth >= maxDepth)) return
        for (i in 0 until view.childCount) {
            collect(items, view.getChildAt(i), visibleBounds, id, shown, depth + 1, maxDepth, alpha, includeHidden)
        }
    }
}
