// Stand-in for the session recorder SDK's wireframe shape builders: captured view nodes to the coloured shapes the renderer paints.
package app.layout

import android.graphics.Rect
import android.graphics.RectF
import app.paint.VisualBounds
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode

/** One colour shape per drawable, its rect and corner radius scaled. */
fun appendSkeletonShapes(scale: Float, skeletons: List<SnapshotNode.SnapshotDrawable>, shapes: MutableList<VisualBounds>) {
    for (skeleton in skeletons) {
        val b = skeleton.bounds
        val rect = RectF(b.left * scale, b.top * scale, b.right * scale, b.bottom * scale)
        shapes.add(VisualBounds.ColorBounds(rect, skeleton.alpha ?: 1f, skeleton.color).apply {
            cornerRadius = (skeleton.cornerRadius ?: 0) * scale
        })
    }
}

/** Each node inside clip adds its drawables, then its children's shapes, then its foreground, so later shapes lie on top. */
fun appendViewShapes(views: List<SnapshotNode>, clip: Rect, scale: Float, shapes: MutableList<VisualBounds>) {
    for (view in views) {
        if (!Rect.intersects(view.rect, clip)) continue
        view.drawables?.let { appendSkeletonShapes(scale, it, shapes) }
        view.children?.let { appendViewShapes(it, view.rect, scale, shapes) }
        view.foreground?.let { appendSkeletonShapes(scale, it, shapes) }
    }
}
