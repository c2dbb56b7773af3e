/*
 * Formats, parses and compares date strings with SimpleDateFormat, and most methods build a fresh
 * formatter on each call. getMilliseconds falls back to the current time when parsing fails, and
 * getDays, getHours and getMessageTime build on it. getDateOnly, getFlyerDate and
 * getMessageDateFormat share one rule: input containing a dash is read as yyyy-MM-dd HH:mm:ss, and
 * other input as MM/dd/yyyy HH:mm:ss.
 */
package com.weldevik.utils

import android.annotation.SuppressLint
import android.text.format.DateUtils
import com.weldevik.base.WeldevikApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateOperations {

    /**
     * Uses the device's default locale and time zone, unlike the Locale.ROOT and Locale.US
     * formatters below.
     */
    val currentDate: String
        get() {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return df.format(Date())
        }

    fun getTodayDateTime(): String {
        val df = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT)
        return df.format(Date())
    }

    fun getTodayDateTime(outputDateFormat: String): String {
        val df = SimpleDateFormat(outputDateFormat, Locale.ROOT)
        return df.format(Date())
    }

    fun parseMilliSeconds(milliSeconds: Long?, dateFormat: SimpleDateFormat): String {
        val calendar = Calendar.getInstance(Locale.ROOT)
        // A null value formats the current time, and the caller's formatter decides the pattern
        // and time zone.
        calendar.timeInMillis = milliSeconds ?: System.currentTimeMillis()
        return dateFormat.format(calendar.time)
    }

    /**
     * This function will convert the given date in string format to milliseconds.
     * If any error occurs while parsing the date it will return current time in milliseconds
     *
     * @param dateTime
     * @param dateFormat
     * @return milliseconds
     */
    fun getMilliseconds(dateTime: String, dateFormat: SimpleDateFormat): Long {
        // Captured before parsing, so every fallback returns the time the call began.
        val currentTimeMilliSeconds = System.currentTimeMillis()

        // The outer catch swallows any other Throwable, which also ends in the current-time return
        // below.
        try {
            try {
                return dateFormat.parse(dateTime)?.time ?: currentTimeMilliSeconds
            } catch (e: ParseException) {
                e.printStackTrace()
                return currentTimeMilliSeconds
            }

        } catch (e: Throwable) {
        }
        return currentTimeMilliSeconds

    }

    /**
     * This method will return number of days by comparing the given Date with
     * Current date
     *
     * @param dateString
     * @param dateFormat
     * @return days
     */
    fun getDays(dateString: String, dateFormat: SimpleDateFormat): Long {
        // Integer division truncates toward zero at each step. For a date 36 hours ahead: 129600
        // s, 2160 min, 36 h, 1 day. Past dates give negative or zero counts. An unparseable string
        // gives 0, because the fallback time is about now.
        var difference = (getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()) / 1000
        difference = difference / 60
        difference = difference / 60
        return difference / 24
    }

    /**
     * This method will return the number of hour by comparing the given date with Current Date
     *
     * @param dateString
     * @param dateFormat
     */
    fun getHours(dateString: String, dateFormat: SimpleDateFormat): Long {
        // Same truncation in hours: a time 90 minutes ahead gives 5400 s, then 90 min, then 1 h.
        var difference = (getMilliseconds(dateString, dateFormat) - System.currentTimeMillis()) / 1000
        difference = difference / 60
        return difference / 60
    }

    @SuppressLint("SimpleDateFormat")
    fun getTransactionDate(inputDate: String?): String {
        // Stays empty when parsing fails. A null input throws from the !! below, since only
        // ParseException is caught.
        var outputDateString = ""
        val inSDF = SimpleDateFormat("yyyy-MM-dd")
        val outSDF = SimpleDateFormat("MM/dd/yyyy")
        try {
            // Reads yyyy-MM-dd from the start of the string and writes MM/dd/yyyy. Any text after
            // the date is ignored.
            val mDate = inSDF.parse(inputDate!!)

            if (mDate == null) return ""

            outputDateString = outSDF.format(mDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return outputDateString
    }

    fun getDateOnly(dateTime: String): String? {
        val inputDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val outputDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        var mDate: Date?
        var result: String? = null

        /*dates containing a dash are in the yyyy-MM-dd layout*/
        val sdf = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputDateFormat
        }

        // A ParseException leaves result null, so a failed parse returns null rather than the
        // empty string getTransactionDate gives.
        try {
            mDate = sdf.parse(dateTime)

            if (mDate == null) return ""

            result = outputDateFormat.format(mDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * A failed parse falls back to the current time, so "unknown" stays only for times at or
     * before the epoch. Any other time gets DateUtils text relative to now.
     */
    fun getMessageTime(dateTime: String): String {
        val milliSeconds = getMilliseconds(dateTime, SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US))
        var difference = "unknown"

        if (milliSeconds > 0) {
            difference = DateUtils.getRelativeTimeSpanString(WeldevikApplication.instance?.getApplicationContext(), milliSeconds).toString()
        }

        return difference
    }

    fun getFlyerDate(dateTime: String): String? {
        val inputDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // Keeps only the month and day, and returns null on a failed parse, like getDateOnly.
        val outputDateFormat = SimpleDateFormat("MM/dd", Locale.US)

        /*dates containing a dash are in the yyyy-MM-dd layout*/
        val sdf = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputDateFormat
        }

        var mDate: Date?

        var result: String? = null

        try {
            mDate = sdf.parse(dateTime)

            if (mDate == null) return ""

            result = outputDateFormat.format(mDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result

    }

    fun getDayOfWeekAsString() : String{
        // Pattern E with Locale.US gives the short English day name, such as Mon, for today in the
        // default time zone.
        val sdf = SimpleDateFormat("E", Locale.US)
        val d = Date()
        d.time = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.setTime(d)
        return sdf.format(calendar.time)
    }

    @SuppressLint("SimpleDateFormat")
    fun getMessageDateFormat(dateTime: String): String? {
        val inputDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        // Writes the day, full month name, year and a 12-hour clock with an AM/PM marker. A failed
        // parse returns null.
        val outputDateFormat = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.US)

        /*dates containing a dash are in the yyyy-MM-dd layout*/
        val sdf = if (dateTime.contains("-")) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        } else {
            inputDateFormat
        }

        var mDate: Date?

        var result: String? = null

        try {
            mDate = sdf.parse(dateTime)

            if (mDate == null) return ""

            result = outputDateFormat.format(mDate)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result

    }


    private val TAG = DateOperations::class.java.simpleName
}
