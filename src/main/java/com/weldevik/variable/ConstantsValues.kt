/*
 * Gathers shared timing values, numeric result codes, query limits, ids and one date formatter as
 * companion-object members of an empty interface, read as ConstantsValues.NAME.
 */
package com.weldevik.variable

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

interface ConstantsValues {
    companion object {
        const val CIRCULAR_REVEAL_TIME = 1200 // For Animation
        const val SNACK_DELAY = 250
        const val MEDIUM_SNACK_DELAY = 800
        const val LONG_SNACK_DELAY = 1000
        const val REVIEW_DELAY = 60000
        const val FLYER_BOTTOM_SHEET_LAUNCH_DELAY = 3000
        /**
         * Typed as Long, like LOADER_RUN and AUTO_DISMISS_CARD, so it can go straight to APIs that
         * take a Long. Read as milliseconds, 180000 = 3 × 60 × 1000, matching its comment.
         */
        const val APP_VERSION_FREQUENCY: Long = 180000   //3 Minutes
        const val LOADER_RUN: Long = 50000
        const val DATA_SYNC = 5000
        const val BACKGROUND_BLUR_RADIUS = 20
        const val AUTO_DISMISS_CARD = 600L
        const val TRIGGER_AUTO_COMPLETE_ONE_SEC = 1000
        @SuppressLint("SimpleDateFormat")
        val VERSION_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale.ROOT)
        const val STATUS_OK = 11111
        const val NO_INTERNET = 10000
        const val AUTHENTICATION_ERROR = 11112
        const val DATABASE_ERROR = 11113
        const val UNKNOWN_ERROR = 11119

        const val LIMIT = 30
        const val AUTO_COMPLETE_DELAY = 250
        const val TRIGGER_AUTO_COMPLETE = 400


        const val BARCODE_SCANNING = 1001
        const val DISTANCE = 1000

        const val C_ID_MORE_REWARDS = 3604
        const val C_ID_COUNTY_MARKET = 6
        const val C_ID_HORNBACHER = 4532
        const val C_ID_HARPS = 5539
        const val C_ID_TEN_BOX = 5540

        const val SEARCH_LIMIT = 15
        const val SIMILAR_SEARCH_LIMIT = 30

        const val UNEXPECTED_ERROR = 99999
        const val HTTP_STATUS_ERROR = 99999
        const val ERROR_EMAIL_ALREADY_REGISTER = 33333
    }
}
