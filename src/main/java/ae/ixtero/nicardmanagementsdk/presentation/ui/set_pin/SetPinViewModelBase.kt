package ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.presentation.models.PinBulletModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The keypad of the PIN screens (layout activity_set_pin): collects pinLength digits; done hands the
 * PIN to the screen's step (onPinEntered), which may ask for another PIN or send the request.
 */
abstract class SetPinViewModelBase(private val pinLength: Int) : ViewModel() {
    private val digits = StringBuilder()

    /** Done is enabled once all the digits are entered. */
    private val _validationSendButton = MutableLiveData(false)
    val validationSendButton: LiveData<Boolean> = _validationSendButton
    val isVisibleProgressBar = MutableLiveData(false)
    val pinBullets = MutableLiveData(bullets())

    /** The text (string resource) asking for the PIN of the current step. */
    val description = MutableLiveData<Int>()

    /** The server's answer, once the request is done. */
    val result = MutableLiveData<SuccessErrorResponse>()

    fun onNumberKeyTap(number: Int) {
        if (digits.length < pinLength) {
            digits.append(number)
            entered()
        }
    }

    fun onBackspaceImageButtonTap() {
        if (digits.isNotEmpty()) {
            digits.setLength(digits.length - 1)
            entered()
        }
    }

    fun onDoneImageButtonTap() {
        if (digits.length == pinLength) {
            val pin = digits.toString()
            digits.setLength(0)
            entered()
            onPinEntered(pin)
        }
    }

    protected abstract fun onPinEntered(pin: String)

    protected fun send(request: suspend () -> SuccessErrorResponse) {
        isVisibleProgressBar.value = true
        viewModelScope.launch {
            val response = request()
            isVisibleProgressBar.value = false
            result.value = response
        }
    }

    private fun entered() {
        pinBullets.value = bullets()
        _validationSendButton.value = digits.length == pinLength
    }

    private fun bullets() = List(pinLength) { PinBulletModel(it < digits.length) }
}
