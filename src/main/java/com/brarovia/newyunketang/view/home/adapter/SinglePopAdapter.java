/*
 * Shows a list of strings in a popup and marks one row as selected through the row view's selected
 * state.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;

import java.util.List;

public class SinglePopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected until a caller changes it; a value outside the
     * list selects no row.
     */
    private int selectedPosition;

    public SinglePopAdapter(List<String> data) {
        super(R.layout.item_sigle_pop, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
        helper.itemView.setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
