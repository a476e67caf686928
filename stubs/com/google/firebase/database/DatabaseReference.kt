// Stand-in for Firebase Realtime Database's reference: push() makes a child with a new key,
// updateChildren keeps the values under this path.
package com.google.firebase.database

class DatabaseReference(private val database: FirebaseDatabase, val path: String) {
    fun push(): DatabaseReference =
        DatabaseReference(database, "$path/${System.currentTimeMillis()}-${counter++}")

    fun updateChildren(update: Map<String, Any?>) {
        update.forEach { (key, value) -> database.values["$path/$key"] = value }
    }

    private companion object {
        var counter = 0
    }
}
