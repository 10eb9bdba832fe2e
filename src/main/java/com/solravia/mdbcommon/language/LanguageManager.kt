/*
 * Loads a per-language JSON file from internal storage, copies its top-level pairs into the
 * language_prefs SharedPreferences, and answers lookups from there. The result of loadLanguageJson
 * must be passed to parseJsonAndStoreInPreferences before getTranslatedString can find anything.
 */
package com.solravia.mdbcommon.language

import android.content.Context
import android.util.Log
import java.io.File
import org.json.JSONObject

object LanguageManager {

    fun loadLanguageJson(context: Context, languageCode: String): String? {
        // For example, code fr reads strings_fr.json.
        val fileName = "strings_$languageCode.json"
        val file = File(context.filesDir, fileName)
        return if (file.exists()) {
            file.readText() // Read the JSON content from the file
        } else {
            Log.e("STRING RES", "ERROR: Language file not found")
            null
        }
    }

    fun parseJsonAndStoreInPreferences(context: Context, jsonString: String) {
        val sharedPreferences = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        try {
            // Any parse or lookup exception skips apply, so none of this file's pairs are saved.
            // Keys from an earlier file that are absent here keep their old values.
            val jsonObject = JSONObject(jsonString)
            for (key in jsonObject.keys()) {
                val value = jsonObject.getString(key)
                editor.putString(key, value)
            }
            editor.apply()
        } catch (e: Exception) {
            Log.e("STRING RES", "ERROR parsing JSON")
            e.printStackTrace()
        }
    }

    fun getTranslatedString(context: Context, key: String): String? {
        val sharedPreferences = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getString(key, null)
    }
}
