/*
 * Starts the PIN fetch in init on viewModelScope, so it runs once per ViewModel and is cancelled
 * when the ViewModel is cleared. The fragment only observes the four LiveData fields.
 */
package ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin

import ae.ixtero.nicardmanagementsdk.api.implementation.NICardManagement
import ae.ixtero.nicardmanagementsdk.api.interfaces.ViewPinErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Fetches the card's PIN and shows it for PIN_SHOWN_SECONDS, counting down, then masks it. */
class ViewPinFragmentViewModel(input: NIInput) : ViewModel() {
    val isVisibleProgressBar = MutableLiveData(true)
    val response = MutableLiveData<ViewPinErrorResponse>()
    val isPinMasked = MutableLiveData(false)
    val secondsLeft = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            val result = NICardManagement.viewPin(input)
            isVisibleProgressBar.value = false
            response.value = result
            if (result.pin != null) {
                // With PIN_SHOWN_SECONDS at 30, the values run 30, 29 … 1 one second apart, then
                // 0, and the PIN is masked after about 30 seconds. With no PIN, both the countdown
                // and the masking are skipped.
                for (seconds in PIN_SHOWN_SECONDS downTo 1) {
                    secondsLeft.value = seconds
                    delay(1000)
                }
                secondsLeft.value = 0
                isPinMasked.value = true
            }
        }
    }

    companion object {
        const val PIN_SHOWN_SECONDS = 30
    }
}
