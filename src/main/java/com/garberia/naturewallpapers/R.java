package com.garberia.naturewallpapers;

public final class R {

    private R() {
    }

    public static final class array {
        public static int pocket_bar_colors = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int activeImage = 2130968615;
        public static int animationSpeed = 2130968638;
        public static int iconSize = 2130969192;
        public static int inactiveImage = 2130969206;
        public static int primaryColor = 2130969565;
        public static int secondaryColor = 2130969608;

        private attr() {
        }
    }

    public static final class color {
        public static int action_title_color = 2131099675;
        public static int app_text_color = 2131099678;
        public static int bg = 2131099683;
        public static int bg_pro_pic = 2131099684;
        public static int black = 2131099685;
        public static int black40 = 2131099686;
        public static int blur_background = 2131099687;
        public static int button_normal = 2131099700;
        public static int button_pressed = 2131099701;
        public static int colorAccent = 2131099708;
        public static int colorAd = 2131099709;
        public static int colorDivider = 2131099710;
        public static int colorPrimary = 2131099711;
        public static int colorPrimaryDark = 2131099712;
        public static int colorStatusBg1 = 2131099713;
        public static int colorStatusBg2 = 2131099714;
        public static int gplus_color_1 = 2131099772;
        public static int gplus_color_2 = 2131099773;
        public static int gplus_color_3 = 2131099774;
        public static int gplus_color_4 = 2131099775;
        public static int gradient_color_1 = 2131099776;
        public static int gradient_color_2 = 2131099777;
        public static int gray = 2131099778;
        public static int grey_300 = 2131099779;
        public static int grey_500 = 2131099780;
        public static int main_bg = 2131100218;
        public static int new_bg = 2131100438;
        public static int spark_image_tint = 2131100455;
        public static int spark_primary_color = 2131100456;
        public static int spark_secondary_color = 2131100457;
        public static int splash1 = 2131100458;
        public static int splash2 = 2131100459;
        public static int splash3 = 2131100460;
        public static int splash4 = 2131100461;
        public static int tabNormalTextColor = 2131100468;
        public static int tabSelectedTextColor = 2131100469;
        public static int theme = 2131100470;
        public static int theme1 = 2131100471;
        public static int theme11 = 2131100472;
        public static int theme2 = 2131100473;
        public static int theme22 = 2131100474;
        public static int theme3 = 2131100475;
        public static int theme33 = 2131100476;
        public static int theme_text = 2131100477;
        public static int transparent = 2131100487;
        public static int trans_background = 2131100480;
        public static int trans_black = 2131100481;
        public static int trans_black1 = 2131100482;
        public static int trans_black2 = 2131100483;
        public static int trans_theme = 2131100484;
        public static int trans_theme1 = 2131100485;
        public static int trans_white = 2131100486;
        public static int white = 2131100488;
        public static int whiteAA = 2131100489;

        private color() {
        }
    }

    public static final class dimen {
        public static int action_back_width = 2131166025;
        public static int actionbar_height = 2131166026;
        public static int activity_horizontal_margin = 2131166027;
        public static int activity_vertical_margin = 2131166028;
        public static int appbar_padding = 2131166029;
        public static int appbar_padding_top = 2131166030;
        public static int fab_margin = 2131166096;
        public static int home_apps_app_title_size = 2131166107;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_bg = 2131230840;
        public static int back_button = 2131230846;
        public static int back_button1 = 2131230847;
        public static int bg = 2131230848;
        public static int bg_circle_black80_bottom_round = 2131230849;
        public static int bg_gradient_black = 2131230850;
        public static int bg_gradient_black1 = 2131230851;
        public static int bg_grt_toolbar = 2131230852;
        public static int ic_ad_left = 2131230887;
        public static int ic_close = 2131230897;
        public static int ic_crop = 2131230898;
        public static int ic_crop_24 = 2131230899;
        public static int ic_dashboard_black_24dp = 2131230900;
        public static int ic_downloads = 2131230901;
        public static int ic_favorite_active_24 = 2131230902;
        public static int ic_favorite_inactive_24 = 2131230903;
        public static int ic_fullscreen = 2131230905;
        public static int ic_fullscreen_exit = 2131230906;
        public static int ic_heart_off = 2131230907;
        public static int ic_heart_on = 2131230908;
        public static int ic_home_black_24dp = 2131230909;
        public static int ic_launcher = 2131230911;
        public static int ic_launcher_background = 2131230912;
        public static int ic_launcher_foreground = 2131230913;
        public static int ic_launcher_round = 2131230914;
        public static int ic_no_internet = 2131230922;
        public static int ic_notifications_black_24dp = 2131230923;
        public static int ic_save_24 = 2131230926;
        public static int ic_set_wall_24 = 2131230928;
        public static int ic_share_24 = 2131230929;
        public static int ic_view_24 = 2131230930;
        public static int ic_views = 2131230931;
        public static int round_trans_white = 2131231007;
        public static int rounded_square = 2131231008;
        public static int splash = 2131231009;
        public static int splash_logo = 2131231010;
        public static int square = 2131231011;

        private drawable() {
        }
    }

    public static final class font {
        public static int appfont = 2131296256;
        public static int gothic = 2131296257;
        public static int gothic_bold = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int a = 2131361809;
        public static int adView = 2131361866;
        public static int ad_advertiser = 2131361867;
        public static int ad_attribution = 2131361868;
        public static int ad_body = 2131361869;
        public static int ad_call_to_action = 2131361870;
        public static int ad_headline = 2131361871;
        public static int ad_icon = 2131361872;
        public static int ad_media = 2131361873;
        public static int ad_price = 2131361874;
        public static int ad_stars = 2131361875;
        public static int ad_store = 2131361876;
        public static int ad_view = 2131361877;
        public static int appIcon = 2131361891;
        public static int appbar = 2131361892;
        public static int btnFav = 2131361916;
        public static int btnLoadAgain = 2131361917;
        public static int btn_dialog = 2131361918;
        public static int button_setwallpaper = 2131361920;
        public static int constraintLayout = 2131361946;
        public static int container = 2131361947;
        public static int design_bottom_sheet = 2131361970;
        public static int fab_menu = 2131362009;
        public static int imageView = 2131362060;
        public static int ivActionBack = 2131362067;
        public static int ivDownload = 2131362068;
        public static int ivFs = 2131362069;
        public static int ivSet = 2131362070;
        public static int ivShare = 2131362071;
        public static int ivViews = 2131362072;
        public static int ivWall = 2131362073;
        public static int iv_back_crop = 2131362074;
        public static int iv_cat = 2131362075;
        public static int iv_crop = 2131362076;
        public static int llActionBar = 2131362090;
        public static int llBackParent = 2131362091;
        public static int llFsParent = 2131362092;
        public static int llMoreAppsParent = 2131362093;
        public static int llPagerParent = 2131362094;
        public static int menu_disclaimer = 2131362123;
        public static int menu_favourite = 2131362124;
        public static int menu_more_apps = 2131362125;
        public static int menu_privacy_policy = 2131362126;
        public static int menu_rate_us = 2131362127;
        public static int menu_share_app = 2131362128;
        public static int menu_your_photo = 2131362129;
        public static int mobile_navigation = 2131362133;
        public static int my_image_view = 2131362165;
        public static int nav_host_fragment_activity_main = 2131362167;
        public static int nav_view = 2131362169;
        public static int navigation_dashboard = 2131362176;
        public static int navigation_home = 2131362178;
        public static int navigation_notifications = 2131362179;
        public static int parent = 2131362218;
        public static int pbLoadAgain = 2131362225;
        public static int pb_wall_details = 2131362226;
        public static int progressBar = 2131362234;
        public static int rl = 2131362249;
        public static int rl_cat = 2131362250;
        public static int rl_native_ad = 2131362251;
        public static int rootlayout = 2131362252;
        public static int rvMoreApps = 2131362256;
        public static int rv_all = 2131362257;
        public static int rv_favourite = 2131362258;
        public static int rv_home_cat = 2131362259;
        public static int rv_latest = 2131362260;
        public static int rv_popular = 2131362261;
        public static int statusBar = 2131362320;
        public static int tabs = 2131362327;
        public static int text_dashboard = 2131362348;
        public static int text_dialog = 2131362349;
        public static int text_home = 2131362350;
        public static int text_notifications = 2131362354;
        public static int toolbar = 2131362366;
        public static int toolbar_title = 2131362367;
        public static int tvAd = 2131362382;
        public static int tvAppName = 2131362383;
        public static int tvDisclaimerDesc = 2131362384;
        public static int tvDownloads = 2131362385;
        public static int tvEmail = 2131362386;
        public static int tvError = 2131362387;
        public static int tvViews = 2131362388;
        public static int tv_cat_number = 2131362389;
        public static int tv_cat_title = 2131362390;
        public static int tv_is_new = 2131362391;
        public static int tv_set_all = 2131362392;
        public static int tv_set_home = 2131362393;
        public static int tv_set_lock = 2131362394;
        public static int tv_total_downloads = 2131362395;
        public static int tv_total_views = 2131362396;
        public static int txt_description = 2131362397;
        public static int txt_dismiss = 2131362398;
        public static int txt_title = 2131362399;
        public static int txt_update = 2131362400;
        public static int view_pager = 2131362408;
        public static int view_wall = 2131362414;
        public static int vp_wall_details = 2131362417;
        public static int vw_divider = 2131362418;
        public static int webview = 2131362419;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558432;
        public static int activity_home = 2131558431;
        public static int app_bar_main = 2131558440;
        public static int activity_setwallpaper = 2131558435;
        public static int activity_wall_paper_details = 2131558438;
        public static int activity_disclaimer = 2131558428;
        public static int activity_splash = 2131558436;
        public static int activity_favourite = 2131558429;
        public static int activity_full_screen = 2131558430;
        public static int activity_more_apps = 2131558433;
        public static int activity_privacy_policy = 2131558434;
        public static int activity_upload_your_photo = 2131558437;
        public static int dialog_internet_error = 2131558461;
        public static int fragment_all_poses = 2131558463;
        public static int fragment_dashboard = 2131558464;
        public static int fragment_home = 2131558465;
        public static int fragment_latest = 2131558466;
        public static int fragment_notifications = 2131558467;
        public static int fragment_popular = 2131558468;
        public static int inf_more_apps = 2131558471;
        public static int inf_wallpaper = 2131558472;
        public static int layout_ads = 2131558473;
        public static int layout_categories = 2131558474;
        public static int layout_force_update = 2131558475;
        public static int layout_image_wall = 2131558476;
        public static int layout_most_viewed = 2131558477;
        public static int layout_native_ad_admob = 2131558478;
        public static int layout_popular = 2131558479;
        public static int layout_progressbar = 2131558480;
        public static int layout_set_wall_op = 2131558481;
        public static int layout_views_and_downloads = 2131558482;
        public static int progr_dialog_custom = 2131558541;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;
        public static int menu = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int back = 2131755008;
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
        public static int nav = 2131755011;
        public static int set_wall_white = 2131755012;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2132017179;
        public static int action_title = 2132017180;
        public static int actionbar_title = 2132017181;
        public static int ad_banner = 2132017182;
        public static int ad_interstitial = 2132017183;
        public static int added_to_fav = 2132017184;
        public static int alert_exit = 2132017185;
        public static int alert_exit_text = 2132017186;
        public static int also_include = 2132017187;
        public static int also_include_email = 2132017188;
        public static int also_include_title = 2132017189;
        public static int appFont = 2132017191;
        public static int app_id = 2132017192;
        public static int app_name = 2132017193;
        public static int app_name_play_title = 2132017194;
        public static int app_name_title = 2132017195;
        public static int check_your_network_connection = 2132017213;
        public static int click_here = 2132017215;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017216;
        public static int content_desc = 2132017235;
        public static int default_web_client_id = 2132017241;
        public static int disclaimer = 2132017243;
        public static int disclaimer_desc = 2132017244;
        public static int downloading_wallpaper = 2132017245;
        public static int dsv_ex_msg_adapter_wrong_recycler = 2132017246;
        public static int dsv_ex_msg_dont_set_lm = 2132017247;
        public static int email = 2132017248;
        public static int email_title = 2132017249;
        public static int err_set_wall = 2132017250;
        public static int error_fail_loading = 2132017252;
        public static int error_internet = 2132017254;
        public static int error_max_limit = 2132017255;
        public static int error_no_favourite = 2132017256;
        public static int failed_loading_video = 2132017260;
        public static int fcm_message = 2132017264;
        public static int firebase_database_url = 2132017265;
        public static int gcm_defaultSenderId = 2132017266;
        public static int get_more_wall = 2132017267;
        public static int google_api_key = 2132017268;
        public static int google_app_id = 2132017269;
        public static int google_crash_reporting_api_key = 2132017270;
        public static int google_storage_bucket = 2132017271;
        public static int home = 2132017273;
        public static int home_lock_screen = 2132017274;
        public static int home_screen = 2132017275;
        public static int home_second = 2132017276;
        public static int image_failed = 2132017283;
        public static int landscape = 2132017285;
        public static int loading = 2132017286;
        public static int lock_screen = 2132017287;
        public static int menu_favourite = 2132017326;
        public static int menu_gallery = 2132017327;
        public static int menu_home = 2132017328;
        public static int menu_more_apps = 2132017329;
        public static int menu_privacy_policy = 2132017330;
        public static int menu_rate_us = 2132017331;
        public static int menu_share_app = 2132017332;
        public static int menu_slideshow = 2132017333;
        public static int menu_your_photo = 2132017334;
        public static int native_ad = 2132017397;
        public static int navigation_drawer_close = 2132017403;
        public static int navigation_drawer_open = 2132017404;
        public static int no_videos = 2132017405;
        public static int note = 2132017406;
        public static int note_title = 2132017407;
        public static int ok = 2132017419;
        public static int permission_text = 2132017425;
        public static int please_try_again = 2132017429;
        public static int please_wait = 2132017430;
        public static int portrait = 2132017431;
        public static int privacy_policy = 2132017432;
        public static int project_id = 2132017433;
        public static int rate_us = 2132017434;
        public static int reload = 2132017435;
        public static int removed_from_fav = 2132017436;
        public static int save = 2132017444;
        public static int set_wallpaper = 2132017449;
        public static int share_app = 2132017450;
        public static int share_app_msg = 2132017451;
        public static int share_message = 2132017452;
        public static int share_wallpaper = 2132017453;
        public static int square = 2132017456;
        public static int status = 2132017457;
        public static int successfully_saved = 2132017459;
        public static int tab_text_1 = 2132017460;
        public static int tab_text_2 = 2132017461;
        public static int tab_text_3 = 2132017462;
        public static int title = 2132017463;
        public static int title_activity_home = 2132017464;
        public static int title_activity_main = 2132017465;
        public static int upload_your_photo_msg = 2132017466;
        public static int upload_your_photo_title = 2132017467;
        public static int url_privacy_policy = 2132017468;
        public static int wallpaper = 2132017469;
        public static int wallpaper_already_saved = 2132017470;
        public static int wallpaper_saved = 2132017471;
        public static int wallpaper_set = 2132017472;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132082699;
        public static int AppTheme_AppBarOverlay = 2132082700;
        public static int AppTheme_No = 2132082701;
        public static int AppTheme_NoActionBar = 2132082702;
        public static int AppTheme_PopupOverlay = 2132082703;
        public static int AppTheme1 = 2132082704;
        public static int AppThemeHome = 2132082705;
        public static int Collapsed = 2132082985;
        public static int Expanded = 2132082986;
        public static int MyDialogTheme = 2132083007;
        public static int NegativeButtonStyle = 2132083008;
        public static int PositiveButtonStyle = 2132083023;
        public static int Theme_AGarberiaNatureWallpapers = 2132083223;
        public static int Theme_Dialog = 2132083445;
        public static int ThemeDialog = 2132083330;
        public static int tab = 2132083830;

        private style() {
        }
    }

    public static final class styleable {
        public static int SparkButton_activeImage = 0;
        public static int SparkButton_animationSpeed = 1;
        public static int SparkButton_iconSize = 2;
        public static int SparkButton_inactiveImage = 3;
        public static int SparkButton_primaryColor = 4;
        public static int SparkButton_secondaryColor = 5;
        public static int[] SparkButton = {R.attr.activeImage, R.attr.animationSpeed, R.attr.iconSize, R.attr.inactiveImage, R.attr.primaryColor, R.attr.secondaryColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213761;
        public static int file_paths = 2132213762;
        public static int filepaths = 2132213763;
        public static int network_security_config = 2132213768;

        private xml() {
        }
    }
}
