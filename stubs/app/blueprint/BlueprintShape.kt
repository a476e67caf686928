// Stand-in for the session recorder SDK's blueprint shape: a coloured rect in a rendered item, marked as text and as the item's visible part.
package app.blueprint

import android.graphics.RectF

class BlueprintShape(val color: Int, val rect: RectF, val isText: Boolean, val isVisiblePart: Boolean)
