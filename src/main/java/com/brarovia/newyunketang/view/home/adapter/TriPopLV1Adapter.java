/*
 * Lists first-level lesson categories by title for a popup and highlights the row whose adapter
 * position equals the selected index.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class TriPopLV1Adapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1, BaseViewHolder> {
    private int selectedPosition;

    public TriPopLV1Adapter(List<LessonCategoryEntity.LessonLV1> data) {
        super(R.layout.item_tri_pop_lv1, data);
    }

    /**
     * Rebinds every row, so the old selection loses its highlight and the new one gains it; the
     * index starts at 0.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1 item) {
        helper.setText(R.id.name, item.getTitle());
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
