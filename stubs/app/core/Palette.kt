// Stand-in for the session recorder SDK's blueprint palette (built by the object graph as Flag) and its item drawer:
// the paints a blueprint is drawn with; the icon blueprint keeps shapes in their own colours.
package app.core

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.blueprint.BlueprintShape

open class Palette(@JvmField val isIconBlueprint: Boolean) {
    val rootPaint = lazy { fill(BACKGROUND) }
    val overlayPaint = lazy { fill(OVERLAY) }
    val linePaint = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f; color = LINE } }
    private val shapePaint = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /** Text, and every shape in the icon blueprint, is filled in its own colour; other shapes are outlined. */
    fun paintFor(shape: BlueprintShape): Paint = shapePaint.value.apply {
        val filled = shape.isText || isIconBlueprint
        style = if (filled) Paint.Style.FILL else Paint.Style.STROKE
        color = if (filled) shape.color else LINE
    }

    private companion object {
        val BACKGROUND = Color.rgb(13, 71, 161)
        val OVERLAY = Color.argb(230, 21, 101, 192)
        val LINE = Color.WHITE

        fun fill(color: Int) = Paint().apply { this.color = color }
    }
}

/** The palette as the object graph builds it: false for the blueprint, true for the icon blueprint. */
class Flag(value: Boolean) : Palette(value)

class ItemDrawer(private val canvas: Canvas, private val palette: Palette) {
    /** Outlines the item (all but the first, the backdrop) and draws its shapes: the visible part's when it is clipped. */
    fun drawItem(item: RenderItem, shapes: List<BlueprintShape>, index: Int) {
        if (index > 0) canvas.drawRect(item.visibleBounds, palette.linePaint.value)
        val clipped = item.bounds != item.visibleBounds
        for (shape in shapes) {
            if (shape.isVisiblePart == clipped) canvas.drawRect(shape.rect, palette.paintFor(shape))
        }
    }
}
