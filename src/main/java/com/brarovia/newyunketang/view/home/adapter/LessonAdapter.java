/*
 * Binds OnLineVideo items into lesson cards with download counts. Each card shows a rounded cover,
 * title, learner count and teacher name. The msg line combines the lesson's total with the number
 * of DownloadDto records stored under its vid. The permission_state view is shown depending on the
 * text form of way.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OnLineVideoEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dto.DownloadDto;

import java.util.List;

public class LessonAdapter extends BaseQuickAdapter<OnLineVideoEntity.OnLineVideo, BaseViewHolder> {

    /**
     * Passes layout id 0 to the base adapter. The constructor is protected, so only subclasses or
     * classes in this package create instances.
     */
    protected LessonAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLineVideoEntity.OnLineVideo item) {
        // Null items are skipped, and the row keeps whatever the holder showed before.
        if (item == null) return;
        int lessonId = item.getVid();
        GlideUtils.getRequestManager(mContext)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransformation(5)))
                .load(item.getCover())
                .placeholder(R.mipmap.img_avatar05)
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.cover));
        // The learner text appears only when the text form of onLearn is all digits: 25 gives
        // "25人在学", while a negative number or null gives a blank field.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.study_count, !TextUtils.isDigitsOnly(String.valueOf(item.getOnLearn()))
                        ? "" : (item.getOnLearn() + "人在学"))
                .setText(R.id.teacher_name, item.getTeacherName());
        // Records are looked up by the lesson id. A null result counts as 0, so 12 lessons with 3
        // records fill download_format with 12 and 3.
        List<DownloadDto> downloadDtos = DownloadDtoManager
                .getInstance()
                .getByLessonId(lessonId);
        helper.setText(R.id.msg, mContext.getString(R.string.download_format, item.getAll(),
                downloadDtos == null ? 0 : downloadDtos.size()));
        // String.valueOf turns a null way into "null", so the view stays hidden only when way's
        // text is empty.
        helper.setVisible(R.id.permission_state, !TextUtils.isEmpty(String.valueOf(item.getWay())));
    }
}
