/*
 * Binds MyLessonInfo rows in a horizontal recorded-lesson layout: teacher, viewer count, VIP
 * badge, title, price label and cover.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

public class MyRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {
    public MyRecordLessonAdapter(List<MyLessonInfo> list) {
        super(R.layout.item_record_lesson_horizontal, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLessonInfo item) {
        holder.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        // A null learn count hides the viewer label. From 10000 upward, the count is divided by
        // 10000.0 for the larger-unit format, so 25000 passes 2.5, while 9999 is passed unchanged.
        if (item.getLearn() != null) {
            holder.setVisible(R.id.viewer_count, true)
                    .setText(R.id.viewer_count, item.getLearn() >= 10000 ?
                            mContext.getString(R.string.many_view_count_format, item.getLearn() / 10000.0f) :
                            mContext.getString(R.string.view_count_format, item.getLearn()));
        } else {
            holder.setVisible(R.id.viewer_count, false);
        }

        // The badge is visible only when is_vip_free equals 1; null or other values hide it but
        // keep its space.
        holder.setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()))
                .setText(R.id.lesson_name, item.getVideo_title());

        // A price of exactly zero as a float shows the free label on green; any other price is
        // formatted on a dark background.
        if (item.getV_price().floatValue() == 0.0F) {
            holder.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            holder.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }

        // img_avatar05 replaces a cover that fails to load.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
    }
}
