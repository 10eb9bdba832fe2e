/*
 * Holds one process-wide, nullable NavController reference that stays null until assigned.
 */
package com.solravia.parentmodule.View.Dashboard

import android.annotation.SuppressLint

import androidx.navigation.NavController

@SuppressLint("StaticFieldLeak")
object navInstance {
    var navInstance: NavController? = null
}
