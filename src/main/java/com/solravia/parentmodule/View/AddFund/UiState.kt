/*
 * Three screen states: loading, success with reference and date, or error.
 */
package com.solravia.parentmodule.View.AddFund

sealed class UiState {
    object Loading : UiState()
    data class Success(val refId: String, val date: String) : UiState()
    data class Error(val message: String) : UiState()
}
