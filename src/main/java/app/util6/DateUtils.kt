/*
 * Parses and formats dates, mostly through the format returned by
 * DateHelper.DF_SIMPLE_FORMAT.get(). The millis and now variants wrap their input in a Date and go
 * through formatDate.
 */
package app.util6

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parsing with a ParsePosition returns null for unparseable input instead of throwing
 * ParseException, which is why the result is nullable.
 */
fun parseDate(dateTimeStr: String): Date? = DateHelper.DF_SIMPLE_FORMAT.get().parse(dateTimeStr, ParsePosition(0))
fun formatDate(dateTime: Date): String = DateHelper.DF_SIMPLE_FORMAT.get().format(dateTime)
fun formatMillis(dateTimeMillis: Long): String = formatDate(Date(dateTimeMillis))
fun formatNow(): String = formatDate(Date())
fun currentMillis(): Long = System.currentTimeMillis()

/**
 * Builds a new SimpleDateFormat with Locale.US on each call, so month and day names come out in
 * English whatever the device locale is.
 */
fun formatDateWithPattern(dateTimeMillis: Date, datePattern: String): String = formatDateWithFormat(dateTimeMillis, SimpleDateFormat(datePattern, Locale.US))
fun formatDateWithFormat(dateTimeMillis: Date, dateFormat: DateFormat): String = dateFormat.format(dateTimeMillis)
