/*
 * Immutable value holding a title, message and summary as character sequences.
 */
package textcontent

data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
