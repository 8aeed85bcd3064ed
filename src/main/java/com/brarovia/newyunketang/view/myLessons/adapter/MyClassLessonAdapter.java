/*
 * Binds each MyLessonInfo to a class lesson row, with title, price, lesson count and teacher
 * formatted from string resources, plus a cover image. The VIP badge is visible only when
 * is_vip_free equals 1; when hidden, setVisible(false) keeps its space.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

public class MyClassLessonAdapter extends BaseQuickAdapter<MyLessonInfo, BaseViewHolder> {
    public MyClassLessonAdapter(List<MyLessonInfo> list) {
        super(R.layout.item_class_lesson, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLessonInfo item) {
        holder.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.getCourseNum()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()));
        // When the cover fails to load, Glide shows img_avatar05 instead.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) holder.getView(R.id.cover));
    }
}
