package app.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtil {

    /**
     * Converts a value from dp to pixels based on the screen density.
     */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }

    /**
     * Converts megabytes to bytes.
     */
    @JvmStatic
    fun mbToBytes(mb: Double): Double {
        return mb * 1_048_576
    }

    /**
     * Safely parses a string into a Double.
     * Returns 0.0 if the input is not a valid number.
     */
    @JvmStatic
    fun parseNumber(text: String): Double {
        return try {
            text.replace(",", "").replace(" ", "").toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic
    fun floorToDecimals(value: Double, decimals: Int): Double {
        if (!value.isFinite()) return value
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.FLOOR).toDouble()
    }

    @JvmStatic
    fun floorToTwoDecimals(value: Double): Double {
        return floorToDecimals(value, 2)
    }
}
