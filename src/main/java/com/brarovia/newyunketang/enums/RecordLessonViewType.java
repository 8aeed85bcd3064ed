/*
 * Enum of two layout choices that carries nothing beyond its names and ordinals.
 */
package com.brarovia.newyunketang.enums;

/**
 * 录播课的两种显示方式
 */

public enum RecordLessonViewType {
    TYPE_VERTICAL,
    TYPE_HORIZONTAL
}
