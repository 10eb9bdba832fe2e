/*
 * Lists four sides in declared order: right, left, top, bottom.
 */
package com.solravia.parentmodule.View.AddCard

enum class Side {
    RIGHT,
    LEFT,
    TOP,
    BOTTOM
}
