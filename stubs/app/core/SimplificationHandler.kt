// Stand-in for the session recorder SDK's simplification handler: the blueprint's render-item collector, drawable
// colour regions placed on screen and text line shapes.
package app.core

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.blueprint.BlueprintShape
import app.paint.DrawableColorSampler
import app.paint.TextLayoutUtilsKt

class SimplificationHandler {
    val renderItemCollector = lazy { RenderItemCollector() }

    /** A drawable's drawn area (in its own coordinates) and colour; a foreground one is an ImageView's image. */
    class Region(val color: Int, val bounds: Rect) {
        var isForeground = false
    }

    /** The drawable's one sampled region, none when it draws nothing visible. */
    fun regionsOf(drawable: Drawable): List<Region> =
        listOfNotNull(DrawableColorSampler.describeDrawable(drawable)).map { Region(it.color, it.bounds) }

    /**
     * The region on screen (an image through the view's image matrix and padding), cut to area; null when
     * it lies outside visibleBounds or area.
     */
    fun regionBounds(view: View, region: Region, visibleBounds: Rect, area: Rect): Rect? {
        val rect = RectF(region.bounds)
        if (region.isForeground && view is ImageView) {
            view.imageMatrix.mapRect(rect)
            rect.offset(view.paddingLeft.toFloat(), view.paddingTop.toFloat())
        }
        val origin = screenOrigin(view)
        rect.offset(origin[0].toFloat(), origin[1].toFloat())
        val bounds = Rect()
        rect.round(bounds)
        return if (Rect.intersects(bounds, visibleBounds) && bounds.intersect(area)) bounds else null
    }

    /** One shape per text line or styled run, in its colour and on screen, cut to area. */
    fun textShapes(view: TextView, area: Rect, isVisiblePart: Boolean): List<BlueprintShape> {
        val layout = view.layout ?: return emptyList()
        val shapes = ArrayList<BlueprintShape>()
        val origin = screenOrigin(view)
        val left = origin[0] + view.totalPaddingLeft - view.scrollX
        val top = origin[1] + view.totalPaddingTop - view.scrollY
        TextLayoutUtilsKt.emitTextRects(layout, view.maxLines) { run ->
            val bounds = Rect(run.bounds).apply { offset(left, top) }
            if (bounds.intersect(area)) shapes.add(BlueprintShape(run.color, RectF(bounds), true, isVisiblePart))
        }
        return shapes
    }

    private fun screenOrigin(view: View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }
}
