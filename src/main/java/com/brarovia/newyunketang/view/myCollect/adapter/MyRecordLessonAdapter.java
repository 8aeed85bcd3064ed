/*
 * Renders each collected recorded lesson into a horizontal item_record_lesson_horizontal row.
 * Teacher, title and file count are set through string resources, and a VIP badge is shown by
 * flag. A zero price reads as free on a green shape, and any other price is formatted on a dark
 * shape. The cover loads with a fallback avatar.
 */
package com.brarovia.newyunketang.view.myCollect.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

/**
 * 录播课适配器
 */
public class MyRecordLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    public MyRecordLessonAdapter(List<CollectEntity.CollectLessonInfo> recordLessonInfoList) {
        super(R.layout.item_record_lesson_horizontal, recordLessonInfoList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        helper.setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()));
        // equals returns false for null, so only an is_vip_free of exactly 1 shows the badge, and
        // a missing value hides it without unboxing.
        helper.setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()))
                .setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.viewer_count, mContext.getString(R.string.video_count_format, item.getFileNums()));
        // Text and background change together, e.g. a price of 0 shows the free string in green,
        // while 25 goes through price_format in black.
        if (item.getV_price() == 0) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }
        // The cover is requested on every bind, so a recycled row gets its new image; if loading
        // fails, img_avatar05 is shown instead.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }

}
