package com.solravia.mdbcommon.imageCMS

import android.graphics.Bitmap

enum class Photosize {
    small {
        // Each size scales to a fixed square, so non-square bitmaps get stretched. Filtering is
        // off.
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            // Logic to resize bitmap for small size
            return Bitmap.createScaledBitmap(bitmap, 50, 50, false)
        }
    },
    medium {
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            // Logic to resize bitmap for medium size
            return Bitmap.createScaledBitmap(bitmap, 100, 100, false)
        }
    },
    large {
        override fun resizePhoto(bitmap: Bitmap): Bitmap {
            // Logic to resize bitmap for large size
            return Bitmap.createScaledBitmap(bitmap, 500, 500, false)
        }
    };

    abstract fun resizePhoto(bitmap: Bitmap): Bitmap
}
