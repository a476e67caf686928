// Stand-ins for Firebase Auth's second factors: an enrolled factor, and a phone factor with its number.
package com.google.firebase.auth

abstract class MultiFactorInfo(val uid: String, val displayName: String?, val enrollmentTimestamp: Long)

class PhoneMultiFactorInfo(uid: String, displayName: String?, enrollmentTimestamp: Long, val phoneNumber: String) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp)
