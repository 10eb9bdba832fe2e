/*
 * Stores Boolean flags and strings in one private SharedPreferences file shared across the app.
 * init must run before any other member, since each one reads the lateinit field and throws if it
 * is unset. The named Boolean properties use fixed keys and read false until written, while the
 * generic methods accept any key in the same file.
 */
package com.solravia.mfbtask

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

object SharedPreference {
    lateinit private var preferences: SharedPreferences

    private val CHOOSE_EXISTING="chooseexisting"
    private val CREATE_PAGE_EXISTING_TASK_SELECTED="createpageexistingtaskselected"
    private val PREF_NAME = "MyAppPref"
    private val CONFIRM_TASK_OBSERVER="confirmtaskobserver"
    private val UPLOAD_PHOTO="uploadPhoto"
    private val KEY_BOOLEAN_FLAG = "booleanFlag"



    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
    /**
     * An absent key reads false, and the core-ktx edit block applies the write without blocking by
     * default.
     */
    var uploadPhotoFlag: Boolean
        get() = preferences.getBoolean(UPLOAD_PHOTO, false)
        set(value) = preferences.edit { putBoolean(UPLOAD_PHOTO, value) }

    var confirmTaskObserverFlag: Boolean
        get() = preferences.getBoolean(CONFIRM_TASK_OBSERVER, false)
        set(value) = preferences.edit { putBoolean(CONFIRM_TASK_OBSERVER, value) }

    /**
     * A key equal to one of the private key strings overwrites that named flag.
     */
    fun setBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    var booleanFlag: Boolean
        get() = preferences.getBoolean(KEY_BOOLEAN_FLAG, false)
        set(value) = preferences.edit { putBoolean(KEY_BOOLEAN_FLAG, value) }

    var chooseExisting: Boolean
        get() = preferences.getBoolean(CHOOSE_EXISTING, false)
        set(value) = preferences.edit { putBoolean(CHOOSE_EXISTING, value) }

    var createNewPageExistingTaskSelected: Boolean
        get() = preferences.getBoolean(CREATE_PAGE_EXISTING_TASK_SELECTED, false)
        set(value) = preferences.edit { putBoolean(CREATE_PAGE_EXISTING_TASK_SELECTED, value) }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun setString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }

    /**
     * Returns defaultValue, which is null unless given, when the key was never set.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }


    fun remove(key: String) {
        preferences.edit { remove(key) }
    }

    /**
     * Removes every key, so all the named flags read false afterwards.
     */
    fun clear() {
        preferences.edit { clear() }
    }
}
