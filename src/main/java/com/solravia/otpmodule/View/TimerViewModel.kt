/*
 * Runs a once-per-second countdown and exposes the seconds left, a progress fraction from 1 to 0
 * and a finished flag as read-only StateFlows. startTimer launches one coroutine that updates all
 * three and sets OtpLogin.isFinish at zero; the other methods cancel that job.
 */
package com.solravia.otpmodule.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted

class TimerViewModel : ViewModel() {
    /**
     * Default start value in seconds, used by startTimer when no counter is passed and by
     * resetTimer.
     */
    var timeval = 30L
    private var timerJob: Job? = null

    val _timer = MutableStateFlow(timeval)
    val timer: StateFlow<Long> = _timer.asStateFlow()
    private val _progress = MutableStateFlow(1f)
    val progress: StateFlow<Float> = _progress
    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished

    fun startTimer(counter:Long = timeval) {
        if (timerJob?.isActive == true) return // Prevent multiple concurrent jobs
        timerJob?.cancel() // Cancel any existing job before starting
        _timer.value  = counter
        _progress.value = 1f
        _isFinished.value = false

        timerJob = viewModelScope.launch {
            // A start value of zero or below skips the countdown and marks OtpLogin finished at
            // once.
            while (_timer.value <= 0L) {
                OtpLogin.isFinish = true
                break
            }
            while (_timer.value > 0) {
                delay(1000L)
                _timer.value -= 1
                // Fraction of the start value still left: with counter 30, after 3 ticks the value
                // is 27/30 = 0.9.
                _progress.value = _timer.value / counter.toFloat()
                if (_timer.value == 0L) _isFinished.value = true
                if (_timer.value <= 0L) {
                    OtpLogin.isFinish = true
                    break
                }
            }
        }
    }

    /**
     * Keeps the current count, but calling startTimer() with no argument starts again from timeval
     * unless timer.value is passed in.
     */
    fun pauseTimer() {
        timerJob?.cancel()
    }

    fun resetTimer() {
        timerJob?.cancel()
        _timer.value = timeval
        _timer.map { it == 0L }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    fun stopTimer() {
        _timer.value = 0L
        timerJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }
}
