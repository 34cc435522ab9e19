package app.util

import android.content.Context
import dev.samstevens.totp.code.DefaultCodeGenerator
import dev.samstevens.totp.exceptions.CodeGenerationException
import org.apache.commons.codec.binary.Base32

import java.nio.charset.StandardCharsets
import java.util.Date

object TotpUtil {
    /**
     * Generates a rotating TOTP code using a shared secret derived from the user email
     * and the current Unix time divided by the period.
     *
     * @param TIME_PERIOD Time step for TOTP generation in seconds.
     * @param context Context for accessing AppPreferences to get user email.
     * @return The generated TOTP code as a string.
     */
    @JvmStatic
    fun generateTotpCode(TIME_PERIOD: Int, context: Context?): String {
        val preferences = AppPreferences.getInstance(context)

        val secret: String
        try {
            val user = preferences.getUser()
            if (user != null) {
                val userEmail = "${user.email}YOUR_TOTP_SALT"
                val bytesUserHandle = userEmail.toByteArray(StandardCharsets.UTF_8)

                // Encode the salted email bytes into the shared secret
                secret = Base32().encodeAsString(bytesUserHandle)

                // Time step counter
                val totpCounter = Date().time / 1000 / TIME_PERIOD

                return DefaultCodeGenerator().generate(secret, totpCounter)
            }
        } catch (e: CodeGenerationException) {
            e.printStackTrace()
        }

        // If an exception occurs or user is null, return an empty string
        return ""
    }
}
