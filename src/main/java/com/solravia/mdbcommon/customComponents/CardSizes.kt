/*
 * Three card sizes, s, m and l, declared in that order.
 */
package com.solravia.mdbcommon.customComponents

enum class CardSizes {
    s , m, l
}
