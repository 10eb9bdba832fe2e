/*
 * Holds one public static int per id name, so code that needs an id reads the matching field on
 * R$id and compares or passes the plain int. Down the file each value is larger than the one above
 * it, so no two names share a value. The 788 fields run from 2131361807 to 2131363198. That span
 * covers 1392 integers, so 604 of them belong to no field here. Every field is static and not
 * final. Any assignment to one therefore changes what every later reader of that field sees, and
 * the fields are not compile-time constants.
 */
package com.jalretix.chasetest.ui;

/** Application-specific resources for id. */
public final class R$id {

  /**
   * Every member is static, so an instance carries no state of its own. Creating one gives no
   * access to anything the class name alone does not already give.
   */
  public R$id() {
  }

  /**
   * This is the smallest value in the class at 2131361807. It sits first because upper-case names
   * sort ahead of lower-case ones here, so ScrollView01 and the two SliderDots names come before
   * ablistbackmen. It is a separate field from scrollView, which holds 2131362687, so the two are
   * not interchangeable despite the similar spelling.
   */
  public static int ScrollView01 = 2131361807;
  public static int SliderDots = 2131361808;
  /**
   * SliderDots2 takes the next value after SliderDots, 2131361809. The following field jumps to
   * 2131361812, leaving 2131361810 and 2131361811 without a name in this class.
   */
  public static int SliderDots2 = 2131361809;
  public static int ablistbackmen = 2131361812;
  public static int ablistitle = 2131361813;
  /**
   * After acceptBtn at 2131361816, the next field, accountHolderText, is 2131361850. That skips 33
   * values, 2131361817 through 2131361849. Values here rise with the listing but are not packed
   * one after another.
   */
  public static int acceptBtn = 2131361816;
  public static int accountHolderText = 2131361850;
  public static int acregi = 2131361851;
  public static int action_settings = 2131361871;
  public static int activate = 2131361874;
  public static int activateDormantAcc = 2131361875;
  public static int activity_container = 2131361877;
  public static int agent = 2131361881;
  public static int all = 2131361884;
  public static int allch = 2131361886;
  public static int alltxt = 2131361887;
  public static int arrow = 2131361895;
  public static int atm = 2131361898;
  public static int billAmount = 2131361912;
  public static int billAmountValue = 2131361913;
  public static int body = 2131361915;
  public static int bottom_sheet_title = 2131361917;
  public static int brListView = 2131361922;
  public static int branch = 2131361923;
  /**
   * The names from btnApplyNow through btn_submit hold the 16 consecutive values 2131361929 to
   * 2131361944. The camel-case btn names come before the btn_ ones because an upper-case letter
   * sorts ahead of the underscore.
   */
  public static int btnApplyNow = 2131361929;
  public static int btnClose = 2131361930;
  public static int btnCopy = 2131361931;
  public static int btnFixedDeposit = 2131361932;
  public static int btnLayout = 2131361933;
  public static int btnLoanAccounts = 2131361934;
  public static int btnMyAccounts = 2131361935;
  public static int btnODAccounts = 2131361936;
  public static int btnRemindLater = 2131361937;
  public static int btnToggleCredentials = 2131361938;
  public static int btn_calculate = 2131361939;
  public static int btn_cancel = 2131361940;
  public static int btn_done = 2131361941;
  public static int btn_next = 2131361942;
  public static int btn_pay_bill = 2131361943;
  public static int btn_submit = 2131361944;
  /**
   * The run continues with button1 to button3 at 2131361945 to 2131361947. The next field,
   * bypesalink, is 2131361949, so 2131361948 has no name here.
   */
  public static int button1 = 2131361945;
  public static int button2 = 2131361946;
  public static int button3 = 2131361947;
  public static int bypesalink = 2131361949;
  public static int cancel = 2131361952;
  public static int cardCustomerRegistration = 2131361955;
  public static int cardCvvValueHolder = 2131361956;
  public static int cardExpiryValueHolder = 2131361958;
  public static int cardHolderValueHolder = 2131361961;
  public static int cardLayout = 2131361962;
  public static int cardNumber = 2131361963;
  public static int cardNumberValue = 2131361966;
  public static int cardNumberValueHolder = 2131361967;
  /**
   * card_view at 2131361969 and cardview at 2131361970 differ only by the underscore, but they are
   * two fields with two values. Reading the wrong one yields an id one apart from the intended
   * one, not a duplicate of it.
   */
  public static int card_view = 2131361969;
  public static int cardview = 2131361970;
  public static int cbFedwire = 2131361972;
  /**
   * cb_remember at 2131361973 follows cbFedwire at 2131361972 because the underscore sorts after
   * upper-case letters. The same rule places every edt_, ll_, tv_ and txv_ name after its
   * camel-case siblings further down.
   */
  public static int cb_remember = 2131361973;
  public static int chaccno = 2131361979;
  public static int choose_from_library = 2131361985;
  public static int cif = 2131361987;
  public static int circle_initials = 2131361989;
  public static int comDialogMsg = 2131361997;
  public static int comDialogTitle = 2131361998;
  public static int confirmTabLay = 2131362001;
  public static int container = 2131362006;
  public static int content_frame = 2131362009;
  public static int creditLimit = 2131362025;
  public static int creditLimitValue = 2131362026;
  public static int credit_card = 2131362027;
  /**
   * customProgressBar at 2131362034 and customProgressBarHolder at 2131362035 are distinct from
   * progressBar, progressBar1 and progressbar further down. Each of those five names resolves to
   * its own int.
   */
  public static int customProgressBar = 2131362034;
  public static int customProgressBarHolder = 2131362035;
  public static int cvvLabel = 2131362039;
  public static int denyBtn = 2131362051;
  public static int dialogCard = 2131362058;
  public static int dialogIcon = 2131362059;
  public static int dialogLine = 2131362060;
  public static int divider = 2131362070;
  public static int dob = 2131362071;
  public static int done = 2131362072;
  public static int dot = 2131362074;
  public static int dstvimg = 2131362084;
  public static int dueDate = 2131362085;
  public static int dueDateValue = 2131362086;
  /**
   * edtAccountNo through edt_type take 82 consecutive values, 2131362094 to 2131362175, with no
   * gap anywhere in the block. Inserting a new field in the middle would only keep that property
   * if every later value moved too.
   */
  public static int edtAccountNo = 2131362094;
  public static int edtChargeType = 2131362095;
  public static int edtCountry = 2131362096;
  public static int edtCurrency = 2131362097;
  public static int edtCurrentSal = 2131362098;
  public static int edtDealer = 2131362099;
  public static int edtEmployerName = 2131362100;
  public static int edtEndDate = 2131362101;
  public static int edtExecute = 2131362102;
  public static int edtLoanAcc = 2131362103;
  public static int edtLoanLimit = 2131362104;
  public static int edtNotification = 2131362105;
  public static int edtOrderName = 2131362106;
  /**
   * edtPurpose holds 2131362107, while edt_purpose holds 2131362161 and txvPurpose holds
   * 2131363002. The three names share a stem but not a value, so code must pick the exact spelling
   * it needs.
   */
  public static int edtPurpose = 2131362107;
  public static int edtRate = 2131362108;
  public static int edtSalaryAcc = 2131362109;
  public static int edtSelectBranch = 2131362110;
  public static int edtSelectMonth = 2131362111;
  public static int edtSelectProduct = 2131362112;
  public static int edtSpinItemSearch = 2131362113;
  public static int edtStartDate = 2131362114;
  public static int edtTenure = 2131362115;
  public static int edtTerms = 2131362116;
  public static int edtTicketNumber = 2131362117;
  public static int edtTimeOfDay = 2131362118;
  public static int edtToAccount = 2131362119;
  public static int edtTown = 2131362120;
  public static int edtTranType = 2131362121;
  public static int edtType = 2131362122;
  public static int edtUtilityPayment = 2131362123;
  /**
   * edt_account_number at 2131362124 directly follows edtUtilityPayment at 2131362123. This is
   * where the camel-case edt names end and the underscore edt names begin in the same unbroken
   * run.
   */
  public static int edt_account_number = 2131362124;
  public static int edt_active_mpin = 2131362125;
  public static int edt_alias_name = 2131362126;
  public static int edt_amount = 2131362127;
  public static int edt_answer1 = 2131362128;
  public static int edt_answer2 = 2131362129;
  public static int edt_answer3 = 2131362130;
  public static int edt_bank = 2131362131;
  public static int edt_beneficiary = 2131362132;
  public static int edt_biller_number = 2131362133;
  public static int edt_branch = 2131362134;
  public static int edt_bsiness_acc_no = 2131362135;
  public static int edt_business_name = 2131362136;
  public static int edt_card_number = 2131362137;
  public static int edt_cheque_number = 2131362138;
  public static int edt_comment = 2131362139;
  public static int edt_company_address = 2131362140;
  public static int edt_confirm_pin = 2131362141;
  public static int edt_country_name = 2131362142;
  /**
   * edt_currency holds 2131362143, distinct from edtCurrency at 2131362097, txvCurrency at
   * 2131362918 and txv_currency at 2131363080. These are four separate ints for names that differ
   * only in prefix and separator.
   */
  public static int edt_currency = 2131362143;
  public static int edt_current_pin = 2131362144;
  public static int edt_durtion = 2131362145;
  public static int edt_email = 2131362146;
  public static int edt_from_card_number = 2131362147;
  public static int edt_have_business_account = 2131362148;
  public static int edt_iban_number = 2131362149;
  public static int edt_input = 2131362150;
  public static int edt_leaves = 2131362151;
  public static int edt_mobile_number = 2131362152;
  public static int edt_mobileno = 2131362153;
  public static int edt_name = 2131362154;
  public static int edt_new_pin = 2131362155;
  public static int edt_online_acc_no = 2131362156;
  public static int edt_operator = 2131362157;
  public static int edt_outstanding = 2131362158;
  public static int edt_password = 2131362159;
  public static int edt_pin = 2131362160;
  public static int edt_purpose = 2131362161;
  public static int edt_question1 = 2131362162;
  public static int edt_question2 = 2131362163;
  public static int edt_question3 = 2131362164;
  public static int edt_search = 2131362165;
  public static int edt_source_account = 2131362166;
  public static int edt_source_funds = 2131362167;
  public static int edt_swift_code = 2131362168;
  public static int edt_tenor = 2131362169;
  public static int edt_terms_conditions = 2131362170;
  public static int edt_till_number = 2131362171;
  public static int edt_tran_currency = 2131362172;
  public static int edt_tran_feeCovered = 2131362173;
  public static int edt_tran_type = 2131362174;
  public static int edt_type = 2131362175;
  /**
   * eurImage is 2131362185, ten above edt_type at 2131362175. Nine values, 2131362176 through
   * 2131362184, carry no name in this class.
   */
  public static int eurImage = 2131362185;
  public static int expiryLabel = 2131362191;
  public static int fb = 2131362193;
  /**
   * The fil names from filagen to filbtnOk hold nine consecutive values, 2131362194 to 2131362202.
   * filrbrch then jumps to 2131362207, leaving four values unassigned.
   */
  public static int filagen = 2131362194;
  public static int filagench = 2131362195;
  public static int filagentxt = 2131362196;
  public static int filatm = 2131362197;
  public static int filatmch = 2131362198;
  public static int filatmtxt = 2131362199;
  public static int filbr = 2131362200;
  public static int filbrtxt = 2131362201;
  public static int filbtnOk = 2131362202;
  public static int filrbrch = 2131362207;
  public static int filter = 2131362208;
  public static int filterdeny = 2131362209;
  public static int filterimage = 2131362210;
  public static int filtertitle = 2131362211;
  public static int firsttermsco = 2131362212;
  public static int formTabLay = 2131362224;
  public static int form_table_layout = 2131362225;
  public static int fotervalues = 2131362226;
  public static int ftline = 2131362231;
  public static int ftrLay = 2131362232;
  public static int gbpImage = 2131362234;
  public static int getstitle = 2131362235;
  /**
   * hdrLay at 2131362246 and hdrLayout at 2131362247 are adjacent but separate. The shorter name
   * sorts first because it is a prefix of the longer one.
   */
  public static int hdrLay = 2131362246;
  public static int hdrLayout = 2131362247;
  public static int headertitle = 2131362249;
  public static int headertitle1 = 2131362250;
  public static int headviews = 2131362251;
  public static int iconsLay = 2131362280;
  /**
   * image at 2131362284 comes before imageView1 at 2131362287, and imageView1 comes before
   * imageicons at 2131362288. As a prefix, image sorts first, and the upper-case V sorts ahead of
   * the lower-case i.
   */
  public static int image = 2131362284;
  public static int imageView1 = 2131362287;
  public static int imageicons = 2131362288;
  public static int imageicons1 = 2131362289;
  public static int imgFlag = 2131362290;
  public static int imgFromAcc = 2131362291;
  public static int imgToAcc = 2131362292;
  public static int imgshop = 2131362293;
  /**
   * imv_accounts through imv_user_image hold the 15 consecutive values 2131362295 to 2131362309.
   * The value 2131362294, between imgshop and imv_accounts, has no field.
   */
  public static int imv_accounts = 2131362295;
  public static int imv_apply_now = 2131362296;
  public static int imv_back = 2131362297;
  public static int imv_home = 2131362298;
  public static int imv_icon = 2131362299;
  public static int imv_image = 2131362300;
  public static int imv_know = 2131362301;
  public static int imv_logo = 2131362302;
  public static int imv_nav = 2131362303;
  public static int imv_nav_profile = 2131362304;
  public static int imv_next = 2131362305;
  public static int imv_profile = 2131362306;
  public static int imv_select_image = 2131362307;
  public static int imv_statement = 2131362308;
  public static int imv_user_image = 2131362309;
  public static int is_optional = 2131362316;
  /**
   * ivCrossImage through iv_torch take the 12 consecutive values 2131362320 to 2131362331. As with
   * the other prefixes, the camel-case iv names come before iv_card.
   */
  public static int ivCrossImage = 2131362320;
  public static int ivCrossImage2 = 2131362321;
  public static int ivFamilyBanner = 2131362322;
  public static int ivFingerprint = 2131362323;
  public static int ivIcon = 2131362324;
  public static int ivScanPay = 2131362325;
  public static int ivService = 2131362326;
  public static int iv_card = 2131362327;
  public static int iv_card_type = 2131362328;
  public static int iv_eye = 2131362329;
  public static int iv_gallery = 2131362330;
  public static int iv_torch = 2131362331;
  public static int layNewbeneficiary = 2131362335;
  public static int layTitleOne = 2131362336;
  public static int left_drawer = 2131362340;
  public static int lineBottom = 2131362346;
  public static int lineTop = 2131362347;
  public static int linearTabs = 2131362349;
  public static int lis_rel_one = 2131362350;
  public static int listArr = 2131362351;
  public static int listServIcon = 2131362353;
  public static int listServName = 2131362354;
  public static int listSubServName = 2131362355;
  public static int listSubServNameOne = 2131362356;
  public static int list_view_drawer = 2131362358;
  /**
   * llActivate at 2131362359 starts an unbroken block that runs to load at 2131362420, which is 62
   * consecutive values. The ll names, the ll_ names and load all share it.
   */
  public static int llActivate = 2131362359;
  public static int llApplySalaryAdvance = 2131362360;
  public static int llBankName = 2131362361;
  public static int llBookFD = 2131362362;
  public static int llBookFD2 = 2131362363;
  public static int llBotom = 2131362364;
  public static int llDate = 2131362365;
  public static int llDeactivate = 2131362366;
  public static int llDownloadAdvice = 2131362367;
  public static int llError = 2131362368;
  public static int llExecDate = 2131362369;
  public static int llFD = 2131362370;
  public static int llFDCalculator = 2131362371;
  public static int llFDCalculator2 = 2131362372;
  public static int llFDLayout = 2131362373;
  public static int llFormFields = 2131362374;
  public static int llFormFields2 = 2131362375;
  public static int llInterest = 2131362376;
  public static int llLoan = 2131362377;
  public static int llLoanCalculator = 2131362378;
  public static int llLoanCalculator2 = 2131362379;
  public static int llLoanLayout = 2131362380;
  public static int llLoanRepay = 2131362381;
  public static int llLoanRepay2 = 2131362382;
  public static int llLoanReq = 2131362383;
  public static int llLoanReq2 = 2131362384;
  public static int llLoanStatement = 2131362385;
  public static int llMain = 2131362386;
  public static int llMenus = 2131362387;
  public static int llMyAccounts = 2131362388;
  public static int llOD = 2131362389;
  public static int llOpenPlatinumSaver = 2131362390;
  public static int llOption = 2131362391;
  public static int llRate = 2131362392;
  public static int llTerms = 2131362393;
  public static int llTotal = 2131362394;
  public static int llViewPlatinumSaver = 2131362395;
  public static int llViewSalaryAdvance = 2131362396;
  /**
   * ll_acc_number at 2131362397 follows llViewSalaryAdvance at 2131362396. Upper-case second
   * letters sort ahead of the underscore, so all camel-case ll names precede every ll_ name.
   */
  public static int ll_acc_number = 2131362397;
  public static int ll_acc_type = 2131362398;
  public static int ll_accounts = 2131362399;
  public static int ll_apply_now = 2131362400;
  public static int ll_bottom = 2131362401;
  public static int ll_calculate_layout = 2131362402;
  public static int ll_contact = 2131362403;
  public static int ll_content = 2131362404;
  public static int ll_download = 2131362405;
  public static int ll_feedback = 2131362406;
  public static int ll_finger_print = 2131362407;
  public static int ll_home = 2131362408;
  public static int ll_know = 2131362409;
  public static int ll_left = 2131362410;
  public static int ll_locate = 2131362411;
  public static int ll_next_layout = 2131362412;
  public static int ll_other = 2131362413;
  public static int ll_parent = 2131362414;
  public static int ll_right = 2131362415;
  public static int ll_screenshot = 2131362416;
  public static int ll_share = 2131362417;
  public static int ll_statement = 2131362418;
  public static int ll_submit_layout = 2131362419;
  public static int load = 2131362420;
  public static int locabackmen = 2131362422;
  public static int locagetstitle = 2131362423;
  public static int location = 2131362424;
  public static int locators = 2131362425;
  public static int locatotsicon = 2131362426;
  public static int locdeny = 2131362427;
  public static int locsub = 2131362428;
  public static int main = 2131362431;
  public static int maintitle = 2131362433;
  public static int maintitle1 = 2131362434;
  public static int map = 2131362435;
  public static int mapListView = 2131362436;
  public static int mapback = 2131362437;
  public static int mapcall = 2131362438;
  public static int mapnav = 2131362439;
  public static int mapnavtitle = 2131362440;
  public static int maprel = 2131362441;
  public static int maptitle = 2131362442;
  /**
   * menuMainRowLay is 2131362468, while maptitle just above is 2131362442. The 25 values
   * 2131362443 through 2131362467 have no name here.
   */
  public static int menuMainRowLay = 2131362468;
  public static int menuRowLay = 2131362469;
  public static int menu_getcurrentlocation = 2131362470;
  public static int menu_sethybrid = 2131362471;
  public static int menu_showtraffic = 2131362472;
  public static int merchantCode = 2131362473;
  public static int merchantName = 2131362474;
  public static int message = 2131362475;
  public static int minAmount = 2131362477;
  public static int minAmountValue = 2131362478;
  public static int min_length = 2131362479;
  public static int mobileno = 2131362481;
  /**
   * myviewpager at 2131362514 follows mobileno at 2131362481, skipping 32 values. It is also
   * distinct from pager at 2131362574 and from pagerFD, pagerLoan and pagerOD at 2131362575 to
   * 2131362577.
   */
  public static int myviewpager = 2131362514;
  public static int nameLabel = 2131362515;
  public static int nationalID = 2131362516;
  public static int numberLabel = 2131362537;
  public static int onOffFlash = 2131362544;
  public static int openaccform = 2131362561;
  public static int openaccimg = 2131362562;
  public static int option = 2131362563;
  public static int option_text = 2131362564;
  public static int otp = 2131362565;
  public static int otptextview = 2131362566;
  public static int ownfundstrans = 2131362572;
  public static int pager = 2131362574;
  public static int pagerFD = 2131362575;
  public static int pagerLoan = 2131362576;
  public static int pagerOD = 2131362577;
  public static int pcdrawer_layout = 2131362586;
  public static int percentageImage = 2131362589;
  public static int percentageImageUSD = 2131362590;
  public static int pinView = 2131362598;
  public static int prepared_card = 2131362603;
  public static int prevarrow = 2131362605;
  public static int proceed = 2131362606;
  /**
   * progressBar at 2131362607 and progressBar1 at 2131362608 are adjacent. progressbar, with a
   * lower-case b, sorts after both and holds 2131362612. Mixing up the capitalisation silently
   * reads a different id, not a compile error.
   */
  public static int progressBar = 2131362607;
  public static int progressBar1 = 2131362608;
  public static int progressbar = 2131362612;
  public static int qrCodeReaderView = 2131362613;
  public static int radioGroup = 2131362615;
  public static int rbBuy = 2131362617;
  public static int rbDownloadPDF = 2131362618;
  public static int rbOther = 2131362619;
  public static int rbSelf = 2131362620;
  public static int rbSell = 2131362621;
  public static int rbSendToMail = 2131362622;
  public static int rbUploadID = 2131362623;
  public static int rbUploadImage = 2131362624;
  public static int rb_card_select = 2131362625;
  /**
   * recyclerView holds 2131362630, which is not shared with any of the rv names at 2131362661 to
   * 2131362671.
   */
  public static int recyclerView = 2131362630;
  public static int refullname = 2131362631;
  public static int regaddress = 2131362632;
  public static int regbackmen = 2131362633;
  public static int reggetstitle = 2131362634;
  public static int regheader = 2131362635;
  public static int reglayout = 2131362636;
  /**
   * relativeLayout1 at 2131362637 precedes relativelayout at 2131362638 because the upper-case L
   * sorts ahead of the lower-case l. relativelayout2 then takes 2131362639.
   */
  public static int relativeLayout1 = 2131362637;
  public static int relativelayout = 2131362638;
  public static int relativelayout2 = 2131362639;
  public static int relayout = 2131362640;
  public static int remobno = 2131362641;
  public static int remove_photo = 2131362642;
  public static int rgBuySell = 2131362647;
  public static int rgCardTypes = 2131362648;
  public static int rgTypes = 2131362649;
  public static int rgemail = 2131362650;
  public static int rlBottom = 2131362655;
  public static int rlCard = 2131362656;
  public static int rlDots = 2131362657;
  public static int rlViewBalance = 2131362658;
  public static int rvCardInfo = 2131362661;
  public static int rvCountryList = 2131362662;
  public static int rvMenus = 2131362663;
  public static int rvPlCountyList = 2131362664;
  public static int rvWalletBalances = 2131362665;
  public static int rv_Chargesconfirmation = 2131362666;
  public static int rv_bank_list = 2131362667;
  public static int rv_confirmation = 2131362668;
  public static int rv_dashboard = 2131362669;
  public static int rv_list = 2131362670;
  public static int rvpaymentTypes = 2131362671;
  public static int sbm = 2131362676;
  public static int scService = 2131362677;
  public static int scanGrallay = 2131362679;
  public static int scanHistry = 2131362680;
  public static int scannerviewLay = 2131362681;
  public static int scanqrpowered = 2131362682;
  /**
   * scrollView at 2131362687 is a different field from ScrollView01 at 2131361807, the first entry
   * in the class. The two values are 880 apart.
   */
  public static int scrollView = 2131362687;
  public static int searbyag = 2131362689;
  public static int searbyat = 2131362690;
  public static int searbybr = 2131362691;
  public static int seekBar = 2131362702;
  public static int selfreg = 2131362706;
  public static int selfregmain = 2131362707;
  public static int skip = 2131362721;
  public static int slidelst_header_title1 = 2131362725;
  public static int spinRowLay = 2131362734;
  public static int spinValue = 2131362735;
  public static int spinValueOne = 2131362736;
  public static int spinValueView = 2131362737;
  public static int spinnerIcon = 2131362738;
  public static int subitems = 2131362757;
  public static int submit = 2131362759;
  public static int switch_touch = 2131362762;
  public static int take_photo = 2131362777;
  public static int terms = 2131362778;
  public static int terms1 = 2131362779;
  public static int terms_conditions = 2131362780;
  public static int termsco = 2131362781;
  public static int text_view = 2131362795;
  /**
   * title holds 2131362804. tvTitle holds 2131362860, txvTitle 2131363023 and txv_title
   * 2131363154. Each spelling is its own field, so none of them can stand in for another.
   */
  public static int title = 2131362804;
  public static int titleLayout = 2131362806;
  public static int title_progress = 2131362808;
  public static int title_progress_dots = 2131362809;
  public static int toImgFlag = 2131362811;
  public static int trsdrawer_layout = 2131362827;
  /**
   * tvAddBen through tv_withdrawal_usd fill the 64 consecutive values 2131362828 to 2131362891.
   * The single value 2131362892 that follows, before txvAccountDesc, has no name.
   */
  public static int tvAddBen = 2131362828;
  public static int tvCalculatedAmount = 2131362829;
  public static int tvCurrencyEUR = 2131362830;
  public static int tvCurrencyGBP = 2131362831;
  public static int tvCurrencyKES = 2131362832;
  public static int tvCurrencyUSD = 2131362833;
  public static int tvCurrentLimit = 2131362834;
  public static int tvDesc = 2131362835;
  public static int tvError = 2131362836;
  public static int tvEstimatedTime = 2131362837;
  public static int tvFamily = 2131362838;
  public static int tvFromAmt = 2131362839;
  public static int tvFromDate = 2131362840;
  public static int tvGetCVV = 2131362841;
  public static int tvGetCardNumber = 2131362842;
  /**
   * tvHeader at 2131362843 and its numbered siblings tvHeader2 and tvHeader3 are separate from
   * txvHeader at 2131362941 and tv_header1 at 2131362880.
   */
  public static int tvHeader = 2131362843;
  public static int tvHeader2 = 2131362844;
  public static int tvHeader3 = 2131362845;
  public static int tvInfoMsg = 2131362846;
  /**
   * tvInterest holds 2131362847 and tvInterestValue holds 2131362848. tv_interest holds
   * 2131362881, txvInterest 2131362952 and txvInterestVal 2131362956. Five fields with
   * near-identical names resolve to five different ints.
   */
  public static int tvInterest = 2131362847;
  public static int tvInterestValue = 2131362848;
  public static int tvKey = 2131362849;
  public static int tvMaximumLimit = 2131362850;
  public static int tvMessage = 2131362851;
  public static int tvName = 2131362852;
  public static int tvOption = 2131362853;
  public static int tvRate = 2131362854;
  public static int tvRateValue = 2131362855;
  public static int tvRegister = 2131362856;
  public static int tvScanAndPay = 2131362857;
  public static int tvSearch = 2131362858;
  public static int tvSenderName = 2131362859;
  public static int tvTitle = 2131362860;
  public static int tvToAmt = 2131362861;
  public static int tvToDate = 2131362862;
  public static int tvToName = 2131362863;
  public static int tvTotal = 2131362864;
  public static int tvTotalTitle = 2131362865;
  public static int tvTotalVal = 2131362866;
  public static int tvTotalValue = 2131362867;
  public static int tvTransactionStatus = 2131362868;
  public static int tvTransactionType = 2131362869;
  public static int tvUserName = 2131362870;
  public static int tvValue = 2131362871;
  public static int tvVersion = 2131362872;
  public static int tvViewWallets = 2131362873;
  public static int tv_amount = 2131362874;
  public static int tv_bank_name = 2131362875;
  public static int tv_card_number = 2131362876;
  public static int tv_card_type = 2131362877;
  public static int tv_date = 2131362878;
  public static int tv_description = 2131362879;
  public static int tv_header1 = 2131362880;
  public static int tv_interest = 2131362881;
  public static int tv_interest_usd = 2131362882;
  public static int tv_kes = 2131362883;
  public static int tv_number = 2131362884;
  public static int tv_open = 2131362885;
  public static int tv_target = 2131362886;
  public static int tv_terms = 2131362887;
  public static int tv_usd = 2131362888;
  public static int tv_view = 2131362889;
  public static int tv_withdrawal = 2131362890;
  public static int tv_withdrawal_usd = 2131362891;
  /**
   * txvAccountDesc opens the longest unbroken block in the class. Its 272 consecutive values run
   * from 2131362893 to txv_version at 2131363164.
   */
  public static int txvAccountDesc = 2131362893;
  public static int txvAccountDescValue = 2131362894;
  public static int txvAccountName = 2131362895;
  public static int txvAccountNameValue = 2131362896;
  public static int txvAccountNo = 2131362897;
  public static int txvAccountNumber = 2131362898;
  public static int txvAccountNumberValue = 2131362899;
  public static int txvAvailableBalance = 2131362900;
  public static int txvAvailableBalanceValue = 2131362901;
  public static int txvBalODAmount = 2131362902;
  public static int txvBalODValue = 2131362903;
  public static int txvBenfName = 2131362904;
  public static int txvBenfNameVal = 2131362905;
  public static int txvBlockedBalance = 2131362906;
  public static int txvBlockedBalanceValue = 2131362907;
  public static int txvBranch = 2131362908;
  public static int txvCardHolderName = 2131362909;
  public static int txvCardHolderNameValue = 2131362910;
  public static int txvCardNumber = 2131362911;
  public static int txvCardNumberValue = 2131362912;
  public static int txvChargeType = 2131362913;
  public static int txvCountry = 2131362914;
  public static int txvCountyrList = 2131362915;
  public static int txvCurrencies = 2131362916;
  public static int txvCurrenciesValue = 2131362917;
  /**
   * txvCurrency at 2131362918 sorts after txvCurrencies at 2131362917 because i comes before y. It
   * sorts before txvCurrentSal at 2131362921 because c comes before t, the point where Currency
   * and Current first differ.
   */
  public static int txvCurrency = 2131362918;
  public static int txvCurrencyOne = 2131362919;
  public static int txvCurrencyValue = 2131362920;
  public static int txvCurrentSal = 2131362921;
  public static int txvDealer = 2131362922;
  public static int txvDepositAmount = 2131362923;
  public static int txvDepositAmountValue = 2131362924;
  public static int txvDepositParticulars = 2131362925;
  public static int txvDesc = 2131362926;
  public static int txvEligibleAmount = 2131362927;
  public static int txvEligibleAmountValue = 2131362928;
  public static int txvEligibleInterest = 2131362929;
  public static int txvEligibleInterestValue = 2131362930;
  public static int txvEmployerName = 2131362931;
  public static int txvEnableDisable = 2131362932;
  public static int txvEndDate = 2131362933;
  public static int txvExecute = 2131362934;
  public static int txvGoalAccount = 2131362935;
  public static int txvGoalAccountVal = 2131362936;
  public static int txvGoalAmount = 2131362937;
  public static int txvGoalAmountVal = 2131362938;
  public static int txvGoalName = 2131362939;
  public static int txvGoalNameVal = 2131362940;
  public static int txvHeader = 2131362941;
  public static int txvIntNetInterest = 2131362942;
  public static int txvIntNetInterestValue = 2131362943;
  public static int txvIntOnMaturity = 2131362944;
  public static int txvIntOnMaturityValue = 2131362945;
  public static int txvIntPrincipal = 2131362946;
  public static int txvIntPrincipalValue = 2131362947;
  public static int txvIntTotalAmount = 2131362948;
  public static int txvIntTotalAmountValue = 2131362949;
  public static int txvIntWithTax = 2131362950;
  public static int txvIntWithTaxValue = 2131362951;
  public static int txvInterest = 2131362952;
  public static int txvInterestCalculation = 2131362953;
  public static int txvInterestRate = 2131362954;
  public static int txvInterestRateValue = 2131362955;
  public static int txvInterestVal = 2131362956;
  public static int txvLoanAcc = 2131362957;
  public static int txvLoanAccNo = 2131362958;
  public static int txvLoanAccValue = 2131362959;
  public static int txvLoanAmount = 2131362960;
  public static int txvLoanAmountValue = 2131362961;
  public static int txvLoanBalance = 2131362962;
  public static int txvLoanBalanceValue = 2131362963;
  public static int txvLoanDisbursed = 2131362964;
  public static int txvLoanDisbursedValue = 2131362965;
  public static int txvLoanInterest = 2131362966;
  public static int txvLoanInterestValue = 2131362967;
  public static int txvLoanLimit = 2131362968;
  public static int txvLoanMaturity = 2131362969;
  public static int txvLoanMaturityValue = 2131362970;
  public static int txvLoanMonthlyPayment = 2131362971;
  public static int txvLoanMonthlyValue = 2131362972;
  public static int txvLoanStatus = 2131362973;
  public static int txvLoanStatusValue = 2131362974;
  public static int txvLoanType = 2131362975;
  public static int txvLoanTypeValue = 2131362976;
  public static int txvMaturityDate = 2131362977;
  public static int txvMaturityDateValue = 2131362978;
  public static int txvMerchantCodeLabel = 2131362979;
  public static int txvMerchantNameLabel = 2131362980;
  public static int txvNetBalance = 2131362981;
  public static int txvNetBalanceValue = 2131362982;
  public static int txvNote = 2131362983;
  public static int txvNotificationType = 2131362984;
  public static int txvODADI = 2131362985;
  public static int txvODADIValue = 2131362986;
  public static int txvODAcc = 2131362987;
  public static int txvODAccNo = 2131362988;
  public static int txvODAccNoValue = 2131362989;
  public static int txvODAmount = 2131362990;
  public static int txvODAmountValue = 2131362991;
  public static int txvODCurrency = 2131362992;
  public static int txvODCurrencyValue = 2131362993;
  public static int txvODExpiryDate = 2131362994;
  public static int txvODExpiryDateValue = 2131362995;
  public static int txvODStatus = 2131362996;
  public static int txvODStatusValue = 2131362997;
  public static int txvOrderName = 2131362998;
  public static int txvOrderNameVal = 2131362999;
  public static int txvPesalinkLabel = 2131363000;
  public static int txvPlCountyrList = 2131363001;
  public static int txvPurpose = 2131363002;
  public static int txvRate = 2131363003;
  public static int txvReferenceNumber = 2131363004;
  public static int txvReferenceNumberValue = 2131363005;
  public static int txvRemarks = 2131363006;
  public static int txvRemarksVal = 2131363007;
  public static int txvSalaryAcc = 2131363008;
  public static int txvSavedAmount = 2131363009;
  public static int txvSavedAmountVal = 2131363010;
  public static int txvSelRecCountry = 2131363011;
  public static int txvSelectBranch = 2131363012;
  public static int txvSelectMonth = 2131363013;
  public static int txvSelectProduct = 2131363014;
  public static int txvStartDate = 2131363015;
  public static int txvSubname = 2131363016;
  public static int txvTenor = 2131363017;
  public static int txvTenorValue = 2131363018;
  public static int txvTenure = 2131363019;
  public static int txvTerms = 2131363020;
  public static int txvTicketNumber = 2131363021;
  public static int txvTimeOfDay = 2131363022;
  public static int txvTitle = 2131363023;
  public static int txvToAccount = 2131363024;
  public static int txvTodDate = 2131363025;
  public static int txvTodDateValue = 2131363026;
  public static int txvTodLimit = 2131363027;
  public static int txvTodLimitValue = 2131363028;
  public static int txvTown = 2131363029;
  public static int txvTranType = 2131363030;
  public static int txvType = 2131363031;
  public static int txvUtilityPayment = 2131363032;
  public static int txvUtlODAmount = 2131363033;
  public static int txvUtlODAmountValue = 2131363034;
  public static int txvValueDate = 2131363035;
  public static int txvValueDateValue = 2131363036;
  public static int txvWithTax = 2131363037;
  public static int txvWithTaxValue = 2131363038;
  /**
   * txv_Tran_covered at 2131363039 comes before txv_acc_status at 2131363040. Its upper-case T
   * after the underscore sorts ahead of every lower-case letter.
   */
  public static int txv_Tran_covered = 2131363039;
  public static int txv_acc_status = 2131363040;
  public static int txv_acc_type_label = 2131363041;
  public static int txv_account_number = 2131363042;
  public static int txv_account_number_label = 2131363043;
  public static int txv_account_type = 2131363044;
  public static int txv_accounts = 2131363045;
  public static int txv_active_mpin = 2131363046;
  public static int txv_alias_name_label = 2131363047;
  public static int txv_amount = 2131363048;
  public static int txv_amount_label = 2131363049;
  public static int txv_amount_val = 2131363050;
  public static int txv_apply_now = 2131363051;
  public static int txv_available_balance = 2131363052;
  public static int txv_available_balance_hint = 2131363053;
  public static int txv_balance = 2131363054;
  public static int txv_balance_refresh = 2131363055;
  public static int txv_bank = 2131363056;
  public static int txv_bank_name = 2131363057;
  public static int txv_bank_name_val = 2131363058;
  public static int txv_beneficiary = 2131363059;
  public static int txv_bg = 2131363060;
  public static int txv_biller_number_label = 2131363061;
  public static int txv_branch = 2131363062;
  public static int txv_bsiness_acc_no = 2131363063;
  public static int txv_business_name = 2131363064;
  public static int txv_cancel = 2131363065;
  public static int txv_card_expiry = 2131363066;
  public static int txv_card_name = 2131363067;
  public static int txv_card_no_label = 2131363068;
  public static int txv_card_number = 2131363069;
  public static int txv_card_status = 2131363070;
  public static int txv_card_type = 2131363071;
  public static int txv_check_balance = 2131363072;
  public static int txv_cheque_number = 2131363073;
  public static int txv_comment_label = 2131363074;
  public static int txv_company_address = 2131363075;
  public static int txv_confirm_pin = 2131363076;
  public static int txv_confirmation = 2131363077;
  public static int txv_contact = 2131363078;
  public static int txv_country_name = 2131363079;
  public static int txv_currency = 2131363080;
  public static int txv_current_pin = 2131363081;
  public static int txv_data = 2131363082;
  public static int txv_data2 = 2131363083;
  public static int txv_date = 2131363084;
  public static int txv_desc = 2131363085;
  public static int txv_desc1 = 2131363086;
  public static int txv_desc2 = 2131363087;
  public static int txv_download = 2131363088;
  public static int txv_due_amount_label = 2131363089;
  public static int txv_duration = 2131363090;
  public static int txv_email_id = 2131363091;
  public static int txv_email_id_value = 2131363092;
  public static int txv_email_label = 2131363093;
  public static int txv_end_date = 2131363094;
  public static int txv_end_date_val = 2131363095;
  public static int txv_features = 2131363096;
  public static int txv_feedback = 2131363097;
  public static int txv_forgot_pin = 2131363098;
  public static int txv_freq = 2131363099;
  public static int txv_freq_val = 2131363100;
  public static int txv_from_account = 2131363101;
  public static int txv_from_card_no_label = 2131363102;
  public static int txv_full_name = 2131363103;
  public static int txv_have_business_account = 2131363104;
  public static int txv_home = 2131363105;
  public static int txv_iban_number = 2131363106;
  public static int txv_info = 2131363107;
  public static int txv_instruction = 2131363108;
  public static int txv_instruction1 = 2131363109;
  public static int txv_know = 2131363110;
  public static int txv_label = 2131363111;
  public static int txv_last_login = 2131363112;
  public static int txv_leaves = 2131363113;
  public static int txv_locate = 2131363114;
  public static int txv_message = 2131363115;
  public static int txv_mini_statement = 2131363116;
  public static int txv_mobile_number = 2131363117;
  public static int txv_mobile_number_label = 2131363118;
  public static int txv_mobile_number_top = 2131363119;
  public static int txv_mobile_number_value = 2131363120;
  public static int txv_mpin_label = 2131363121;
  public static int txv_name = 2131363122;
  public static int txv_name_label = 2131363123;
  public static int txv_nav_name = 2131363124;
  public static int txv_new_pin = 2131363125;
  public static int txv_next_date = 2131363126;
  public static int txv_next_date_val = 2131363127;
  public static int txv_online_acc_no = 2131363128;
  public static int txv_operator = 2131363129;
  public static int txv_or = 2131363130;
  public static int txv_or_label = 2131363131;
  public static int txv_other = 2131363132;
  public static int txv_outstanding = 2131363133;
  public static int txv_over_draft = 2131363134;
  public static int txv_personal_details = 2131363135;
  public static int txv_question1 = 2131363136;
  public static int txv_question2 = 2131363137;
  public static int txv_question3 = 2131363138;
  public static int txv_ref_id = 2131363139;
  public static int txv_reg_number = 2131363140;
  public static int txv_register = 2131363141;
  public static int txv_share = 2131363142;
  public static int txv_source_account = 2131363143;
  public static int txv_source_account_val = 2131363144;
  public static int txv_source_funds = 2131363145;
  public static int txv_source_income = 2131363146;
  public static int txv_start_date = 2131363147;
  public static int txv_start_date_val = 2131363148;
  public static int txv_statement = 2131363149;
  public static int txv_swift_code = 2131363150;
  public static int txv_tenor = 2131363151;
  public static int txv_terms_conditions = 2131363152;
  public static int txv_till_number = 2131363153;
  public static int txv_title = 2131363154;
  public static int txv_title2 = 2131363155;
  public static int txv_to_account = 2131363156;
  public static int txv_to_account_val = 2131363157;
  public static int txv_tpin_label = 2131363158;
  public static int txv_tran_currency = 2131363159;
  public static int txv_tran_history = 2131363160;
  public static int txv_tran_type = 2131363161;
  public static int txv_transfer_type = 2131363162;
  public static int txv_type = 2131363163;
  /**
   * txv_version holds 2131363164 and closes the 272-value txv block. tvVersion, a separate field,
   * holds 2131362872.
   */
  public static int txv_version = 2131363164;
  /**
   * upload_pdf is 2131363169. That leaves the four values 2131363165 to 2131363168 between it and
   * txv_version without a field.
   */
  public static int upload_pdf = 2131363169;
  public static int validation_message = 2131363171;
  public static int viewBankName = 2131363179;
  public static int viewLine = 2131363180;
  public static int views = 2131363190;
  public static int views1 = 2131363191;
  public static int views2 = 2131363192;
  public static int views3 = 2131363193;
  /**
   * viws at 2131363196 follows views3 at 2131363193, so 2131363194 and 2131363195 are unassigned.
   * viws sorts after every views name because w comes after e at the third letter.
   */
  public static int viws = 2131363196;
  public static int vpFamilyBanner = 2131363197;
  /**
   * This is the largest value in the class at 2131363198, exactly 1391 above ScrollView01. No
   * field here holds a value outside that closed range.
   */
  public static int webprog = 2131363198;

}
