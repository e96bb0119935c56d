package com.zaldevan.net.cntltranslation;

/**
 * Resource ids of the other version, by type.
 */
public final class R {
    /**
     * Resource ids for animation XML. Values are fixed when the resources are built, so code should
     * refer to these names and never copy the numbers, which can change on the next build.
     */
    public static final class anim {
        public static final int error_frame_in = 2130771996;
        public static final int error_x_in = 2130771997;
        public static final int modal_in = 2130771999;
        public static final int modal_out = 2130772000;
        public static final int rotate = 2130772001;
        public static final int success_bow_roate = 2130772002;
        public static final int success_mask_layout = 2130772003;

        /**
         * A private constructor, so this holder of constants is never instantiated.
         */
        private anim() {
        }
    }

    /**
     * Ids of custom XML attributes. Each value here also appears inside an R.styleable array, and the
     * two must stay in step.
     */
    public static final class attr {
        public static final int fromDeg = 2130903367;
        /**
         * The matProg_* ids, from barColor through spinSpeed, appear in the ProgressWheel styleable
         * array in this same alphabetical order.
         */
        public static final int matProg_barColor = 2130903507;
        public static final int matProg_barSpinCycleTime = 2130903508;
        public static final int matProg_barWidth = 2130903509;
        public static final int matProg_circleRadius = 2130903510;
        public static final int matProg_fillRadius = 2130903511;
        public static final int matProg_linearProgress = 2130903512;
        public static final int matProg_progressIndeterminate = 2130903513;
        public static final int matProg_rimColor = 2130903514;
        public static final int matProg_rimWidth = 2130903515;
        public static final int matProg_spinSpeed = 2130903516;
        /**
         * pivotX and pivotY are read through the Rotate3dAnimation styleable, along with fromDeg,
         * rollType and toDeg.
         */
        public static final int pivotX = 2130903582;
        public static final int pivotY = 2130903583;
        public static final int rollType = 2130903605;
        public static final int toDeg = 2130903736;

        /**
         * Never instantiated; it only holds constants.
         */
        private attr() {
        }
    }

    /**
     * Color resource ids. A name such as color_A5DC86 says nothing about the color actually stored,
     * which lives in the resource XML.
     */
    public static final class color {
        public static final int colorAccent = 2131034161;
        public static final int colorAccent1 = 2131034162;
        public static final int colorPrimary = 2131034163;
        public static final int colorPrimary1 = 2131034164;
        public static final int colorPrimaryDark = 2131034165;
        public static final int colorPrimaryDark1 = 2131034166;
        public static final int color_000000 = 2131034167;
        /**
         * Both spellings exist as separate resources with distinct ids, so a color_ffffff change does
         * not affect color_FFFFFF.
         */
        public static final int color_33A5DC86 = 2131034168;
        public static final int color_96BFD2 = 2131034169;
        public static final int color_A5DC86 = 2131034170;
        public static final int color_AEDEF4 = 2131034171;
        public static final int color_B6B6B6 = 2131034172;
        public static final int color_CD5B55 = 2131034173;
        public static final int color_D0D0D0 = 2131034174;
        public static final int color_DD6B55 = 2131034175;
        public static final int color_E3FAF8 = 2131034176;
        /**
         * The trailing 1 makes this a separate resource from color_E3FAF8 with its own id, not an
         * alias.
         */
        public static final int color_E3FAF81 = 2131034177;
        public static final int color_F27474 = 2131034178;
        public static final int color_FF9800 = 2131034179;
        public static final int color_FFFFFF = 2131034180;
        public static final int color_e6f3f4 = 2131034181;
        public static final int color_ff303030 = 2131034182;
        public static final int color_ffeeeeee = 2131034183;
        public static final int color_ffffff = 2131034184;
        /**
         * Both of these are color ids. A drawable named ic_launcher_background has its own id in
         * R.drawable.
         */
        public static final int float_transparent = 2131034215;
        public static final int ic_launcher_background = 2131034220;

        /**
         * Never instantiated.
         */
        private color() {
        }
    }

    /**
     * Dimension resource ids. The number in a name like dimen_10_dip is only a label, and the real
     * size comes from the resource XML.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int dimen_10_dip = 2131099787;
        public static final int dimen_12_dip = 2131099788;
        public static final int dimen_16_dip = 2131099789;
        public static final int dimen_20_dip = 2131099790;
        /**
         * The suffix here is _dp while most others use _dip, so lookups must match the spelling
         * exactly.
         */
        public static final int dimen_290_dp = 2131099791;
        public static final int dimen_2_dip = 2131099792;
        public static final int dimen_30_dip = 2131099793;
        public static final int dimen_34_dp = 2131099794;
        public static final int dimen_38_dip = 2131099795;
        public static final int dimen_3_dp = 2131099796;
        public static final int dimen_40_dip = 2131099797;
        public static final int dimen_42_dip = 2131099798;
        public static final int dimen_4_dip = 2131099799;
        public static final int dimen_8_dip = 2131099800;
        public static final int fab_margin = 2131099803;
        public static final int nav_header_height = 2131099873;
        public static final int nav_header_vertical_spacing = 2131099874;
        /**
         * text_size_* entries are dimension ids too. The unit and size are set in the resource file.
         */
        public static final int text_size_15sp = 2131099890;
        public static final int text_size_16sp = 2131099891;
        public static final int text_size_18sp = 2131099892;

        /**
         * Never instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Drawable resource ids. An id is only valid with the resources of the same build.
     */
    public static final class drawable {
        public static final int bg_loading_dialog = 2131165274;
        public static final int blue_button_background = 2131165275;
        public static final int btn_background = 2131165276;
        public static final int btn_normal_background = 2131165281;
        public static final int btn_pressed_background = 2131165282;
        public static final int dialog_background = 2131165312;
        public static final int error_center_x = 2131165313;
        public static final int error_circle = 2131165314;
        public static final int gray_button_background = 2131165317;
        public static final int ic_close = 2131165318;
        public static final int ic_contact = 2131165319;
        public static final int ic_copy = 2131165320;
        public static final int ic_favorite = 2131165321;
        public static final int ic_favorite_white = 2131165322;
        /**
         * This shares its name with R.color.ic_launcher_background but is a different id of a
         * different type, so passing one where the other is expected resolves the wrong resource or
         * fails at lookup.
         */
        public static final int ic_launcher_background = 2131165323;
        public static final int ic_launcher_foreground = 2131165324;
        public static final int ic_menu_camera = 2131165325;
        public static final int ic_menu_gallery = 2131165326;
        public static final int ic_menu_manage = 2131165327;
        public static final int ic_menu_send = 2131165328;
        public static final int ic_menu_share = 2131165329;
        public static final int ic_menu_slideshow = 2131165330;
        public static final int ic_mic = 2131165331;
        public static final int ic_paste = 2131165335;
        public static final int ic_query_builder_white = 2131165336;
        public static final int ic_security = 2131165337;
        public static final int ic_send = 2131165338;
        public static final int ic_settings_white = 2131165339;
        public static final int ic_share = 2131165340;
        public static final int ic_share_white = 2131165341;
        public static final int ic_speak = 2131165342;
        public static final int ic_star = 2131165343;
        /**
         * ic_star1 is a separate drawable from ic_star with its own id.
         */
        public static final int ic_star1 = 2131165344;
        public static final int ic_swap = 2131165345;
        public static final int ic_thumb_up_white = 2131165346;
        public static final int icon_back_white = 2131165347;
        public static final int icon_delete = 2131165348;
        public static final int pic_loading = 2131165363;
        public static final int red_button_background = 2131165364;
        public static final int score_button_radio = 2131165365;
        public static final int score_button_radio_on = 2131165366;
        public static final int side_nav_bar = 2131165367;
        /**
         * source and target are drawable ids. Unrelated view ids such as iv_source live in R.id.
         */
        public static final int source = 2131165368;
        public static final int success_bow = 2131165369;
        public static final int success_circle = 2131165370;
        public static final int target = 2131165371;
        public static final int warning_circle = 2131165374;
        public static final int warning_sigh = 2131165375;

        /**
         * Never instantiated.
         */
        private drawable() {
        }
    }

    /**
     * View and menu item ids. One id may be used in several layouts, so findViewById returns whichever
     * matching view is in the searched hierarchy.
     */
    public static final class id {
        /**
         * A view id distinct from R.string.action_settings despite the same name. The two types are
         * not interchangeable.
         */
        public static final int action_settings = 2131230780;
        public static final int ad_view_container = 2131230784;
        public static final int ads_wrapper = 2131230788;
        public static final int btn_clear = 2131230813;
        public static final int btn_copy = 2131230814;
        public static final int btn_favorite = 2131230815;
        public static final int btn_mic = 2131230816;
        public static final int btn_paste = 2131230817;
        public static final int btn_share = 2131230818;
        public static final int btn_speak_translation = 2131230819;
        public static final int btn_speak_word = 2131230820;
        public static final int btn_swap = 2131230821;
        public static final int btn_translate = 2131230822;
        public static final int cancel_button = 2131230825;
        public static final int card_view = 2131230826;
        public static final int confirm_button = 2131230838;
        public static final int content_text = 2131230842;
        public static final int custom_image = 2131230847;
        public static final int data_delete = 2131230849;
        public static final int divider = 2131230867;
        public static final int drawer_layout = 2131230874;
        public static final int error_frame = 2131230882;
        public static final int error_x = 2131230883;
        public static final int fab = 2131230887;
        public static final int footer_buttons_container = 2131230894;
        public static final int from_layout = 2131230897;
        public static final int group_settings = 2131230903;
        /**
         * Generic ids such as imageView, textView, x, y and z only identify a view within the layout
         * that declares them.
         */
        public static final int imageView = 2131230916;
        public static final int iv_copy = 2131230921;
        public static final int iv_delete = 2131230922;
        public static final int iv_loading = 2131230923;
        public static final int iv_source = 2131230924;
        public static final int iv_source_play = 2131230925;
        public static final int iv_target = 2131230926;
        public static final int iv_target_play = 2131230927;
        public static final int list_view = 2131230940;
        public static final int llOutput = 2131230941;
        public static final int llSwitcher = 2131230942;
        public static final int ll_tran = 2131230943;
        public static final int loading = 2131230944;
        public static final int mask_left = 2131230945;
        public static final int mask_right = 2131230946;
        public static final int message = 2131230948;
        /**
         * The nav_* ids tag drawer menu items. They share names with R.string entries but are
         * different ids.
         */
        public static final int nav_contact = 2131230955;
        public static final int nav_favorite = 2131230956;
        public static final int nav_history = 2131230957;
        public static final int nav_privacy = 2131230958;
        public static final int nav_rate = 2131230959;
        public static final int nav_share = 2131230960;
        public static final int nav_view = 2131230961;
        /**
         * no, rate, message and title are plain view ids. R.string.dialog_no and similar entries are
         * separate ids.
         */
        public static final int no = 2131230964;
        public static final int noshowagain = 2131230967;
        public static final int noshowagain_layout = 2131230968;
        public static final int noshowagain_tv = 2131230969;
        public static final int progressWheel = 2131230988;
        public static final int progress_dialog = 2131230990;
        public static final int rate = 2131230993;
        public static final int rate_layout = 2131230994;
        /**
         * The five star ids are consecutive, but code should name each one rather than compute one
         * from another.
         */
        public static final int rate_star_img1 = 2131230995;
        public static final int rate_star_img2 = 2131230996;
        public static final int rate_star_img3 = 2131230997;
        public static final int rate_star_img4 = 2131230998;
        public static final int rate_star_img5 = 2131230999;
        public static final int result_layout = 2131231002;
        public static final int splash_activity_image = 2131231041;
        public static final int splash_activity_title = 2131231042;
        public static final int success_frame = 2131231061;
        public static final int success_tick = 2131231062;
        public static final int svOutput = 2131231063;
        public static final int textView = 2131231082;
        public static final int timer = 2131231088;
        public static final int title = 2131231089;
        public static final int title_text = 2131231092;
        public static final int toCopy2 = 2131231093;
        public static final int to_button_layout = 2131231094;
        public static final int to_layout = 2131231095;
        public static final int toolbar = 2131231097;
        public static final int top_from_layout = 2131231100;
        public static final int translation_history_layout = 2131231109;
        public static final int tv_loading = 2131231111;
        public static final int tv_source_con = 2131231112;
        public static final int tv_source_lan = 2131231113;
        /**
         * tv_sourcelan and tv_source_lan are distinct ids, as are tv_targetlan and tv_target_lan, so a
         * typo silently targets another view.
         */
        public static final int tv_sourcelan = 2131231114;
        public static final int tv_target_con = 2131231115;
        public static final int tv_target_lan = 2131231116;
        public static final int tv_targetlan = 2131231117;
        public static final int tv_translation = 2131231118;
        public static final int txtBox_sentence = 2131231119;
        public static final int warning_frame = 2131231131;
        /**
         * Single-letter ids, left as named.
         */
        public static final int x = 2131231136;
        public static final int y = 2131231137;
        public static final int z = 2131231138;

        /**
         * Never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource ids, passed to inflation or setContentView.
     */
    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_splash = 2131427357;
        public static final int activity_tran = 2131427358;
        /**
         * alert_dialog also names a style in R.style, with a different id.
         */
        public static final int alert_dialog = 2131427360;
        public static final int app_bar_main = 2131427361;
        public static final int content_main = 2131427364;
        public static final int content_tran = 2131427365;
        public static final int content_tran_item = 2131427366;
        public static final int dialog_loading = 2131427383;
        public static final int nav_header_main = 2131427384;
        /**
         * rate_layout is also a view id in R.id. The two numbers differ and must not be swapped.
         */
        public static final int rate_layout = 2131427391;

        /**
         * Never instantiated.
         */
        private layout() {
        }
    }

    /**
     * String resource ids. The text comes from resources and may vary by locale.
     */
    public static final class string {
        public static final int action_settings = 2131623963;
        public static final int add_success = 2131623964;
        /**
         * Each ad unit has a paired _test entry. Which one is read is decided by callers elsewhere in
         * the app.
         */
        public static final int admob_ad_appopen_id = 2131623965;
        public static final int admob_ad_appopen_id_test = 2131623966;
        /**
         * The name is spelled bannar, and references must use that spelling.
         */
        public static final int admob_ad_bannar_id = 2131623967;
        public static final int admob_ad_bannar_id_test = 2131623968;
        public static final int admob_ad_interstitial_id = 2131623969;
        public static final int admob_ad_interstitial_id_test = 2131623970;
        public static final int app_id = 2131623972;
        public static final int app_name = 2131623973;
        public static final int clear_data = 2131623977;
        public static final int content_here = 2131623996;
        public static final int copy_success = 2131623997;
        public static final int dialog_cancel = 2131623999;
        public static final int dialog_default_title = 2131624000;
        public static final int dialog_no = 2131624001;
        public static final int dialog_ok = 2131624002;
        public static final int dialog_yes = 2131624003;
        public static final int email_title = 2131624004;
        public static final int favorites = 2131624010;
        public static final int get_tran_fail = 2131624011;
        public static final int have_no_market_app = 2131624012;
        public static final int history = 2131624014;
        public static final int lan_source = 2131624015;
        public static final int lan_target = 2131624016;
        public static final int loading = 2131624017;
        public static final int nav_contact = 2131624022;
        public static final int nav_header_desc = 2131624023;
        public static final int nav_header_subtitle = 2131624024;
        public static final int nav_header_title = 2131624025;
        public static final int nav_privacy = 2131624026;
        public static final int nav_rate = 2131624027;
        public static final int nav_share = 2131624028;
        public static final int navigation_drawer_close = 2131624029;
        public static final int navigation_drawer_open = 2131624030;
        public static final int net_check = 2131624031;
        public static final int no_support = 2131624032;
        public static final int rate_cancel = 2131624048;
        public static final int rate_comments = 2131624049;
        public static final int rate_for_us = 2131624050;
        public static final int rate_go = 2131624051;
        /**
         * neveragian is the actual name and must be spelled this way when referenced.
         */
        public static final int rate_neveragian = 2131624052;
        public static final int share_detail = 2131624061;
        public static final int share_title = 2131624062;
        public static final int title_favorite = 2131624064;
        public static final int title_history = 2131624065;
        /**
         * tran_target_f and tran_target_j are separate strings, each with its own id.
         */
        public static final int tran_source = 2131624066;
        public static final int tran_target_f = 2131624067;
        public static final int tran_target_j = 2131624068;

        /**
         * Never instantiated.
         */
        private string() {
        }
    }

    /**
     * Style and theme ids. A dot in the XML style name becomes an underscore here, so
     * AppTheme_NoActionBar corresponds to AppTheme.NoActionBar.
     */
    public static final class style {
        public static final int AppTheme = 2131689478;
        public static final int AppTheme_AppBarOverlay = 2131689479;
        public static final int AppTheme_NoActionBar = 2131689480;
        public static final int AppTheme_PopupOverlay = 2131689481;
        public static final int LoadingDialog = 2131689665;
        /**
         * alert_dialog is also a layout id. The two values differ.
         */
        public static final int alert_dialog = 2131689953;
        public static final int dialog_blue_button = 2131689954;
        public static final int divider_style = 2131689955;
        public static final int rateDialog = 2131689956;

        /**
         * Never instantiated.
         */
        private style() {
        }
    }

    /**
     * Styleable arrays list attribute ids in a fixed order. Each index constant below is a position in
     * its array, used with obtainStyledAttributes and then TypedArray getters.
     */
    public static final class styleable {
        /**
         * These ten entries equal R.attr.matProg_barColor through matProg_spinSpeed in order. For
         * example, index 0 is barColor (2130903507) and index 9 is spinSpeed (2130903516).
         */
        public static final int[] ProgressWheel = {2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516};
        /**
         * Each index must match the position of its attribute in the array above. Reordering one
         * without the other reads the wrong attribute.
         */
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        /**
         * The entries are R.attr fromDeg, pivotX, pivotY, rollType and toDeg in that order, so index 3
         * reads rollType (2130903605).
         */
        public static final int[] Rotate3dAnimation = {2130903367, 2130903582, 2130903583, 2130903605, 2130903736};
        /**
         * Indexes 0 to 4 follow the array order. Valid positions are 0 through 4.
         */
        public static final int Rotate3dAnimation_fromDeg = 0;
        public static final int Rotate3dAnimation_pivotX = 1;
        public static final int Rotate3dAnimation_pivotY = 2;
        public static final int Rotate3dAnimation_rollType = 3;
        public static final int Rotate3dAnimation_toDeg = 4;

        /**
         * Never instantiated. The arrays above are final references, but their elements can still be
         * written, so callers must not modify them.
         */
        private styleable() {
        }
    }
}
