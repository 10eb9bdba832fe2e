/*
 * Starts one details request when the view model is created, publishes the result and then hides
 * the progress bar. Because a view model outlives configuration changes, rotating the screen does
 * not refetch.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.card_details

import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagement
import ae.ixtero.nicardmanagementsdk.api.interfaces.DetailsErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Fetches the card's details once; shared by the card details form and its activity. */
class CardDetailsViewModel(input: NIInput) : ViewModel() {
    val isVisibleProgressBar = MutableLiveData(true)
    val details = MutableLiveData<DetailsErrorResponse>()

    init {
        // viewModelScope runs on the main thread, so value can be set directly.
        viewModelScope.launch {
            details.value = NICardManagement.getCardDetails(input)
            isVisibleProgressBar.value = false
        }
    }
}
