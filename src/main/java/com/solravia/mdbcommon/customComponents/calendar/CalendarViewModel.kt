/*
 * Keeps calendar state in a StateFlow that starts as CalendarUiState.Init, which has no dates, and
 * fills it from CalendarDataSource when the ViewModel is created. Each navigation call replaces
 * the month and its dates in a single update, so collectors never see one without the other.
 */
package com.solravia.mdbcommon.customComponents.calendar

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.YearMonth

@RequiresApi(26)
class CalendarViewModel : ViewModel() {

    /**
     * Created on first access, which is the init coroutine.
     */
    private val dataSource: CalendarDataSource by lazy {
        CalendarDataSource()
    }

    private val _uiState = MutableStateFlow(
        CalendarUiState.Init
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    dates = dataSource.getDates(it.yearMonth),
                )
            }
        }
    }

    /**
     * Jumps to whatever month is passed in; the current yearMonth is not consulted, so the caller
     * computes the target.
     */
    fun toNextMonth(nextMonth: YearMonth) {
        viewModelScope.launch {
            _uiState.update {
                // Runs inside the update lambda, which MutableStateFlow.update may repeat if
                // another update lands first.
                val visibleDates = dataSource.getDates(yearMonth = nextMonth)
                it.copy(yearMonth = nextMonth, dates = visibleDates)
            }
        }
    }

    fun toPreviousMonth(prevMonth: YearMonth) {
        viewModelScope.launch {
            _uiState.update {
                val visibleDates = dataSource.getDates(yearMonth = prevMonth)
                it.copy(yearMonth = prevMonth, dates = visibleDates)
            }
        }
    }
}
