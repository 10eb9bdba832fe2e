/*
 * Stores a chosen language code in the default shared preferences and applies it to a Context,
 * returning a Context whose resources use that locale. The onAttach overloads read the stored
 * code, falling back to the current default locale's language or to a given default, and hand it
 * to setLocale. setLocale saves the code first and then rebuilds the configuration. The
 * process-wide default Locale is changed too, so Locale.getDefault() reflects the choice
 * afterwards.
 */
package com.solravia.mfg.mdbcommon

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import java.util.Locale

class LocaleUtil {
    /**
     * Preference key under which the language code is kept; both the read and write helpers below
     * use it.
     */
    private val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /**
     * Returns the stored code, or defaultLanguage when nothing has been saved yet.
     */
    private fun getPersistedData(context: Context, defaultLanguage: String): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    private fun persist(context: Context, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read already sees the new value.
        editor.apply()
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        // The string is taken as a language code, so "ar" gives a locale with no country part.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration: Configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Layout direction follows the locale, so a right-to-left language such as Arabic flips
        // layouts to RTL.
        configuration.setLayoutDirection(locale)
        // Callers must use the returned Context; resources loaded from it reflect the new locale.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("deprecation")
    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        Log.e("Lang2",language)
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    fun onAttach(context: Context): Context {
        // With nothing stored, this resolves to the language the default Locale already has.
        val lang = Locale.getDefault().language
        return setLocale(context,   getPersistedData(context, lang).toString())
    }

    fun onAttach(context: Context, defaultLanguage: String): Context {
        val lang = getPersistedData(context, defaultLanguage)
        return setLocale(context,lang.toString())
    }

    fun getLanguage(context : Context): String? {
        val lang = Locale.getDefault().language
        return getPersistedData(context,lang).toString()

    }

    fun setLocale(context: Context, language: String): Context {
        // Saving before applying means a later onAttach or getLanguage reads the same code that
        // was applied here.
        persist(context, language)
        return updateResources(context, language)
    }

}
