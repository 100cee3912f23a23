package com.pelbenor.uibase;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int sheet_dialog_in = 2130772042;

    public static final int sheet_dialog_out = 2130772043;

    private anim() {
    }
  }

  public static final class attr {
    public static final int customBackImg = 2130903364;

    public static final int customBackText = 2130903365;

    public static final int customBackTextColor = 2130903366;

    public static final int customBackTextSize = 2130903367;

    public static final int customBackVisible = 2130903368;

    public static final int customRightImg = 2130903377;

    public static final int customRightText = 2130903378;

    public static final int customRightTextColor = 2130903379;

    public static final int customRightTextSize = 2130903380;

    public static final int customRightVisible = 2130903381;

    public static final int customTitle = 2130903383;

    public static final int customTitleColor = 2130903384;

    public static final int icon = 2130903573;

    private attr() {
    }
  }

  public static final class color {
    public static final int black = 2131034177;

    public static final int blue = 2131034178;

    public static final int color_accent = 2131034194;

    public static final int color_primary = 2131034195;

    public static final int color_primary_dark = 2131034196;

    public static final int color_translate = 2131034197;

    public static final int customtab_text_normal = 2131034198;

    public static final int customtab_text_selected = 2131034199;

    public static final int dialog_sweet_bg_color = 2131034238;

    public static final int dialog_sweet_tv_color = 2131034239;

    public static final int gray = 2131034256;

    public static final int gray_dark = 2131034257;

    public static final int gray_light = 2131034258;

    public static final int green = 2131034259;

    public static final int purple_200 = 2131034938;

    public static final int purple_500 = 2131034939;

    public static final int purple_700 = 2131034940;

    public static final int red = 2131034941;

    public static final int tab_color_normal = 2131034996;

    public static final int tab_text_color = 2131034998;

    public static final int teal_200 = 2131035000;

    public static final int teal_700 = 2131035001;

    public static final int transparent = 2131035008;

    public static final int white = 2131035011;

    public static final int ybbasetitlecolor = 2131035012;

    public static final int yellow = 2131035013;

    private color() {
    }
  }

  public static final class dimen {
    public static final int screen_width = 2131100694;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int background_aboutbg = 2131165401;

    public static final int background_lauchagree = 2131165402;

    public static final int background_lauchagreebtn1 = 2131165403;

    public static final int background_lauchagreebtn2 = 2131165404;

    public static final int background_loading = 2131165405;

    public static final int background_white_radio_10 = 2131165406;

    public static final int feedback_close = 2131165598;

    public static final int feedback_inputbg = 2131165599;

    public static final int icon_loading = 2131165685;

    public static final int iv_base_back = 2131165687;

    public static final int yb_base_about1 = 2131166209;

    public static final int yb_base_about2 = 2131166210;

    public static final int yb_base_about3 = 2131166211;

    public static final int yb_base_about4 = 2131166212;

    private drawable() {
    }
  }

  public static final class id {
    public static final int about_email = 2131230736;

    public static final int about_email_text = 2131230737;

    public static final int about_yh = 2131230738;

    public static final int about_ys = 2131230739;

    public static final int appRoot = 2131230900;

    public static final int base_title = 2131230911;

    public static final int bt_back = 2131230925;

    public static final int btn_cancel = 2131230929;

    public static final int btn_confirm = 2131230930;

    public static final int customRightFl = 2131230986;

    public static final int feedback = 2131231046;

    public static final int feedback_submit = 2131231047;

    public static final int feedback_text = 2131231048;

    public static final int feenback_cancel = 2131231049;

    public static final int ivImage = 2131231112;

    public static final int ivRight = 2131231114;

    public static final int ivTabIcon = 2131231115;

    public static final int iv_back = 2131231117;

    public static final int progressBar = 2131231946;

    public static final int tag_view_binding = 2131232362;

    public static final int textname = 2131232382;

    public static final int textshow = 2131232383;

    public static final int titleview = 2131232390;

    public static final int tvBack = 2131232421;

    public static final int tvMsg = 2131232436;

    public static final int tvRight = 2131232445;

    public static final int tvTabText = 2131232447;

    public static final int tvTitle = 2131232449;

    public static final int webView = 2131232546;

    private id() {
    }
  }

  public static final class layout {
    public static final int base_fragment_contain_layout = 2131427423;

    public static final int base_layout_tab_item = 2131427424;

    public static final int base_view_title = 2131427425;

    public static final int dialog_appagree = 2131427502;

    public static final int dialog_loading = 2131427507;

    public static final int fragment_feedback = 2131427511;

    public static final int fragment_ybabout = 2131427526;

    public static final int fragment_ybweb = 2131427527;

    public static final int tip_baseauthtip = 2131427922;

    private layout() {
    }
  }

  public static final class string {
    public static final int agree_text = 2131755035;

    public static final int agree_yhxy = 2131755036;

    public static final int agree_yszc = 2131755037;

    private string() {
    }
  }

  public static final class style {
    public static final int AppTheme = 2131820554;

    public static final int AppTheme_Splash = 2131820555;

    public static final int EdgeToEdgeBottomSheetStyle = 2131820845;

    public static final int FullWidthBottomSheet = 2131820849;

    public static final int SheetDialogAnimation = 2131820963;

    public static final int UIBasicAppTheme = 2131821301;

    public static final int loading_dialog = 2131821707;

    private style() {
    }
  }

  public static final class styleable {
    public static final int BaseTitleLayout_customBackImg = 0;

    public static final int BaseTitleLayout_customBackText = 1;

    public static final int BaseTitleLayout_customBackTextColor = 2;

    public static final int BaseTitleLayout_customBackTextSize = 3;

    public static final int BaseTitleLayout_customBackVisible = 4;

    public static final int BaseTitleLayout_customRightImg = 5;

    public static final int BaseTitleLayout_customRightText = 6;

    public static final int BaseTitleLayout_customRightTextColor = 7;

    public static final int BaseTitleLayout_customRightTextSize = 8;

    public static final int BaseTitleLayout_customRightVisible = 9;

    public static final int BaseTitleLayout_customTitle = 10;

    public static final int BaseTitleLayout_customTitleColor = 11;

    public static final int SimpleMenuItem_icon = 0;

    public static final int[] BaseTitleLayout = new int[]{2130903364,2130903365,2130903366,2130903367,2130903368,2130903377,2130903378,2130903379,2130903380,2130903381,2130903383,2130903384};

    public static final int[] SimpleMenuItem = new int[]{2130903573};

    private styleable() {
    }
  }
}
