/*
 * After a first-column tap, highlights the first second-level row and refills the third column
 * with that row's children. It reaches the data through the listener's fields and the activity's
 * selectedLv1Index.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.utils.LogUtils;

class ResetLv2Task implements Runnable {
    final CategoryLv1ClickListener clickListener;


    ResetLv2Task(CategoryLv1ClickListener categoryLv1ClickListener) {
        this.clickListener = categoryLv1ClickListener;
    }

    @Override
    public void run() {
        LogUtils.log("请求二级列表选中0");
        clickListener.lv2Adapter.setSelectedPosition(0);
        clickListener.lv2Adapter.notifyDataSetChanged();
        if (clickListener.lv3List.size() > 0)
            clickListener.lv3List.clear();
        // Kept in step with the highlighted row 0 so later second-column logic starts from the
        // same index.
        clickListener.activity.selectedLv2Index = 0;
        //加载第一个二级列表的子项
        if (clickListener.activity.categoryList.get(clickListener.activity.selectedLv1Index).getChildlist().get(0).getChildlist() != null) {
            // The null check skips second-level entries that carry no child list, leaving the
            // third column empty.
            clickListener.lv3List.addAll(clickListener.activity.categoryList.get(clickListener.activity.selectedLv1Index).getChildlist().get(0).getChildlist());
        }
        clickListener.lv3Adapter.notifyDataSetChanged();
    }
}
