/*
 * Hosts the card details form. It reads the NIInput, title, image, padding and row choice from its
 * intent, creates the shared CardDetailsViewModel, and puts CardDetailsFragment into
 * card_container. Each details response it receives is recorded as the activity result. intent()
 * builds the launch intent, since the extra keys are private.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.card_details

import ae.ixtero.nicardmanagementsdk.R
import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagementForms
import ae.ixtero.nicardmanagementsdk.api.interfaces.asSuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.databinding.ActivityCardDetailsBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** The card details form of NICardManagementForms: CardDetailsFragment over the card's image. */
class CardDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getSerializableExtra(EXTRA_INPUT) as NIInput
        val binding = ActivityCardDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here before the fragment is added, so the fragment's activity-scoped lookup gets
        // this same instance and the details are fetched only once.
        val viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { CardDetailsViewModel(input) }
        })[CardDetailsViewModel::class.java]
        binding.viewModel = viewModel
        binding.paddingTop = intent.getIntExtra(EXTRA_PADDING, 0)
        // Background and title extras are optional; intent() leaves them out when null, so these
        // defaults apply.
        binding.cardBackgroundImageView.setImageResource(intent.getIntExtra(EXTRA_BACKGROUND, R.drawable.bg_default_visa))
        binding.customBackNavigationView.setTitle(getString(intent.getIntExtra(EXTRA_TITLE, R.string.card_details_title_en)))
        binding.customBackNavigationView.onBackClick = { finish() }
        // Every details response, success or error, replaces the pending result. The caller
        // receives it when the activity finishes, for example through the back arrow.
        viewModel.details.observe(this) {
            val response = it.asSuccessErrorResponse()
            setResult(NICardManagementForms.resultCode(response), NICardManagementForms.resultData(response))
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.card_container,
                CardDetailsFragment.newInstance(input, intent.getSerializableExtra(EXTRA_CONFIG) as CardElementsConfig)
            ).commit()
        }
    }

    companion object {
        private const val EXTRA_INPUT = "input"
        private const val EXTRA_BACKGROUND = "backgroundImage"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONFIG = "config"
        private const val EXTRA_PADDING = "padding"

        fun intent(context: Context, input: NIInput, backgroundImage: Int?, title: Int?, config: CardElementsConfig, padding: Int) =
            Intent(context, CardDetailsActivity::class.java).putExtra(EXTRA_INPUT, input).putExtra(EXTRA_CONFIG, config)
                .putExtra(EXTRA_PADDING, padding).apply {
                    backgroundImage?.let { putExtra(EXTRA_BACKGROUND, it) }
                    title?.let { putExtra(EXTRA_TITLE, it) }
                }
    }
}
