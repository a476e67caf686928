// Stand-in for the session recorder SDK's ViewMatcher: tells the role of a view class, or null.
package app.match

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode
import kotlin.reflect.KClass

interface ViewMatcher {
    fun identifyType(viewClass: KClass<*>): SnapshotNode.ViewRole?
}
