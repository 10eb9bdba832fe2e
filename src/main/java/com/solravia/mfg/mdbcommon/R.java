package com.solravia.mfg.mdbcommon;

public final class R {

    private R() {}


    public static final class color {
        public static int backlist = 2131099695;
        public static int child_name = 2131099728;
        public static int dropdown = 2131099791;

        private color() {}
    }

    public static final class drawable {
        public static int cardbg = 2131230965;
        public static int common_monthdropdown = 2131231035;
        public static int common_notrans = 2131231042;
        public static int down_arro_new = 2131231151;
        public static int ic_broken_image = 2131231214;
        public static int ic_connection_error = 2131231223;
        public static int ic_launcher_background = 2131231230;
        public static int iconswallet = 2131231266;
        public static int loading_img = 2131231289;
        public static int mastercard = 2131231332;
        public static int round_shape = 2131231597;
        public static int viewalltrans = 2131231645;
        public static int visa = 2131231646;

        private drawable() {}
    }

    public static final class font {
        public static int interblack = 2131296256;
        public static int interbold = 2131296257;
        public static int interextrabold = 2131296258;
        public static int interextralight = 2131296259;
        public static int interlight = 2131296260;
        public static int intermedium = 2131296261;
        public static int interregular = 2131296262;
        public static int intersemibold = 2131296263;
        public static int interthin = 2131296264;
        public static int outfitbold = 2131296265;
        public static int outfitmedium = 2131296266;
        public static int outfitregular = 2131296267;
        public static int outfitsemibold = 2131296268;

        private font() {}
    }

    public static final class string {
        public static int content_description = 2131952911;

        private string() {}
    }
}
