/*
 * Shows an animated GIF drawable in an ImageView, playing it once; with a null resource the image
 * is cleared and nothing starts.
 */
package com.solravia.mfbtask.addTaskView

import android.widget.ImageView
import unnamed.AnimatedGifDrawable
import unnamed.ImageTarget

class GifImageTarget(imageView: ImageView) : ImageTarget<AnimatedGifDrawable>(imageView) {
    override fun setResource(resource: AnimatedGifDrawable?) {
        // loopCount is set before start so the first run already plays only once.
        resource?.loopCount = 1
        view.setImageDrawable(resource)
        resource?.start()
    }
}
