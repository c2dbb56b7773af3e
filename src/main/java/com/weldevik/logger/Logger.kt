package com.weldevik.logger

// Logging is disabled; every call is a no-op.
object Logger {

    /**
     * Message may be null; nothing is logged, so callers need no null check.
     */
    fun e(tag: String, message: String?): Unit {
    }

    fun i(tag: String, message: String?): Unit {
    }

    fun d(tag: String, message: String?): Unit {
    }
}
