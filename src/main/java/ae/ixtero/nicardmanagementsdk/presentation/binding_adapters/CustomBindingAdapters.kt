/*
 * Data-binding adapters for the layouts' custom attributes. One sets an image from a drawable, and
 * two colour an ImageButton's background and icon by a disabled flag.
 */
package ae.ixtero.nicardmanagementsdk.presentation.binding_adapters

import ae.ixtero.nicardmanagementsdk.R
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * A null drawable clears the image.
 */
@BindingAdapter("imageDrawableCustom")
fun setImageDrawableCustom(imageView: ImageView, drawable: Drawable?) {
    imageView.setImageDrawable(drawable)
}

/** A disabled button's background is grey, an enabled one's the accent colour. */
@BindingAdapter("disabledBgTint")
fun setImageViewDisabledBgTint(imageButton: ImageButton, disabled: Boolean) {
    imageButton.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(imageButton.context, if (disabled) R.color.gray3 else R.color.green1)
    )
}

@BindingAdapter("disabledColor")
fun setImageViewDisabledColor(imageButton: ImageButton, disabled: Boolean) {
    // valueOf gives one colour for every state, so the tint follows the bound flag rather than the
    // view's enabled state: a grey icon when disabled, white otherwise.
    imageButton.imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(imageButton.context, if (disabled) R.color.gray1 else R.color.white)
    )
}
