package io.filetree

/**
 * Enumeration to describe possible walk directions.
 */
enum class FileWalkDirection {
    /**
     * Depth-first search, directories are visited before files.
     */
    TOP_DOWN,
    
    /**
     * Reversed depth-first search, directories are visited after files.
     */
    BOTTOM_UP
    
}
