/*
 * Same fields as CardwithText, plus a nullable taskTypeKey that has no default, so every caller
 * must supply it.
 */
package com.example.mdbcommon.customComponents

data class CardwithTextNew(
    val text: String,
    val icon: Int = 0,
    val base64String: String = "",
    val taskTypeKey: String?
)
