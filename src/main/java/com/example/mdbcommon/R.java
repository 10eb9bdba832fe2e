package com.example.mdbcommon;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int AddTaskCardBg = 0x7f060000;

    public static int ButtonBgColor = 0x7f060004;

    public static int CreateNewTaskHeadLineTC = 0x7f060006;

    public static int HintColor = 0x7f060008;

    public static int TextColor = 0x7f06000b;

    public static int TextLightColor = 0x7f06000c;

    public static int black = 0x7f060030;

    public static int errorText = 0x7f060092;

    public static int grayLightColor = 0x7f06009b;

    public static int purple_200 = 0x7f060348;

    public static int purple_500 = 0x7f060349;

    public static int purple_700 = 0x7f06034a;

    public static int teal_200 = 0x7f06035c;

    public static int teal_700 = 0x7f06035d;

    public static int white = 0x7f060366;
  }

  public static final class drawable {
    private drawable() {}

    public static int cardbg = 0x7f0800f5;

    public static int down_arro_new = 0x7f0801af;

    public static int ic_broken_image = 0x7f0801ee;

    public static int ic_connection_error = 0x7f0801f7;

    public static int ic_launcher_background = 0x7f0801fe;

    public static int iconswallet = 0x7f080222;

    public static int loading_img = 0x7f080239;

    public static int round_shape = 0x7f08036d;
  }

  public static final class font {
    private font() {}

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
  }

  public static final class raw {
    private raw() {}

    public static int error = 0x7f120008;

    public static int keep = 0x7f12000e;
  }

  public static final class string {
    private string() {}

    public static int content_description = 0x7f13050f;
  }
}
