/*
 * Holds calendar state in a StateFlow that starts at the current month with no dates. An init
 * coroutine then loads that month's dates from the data source. Each month switch replaces the
 * month and its dates together in one update.
 */
package com.solravia.mfg.mdbcommon.customComponents.calendar

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.time.YearMonth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
class CalendarViewModel : ViewModel() {

    /**
     * The data source is built on first access, which is the init coroutine.
     */
    private val dataSource by lazy { CalendarDataSource() }

    private val _uiState: MutableStateFlow<CalendarUiState> =
        MutableStateFlow(CalendarUiState.Init)
    val uiState: StateFlow<CalendarUiState> = _uiState.asStateFlow()

    init {

        viewModelScope.launch {

            _uiState.run {

                // The dates come from the month already held in the state, which Init took from
                // YearMonth.now().
                update {
                    it.copy(
                        dates = dataSource.getDates(it.yearMonth)
                    )
                }
            }
        }
    }

    /**
     * The target month comes from the caller and is not derived from the current state, so any
     * month passed in is shown.
     */
    fun toNextMonth(nextMonth: YearMonth) {
        viewModelScope.launch {
            _uiState.run {
                update {
                    it.copy(
                        yearMonth = nextMonth,
                        dates = dataSource.getDates(nextMonth)
                    )
                }
            }
        }
    }

    fun toPreviousMonth(prevMonth: YearMonth) {
        viewModelScope.launch {
            _uiState.run {
                update {
                    it.copy(
                        yearMonth = prevMonth,
                        dates = dataSource.getDates(prevMonth)
                    )
                }
            }
        }
    }
}
