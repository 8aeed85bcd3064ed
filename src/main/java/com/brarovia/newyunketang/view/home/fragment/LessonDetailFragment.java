/*
 * Shows a lesson's teacher avatar, name, title and video intro from the LessonInfo parcelable in
 * its arguments. It injects nothing and loads nothing but the avatar image.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.utils.GlideUtils;

public class LessonDetailFragment extends BaseFragment {
    ImageView teacherHeadIV;

    TextView teacherNameTV;

    TextView teacherTitleTV;

    TextView videoIntroTV;

    private LessonInfoEntity.LessonInfo lessonInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lesson_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        bindData();
    }

    private void bindData() {
        // Requires a LessonInfo under this key; the fields are read once, when the views are set
        // up.
        lessonInfo = getArguments().getParcelable("DiscoverDetailActivity_EXTRA_LESSON_INFO");

        // The avatar is cropped to a circle, and the same default image shows while loading and on
        // failure.
        GlideUtils.getRequestManager(getContext()).load(lessonInfo.getTeacherPic()).circleCrop()
                .placeholder(R.mipmap.img_avatar05).error(R.mipmap.img_avatar05).into(teacherHeadIV);

        teacherNameTV.setText(lessonInfo.getTeacherName());
        videoIntroTV.setText(lessonInfo.getVideo_intro());
        teacherTitleTV.setText(lessonInfo.getIntro());

    }

}
