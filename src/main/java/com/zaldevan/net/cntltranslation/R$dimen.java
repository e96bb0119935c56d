package com.zaldevan.net.cntltranslation;

/**
 * Dimension resource ids. The number in a name like dimen_10_dip is only a label, and the real
 * size comes from the resource XML.
 */
public final class R$dimen {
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
    private R$dimen() {
    }
}
