/*
 * Three fixed target sizes, each scaling a Bitmap to a square with its own edge length: 50, 100 or
 * 500 pixels. The aspect ratio is not kept, and filter false means unfiltered sampling.
 */
package com.solravia.mfg.mdbcommon.imageCMS

import android.graphics.Bitmap

enum class Photosize{
    small{
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(bitmap,50,50,false)
        }
    },medium{
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(bitmap,100,100,false)
        }
    },large{
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            return Bitmap.createScaledBitmap(bitmap,500,500,false)
        }
    };
    abstract fun resizePhoto(bitmap: Bitmap): Bitmap
}
