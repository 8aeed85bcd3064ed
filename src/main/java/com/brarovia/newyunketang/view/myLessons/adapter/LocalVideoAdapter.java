/*
 * Lists locally stored lessons, each with a rounded cover, title, learner count, teacher, a hidden
 * download message and an authorised or unauthorised badge.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;
import com.brarovia.video.dto.LocalLessonDto;

import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalLessonDto, BaseViewHolder> {

    /**
     * One rounded-corner transformation, sized for a 120 by 88 dp cover, is shared by every cover
     * load.
     */
    private RoundedCornerTransformation coverTransform = new RoundedCornerTransformation(5, true, DimensionUtils.dp2px(120), DimensionUtils.dp2px(88));

    public LocalVideoAdapter(List<LocalLessonDto> list) {
        super(R.layout.item_lesson, list);
        coverTransform.setScaleMode(2);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalLessonDto dto) {
        // Memory and disk caching are both off, so each bind loads the cover from its source
        // again.
        GlideUtils.getRequestManager(mContext).asBitmap()
                .apply(RequestOptions.bitmapTransform(coverTransform))
                .load(dto.getLessonCover()).placeholder(R.mipmap.img_avatar05)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
        holder.setText(R.id.title, dto.getLessonName())
                .setText(R.id.study_count,TextUtils.isDigitsOnly(String.valueOf(dto.getOnLearn())) ? dto.getOnLearn() + "人在学" : "")
                .setText(R.id.teacher_name, dto.getTeacherName())
                .setText(R.id.msg, mContext.getString(R.string.download_format, 0, dto.getLocalVideoInfos().size()))
                .setGone(R.id.msg, false);

        // A null or 0 auth value shows the red unauthorised badge; any other value shows the green
        // authorised one.
        holder.setText(R.id.permission_state, dto.getAuth() == null || dto.getAuth() == 0 ? "未授权" : "已授权")
                .setBackgroundRes(R.id.permission_state, dto.getAuth() == null || dto.getAuth() == 0 ?
                        R.drawable.shape_rect_round_red_entity : R.drawable.shape_rect_round_green_entity);
    }
}
