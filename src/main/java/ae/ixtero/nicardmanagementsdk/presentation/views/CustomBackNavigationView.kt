/*
 * Inflates its own layout into itself and wires the back button to the static handleClick, which
 * runs whatever onBackClick holds. The title is set from outside through setTitle.
 */
package ae.ixtero.nicardmanagementsdk.presentation.views

import ae.ixtero.nicardmanagementsdk.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat

/** The SDK screens' top bar: a back button and the screen's title. */
class CustomBackNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Run when the back button is tapped. */
    var onBackClick: (() -> Unit)? = null
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_back_navigation_view, this, true)
        // requireViewById throws if the inflated layout lacks the id, so a layout change that
        // drops it fails when the view is constructed.
        titleView = ViewCompat.requireViewById(this, R.id.textView)
        ViewCompat.requireViewById<View>(this, R.id.imageButton).setOnClickListener { handleClick(this, it) }
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    companion object {
        @JvmStatic
        fun handleClick(view: CustomBackNavigationView, clicked: View) {
            // With no handler set, the tap does nothing.
            view.onBackClick?.invoke()
        }
    }
}
