// Stand-in for Firebase Realtime Database's value listener, under the name the app imports: told
// each value at the path it listens to, or the error that stopped it.
package app.core

import com.google.firebase.database.DataSnapshot

interface ValueListener {
    fun onValue(snapshot: DataSnapshot)

    fun onError(error: UploadError)
}
