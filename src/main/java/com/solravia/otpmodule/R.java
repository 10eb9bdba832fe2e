package com.solravia.otpmodule;

public final class R {

    private R() {}


    public static final class color {
        public static int ApproveBtnColor = 2131099650;
        public static int DeclineBtnColor = 2131099655;
        public static int black = 2131099696;
        public static int complete = 2131099745;
        public static int dropdown = 2131099791;
        public static int incomplete = 2131099815;
        public static int labelcolor = 2131099817;
        public static int pending = 2131100476;
        public static int purple_200 = 2131100488;
        public static int purple_500 = 2131100489;
        public static int purple_700 = 2131100490;
        public static int teal_200 = 2131100508;
        public static int teal_700 = 2131100509;
        public static int white = 2131100518;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 2131231231;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {}
    }

    public static final class string {
        public static int AUTHENTICATION = 2131951701;
        public static int MFB_CHILD_CANCEL = 2131952151;
        public static int NO = 2131952216;
        public static int OK = 2131952254;
        public static int OTP_MESSAGE = 2131952272;
        public static int OTP_NOTE_MSG = 2131952273;
        public static int PLEASE_ENTER_YOUR_OTP = 2131952344;
        public static int RESEND_CODE = 2131952446;
        public static int SUBMIT = 2131952530;
        public static int app_name = 2131952744;

        private string() {}
    }

    public static final class style {
        public static int Theme_Mbdbfg = 2132017802;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {}
    }
}
