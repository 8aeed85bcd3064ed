/*
 * Handles taps on the first column of the three-column category popup. Tapping index 0, the "全部"
 * row, closes the popup and reloads lessons with category id 0. Any other index refills the second
 * column from the activity's categoryList. If that column is non-empty, it posts a ResetLv2Task to
 * select its first row; otherwise it empties the third column. The lists held here are the same
 * instances the column adapters display, so clearing them, refilling them and calling
 * notifyDataSetChanged is how the columns update.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;

import java.util.ArrayList;

class CategoryLv1ClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchManagerActivity activity;
    final TriPopLV1Adapter lv1Adapter;
    final ArrayList lv2List;
    final TriPopLV2Adapter lv2Adapter;
    final ArrayList lv3List;
    final TriPopLV3Adapter lv3Adapter;

    CategoryLv1ClickListener(SearchManagerActivity activity, TriPopLV1Adapter lv1Adapter, ArrayList lessonLV2s, TriPopLV2Adapter lv2Adapter, ArrayList lessonLV3s, TriPopLV3Adapter lv3Adapter) {
        this.activity = activity;
        this.lv1Adapter = lv1Adapter;
        this.lv2List = lessonLV2s;
        this.lv2Adapter = lv2Adapter;
        this.lv3List = lessonLV3s;
        this.lv3Adapter = lv3Adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        lv1Adapter.setSelectedPosition(position);
        if (lv2List.size() > 0)
            lv2List.clear();
        // ResetLv2Task and the second-column handler read this index later to find the chosen
        // first-level entry in categoryList.
        activity.selectedLv1Index = position;
        if (position == 0) {   //一级列表选中“全部”
            activity.categoryPopup.dismiss();
            activity.categoryTypeTV.setText("全部");
            activity.categoryId = 0;
            activity.loadLessons(true);
        } else {
            // Positions map straight into categoryList because the first-column adapter displays
            // that list, with the added "全部" entry at 0.
            lv2List.addAll(activity.categoryList.get(position).getChildlist());
            lv2Adapter.notifyDataSetChanged();
            LogUtils.log("lessonLV2s=" + lv2List.size());
            if (lv2List.size() > 0) {
                // The task reads selectedLv1Index when it runs 100 ms later, not when it is
                // posted.
                new Handler().postDelayed(new ResetLv2Task(this), 100);
            } else {
                //二级列表如果子项为空，三级列表也应该为空
                lv3List.clear();
                // Without this refresh the third column would keep showing children of the
                // previously chosen category.
                lv3Adapter.notifyDataSetChanged();
            }
        }
    }
}
