package com.zaldevan.net.cntltranslation;

/**
 * Style and theme ids. A dot in the XML style name becomes an underscore here, so
 * AppTheme_NoActionBar corresponds to AppTheme.NoActionBar.
 */
public final class R$style {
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
    private R$style() {
    }
}
