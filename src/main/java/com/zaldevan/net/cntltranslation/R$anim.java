package com.zaldevan.net.cntltranslation;

/**
 * Resource ids for animation XML. Values are fixed when the resources are built, so code should
 * refer to these names and never copy the numbers, which can change on the next build.
 */
public final class R$anim {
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
    private R$anim() {
    }
}
