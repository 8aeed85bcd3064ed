/*
 * Lists third-level lesson categories by title and highlights one row by setting the selected
 * state on the row whose adapter position matches the stored index.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class TriPopLV3Adapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3, BaseViewHolder> {
    private int selectedPosition;

    public TriPopLV3Adapter(List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> data) {
        super(R.layout.item_tri_pop_lv3, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 item) {
        helper.setText(R.id.name, item.getTitle());
        // Recycled row views are checked again on each bind, so a reused row that was highlighted
        // is cleared once its position no longer matches.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
