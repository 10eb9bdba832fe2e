/*
 * Value holder for card text, with an integer icon and base64String defaulting to 0 and empty.
 */
package com.example.mdbcommon.customComponents

data class CardwithText(
    val text: String,
    val icon: Int = 0,
    val base64String: String = ""
)
