package com.zaldevan.net.cntltranslation;

/**
 * Ids of custom XML attributes. Each value here also appears inside an R$styleable array, and the
 * two must stay in step.
 */
public final class R$attr {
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
    private R$attr() {
    }
}
