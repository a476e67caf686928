package io.filetree

import java.io.File

/**
 * Utility class containing some useful methods for file manipulation and I/O.
 */
internal class FileUtils {
    companion object {
        /**
         * Recursively delete the content of this given [File] and the directory itself.
         *
         * Note: if an operation fails, the next operations of the sequence are still executed.
         *       The returned value is eventually the logic conjunction
         *       (`and`) of the partial results.
         *
         * @param file the file or directory to delete.
         *
         * @return `true`, if the operations are all successful (or there was nothing to delete),
         *         `false` otherwise.
         */
        @JvmStatic
        fun deleteRecursively(
            file: File
        ): Boolean {
            val bottomUpWalk = FileTreeWalk(
                file,
                FileWalkDirection.BOTTOM_UP
            )
            
            val walkIterator: Iterator<File> =
                bottomUpWalk.iterator()
            
            // Starts true, so when there is nothing to delete the result is true.
            var result = true
            
            while (walkIterator.hasNext()) {
                val file = walkIterator.next()
    
                // A failed delete counts only if the file still exists. Once result is false it
                // stays false, but the loop keeps deleting the remaining files.
                if (!file.delete() && file.exists() || !result) {
                    result = false
                }
            }
            
            // True only if every visited file was deleted or was already gone.
            return result
        }
    }
}
