package com.solravia.parentmodule.Utils.AddCard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.solravia.parentmodule.R

/** A Base64 JPEG as the multipart image part of an upload (as MlLimitsViewModel builds it). */
fun createMultipartFromBase64(base64Image: String): MultipartBody.Part {
    val byteArray = Base64.decode(base64Image, Base64.DEFAULT)
    val requestBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("taskImage", "mage.jpg", requestBody)
}

/** The drawable drawn on a bitmap of its own size. */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/** The countries a card can be delivered to (res/raw/countries.json: name and code of each), as JSON text. */
fun readJsonFromRaw(context: Context): String =
    context.resources.openRawResource(R.raw.countries).bufferedReader().use { it.readText() }
