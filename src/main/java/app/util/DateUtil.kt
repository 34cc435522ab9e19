package app.util

import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * Formats a time in milliseconds into the specified date or time format.
     */
    @JvmStatic
    fun formatDate(milliseconds: Long?, format: String?): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds!!

        return sdf.format(calendar.time)
    }

    @JvmStatic
    fun toDate(milliseconds: Long?): Date {
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds!!

        return calendar.time
    }

    @JvmStatic
    fun dateToMillis(month: Int, day: Int, year: Int): Long {
        val calendar = java.util.Calendar.getInstance()
        calendar[java.util.Calendar.YEAR] = year
        calendar[java.util.Calendar.MONTH] = month
        calendar[java.util.Calendar.DAY_OF_MONTH] = day

        return calendar.timeInMillis
    }


    /**
     * Formats a time in milliseconds as a lowercase "hh:mm a" time string.
     */
    @JvmStatic
    fun formatTime(milliseconds: Long?): String {
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliseconds!!

        return sdf.format(calendar.time).lowercase(Locale.ROOT)
    }

    /**
     * Parses an ISO 8601 date string (supports multiple formats with/without milliseconds) to a Date object.
     *
     * @param isoDate The date string to parse.
     * @return A Date object
     */
    @JvmStatic
    fun parseIsoDate(isoDate: String?): Date {
        val patterns = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        for (pattern in patterns) {
            try {
                val sdf = java.text.SimpleDateFormat(pattern, Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                return sdf.parse(isoDate)
            } catch (e: ParseException) {
                // Try next pattern
                e.printStackTrace()
            }
        }

        // If all patterns fail, return current date
        return Date()
    }
}
