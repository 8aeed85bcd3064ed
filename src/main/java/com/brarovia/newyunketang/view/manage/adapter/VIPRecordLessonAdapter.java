/*
 * Binds lesson records into vertical rows showing the view count, VIP-free badge, title, price or
 * free label, and cover image.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

/**
 * 垂直展示的课程记录
 */
public class VIPRecordLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {

    /**
     * 垂直展示的课程记录
     *
     * @param data 课程记录
     */
    public VIPRecordLessonAdapter(List<MyLessonInfo> data) {
        super(R.layout.item_record_lesson_vertical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonInfo item) {
        // A null learn hides the count. Counts of 10,000 or more are divided by 10000f before
        // going to the large-count format, e.g. 25,000 becomes 2.5; smaller counts use the plain
        // format.
        if (item.getLearn() != null)
            helper.setVisible(R.id.viewer_count, true)
                    .setText(R.id.viewer_count,
                            item.getLearn() >= 10000 ? mContext.getString(R.string.many_view_count_format, item.getLearn() / 10000f) : mContext.getString(R.string.view_count_format, item.getLearn()));
        else
            helper.setVisible(R.id.viewer_count, false);
        // Comparing from Integer 1 means a null is_vip_free hides the badge instead of throwing.
        helper.setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()))
                .setText(R.id.lesson_name, item.getVideo_title());

        // A price of exactly zero shows the free text with its own background; any other value,
        // even a negative one, goes through the price format.
        if (item.getV_price() == 0F)
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        else
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into(((ImageView) helper.getView(R.id.cover)));
    }
}
