// Stand-in for Firebase Realtime Database's reference: push() makes a child with a new key,
// updateChildren keeps the values under this path; a value listener is told the value kept here.
package com.google.firebase.database

import app.core.ValueListener

class DatabaseReference(private val database: FirebaseDatabase, val path: String) {
    fun push(): DatabaseReference =
        DatabaseReference(database, "$path/${System.currentTimeMillis()}-${counter++}")

    fun updateChildren(update: Map<String, Any?>) {
        update.forEach { (key, value) -> database.values["$path/$key"] = value }
    }

    fun addValueEventListener(listener: ValueListener) {
        listener.onValue(DataSnapshot(database.values[path]))
    }

    private companion object {
        var counter = 0
    }
}
