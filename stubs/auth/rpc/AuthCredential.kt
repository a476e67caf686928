// Stand-in for Firebase Auth's provider credential as sent to the sign-in service: tokens only.
package auth.rpc

class AuthCredential(
    val idToken: String?,
    val accessToken: String?,
    val providerId: String?,
    val secret: String?,
    val serverAuthCode: String?,
    val tenantId: String?,
    val nonce: String?,
    val pendingToken: String?
)
