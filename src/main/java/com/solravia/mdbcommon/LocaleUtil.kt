/*
 * Saves a chosen language code in the default shared preferences and returns a Context configured
 * for that language. Each onAttach overload reads the saved code and passes it to setLocale. If
 * nothing is saved, it uses the current default locale's language or the default the caller gives.
 * setLocale writes the code back and builds a configuration context through updateResources. The
 * resource-updating helpers also replace the process-wide default Locale, which affects every
 * later Locale.getDefault() call, including the fallback here.
 */
package com.solravia.mdbcommon

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale

@StabilityInferred(parameters = 1)
class LocaleUtil {

    /**
     * Preference key for the saved language; reads and writes must use the same key to see each
     * other's value.
     */
    private val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Returns the stored code, or defaultLanguage when the key has never been written.
     */
    private fun getPersistedData(context: Context, defaultLanguage: String): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory value is visible to
     * getPersistedData at once.
     */
    private fun persist(context: Context, language: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(SELECTED_LANGUAGE, language)
            .apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        // Setting the layout direction as well as the locale gives right-to-left languages a
        // mirrored layout.
        config.setLayoutDirection(locale)

        // The new context is returned rather than changing the caller's, so the caller must use
        // it, for example as its base context, for strings to appear in the new language.
        return context.createConfigurationContext(config)
    }

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        Log.e("Lang2",language)
        val resources = context.resources
        val config = resources.configuration
        config.locale = locale
        config.setLayoutDirection(locale)

        resources.updateConfiguration(config, resources.displayMetrics)
        return context
    }

    fun getLanguage(context: Context): String {
        val defaultLanguage = Locale.getDefault().language
        return getPersistedData(context, defaultLanguage).toString()
    }

    fun onAttach(context: Context): Context {
        val defaultLanguage = Locale.getDefault().language
        val lang = getPersistedData(context, defaultLanguage).toString()
        // Persists the code even though it was just read, so on first run the default language
        // becomes the stored one.
        return setLocale(context, lang)
    }

    fun setLocale(context: Context, language: String): Context {
        persist(context, language)
        return updateResources(context, language)
    }

    /**
     * Example: nothing stored and defaultLanguage "ar", so "ar" is saved and an Arabic-configured
     * context is returned.
     */
    fun onAttach(context: Context, defaultLanguage: String): Context {
        val lang = getPersistedData(context, defaultLanguage).toString()
        return setLocale(context, lang)
    }
}
