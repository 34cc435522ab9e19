/*
 * Builds a string from the app's signing certificates: each is SHA-1 hashed, Base64-encoded and
 * joined with colons. If the package lookup or the algorithm fails, the result is an empty string.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHash {
    @JvmStatic
    @Suppress("PackageManagerGetSignatures", "deprecation")
    fun getAppSignatureHash(ctx: Context): String {
        return try {
            val signatures = ctx.packageManager
                .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
                .signatures
            val sig = StringBuilder()
            val digest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // digest() resets the MessageDigest, so each signature is hashed independently.
                digest.update(signature.toByteArray())
                // Base64.DEFAULT adds a trailing newline, so each entry ends in a newline before
                // its colon.
                sig.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                sig.append(":")
            }
            if (sig.isNotEmpty()) {
                // Drops the final colon; two signatures give "A\n:B\n".
                sig.setLength(sig.length - 1)
            }
            sig.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
