/*
 * Lists the top-level lesson categories and marks the row whose adapter position is selected,
 * using both a marker picture and the view's selected state.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;

import java.util.List;

public class SearchMainAdapter extends BaseQuickAdapter<LessonCategoryEntity.LessonLV1, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is marked before any selection is made.
     */
    private int selectedPosition = 0;

    public SearchMainAdapter(List<LessonCategoryEntity.LessonLV1> data) {
        super(R.layout.item_search_main, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row clears the mark from the old row and draws it on the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCategoryEntity.LessonLV1 item) {
        helper.setText(R.id.name, item.getTitle())
                .setVisible(R.id.selected_pic, selectedPosition == helper.getAdapterPosition());
        // The selected state lets state-based drawables on the row show the highlight as well.
        helper.itemView.setSelected(selectedPosition == helper.getAdapterPosition());
    }

}
