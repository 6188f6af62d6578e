/*
 * Formats the current moment in the default locale with a new SimpleDateFormat on each call, so no
 * formatter instance is shared.
 */
package app.walk.main.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * Today's date in the given pattern.
     */
    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    fun todayDate(): String = format("yyyy-MM-dd")
}
