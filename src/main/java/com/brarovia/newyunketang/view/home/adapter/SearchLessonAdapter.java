/*
 * Binds search results as horizontal lesson cards with the VIP badge, title, view count, price and
 * cover, using the same display rules as the recorded-lesson cards.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

public class SearchLessonAdapter extends BaseQuickAdapter<SearchLessonInfo, BaseViewHolder> {
    private RecordLessonViewType viewType = RecordLessonViewType.TYPE_VERTICAL;

    public SearchLessonAdapter(List<SearchLessonInfo> data) {
        super(R.layout.item_record_lesson_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLessonInfo item) {
        if (viewType == RecordLessonViewType.TYPE_HORIZONTAL){
            helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        }
        helper.setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()))
                .setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.viewer_count, item.getLearn() >= 10000
                        ? mContext.getString(R.string.many_view_count_format, (float) item.getLearn() / 10000)
                        : mContext.getString(R.string.view_count_format, item.getLearn()));

        // A zero price shows the free label on green; any other value shows the formatted price on
        // a dark background.
        if (item.getV_price().floatValue() == 0.0F) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }

        // Loads the cover into the row's image view through the shared Glide request manager.
        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));
    }

}
