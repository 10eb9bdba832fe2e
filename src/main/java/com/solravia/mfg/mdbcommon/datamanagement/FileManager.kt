/*
 * Wraps basic text file operations on files stored flat in the app's internal files directory;
 * every method builds its File from that directory plus the given name, so callers pass names
 * relative to it. write and read log any IOException and return false or null instead of throwing,
 * while delete and fileExists only check whether the file exists.
 */
package com.solravia.mfg.mdbcommon.datamanagement

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException

class FileManager(private val context: Context) {

    // Retrieve the app's private documents directory
    private fun getDocumentsDir(): File {
        // filesDir is private to the app and needs no storage permission.
        return context.filesDir
    }

    // Write to a file
    fun write(text: String, fileName: String): Boolean {
        val file = File(getDocumentsDir(), fileName)
        return try {
            // writeText replaces any existing content and encodes as UTF-8.
            file.writeText(text)
            true
        } catch (e: IOException) {
            Log.e("FileService", "Error writing to file: $fileName", e)
            false
        }
    }

    // Read from a file
    fun read(fileName: String): String? {
        val file = File(getDocumentsDir(), fileName)
        return try {
            file.readText()
        } catch (e: IOException) {
            Log.e("FileService", "Error reading from file: $fileName", e)
            null
        }
    }

    // Delete a file
    fun delete(fileName: String): Boolean {
        val file = File(getDocumentsDir(), fileName)
        return if (file.exists()) {
            file.delete()
        } else {
            Log.e("FileService", "File not found: $fileName")
            false
        }
    }

    // Check if a file exists
    fun fileExists(fileName: String): Boolean {
        val file = File(getDocumentsDir(), fileName)
        return file.exists()
    }
}
