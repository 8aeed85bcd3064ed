/*
 * Binds lesson rows in a search list with the title, teacher name, a coloured price label and a
 * cover drawn through a rounded-corner bitmap transformation.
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

public class SearchManagerAdapter extends BaseQuickAdapter<RecordLessonInfo, BaseViewHolder> {
    /**
     * One transformation instance is shared by every cover load from this adapter.
     */
    private RoundedCornerTransformation imageTransform = new RoundedCornerTransformation(5, true, 120.0F, 86.0F);

    public SearchManagerAdapter(List<RecordLessonInfo> data) {
        super(R.layout.item_search_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordLessonInfo item) {
        helper.setText(R.id.lesson_name, item.getVideo_title())
                .setText(R.id.teacher_name, item.getTeacherName());

        // A zero price shows the free label in green text, and any other value shows the formatted
        // price in orange; only the text colour changes here, not the background.
        if (item.getV_price().floatValue() == 0.0F) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_green));
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format, item.getV_price()))
                    .setTextColor(R.id.price, mContext.getResources().getColor(R.color.text_orange));
        }

        // The cover is decoded as a bitmap so that the rounded-corner bitmap transformation can be
        // applied before it is placed in the image view.
        GlideUtils.getRequestManager(mContext)
                .asBitmap()
                .load(item.getCover())
                .apply(RequestOptions.bitmapTransform(imageTransform))
                .into((ImageView) helper.getView(R.id.img));
    }

}
