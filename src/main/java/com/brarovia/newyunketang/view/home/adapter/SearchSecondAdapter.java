/*
 * Binds a mixed list of lesson category rows to three layouts keyed by view type 0, 1 and 2: a
 * header, a second-level row and a third-level sub-item. Types 0 and 1 show a LessonLV2 title, and
 * type 2 shows a LessonLV3 title in a cell sized to one third of the spare screen width.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity.LessonLV1;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

import java.util.List;

public class SearchSecondAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's type number picks its layout, so entities must report 0, 1 or 2. The instanceof
     * checks in convert leave a row's text unchanged when the item's class does not match its
     * type.
     */
    public SearchSecondAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_search_second_header);
        addItemType(1, R.layout.item_search_second);
        addItemType(2, R.layout.item_search_second_sub_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                if (item instanceof LessonLV1.LessonLV2)
                    helper.setText(R.id.all, ((LessonLV1.LessonLV2) item).getTitle());
                break;
            case 1:
                if (item instanceof LessonLV1.LessonLV2)
                    helper.setText(R.id.name, ((LessonLV1.LessonLV2) item).getTitle());
                break;

            case 2:
                if (item instanceof LessonLV1.LessonLV2.LessonLV3) {
                    LessonLV1.LessonLV2.LessonLV3 lv3 = (LessonLV1.LessonLV2.LessonLV3) item;
                    // Three columns share the width left after 136dp of fixed space
                    int width = ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(136.0F);
                    TextView name = helper.getView(R.id.tri_name);
                    ViewGroup.LayoutParams params = name.getLayoutParams();
                    // For example, a 1080 px screen at 3x density loses 408 px to the 136dp, which
                    // leaves 672 px, so each cell is 224 px wide; the integer division drops any
                    // remainder.
                    params.width = width / 3;
                    name.setLayoutParams(params);
                    helper.setText(R.id.tri_name, lv3.getTitle());
                }
                break;
        }
    }
}
