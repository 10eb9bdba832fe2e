/*
 * Defines four fixed content kinds that callers can compare by value.
 */
package com.example.mdbcommon.customComponents

enum class ContentType {PROFILE, GOALS, IMAGEWITHTEXT, IMAGEWITHOUTTEXT}
