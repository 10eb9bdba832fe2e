/*
 * Logs every uncaught exception, then hands it to the previously installed handler, if there was
 * one, so the default crash handling still runs.
 */
package com.solravia.parentmodule

import android.util.Log

class GlobalExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Log the exception
        Log.e("GlobalExceptionHandler", "Uncaught Exception", throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
