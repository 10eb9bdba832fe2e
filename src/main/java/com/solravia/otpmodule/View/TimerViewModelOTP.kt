/*
 * Counts down a 90-second OTP window once per second and raises showPopup when the count runs out
 * or stopTimer is called. resetTimer restores the full window and hides the popup, and
 * dismissPopup only clears the flag.
 */
package com.solravia.otpmodule.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TimerViewModelOTP : ViewModel() {
    var timevalotp = 90L
    private var timerJob1: Job? = null

    val _timerotp = MutableStateFlow(timevalotp)
    val timer1: StateFlow<Long> = _timerotp.asStateFlow()
    // State to track when the timer runs out
    private val _showPopup = MutableStateFlow(false)
    val showPopup: StateFlow<Boolean> = _showPopup.asStateFlow()

    /**
     * Does not reset the count, so after pauseTimer the countdown carries on from where it
     * stopped; if the count is already 0, the popup is shown at once.
     */
    fun startTimer() {

        timerJob1?.cancel()
        timerJob1 = viewModelScope.launch {
            while (_timerotp.value > 0) {
                delay(1000L)
                _timerotp.value -= 1
                if (_timerotp.value <= 0L) {
                    break
                }
            }
            // Trigger popup when the timer reaches zero
            _showPopup.value = true
        }
    }

    fun pauseTimer() {
        timerJob1?.cancel()
    }

    fun resetTimer() {
        timerJob1?.cancel()
        // Restarting the countdown still needs a separate startTimer call.
        _timerotp.value = timevalotp
        _showPopup.value = false
    }

    fun stopTimer() {
        timerJob1?.cancel()
        _timerotp.value = 0L
        _showPopup.value = true // Ensure the popup is shown when the timer is stopped
    }

    override fun onCleared() {
        super.onCleared()
        timerJob1?.cancel()
    }

    // Function to dismiss the popup
    fun dismissPopup() {
        _showPopup.value = false
    }
}
