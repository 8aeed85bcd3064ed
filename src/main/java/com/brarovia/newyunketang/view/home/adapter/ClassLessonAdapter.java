/*
 * Binds each ClassLessonInfo to an item_class_lesson row. Title, formatted price, lesson count and
 * teacher name fill the text views. The vip badge shows only when is_vip_free is 1. The cover
 * loads through GlideUtils, with a fallback image on error.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;

import java.util.List;

/***
 * 课程列表
 */
public class ClassLessonAdapter extends BaseQuickAdapter<ClassLessonInfo, BaseViewHolder> {

    /**
     * The list goes to the base adapter, which inflates item_class_lesson for every row.
     */
    public ClassLessonAdapter(List<ClassLessonInfo> data) {
        super(R.layout.item_class_lesson, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLessonInfo item) {
        // The vip test compares boxed values, so only exactly 1 shows the badge; any other value,
        // including a null from the getter, hides it without throwing.
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.getCourseNum()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.vip, Integer.valueOf(1).equals(item.getIs_vip_free()));
        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }
}
