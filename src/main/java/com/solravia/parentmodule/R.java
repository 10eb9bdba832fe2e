package com.solravia.parentmodule;

public final class R {
  private R() {}

  public static final class color {
    public static int AddTaskCardBg = 0x7f060000;

    public static int Appbarcolor = 0x7f060001;

    public static int ApproveBtnColor = 0x7f060002;

    public static int BlueLabelColor = 0x7f060003;

    public static int ButtonBgColor = 0x7f060004;

    public static int CardBannerColor = 0x7f060005;

    public static int CreateNewTaskHeadLineTC = 0x7f060006;

    public static int DeclineBtnColor = 0x7f060007;

    public static int HintColor = 0x7f060008;

    public static int NoteCardColor = 0x7f060009;

    public static int SucessGreenColor = 0x7f06000a;

    public static int TextColor = 0x7f06000b;

    public static int TextLightColor = 0x7f06000c;

    public static int backgroundColor = 0x7f06002a;

    public static int black = 0x7f060030;

    public static int cDashbaordBgrColor = 0x7f060047;

    public static int cDashbaordCardBorderColor = 0x7f060048;

    public static int cDashbaordCardColor = 0x7f060049;

    public static int complete = 0x7f060061;

    public static int disableTextColor = 0x7f06008d;

    public static int disablebgColor = 0x7f06008e;

    public static int dropdown = 0x7f06008f;

    public static int errorText = 0x7f060092;

    public static int grayLightColor = 0x7f06009b;

    public static int headerText = 0x7f0600a3;

    public static int hintTextColor = 0x7f0600a6;

    public static int incomplete = 0x7f0600a7;

    public static int labelcolor = 0x7f0600a9;

    public static int pending = 0x7f06033c;

    public static int primaryBlue = 0x7f06033e;

    public static int purple_200 = 0x7f060348;

    public static int purple_500 = 0x7f060349;

    public static int purple_700 = 0x7f06034a;

    public static int settingHeadingColor = 0x7f060352;

    public static int successGreen = 0x7f060354;

    public static int teal_200 = 0x7f06035c;

    public static int teal_700 = 0x7f06035d;

    public static int textTitleColor = 0x7f06035e;

    public static int textTitleHeaderColor = 0x7f06035f;

    public static int titleColor = 0x7f060360;

    public static int white = 0x7f060366;

    private color() {}
  }

  public static final class dimen {
    public static int add_child_lbl = 0x7f070053;

    public static int balance = 0x7f070060;

    public static int child_iamge = 0x7f07006d;

    public static int child_lbl = 0x7f07006e;

    public static int child_name = 0x7f07006f;

    public static int child_view_Enable = 0x7f070073;

    public static int child_view_amount = 0x7f070074;

    public static int child_view_btn_Disable = 0x7f070075;

    public static int child_view_btn_Enable = 0x7f070076;

    public static int child_view_currency = 0x7f070077;

    public static int child_view_totalBalnce = 0x7f070078;

    public static int currencyCode = 0x7f070082;

    public static int masked_account = 0x7f070263;

    public static int parent_name = 0x7f070370;

    public static int savingsAccount = 0x7f07037e;

    public static int your_balance = 0x7f070397;

    private dimen() {}
  }

  public static final class drawable {
    public static int active_icon = 0x7f08008a;

    public static int active_tick = 0x7f08008b;

    public static int activeicon_white = 0x7f08008c;

    public static int add = 0x7f08008d;

    public static int approve_decline = 0x7f08009a;

    public static int approve_success = 0x7f08009b;

    public static int birthday = 0x7f0800a8;

    public static int book = 0x7f0800ab;

    public static int c_breakgoal = 0x7f0800b9;

    public static int c_card_active = 0x7f0800ba;

    public static int c_card_blocked = 0x7f0800bb;

    public static int c_creategoal = 0x7f0800bc;

    public static int c_dash_card = 0x7f0800bd;

    public static int c_dash_card_blocked = 0x7f0800be;

    public static int c_dash_childprofilepic = 0x7f0800bf;

    public static int c_dash_managelimits = 0x7f0800c0;

    public static int c_dash_menublue = 0x7f0800c1;

    public static int c_dash_notifblue = 0x7f0800c2;

    public static int c_dash_pendingreq = 0x7f0800c3;

    public static int c_dash_reqmoney = 0x7f0800c4;

    public static int c_dash_senmoney = 0x7f0800c5;

    public static int c_dash_slideoff = 0x7f0800c6;

    public static int c_dash_slideon = 0x7f0800c7;

    public static int c_dash_todotasks = 0x7f0800c8;

    public static int c_dash_visa = 0x7f0800c9;

    public static int c_footer = 0x7f0800ca;

    public static int c_footer2 = 0x7f0800cb;

    public static int c_footer_earnings = 0x7f0800cc;

    public static int c_footer_earnings_sel = 0x7f0800cd;

    public static int c_footer_education = 0x7f0800ce;

    public static int c_footer_education_sel = 0x7f0800cf;

    public static int c_footer_goals = 0x7f0800d0;

    public static int c_footer_goals_sel = 0x7f0800d1;

    public static int c_footer_home = 0x7f0800d2;

    public static int c_footer_home_sel = 0x7f0800d3;

    public static int c_footer_scanpay = 0x7f0800d4;

    public static int c_goal_achieved = 0x7f0800d5;

    public static int c_goal_birthday = 0x7f0800d6;

    public static int c_goal_books = 0x7f0800d7;

    public static int c_goal_education = 0x7f0800d8;

    public static int c_goal_feast = 0x7f0800d9;

    public static int c_goal_game = 0x7f0800da;

    public static int c_goal_gift = 0x7f0800db;

    public static int c_goal_holiday = 0x7f0800dc;

    public static int c_goal_laptop = 0x7f0800dd;

    public static int c_goal_mobile = 0x7f0800de;

    public static int c_goal_movie = 0x7f0800df;

    public static int c_goalhist = 0x7f0800e0;

    public static int c_goals = 0x7f0800e1;

    public static int c_prof_pic = 0x7f0800e2;

    public static int c_referfrnd = 0x7f0800e3;

    public static int c_savings = 0x7f0800e4;

    public static int c_spendings = 0x7f0800e5;

    public static int c_totalgoals_bg = 0x7f0800e6;

    public static int c_totalsavings_bg = 0x7f0800e7;

    public static int checkbox_checked = 0x7f0800fa;

    public static int checkbox_unchecked = 0x7f0800fb;

    public static int child1 = 0x7f080100;

    public static int child2 = 0x7f080101;

    public static int common_amounticon = 0x7f08010a;

    public static int common_back = 0x7f08010b;

    public static int common_backwhite = 0x7f08010c;

    public static int common_birthday_large = 0x7f08010d;

    public static int common_birthday_small = 0x7f08010e;

    public static int common_bluearrow_right = 0x7f08010f;

    public static int common_calender_black = 0x7f080110;

    public static int common_calender_blue = 0x7f080111;

    public static int common_calendericon = 0x7f080112;

    public static int common_cancel = 0x7f080113;

    public static int common_choosephoto = 0x7f080114;

    public static int common_closeicon = 0x7f080115;

    public static int common_edit_icon = 0x7f080116;

    public static int common_hideicon_blue = 0x7f08012a;

    public static int common_home = 0x7f08012b;

    public static int common_imgnavbtn_back = 0x7f08012c;

    public static int common_inbuilttask_img1 = 0x7f08012d;

    public static int common_inbuilttask_img10 = 0x7f08012e;

    public static int common_inbuilttask_img11 = 0x7f08012f;

    public static int common_inbuilttask_img12 = 0x7f080130;

    public static int common_inbuilttask_img2 = 0x7f080131;

    public static int common_inbuilttask_img3 = 0x7f080132;

    public static int common_inbuilttask_img4 = 0x7f080133;

    public static int common_inbuilttask_img5 = 0x7f080134;

    public static int common_inbuilttask_img6 = 0x7f080135;

    public static int common_inbuilttask_img7 = 0x7f080136;

    public static int common_inbuilttask_img8 = 0x7f080137;

    public static int common_inbuilttask_img9 = 0x7f080138;

    public static int common_menu_rightarrow = 0x7f080139;

    public static int common_minus = 0x7f08013a;

    public static int common_monthdropdown = 0x7f08013b;

    public static int common_monthdropdown_uparrow = 0x7f08013c;

    public static int common_noimage = 0x7f08013d;

    public static int common_noimg = 0x7f08013e;

    public static int common_noprofile = 0x7f08013f;

    public static int common_noprofile_child = 0x7f080140;

    public static int common_noreq = 0x7f080141;

    public static int common_notrans = 0x7f080142;

    public static int common_parentprofilephoto = 0x7f080143;

    public static int common_plus = 0x7f080144;

    public static int common_refresh_icon = 0x7f080145;

    public static int common_removephoto = 0x7f080146;

    public static int common_requestimg1_large = 0x7f080147;

    public static int common_requestimg1_small = 0x7f080148;

    public static int common_requestimg2_large = 0x7f080149;

    public static int common_requestimg2_small = 0x7f08014a;

    public static int common_rightarrow_white = 0x7f08014b;

    public static int common_sbmlogowhite = 0x7f08014c;

    public static int common_selectarrow = 0x7f08014d;

    public static int common_share = 0x7f08014e;

    public static int common_sharewhite = 0x7f08014f;

    public static int common_showicon_blue = 0x7f080150;

    public static int common_slideleft = 0x7f080151;

    public static int common_slideright = 0x7f080152;

    public static int common_supermarket_large = 0x7f080153;

    public static int common_supermarket_small = 0x7f080154;

    public static int common_takephoto = 0x7f080155;

    public static int common_task_bath_large = 0x7f080156;

    public static int common_task_bath_small = 0x7f080157;

    public static int common_task_breakfast_large = 0x7f080159;

    public static int common_task_breakfast_small = 0x7f08015a;

    public static int common_task_cleanroom_large = 0x7f08015c;

    public static int common_task_cleanroom_small = 0x7f08015d;

    public static int common_task_cleanvehicle_large = 0x7f08015f;

    public static int common_task_cleanvehicle_small = 0x7f080160;

    public static int common_task_coffee_large = 0x7f080162;

    public static int common_task_coffee_small = 0x7f080163;

    public static int common_task_feedpet_large = 0x7f080165;

    public static int common_task_feedpet_small = 0x7f080166;

    public static int common_task_groceries_large = 0x7f080168;

    public static int common_task_groceries_small = 0x7f080169;

    public static int common_task_homework_large = 0x7f08016b;

    public static int common_task_homework_small = 0x7f08016c;

    public static int common_task_plants_large = 0x7f08016d;

    public static int common_task_plants_small = 0x7f08016e;

    public static int common_task_sports_large = 0x7f080170;

    public static int common_task_sports_small = 0x7f080171;

    public static int common_task_trash_large = 0x7f080173;

    public static int common_task_trash_small = 0x7f080174;

    public static int common_task_waterplants_large = 0x7f080176;

    public static int common_task_waterplants_small = 0x7f080177;

    public static int common_tick = 0x7f080178;

    public static int common_update = 0x7f080179;

    public static int common_upload = 0x7f08017a;

    public static int common_usernametick = 0x7f08017b;

    public static int common_viewallarrow = 0x7f08017c;

    public static int dashboard_bgimg = 0x7f080193;

    public static int deleteicon_blue = 0x7f08019f;

    public static int deleteicon_white = 0x7f0801a0;

    public static int downarrow = 0x7f0801b0;

    public static int earned_icon = 0x7f0801b2;

    public static int earnings_blue = 0x7f0801b3;

    public static int earnings_green = 0x7f0801b4;

    public static int earnings_red = 0x7f0801b5;

    public static int education = 0x7f0801c0;

    public static int feast = 0x7f0801c9;

    public static int gift = 0x7f0801d6;

    public static int google_playstore = 0x7f0801dc;

    public static int hamb_icon = 0x7f0801e1;

    public static int holiday = 0x7f0801e3;

    public static int ic_dash_ad1 = 0x7f0801f8;

    public static int ic_dash_ad2 = 0x7f0801f9;

    public static int ic_dash_ad3 = 0x7f0801fa;

    public static int incompletetasks_icon = 0x7f080231;

    public static int joystick = 0x7f080234;

    public static int laptop = 0x7f080235;

    public static int m_managechildapp = 0x7f080258;

    public static int m_managechildpin = 0x7f080259;

    public static int m_managechildprofile = 0x7f08025a;

    public static int m_managechildpsswd = 0x7f08025b;

    public static int mfb_img1 = 0x7f080282;

    public static int mfb_img2 = 0x7f080283;

    public static int mfb_img3 = 0x7f080284;

    public static int mfb_img4 = 0x7f080285;

    public static int mfb_splash = 0x7f080286;

    public static int mlogo = 0x7f080288;

    public static int mobile = 0x7f080289;

    public static int movie = 0x7f08028e;

    public static int no_accounts = 0x7f0802c1;

    public static int notif_hamburger = 0x7f0802c2;

    public static int notif_icon = 0x7f0802c3;

    public static int p_addcard = 0x7f0802d9;

    public static int p_addcard_1 = 0x7f0802da;

    public static int p_addcard_1_ = 0x7f0802db;

    public static int p_addcard_2 = 0x7f0802dc;

    public static int p_addcard_2_ = 0x7f0802dd;

    public static int p_addcard_3 = 0x7f0802de;

    public static int p_addcard_4 = 0x7f0802df;

    public static int p_addcard_5 = 0x7f0802e0;

    public static int p_addcard_6 = 0x7f0802e1;

    public static int p_addcard_7 = 0x7f0802e2;

    public static int p_addcard_8 = 0x7f0802e3;

    public static int p_addcard_icon1 = 0x7f0802e4;

    public static int p_addcard_icon2 = 0x7f0802e5;

    public static int p_addcard_icon3 = 0x7f0802e6;

    public static int p_addchild_banner = 0x7f0802e7;

    public static int p_addchild_bannerbg = 0x7f0802e8;

    public static int p_addgoal = 0x7f0802e9;

    public static int p_addmoney = 0x7f0802ea;

    public static int p_addparent_banner = 0x7f0802eb;

    public static int p_addparent_bannerbg = 0x7f0802ec;

    public static int p_addtask = 0x7f0802ed;

    public static int p_cards = 0x7f0802ee;

    public static int p_dash_ad1 = 0x7f0802f0;

    public static int p_dash_ad2 = 0x7f0802f1;

    public static int p_dash_ad3 = 0x7f0802f2;

    public static int p_dash_add = 0x7f0802f3;

    public static int p_dash_childprofilepic = 0x7f0802f4;

    public static int p_dash_menu = 0x7f0802f5;

    public static int p_dash_menublue = 0x7f0802f6;

    public static int p_dash_mlogo = 0x7f0802f7;

    public static int p_dash_notif = 0x7f0802f8;

    public static int p_dash_notifblue = 0x7f0802f9;

    public static int p_dash_parent_parent = 0x7f0802fa;

    public static int p_dash_sbmlogo = 0x7f0802fb;

    public static int p_dash_search = 0x7f0802fc;

    public static int p_dash_seniorprofilepic = 0x7f0802fd;

    public static int p_dash_slideoff = 0x7f0802fe;

    public static int p_dash_slideon = 0x7f0802ff;

    public static int p_dash_upcomingnotif = 0x7f080300;

    public static int p_earnings_childprofilepic = 0x7f080301;

    public static int p_footer = 0x7f080302;

    public static int p_footer1 = 0x7f080303;

    public static int p_footer2 = 0x7f080304;

    public static int p_footer_addtask = 0x7f080305;

    public static int p_footer_addtask_new = 0x7f080306;

    public static int p_footer_card = 0x7f080307;

    public static int p_footer_card_sel = 0x7f080308;

    public static int p_footer_close = 0x7f080309;

    public static int p_footer_earnings = 0x7f08030a;

    public static int p_footer_earnings_sel = 0x7f08030b;

    public static int p_footer_goals = 0x7f08030c;

    public static int p_footer_goals_sel = 0x7f08030d;

    public static int p_footer_home = 0x7f08030e;

    public static int p_footer_home_sel = 0x7f08030f;

    public static int p_footer_more = 0x7f080310;

    public static int p_footer_spendings = 0x7f080311;

    public static int p_footer_spendings_sel = 0x7f080312;

    public static int p_footer_transfer = 0x7f080313;

    public static int p_footer_transfer_new = 0x7f080314;

    public static int p_footerclosed = 0x7f080315;

    public static int p_footeropen = 0x7f080316;

    public static int p_footeropen_new = 0x7f080317;

    public static int p_footeropened = 0x7f080318;

    public static int p_hamburger_add_task_ic = 0x7f080319;

    public static int p_hamburger_card_ic = 0x7f08031a;

    public static int p_hamburger_child_app_control_ic = 0x7f08031b;

    public static int p_hamburger_earnings_ic = 0x7f08031c;

    public static int p_hamburger_goals_ic = 0x7f08031d;

    public static int p_hamburger_logout_ic = 0x7f08031e;

    public static int p_hamburger_manage_child_pin_ic = 0x7f08031f;

    public static int p_hamburger_manage_child_pwd_ic = 0x7f080320;

    public static int p_hamburger_manage_limit_ic = 0x7f080321;

    public static int p_hamburger_mang_ch_prof_ic = 0x7f080322;

    public static int p_hamburger_pending_action_ic = 0x7f080323;

    public static int p_hamburger_settings_ic = 0x7f080324;

    public static int p_imgsample1 = 0x7f080325;

    public static int p_imgsample2 = 0x7f080326;

    public static int p_imgsample3 = 0x7f080327;

    public static int p_imgsample4 = 0x7f080328;

    public static int p_imgsample5 = 0x7f080329;

    public static int p_imgsample7 = 0x7f08032a;

    public static int p_managecard = 0x7f08032b;

    public static int p_managesecondary = 0x7f08032c;

    public static int p_masterlogo = 0x7f08032d;

    public static int p_noearnings = 0x7f08032e;

    public static int p_pedingactions = 0x7f08032f;

    public static int p_qrprofile = 0x7f080330;

    public static int p_scheduled = 0x7f080331;

    public static int p_totalgoals_bg = 0x7f080332;

    public static int p_totalsavings_bg = 0x7f080333;

    public static int p_viewaccount = 0x7f080334;

    public static int p_viewchild_profilepic = 0x7f080335;

    public static int p_viewearnings = 0x7f080336;

    public static int p_viewsaving = 0x7f080337;

    public static int p_visalogo_white = 0x7f080338;

    public static int p_visalogo_white1_ = 0x7f080339;

    public static int p_visalogo_white_1 = 0x7f08033a;

    public static int parentwalkthru_1 = 0x7f08033f;

    public static int parentwalkthru_2 = 0x7f080340;

    public static int parentwalkthru_3 = 0x7f080341;

    public static int parentwalkthru_4 = 0x7f080342;

    public static int pendingapproval_icon = 0x7f08034f;

    public static int radiobtn_off = 0x7f080361;

    public static int radiobtn_on = 0x7f080362;

    public static int sampleimg = 0x7f080371;

    public static int sbmlogo = 0x7f080375;

    public static int search = 0x7f080377;

    public static int toggle_off = 0x7f08038a;

    public static int toggle_on = 0x7f08038b;

    public static int topup_icon = 0x7f08038e;

    public static int uparrow = 0x7f080399;

    private drawable() {}
  }

  public static final class font {
    public static int interblack = 0x7f090000;

    public static int interbold = 0x7f090001;

    public static int interextrabold = 0x7f090002;

    public static int interextralight = 0x7f090003;

    public static int interlight = 0x7f090004;

    public static int intermedium = 0x7f090005;

    public static int interregular = 0x7f090006;

    public static int intersemibold = 0x7f090007;

    public static int interthin = 0x7f090008;

    public static int outfitbold = 0x7f090009;

    public static int outfitmedium = 0x7f09000a;

    public static int outfitregular = 0x7f09000b;

    public static int outfitsemibold = 0x7f09000c;

    private font() {}
  }

  public static final class mipmap {
    public static int app_icon_parent = 0x7f100001;

    public static int ic_launcher = 0x7f100002;

    public static int ic_launcher_round = 0x7f100003;

    public static int p_addchild_banner = 0x7f100006;

    public static int p_addparent_banner = 0x7f100007;

    public static int p_dash_ad1 = 0x7f100008;

    public static int p_dash_ad2 = 0x7f100009;

    public static int p_dash_ad3 = 0x7f10000a;

    public static int p_dash_add = 0x7f10000b;

    public static int p_dash_childprofilepic = 0x7f10000c;

    public static int p_dash_parent_parent = 0x7f10000d;

    public static int p_dash_seniorprofilepic = 0x7f10000e;

    public static int p_dash_slideoff = 0x7f10000f;

    public static int p_dash_slideon = 0x7f100010;

    public static int p_footer1 = 0x7f100011;

    public static int p_footer2 = 0x7f100012;

    public static int p_footeropen = 0x7f100013;

    private mipmap() {}
  }

  public static final class raw {
    public static int accounts = 0x7f120000;

    public static int attention = 0x7f120001;

    public static int calendar = 0x7f120002;

    public static int card_added = 0x7f120003;

    public static int cardloading = 0x7f120004;

    public static int countries = 0x7f120005;

    public static int delete = 0x7f120006;

    public static int earnings = 0x7f120007;

    public static int error = 0x7f120008;

    public static int gift = 0x7f12000a;

    public static int goal_achieved = 0x7f12000b;

    public static int goals = 0x7f12000c;

    public static int green_loader = 0x7f12000d;

    public static int keep = 0x7f12000e;

    public static int loader = 0x7f12000f;

    public static int session_expiry = 0x7f120015;

    public static int splash = 0x7f120016;

    public static int success_tick = 0x7f120017;

    public static int taks_update = 0x7f120018;

    public static int timeclock = 0x7f12001a;

    private raw() {}
  }

  public static final class string {
    public static int A250_CHARACTER_LENGTH = 0x7f130000;

    public static int A50_CHARACTER_LENGTH = 0x7f130001;

    public static int ABOUT_US = 0x7f130003;

    public static int ABOUT_US_CONTENT = 0x7f130004;

    public static int ABOUT_US_MOBEIX = 0x7f130005;

    public static int ABOUT_US_URL = 0x7f130006;

    public static int ACCEPT_TERMS = 0x7f130007;

    public static int ACCOUNT = 0x7f130008;

    public static int ACCOUNT_DETAILS = 0x7f13000a;

    public static int ACCOUNT_NAME = 0x7f13000b;

    public static int ACCOUNT_NUM = 0x7f13000c;

    public static int ACCOUNT_NUMBER = 0x7f13000d;

    public static int ACCOUNT_NUMBER_ERROR_MESSAGE = 0x7f13000e;

    public static int ACCOUNT_NUMBER_LENGTH_ERROR_MESSAGE = 0x7f13000f;

    public static int ACCOUNT_NUMBER_LENGTH_ERROR_MESSAGE_KEY = 0x7f130010;

    public static int ACCOUNT_NUMBER_MANDATORY = 0x7f130011;

    public static int ACCOUNT_NUM_HINT = 0x7f130012;

    public static int ACCOUNT_STATUS = 0x7f130013;

    public static int ACCOUNT_TYPE = 0x7f130014;

    public static int ACCUMULATED_SAVINGS = 0x7f130015;

    public static int ACHIEVED = 0x7f130016;

    public static int ACHIEVED_GOAL_AMOUNT = 0x7f130017;

    public static int ACHIEVED_GOAL_AMOUNT_HAS_BEEN_SAVED = 0x7f130018;

    public static int ACHIEVED_GOAL_AMOUNT_WILL_BE_SAVED = 0x7f130019;

    public static int ACHIEVED_KEY = 0x7f13001a;

    public static int ACTIVE = 0x7f13001b;

    public static int ADDRESS = 0x7f13001e;

    public static int ADDRESS_HINT = 0x7f13001f;

    public static int ADDRESS_LINE_ONE = 0x7f130020;

    public static int ADDRESS_LINE_TWO = 0x7f130021;

    public static int ADDRESS_ONE_ERR = 0x7f130022;

    public static int ADDRESS_TWO_ERR = 0x7f130023;

    public static int ADD_CARD = 0x7f130027;

    public static int ADD_CARDS_LBL = 0x7f130028;

    public static int ADD_CHILD = 0x7f130029;

    public static int ADD_LATER = 0x7f13002a;

    public static int ADD_MONEY = 0x7f13002b;

    public static int ADD_PARENT = 0x7f13002c;

    public static int ADD_PAYEE = 0x7f13002d;

    public static int ADD_PAYEE_DESCRIPTION = 0x7f13002e;

    public static int ADD_PAYEE_SUCCESS_DESCRIPTION = 0x7f13002f;

    public static int ADD_PAYEE_SUCCESS_MESSAGE = 0x7f130030;

    public static int ADD_PAYEE_SUCCESS_MSG = 0x7f130031;

    public static int ADD_TASK = 0x7f130034;

    public static int ADD_YOUR_CHILD_CARD = 0x7f130035;

    public static int AGREE = 0x7f130036;

    public static int ALLOVANCE = 0x7f13003a;

    public static int ALL_NOTIFICATION_DELETED_SUCCESSFULLY = 0x7f13003b;

    public static int ALL_NOTIFICATION_DELETION_FAILED = 0x7f13003c;

    public static int AMOUNT_CANNOT_BE_EMPTY = 0x7f13003d;

    public static int AMOUNT_IS_MANDATORY = 0x7f13003e;

    public static int AMOUNT_MANDATORY = 0x7f13003f;

    public static int AMOUNT_MULITPLE = 0x7f130040;

    public static int AMOUNT_MUST_BE_MULTIPLE_OF = 0x7f130041;

    public static int AMOUNT_RECEIVED_SUCCESSFULLY = 0x7f130042;

    public static int AMOUNT_SHOULD_NOT_BE_GREATER_THAN = 0x7f130043;

    public static int AMOUNT_SUCCESS_MESSAGE = 0x7f130044;

    public static int AMOUNT_TRANSFERRED_SUCCESSFULLY = 0x7f130045;

    public static int AMOUNT_TRANSFER_FAILED = 0x7f130046;

    public static int APPLICATION_CANNOT_PROCEED_FURTHER = 0x7f130047;

    public static int APPROVAL_LIMITS = 0x7f130048;

    public static int APPROVAL_LIMIT_NOTE = 0x7f130049;

    public static int APPROVAL_PENDING = 0x7f13004a;

    public static int APPROVE = 0x7f13004b;

    public static int APPROVED = 0x7f13004c;

    public static int APPROVED_DATE = 0x7f13004d;

    public static int APPROVED_REQUEST = 0x7f13004e;

    public static int APPROVED_REQUESTS = 0x7f13004f;

    public static int APP_NOT_PROCEED_FURTHER = 0x7f130050;

    public static int APP_NOT_RESPOND = 0x7f130051;

    public static int ARABIC = 0x7f130052;

    public static int ATM_WITHDRAWALS = 0x7f130053;

    public static int ATTENTION = 0x7f130054;

    public static int AUTHENTICATION = 0x7f130055;

    public static int AVAILABLE_BALANE = 0x7f130056;

    public static int AVAILABLE_TO_SPEND = 0x7f130057;

    public static int AVATAR_UPDATED = 0x7f130058;

    public static int BILL_PAYMENTS = 0x7f130061;

    public static int BLOCK_CARD = 0x7f130062;

    public static int BRANCH = 0x7f130063;

    public static int BRANCH_CODE = 0x7f130064;

    public static int BREAK_GOAL = 0x7f130065;

    public static int CALL = 0x7f130067;

    public static int CANNOT_BE_BLANK = 0x7f130068;

    public static int CARD = 0x7f130069;

    public static int CARD_ADDED_SUCCESSFULLY = 0x7f13007d;

    public static int CARD_BLOCKED_SUCCESSFULLY = 0x7f13007f;

    public static int CARD_DETAILS = 0x7f130081;

    public static int CARD_HOLDER_NAME_ERR = 0x7f130085;

    public static int CARD_NAME = 0x7f130089;

    public static int CARD_NUMBER = 0x7f13008a;

    public static int CARD_TYPE = 0x7f13008f;

    public static int CARD_UNBLOCKED_SUCCESSFULLY = 0x7f130090;

    public static int CHANGE_NICKNAME = 0x7f130091;

    public static int CHANGE_PIN = 0x7f130092;

    public static int CHANGE_PROFILE = 0x7f130093;

    public static int CHANGE_REMOVE = 0x7f130094;

    public static int CHARACTERS = 0x7f130095;

    public static int CHARACTERS_55 = 0x7f130096;

    public static int CHARCS = 0x7f130097;

    public static int CHILD = 0x7f13009d;

    public static int CHILD_CREATED_SUCCESSFULL = 0x7f13009e;

    public static int CHILD_CREATE_MESSAGE = 0x7f13009f;

    public static int CHILD_DISABLE = 0x7f1300a0;

    public static int CHILD_FIRST_NAME = 0x7f1300a1;

    public static int CHILD_FIRST_NAME_LBL = 0x7f1300a2;

    public static int CHILD_LAST_NAME_LBL = 0x7f1300a3;

    public static int CHILD_LIMIT = 0x7f1300a4;

    public static int CHILD_NO_REDEEMED_MESSAGE = 0x7f1300a5;

    public static int CHILD_NO_TRANSACTION_MESSAGE = 0x7f1300a6;

    public static int CHILD_PROFILE_HEDING = 0x7f1300a7;

    public static int CHILD_SETTINGS = 0x7f1300a8;

    public static int CHILD_USER_ID = 0x7f1300a9;

    public static int CHOOSE = 0x7f1300ab;

    public static int CHOOSE_ACCOUNT_PRIMARY_ACCOUNT = 0x7f1300ac;

    public static int CHOOSE_FROM_AVATARS = 0x7f1300ad;

    public static int CHOOSE_FROM_BELOW = 0x7f1300ae;

    public static int CHOOSE_FROM_MARVEL_CHARACTERS = 0x7f1300af;

    public static int CHOOSE_FROM_OUR_GALLERY = 0x7f1300b0;

    public static int CHOOSE_FROM_THE_BELOW = 0x7f1300b1;

    public static int CHOOSE_PHOTO = 0x7f1300b2;

    public static int CITY = 0x7f1300b4;

    public static int CITY_ERR = 0x7f1300b5;

    public static int CITY_HINT = 0x7f1300b6;

    public static int CLICK_UPLOAD = 0x7f1300b7;

    public static int CLICK_YES_TO_PROCEED_KEY = 0x7f1300b8;

    public static int COMMON_USED_MPIN_NOT_ALLOWED = 0x7f1300b9;

    public static int COMPLETED = 0x7f1300ba;

    public static int COMPLETED_DATE = 0x7f1300bb;

    public static int COMPLETED_MESSAGE = 0x7f1300bc;

    public static int COMPLETED_TASKS = 0x7f1300bd;

    public static int CONFIRM_LIMITS = 0x7f1300be;

    public static int CONFIRM_LOGOUT = 0x7f1300bf;

    public static int CONFIRM_NEW_PIN = 0x7f1300c0;

    public static int CONFIRM_NEW_PIN_IS_MANDATORY = 0x7f1300c1;

    public static int CONFIRM_PASSWORD = 0x7f1300c2;

    public static int CONFIRM_PIN = 0x7f1300c3;

    public static int CONFIRM_PIN_ERR = 0x7f1300c4;

    public static int CONFIRM_PIN_NOT_MATCH = 0x7f1300c5;

    public static int CONSEQUENT_CHAR_NOT_ALLOWED = 0x7f1300c7;

    public static int CONSEQUENT_NUMBER_NOT_ALLOWED = 0x7f1300c8;

    public static int CONTACT_SUPPORT = 0x7f1300c9;

    public static int CONTACT_US = 0x7f1300ca;

    public static int CONTACT_US_IS_TEMPORARILY_UNAVAILABLE = 0x7f1300cb;

    public static int CONTACT_US_URL = 0x7f1300cc;

    public static int COUNTRY = 0x7f1300cd;

    public static int COUNTRY_ERR = 0x7f1300ce;

    public static int CREATE = 0x7f1300cf;

    public static int CREATE_NEW_GOAL = 0x7f1300d0;

    public static int CREATE_NEW_TASK = 0x7f1300d1;

    public static int CREATE_PASSWORD_FOR_CHILD = 0x7f1300d2;

    public static int CREATE_PIN = 0x7f1300d3;

    public static int CREATE_SOME_TASKS = 0x7f1300d4;

    public static int CREATE_USERNAME_FOR_CHILD = 0x7f1300d5;

    public static int CURRENT_LIMIT = 0x7f1300d8;

    public static int CURRENT_MANAGE_LIMIT = 0x7f1300d9;

    public static int CURRENT_PIN = 0x7f1300da;

    public static int CURRENT_PIN_ERR = 0x7f1300db;

    public static int CUSTOMISE_CARD_LBL = 0x7f1300dc;

    public static int CUSTOMISE_IMAGE_CARD_LBL = 0x7f1300dd;

    public static int CUSTOMISE_NAME_CARD_LBL = 0x7f1300de;

    public static int CUSTOMIZE_CARD_DELIVER = 0x7f1300df;

    public static int CUSTOM_TAB = 0x7f1300e0;

    public static int CVV_MANDATORY = 0x7f1300e1;

    public static int DAILY_APPROVAL_LIMIT_REACHED = 0x7f1300e6;

    public static int DAILY_APPROVAL_LIMIT_REACHED_MESSAGE = 0x7f1300e7;

    public static int DAILY_LIMIT_REACHED = 0x7f1300e8;

    public static int DAILY_LIMIT_REACHED_MESSAGE = 0x7f1300e9;

    public static int DAILY_TRANSACTION_LIMIT = 0x7f1300ea;

    public static int DAILY_TRANSACTION_LIMIT_SHOULD_NOT_BE_LESSER = 0x7f1300eb;

    public static int DAILY_TRANSACTION_PER_TRANSACTION = 0x7f1300ec;

    public static int DATE_BIRTH_ERR = 0x7f1300ed;

    public static int DATE_BIRTH_LBL = 0x7f1300ee;

    public static int DATE_HEADER = 0x7f1300ef;

    public static int DATE_OF_BIRTH = 0x7f1300f0;

    public static int DATE_OF_BIRTH_IS_MANDATORY = 0x7f1300f1;

    public static int DATE_TIME = 0x7f1300f2;

    public static int DECLINE = 0x7f1300f4;

    public static int DECLINED = 0x7f1300f5;

    public static int DECLINED_DATE = 0x7f1300f6;

    public static int DECLINED_REQUEST = 0x7f1300f7;

    public static int DECLINED_REQUESTS = 0x7f1300f8;

    public static int DECLINE_REQUEST = 0x7f1300f9;

    public static int DEFAULT_ERROR = 0x7f1300fa;

    public static int DELETE = 0x7f1300fb;

    public static int DELETE_ALL = 0x7f1300fc;

    public static int DELETE_PAYEE = 0x7f1300fd;

    public static int DELETE_PAYEE_MESSAGE = 0x7f1300fe;

    public static int DELETE_PAYEE_SUCCESS_MESSAGE = 0x7f1300ff;

    public static int DELIVER_ADDRESS = 0x7f130104;

    public static int DESC = 0x7f130108;

    public static int DESCRIPTION = 0x7f130109;

    public static int DETAILS_FROM = 0x7f13010a;

    public static int DEVICE_ALREADY_REGISTERED = 0x7f13010b;

    public static int DEVICE_NOT_REGISTERED = 0x7f13010c;

    public static int DEVICE_REGISTRATION = 0x7f13010d;

    public static int DIGIT_ERR_MSG = 0x7f13010e;

    public static int DISABLED = 0x7f13010f;

    public static int DISAGREE = 0x7f130110;

    public static int DOMESTIC_TRANSACTION_LIMITS = 0x7f130111;

    public static int DO_YOU_WANT_TO_BREAK_THE_GOAL = 0x7f130117;

    public static int DO_YOU_WANT_TO_DELETE_ALL_NOTIFICATION = 0x7f130118;

    public static int DO_YOU_WANT_TO_DELETE_THIS_NOTIFICATION = 0x7f130119;

    public static int DO_YOU_WANT_TO_TOUCH_ID_KEY = 0x7f13011a;

    public static int DUEDATETOALERT = 0x7f13011e;

    public static int DUE_DATE = 0x7f13011f;

    public static int EARNED = 0x7f130121;

    public static int EARNINGS = 0x7f130122;

    public static int EARNINGS_TASKS = 0x7f130123;

    public static int EARNINGS_TRANSACTION = 0x7f130124;

    public static int EARNING_TRANSACTIONS = 0x7f130125;

    public static int EDIT = 0x7f130128;

    public static int EDIT_ADDRESS = 0x7f130129;

    public static int EDIT_PAYEE_FAILURE_MESSAGE = 0x7f13012d;

    public static int EDIT_PAYEE_SUCCESS_MESSAGE = 0x7f13012e;

    public static int EDIT_YOUR_ADDRESS = 0x7f13012f;

    public static int EDUCATION = 0x7f130130;

    public static int EDUCATION_SCREEN = 0x7f130131;

    public static int EMAIL_ID = 0x7f130132;

    public static int EMAIL_US = 0x7f130133;

    public static int ENABLED = 0x7f130134;

    public static int ENABLE_BIOMETRIC = 0x7f130135;

    public static int ENABLE_CHILD_ACCESS = 0x7f130136;

    public static int ENABLE_CHILD_PROFILE = 0x7f130137;

    public static int END_BY = 0x7f13013a;

    public static int END_DATE = 0x7f13013b;

    public static int ENGLISH = 0x7f13013c;

    public static int ENROLL_CHILD = 0x7f13013d;

    public static int ENTER = 0x7f13013e;

    public static int ENTERAMUNTKEY = 0x7f13013f;

    public static int ENTERED_CURRENT_PIN_WRONG = 0x7f130140;

    public static int ENTER_EMAIL = 0x7f130141;

    public static int ENTER_NICKNAME = 0x7f130142;

    public static int ENTER_THE_AMOUNT = 0x7f130143;

    public static int ENTER_USERNAME = 0x7f130144;

    public static int ENTER_VALID_OTP = 0x7f130145;

    public static int ENTER_YOUR_PIN = 0x7f130146;

    public static int ERROR = 0x7f130147;

    public static int ERROR_CODES_FROM_SERVER = 0x7f130148;

    public static int ERROR_LOADING = 0x7f130149;

    public static int EXCEEDS_THE_GOAL_AMOUNT = 0x7f13014a;

    public static int EXCEED_LIMIT = 0x7f13014b;

    public static int EXIT = 0x7f13014c;

    public static int EXPIRY_DATE = 0x7f13014d;

    public static int EXTEND = 0x7f13014e;

    public static int FAILED = 0x7f13014f;

    public static int FAILED_TO_ADD_CHILD_PLEASE_TRY_AGAIN = 0x7f130150;

    public static int FEATURED_SCREEN = 0x7f130157;

    public static int FEMALE = 0x7f130158;

    public static int FILE_FORMAT_LBL = 0x7f130159;

    public static int FILE_INVALID_FORMAT = 0x7f13015a;

    public static int FILE_MAX_SIZE = 0x7f13015b;

    public static int FILE_SIZE_ERROR_MESSAGE = 0x7f13015c;

    public static int FINTXN_DAILY_LIMIT_EXCEEDED = 0x7f13015d;

    public static int FIRST_NAME_ERR = 0x7f13015e;

    public static int FIRST_NAME_HINT = 0x7f13015f;

    public static int FOLLOW_PASSWORD_PATTERN = 0x7f130160;

    public static int FORGOT_PASSWORD = 0x7f130166;

    public static int FORGOT_PIN = 0x7f130167;

    public static int FORGOT_PIN_TITLE = 0x7f130168;

    public static int FUND = 0x7f13016f;

    public static int FUND_ACCOUNT = 0x7f130170;

    public static int FUND_ADDED_AND_GOAL_ACHIEVED_SUCCESSFULLY = 0x7f130171;

    public static int FUND_ADDED_TO = 0x7f130172;

    public static int FUND_AMOUNT = 0x7f130173;

    public static int FUND_GOAL = 0x7f130174;

    public static int FUND_GOALS = 0x7f130175;

    public static int FUND_TRANSFER = 0x7f130176;

    public static int FUND_TRANSFER_KEY = 0x7f130177;

    public static int FUND_TRANSFER_TO = 0x7f130178;

    public static int GENDER_LBL = 0x7f13017e;

    public static int GET_STARTED = 0x7f130181;

    public static int GOALS = 0x7f130182;

    public static int GOAL_AMOUNT = 0x7f130183;

    public static int GOAL_AMOUNT_INLINE1 = 0x7f130184;

    public static int GOAL_AMOUNT_INLINE2 = 0x7f130185;

    public static int GOAL_DESCRIPTION = 0x7f130186;

    public static int GOAL_DESCRIPTION_INLINE = 0x7f130187;

    public static int GOAL_FAILURE_MESSAGE = 0x7f130188;

    public static int GOAL_HAS_BEEN_BROKEN_SUCCESSFULLY = 0x7f130189;

    public static int GOAL_REDEEMED_FAILED_KEY = 0x7f13018a;

    public static int GOAL_REDEEMED_SUCCESSFULLY = 0x7f13018b;

    public static int GOAL_REDEEMED_SUCCESSFULLY_KEY = 0x7f13018c;

    public static int GOAL_SUCCESS_MESSAGE = 0x7f13018d;

    public static int HI = 0x7f130190;

    public static int IBAN = 0x7f130191;

    public static int IBAN_BIC_CODE = 0x7f130192;

    public static int IBAN_NUMBER_LENGTH_ERROR_MESSAGE = 0x7f130193;

    public static int IBAN_NUMBER_MANDATORY = 0x7f130194;

    public static int ID_NUM_ERR = 0x7f130195;

    public static int ID_NUM_HINT = 0x7f130196;

    public static int ID_NUM_LABEL = 0x7f130197;

    public static int ID_TYPE_ERR = 0x7f130198;

    public static int ID_TYPE_LABEL = 0x7f130199;

    public static int IMAGE_PROOFS = 0x7f13019a;

    public static int IMPORT_FROM_GALLERY = 0x7f13019b;

    public static int IMPORT_IMAGE = 0x7f13019c;

    public static int INACTIVE = 0x7f13019d;

    public static int INCOMPLETE = 0x7f13019e;

    public static int INCOMPLETE_TASK = 0x7f13019f;

    public static int INCOMPLETE_TASKS = 0x7f1301a0;

    public static int INCOMPLETE_TASKS_VALUE = 0x7f1301a1;

    public static int INCORRECT_PIN = 0x7f1301a2;

    public static int INLINE_INVALID_OTP_ATTEMPTS = 0x7f1301a3;

    public static int INSUFFICIENT_ACCOUNT_BALANCE = 0x7f1301a4;

    public static int INSUFFICIENT_BALANCE_CHILD = 0x7f1301a5;

    public static int INTERNATIONAL_TRANSACTION_LIMITS = 0x7f1301aa;

    public static int INVALIDOTPATTEMPTS = 0x7f1301ab;

    public static int INVALID_ATTEMPTS = 0x7f1301ac;

    public static int INVALID_ATTEMPTS_1_3 = 0x7f1301ad;

    public static int INVALID_ATTEMPT_LABEL = 0x7f1301ae;

    public static int INVALID_CREDENTIALS_2_3 = 0x7f1301af;

    public static int INVALID_CVV = 0x7f1301b0;

    public static int INVALID_MAXIMUM_LENGTH = 0x7f1301b1;

    public static int INVALID_MAX_PASSWORD_LENGTH = 0x7f1301b2;

    public static int INVALID_MINIMUM_LENGTH = 0x7f1301b3;

    public static int INVALID_MIN_PASSWORD_LENGTH = 0x7f1301b4;

    public static int INVALID_OTP_ATTEMPTS_LABEL = 0x7f1301b5;

    public static int INVALID_OTP_WITH_ATTEMPT = 0x7f1301b6;

    public static int INVALID_QR = 0x7f1301b7;

    public static int INVALID_SIGNATURE = 0x7f1301b8;

    public static int INVALID_THREE_ATTEMPTS_LABEL = 0x7f1301b9;

    public static int INVALID_TWO_ATTEMPTS_LABEL = 0x7f1301ba;

    public static int INVALID_USER = 0x7f1301bb;

    public static int IN_SUFFICIENT_BALANCE = 0x7f1301bc;

    public static int IN_SUFFICIENT_FUND_MESSAGE = 0x7f1301bd;

    public static int KIDS_SAVINGS_ACCOUNT = 0x7f1301be;

    public static int LAST_6_MONTHS = 0x7f1301c8;

    public static int LAST_MONTH = 0x7f1301c9;

    public static int LAST_MONTH_TAB = 0x7f1301ca;

    public static int LAST_NAME_ERR = 0x7f1301cb;

    public static int LAST_NAME_HINT = 0x7f1301cc;

    public static int LEDGER_BALANCE = 0x7f1301cd;

    public static int LETTERORDIGIT_ERR_MSG = 0x7f1301ce;

    public static int LIMIT = 0x7f1301cf;

    public static int LIMIT_EXCEED_ERR_MESSAGE = 0x7f1301d0;

    public static int LIMIT_HAS_BEEN_UPDATED_SUCCESSFULLY = 0x7f1301d1;

    public static int LOGIN = 0x7f1301d4;

    public static int LOGIN_WITH_FACE_ID = 0x7f1301d5;

    public static int LOGIN_WITH_TOUCH_ID = 0x7f1301d6;

    public static int LOGOUT = 0x7f1301d7;

    public static int LOGOUT_DESC = 0x7f1301d8;

    public static int LOGOUT_DESC_KEY = 0x7f1301d9;

    public static int LONDON_HOLIDAY = 0x7f1301db;

    public static int MALE = 0x7f1301dd;

    public static int MANAGE = 0x7f1301de;

    public static int MANAGE_CHILD_PASSWORD_NOTE_MESSAGE = 0x7f1301df;

    public static int MANAGE_CHILD_PASSWORD_PREFIX = 0x7f1301e0;

    public static int MANAGE_PAYEES = 0x7f1301e1;

    public static int MANAGE_PIN = 0x7f1301e2;
    public static int MANAGE_PROFILE = 0x7f130f20;

    public static int MANAGE_TOUCH_ID = 0x7f1301e3;

    public static int MAXIMUM_LIMIT = 0x7f1301e4;

    public static int MAXIMUM_LIMIT_INLINE = 0x7f1301e5;

    public static int MAX_LIMIT_REACHED = 0x7f1301e6;

    public static int MAX_LIMIT_REACHED_MESSAGE = 0x7f1301e7;

    public static int MAX_NO_OF_TRANSACTION = 0x7f1301e8;

    public static int MAX_SIZE_65KB = 0x7f1301e9;

    public static int MENU_LABEL_CPOLMORE_CARD = 0x7f1301ea;

    public static int MENU_LABEL_CPOLMORE_CC = 0x7f1301eb;

    public static int MENU_LABEL_CPOLMORE_CONTACT_US = 0x7f1301ec;

    public static int MENU_LABEL_CPOLMORE_FAQ = 0x7f1301ed;

    public static int MENU_LABEL_CPOLMORE_LOGOUT = 0x7f1301ee;

    public static int MENU_LABEL_CPOLMORE_MANAGE_LIMITS = 0x7f1301ef;

    public static int MENU_LABEL_CPOLMORE_MANAGE_PAYEES = 0x7f1301f0;

    public static int MENU_LABEL_CPOLMORE_MANAGE_PIN = 0x7f1301f1;

    public static int MENU_LABEL_CPOLMORE_PR = 0x7f1301f2;

    public static int MENU_LABEL_CPOLMORE_REF_FRD = 0x7f1301f3;

    public static int MENU_LABEL_CPOLMORE_RQM = 0x7f1301f4;

    public static int MENU_LABEL_CPOLMORE_SETTINGS = 0x7f1301f5;

    public static int MENU_LABEL_CPOLMORE_SM = 0x7f1301f6;

    public static int MENU_LABEL_CPOLMORE_SPENDINGS = 0x7f1301f7;

    public static int MENU_LABEL_CPOLMORE_TDT = 0x7f1301f8;

    public static int MENU_LABEL_CPOLMORE_TOUCH_ID = 0x7f1301f9;

    public static int MENU_LABEL_DABDCQL_CC = 0x7f1301fa;

    public static int MENU_LABEL_DABDCQL_MANAGE_LIMITS = 0x7f1301fb;

    public static int MENU_LABEL_DABDCQL_PR = 0x7f1301fc;

    public static int MENU_LABEL_DABDCQL_REF_FRD = 0x7f1301fd;

    public static int MENU_LABEL_DABDCQL_RQM = 0x7f1301fe;

    public static int MENU_LABEL_DABDCQL_SM = 0x7f1301ff;

    public static int MENU_LABEL_DABDCQL_TDT = 0x7f130200;

    public static int MENU_LABEL_PPOLMORE_ADDCARD = 0x7f130201;

    public static int MENU_LABEL_PPOLMORE_ADD_TASK = 0x7f130202;

    public static int MENU_LABEL_PPOLMORE_CARD = 0x7f130203;

    public static int MENU_LABEL_PPOLMORE_CHILD_ACCOUNT = 0x7f130204;

    public static int MENU_LABEL_PPOLMORE_CHILD_PIN = 0x7f130205;

    public static int MENU_LABEL_PPOLMORE_CHILD_PWD = 0x7f130206;

    public static int MENU_LABEL_PPOLMORE_CTRL_CHILD = 0x7f130207;

    public static int MENU_LABEL_PPOLMORE_EARNINGS = 0x7f130208;

    public static int MENU_LABEL_PPOLMORE_GOALS = 0x7f130209;

    public static int MENU_LABEL_PPOLMORE_LOGOUT = 0x7f13020a;

    public static int MENU_LABEL_PPOLMORE_MANAGE_LIMITS = 0x7f13020b;

    public static int MENU_LABEL_PPOLMORE_MANAGE_PROFILES = 0x7f13020c;

    public static int MENU_LABEL_PPOLMORE_MANAGE_SEC_PARENT = 0x7f13020d;

    public static int MENU_LABEL_PPOLMORE_PENDING_ACTIONS = 0x7f13020e;

    public static int MENU_LABEL_PPOLMORE_SCHEDULED_TXN = 0x7f13020f;

    public static int MENU_LABEL_PPOLMORE_SETTINGS = 0x7f130210;

    public static int MENU_LABEL_PPOLMORE_SPENDINGS = 0x7f130211;

    public static int MFB_AMOUNT = 0x7f130214;

    public static int MFB_AMOUNT_CAN_NOT_ZERO = 0x7f130215;

    public static int MFB_CHILD_BACK = 0x7f130216;

    public static int MFB_CHILD_CANCEL = 0x7f130217;

    public static int MFB_CHILD_CONFIRM = 0x7f130218;

    public static int MFB_CHILD_CVV = 0x7f130219;

    public static int MFB_CHILD_ENTER_AMOUNT = 0x7f13021a;

    public static int MFB_CHILD_HOME = 0x7f13021b;

    public static int MFB_CHILD_INVALID_OTP = 0x7f13021c;

    public static int MFB_CHILD_MORE = 0x7f13021d;

    public static int MFB_CHILD_PASSWORD = 0x7f13021e;

    public static int MFB_CHILD_PASSWORD_DOES_NOT_MATCH = 0x7f13021f;

    public static int MFB_CHILD_PAYEE_NAME = 0x7f130220;

    public static int MFB_CHILD_PIN_LOCKED = 0x7f130221;

    public static int MFB_CHILD_USERNAME = 0x7f130222;

    public static int MFB_DATE = 0x7f130223;

    public static int MFB_PARENT_BACK = 0x7f130224;

    public static int MFB_PARENT_CANCEL = 0x7f130225;

    public static int MFB_PARENT_CONFIRM = 0x7f130226;

    public static int MFB_PARENT_EMAIL = 0x7f130227;

    public static int MFB_PARENT_HOME = 0x7f130228;

    public static int MFB_PARENT_INVALID_OTP = 0x7f130229;

    public static int MFB_PARENT_MORE = 0x7f13022a;

    public static int MFB_PARENT_PASSWORD = 0x7f13022b;

    public static int MFB_PARENT_PASSWORD_DOES_NOT_MATCH = 0x7f13022c;

    public static int MFB_PARENT_PAYEE_NAME = 0x7f13022d;

    public static int MFB_PARENT_PIN_DOES_NOT_MATCH = 0x7f13022e;

    public static int MFB_PARENT_USER_NAME = 0x7f13022f;

    public static int MFB_TRANSACTION_COMPLETE = 0x7f130230;

    public static int MOBEIX_BANK = 0x7f130232;

    public static int MONEY = 0x7f130233;

    public static int MONEYSYMBOL = 0x7f130234;

    public static int MONEY_SEND_REQUEST_MESSAGE = 0x7f130235;

    public static int MONEY_SENT_SUCCESSFULLY = 0x7f130236;

    public static int NAME = 0x7f130244;

    public static int NAME_IS_MANDATORY_KEY = 0x7f130245;

    public static int NAME_OF_THE_TASK = 0x7f130246;

    public static int NETWORK_NOT_AVAILABLE = 0x7f130247;

    public static int NEW_LIMIT = 0x7f130248;

    public static int NEW_MANAGE_LIMIT = 0x7f130249;

    public static int NEW_PASSWORD = 0x7f13024a;

    public static int NEW_PIN = 0x7f13024b;

    public static int NEW_PIN_ERR = 0x7f13024c;

    public static int NEW_PIN_IS_MANDATORY = 0x7f13024d;

    public static int NEW_PIN_MATCH = 0x7f13024e;

    public static int NEXT = 0x7f13024f;

    public static int NICKNAME = 0x7f130250;

    public static int NICKNAME_IS_MANDATORY = 0x7f130251;

    public static int NICKNAME_IS_MANDATORY_KEY = 0x7f130252;

    public static int NICKNAME_PLACEHOLDER = 0x7f130253;

    public static int NICKNAME_SCREEN_HEADER = 0x7f130254;

    public static int NICKNAME_SUCCESS = 0x7f130255;

    public static int NICKNAME_UPDATED = 0x7f130256;

    public static int NICKNAME_UPDATED_KEY = 0x7f130257;

    public static int NO = 0x7f130258;

    public static int NOTIFICATION = 0x7f130259;

    public static int NOTIFICATION_DELETED_SUCCESSFULLY = 0x7f13025a;

    public static int NOTIFICATION_DELETION_FAILED = 0x7f13025b;

    public static int NOTIFICATION_DETAILS = 0x7f13025c;

    public static int NOT_CONTAIN_USER_DETAIL = 0x7f13025d;

    public static int NO_APPROVED_REQUEST = 0x7f13025e;

    public static int NO_APPROVED_REQUEST_ERROR = 0x7f13025f;

    public static int NO_APPROVED_REQUEST_KEY = 0x7f130260;

    public static int NO_CHILD_MESSAGE = 0x7f130261;

    public static int NO_DATA_AVAILABLE = 0x7f130263;

    public static int NO_DECLINED_REQUEST = 0x7f130264;

    public static int NO_DECLINED_REQUEST_ERROR = 0x7f130265;

    public static int NO_DECLINED_REQUEST_KEY = 0x7f130266;

    public static int NO_GOALS = 0x7f130267;

    public static int NO_IMAGE_ERROR = 0x7f130268;

    public static int NO_IMAGE_SELECTED = 0x7f130269;

    public static int NO_MATCHES_FOUND_KEY = 0x7f13026a;

    public static int NO_NETWORK_CONNECTIVITY_KEY = 0x7f13026b;

    public static int NO_NICKNAME = 0x7f13026c;

    public static int NO_PAYEES = 0x7f13026d;

    public static int NO_PENDING_REQUEST = 0x7f13026e;

    public static int NO_PENDING_REQUEST_ERROR = 0x7f13026f;

    public static int NO_PENDING_REQUEST_KEY = 0x7f130270;

    public static int NO_RECENT_TRANSACTION_MESSAGE = 0x7f130271;

    public static int NO_SEARCH_RESULT = 0x7f130272;

    public static int NO_TASKS_TO_BE_COMPLETED = 0x7f130273;

    public static int NO_TASK_ERROR = 0x7f130274;

    public static int NO_TASK_ERROR_FOR_CHILD = 0x7f130275;

    public static int NO_TRANSACTION_MESSAGE = 0x7f130276;

    public static int NXT = 0x7f130277;

    public static int OFFICE_ADDRESS = 0x7f13027c;

    public static int OFFICE_NAME = 0x7f13027d;

    public static int OK = 0x7f13027e;

    public static int ONLINE_PAYMENTS = 0x7f13027f;

    public static int OOPS = 0x7f130280;

    public static int OR = 0x7f130281;

    public static int OTHERS = 0x7f130282;

    public static int OTHER_BANK = 0x7f130283;

    public static int OTHER_BANK_PAYEE = 0x7f13028b;

    public static int OTP_EXPIRED = 0x7f13028d;

    public static int OTP_MESSAGE = 0x7f130290;

    public static int PARENT = 0x7f130295;

    public static int PARENT_ACCOUNT = 0x7f130296;

    public static int PARENT_APPROVAL_LIMITS = 0x7f130297;

    public static int PARENT_USERNAME = 0x7f130298;

    public static int PASSWORD_CHARACTERS_LENGTH = 0x7f130299;

    public static int PASSWORD_ERR = 0x7f13029a;

    public static int PASSWORD_ERR_RE_ENTER = 0x7f13029b;

    public static int PASSWORD_FORMAT = 0x7f13029c;

    public static int PASSWORD_IS_MANDATORY = 0x7f13029d;

    public static int PASSWORD_NOT_MATCH = 0x7f13029e;

    public static int PASSWORD_VALIDATION = 0x7f1302a0;

    public static int PAYEE_ACCOUNT_NUMBER = 0x7f1302a1;

    public static int PAYEE_DETAILS = 0x7f1302a2;

    public static int PAYEE_TYPE = 0x7f1302a3;

    public static int PAYMENT_ERROR_MESSAGE = 0x7f1302a4;

    public static int PENDING = 0x7f1302a8;

    public static int PENDING_ACTIONS = 0x7f1302a9;

    public static int PENDING_ACTIONS_NEW = 0x7f1302aa;

    public static int PENDING_APPROVAL = 0x7f1302ab;

    public static int PENDING_APPROVAL_FROM_PARENT = 0x7f1302ac;

    public static int PENDING_APPROVED_REQUESTS = 0x7f1302ad;

    public static int PENDING_FOR_APPROVAL = 0x7f1302ae;

    public static int PENDING_REQUEST = 0x7f1302af;

    public static int PENDING_REQUESTSS = 0x7f1302b0;

    public static int PENDING_REQUEST_APPROVE_MESSAGE = 0x7f1302b1;

    public static int PENDING_REQUEST_DECLINE_MESSAGE = 0x7f1302b2;

    public static int PENDING_REQUEST_WAITING_FOR_APPROVAL = 0x7f1302b3;

    public static int PERMISSION_DENIED = 0x7f1302b4;

    public static int PER_DAY = 0x7f1302b5;

    public static int PER_DAY_GREATER_THAN_PER_TRANSACTION = 0x7f1302b6;

    public static int PER_TRANSACTION = 0x7f1302b7;

    public static int PER_TRANSACTION_GREATER_PER_DAY = 0x7f1302b8;

    public static int PER_TRANSACTION_LIMIT = 0x7f1302b9;

    public static int PER_TRANSACTION_LIMIT_SHOULD_BE_GREATER = 0x7f1302ba;

    public static int PER_TRANSACTION_PER_DAY_LIMITS = 0x7f1302bb;

    public static int PHONE_NUMBER = 0x7f1302c8;

    public static int PHONE_NUMBERS = 0x7f1302c9;

    public static int PIN_ALREADY_USED = 0x7f1302ca;

    public static int PIN_CHANGED_SUCCESSFULLY = 0x7f1302cb;

    public static int PIN_DOESNOT_MATCH = 0x7f1302cc;

    public static int PIN_LOCKED = 0x7f1302cd;

    public static int PLEASE_ACCEPT_TERMS = 0x7f1302ce;

    public static int PLEASE_CHOOSE_DEBIT_CARD = 0x7f1302cf;

    public static int PLEASE_CHOOSE_NEW_LIMIT = 0x7f1302d0;

    public static int PLEASE_CONFIRM_THE_TASK_DETAILS = 0x7f1302d1;

    public static int PLEASE_CONFIRM_YOUR_DETAILS = 0x7f1302d2;

    public static int PLEASE_ENTER_CHILDREN_DETAILS_LBL = 0x7f1302d3;

    public static int PLEASE_ENTER_VALID = 0x7f1302d4;

    public static int PLEASE_ENTER_VALID_CVV = 0x7f1302d5;

    public static int PLEASE_ENTER_VALID_KEY = 0x7f1302d6;

    public static int PLEASE_ENTER_YOUR_CARD_DETAILS = 0x7f1302d7;

    public static int PLEASE_ENTER_YOUR_OTP = 0x7f1302d8;

    public static int PLEASE_SELECT_ACCOUNT = 0x7f1302d9;

    public static int PLEASE_USE_THIS_QR_CODE = 0x7f1302da;

    public static int POSTAL_CODE = 0x7f1302e2;

    public static int POSTAL_ERR = 0x7f1302e3;

    public static int POSTAL_HINT = 0x7f1302e4;

    public static int POS_LIMITS = 0x7f1302e8;

    public static int PREPAIDCARD_BALANE = 0x7f1302e9;

    public static int PROCEED = 0x7f1302f0;

    public static int PROFILE = 0x7f1302f1;

    public static int PROFILE_EDIT = 0x7f1302f2;

    public static int PROFILE_HEDING_CHILD = 0x7f1302f3;

    public static int PROFILE_NICKNAME = 0x7f1302f4;

    public static int PROFILE_SUSPENDED = 0x7f1302f5;

    public static int PROFILE_THEME = 0x7f1302f6;

    public static int PROFILE_THEME_CHANGE = 0x7f1302f7;

    public static int PROFILE_THEME_DARK = 0x7f1302f8;

    public static int PROFILE_THEME_LIGHT = 0x7f1302f9;

    public static int PROFILE_UPDATE = 0x7f1302fa;

    public static int PROFILE_UPDATED_SUSSESSFLULLY = 0x7f1302fb;

    public static int PROFILE_UPDATE_NICKNAME = 0x7f1302fc;

    public static int PROFILE_UPGRADE_SUCCESS = 0x7f1302fd;

    public static int PSWD_HAVING_USER_DET_CHARS = 0x7f1302fe;

    public static int PURPOSECODEKEY = 0x7f1302ff;

    public static int PURPOSE_CODE = 0x7f130300;

    public static int QRCODE_LOGIN_REGISTER_LINK = 0x7f130301;

    public static int QR_CODE_CHILD_LOGIN = 0x7f130302;

    public static int QR_CODE_CHILD_LOGIN_MENU = 0x7f130303;

    public static int QR_CODE_CHILD_RESET_PIN = 0x7f130304;

    public static int QR_CODE_IS_UNAVAILBLE = 0x7f130305;

    public static int QUICK_LINKS = 0x7f130306;

    public static int READ_LESS = 0x7f130307;

    public static int READ_MORE = 0x7f130308;

    public static int READ_MORE_CONTENT = 0x7f130309;

    public static int REASON = 0x7f13030a;

    public static int REASONOPTIONAL = 0x7f13030b;

    public static int REASON_FOR_BLOCK = 0x7f13030c;

    public static int REASON_FOR_UNBLOCK = 0x7f13030d;

    public static int REASON_OPTIONAL = 0x7f13030e;

    public static int RECENT_TRANSACTION = 0x7f13030f;

    public static int RECENT_TRANSACTIONS = 0x7f130310;

    public static int REDEEM = 0x7f130311;

    public static int REDEEMED = 0x7f130312;

    public static int REDEEMED_AND_BROKE = 0x7f130313;

    public static int REFERENCE_ID = 0x7f130314;

    public static int REFERRAL_QR_CODE = 0x7f130315;

    public static int REFER_CODE = 0x7f130316;

    public static int REFER_CODE_COPT_TXT = 0x7f130317;

    public static int REFER_CODE_COPY = 0x7f130318;

    public static int REFER_FRIEND = 0x7f130319;

    public static int REFER_SHARE_BTN = 0x7f13031a;

    public static int REFER_SHARE_CONTENT = 0x7f13031b;

    public static int REFER_SHARE_CONTENT_VALUE = 0x7f13031c;

    public static int REFER_USE_CODE_TXT = 0x7f13031d;

    public static int REGENERATE_QR_CODE = 0x7f13031e;

    public static int REGISTER = 0x7f13031f;

    public static int REGISTER_BY_USERNAME_PASSWORD = 0x7f130320;

    public static int REGISTRATION = 0x7f130321;

    public static int REGISTRATION_TYPE_TITLE = 0x7f130322;

    public static int REMAINAING_LIMIT = 0x7f130323;

    public static int REMAINDER_SENT_MESSAGE = 0x7f130324;

    public static int REMARKS = 0x7f130325;

    public static int REMARKS_OPTIONAL = 0x7f130326;

    public static int REMIND = 0x7f130327;

    public static int REMINDER = 0x7f130328;

    public static int REMOVE_PHOTO = 0x7f130329;

    public static int REMOVE_PHOTO_KEY = 0x7f13032a;

    public static int REMOVE_TASK = 0x7f13032b;

    public static int REMOVE_TASK_MESSAGE = 0x7f13032c;

    public static int RENTER_PIN = 0x7f13032d;

    public static int REOPEN = 0x7f13032e;

    public static int REPEATABLE_CHARACTER_NOT_ALLOWED = 0x7f13032f;

    public static int REPEATABLE_CHAR_NOT_ALLOWED = 0x7f130330;

    public static int REPEATABLE_NUMBER_NOT_ALLOWED = 0x7f130331;

    public static int REQUESTED_DATE = 0x7f130332;

    public static int REQUEST_ACCEPTED = 0x7f130333;

    public static int REQUEST_AMOUNT = 0x7f130334;

    public static int REQUEST_DECLINED = 0x7f130335;

    public static int REQUEST_DECLINE_SUCCESS = 0x7f130336;

    public static int REQUEST_ID = 0x7f130337;

    public static int REQUEST_MESSAGE = 0x7f130338;

    public static int REQUEST_MONEY = 0x7f130339;

    public static int REQUEST_MONEY_SUCCESSFULLY = 0x7f13033a;

    public static int REQUEST_MONEY_SUCCESS_MSG = 0x7f13033b;

    public static int REQUEST_PLACED_SUCCESS = 0x7f13033c;

    public static int REQ_MONEY = 0x7f13033d;

    public static int RESEND_CODE = 0x7f13033e;

    public static int RESEND_OTP = 0x7f13033f;

    public static int RESETPIN_LINK = 0x7f130340;

    public static int RESET_CARD_PIN = 0x7f130341;

    public static int RESET_PASSWORD = 0x7f130342;

    public static int RESET_PIN = 0x7f130343;

    public static int RESET_PIN_REGISTERED_SUCCESSFULLY = 0x7f130344;

    public static int RESISTER_QR = 0x7f130345;

    public static int RESISTER_SCAN = 0x7f130346;

    public static int RETRY = 0x7f130347;

    public static int REWARD_AMOUNT = 0x7f130348;

    public static int REWARD_FOR_THIS_TASK = 0x7f130349;

    public static int Register = 0x7f13034a;

    public static int SAME_BANK_PAYEE = 0x7f130355;

    public static int SAVE = 0x7f130356;

    public static int SAVE_PAYEE = 0x7f130357;

    public static int SAVINGS_GOALS = 0x7f130358;

    public static int SCAN_AND_PAY = 0x7f13035c;

    public static int SCAN_PAY = 0x7f13035d;

    public static int SCAN_QR_CODE_REGISTER = 0x7f13035e;

    public static int SCAN_QR_CODE_TO_PAY = 0x7f13035f;

    public static int SEARCH = 0x7f130360;

    public static int SEARCH_BAR_HINT = 0x7f130361;

    public static int SEE_MORE = 0x7f130362;

    public static int SEE_TRANSACTION = 0x7f130363;

    public static int SELECT = 0x7f130364;

    public static int SELECTPAYEE = 0x7f130365;

    public static int SELECT_ACCOUNT = 0x7f130366;

    public static int SELECT_ACCOUNT_MSG = 0x7f130367;

    public static int SELECT_BANK = 0x7f130368;

    public static int SELECT_BRANCH = 0x7f130369;

    public static int SELECT_CARD_TYPES = 0x7f13036a;

    public static int SELECT_CHILD = 0x7f13036b;

    public static int SELECT_DATE_RANGE_STATEMENT = 0x7f13036c;

    public static int SELECT_GOAL_TYPE = 0x7f13036d;

    public static int SELECT_IMAGE_DESC = 0x7f13036e;

    public static int SELECT_KEY = 0x7f13036f;

    public static int SELECT_PAYEE = 0x7f130370;

    public static int SELECT_PROFILE = 0x7f130371;

    public static int SELECT_THEME = 0x7f130372;

    public static int SELECT_TIME_PERIOD = 0x7f130373;

    public static int SEND = 0x7f130374;

    public static int SENDMONEYTO = 0x7f130375;

    public static int SEND_MONEY = 0x7f130376;

    public static int SET_PIN = 0x7f13037b;

    public static int SGD = 0x7f13037c;

    public static int SHARE_QR_CODE = 0x7f13037d;

    public static int SHOW_MORE = 0x7f13037e;

    public static int SKIP = 0x7f13037f;

    public static int SOMETHING_WENT_WRONG = 0x7f130380;

    public static int SPECIFY_REASON = 0x7f130382;

    public static int SPENDINGS = 0x7f130383;

    public static int SPENDING_ANALYSIS = 0x7f130384;

    public static int SPENT_FROM = 0x7f130385;

    public static int SPL_CHAR_ERR_MSG = 0x7f130386;

    public static int START_BY = 0x7f13038d;

    public static int START_DATE = 0x7f13038e;

    public static int STATEMENT = 0x7f13038f;

    public static int STORAGE_PERMISSION = 0x7f130391;

    public static int SUBMIT = 0x7f130392;

    public static int SUCCESS = 0x7f130393;

    public static int SUCCESSFULLY = 0x7f130394;

    public static int SUCCESS_MSG = 0x7f130395;

    public static int SUCCESS_TITLE = 0x7f130396;

    public static int SUCCESS_TRANSACTION = 0x7f130397;

    public static int SWITCH_CHILD = 0x7f13039b;

    public static int SWITCH_ON = 0x7f13039c;

    public static int SWITCH_USER_TYPE = 0x7f13039d;

    public static int TAKE_PHOTO = 0x7f1303a1;

    public static int TAP_AND_PAY = 0x7f1303a2;

    public static int TASKS = 0x7f1303a3;

    public static int TASKS_VALUE = 0x7f1303a4;

    public static int TASK_ANALYSIS = 0x7f1303a5;

    public static int TASK_COMPLETE = 0x7f1303a6;

    public static int TASK_CREATED = 0x7f1303a7;

    public static int TASK_DONE = 0x7f1303a8;

    public static int TASK_DONE_ERROR_MESSAGE = 0x7f1303a9;

    public static int TASK_DONE_SUCCESS_MESSAGE = 0x7f1303aa;

    public static int TASK_FAILED_MESSAGE = 0x7f1303ab;

    public static int TASK_IMAGE = 0x7f1303ac;

    public static int TASK_REMOVE_MESSAGE = 0x7f1303ae;

    public static int TASK_REWARD_AMOUNT = 0x7f1303af;

    public static int TEMPORARILY_BLOCKED = 0x7f1303b1;

    public static int TERMRS_AND_CONDITIONS = 0x7f1303b2;

    public static int TERMS_AND_CONDITION = 0x7f1303b3;

    public static int TERMS_AND_CONDITION_URL = 0x7f1303b4;

    public static int THIS_DEVICE_HAS_BEEN_ROOTED = 0x7f1303b5;

    public static int THIS_MONTH = 0x7f1303b6;

    public static int THIS_MONTH_TAB = 0x7f1303b7;

    public static int THIS_WEEK = 0x7f1303b9;

    public static int THIS_YEAR = 0x7f1303ba;

    public static int TILL_NOW = 0x7f1303bb;

    public static int TOTAL_BALANCE = 0x7f1303bc;

    public static int TOTAL_GOALS = 0x7f1303bd;

    public static int TOTAL_GOAL_AMOUNT = 0x7f1303be;

    public static int TOTAL_SAVINGS = 0x7f1303bf;

    public static int TOUCH_ID_DISABLE = 0x7f1303c0;

    public static int TOUCH_ID_ENABLE = 0x7f1303c1;

    public static int TOUCH_OR_FACE_ID = 0x7f1303c2;

    public static int TRANSACTION = 0x7f1303c3;

    public static int TRANSACTIONS = 0x7f1303c4;

    public static int TRANSACTION_DETAILS = 0x7f1303c5;

    public static int TRANSACTION_FAILED = 0x7f1303c6;

    public static int TRANSACTION_HISTORY = 0x7f1303c7;

    public static int TRANSACTION_LIMIT = 0x7f1303c8;

    public static int TRANSACTION_SUCCESSFUL = 0x7f1303c9;

    public static int TRANSFER = 0x7f1303ca;

    public static int TRANSFER_AMOUNT = 0x7f1303cb;

    public static int TRANSFER_LIMIT = 0x7f1303cc;

    public static int TRANSFER_MONEY_FROM = 0x7f1303cd;

    public static int TRANSFER_MONEY_TO = 0x7f1303ce;

    public static int TRANSFER_OUTSIDE_BANK = 0x7f1303cf;

    public static int TRANSFER_WITHIN_BANK = 0x7f1303d0;

    public static int UNBLOCK_CARD = 0x7f1303d2;

    public static int UNEXPECTED_DATA_FORMAT = 0x7f1303d3;

    public static int UPDATE = 0x7f1303d4;

    public static int UPDATE_NICKNAME = 0x7f1303d5;

    public static int UPDATE_NICKNAME_KEY = 0x7f1303d6;

    public static int UPDATE_PROFILE = 0x7f1303d7;

    public static int UPDATE_TASK = 0x7f1303d8;

    public static int UPLOAD = 0x7f1303d9;

    public static int UPLOAD_IMG_DESC1 = 0x7f1303da;

    public static int UPLOAD_IMG_DESC2 = 0x7f1303db;

    public static int UPLOAD_OWN_IMAGE = 0x7f1303dc;

    public static int UPLOAD_OWN_PHOTO = 0x7f1303dd;

    public static int UPLOAD_YOUR_IMAGE_PROOFS = 0x7f1303de;

    public static int UPPER_CASE_ERR_MSG = 0x7f1303df;

    public static int USERNAME_AND_PASSOWRD = 0x7f1303e0;

    public static int USERNAME_CHARACTER_LENGTH = 0x7f1303e1;

    public static int USERNAME_CREATED_SUCCESSFULLY = 0x7f1303e2;

    public static int USERNAME_ERR = 0x7f1303e3;

    public static int USERNAME_IS_MANDATORY = 0x7f1303e4;

    public static int USERNAME_PASSWORD_CREATED_SUCCESSFULLY = 0x7f1303e5;

    public static int USERNAME_WAS_ALREADY_TAKEN = 0x7f1303e6;

    public static int USER_CREDENTIALS_MANDATORY = 0x7f1303e7;

    public static int USER_GOAL = 0x7f1303e8;

    public static int USER_ID = 0x7f1303e9;

    public static int USER_NAME = 0x7f1303ea;

    public static int USER_NAME_FORMAT = 0x7f1303eb;

    public static int USER_NOT_ACTIVE = 0x7f1303ec;

    public static int USER_NOT_EXIST = 0x7f1303ed;

    public static int VALID_THRU = 0x7f1303ee;

    public static int VERIFY = 0x7f1303ef;

    public static int VERIFY_ADDRESS = 0x7f1303f0;

    public static int VIEW = 0x7f1303f1;

    public static int VIEW_GOALS = 0x7f1303f2;

    public static int VIEW_LESS = 0x7f1303f3;

    public static int VIEW_MORE = 0x7f1303f4;

    public static int VIEW_MORE_DETAILS = 0x7f1303f5;

    public static int VIEW_PROFILE = 0x7f1303f6;

    public static int VIEW_STATEMENT = 0x7f1303f8;

    public static int VIRTUAL_CARD_SUCCESSFUL = 0x7f1303fa;

    public static int VISA_CARD = 0x7f1303fb;

    public static int WANT_TO_REMOVE_PHOTO = 0x7f1303fc;

    public static int WANT_TO_REMOVE_PHOTO_KEY = 0x7f1303fd;

    public static int WRONG_PIN_2_3 = 0x7f1303fe;

    public static int YES = 0x7f130400;

    public static int YOUR_BALANCE = 0x7f130401;

    public static int YOUR_BASKET = 0x7f130402;

    public static int YOUR_CHILD = 0x7f130403;

    public static int YOUR_CHILDREN = 0x7f130404;

    public static int YOUR_CHILD_CONTROL = 0x7f130405;

    public static int YOUR_CHILD_DEBIT_CARD = 0x7f130406;

    public static int YOUR_CHILD_PASSWORD_HAS_BEEN_SUCCESSFULLY_RESET = 0x7f130407;

    public static int YOUR_GOALS = 0x7f130408;

    public static int YOUR_PARENT = 0x7f130409;

    public static int YOUR_PARENT_PASSWORD_HAS_BEEN_SUCCESSFULLY_RESET = 0x7f13040a;

    public static int YOUR_PAYEES = 0x7f13040b;

    public static int YOUR_SESSION_EXPIRED = 0x7f13040c;

    public static int YOU_HAVE_NO_CHILD = 0x7f13040d;

    public static int YOU_HAVE_NO_CHILD_PROFILE = 0x7f13040e;

    public static int YOU_HAVE_NO_NOTIFICATION = 0x7f13040f;

    public static int YOU_HAVE_NO_PARENT_OR_CHILD_PROFILE = 0x7f130410;

    public static int YOU_HAVE_NO_TRANSACTION = 0x7f130411;

    public static int app_name = 0x7f130468;

    public static int go_to_login = 0x7f130628;

    public static int session_timout_message = 0x7f13083e;

    public static int stay_sign_in = 0x7f13085c;

    public static int welcome_message = 0x7f1308dc;

    private string() {}
  }

  public static final class style {
    public static int Theme_Mbdbfg = 0x7f14028a;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int file_paths = 0x7f160002;

    public static int provider_paths = 0x7f160008;

    private xml() {}
  }
}
