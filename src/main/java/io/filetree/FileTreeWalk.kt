package io.filetree

import app.util.sequence.Sequence
import java.io.File
import java.util.ArrayDeque

/**
 * A recursive walk for filesystem directories with configurable direction.
 *
 * @param root The root directory for the walk.
 *
 * @param direction The walking direction for the recursive file traverse.
 */
class FileTreeWalk(
    private val root: File,
    private val direction: FileWalkDirection
) : Sequence<File> {
    /**
     * Maximum allowed depth of the recursive file traverse. Default is no maximum.
     */
    private val maxDepth: Int = Int.MAX_VALUE
    
    /**
     * {@inheritDoc}
     */
    override fun iterator(): Iterator<File> =
        FileTreeIterator()
    
    /**
     * A node for a walk iterator.
     *
     * @param file The file referenced by the node.
     */
    private abstract class FileNode(
        @JvmField val file: File
    ) {
        /**
         * Returns the next file in the iteration sequence.
         *
         * @return the next file in the iteration sequence or `null` if there are no more files.
         */
        abstract fun getFile(): File?
    }
    
    /**
     * A base class for directory nodes.
     */
    private abstract class DirectoryNode(
        rootDir: File
    ) : FileNode(
        rootDir
    )
    
    /**
     * A recursive iterator for filesystem directories.
     */
    inner class FileTreeIterator : AbstractIterator<File>() {
        /**
         * A stack of nodes for the file tree traversal.
         */
        private val stack = ArrayDeque<FileNode>()
        
        /**
         * Creates a new file tree iterator.
         */
        init {
            // A directory gets a directory node and a plain file gets a single-file node. A path
            // that is neither, such as one that does not exist, yields nothing.
            if (root.isDirectory) {
                stack.push(
                    directoryNode(
                        root
                    )
                )
            } else if (root.isFile) {
                stack.push(
                    SingleFileNode(
                        root
                    )
                )
            } else {
                //Nothing to walk: marking the iteration as done
                done()
            }
        }
        
        /**
         * Creates a directory node for a specific walking direction.
         *
         * @param rootDir the directory referenced by the node.
         *
         * @return the node for the directory referenced by `rootDir`.
         */
        private fun directoryNode(
            rootDir: File
        ): DirectoryNode =
            when (direction) {
                // Top-down returns a directory before its contents.
                FileWalkDirection.TOP_DOWN ->
                    TopDownDirectoryNode(
                        rootDir
                    )
                
                // Bottom-up returns a directory after its contents.
                FileWalkDirection.BOTTOM_UP ->
                    BottomUpDirectoryNode(
                        rootDir
                    )
            }
        
        /**
         * An implementation of `DirectoryNode` for the recursive directory traversal from top to bottom.
         * At first, the node returns itself, then it returns files list.
         */
        private inner class TopDownDirectoryNode(
            rootDir: File
        ) : DirectoryNode(
            rootDir
        ) {
            /**
             * Whether the directory itself has been returned already.
             */
            private var rootVisited: Boolean = false
            
            /**
             * Files list of the directory. On top-down direction files should be returned
             * before any deeper files.
             */
            private var children: Array<out File>? = null
            
            /**
             * Next free index in the `children` array.
             */
            private var childIndex: Int = 0
            
            /**
             * Returns the next file in the iteration sequence.
             *
             * @return the next file in the iteration sequence.
             */
            override fun getFile(): File? {
                // The first call returns the directory itself. Later calls walk its listing, which
                // is fetched lazily on the second call.
                if (!rootVisited) {
                    rootVisited = true
                    return file
                } else if (children == null || childIndex < children!!.size) {
                    if (children == null) {
                        // listFiles returns null when the directory cannot be listed. A null or
                        // empty listing ends this node, after the directory itself was already
                        // returned.
                        children = file.listFiles()
                        if (children.isNullOrEmpty()) {
                            return null
                        }
                    }
                
                    // Post-increment advances to the next child, so each child is returned once.
                    return children!![childIndex++]
                } else {
                    return null
                }
            }
            
        }
        
        /**
         * An implementation of `DirectoryNode` for the recursive directory traversal from bottom to top.
         * At first, the node returns files list, then it returns itself.
         */
        private inner class BottomUpDirectoryNode(
            rootDir: File
        ): DirectoryNode(
            rootDir
        ) {
            /**
             * Whether the directory itself has been returned already.
             */
            private var rootVisited: Boolean = false
            
            /**
             * Files list of the directory.
             */
            private var children: Array<out File>? = null
            
            /**
             * Next free index in the `children` array.
             */
            private var childIndex: Int = 0
            
            /**
             * Whether listing the files of the directory failed.
             */
            private var listingFailed: Boolean = false
            
            /**
             * Returns the next file in the iteration sequence.
             *
             * @return the next file in the iteration sequence.
             */
            override fun getFile(): File? =
                if (!listingFailed && children == null) {
                    // The listing is fetched once. On null, listingFailed stops any retry, and the
                    // directory is still returned last.
                    children = file.listFiles()
                    if (children == null) {
                        /**
                         * File.listFiles() returns `null` when the directory cannot be listed.
                         */
                        listingFailed = true
                    }
                    // The recursion is at most one level deep, because either children is now set
                    // or listingFailed is true.
                    getFile()
                } else if (children != null && childIndex < children!!.size) {
                    children!![childIndex++]
                } else {
                    // For directory A holding x and y, this node yields x, y, then A. Top-down
                    // would yield A, x, y.
                    if (!rootVisited) {
                        rootVisited = true
                        file
                    } else {
                        null
                    }
                }
            
        }
        
        /**
         * An implementation of `FileNode` for a single file tree node.
         */
        private open inner class SingleFileNode(
            rootFile: File
        ) : FileNode(
            rootFile
        ) {
            /**
             * Has the file been already visited during walking?
             */
            private var visited: Boolean = false
            
            /**
             * Returns the next file in the iteration sequence.
             *
             * @return the next file in the iteration sequence.
             */
            override fun getFile(): File? =
                if (visited) {
                    null
                } else {
                    // The file is yielded exactly once, then null ends the node.
                    visited = true
                    file
                }
            
        }
        
        /**
         * Calculates the next file to visit in the iteration sequence.
         */
        override fun computeNext() {
            // The loop runs until a file is found to return or the stack empties. Subdirectories
            // push nodes rather than recursing, so depth is bounded by memory, not the call stack.
            var nextFile: File? = null
            do {
                
                if (stack.isEmpty()) {
                    nextFile = null
                    break
                }
    
                //Getting the first directory node:
                val topNode: FileNode = stack.first
                // Only the top node is asked, so the walk finishes a subtree before returning to
                // its parent.
                nextFile = topNode.getFile()
    
                // A null means the top node is exhausted. Popping it resumes its parent's listing
                // on the next pass. Otherwise, a directory node returning its own file, a
                // non-directory, or reaching maxDepth is returned as is. Any other directory gets
                // its own node pushed. For root R holding directory D holding f, top-down yields
                // R, D, f and bottom-up yields f, D, R.
                if (nextFile == null) {
                    //There is no next file, so we pop the exhausted directory node from the stack:
                    stack.pop()
                } else if (nextFile == topNode.file || !(nextFile.isDirectory) || stack.size >= maxDepth) {
                    //Found our target file to be returned next:
                    break
                } else {
                    //Pushing a new directory node:
                    stack.push(
                        directoryNode(
                            rootDir = nextFile
                        )
                    )
                }
            } while (true)
            
            //Setting the target file to be returned next, or marking the iteration as done:
            if (nextFile != null) {
                // Called only with a non-null file; an empty stack ends the iteration instead.
                setNext(
                    nextFile
                )
            } else {
                done()
            }
        }
        
    }
}
