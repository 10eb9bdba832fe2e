package com.solravia.mfbtask;

public final class R {
    private R() {}

    public static final class color {
        public static int AddTaskCardBg = 2131099648;
        public static int ButtonBgColor = 2131099652;
        public static int CreateNewTaskHeadLineTC = 2131099654;
        public static int HintColor = 2131099656;
        public static int NoteCardColor = 2131099657;
        public static int SucessGreenColor = 2131099658;
        public static int TextColor = 2131099659;
        public static int TextLightColor = 2131099660;
        public static int black = 2131099696;
        public static int purple_200 = 2131100488;
        public static int purple_500 = 2131100489;
        public static int purple_700 = 2131100490;
        public static int teal_200 = 2131100508;
        public static int teal_700 = 2131100509;
        public static int white = 2131100518;

        private color() {}
    }

    public static final class drawable {
        public static int pencil_sqaure = 2131231219;
        public static int back_arrow = 2131231218;
        public static int active_icon = 2131230858;
        public static int add = 2131230861;
        public static int approve_decline = 2131230874;
        public static int approve_success = 2131230875;
        public static int c_breakgoal = 2131230905;
        public static int c_creategoal = 2131230908;
        public static int c_dash_menublue = 2131230913;
        public static int c_dash_notifblue = 2131230914;
        public static int c_footer = 2131230922;
        public static int c_footer_earnings = 2131230924;
        public static int c_footer_earnings_sel = 2131230925;
        public static int c_footer_education = 2131230926;
        public static int c_footer_education_sel = 2131230927;
        public static int c_footer_goals = 2131230928;
        public static int c_footer_goals_sel = 2131230929;
        public static int c_footer_home = 2131230930;
        public static int c_footer_home_sel = 2131230931;
        public static int c_footer_scanpay = 2131230932;
        public static int c_goal_achieved = 2131230933;
        public static int c_goal_birthday = 2131230934;
        public static int c_goal_books = 2131230935;
        public static int c_goal_education = 2131230936;
        public static int c_goal_feast = 2131230937;
        public static int c_goal_game = 2131230938;
        public static int c_goal_gift = 2131230939;
        public static int c_goal_holiday = 2131230940;
        public static int c_goal_laptop = 2131230941;
        public static int c_goal_mobile = 2131230942;
        public static int c_goal_movie = 2131230943;
        public static int c_goalhist = 2131230944;
        public static int c_goals = 2131230945;
        public static int c_prof_pic = 2131230946;
        public static int c_savings = 2131230948;
        public static int c_totalgoals_bg = 2131230950;
        public static int c_totalsavings_bg = 2131230951;
        public static int checkbox_checked = 2131230970;
        public static int checkbox_unchecked = 2131230971;
        public static int child1 = 2131230976;
        public static int child2 = 2131230977;
        public static int clicktoupload = 2131230984;
        public static int common_addicon = 2131230985;
        public static int common_back = 2131230987;
        public static int common_backwhite = 2131230988;
        public static int common_bluearrow_right = 2131230991;
        public static int common_calender_black = 2131230992;
        public static int common_calender_blue = 2131230993;
        public static int common_cancel = 2131230995;
        public static int common_choosephoto = 2131230996;
        public static int common_closeicon = 2131230997;
        public static int common_edit_icon = 2131230998;
        public static int common_hideicon_blue = 2131231018;
        public static int common_home = 2131231019;
        public static int common_inbuilttask_img1 = 2131231021;
        public static int common_inbuilttask_img10 = 2131231022;
        public static int common_inbuilttask_img11 = 2131231023;
        public static int common_inbuilttask_img12 = 2131231024;
        public static int common_inbuilttask_img2 = 2131231025;
        public static int common_inbuilttask_img3 = 2131231026;
        public static int common_inbuilttask_img4 = 2131231027;
        public static int common_inbuilttask_img5 = 2131231028;
        public static int common_inbuilttask_img6 = 2131231029;
        public static int common_inbuilttask_img7 = 2131231030;
        public static int common_inbuilttask_img8 = 2131231031;
        public static int common_inbuilttask_img9 = 2131231032;
        public static int common_menu_rightarrow = 2131231033;
        public static int common_minus = 2131231034;
        public static int common_noprofile = 2131231039;
        public static int common_notrans = 2131231042;
        public static int common_parentprofilephoto = 2131231043;
        public static int common_plus = 2131231044;
        public static int common_refresh_icon = 2131231045;
        public static int common_rightarrow_white = 2131231051;
        public static int common_selectarrow = 2131231053;
        public static int common_showicon_blue = 2131231056;
        public static int common_slideleft = 2131231057;
        public static int common_slideright = 2131231058;
        public static int common_takephoto = 2131231061;
        public static int common_task_breakfast = 2131231064;
        public static int common_task_cleanroom = 2131231067;
        public static int common_task_cleanvehicle = 2131231070;
        public static int common_task_coffee = 2131231073;
        public static int common_task_feedpet = 2131231076;
        public static int common_task_groceries = 2131231079;
        public static int common_task_homework = 2131231082;
        public static int common_task_sports = 2131231087;
        public static int common_task_trash = 2131231090;
        public static int common_task_waterplants = 2131231093;
        public static int common_update = 2131231097;
        public static int common_upload = 2131231098;
        public static int common_viewallarrow = 2131231100;
        public static int deleteicon_blue = 2131231135;
        public static int deleteicon_white = 2131231136;
        public static int downarrow = 2131231152;
        public static int ic_launcher_background = 2131231230;
        public static int ic_launcher_foreground = 2131231231;
        public static int mfb_img1 = 2131231362;
        public static int mfb_img2 = 2131231363;
        public static int mfb_img3 = 2131231364;
        public static int mfb_img4 = 2131231365;
        public static int p_addcard_1 = 2131231450;
        public static int p_addcard_2 = 2131231452;
        public static int p_addcard_3 = 2131231454;
        public static int p_addcard_4 = 2131231455;
        public static int p_addcard_5 = 2131231456;
        public static int p_addcard_6 = 2131231457;
        public static int p_addcard_7 = 2131231458;
        public static int p_addcard_8 = 2131231459;
        public static int p_addcard_icon1 = 2131231460;
        public static int p_addcard_icon2 = 2131231461;
        public static int p_addcard_icon3 = 2131231462;
        public static int p_addchild_banner = 2131231463;
        public static int p_addchild_bannerbg = 2131231464;
        public static int p_addparent_banner = 2131231467;
        public static int p_addparent_bannerbg = 2131231468;
        public static int p_createtasks = 2131231471;
        public static int p_dash_ad1 = 2131231472;
        public static int p_dash_ad2 = 2131231473;
        public static int p_dash_ad3 = 2131231474;
        public static int p_dash_add = 2131231475;
        public static int p_dash_childprofilepic = 2131231476;
        public static int p_dash_menu = 2131231477;
        public static int p_dash_notif = 2131231480;
        public static int p_dash_parent_parent = 2131231482;
        public static int p_dash_sbmlogo = 2131231483;
        public static int p_dash_search = 2131231484;
        public static int p_dash_slideoff = 2131231486;
        public static int p_dash_slideon = 2131231487;
        public static int p_dash_upcomingnotif = 2131231488;
        public static int p_earnings_childprofilepic = 2131231489;
        public static int p_footer = 2131231490;
        public static int p_footer_addtask = 2131231493;
        public static int p_footer_card = 2131231495;
        public static int p_footer_card_sel = 2131231496;
        public static int p_footer_close = 2131231497;
        public static int p_footer_earnings = 2131231498;
        public static int p_footer_earnings_sel = 2131231499;
        public static int p_footer_goals = 2131231500;
        public static int p_footer_home = 2131231502;
        public static int p_footer_home_sel = 2131231503;
        public static int p_footer_more = 2131231504;
        public static int p_footer_spendings = 2131231505;
        public static int p_footer_spendings_sel = 2131231506;
        public static int p_footer_transfer = 2131231507;
        public static int p_footerclosed = 2131231509;
        public static int p_footeropen = 2131231510;
        public static int p_footeropened = 2131231512;
        public static int p_masterlogo = 2131231533;
        public static int p_qrprofile = 2131231536;
        public static int p_viewaccount = 2131231540;
        public static int p_viewchild_profilepic = 2131231541;
        public static int p_viewearnings = 2131231542;
        public static int p_viewsaving = 2131231543;
        public static int p_visalogo_white = 2131231544;
        public static int radiobtn_off = 2131231585;
        public static int radiobtn_on = 2131231586;
        public static int sbmlogo = 2131231605;
        public static int task = 2131231624;
        public static int toggle_off = 2131231626;
        public static int toggle_on = 2131231627;
        public static int uparrow = 2131231641;

        private drawable() {}
    }

    public static final class string {
        public static int Attend_sports_class = 2131951705;
        public static int Buy_Groceries = 2131951718;
        public static int Clean_your_room = 2131951843;
        public static int Clean_your_vehicle = 2131951844;
        public static int Feed_our_pet = 2131951996;
        public static int Finish_homeworks = 2131951997;
        public static int Make_a_coffee = 2131952192;
        public static int Make_breakfast = 2131952193;
        public static int Submit_the_trash = 2131952543;
        public static int Water_plants = 2131952639;
        public static int app_name = 2131952744;
        public static int task_namer = 2131953772;

        private string() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {}
    }

    public static final class raw {
        public static int keep = 2131886094;
        public static int task = 2131886105;

        private raw() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_paths = 2132148226;

        private xml() {}
    }

    public static final class font {
        public static int interblack = 2131296256;
        public static int interextrabold = 2131296258;
        public static int interextralight = 2131296259;
        public static int interlight = 2131296260;
        public static int interthin = 2131296264;
        public static int outfitbold = 2131296265;
        public static int outfitmedium = 2131296266;
        public static int outfitregular = 2131296267;
        public static int outfitsemibold = 2131296268;

        private font() {}
    }

    public static final class style {
        public static int Theme_Mbdbfg = 2132017802;

        private style() {}
    }

}
