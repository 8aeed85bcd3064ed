/*
 * Fills a lesson introduction panel from the host activity's Intent rather than from fragment
 * arguments: teacher name and avatar come from a BaseLessonInfo extra, intro text and start time
 * from a LessonDetailIntroInfo extra. The work runs once from initViews; with no activity or no
 * lesson extra the views stay untouched.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 直播详情（简介）
 */
public class LiveDetailIntroduceFragment extends BaseFragment {
    TextView teacherNameTV;
    TextView teacherIntroTV;
    ImageView teacherHeadIV;
    TextView liveTimeTV;
    /**
     * Formats start times to the minute in the device's default locale.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    ///////////////////////////////////////////////////////////////////////////
    // 私有函数
    ///////////////////////////////////////////////////////////////////////////

    // 填充直播简介
    private void fillLessonInfo() {
        if (getActivity() == null) {
            return;
        }
        // The extra keys are literal strings and must match those used when the host activity's
        // Intent was built.
        Intent data = getActivity().getIntent();
        LessonDetailIntroEntity.LessonDetailIntroInfo extra = data.getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
        BaseLessonInfo lessonInfo = data.getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        // Only a missing lesson extra stops here; the detail extra is dereferenced below, so
        // callers must supply both.
        if (lessonInfo == null) {
            return;
        }

        teacherNameTV.setText(lessonInfo.getTeacherName()); // 老师名字
        teacherIntroTV.setText(extra.getIntro());

        // startTime is in seconds and is scaled to milliseconds as a long, e.g. 90 becomes 90000.
        long time = extra.getStartTime() * 1000L;
        liveTimeTV.setText(TimeFormatter.format(time, dateFormat));

        // The avatar is loaded cropped to a circle, with the fragment's Context for the request.
        GlideUtils.getRequestManager(this.getContext())
                .load(lessonInfo.getTeacherPic())
                .circleCrop()
                .into(teacherHeadIV);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 继承函数
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_detail_introduce;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        fillLessonInfo();
    }
}
