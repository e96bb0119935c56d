package com.zaldevan.net.cntltranslation;

/**
 * Styleable arrays list attribute ids in a fixed order. Each index constant below is a position in
 * its array, used with obtainStyledAttributes and then TypedArray getters.
 */
public final class R$styleable {
    /**
     * These ten entries equal R$attr.matProg_barColor through matProg_spinSpeed in order. For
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
     * The entries are R$attr fromDeg, pivotX, pivotY, rollType and toDeg in that order, so index 3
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
    private R$styleable() {
    }
}
