package com.zaldevan.net.cntltranslation;

/**
 * Color resource ids. A name such as color_A5DC86 says nothing about the color actually stored,
 * which lives in the resource XML.
 */
public final class R$color {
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
     * R$drawable.
     */
    public static final int float_transparent = 2131034215;
    public static final int ic_launcher_background = 2131034220;

    /**
     * Never instantiated.
     */
    private R$color() {
    }
}
