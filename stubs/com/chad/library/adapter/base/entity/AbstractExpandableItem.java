/*
 * Keeps the expanded flag and sub-items that BaseQuickAdapter reads to expand or collapse a row.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem (only 3.x, another API,
 * is served): a list row that holds sub-items and an expanded flag. BaseQuickAdapter.expand and
 * collapse insert and remove the sub-items below it.
 */
public abstract class AbstractExpandableItem<T> {

    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** The row's depth: 0 for top rows, 1 for their sub-items that expand again, and so on. */
    public abstract int getLevel();
}
