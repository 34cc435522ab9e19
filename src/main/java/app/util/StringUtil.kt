package app.util

import android.os.Build
import java.text.DecimalFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import org.apache.commons.lang3.StringUtils


object StringUtil {

    /**
     * Strips the ".wc" or ".skyspot" suffix (and quotes) from an address.
     */
    @JvmStatic
    fun stripSsidSuffix(address: String): String {
        return address
            .replace(".wc", "")
            .replace(".skyspot", "")
            .replace("\"", "")
    }

    /**
     * Formats a number using a given pattern.
     */
    @JvmStatic
    fun formatNumber(value: Double, pattern: String?): String {
        return DecimalFormat(pattern).format(value)
    }

    /**
     * Returns the device name in a human-readable format.
     */
    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        return if (model.contains(manufacturer)) {
            model.uppercase(Locale.getDefault())
        } else {
            "${manufacturer.uppercase(Locale.getDefault())} $model"
        }
    }

    /**
     * Extracts the "message" field from a server error response in JSON format.
     */
    @JvmStatic
    fun getServerErrorMessage(errorBodyString: String): String {
        return try {
            val json = JSONObject(errorBodyString)
            json.getString("message")
        } catch (e: JSONException) {
            e.printStackTrace()
            "Something went wrong. Please try again later."
        }
    }

    @JvmStatic
    fun getCapitalizedErrorMessage(errorBodyString: String): String {
        return try {
            val json = JSONObject(errorBodyString)
            json.getString("Message")
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Truncates a string representing a decimal number by limiting
     * the number of digits before and after the decimal point.
     */
    @JvmStatic
    fun truncateDecimal(str: String, maxIntegerDigits: Int, maxDecimalDigits: Int): String {
        var hasDecimalPoint = false
        var integerDigitCount = 0
        var decimalDigitCount = 0
        var truncated = ""

        val normalized = if (str.startsWith('.')) "0$str" else str

        for (char in normalized) {
            when {
                char == '.' -> {
                    hasDecimalPoint = true
                }

                hasDecimalPoint -> {
                    decimalDigitCount++
                    if (decimalDigitCount > maxDecimalDigits) break
                }

                else -> {
                    integerDigitCount++
                    if (integerDigitCount > maxIntegerDigits) break
                }
            }
            truncated += char
        }
        return truncated
    }

    @JvmStatic
    fun isHotspotSsid(ssid: String): Boolean {
        return (ssid.endsWith(".skyspot")
                || ssid.endsWith(".skyspot\"")
                || ssid.endsWith(".wc")
                || ssid.endsWith(".wc\""))
    }

    @JvmStatic
    fun isWcSsid(ssid: String): Boolean {
        return (ssid.endsWith(".wc")
                || ssid.endsWith(".wc\""))
    }


    /**
     * Masks the local part of the user's email address for display purposes.
     *
     * @return The first two characters, a masked segment, the last character of the
     * local part, followed by the domain.
     */
    @JvmStatic
    fun maskEmail(userEmail: String): String {
        val emailParts = userEmail.split("@")
        val usernamePart = emailParts[0]
        val domainPart = emailParts[1]

        val visiblePrefix = usernamePart.take(2)
        val lastCharacter = usernamePart.last()
        val maskedSegment = "*******"

        return visiblePrefix + maskedSegment + lastCharacter + "@" + domainPart
    }

    /**
     * Converts a string into title case.
     *
     * @param input The input string to be converted.
     * @return The title-cased string.
     */
    @JvmStatic
    fun toTitleCase(input: String): String {
        val lowerInput = input.lowercase(Locale.getDefault())
        val words = lowerInput.split(Regex("\\s+"))

        val titleCase = buildString {
            words.indices.forEach { index ->
                append(StringUtils.capitalize(words[index]))
                if (index < words.size - 1) {
                    append(" ")
                }
            }
        }

        return titleCase
    }

    @JvmStatic
    fun ellipsize(text: String?, length: Int, showEnd: Boolean = false): StringBuilder {
        val displayText = StringBuilder()

        if (text != null) {
            val ellipsizedText = if (text.length >= length)
                text.substring(0, length)
            else
                text

            displayText.append(ellipsizedText)

            if (text.length > length) {
                displayText.append("...")

                if (showEnd) {
                    val endingText = text.substring(text.length - 2)
                    displayText.append(endingText)
                }
            }
        } else {
            displayText.append("")
        }
        return displayText
    }
}
