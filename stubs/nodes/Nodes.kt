// Stand-in for Firebase Realtime Database's node tree: leaf nodes (boolean, number, null, string)
// holding a value and a priority, and children nodes holding keyed entries.
package nodes

interface NodeCollection : Iterable<ChildEntry> {
    fun isEmpty(): Boolean
    fun isLeafNode(): Boolean
    val priority: NodeCollection
}

abstract class Node<T>(private val value: T, @JvmField val children: NodeCollection = ChildrenNode.EMPTY) : NodeCollection {
    fun getValue(): T = value
    override fun isEmpty() = false
    override fun isLeafNode() = true
    override val priority: NodeCollection get() = children
    override fun iterator(): Iterator<ChildEntry> = emptyList<ChildEntry>().iterator()
}

class BooleanNode(value: Boolean, priority: NodeCollection = ChildrenNode.EMPTY) : Node<Boolean>(value, priority)

class NumberNode(value: Number, priority: NodeCollection = ChildrenNode.EMPTY) : Node<Number>(value, priority)

class StringNode(value: String, priority: NodeCollection = ChildrenNode.EMPTY) : Node<String>(value, priority)

class NullNode : Node<Any?>(null)

class ChildEntry(@JvmField val key: Key, @JvmField val value: NodeCollection) {
    class Key(@JvmField val name: String)
}

class ChildrenNode(private val entries: List<ChildEntry> = emptyList(), private val priorityNode: NodeCollection? = null) : NodeCollection {
    override fun isEmpty() = entries.isEmpty()
    override fun isLeafNode() = false
    override val priority: NodeCollection get() = priorityNode ?: EMPTY
    override fun iterator(): Iterator<ChildEntry> = entries.iterator()

    companion object {
        @JvmField
        val EMPTY = ChildrenNode()
    }
}
