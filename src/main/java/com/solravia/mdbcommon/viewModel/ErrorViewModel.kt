package com.solravia.mdbcommon.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solravia.mdbcommon.apihandler.StateManagement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ErrorViewModel : ViewModel() {
    private var timerJob: Job? = null
    var code: String = ""
    var statue: String = ""
    var message: String = ""

    override fun onCleared() {
        super.onCleared()
        // Ensure the coroutine is canceled when the ViewModel is cleared
        timerJob?.cancel()
    }

    fun pauseTimer() {
        timerJob?.cancel()
    }

    /**
     * Checks StateManagement.error_message once a second, starting one second after launch; the
     * loop ends only when the job is cancelled.
     */
    fun startTimer() {
        timerJob?.cancel() // Cancel any existing job to avoid duplicates
        timerJob = viewModelScope.launch {
            delay(1000)
            while (true) {
                if (StateManagement.error_message.length > 0) {
                    // Split the error payload into its fields, then each field into key and value
                    val Strpackege = StateManagement.error_message.replace("}", "")
                        .replace("\"", "").split(",")
                    // Fields are taken by position; a missing second or third part reads as empty.
                    val Strstatus = Strpackege[0].split(":")
                    val Strmessage = Strpackege.getOrElse(1) { "" }.split(":")
                    val Strcode = Strpackege.getOrElse(2) { "" }.split(":")
                    statue = Strstatus.getOrElse(1) { "" }
                    message = Strmessage.getOrElse(1) { "" }
                    code = Strcode.getOrElse(1) { "" }

                    // Clearing it means each payload is handled only once.
                    StateManagement.error_message = ""
                }

                delay(1000)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
    }
}
