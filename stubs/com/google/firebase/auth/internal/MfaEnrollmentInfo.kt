// Stand-in for Firebase Auth's server record of an enrolled second factor: its id, name, enrolment
// time and phone number.
package com.google.firebase.auth.internal

class MfaEnrollmentInfo(
    @JvmField val mfaEnrollmentId: String,
    @JvmField val displayName: String?,
    @JvmField val enrolledAt: Long,
    @JvmField val phoneInfo: String?
)
