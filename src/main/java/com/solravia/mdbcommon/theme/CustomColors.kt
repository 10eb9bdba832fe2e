/*
 * Each colour role is a constructor parameter with a default, so CustomColors() yields the full
 * palette and a variant needs only copy() with the roles that differ. Every value is an ARGB long
 * with alpha FF, so each colour is fully opaque. Several roles share a value, such as
 * successGreen, approvedGreen and approvedPieChart1, or disabledGray and disablebgcolor. They stay
 * separate parameters, so overriding one does not change the others. As a data class, two palettes
 * with equal values compare equal.
 */
package com.solravia.mdbcommon.theme

import androidx.compose.ui.graphics.Color

/**
 * The kit's colour roles, given to screens through LocalCustomColors; [DEFAULT] is the light
 * palette.
 */
data class CustomColors(
    val primaryBlack: Color = Color(0xFF2A2A2A),
    val secondaryBlack: Color = Color(0xFF464646),
    val blackText: Color = Color(0xFF000000),
    val primaryBlue: Color = Color(0xFF1E3868),
    val primaryDarkBlue: Color = Color(0xFF1658AD),
    val secondaryBlue: Color = Color(0xFF1A73E8),
    val buttondarkBlue_Blue: Color = Color(0xFF1E3868),
    val hyperLinkColor: Color = Color(0xFF1A73E8),
    val ctextcolor: Color = Color(0xFF666666),
    val hintcolor: Color = Color(0xFFB4B4B4),
    val gray: Color = Color(0xFF8A8A8A),
    val disabledGray: Color = Color(0xFFCCCCCC),
    val disablebgcolor: Color = Color(0xFFCCCCCC),
    val disabledTimer: Color = Color(0xFF9E9E9E),
    val whiteBg: Color = Color(0xFFFFFFFF),
    val cardColor: Color = Color(0xFFFFFFFF),
    val goalsCardColor: Color = Color(0xFFE5F4E8),
    val textFieldsColor: Color = Color(0xFFF2F2F2),
    val screenBackground: Color = Color(0xFFF6F8F9),
    val dashboardBackground: Color = Color(0xFFF6F8F9),
    val dashboardTileBackground: Color = Color(0xFFFFFFFF),
    val dashboardTileBorder: Color = Color(0xFFE0E0E0),
    val settingPageColor: Color = Color(0xFFF4F7FD),
    val menuColor: Color = Color(0xFF1E3868),
    val callBackground: Color = Color(0xFFD6E4FF),
    val loginBackground: Color = Color(0xFF2871CD),
    val loginBackground1: Color = Color(0xFF2871CD),
    val loginBackground2: Color = Color(0xFF1E3868),
    val walkthru1: Color = Color(0xFFD6E4FF),
    val walkthru2: Color = Color(0xFFE5F4E8),
    val walkthru3: Color = Color(0xFFF1C8D1),
    val successGreen: Color = Color(0xFF04A02D),
    val approvedGreen: Color = Color(0xFF04A02D),
    val approvedGreenBg: Color = Color(0xFFD4F3DC),
    val earnedText: Color = Color(0xFF2FB580),
    val approvalPendingText: Color = Color(0xFF1B4ABC),
    val incompleteText: Color = Color(0xFFE74A75),
    val errorRed: Color = Color(0xFFF70000),
    val red: Color = Color(0xFFFF0000),
    val declineRed: Color = Color(0xFFD32F2F),
    val declineRedBg: Color = Color(0xFFFFCBCB),
    val decline50Char: Color = Color(0xFF8A8A8A),
    val approvedPieChart1: Color = Color(0xFF04A02D),
    val approvedPieChart2: Color = Color(0xFFD4F3DC),
    val earnedPieChart1: Color = Color(0xFF2FB580),
    val incompletePieChart1: Color = Color(0xFFE74A75),
    val incompletePieChart2: Color = Color(0xFFF1C8D1),
) {
    // All properties are val, so DEFAULT is never changed in place; a changed palette comes from
    // DEFAULT.copy(...).
    companion object {
        val DEFAULT = CustomColors()
    }
}
