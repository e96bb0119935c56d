package com.zaldevan.net.cntltranslation;

/**
 * String resource ids. The text comes from resources and may vary by locale.
 */
public final class R$string {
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
    private R$string() {
    }
}
