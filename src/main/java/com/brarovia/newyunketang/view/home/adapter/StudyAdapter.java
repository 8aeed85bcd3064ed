/*
 * Fills lesson cards from LocalVideoAuthInfo entries with a rounded cover image loaded through
 * Glide, the title, the learner count, the teacher name and a price badge. A zero price shows the
 * free label on a green badge, and any other price is formatted onto a dark badge.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<LocalVideoAuthEntity.LocalVideoAuthInfo, BaseViewHolder> {

    /**
     * Built once in the constructor and shared by every row's image request, so it is not
     * allocated on each bind.
     */
    private RoundedCornerTransformation cornerTransform;

    public StudyAdapter(List<LocalVideoAuthEntity.LocalVideoAuthInfo> data) {
        super(R.layout.item_discover_lesson, data);
        cornerTransform = new RoundedCornerTransformation(5, true, 158.0F, 114.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoAuthEntity.LocalVideoAuthInfo item) {
        // The same image is used as the placeholder while the cover loads and as the fallback when
        // the load fails.
        GlideUtils.getRequestManager(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(cornerTransform))
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .load(item.getCover())
                .into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.study_count, mContext.getString(R.string.study_count_format, item.getOnLearn()))
                .setText(R.id.teacher, item.getTeacherName());
        // Only an exact zero counts as free; a price of 0.01, for example, takes the formatted
        // branch.
        if (item.getV_price().floatValue() == 0.0F) {
            helper.setText(R.id.price, mContext.getString(R.string.free));
            helper.setBackgroundRes(R.id.price, R.drawable.shape_rect_round_green_entity);
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()));
            helper.setBackgroundRes(R.id.price, R.drawable.shape_rect_round_black_50_entity);
        }
    }
}
