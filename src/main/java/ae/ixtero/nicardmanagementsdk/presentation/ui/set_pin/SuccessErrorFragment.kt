/*
 * Builds its view in code, with no layout file: a centred vertical LinearLayout holding an icon,
 * the title text and an OK button. Its two values travel in the arguments bundle made by
 * newInstance. The button's click goes to the static handleClick.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin

import ae.ixtero.nicardmanagementsdk.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The outcome of a PIN screen: a tick or a cross under its title; OK closes it and the PIN screen. */
class SuccessErrorFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog is not cancelable, so back and taps outside it leave it open; OK is the way
        // out.
        isCancelable = false
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ImageView(context).apply {
                // A missing success flag reads as false, which shows the cross.
                setImageResource(if (args.getBoolean(ARG_SUCCESS)) R.drawable.ic_baseline_check_24 else R.drawable.ic_baseline_highlight_off_24)
            })
            addView(TextView(context).apply { text = args.getString(ARG_TITLE) })
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener { handleClick(this@SuccessErrorFragment, it) }
            })
        }
    }

    companion object {
        private const val ARG_SUCCESS = "success"
        private const val ARG_TITLE = "title"

        fun newInstance(success: Boolean, title: String) =
            SuccessErrorFragment().apply { arguments = bundleOf(ARG_SUCCESS to success, ARG_TITLE to title) }

        @JvmStatic
        fun handleClick(fragment: SuccessErrorFragment, clicked: View) {
            // onResultClosed is called only when this dialog is the child of a PinFragmentBase;
            // shown anywhere else, it is just dismissed.
            fragment.dismiss()
            (fragment.parentFragment as? PinFragmentBase)?.onResultClosed()
        }
    }
}
