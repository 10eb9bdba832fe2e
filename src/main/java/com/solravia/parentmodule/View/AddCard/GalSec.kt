/*
 * Declares GalSec, an enum with two states, Semi and Full.
 */
package com.solravia.parentmodule.View.AddCard

enum class GalSec {
    Semi,
    Full
}
