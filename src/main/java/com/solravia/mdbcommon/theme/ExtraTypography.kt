/*
 * Defines one object of prebuilt Compose TextStyle values that screens apply to their Text. Each
 * style combines one of the theme colors, a size taken from FontSize, a FontWeight and
 * interFontFamily. A few styles also set textAlign or lineHeight. Any field a style leaves out
 * stays unspecified, so its value comes from the style it is merged with or from the Text default.
 */
package com.solravia.mdbcommon.theme

import com.solravia.mdbcommon.theme.WhiteColor1 as whiteColor1
import com.solravia.mdbcommon.theme.BlackColor1 as blackColor1
import com.solravia.mdbcommon.theme.PrimaryBlue as primaryBlue
import com.solravia.mdbcommon.theme.ErrorRed as errorRed
import com.solravia.mdbcommon.theme.ShadeGreyText as shadeGreyText
import com.solravia.mdbcommon.theme.ViewBtncolor as viewBtncolor
import com.solravia.mdbcommon.theme.InterFontFamily as interFontFamily
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Kotlin initializes each val here once, on first access to the object, and a TextStyle cannot be
 * changed after it is built, so every screen shares the same instances.
 */
object ExtraTypography {

    //Dashboard
    val db_user_name = TextStyle (
        color = whiteColor1,
        fontSize =FontSize.size18,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )

    val db_acc_tyoe= TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )
    val db_mask_acc_num = TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val db_bal_amnt = TextStyle (
        color = whiteColor1,
        fontSize =FontSize.size16,
        fontWeight = FontWeight.Bold,
        fontFamily = interFontFamily,
    )
    val db_bal_cur = TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Bold,
        fontFamily = interFontFamily,
    )
    val db_your_bal= TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val db_your_chld= TextStyle (
        color = blackColor1,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )

    val db_add_chld= TextStyle (
        color = primaryBlue,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )
    val db_chld_sec_name= TextStyle (
        color = blackColor1,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )
    val db_chld_sec_curr= TextStyle (
        color = blackColor1,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Bold,
        fontFamily = interFontFamily,
    )
    val db_chld_sec_amnt= TextStyle (
        color = blackColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )
    /**
     * No color is set, so the color stays Color.Unspecified and must come from the caller, either
     * through a color argument to Text or through a style merged on top.
     */
    val db_chld_enbl_btn= TextStyle (
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    /**
     * Differs from common_view_btn_text below only in color, whiteColor1 instead of viewBtncolor,
     * so the two render at the same size and weight.
     */
    val common_btn_text_white=TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val common_view_btn_text=TextStyle (
        color = viewBtncolor,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    /**
     * Has the same color and size as common_view_btn_text but a heavier weight, SemiBold instead
     * of Medium.
     */
    val common_no_child_text=TextStyle (
        color = viewBtncolor,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )
    /**
     * FontSize.size8 is the smallest font size used in this object.
     */
    val db_chld_disable=TextStyle (
        color = whiteColor1,
        fontSize = FontSize.size8,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val db_chld_tot_bal=TextStyle (
        color = shadeGreyText,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val db_chld_sec_view=TextStyle (
        color =whiteColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )

    val common_bottom_bar_text=TextStyle (
        color =whiteColor1,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    /**
     * Along with earning_child_name, this is one of only two styles that fix textAlign. Center
     * replaces the start alignment a Text would otherwise get from the style.
     */
    val side_menu=TextStyle (
        color =whiteColor1,
        fontSize = FontSize.size22,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
        textAlign = TextAlign.Center
    )

    val side_menu_labels= TextStyle(
        color= blackColor1,
    fontSize = FontSize.size11,
    fontWeight = FontWeight.Medium,
    fontFamily = interFontFamily,
    )

    val app_bar_text=TextStyle (
        color =blackColor1,
        fontSize = FontSize.size22,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    /**
     * darkblueShade has no import alias, unlike the other colors, so it resolves by name from this
     * package, as FontSize does.
     */
    val title_blue_shade=TextStyle (
        color =darkblueShade,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    val title_primary_shade=TextStyle (
        color =primaryBlue,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    val common_medium_lbl_black = TextStyle(
        color = blackColor1,
        fontSize = FontSize.size14,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    /**
     * FontWeight.Normal makes this the lightest weight in the object. It is paired with errorRed
     * at size10.
     */
    val errorMessage = TextStyle(
        color = errorRed,
        fontSize = FontSize.size10,
        fontWeight = FontWeight.Normal,
        fontFamily = interFontFamily,


        )

    val commonNextBtnlbl = TextStyle(
        color = whiteColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    /**
     * Sets only color, so size, weight and font family stay unspecified. When this style is merged
     * with another TextStyle, those fields are taken from the other style.
     */
    val commonBtnBg = TextStyle(
        color= whiteColor1,
    )

    val commonCancelBtn = TextStyle(
        color= primaryBlue,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    val profile_actn_btn_lbl = TextStyle(
        color = blackColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    //Earnings
    val earnings_task_count= TextStyle (
        color = blackColor1,
        fontSize =FontSize.size15,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
        lineHeight = FontSize.size5
    )
    /**
     * Leaves color unset, as earning_child_name and earning_cur do, so the caller must supply it
     * or the text falls back to the Text default color.
     */
    val earnings_task_type = TextStyle (
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )
    val earnings_db_amnt = TextStyle (
        color = blackColor1,
        fontSize = FontSize.size16,
        fontWeight = FontWeight.Bold,
        fontFamily = interFontFamily,
    )

    /**
     * FontSize.size32 is the largest font size used in this object.
     */
    val earnings_db_total_amnt = TextStyle (
        color = blackColor1,
        fontSize = FontSize.size32,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )

    val earning_slct_chld = TextStyle (
        color = blackColor1,
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )

    val earning_task_value = TextStyle (
        color = blackColor1,
        fontSize = FontSize.size18,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
    )

    /**
     * Alignment is fixed to Center here, while color is left for the caller to provide.
     */
    val earning_child_name = TextStyle (
        fontSize = FontSize.size18,
        fontWeight = FontWeight.SemiBold,
        fontFamily = interFontFamily,
        textAlign = TextAlign.Center
    )

    /**
     * Matches earnings_task_type field for field: size12, Medium, interFontFamily and no color. A
     * change to one does not carry over to the other.
     */
    val earning_cur = TextStyle (
        fontSize = FontSize.size12,
        fontWeight = FontWeight.Medium,
        fontFamily = interFontFamily,
    )


}
