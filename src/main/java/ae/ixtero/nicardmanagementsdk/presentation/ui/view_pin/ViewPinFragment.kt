/*
 * Shows the card's PIN. A ViewPinFragmentViewModel scoped to this fragment fetches the PIN and
 * counts down. This fragment picks the pin view for the form type, writes digits or bullets into
 * it, and shows the countdown or error text. Every observer is registered in onCreateView against
 * viewLifecycleOwner, so a rebuilt view re-attaches to the same ViewModel state.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.interfaces.asSuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.databinding.FragmentViewPinBinding
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity.ViewPinViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Shows the card's PIN in the pin view of the form type, masked once the countdown ends. The outcome
 * also goes to the activity's ViewPinViewModel.
 */
class ViewPinFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The arguments are Serializable values cast back to their types, so a fragment not built
        // by newInstance fails here.
        val input = args.getSerializable(ARG_INPUT) as NIInput
        val texts = args.getSerializable(ARG_TEXTS) as PinManagementResources
        // The factory lets the ViewModel receive the input. The provider reuses an existing
        // instance for this fragment, so the PIN fetch started in its init runs once and survives
        // the view being re-created.
        val viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { ViewPinFragmentViewModel(input) }
        })[ViewPinFragmentViewModel::class.java]
        // Scoped to the activity, so this is the same instance that ViewPinActivity observes.
        val host = ViewModelProvider(requireActivity())[ViewPinViewModel::class.java]

        val binding = FragmentViewPinBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.root.setPadding(0, args.getInt(ARG_PADDING), 0, 0)
        // DEFAULT and FOUR_DIGITS both use four digit views, and only the view picked here is made
        // visible below.
        val (pinView, digits) = when (args.getSerializable(ARG_FORM_TYPE) as NIPinFormType) {
            NIPinFormType.DEFAULT -> binding.defaultPinView.run {
                this to listOf(pinFirstDigit, pinSecondDigit, pinThirdDigit, pinForthDigit)
            }
            NIPinFormType.FOUR_DIGITS -> binding.fourDigitPinView.run {
                this to listOf(pinFirstDigit, pinSecondDigit, pinThirdDigit, pinForthDigit)
            }
            NIPinFormType.FIVE_DIGITS -> binding.fiveDigitPinView.run {
                this to listOf(pinFirstDigit, pinSecondDigit, pinThirdDigit, pinForthDigit, pinFifthDigit)
            }
            NIPinFormType.SIX_DIGITS -> binding.sixDigitPinView.run {
                this to listOf(pinFirstDigit, pinSecondDigit, pinThirdDigit, pinForthDigit, pinFifthDigit, pinSixthDigit)
            }
        }
        listOf(binding.defaultPinView, binding.fourDigitPinView, binding.fiveDigitPinView, binding.sixDigitPinView)
            .forEach { it.root.visibility = if (it === pinView) View.VISIBLE else View.GONE }

        // Does nothing until a response with a PIN exists, so the first isPinMasked callback and
        // any error response leave the digits alone. When masked, each digit view gets a bullet.
        // Otherwise it gets the PIN's character at its index, or an empty string where the PIN is
        // shorter than the view; PIN 123 in a four-digit view shows 1, 2, 3 and a blank.
        fun showDigits() {
            val pin = viewModel.response.value?.pin?.pin ?: return
            val masked = viewModel.isPinMasked.value == true
            pinView.setVariable(ae.ixtero.nicardmanagementsdk.BR.isPinMasked, masked)
            digits.forEachIndexed { i, digit -> digit.text = if (masked) "•" else pin.getOrNull(i)?.toString() ?: "" }
        }
        // An error message goes into the countdown text, and with no PIN the countdown never
        // starts, so the message stays there.
        viewModel.response.observe(viewLifecycleOwner) { response ->
            response.error?.let { binding.countdownTimerTextView.text = it.errorMessage }
            showDigits()
            host.response.value = response.asSuccessErrorResponse()
        }
        viewModel.isPinMasked.observe(viewLifecycleOwner) { showDigits() }
        // Example: at 30 seconds the text is the localized countdown label, a space, then 30.
        viewModel.secondsLeft.observe(viewLifecycleOwner) {
            binding.countdownTimerTextView.text =
                getString(texts.pick(R.string.get_pin_countdown_timer_text_en, R.string.get_pin_countdown_timer_text_ar)) + " " + it
        }
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        private const val ARG_INPUT = "input"
        private const val ARG_FORM_TYPE = "formType"
        private const val ARG_TEXTS = "texts"
        private const val ARG_PADDING = "padding"

        @JvmStatic
        fun newInstance(input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            ViewPinFragment().apply {
                arguments = bundleOf(ARG_INPUT to input, ARG_FORM_TYPE to formType, ARG_TEXTS to texts, ARG_PADDING to padding)
            }
    }
}
