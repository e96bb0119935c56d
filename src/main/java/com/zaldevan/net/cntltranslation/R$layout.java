package com.zaldevan.net.cntltranslation;

/**
 * Layout resource ids, passed to inflation or setContentView.
 */
public final class R$layout {
    public static final int activity_main = 2131427356;
    public static final int activity_splash = 2131427357;
    public static final int activity_tran = 2131427358;
    /**
     * alert_dialog also names a style in R$style, with a different id.
     */
    public static final int alert_dialog = 2131427360;
    public static final int app_bar_main = 2131427361;
    public static final int content_main = 2131427364;
    public static final int content_tran = 2131427365;
    public static final int content_tran_item = 2131427366;
    public static final int dialog_loading = 2131427383;
    public static final int nav_header_main = 2131427384;
    /**
     * rate_layout is also a view id in R$id. The two numbers differ and must not be swapped.
     */
    public static final int rate_layout = 2131427391;

    /**
     * Never instantiated.
     */
    private R$layout() {
    }
}
