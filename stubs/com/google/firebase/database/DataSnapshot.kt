// Stand-in for Firebase Realtime Database's snapshot: the value read at one path.
package com.google.firebase.database

class DataSnapshot(val value: Any?)
