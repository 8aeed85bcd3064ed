/*
 * Gives a WheelView its item count and items.
 */
package com.contrarywind.adapter;

/**
 * Stand-in for the wheelview library's WheelAdapter (com.contrarywind:wheelview is not served):
 * the items a WheelView shows, by index.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
