package app.barcode

/**
 * Text helpers for scanned codes: reading a property of a calendar (vEvent) text and telling
 * whether a text holds a number.
 */
object DateFormatter {

    /** True when [text] holds at least one digit. */
    fun isContainsNumber(text: String): Boolean = text.any { it.isDigit() }

    /**
     * The value of the first line of [contents] named [name] ("SUMMARY:Lunch" or
     * "DTSTART;TZID=Europe/Paris:20250101T120000"), or "" when there is none.
     */
    fun getProperty(contents: String, name: String): String {
        val line = contents.lineSequence().map { it.trim() }.firstOrNull {
            it.startsWith("$name:", ignoreCase = true) || it.startsWith("$name;", ignoreCase = true)
        } ?: return ""
        return line.substringAfter(':').trim()
    }

    /** [millis] in [pattern] (e.g. "dd/MM/yyyy - HH:mm"), in the default locale and time zone. */
    fun format(millis: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(millis))

    /** The name of the scanner's format number (e.g. 32 -> "EAN_13"). */
    fun formatValue(valueFormat: Int): String = barcode.getNameCodeType(valueFormat)

    /** A coordinate with 7 decimals, as the location code stores it. */
    fun format(value: Double): String = IterationMapper.formatCoordinate(value)
}
