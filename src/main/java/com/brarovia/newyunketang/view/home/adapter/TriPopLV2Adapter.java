/*
 * Lists the second-level categories under a chosen first-level category, showing each title and
 * highlighting one selected row through the view's selected state.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class TriPopLV2Adapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1.LessonLV2, BaseViewHolder> {
    private int selectedPosition;

    public TriPopLV2Adapter(List<LessonCategoryEntity.LessonLV1.LessonLV2> data) {
        super(R.layout.item_tri_pop_lv2, data);
    }

    /**
     * Stores the index and rebinds all rows; until this is first called, the row at index 0 is the
     * one highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1.LessonLV2 item) {
        helper.setText(R.id.name, item.getTitle());
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
