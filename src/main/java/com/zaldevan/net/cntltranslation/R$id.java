package com.zaldevan.net.cntltranslation;

/**
 * View and menu item ids. One id may be used in several layouts, so findViewById returns whichever
 * matching view is in the searched hierarchy.
 */
public final class R$id {
    /**
     * A view id distinct from R$string.action_settings despite the same name. The two types are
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
     * The nav_* ids tag drawer menu items. They share names with R$string entries but are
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
     * no, rate, message and title are plain view ids. R$string.dialog_no and similar entries are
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
    private R$id() {
    }
}
