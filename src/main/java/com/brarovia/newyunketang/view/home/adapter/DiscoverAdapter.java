/*
 * Binds RecordLessonInfo items into discover cards. The cover loads as a bitmap through a shared
 * rounded-corner transformation, with the same fallback image as placeholder and on error. Name,
 * learner count and teacher fill the text views. The price badge shows a "free" label on a green
 * background when the price is zero, and the formatted price on a dark background otherwise.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;

import java.util.List;

/***
 * 发现页面
 */
public class DiscoverAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {

    /**
     * Created once in the constructor and applied to every row's cover request, instead of
     * building one per bind.
     */
    private RoundedCornerTransformation transformation;

    public DiscoverAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_discover_lesson, data);

        transformation = new RoundedCornerTransformation(5, true, 158, 114);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLessonInfo item) {
        // asBitmap is used so the transformation is applied through bitmapTransform.
        GlideUtils.getRequestManager(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(transformation))
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.study_count, mContext.getString(R.string.study_count_format, item.getLearn()))
                .setText(R.id.teacher, item.getTeacherName());
        // Comparing floatValue with 0 treats 0 and 0.00 alike. A price of 0.00 shows the free
        // label; 9.9 goes through price_format.
        if (item.getV_price().floatValue() == 0) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            // Both branches set the background as well as the text, so a recycled card never keeps
            // the other style.
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }
    }
}
