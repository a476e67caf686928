// Stand-in for Firebase Realtime Database: keeps written values in memory, sends nothing.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    /** Everything written, by full path. */
    val values = mutableMapOf<String, Any?>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
