/*
 * Fills the lesson detail header and renders the intro HTML with its images scaled to the screen
 * width. initViews configures the WebView first, then replays any details the host activity
 * already holds. Details that come later call showLessonInfo directly, and that method waits for
 * attachment by re-posting itself. The destroyed flag, set in onDestroy, ends that waiting, and
 * onDestroyView releases the WebView.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;

/**
 * Shows the lesson header and an HTML intro in a WebView. Data is pushed in through showLessonInfo
 * and setLessonCount (or read from the activity when it came first), and is never loaded here.
 */
public class LessonDetailInfoFragment extends BaseFragment {
    /**
     * 课程名称
     */
    TextView lessonNameTV;

    TextView studyCountTV;

    TextView priceTV;

    ImageView teacherHeadIV;

    TextView teacherNameTV;

    TextView teacherTitleTV;

    WebView webView;

    TextView lessonCountTV;

    /**
     * Set in onDestroy and never reset; showLessonInfo checks it to stop retrying.
     */
    private boolean destroyed;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lesson_detail_info;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The WebView is configured before the replay below can load content into it.
        setupWebView();
        // Details that arrived before the pager made this page are read from the activity.
        if (getActivity() instanceof LessonDetailActivity && ((LessonDetailActivity) getActivity()).getIntroInfo() != null) {
            LessonDetailActivity activity = (LessonDetailActivity) getActivity();
            showLessonInfo(LessonType.parseLessonType(activity.getLessonType()), activity.getIntroInfo(), activity.getLessonInfo());
        }
    }

    private void setupWebView() {
        //初始化webview
        WebSettings settings = webView.getSettings();
        // Custom user agent from AppInfo; JavaScript and DOM storage are enabled for the intro
        // HTML.
        settings.setUserAgentString(AppInfo.getUserAgent());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //开启DOM
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //关闭定位
        settings.setGeolocationEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        //设置WebViewClient类
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }


    /**
     * Needs non-null introInfo and baseLessonInfo. Once attached it writes every header view, and
     * teacherIntro must be non-null because it is trimmed.
     */
    public void showLessonInfo(final LessonType lessonType, final LessonDetailIntroEntity.LessonDetailIntroInfo introInfo, BaseLessonInfo baseLessonInfo) {
        // If called before the fragment is attached, the call is retried after 50 ms on the
        // calling thread's looper, repeating until a context is available or the fragment is destroyed.
        if (getContext() == null) {
            if (destroyed) {
                return;
            }
            // Each retry creates a fresh Handler. A pending retry is not cancelled by onDestroy;
            // it ends at the destroyed check instead.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLessonInfo(lessonType, introInfo, baseLessonInfo);
                }
            }, 50);
            return;
        }


        lessonNameTV.setText(baseLessonInfo.getVideo_title());
        LogUtils.log("introInfo:" + introInfo);
        studyCountTV.setText(getString(R.string.study_count_format, introInfo.getLearn()));

        // Only recorded lessons hide the lesson count; every other type shows it, with its text
        // filled by setLessonCount.
        if (lessonType == LessonType.LESSON_TYPE_RECORD) {
            lessonCountTV.setVisibility(View.GONE);
        }else {
            lessonCountTV.setVisibility(View.VISIBLE);
        }

        // Title, price and teacher name come from baseLessonInfo, while learner count, teacher
        // intro and photo come from introInfo.
        priceTV.setText(getString(R.string.price_format, baseLessonInfo.getV_price()));
        teacherNameTV.setText(baseLessonInfo.getTeacherName());
        teacherTitleTV.setText(introInfo.getTeacherIntro().trim());
        GlideUtils.getRequestManager(getContext()).load(introInfo.getTeacherPic()).circleCrop().into(teacherHeadIV);
        String content = introInfo.getIntro();

        float density = ScreenUtils.getScreenDensity();

        // Image width in CSS pixels is the screen width minus 50 dp, divided by density. For
        // example, 1080 px at density 3 with dp2px(50) = 150 gives (1080 - 150) / 3 = 310.0.
        float showWidth = (ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(50.0F)) / density;
        LogUtils.log("showWidth:" + showWidth);

        // The style is appended after the intro and forces every img to that width, so wide images
        // fit inside the WebView.
        content += "<style>img{width:" + showWidth + "px !important} </style>";

        content = "<body>" + content + "</body>";
        content = "<html>" + content + "</html>";
        LogUtils.log("data:" + content);
        // Loaded with no base URL or history URL, as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


    }

    public void setLessonCount(int lessonCount) {
        // Precondition: the views must be bound; unlike showLessonInfo, this does not wait for
        // attachment.
        lessonCountTV.setText(getString(R.string.contain_lesson_count_format, lessonCount));
    }



}
