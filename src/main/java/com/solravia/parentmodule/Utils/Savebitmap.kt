/*
 * Returns the written file on success, or null after printing the stack trace when writing fails.
 */
package com.solravia.parentmodule.Utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// Saves the bitmap as PNG into the app's external pictures directory
fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): File? {
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
    try {
        // FileOutputStream overwrites any existing file with the same name. For PNG the quality
        // argument of 100 has no effect because the format is lossless.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
        return file
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}
