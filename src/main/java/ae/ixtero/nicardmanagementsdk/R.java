package ae.ixtero.nicardmanagementsdk;

public final class R {
    private R() {}

    public static final class attr {
        public static int backgroundColorCustom = 2130968652;
        public static int colorDisabledImageButton = 2130968843;
        public static int icon = 2130969211;
        public static int textColorCustom = 2130969828;
        public static int title = 2130969879;

        private attr() {}
    }

    public static final class color {
        public static int black = 2131099696;
        public static int black_30 = 2131099698;
        public static int black_85 = 2131099699;
        public static int black_material = 2131099700;
        public static int blue1 = 2131099701;
        public static int blue2 = 2131099702;
        public static int colorAccent = 2131099729;
        public static int colorPrimary = 2131099730;
        public static int colorPrimaryDark = 2131099731;
        public static int colorShimmer = 2131099732;
        public static int colorShimmerLight = 2131099733;
        public static int gray1 = 2131099799;
        public static int gray2 = 2131099800;
        public static int gray3 = 2131099801;
        public static int gray4 = 2131099802;
        public static int gray_5 = 2131099804;
        public static int gray_850 = 2131099805;
        public static int gray_text_shadow = 2131099806;
        public static int green1 = 2131099808;
        public static int grey_50 = 2131099809;
        public static int white = 2131100518;
        public static int white_80 = 2131100519;

        private color() {}
    }

    public static final class dimen {
        public static int pin_number_button_width = 2131166065;

        private dimen() {}
    }

    public static final class drawable {
        public static int back_arrow_image = 2131230879;
        public static int bg_blue_gradient_fill_with_gray_margins_and_rounded_corners = 2131230882;
        public static int bg_default_mc = 2131230885;
        public static int bg_default_visa = 2131230886;
        public static int circle_empty = 2131230978;
        public static int circle_solid = 2131230981;
        public static int done_button_custom_ripple_drawable = 2131231150;
        public static int ic_baseline_check_24 = 2131231208;
        public static int ic_baseline_content_copy = 2131231209;
        public static int ic_baseline_highlight_off_24 = 2131231212;
        public static int ic_hide_details = 2131231228;
        public static int ic_outline_backspace_24 = 2131231239;
        public static int ic_reveal_details = 2131231240;
        public static int ni_launcher_background = 2131231423;
        public static int ni_launcher_foreground = 2131231424;
        public static int pin_view = 2131231573;
        public static int rectangle_done_normal = 2131231588;
        public static int shimmer_corner = 2131231612;
        public static int shimmer_gradient = 2131231613;

        private drawable() {}
    }

    public static final class id {
        public static int backspaceImageButton = 2131361905;
        public static int cardBackgroundImageView = 2131361954;
        public static int cardDetailsRootLayout = 2131361957;
        public static int cardHolderNameLabelTextView = 2131361959;
        public static int cardHolderNameTextView = 2131361960;
        public static int cardNumberLabelTextView = 2131361964;
        public static int cardNumberTextView = 2131361965;
        public static int card_container = 2131361968;
        public static int constraintLayout = 2131362004;
        public static int copyCVVImageView = 2131362013;
        public static int copyCVVImageViewHolder = 2131362014;
        public static int copyCardHolderNameImageView = 2131362015;
        public static int copyCardHolderNameImageViewHolder = 2131362016;
        public static int copyCardNumberImageView = 2131362017;
        public static int copyCardNumberImageViewHolder = 2131362018;
        public static int copyExpiryImageView = 2131362019;
        public static int copyExpiryImageViewHolder = 2131362020;
        public static int countdownTimerTextView = 2131362022;
        public static int customBackNavigationView = 2131362032;
        public static int cvvCodeLabelTextView = 2131362037;
        public static int cvvCodeTextView = 2131362038;
        public static int defaultPinView = 2131362048;
        public static int doneImageButton = 2131362073;
        public static int eightButton = 2131362176;
        public static int expiryDateLabelTextView = 2131362189;
        public static int expiryDateTextView = 2131362190;
        public static int fiveButton = 2131362218;
        public static int fiveDigitPinView = 2131362219;
        public static int fourButton = 2131362227;
        public static int fourDigitPinView = 2131362228;
        public static int hideShowCVVImageView = 2131362252;
        public static int hideShowCVVImageViewHolder = 2131362253;
        public static int hideShowCardHolderDetailsImageView = 2131362254;
        public static int hideShowCardHolderDetailsImageViewHolder = 2131362255;
        public static int hideShowCardNumberDetailsImageView = 2131362256;
        public static int hideShowCardNumberDetailsImageViewHolder = 2131362257;
        public static int hideShowDetailsImageView = 2131362258;
        public static int hideShowDetailsImageViewHolder = 2131362259;
        public static int hideShowExpiryImageView = 2131362260;
        public static int hideShowExpiryImageViewHolder = 2131362261;
        public static int imageButton = 2131362285;
        public static int imageView = 2131362286;
        public static int loadingIndicator = 2131362421;
        public static int mainContent = 2131362432;
        public static int nineButton = 2131362528;
        public static int oneButton = 2131362546;
        public static int overlayFrameLayout = 2131362570;
        public static int pinFifthDigit = 2131362592;
        public static int pinFirstDigit = 2131362593;
        public static int pinForthDigit = 2131362594;
        public static int pinSecondDigit = 2131362595;
        public static int pinSixthDigit = 2131362596;
        public static int pinThirdDigit = 2131362597;
        public static int pinViewSection = 2131362599;
        public static int progressBarHolder = 2131362609;
        public static int recyclerView = 2131362630;
        public static int setPinRootLayout = 2131362708;
        public static int sevenButton = 2131362709;
        public static int shimmerHStack = 2131362712;
        public static int shimmerHolder = 2131362713;
        public static int sixButton = 2131362719;
        public static int sixDigitPinView = 2131362720;
        public static int textView = 2131362790;
        public static int threeButton = 2131362802;
        public static int titleTextView = 2131362807;
        public static int twoButton = 2131362892;
        public static int view = 2131363174;
        public static int view2 = 2131363175;
        public static int view3 = 2131363176;
        public static int view4 = 2131363177;
        public static int view5 = 2131363178;
        public static int viewPinRootLayout = 2131363181;
        public static int view_pin_container = 2131363183;
        public static int zeroButton = 2131363211;

        private id() {}
    }

    public static final class layout {
        public static int activity_card_details = 2131558454;
        public static int activity_set_pin = 2131558547;
        public static int activity_view_pin = 2131558557;
        public static int custom_back_navigation_view = 2131558587;
        public static int five_digits_pin_code_view = 2131558619;
        public static int fragment_card_details = 2131558623;
        public static int fragment_view_pin = 2131558626;
        public static int pin_code_view = 2131558714;
        public static int pin_code_view_with_background = 2131558715;
        public static int set_pin_bullet_item = 2131558726;
        public static int shimmer_view = 2131558727;
        public static int six_digits_pin_code_view = 2131558728;

        private layout() {}
    }

    public static final class mipmap {
        public static int ni_launcher = 2131755012;
        public static int ni_launcher_round = 2131755013;

        private mipmap() {}
    }

    public static final class string {
        public static int _0 = 2131952660;
        public static int _1 = 2131952661;
        public static int _2 = 2131952664;
        public static int _3 = 2131952665;
        public static int _4 = 2131952666;
        public static int _5 = 2131952668;
        public static int _6 = 2131952669;
        public static int _7 = 2131952670;
        public static int _8 = 2131952671;
        public static int _9 = 2131952672;
        public static int app_name = 2131952744;
        public static int back_image_content_description = 2131952770;
        public static int background_card_image_content_description = 2131952772;
        public static int backspace_image_content_description = 2131952773;
        public static int card_cvv_ar = 2131952830;
        public static int card_cvv_en = 2131952831;
        public static int card_details_title_ar = 2131952832;
        public static int card_details_title_en = 2131952833;
        public static int card_expiry_ar = 2131952834;
        public static int card_expiry_en = 2131952835;
        public static int card_name_ar = 2131952840;
        public static int card_name_en = 2131952841;
        public static int card_number_ar = 2131952843;
        public static int card_number_en = 2131952844;
        public static int change_pin_description_enter_current_pin_ar = 2131952857;
        public static int change_pin_description_enter_current_pin_en = 2131952858;
        public static int change_pin_description_enter_new_pin_ar = 2131952859;
        public static int change_pin_description_enter_new_pin_en = 2131952860;
        public static int change_pin_title_ar = 2131952861;
        public static int change_pin_title_en = 2131952862;
        public static int copied_to_clipboard_ar = 2131952912;
        public static int copied_to_clipboard_en = 2131952913;
        public static int copy_to_clipboard_image_content_description = 2131952914;
        public static int credentials_toggle_image_content_description = 2131952921;
        public static int done_image_content_description = 2131952996;
        public static int empty = 2131953023;
        public static int get_pin_countdown_timer_text_ar = 2131953188;
        public static int get_pin_countdown_timer_text_en = 2131953189;
        public static int get_pin_description = 2131953190;
        public static int recycler_view_content_description = 2131953592;
        public static int set_pin_description_enter_pin_ar = 2131953727;
        public static int set_pin_description_enter_pin_en = 2131953728;
        public static int set_pin_description_pin_not_match_ar = 2131953729;
        public static int set_pin_description_pin_not_match_en = 2131953730;
        public static int set_pin_description_re_enter_pin_ar = 2131953731;
        public static int set_pin_description_re_enter_pin_en = 2131953732;
        public static int set_pin_title_ar = 2131953733;
        public static int set_pin_title_en = 2131953734;
        public static int verify_pin_description_ar = 2131953860;
        public static int verify_pin_description_en = 2131953861;
        public static int verify_pin_title_ar = 2131953862;
        public static int verify_pin_title_en = 2131953863;
        public static int view_pin_title = 2131953870;

        private string() {}
    }

    public static final class style {
        public static int NICardManagementSDK_ProgressBar_Gray = 2132017468;
        public static int TextAppearance_NICardManagementSDK_Body = 2132017682;
        public static int TextAppearance_NICardManagementSDK_Body_SlimTransparency = 2132017683;
        public static int TextAppearance_NICardManagementSDK_Body_Strong = 2132017684;
        public static int TextAppearance_NICardManagementSDK_Button_Pin_Number = 2132017685;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardCvvData = 2132017686;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardCvvLabel = 2132017687;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardExpiryData = 2132017688;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardExpiryLabel = 2132017689;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardHolderData = 2132017690;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardHolderLabel = 2132017691;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardNumberData = 2132017692;
        public static int TextAppearance_NICardManagementSDK_CardElement_CardNumberLabel = 2132017693;
        public static int ThemeOverlay_NICardManagementSDK_Button_Pin_ImageButton = 2132017919;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme = 2132017920;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_Auto = 2132017921;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_Day = 2132017922;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_DayBase = 2132017923;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_NightAppCompat = 2132017924;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_NightBase = 2132017925;
        public static int ThemeOverlay_NICardManagementSDK_DialogTheme_NightMaterial = 2132017926;
        public static int ThemeOverlay_NICardManagementSDK_ProgressBar = 2132017927;
        public static int Theme_NICardManagementSDK = 2132017803;
        public static int Theme_NICardManagementSDK_DayNight = 2132017804;
        public static int Widget_NICardManagementSDK_Button_Pin_ImageButton = 2132018311;
        public static int Widget_NICardManagementSDK_Button_Pin_Number = 2132018312;
        public static int Widget_NICardManagementSDK_TextView_Shadow = 2132018313;

        private style() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a CustomBackNavigationView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CustomBackNavigationView_icon ae.ixtero.nicardmanagementsdk:icon}</code></td><td></td></tr>
         * <tr><td><code>{@link #CustomBackNavigationView_title ae.ixtero.nicardmanagementsdk:title}</code></td><td></td></tr>
         * </table>
         * @see #CustomBackNavigationView_icon
         * @see #CustomBackNavigationView_title
         */
        public static int[] CustomBackNavigationView = {
            2130969211, 2130969879
        };
        /**
         * <p>This symbol is the offset where the {@link ae.ixtero.nicardmanagementsdk.R.attr#icon}
         * attribute's value can be found in the {@link #CustomBackNavigationView} array.
         *
         * @attr name ae.ixtero.nicardmanagementsdk:icon
         */
        public static int CustomBackNavigationView_icon = 0;
        /**
         * <p>This symbol is the offset where the {@link ae.ixtero.nicardmanagementsdk.R.attr#title}
         * attribute's value can be found in the {@link #CustomBackNavigationView} array.
         *
         * @attr name ae.ixtero.nicardmanagementsdk:title
         */
        public static int CustomBackNavigationView_title = 1;

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {}
    }
}
