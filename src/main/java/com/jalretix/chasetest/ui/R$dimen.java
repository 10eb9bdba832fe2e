/*
 * Holds integer IDs for dimension resources, the margins, paddings, heights and text sizes that
 * layouts and code look up through Android's Resources. An ID is only a key: getDimension returns
 * the value as a float in pixels, while getDimensionPixelSize or getDimensionPixelOffset turn it
 * into whole pixels for the current screen density. The fields are static but not final, so javac
 * does not treat them as constants and they cannot be used as switch case labels.
 */
package com.jalretix.chasetest.ui;

/**
 * Each ID follows the Android 0xPPTTEEEE layout: for 0x7f070051, 0x7f is the package byte, 0x07
 * the type byte shared by every field here, and 0x0051 the entry index.
 */
public final class R$dimen {
    public static int accDenyBtnHght = 0x7f070051;
    public static int accDenyBtnWdth = 0x7f070052;
    public static int app_bar_dashboard = 0x7f070054;
    public static int app_bar_height = 0x7f070055;
    public static int app_button_height = 0x7f070056;
    public static int app_margin = 0x7f070057;
    public static int app_margin_10 = 0x7f070058;
    public static int app_margin_20 = 0x7f070059;
    public static int app_margin_25 = 0x7f07005a;
    public static int app_margin_30 = 0x7f07005b;
    public static int app_margin_5 = 0x7f07005c;
    /**
     * Entry indexes skip values between fields (0x5c, then 0x5e here), so an ID cannot be computed
     * by adding an offset to a neighbouring one.
     */
    public static int avtiveviewmarigntop = 0x7f07005e;
    public static int back_icon_width = 0x7f07005f;
    public static int btnheigh = 0x7f070063;
    public static int butnop = 0x7f070064;
    public static int card_insets = 0x7f070065;
    public static int card_slider_height = 0x7f070066;
    public static int card_slider_margin = 0x7f070067;
    public static int card_slider_padding = 0x7f070068;
    public static int cards_slider_coner_radius = 0x7f070069;
    public static int dashboard_profile_dimens = 0x7f070083;
    public static int dashboard_slider_padding = 0x7f070084;
    public static int dashoard_card_margin = 0x7f070085;
    public static int dialogHdrLogoHght = 0x7f0700b7;
    public static int eduscreenhei = 0x7f0700ba;
    public static int eduscreenmtop = 0x7f0700bb;
    public static int field_margin_top = 0x7f0700bf;
    public static int field_padding_top = 0x7f0700c0;
    public static int footer_height = 0x7f0700c1;
    public static int footer_image_size = 0x7f0700c2;
    public static int form_logo_height = 0x7f0700c3;
    public static int form_logo_width = 0x7f0700c4;
    public static int form_margin_left = 0x7f0700c5;
    public static int form_margin_right = 0x7f0700c6;
    public static int label_margin_left = 0x7f0700d1;
    public static int layout_view_margin = 0x7f0700d2;
    public static int login_field_bg_radius = 0x7f0700d3;
    /**
     * Indexes jump from 0x0d3 to 0x258 here, so the IDs in this class are not dense.
     */
    public static int manage_card_height = 0x7f070258;
    public static int manage_card_pager_margin = 0x7f070259;
    public static int margBotmMore = 0x7f07025a;
    public static int margLeftRightLess = 0x7f07025b;
    public static int margLeftRightLitLrg = 0x7f07025c;
    public static int margLeftRightLitMore = 0x7f07025d;
    public static int margLeftRightLrg = 0x7f07025e;
    public static int margLeftRightMore = 0x7f07025f;
    public static int margLeftRightMoreLrg = 0x7f070260;
    public static int margTopLrg = 0x7f070261;
    public static int margTopMoreLrg = 0x7f070262;
    /**
     * To apply a text size from this ID in code, pass the getDimension result with
     * TypedValue.COMPLEX_UNIT_PX, because setTextSize(float) alone treats its argument as sp.
     */
    public static int mediumTxtSize = 0x7f070289;
    public static int nav_icon = 0x7f070350;
    public static int otp_dimens = 0x7f070360;
    public static int padBotmLess = 0x7f070361;
    public static int padBotmLitMore = 0x7f070362;
    public static int padBotmLrg = 0x7f070363;
    public static int padBotmMore = 0x7f070364;
    public static int padLess = 0x7f070365;
    public static int padLitMore = 0x7f070366;
    public static int padLrg = 0x7f070367;
    public static int padMore = 0x7f070368;
    public static int padMoreLrg = 0x7f070369;
    public static int padTopLess = 0x7f07036a;
    public static int padTopLitMore = 0x7f07036b;
    public static int padTopLrg = 0x7f07036c;
    public static int padTopMore = 0x7f07036d;
    public static int padTopMoreLrg = 0x7f07036e;
    public static int padding_val = 0x7f07036f;
    public static int pin_padding_top = 0x7f070372;
    public static int profile_edit_width_height = 0x7f070373;
    public static int profile_width_height = 0x7f070374;
    public static int qrscan_height = 0x7f07037a;
    public static int qrscan_width = 0x7f07037b;
    public static int radiusLrg = 0x7f07037c;
    public static int regviewmarg = 0x7f07037d;
    /**
     * Names such as size36 or text20 are labels only; the actual value comes from the resource and
     * can differ per screen configuration.
     */
    public static int size36 = 0x7f07037f;
    public static int skipviewmargin = 0x7f070380;
    public static int sub_menu_height = 0x7f070381;
    public static int text15 = 0x7f070382;
    public static int text16 = 0x7f070383;
    public static int text20 = 0x7f070384;
    public static int text25 = 0x7f070385;
    public static int textsize1 = 0x7f070386;
    public static int textsize2 = 0x7f070387;
    public static int textsize3 = 0x7f070388;
    public static int textsize4 = 0x7f070389;
    public static int textsize5 = 0x7f07038a;
    public static int textsize6 = 0x7f07038b;
    public static int textsizelarge = 0x7f07038c;
    public static int textsizesmall = 0x7f07038d;
    /**
     * Because the fields are mutable, reassigning one changes the ID that every later lookup
     * through this class receives.
     */
    public static int viewmarigntop = 0x7f070396;
}
