/*
 * Maps each supported card network to its drawable resource ID, held in value.
 */
package com.solravia.mdbcommon.customComponents

import com.solravia.mdbcommon.R

enum class BankCardType(val value: Int) {
    Visa(R.drawable.visa),
    Mastercard(R.drawable.mastercard)
}
