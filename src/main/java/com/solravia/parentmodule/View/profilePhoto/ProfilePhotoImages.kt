package com.solravia.parentmodule.View.profilePhoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The bitmap as a JPEG file in the cache, its quality lowered in steps of 10 until it is 100 KB or
 * less (quality 10 is kept even if it is still larger).
 */
internal fun compressImageGallery(context: Context, bitmap: Bitmap): File {
    val output = ByteArrayOutputStream()
    var quality = 100
    do {
        output.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        quality -= 10
    } while (output.size() > 100 * 1024 && quality >= 10)
    val file = File.createTempFile("profile", ".jpg", context.cacheDir)
    file.writeBytes(output.toByteArray())
    return file
}

/** The image behind uri, compressed as compressImageGallery does, as a file Uri. */
internal fun compressImageToUnder100KB(context: Context, uri: Uri): Uri {
    val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    return Uri.fromFile(compressImageGallery(context, bitmap))
}

internal fun compressImage(context: Context, uri: Uri): Uri = compressImageToUnder100KB(context, uri)

internal fun convertFileToBase64(file: File): String = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)

/** A new file in the cache for the camera to write to, shared through the app's FileProvider. */
internal fun createImageFile(context: Context): Uri =
    FileProvider.getUriForFile(
        context, "${context.packageName}.provider", File.createTempFile("camera", ".jpg", context.cacheDir)
    )
