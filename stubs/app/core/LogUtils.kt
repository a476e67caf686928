// Stand-in for the session recorder SDK's log text helpers as its Kotlin files name them.
package app.core

import java.io.File

fun describeFile(file: File?): String = LogFormatter.describeFile(file)
