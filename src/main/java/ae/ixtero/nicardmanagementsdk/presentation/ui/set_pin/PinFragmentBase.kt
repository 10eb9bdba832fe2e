/*
 * Base for the full-screen PIN dialogs. onCreateView reads the input, form type, texts and padding
 * that pinArguments stored, creates the subclass's view model and binds the layout. The view
 * model's bullets, prompt and result then drive the screen. A result opens SuccessErrorFragment;
 * closing it, or tapping the back arrow, makes finish pass the outcome to onCompletion and dismiss
 * the dialog.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorCancelResponse
import ae.ixtero.nicardmanagementsdk.api.interfaces.asSuccessErrorCancelResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.api.models.output.NICancelledResponse
import ae.ixtero.nicardmanagementsdk.databinding.ActivitySetPinBinding
import ae.ixtero.nicardmanagementsdk.databinding.SetPinBulletItemBinding
import ae.ixtero.nicardmanagementsdk.presentation.models.PinBulletModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A PIN screen (layout activity_set_pin) shown full screen over the host: the view model runs the
 * keypad and the request, the answer shows in a SuccessErrorFragment, and closing that (or going back)
 * hands the outcome to the host.
 */
abstract class PinFragmentBase : DialogFragment() {
    /**
     * Set in onCreateView; reading it earlier, for example in onResultClosed before the view
     * exists, throws.
     */
    private lateinit var viewModel: SetPinViewModelBase

    /** The title's English and Arabic strings. */
    protected abstract val title: Pair<Int, Int>

    /**
     * Called only when this fragment's view model store holds no view model yet; after recreation
     * the stored one is returned instead.
     */
    protected abstract fun createViewModel(input: NIInput, pinLength: Int, texts: PinManagementResources): SetPinViewModelBase

    protected abstract fun onCompletion(response: SuccessErrorCancelResponse)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme overlay styles the dialog. With isCancelable false, the back key and outside
        // taps do not dismiss it, so leaving goes through the back arrow or the result screen.
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_NICardManagementSDK_DialogTheme)
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, and stretching it there makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val input = args.getSerializable(ARG_INPUT) as NIInput
        val pinLength = (args.getSerializable(ARG_FORM_TYPE) as NIPinFormType).pinLength
        val texts = args.getSerializable(ARG_TEXTS) as PinManagementResources
        // Keyed by the base class in this fragment's store, so each PIN fragment has one view
        // model, whichever subclass createViewModel builds.
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer<SetPinViewModelBase> { createViewModel(input, pinLength, texts) }
        })[SetPinViewModelBase::class.java]
        val titleText = getString(texts.pick(title.first, title.second))

        val binding = ActivitySetPinBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.context = requireContext()
        binding.paddingTop = args.getInt(ARG_PADDING)
        binding.viewModel = viewModel
        binding.customBackNavigationView.setTitle(titleText)
        // The back arrow ends the screen as cancelled, with neither success nor error.
        binding.customBackNavigationView.onBackClick = {
            finish(SuccessErrorCancelResponse(null, null, NICancelledResponse()))
        }
        val bullets = PinBulletAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = bullets
        viewModel.pinBullets.observe(viewLifecycleOwner) { bullets.submit(it) }
        viewModel.description.observe(viewLifecycleOwner) { binding.titleTextView.setText(it) }
        // Success is judged by isSuccess being non-null. The result screen is shown as a child, so
        // it goes away with this dialog.
        viewModel.result.observe(viewLifecycleOwner) {
            SuccessErrorFragment.newInstance(it.isSuccess != null, titleText).show(childFragmentManager, "SuccessErrorFragment")
        }
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    /** The result screen was closed. */
    fun onResultClosed() {
        // Does nothing until a result has arrived.
        viewModel.result.value?.let { finish(it.asSuccessErrorCancelResponse()) }
    }

    private fun finish(response: SuccessErrorCancelResponse) {
        // The host is told before the dialog is dismissed.
        onCompletion(response)
        dismiss()
    }

    private class PinBulletAdapter : RecyclerView.Adapter<PinBulletAdapter.Holder>() {
        private var items = emptyList<PinBulletModel>()

        class Holder(val binding: SetPinBulletItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(bullets: List<PinBulletModel>) {
            items = bullets
            // Rebinds every bullet on each update, since the whole list is replaced.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SetPinBulletItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.itemModel = items[position]
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val ARG_INPUT = "input"
        private const val ARG_FORM_TYPE = "formType"
        private const val ARG_TEXTS = "texts"
        private const val ARG_PADDING = "padding"

        /**
         * Subclasses' newInstance use this so that onCreateView finds each value under the keys it
         * reads.
         */
        fun pinArguments(input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            bundleOf(ARG_INPUT to input, ARG_FORM_TYPE to formType, ARG_TEXTS to texts, ARG_PADDING to padding)
    }
}
