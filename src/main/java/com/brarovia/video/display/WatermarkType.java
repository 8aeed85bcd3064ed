/*
 * Enumerates the watermark display modes, each carrying a fixed integer code from 0 to 4 that
 * getValue returns; for example MARQUEE gives 2.
 */
package com.brarovia.video.display;

/**
 * 水印类型
 */
public enum WatermarkType {
    /**
     * 浮动水印
     */
    FLOAT_TYPE(0),

    /**
     * 固定水印
     */
    FIXED_TYPE(1),

    /**
     * 走马灯水印
     */
    MARQUEE(2),

    /**
     * 不显示水印
     */
    NONE(3),

    /**
     * 满屏水印
     */
    EVERY_WHERE(4);

    private final int value;

    private WatermarkType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

}
