/*
 * Names the two states of a swipe drag: resting or dismissed.
 */
package com.solravia.parentmodule.View.Notification

enum class SwipeDragValue {
    Resting,
    Dismissed
}
