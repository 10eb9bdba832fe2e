/*
 * Reads, writes, checks and deletes text files by name inside the app's internal files directory,
 * with every method resolving the name against that directory first. Read and write failures are
 * logged rather than thrown, so callers get null or false instead of an exception.
 */
package com.solravia.mdbcommon.datamanagement

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException

class FileManager(private val context: Context) {

    private fun getDocumentsDir(): File {
        return context.filesDir
    }

    fun fileExists(fileName: String): Boolean {
        val directory = getDocumentsDir()
        val file = File(directory, fileName)
        return file.exists()
    }

    /**
     * A missing file also ends up in the catch, because readText throws FileNotFoundException,
     * which is an IOException, so the result is null.
     */
    fun read(fileName: String): String? {
        val directory = getDocumentsDir()
        val file = File(directory, fileName)
        try {
            return file.readText()
        } catch (e: IOException) {
            Log.e("FileService", "Error reading from file: $fileName", e)
        }
        return null
    }

    fun write(text: String, fileName: String): Boolean {
        val directory = getDocumentsDir()
        val file = File(directory, fileName)
        try {
            // Replaces any existing content and creates the file if it is absent.
            file.writeText(text)
            return true
        } catch (e: IOException) {
            Log.e("FileService", "Error writing to file: $fileName", e)
        }
        return false
    }

    fun delete(fileName: String): Boolean {
        val directory = getDocumentsDir()
        val file = File(directory, fileName)
        if (file.exists()) {
            return file.delete()
        } else {
            Log.e("FileService", "File not found: $fileName")
        }
        return false
    }
}
