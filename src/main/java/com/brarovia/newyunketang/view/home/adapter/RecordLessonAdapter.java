/*
 * Binds recorded-lesson cards in a vertical or horizontal layout that is chosen once in the
 * constructor. Each card shows the VIP badge, the title, a view count that switches to units of
 * ten thousand at 10000, the price or free label, and the cover.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

public class RecordLessonAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {
    /**
     * This must match the layout passed to super, because convert uses it to decide whether to
     * fill the teacher view.
     */
    private RecordLessonViewType viewType = RecordLessonViewType.TYPE_VERTICAL;

    public RecordLessonAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_record_lesson_vertical, data);
    }

    /**
     * Any type other than TYPE_VERTICAL selects the horizontal layout.
     */
    public RecordLessonAdapter(List<RecordLessonInfo> data, RecordLessonViewType type) {
        super(type == RecordLessonViewType.TYPE_VERTICAL
                ? R.layout.item_record_lesson_vertical
                : R.layout.item_record_lesson_horizontal, data);
        this.viewType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLessonInfo item) {
        if (viewType == RecordLessonViewType.TYPE_HORIZONTAL){
            helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        }

        if (item == null) {
            return;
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

        // If loading the cover fails, the default avatar image is shown instead.
        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }

}
