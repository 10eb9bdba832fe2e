/*
 * Hosts the view-PIN form. It reads the input, form type and texts from its intent, hands them to
 * a ViewPinFragment, and turns each response the fragment posts into the activity result. The
 * activity-scoped ViewPinViewModel is the only link between the two. The back bar just finishes,
 * which leaves whatever result was last set.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagementForms
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources
import ae.ixtero.nicardmanagementsdk.databinding.ActivityViewPinBinding
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** The view-PIN form of NICardManagementForms: ViewPinFragment under a back bar. */
class ViewPinActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityViewPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this)[ViewPinViewModel::class.java]
        binding.viewModel = viewModel
        // The top padding from the extra is applied here through the binding, so the fragment is
        // given 0.
        binding.paddingTop = intent.getIntExtra(EXTRA_PADDING, 0)
        binding.customBackNavigationView.setTitle(getString(R.string.view_pin_title))
        binding.customBackNavigationView.onBackClick = { finish() }
        // setResult runs on each response, so when the activity finishes the caller receives the
        // result for the latest response.
        viewModel.response.observe(this) { setResult(NICardManagementForms.resultCode(it), NICardManagementForms.resultData(it)) }
        // On re-creation the fragment manager restores the existing fragment. A new fragment, with
        // a new PIN fetch, is made only on the first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.view_pin_container,
                ViewPinFragment.newInstance(
                    intent.getSerializableExtra(EXTRA_INPUT) as NIInput,
                    intent.getSerializableExtra(EXTRA_FORM_TYPE) as NIPinFormType,
                    intent.getSerializableExtra(EXTRA_TEXTS) as PinManagementResources,
                    0
                )
            ).commit()
        }
    }

    companion object {
        private const val EXTRA_INPUT = "input"
        private const val EXTRA_FORM_TYPE = "formType"
        private const val EXTRA_TEXTS = "texts"
        private const val EXTRA_PADDING = "padding"

        fun intent(context: Context, input: NIInput, formType: NIPinFormType, texts: PinManagementResources, padding: Int) =
            Intent(context, ViewPinActivity::class.java).putExtra(EXTRA_INPUT, input).putExtra(EXTRA_FORM_TYPE, formType)
                .putExtra(EXTRA_TEXTS, texts).putExtra(EXTRA_PADDING, padding)
    }
}
