/*
 * Maps each lesson sort choice to a fixed int code, kept in a final field set by the constructor.
 */
package com.brarovia.newyunketang.enums;

/**
 * Lesson list orders, in the order the sort menu lists them. getSortType is the number sent as
 * the "sort" request field.
 */
public enum SortType {
    /**
     * The codes are given explicitly, so reordering constants changes ordinal() and values() order
     * but not getSortType.
     */
    MULTI_SORT(0),
    NEWEST_SORT(1),
    POPULAR_SORT(2),
    LOWEST_PRICE_SORT(3),
    HIGHEST_PRICE_SORT(4);

    SortType(int sortType) {
        this.sortType = sortType;
    }

    private final int sortType;

    public int getSortType() {
        return sortType;
    }
}
