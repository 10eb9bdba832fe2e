/*
 * Scales a bitmap to a fixed square size chosen by the enum constant, since each constant
 * overrides resizePhoto with its own dimensions.
 */
package com.example.mdbcommon.imageCMS

import android.graphics.Bitmap

enum class Photosize {

    small {
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            // Aspect ratio is ignored, so a 200x100 bitmap becomes 50x50, and filter false skips
            // bilinear smoothing.
            return  Bitmap.createScaledBitmap(bitmap, 50, 50, false)
        }
    },
    medium {
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            return  Bitmap.createScaledBitmap(bitmap, 100, 100, false)
        }
    },
    large {
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            return  Bitmap.createScaledBitmap(bitmap, 500, 500, false)
        }
    };

    abstract fun resizePhoto(bitmap: Bitmap): Bitmap
}
