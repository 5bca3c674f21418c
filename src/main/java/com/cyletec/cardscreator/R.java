package com.cyletec.cardscreator;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int drawer_array = 2130903040;
        public static int font_types = 2130903041;
        public static int text_sizes = 2130903042;
        public static int text_sizes_for_font = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static int accent_color = 2131099673;
        public static int action_bar = 2131099676;
        public static int action_bar_text = 2131099677;
        public static int apptheme_color = 2131099694;
        public static int black = 2131099699;
        public static int colorAccent = 2131099753;
        public static int colorAccentDark = 2131099754;
        public static int colorPrimary = 2131099756;
        public static int colorPrimaryDark = 2131099757;
        public static int crouton_alert = 2131099786;
        public static int crouton_confirm = 2131099787;
        public static int crouton_info = 2131099788;
        public static int crouton_warn = 2131099789;
        public static int primary_dark = 2131100617;
        public static int white = 2131100684;
        public static int window_background = 2131100685;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_ads_margin_bottom = 2131165265;
        public static int activity_horizontal_margin = 2131165266;
        public static int activity_vertical_margin = 2131165267;
        public static int ads_margin = 2131165268;
        public static int ads_min_height = 2131165269;
        public static int button_margin = 2131165273;
        public static int default_margin = 2131165307;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button = 2131230852;
        public static int create_card = 2131230896;
        public static int drawer_shadow = 2131230902;
        public static int gallery_image = 2131230903;
        public static int ic_action_back = 2131230906;
        public static int ic_action_color = 2131230907;
        public static int ic_action_copy = 2131230908;
        public static int ic_action_delete = 2131230909;
        public static int ic_action_done = 2131230910;
        public static int ic_action_download = 2131230911;
        public static int ic_action_favourite = 2131230912;
        public static int ic_action_favourite_selected = 2131230913;
        public static int ic_action_fontsize = 2131230914;
        public static int ic_action_forward = 2131230915;
        public static int ic_action_new_picture = 2131230916;
        public static int ic_action_next = 2131230917;
        public static int ic_action_save = 2131230918;
        public static int ic_action_share = 2131230919;
        public static int ic_action_text = 2131230920;
        public static int ic_next = 2131230938;
        public static int ic_prev = 2131230939;
        public static int ic_stat_ic_notification = 2131230941;
        public static int shape = 2131231022;
        public static int splash = 2131231023;
        public static int text_bg = 2131231025;
    }

    public static final class id {
        private id() {
        }

        public static int adPlaceholder = 2131296327;
        public static int ad_choices_container = 2131296328;
        public static int backgroundImage = 2131296357;
        public static int backwardBt = 2131296358;
        public static int cameraBt = 2131296386;
        public static int cardText = 2131296390;
        public static int categoryImageView = 2131296392;
        public static int categoryNameTextView = 2131296393;
        public static int chooseImageBt = 2131296405;
        public static int closeBt = 2131296412;
        public static int colorBt = 2131296415;
        public static int container = 2131296437;
        public static int controls = 2131296442;
        public static int created_card = 2131296447;
        public static int croutonHandle = 2131296448;
        public static int customText = 2131296452;
        public static int dashboardShapeImageView = 2131296455;
        public static int delete_emojis_item = 2131296461;
        public static int done_item = 2131296480;
        public static int downloadBt = 2131296481;
        public static int drawer_layout = 2131296490;
        public static int editionLayout = 2131296498;
        public static int emojisLayout = 2131296501;
        public static int emojis_next_item = 2131296502;
        public static int enterBt = 2131296508;
        public static int favouriteBt = 2131296513;
        public static int finishCardLayout = 2131296518;
        public static int fl_adplaceholder = 2131296525;
        public static int fontBt = 2131296530;
        public static int forwardBt = 2131296532;
        public static int fragmentScreenSlidePage = 2131296533;
        public static int galleryBt = 2131296537;
        public static int gridViewColors = 2131296544;
        public static int imageViewTour = 2131296562;
        public static int imagesViewPager = 2131296563;
        public static int interstitialLoader = 2131296571;
        public static int left_drawer = 2131296584;
        public static int linearContainer = 2131296590;
        public static int loading = 2131296593;
        public static int loadingLayout = 2131296594;
        public static int native_ad_body = 2131296661;
        public static int native_ad_call_to_action = 2131296662;
        public static int native_ad_icon = 2131296663;
        public static int native_ad_title = 2131296664;
        public static int native_admob_media_view = 2131296665;
        public static int native_fb_ad_icon_view = 2131296666;
        public static int native_fb_media_view = 2131296667;
        public static int native_rating_bar = 2131296668;
        public static int nextIcon = 2131296683;
        public static int next_item = 2131296684;
        public static int prevIcon = 2131296719;
        public static int progressBar = 2131296720;
        public static int recycler_view = 2131296731;
        public static int saveBt = 2131296743;
        public static int setWallpaperBt = 2131296781;
        public static int shareBt = 2131296782;
        public static int splashImage = 2131296806;
        public static int textSizeBt = 2131296846;
        public static int textViewTour = 2131296851;
        public static int toolbar = 2131296867;
        public static int topControls = 2131296869;
    }

    public static final class integer {
        private integer() {
        }

        public static int colorGridColumnWidth = 2131361797;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_create_card = 2131492892;
        public static int activity_image = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_my_creations = 2131492895;
        public static int activity_splash = 2131492896;
        public static int ad_elements = 2131492897;
        public static int ad_unified = 2131492898;
        public static int color_picker = 2131492903;
        public static int crouton = 2131492909;
        public static int dialog_font_type = 2131492928;
        public static int dialog_text_size = 2131492931;
        public static int drawer_list_item = 2131492932;
        public static int facebook_ad_wrapper = 2131492933;
        public static int fragment_card_emojis = 2131492934;
        public static int fragment_card_text = 2131492935;
        public static int fragment_choose_background = 2131492936;
        public static int fragment_finish_card = 2131492937;
        public static int fragment_image_page = 2131492938;
        public static int fragment_text_page = 2131492939;
        public static int item_section = 2131492940;
        public static int row_simple_list_item = 2131493017;
        public static int toolbar = 2131493022;
    }

    public static final class menu {
        private menu() {
        }

        public static int menu_card_emojis_fragment = 2131623936;
        public static int menu_card_finish_fragment = 2131623937;
        public static int menu_card_text_fragment = 2131623938;
        public static int menu_main = 2131623939;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {
        }

        public static int accept_and_continue = 2131886107;
        public static int admob_app_id = 2131886108;
        public static int admob_banner = 2131886109;
        public static int admob_interstitial_id = 2131886110;
        public static int admob_splash_interstitial = 2131886111;
        public static int analytics_ua = 2131886112;
        public static int app_name = 2131886114;
        public static int authorities = 2131886116;
        public static int background = 2131886117;
        public static int background_text = 2131886118;
        public static int backwardBt = 2131886119;
        public static int camera = 2131886137;
        public static int cancel = 2131886138;
        public static int cancel_gdpr = 2131886139;
        public static int card_emojis = 2131886140;
        public static int card_text = 2131886141;
        public static int cards_gallery = 2131886142;
        public static int choose_background = 2131886146;
        public static int choose_image = 2131886147;
        public static int close = 2131886149;
        public static int close_app = 2131886150;
        public static int colorBt = 2131886154;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886155;
        public static int cookies = 2131886197;
        public static int cookies_message = 2131886198;
        public static int copied_to_clipboard = 2131886199;
        public static int create_card = 2131886201;
        public static int creation_saved_gallery = 2131886202;
        public static int crittercism_id = 2131886203;
        public static int default_notification_channel_id = 2131886236;
        public static int default_notification_channel_name = 2131886237;
        public static int default_web_client_id = 2131886239;
        public static int delete_all_emojis = 2131886240;
        public static int delete_emoji = 2131886241;
        public static int dialog_wallpaper_set_image = 2131886245;
        public static int done_card = 2131886246;
        public static int downloadBt = 2131886247;
        public static int drawer_close = 2131886248;
        public static int drawer_open = 2131886249;
        public static int editBt = 2131886251;
        public static int enter = 2131886252;
        public static int error = 2131886253;
        public static int error_getting_favourites = 2131886255;
        public static int error_saving_favourite = 2131886257;
        public static int facebook_app_id = 2131886262;
        public static int favourite = 2131886266;
        public static int favourite_removed = 2131886267;
        public static int favourite_saved = 2131886268;
        public static int favourites = 2131886269;
        public static int finish_card = 2131886271;
        public static int firebase_database_url = 2131886272;
        public static int font = 2131886273;
        public static int font_type = 2131886274;
        public static int forwardBt = 2131886275;
        public static int gallery = 2131886276;
        public static int gcm_defaultSenderId = 2131886277;
        public static int go_to_creations = 2131886278;
        public static int google_api_key = 2131886279;
        public static int google_app_id = 2131886280;
        public static int google_crash_reporting_api_key = 2131886281;
        public static int google_storage_bucket = 2131886282;
        public static int home = 2131886284;
        public static int image_saved_error = 2131886286;
        public static int image_saved_gallery = 2131886287;
        public static int image_set_wallpaper = 2131886288;
        public static int image_set_wallpaper_error = 2131886289;
        public static int loading = 2131886294;
        public static int loading_editor = 2131886295;
        public static int loading_splash = 2131886296;
        public static int more_details = 2131886338;
        public static int move_text = 2131886339;
        public static int msg_subscribed = 2131886340;
        public static int msg_token_fmt = 2131886341;
        public static int my_creations = 2131886404;
        public static int my_favorites = 2131886405;
        public static int next_step = 2131886414;
        public static int no = 2131886415;
        public static int no_categories = 2131886416;
        public static int no_continue_editing = 2131886417;
        public static int no_creations = 2131886418;
        public static int no_creations_message = 2131886419;
        public static int no_favourites = 2131886420;
        public static int no_favourites_message = 2131886421;
        public static int ok = 2131886431;
        public static int one_moment = 2131886433;
        public static int project_id = 2131886439;
        public static int rate_dialog_cancel = 2131886442;
        public static int rate_dialog_ok = 2131886443;
        public static int save = 2131886458;
        public static int select_image = 2131886464;
        public static int service_error = 2131886466;
        public static int settings = 2131886467;
        public static int share = 2131886468;
        public static int sure_background_ok = 2131886474;
        public static int sure_emojis_delete = 2131886475;
        public static int temp_image = 2131886478;
        public static int temp_image_share = 2131886479;
        public static int temp_images_dir = 2131886480;
        public static int textSizeBt = 2131886482;
        public static int text_color = 2131886483;
        public static int text_size = 2131886484;
        public static int unity_id = 2131886500;
        public static int write_external_storage_mandatory = 2131886502;
        public static int yes = 2131886503;
        public static int you_can_delete_emoji = 2131886504;
        public static int you_can_move_text = 2131886505;
        public static int your_creation_saved = 2131886506;
        public static int your_text = 2131886507;
    }

    public static final class style {
        private style() {
        }

        public static int AlertButtonStyle = 2131951616;
        public static int AppCompatAlertDialogStyle = 2131951626;
        public static int AppTheme_BorderlessButton = 2131951627;
        public static int AppTheme_Button = 2131951628;
        public static int AppTheme_DialogTheme = 2131951629;
        public static int DatePickerButtonStyle = 2131951906;
        public static int DatePickerTheme = 2131951907;
        public static int EditText = 2131951910;
        public static int MyDatePickerDialogTheme = 2131951947;
        public static int Theme_AppTheme = 2131952185;
        public static int Theme_AppTheme_AppBarOverlay = 2131952186;
        public static int Theme_AppTheme_NoActionBar = 2131952187;
        public static int Theme_AppTheme_PopupOverlay = 2131952188;
        public static int Theme_AppTheme_Tile = 2131952189;
        public static int TransparentText = 2131952382;
    }

    public static final class xml {
        private xml() {
        }

        public static int ecommerce_tracker = 2132082688;
        public static int file_paths = 2132082689;
        public static int global_tracker = 2132082690;
    }
}
