// Stand-in for the session recorder SDK's wireframe capture result: the captured screen as scenes (one per window) of view nodes.
package app.wireframe

import android.graphics.Rect
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode

class WireframeResult(val wireframe: Wireframe) {
    class Wireframe(val scenes: List<Scene>)

    /** One window: its rect on screen and its root views. */
    class Scene(val rect: Rect, val views: List<SceneView>)

    /** A root view: its rect in the window, its own drawables and its children's nodes. */
    class SceneView(val bounds: Rect, val skeletons: List<SnapshotNode.SnapshotDrawable>?, val children: List<SnapshotNode>?)
}
