package com.elrarix.image.eldaren;

public final class R {
  private R() {}

  public static final class array {
    public static int home_tab_menu = 2130903040;

    public static int ring_category_tab = 2130903041;

    public static int video_category_tab = 2130903042;

    public static int video_wall_tab_menu = 2130903043;

    public static int wall_tab_menu = 2130903044;

    private array() {}
  }

  public static final class color {
    public static int selector_item_gray_color = 2131100450;

    public static int selector_item_primary_color = 2131100451;

    private color() {}
  }

  public static final class drawable {
    public static int banner_selector_point_hollow = 2131230857;

    public static int fab_label_background = 2131230910;

    public static int ic_add_24dp = 2131230935;

    public static int ic_launcher_background = 2131230942;

    public static int ic_launcher_foreground = 2131230943;

    public static int play_checkbox_style = 2131231091;

    private drawable() {}
  }

  public static final class id {
    public static int activity_detail_background = 2131296350;

    public static int activity_detail_normal = 2131296351;

    public static int activity_with_view_pager = 2131296352;

    public static int ad_xy_size = 2131296353;

    public static int adapter_dashboard_background = 2131296354;

    public static int adapter_dashboard_title = 2131296355;

    public static int adapter_detail_image = 2131296356;

    public static int banner_image = 2131296375;

    public static int blurImage = 2131296383;

    public static int bnve = 2131296384;

    public static int btnSet = 2131296395;

    public static int btn_interstitial = 2131296400;

    public static int checkPlayControl = 2131296428;

    public static int check_video_ad = 2131296429;

    public static int delete = 2131296466;

    public static int downloadWallSwitch = 2131296485;

    public static int editSearch = 2131296508;

    public static int edit_apid = 2131296509;

    public static int edit_height = 2131296510;

    public static int edit_width = 2131296512;

    public static int fab_dwonload = 2131296524;

    public static int fab_menu = 2131296527;

    public static int fab_setting = 2131296528;

    public static int fab_shared = 2131296529;

    public static int flikerbar = 2131296544;

    public static int footer = 2131296548;

    public static int imageBack = 2131296579;

    public static int imagePIP = 2131296582;

    public static int imagePic = 2131296583;

    public static int imageSearch = 2131296584;

    public static int layoutAdBody = 2131296612;

    public static int layoutCancel = 2131297107;

    public static int layoutClassify = 2131296613;

    public static int layoutFragmentContent = 2131296615;

    public static int layoutRanking = 2131296618;

    public static int layoutRecommend = 2131296619;

    public static int layoutSearch = 2131297108;

    public static int layoutTab = 2131296620;

    public static int linearAd = 2131296631;

    public static int linearAdSplash = 2131296632;

    public static int linearBody = 2131296633;

    public static int linearFeedback = 2131296640;

    public static int linearItem = 2131296644;

    public static int linearMianZe = 2131296649;

    public static int linearMianZeGroup = 2131296650;

    public static int linearPermissionSetting = 2131296651;

    public static int linearPicture = 2131296652;

    public static int linearPlayNum = 2131296655;

    public static int linearPrivacy = 2131296656;

    public static int linearPrivateSetting = 2131296657;

    public static int linearRating = 2131296658;

    public static int linearService = 2131296660;

    public static int linearSuperiorImportantThingsLayout = 2131296662;

    public static int linearTitle = 2131296663;

    public static int loading_view = 2131296674;

    public static int mAdSwitcher = 2131296676;

    public static int mAudioColumnView = 2131296677;

    public static int mBanner = 2131296678;

    public static int mHotGridView = 2131296684;

    public static int mProgressBar = 2131296686;

    public static int mRefreshLayout = 2131296689;

    public static int mTabLayout = 2131296690;

    public static int mVideoView = 2131296691;

    public static int mViewPager = 2131296692;

    public static int mWallpaperGridView = 2131297109;

    public static int menuHome = 2131296722;

    public static int menuMy = 2131296723;

    public static int menuRing = 2131296724;

    public static int menuVideo = 2131296725;

    public static int menuWallpaper = 2131296726;

    public static int parent_interstitial = 2131296796;

    public static int qian_tie_pian = 2131296841;

    public static int rechristen = 2131296848;

    public static int relativePlayControl = 2131296852;

    public static int relativeSuper = 2131296853;

    public static int share = 2131296907;

    public static int switchAudio = 2131296957;

    public static int switchhighDefinition = 2131296958;

    public static int tab_layout = 2131296960;

    public static int textImageDownloadPath = 2131296986;

    public static int textLabel = 2131296987;

    public static int textName = 2131296988;

    public static int textPlayCount = 2131296990;

    public static int textPosition = 2131296991;

    public static int textSinger = 2131296992;

    public static int textSuper = 2131296996;

    public static int textTitle = 2131296997;

    public static int textTotalTime = 2131296999;

    public static int video_ad_type = 2131297083;

    public static int vp = 2131297096;

    public static int zan_ting_ye = 2131297106;

    private id() {}
  }

  public static final class layout {
    public static int activity_home = 2131492896;

    public static int activity_home_tab = 2131492897;

    public static int activity_image_detail = 2131492898;

    public static int activity_launch = 2131492899;

    public static int activity_main = 2131492901;

    public static int activity_mian_ze_sheng_ming = 2131492902;

    public static int activity_private_setting = 2131492907;

    public static int activity_search_wallpaper = 2131493069;

    public static int activity_video_detail = 2131492910;

    public static int activity_video_tab = 2131492911;

    public static int activity_video_wall_tab = 2131492912;

    public static int banner_ad_item = 2131492914;

    public static int banner_item = 2131492915;

    public static int create_net_music_listview_head = 2131492917;

    public static int fragment_setting = 2131492940;

    public static int framgmet_recommend_wallpaper = 2131492941;

    public static int interstitial = 2131492942;

    public static int item_express_ad = 2131492943;

    public static int layout_detail_normal = 2131492944;

    public static int music_media_item = 2131493004;

    public static int video_category_item = 2131493064;

    public static int video_list_item = 2131493065;

    public static int wallpaper_classify_item = 2131493067;

    public static int wallpaper_item = 2131493068;

    private layout() {}
  }

  public static final class menu {
    public static int menu_navigation_center_fab = 2131623936;

    public static int record_screen_item_menu = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static int arrows_right_icon = 2131689476;

    public static int banner_point_disabled = 2131689478;

    public static int banner_point_enabled = 2131689479;

    public static int down_ico = 2131689482;

    public static int hua_logo = 2131689486;

    public static int ic_image_share = 2131689488;

    public static int ic_launcher = 2131689489;

    public static int ic_launcher_round = 2131689490;

    public static int ic_main_camera = 2131689491;

    public static int ic_publish = 2131689492;

    public static int ic_save_card = 2131689493;

    public static int icon_classify = 2131689497;

    public static int icon_item_decorate = 2131689500;

    public static int icon_ranking = 2131689506;

    public static int icon_recommend = 2131689507;

    public static int icon_setup_wall = 2131689508;

    public static int list_pause_ico = 2131689509;

    public static int list_play_ico = 2131689510;

    public static int local_image = 2131689513;

    public static int logo = 2131689514;

    public static int mai_yan_pip = 2131689515;

    public static int menu_navigation_home = 2131689516;

    public static int menu_navigation_my = 2131689517;

    public static int menu_navigation_ring = 2131689518;

    public static int menu_navigation_theme = 2131689519;

    public static int menu_navigation_video = 2131689520;

    public static int qqq = 2131689526;

    public static int ring_bg = 2131689527;

    public static int up_ico = 2131689531;

    public static int video_recommend_one = 2131689532;

    public static int video_recommend_two = 2131689533;

    public static int wallpaper_recommend_one = 2131689534;

    public static int wallpaper_recommend_two = 2131689535;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131886110;

    public static int fab_behavior = 2131886132;

    private string() {}
  }

  public static final class style {
    public static int BannerDefaultStyle = 2131951631;

    public static int LaunchAppTheme = 2131951929;

    public static int MyTablayoutstyle = 2131951951;

    public static int PlayCheckboxTheme = 2131951974;

    public static int menu_labels_style = 2131952777;

    private style() {}
  }

  public static final class xml {
    public static int file_paths = 2132082689;

    public static int livewallpaper = 2132082691;

    public static int network_security_config = 2132082692;

    private xml() {}
  }
}
