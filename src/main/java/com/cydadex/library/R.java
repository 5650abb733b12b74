package com.cydadex.library;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int click_praise_anim = 2130772005;
        public static int push_bottom_out = 2130772061;
        public static int push_top_in = 2130772062;
        public static int shake_interpolator = 2130772063;
        public static int success_translate = 2130772074;

        private anim() {
        }
    }

    public static final class attr {
        public static int borderWidth = 2130968711;
        public static int border_inside_color = 2130968713;
        public static int border_outside_color = 2130968714;
        public static int border_thickness = 2130968715;
        public static int circleCount = 2130968807;
        public static int containerCornerRadius = 2130968910;
        public static int containerDeltaLength = 2130968911;
        public static int containerShadowColor = 2130968912;
        public static int containerShadowRadius = 2130968913;
        public static int deltaX = 2130968980;
        public static int deltaY = 2130968981;
        public static int enable = 2130969026;
        public static int hint_color = 2130969188;
        public static int hint_size = 2130969189;
        public static int hint_text = 2130969190;
        public static int item_count = 2130969259;
        public static int loadingColor = 2130969366;
        public static int main_text = 2130969371;
        public static int main_text_color = 2130969372;
        public static int main_text_size = 2130969373;
        public static int myradius = 2130969511;
        public static int progress = 2130969574;
        public static int progress_max = 2130969578;
        public static int selectTextSize = 2130969619;
        public static int speed = 2130969666;
        public static int stopColor = 2130969764;
        public static int stroke_color = 2130969768;
        public static int textSize = 2130969881;
        public static int text_space = 2130969883;
        public static int wave_bg_color = 2130970028;
        public static int wave_color = 2130970029;
        public static int wave_height = 2130970030;
        public static int wave_width = 2130970031;

        private attr() {
        }
    }

    public static final class color {
        public static int actionbar_color = 2131099675;
        public static int bg_00A1FE = 2131099683;
        public static int bg_242424 = 2131099684;
        public static int bg_323232 = 2131099685;
        public static int bg_EBD429 = 2131099686;
        public static int bg_F5F5F5 = 2131099687;
        public static int bg_FAA623 = 2131099688;
        public static int black = 2131099689;
        public static int blue_actionbar = 2131099690;
        public static int color_00C1CE = 2131099703;
        public static int color_787881 = 2131099706;
        public static int color_F2393A = 2131099707;
        public static int date_picker_split_line = 2131099708;
        public static int date_picker_text1 = 2131099709;
        public static int date_picker_text2 = 2131099710;
        public static int layout_bg = 2131099761;
        public static int line = 2131099762;
        public static int line_color = 2131099763;
        public static int red = 2131100443;
        public static int text_0486D4 = 2131100458;
        public static int text_0D7DC1 = 2131100459;
        public static int text_11A3FB = 2131100460;
        public static int text_189AFF = 2131100461;
        public static int text_189BFF = 2131100462;
        public static int text_1c1c1c = 2131100463;
        public static int text_232323 = 2131100464;
        public static int text_292929 = 2131100465;
        public static int text_313131 = 2131100466;
        public static int text_331414 = 2131100467;
        public static int text_333333 = 2131100468;
        public static int text_343434 = 2131100469;
        public static int text_3974f0 = 2131100470;
        public static int text_399EF0 = 2131100471;
        public static int text_3D3C3C = 2131100472;
        public static int text_3E3E3E = 2131100473;
        public static int text_434343 = 2131100474;
        public static int text_444444 = 2131100475;
        public static int text_446BF4 = 2131100476;
        public static int text_555555 = 2131100477;
        public static int text_59B29C = 2131100478;
        public static int text_5C5D5F = 2131100479;
        public static int text_656565 = 2131100480;
        public static int text_666666 = 2131100481;
        public static int text_676767 = 2131100482;
        public static int text_707070 = 2131100483;
        public static int text_757575 = 2131100484;
        public static int text_807373 = 2131100485;
        public static int text_8D8D8D = 2131100486;
        public static int text_919191 = 2131100487;
        public static int text_999999 = 2131100488;
        public static int text_9A9A9A = 2131100489;
        public static int text_ABABAB = 2131100491;
        public static int text_E02F35 = 2131100492;
        public static int text_E03325 = 2131100493;
        public static int text_E12A04 = 2131100494;
        public static int text_ED3B3B = 2131100495;
        public static int text_EDEDED = 2131100496;
        public static int text_F7F7F7 = 2131100497;
        public static int text_FF0000 = 2131100498;
        public static int text_FF3C3D = 2131100499;
        public static int text_FF3D3F = 2131100500;
        public static int text_FF5151 = 2131100501;
        public static int text_eoeoeo = 2131100502;
        public static int text_green = 2131100503;
        public static int theme_color = 2131100504;
        public static int title_bg = 2131100505;
        public static int translucent = 2131100508;
        public static int transparent = 2131100509;
        public static int white = 2131100584;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int dp_0 = 2131165330;
        public static int dp_1 = 2131165331;
        public static int dp_10 = 2131165332;
        public static int dp_100 = 2131165333;
        public static int dp_105 = 2131165334;
        public static int dp_108 = 2131165335;
        public static int dp_11 = 2131165336;
        public static int dp_110 = 2131165337;
        public static int dp_111 = 2131165338;
        public static int dp_116 = 2131165339;
        public static int dp_12 = 2131165340;
        public static int dp_120 = 2131165341;
        public static int dp_124 = 2131165342;
        public static int dp_13 = 2131165343;
        public static int dp_130 = 2131165344;
        public static int dp_14 = 2131165345;
        public static int dp_140 = 2131165346;
        public static int dp_145 = 2131165347;
        public static int dp_15 = 2131165348;
        public static int dp_150 = 2131165349;
        public static int dp_16 = 2131165350;
        public static int dp_160 = 2131165351;
        public static int dp_164 = 2131165352;
        public static int dp_17 = 2131165353;
        public static int dp_170 = 2131165354;
        public static int dp_18 = 2131165355;
        public static int dp_180 = 2131165356;
        public static int dp_19 = 2131165357;
        public static int dp_195 = 2131165358;
        public static int dp_2 = 2131165359;
        public static int dp_20 = 2131165360;
        public static int dp_200 = 2131165361;
        public static int dp_21 = 2131165362;
        public static int dp_210 = 2131165363;
        public static int dp_219 = 2131165364;
        public static int dp_22 = 2131165365;
        public static int dp_220 = 2131165366;
        public static int dp_226 = 2131165367;
        public static int dp_23 = 2131165368;
        public static int dp_230 = 2131165369;
        public static int dp_233 = 2131165370;
        public static int dp_24 = 2131165371;
        public static int dp_240 = 2131165372;
        public static int dp_25 = 2131165373;
        public static int dp_250 = 2131165374;
        public static int dp_26 = 2131165375;
        public static int dp_266 = 2131165376;
        public static int dp_27 = 2131165377;
        public static int dp_271 = 2131165378;
        public static int dp_28 = 2131165379;
        public static int dp_29 = 2131165380;
        public static int dp_3 = 2131165381;
        public static int dp_30 = 2131165382;
        public static int dp_300 = 2131165383;
        public static int dp_306 = 2131165384;
        public static int dp_31 = 2131165385;
        public static int dp_32 = 2131165386;
        public static int dp_320 = 2131165387;
        public static int dp_33 = 2131165388;
        public static int dp_34 = 2131165389;
        public static int dp_35 = 2131165390;
        public static int dp_36 = 2131165391;
        public static int dp_37 = 2131165392;
        public static int dp_38 = 2131165393;
        public static int dp_39 = 2131165394;
        public static int dp_4 = 2131165395;
        public static int dp_40 = 2131165396;
        public static int dp_400 = 2131165397;
        public static int dp_42 = 2131165398;
        public static int dp_43 = 2131165399;
        public static int dp_44 = 2131165400;
        public static int dp_45 = 2131165401;
        public static int dp_46 = 2131165402;
        public static int dp_47 = 2131165403;
        public static int dp_48 = 2131165404;
        public static int dp_49 = 2131165405;
        public static int dp_5 = 2131165406;
        public static int dp_50 = 2131165407;
        public static int dp_52 = 2131165408;
        public static int dp_53 = 2131165409;
        public static int dp_54 = 2131165410;
        public static int dp_55 = 2131165411;
        public static int dp_56 = 2131165412;
        public static int dp_57 = 2131165413;
        public static int dp_59 = 2131165414;
        public static int dp_6 = 2131165415;
        public static int dp_60 = 2131165416;
        public static int dp_61 = 2131165417;
        public static int dp_64 = 2131165418;
        public static int dp_65 = 2131165419;
        public static int dp_66 = 2131165420;
        public static int dp_67 = 2131165421;
        public static int dp_7 = 2131165422;
        public static int dp_70 = 2131165423;
        public static int dp_73 = 2131165424;
        public static int dp_75 = 2131165425;
        public static int dp_76 = 2131165426;
        public static int dp_77 = 2131165427;
        public static int dp_78 = 2131165428;
        public static int dp_79 = 2131165429;
        public static int dp_8 = 2131165430;
        public static int dp_80 = 2131165431;
        public static int dp_83 = 2131165432;
        public static int dp_84 = 2131165433;
        public static int dp_85 = 2131165434;
        public static int dp_86 = 2131165435;
        public static int dp_89 = 2131165436;
        public static int dp_9 = 2131165437;
        public static int dp_90 = 2131165438;
        public static int dp_91 = 2131165439;
        public static int dp_93 = 2131165440;
        public static int dp_94 = 2131165441;
        public static int dp_95 = 2131165442;
        public static int dp_96 = 2131165443;
        public static int fab_margin = 2131165447;
        public static int fixed_height_bottom_padding = 2131165458;
        public static int px_1 = 2131166081;
        public static int px_486 = 2131166082;
        public static int sp_10 = 2131166083;
        public static int sp_12 = 2131166084;
        public static int sp_13 = 2131166085;
        public static int sp_14 = 2131166086;
        public static int sp_15 = 2131166087;
        public static int sp_16 = 2131166088;
        public static int sp_17 = 2131166089;
        public static int sp_18 = 2131166090;
        public static int sp_20 = 2131166091;
        public static int sp_22 = 2131166092;
        public static int sp_24 = 2131166093;
        public static int sp_25 = 2131166094;
        public static int sp_30 = 2131166095;
        public static int sp_33 = 2131166096;
        public static int sp_40 = 2131166097;
        public static int sp_50 = 2131166098;
        public static int sp_8 = 2131166099;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_blue_tab_indicator = 2131230840;
        public static int app_login_btn_bg = 2131230841;
        public static int app_person_center_bg = 2131230842;
        public static int app_person_center_info_bg = 2131230843;
        public static int app_pip_round_shape = 2131230844;
        public static int app_red_fill_round_bg = 2131230845;
        public static int app_red_gradient_line = 2131230846;
        public static int app_search_edit_bg = 2131230847;
        public static int app_white_search_bg = 2131230848;
        public static int black_translucence_round_bg = 2131230866;
        public static int blue_diamond_bg = 2131230867;
        public static int blue_full_fillet_bg = 2131230868;
        public static int blue_full_round_bg = 2131230869;
        public static int blue_round_border_bg = 2131230870;
        public static int check_password_hide_switch = 2131230894;
        public static int file_resoure_progressbar = 2131230911;
        public static int gray_border_fillet_bg = 2131230928;
        public static int gray_fillet_bg = 2131230929;
        public static int gray_round_border_bg = 2131230930;
        public static int gray_round_fill_bg = 2131230931;
        public static int green_full_round_bg = 2131230932;
        public static int orange_full_round_bg = 2131231037;
        public static int red_diamond_bg = 2131231157;
        public static int red_full_fillet_bg = 2131231158;
        public static int red_round_shape = 2131231159;
        public static int red_semicircle_bg = 2131231160;
        public static int shallow_blue_fillet_bg = 2131231178;
        public static int sidebar_background = 2131231182;
        public static int toast_yellow_bg = 2131231190;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnDetermine = 2131296393;
        public static int btnText = 2131296396;
        public static int editComment = 2131296507;
        public static int emptyLayout = 2131296515;
        public static int footer = 2131296548;
        public static int fragmeLayout = 2131296550;
        public static int imageIcon = 2131296581;
        public static int layoutContent = 2131296614;
        public static int layoutTitleView = 2131296621;
        public static int linearActionBar = 2131296630;
        public static int linearAd = 2131296631;
        public static int linearButton = 2131296634;
        public static int linearComment = 2131296635;
        public static int linearContentMore = 2131296636;
        public static int linearControl = 2131296637;
        public static int linearEmpty = 2131296638;
        public static int linearEmptyList = 2131296639;
        public static int linearGridBody = 2131296641;
        public static int linearHeaderContent = 2131296642;
        public static int linearLeftLayout = 2131296645;
        public static int linearList = 2131296646;
        public static int linearListLayout = 2131296647;
        public static int linearRightLayout = 2131296659;
        public static int linearTitleName = 2131296664;
        public static int linearViewGroup = 2131296665;
        public static int mEmptyRecyclerView = 2131296680;
        public static int mFitSystemWindowsLinearLayout = 2131296681;
        public static int mGridView = 2131296683;
        public static int mListView = 2131296685;
        public static int mRatingBar = 2131296687;
        public static int mRefreshLayout = 2131296689;
        public static int text1 = 2131296976;
        public static int textCamera = 2131296980;
        public static int textCancel = 2131296981;
        public static int textContent = 2131296982;
        public static int textGallery = 2131296984;
        public static int textHint = 2131296985;
        public static int textTitle = 2131296997;
        public static int toast_msg = 2131297017;

        private id() {
        }
    }

    public static final class layout {
        public static int actionbar_image = 2131492892;
        public static int actionbar_layout = 2131492893;
        public static int actionbar_text = 2131492894;
        public static int activity_grid = 2131492895;
        public static int activity_list = 2131492900;
        public static int activity_recycler_list = 2131492908;
        public static int dialog_image_select = 2131492934;
        public static int dialog_offline_train_comment = 2131492935;
        public static int dialog_progress = 2131492937;
        public static int empty_layout = 2131492939;
        public static int list_item_1 = 2131492951;
        public static int simplicity_comment_layout = 2131493051;
        public static int toast_center = 2131493056;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_btn_login = 2131689474;
        public static int app_icon_more_select = 2131689475;
        public static int back_write_icon = 2131689477;
        public static int defultdang = 2131689480;
        public static int dialog_cancel = 2131689481;
        public static int empty_data = 2131689483;
        public static int face_default_head = 2131689484;
        public static int flicker = 2131689485;
        public static int ic_back = 2131689487;
        public static int ic_launcher = 2131689489;
        public static int ic_launcher_round = 2131689490;
        public static int icon_call = 2131689495;
        public static int icon_camera = 2131689496;
        public static int icon_gallery = 2131689498;
        public static int icon_gray_left_arrows = 2131689499;
        public static int icon_password_hide = 2131689501;
        public static int icon_password_visible = 2131689502;
        public static int photo_add = 2131689521;
        public static int playing_status_ico = 2131689525;
        public static int search_ico = 2131689528;
        public static int shezhi_ico = 2131689529;
        public static int success = 2131689530;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_camera = 2131886109;
        public static int app_version_message = 2131886111;
        public static int cancel = 2131886119;
        public static int date_day = 2131886124;
        public static int date_month = 2131886125;
        public static int date_year = 2131886126;
        public static int determine = 2131886127;
        public static int exit_app_message = 2131886130;
        public static int gallery = 2131886142;
        public static int login = 2131886148;
        public static int login_hint = 2131886149;
        public static int not_camera = 2131886251;
        public static int not_update = 2131886252;
        public static int now_update = 2131886253;
        public static int open_select = 2131886254;
        public static int permission_setting_hint = 2131886260;
        public static int please_comment = 2131886261;
        public static int public_scrutiny_image_select_num = 2131886338;
        public static int time_hour = 2131886363;
        public static int time_minute = 2131886364;
        public static int title = 2131886365;
        public static int update_error = 2131886540;
        public static int write_comment_str = 2131886543;

        private string() {
        }
    }

    public static final class style {
        public static int ActionSheetDialogAnimation = 2131951616;
        public static int ActivityDialogStyle = 2131951617;
        public static int Animation = 2131951622;
        public static int AppTheme = 2131951630;
        public static int BaseTheme = 2131951905;
        public static int BlackAppTheme = 2131951906;
        public static int BlueAppTheme = 2131951907;
        public static int LaunchAppTheme = 2131951929;
        public static int PasswordCheckBox = 2131951952;
        public static int PublicDialogStyle = 2131951977;
        public static int VideoThemeAppTheme = 2131952398;
        public static int push_animation_dialog_style = 2131952779;
        public static int spinner_style = 2131952781;
        public static int time_dialog = 2131952782;

        private style() {
        }
    }

    public static final class styleable {
        public static int FlikerProgressBar_borderWidth = 0;
        public static int FlikerProgressBar_loadingColor = 1;
        public static int FlikerProgressBar_myradius = 2;
        public static int FlikerProgressBar_stopColor = 3;
        public static int FlikerProgressBar_textSize = 4;
        public static int ShadowContainer_containerCornerRadius = 0;
        public static int ShadowContainer_containerDeltaLength = 1;
        public static int ShadowContainer_containerShadowColor = 2;
        public static int ShadowContainer_containerShadowRadius = 3;
        public static int ShadowContainer_deltaX = 4;
        public static int ShadowContainer_deltaY = 5;
        public static int ShadowContainer_enable = 6;
        public static int SlideSelectView_circleCount = 0;
        public static int SlideSelectView_selectTextSize = 1;
        public static int ViewPagerIndicator_item_count = 0;
        public static int WaveProgressView_hint_color = 0;
        public static int WaveProgressView_hint_size = 1;
        public static int WaveProgressView_hint_text = 2;
        public static int WaveProgressView_main_text = 3;
        public static int WaveProgressView_main_text_color = 4;
        public static int WaveProgressView_main_text_size = 5;
        public static int WaveProgressView_progress = 6;
        public static int WaveProgressView_progress_max = 7;
        public static int WaveProgressView_speed = 8;
        public static int WaveProgressView_stroke_color = 9;
        public static int WaveProgressView_text_space = 10;
        public static int WaveProgressView_wave_bg_color = 11;
        public static int WaveProgressView_wave_color = 12;
        public static int WaveProgressView_wave_height = 13;
        public static int WaveProgressView_wave_width = 14;
        public static int roundedimageview_border_inside_color = 0;
        public static int roundedimageview_border_outside_color = 1;
        public static int roundedimageview_border_thickness = 2;
        public static int[] FlikerProgressBar = new int[]{2130968711, 2130969366, 2130969511, 2130969764, 2130969881};
        public static int[] ShadowContainer = new int[]{2130968910, 2130968911, 2130968912, 2130968913, 2130968980, 2130968981, 2130969026};
        public static int[] SlideSelectView = new int[]{2130968807, 2130969619};
        public static int[] ViewPagerIndicator = new int[]{2130969259};
        public static int[] WaveProgressView = new int[]{2130969188, 2130969189, 2130969190, 2130969371, 2130969372, 2130969373, 2130969574, 2130969578, 2130969666, 2130969768, 2130969883, 2130970028, 2130970029, 2130970030, 2130970031};
        public static int[] roundedimageview = new int[]{2130968713, 2130968714, 2130968715};

        private styleable() {
        }
    }
}
