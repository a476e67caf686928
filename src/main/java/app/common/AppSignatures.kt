package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * This class is used to create an 11 character hash of the App's signature.
 *
 * One of the key functions is [joinSignatures].
 *
 * The hashing algorithm:
 *
 * The hash is the Android Package Name + " " + the Package Signing Certificate. This value
 * is hashed with SHA-256, the first 9 bytes of the output are Base64 encoded and the result
 * is cut to 11 characters.
 *
 * If the Package Signing Certificate is ever changed, this hash will also change.
 *
 * From Android P on, [android.content.pm.SigningInfo.getApkContentsSigners] is used instead of
 * [PackageManager.GET_SIGNATURES].
 *
 * @property signatureHashes list of signature hashes.
 *
 */
class AppSignatures(context: Context) {
    /**
     * One entry per signer whose hash could be computed; stays empty if the package lookup below
     * fails.
     */
    val signatureHashes = ArrayList<String>()

    // Used to fetch the Package Signer Certificate.
    init {
        val packageName = context.packageName
        val packageManager = context.packageManager

        var signatures: Array<Signature>
        try {
            // From P on, signers come from SigningInfo; earlier releases only offer the deprecated
            // GET_SIGNATURES flag.
            signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                packageInfo.signingInfo.apkContentsSigners
            } else {
                // Deprecated
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                packageInfo.signatures
            }

            // Hashes keep signer order, and a signer whose hash is null is left out.
            for (signature in signatures) {
                // toCharsString gives the certificate bytes as hex, so the hashed text is the
                // package name, a space, then that hex.
                val hash = computeHash(packageName, signature.toCharsString())
                if (hash != null) {
                    signatureHashes.add(String.format("%s", hash))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    fun joinSignatures(): String {
        return signatureHashes.joinToString()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun computeHash(packageName: String, signature: String): String? {
        val appInfo = "$packageName $signature"
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
            // 9 bytes are 72 bits, which Base64 writes as exactly 12 characters with no padding;
            // substring keeps the first 11, about 66 bits.
            val hashSignature = messageDigest.digest()
            // truncated into 9 bytes.
            val truncatedToken = hashSignature.copyOfRange(0, 9)
            // Encoded as base64.
            return Base64.encodeToString(truncatedToken, Base64.NO_PADDING or Base64.NO_WRAP)
                .substring(0, 11)
        } catch (ignored: NoSuchAlgorithmException) {
            // ignored
        }

        // Reached only when SHA-256 is unavailable; the caller then skips this signer.
        return null
    }
}
