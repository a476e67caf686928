// Stand-in for MoEngage core's attribute data-type names, by the task's type code.
package types

object TypeNames {
    @JvmStatic
    fun nameOf(code: Int): String = when (code) {
        2 -> "double"
        3 -> "integer"
        4 -> "long"
        5 -> "boolean"
        6 -> "float"
        else -> "string"
    }
}
