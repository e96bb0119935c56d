package com.zaldevan.net.cntltranslation;

/**
 * Drawable resource ids. An id is only valid with the resources of the same build.
 */
public final class R$drawable {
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
     * This shares its name with R$color.ic_launcher_background but is a different id of a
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
     * source and target are drawable ids. Unrelated view ids such as iv_source live in R$id.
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
    private R$drawable() {
    }
}
