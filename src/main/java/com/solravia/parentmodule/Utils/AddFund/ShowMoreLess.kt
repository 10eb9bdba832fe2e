/*
 * Enum with two constants, showmore and showless, for switching between two display states.
 */
package com.solravia.parentmodule.Utils.AddFund

enum class ShowMoreLess {
    showmore, showless
}
