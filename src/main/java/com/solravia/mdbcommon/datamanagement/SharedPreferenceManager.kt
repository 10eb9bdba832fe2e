/*
 * Wraps one private SharedPreferences file as a process-wide singleton for string values. init
 * must run before any other member, because preferences is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.solravia.mdbcommon.datamanagement

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceManager {

    private const val PREF_NAME = "MyAppPrefs"
    private lateinit var preferences: SharedPreferences

    // Keep track of registered listeners
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    /**
     * apply updates memory at once and writes to disk in the background, so no failure is reported
     * to the caller.
     */
    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Backs the syntax manager[key] = value; unlike setString, it uses commit, which writes
     * synchronously and returns false when the save fails.
     */
    operator fun set(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)

        if (!editor.commit()) {
            println("Something went wrong trying to save the data in SharedPreferences")
        }
    }

    operator fun get(key: String): String? {
        return preferences.getString(key, null)
    }

    // Method to register a listener
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The list holds a strong reference to the listener, since SharedPreferences keeps its
        // listeners only weakly.
        listeners.add(listener)
    }

    // Method to unregister a listener
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        listeners.remove(listener)
    }

}
