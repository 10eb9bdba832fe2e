/*
 * Shows a card's details in four rows, each a Row holding the value, its mask and a revealed flag.
 * onCreateView wires each row's eye and copy buttons plus a top eye for all rows, and hides the
 * rows the config switches off. When the shared view model delivers details, the values are filled
 * in and every row redraws. On error, only the number row shows the message.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.card_details

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.NICardDetailsResponse
import ae.ixtero.nicardmanagementsdk.databinding.FragmentCardDetailsBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The card's number, expiry date, CVV and holder name (the rows CardElementsConfig names). Number and
 * CVV show masked until their eye (or the top one, for all) is tapped; each value can be copied.
 */
class CardDetailsFragment : Fragment() {

    /** One row: its value, how it shows masked, and whether it shows plain now. */
    private class Row(val value: TextView, val eye: ImageView, val mask: (String) -> String) {
        /**
         * The unmasked value; the copy buttons copy this, whatever the row shows.
         */
        var text = ""
        var revealed = false
        /**
         * Redraws the value and the eye icon together, so call it after changing text or revealed.
         */
        fun show() {
            value.text = if (revealed) text else mask(text)
            eye.setImageResource(if (revealed) R.drawable.ic_hide_details else R.drawable.ic_reveal_details)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val input = args.getSerializable(ARG_INPUT) as NIInput
        val config = args.getSerializable(ARG_CONFIG) as CardElementsConfig
        // Scoped to the activity, so this returns the instance CardDetailsActivity already made.
        // This factory runs only when no such instance exists.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory {
            initializer { CardDetailsViewModel(input) }
        })[CardDetailsViewModel::class.java]
        val binding = FragmentCardDetailsBinding.inflate(inflater, container, false)
        binding.cardNumberLabelTextView.setText(R.string.card_number_en)
        binding.expiryDateLabelTextView.setText(R.string.card_expiry_en)
        binding.cvvCodeLabelTextView.setText(R.string.card_cvv_en)
        binding.cardHolderNameLabelTextView.setText(R.string.card_name_en)

        // Example: the shown text "1234 5678 9012 3456" masks to "•••• •••• •••• 3456". The expiry
        // and holder masks return the value unchanged, so their eyes only swap the icon.
        val number = Row(binding.cardNumberTextView, binding.hideShowCardNumberDetailsImageView) { "•••• •••• •••• " + it.takeLast(4) }
        val expiry = Row(binding.expiryDateTextView, binding.hideShowExpiryImageView) { it }
        // One dot per character: CVV "123" masks to "•••".
        val cvv = Row(binding.cvvCodeTextView, binding.hideShowCVVImageView) { "•".repeat(it.length) }
        val holder = Row(binding.cardHolderNameTextView, binding.hideShowCardHolderDetailsImageView) { it }
        val rows = listOf(number, expiry, cvv, holder)
        // Each row's eye toggles that row alone.
        listOf(
            number to binding.hideShowCardNumberDetailsImageViewHolder, expiry to binding.hideShowExpiryImageViewHolder,
            cvv to binding.hideShowCVVImageViewHolder, holder to binding.hideShowCardHolderDetailsImageViewHolder,
        ).forEach { (row, eye) -> eye.setOnClickListener { row.revealed = !row.revealed; row.show() } }
        binding.hideShowDetailsImageViewHolder.setOnClickListener {
            // If any row is masked, all rows are revealed; only when all are revealed does it mask
            // them all. For example, with the number revealed and the CVV masked, all rows become
            // revealed.
            val reveal = rows.any { !it.revealed }
            rows.forEach { it.revealed = reveal; it.show() }
        }
        listOf(
            number to binding.copyCardNumberImageViewHolder, expiry to binding.copyExpiryImageViewHolder,
            cvv to binding.copyCVVImageViewHolder, holder to binding.copyCardHolderNameImageViewHolder,
        ).forEach { (row, copy) -> copy.setOnClickListener { copy(row.text) } }
        // A switched-off row has its label, value, copy holder and eye holder set to GONE, so it
        // takes no space.
        listOf(
            config.cardNumber to listOf(binding.cardNumberLabelTextView, binding.cardNumberTextView, binding.copyCardNumberImageViewHolder, binding.hideShowCardNumberDetailsImageViewHolder),
            config.expiryDate to listOf(binding.expiryDateLabelTextView, binding.expiryDateTextView, binding.copyExpiryImageViewHolder, binding.hideShowExpiryImageViewHolder),
            config.cvv to listOf(binding.cvvCodeLabelTextView, binding.cvvCodeTextView, binding.copyCVVImageViewHolder, binding.hideShowCVVImageViewHolder),
            config.cardHolderName to listOf(binding.cardHolderNameLabelTextView, binding.cardHolderNameTextView, binding.copyCardHolderNameImageViewHolder, binding.hideShowCardHolderDetailsImageViewHolder),
        ).forEach { (shown, views) -> views.forEach { it.visibility = if (shown) View.VISIBLE else View.GONE } }

        viewModel.isVisibleProgressBar.observe(viewLifecycleOwner) {
            binding.progressBarHolder.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Observers use viewLifecycleOwner, so they stop with this view and are not doubled when
        // the view is recreated.
        viewModel.details.observe(viewLifecycleOwner) { response ->
            val details: NICardDetailsResponse = response.details ?: run {
                binding.cardNumberTextView.text = response.isError?.errorMessage
                return@observe
            }
            // Grouped in fours for display, so "1234567890123456" becomes "1234 5678 9012 3456".
            // The copied number keeps these spaces.
            number.text = details.cardNumber.chunked(4).joinToString(" ")
            expiry.text = details.expiryDate
            cvv.text = details.cvv
            holder.text = details.cardholderName
            rows.forEach { it.show() }
        }
        return binding.root
    }

    /**
     * Puts the text on the clipboard as plain text, labelled with a content-description string,
     * and confirms with a short toast.
     */
    private fun copy(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_to_clipboard_image_content_description), text))
        Toast.makeText(requireContext(), R.string.copied_to_clipboard_en, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_INPUT = "input"
        private const val ARG_CONFIG = "config"

        @JvmStatic
        fun newInstance(input: NIInput, config: CardElementsConfig) =
            CardDetailsFragment().apply { arguments = bundleOf(ARG_INPUT to input, ARG_CONFIG to config) }
    }
}
