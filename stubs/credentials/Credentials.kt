// Stand-in for Firebase Auth's sign-in credentials: the tokens each provider hands over.
package credentials

import auth.rpc.AuthCredential

abstract class Credential

/**
 * Both tokens may be null or empty here, unlike Firebase's GoogleAuthCredential, which throws when
 * neither is given.
 */
class GoogleCredential(@JvmField val idToken: String?, @JvmField val accessToken: String?) : Credential()

class FacebookCredential(@JvmField val accessToken: String) : Credential()

class TwitterCredential(@JvmField val accessToken: String, @JvmField val secret: String) : Credential()

class GithubCredential(@JvmField val accessToken: String) : Credential()

class PlayGamesCredential(@JvmField val serverAuthCode: String) : Credential()

class EmailCredential(
    @JvmField val providerId: String,
    @JvmField val idToken: String? = null,
    @JvmField val accessToken: String? = null,
    @JvmField val secret: String? = null,
    @JvmField val nonce: String? = null,
    @JvmField val pendingToken: String? = null,
    @JvmField val authCredential: AuthCredential? = null
) : Credential()
