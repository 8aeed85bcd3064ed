/*
 * Renders each collected class lesson into an item_class_lesson row. Title, price, lesson count
 * and teacher are set through formatted string resources, a VIP badge is shown by flag, and the
 * cover image is loaded with a fallback avatar if loading fails.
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
 * 课程 列表 Adapter
 */
public class MyClassLessonAdapter extends BaseQuickAdapter<CollectEntity.CollectLessonInfo, BaseViewHolder> {

    public MyClassLessonAdapter(List<CollectEntity.CollectLessonInfo> collectLessonInfoList) {
        super(R.layout.item_class_lesson, collectLessonInfoList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.CollectLessonInfo item) {
        // The VIP badge shows only when is_vip_free is non-null and equals 1; null, 0 or any other
        // value hides it, and the null check comes first so the value is never unboxed while null.
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.getFileNums()))
                .setText(R.id.teacher, mContext.getString(R.string.teacher_name_2_format, item.getTeacherName()))
                .setVisible(R.id.vip, null != item.getIs_vip_free() && 1 == item.getIs_vip_free());
        // The load is issued on every bind, so a recycled row gets its new cover; if loading
        // fails, img_avatar05 is shown instead.
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
    }

}
