/*
 * Defines the app's fixed palette as top-level Compose Color constants, compiled into a class
 * named ColorsKt so Java code can reach them as static members. Most are 0xAARRGGBB literals with
 * full alpha. light_btn and light_bg are instead parsed from hex strings when the class loads.
 */
@file:JvmName("ColorsKt")

package com.solravia.mdbcommon.theme

import androidx.compose.ui.graphics.Color

val clear_dark = Color(0xFFA05162)
val dark_btn = Color(0xFF222427)
/**
 * parseColor returns an ARGB Int, and a six-digit string gets full alpha, so this equals
 * Color(0xFFE9F0F4).
 */
val light_btn = Color(android.graphics.Color.parseColor("#E9F0F4"))
val light_bg = Color(android.graphics.Color.parseColor("#F6F8F9"))
val clear_light = Color(0xFFF1C8D1)
val BlueColor1 = Color(0xFF0000FF)
val WhiteColor1 = Color(0xFFFFFFFF)
val BlackColor1 = Color(0xFF000000)
val RedColor1 = Color(0xFFFF0000)
val ChildName = Color(0xFF2A2A2A)
val Dropdown = Color(0xFF1E3868)
val Backlist = Color(0xFFF4F7FD)
val SuccessTextColor = Color(0xFF04A02D)
val TextLightColor = Color(0xFF666666)
val GrayLightColor = Color(0xFFF2F2F2)
val TextTitleCoTextTitleColorlor = Color(0xFF1658AD)
val TextTitleHeaderColor = Color(0xFF2A2A2A)
val DisableBgColor = Color(0xFFCCCCCC)
val ErrorText = Color(0xFFF70000)
/**
 * Same value as Dropdown; the AppButtonStyles colors use it for the cancel text and the
 * enabled-next container.
 */
val PrimaryBlue = Color(0xFF1E3868)
val HintTextColor = Color(0xFFB4B4B4)
/**
 * White, the same value as WhiteColor1.
 */
val DisableTextColor = Color(0xFFFFFFFF)
val SettingHeadingColor = Color(0xFF272727)

val HeaderText = Color(0xFF2A2A2A)

/**
 * Same value as SuccessTextColor, just as ErrorRed repeats ErrorText.
 */
val SuccessGreen = Color(0xFF04A02D)
val ShadeGreyText = Color(0xFF666666)
val ButtonGreenBackground = Color(0xFFD4F3DC)
val ButtonRedBackground = Color(0xFFFFCBCB)
val ErrorRed = Color(0xFFF70000)
val ViewBtncolor = Color(0xFFF1F6BEF)
val darkblueShade = Color(0xFF1658AD)
val cameraPreview = Color(0xFF343A40)
val cardAvailableBalance = Color(0xFF686868)
val incompleteEarnings = Color(0xFFE74A75)
val earnedEarnings = Color(0xFF2FB580)
val pendingEarnings = Color(0xFF1B4ABC)
val loginBox = Color(0xFF2871CD)
val backgroundrefferal = Color(0xFFD6E4FF)
val boxrefferal = Color(0xFF1A73E8)
val lineprogressbar = Color(0xFFBFBFBF)
val acheivedBack = Color(0xFFE5F4E8)
val unselectedLogin = Color(0xFF464646)
