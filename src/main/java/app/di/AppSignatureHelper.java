/*
 * Computes a short, fixed-length hash from a package name and a salt string, and logs it.
 */
package app.di;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;

import app.text.StringUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class AppSignatureHelper extends ContextWrapper {

    public static final String TAG = AppSignatureHelper.class.getSimpleName();

	public AppSignatureHelper(Context base) {
		super(base);
	}

    /**
     * The input is built by StringUtils.join from the package name, a space and the salt, then
     * hashed with SHA-256.
     */
    public static String hashPackage(String packageName, String saltString) {
        String appInfo = StringUtils.join(packageName, " ", saltString);
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // Nine bytes are 72 bits, which Base64 encodes as exactly 12 characters with no
            // padding; the substring then keeps the first 11.
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            base64Hash = base64Hash.substring(0, 11);
            Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash));
            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        // Reached only when SHA-256 is unavailable, so callers must handle null.
        return null;
    }
}
