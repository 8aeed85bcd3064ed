/*
 * Shows a live lesson's details: the teacher's avatar and name from a BaseLessonInfo passed in the
 * arguments, and the teacher introduction plus an HTML course introduction fetched through an
 * injected LiveIntroPresenter2. initInjector builds the component that supplies the presenter;
 * initViews then reads the lesson, asks the presenter for the intro, fills the teacher fields and
 * configures the WebView. The presenter answers through showLiveIntro, which wraps the returned
 * HTML and loads it into the WebView, and onDestroyView stops and destroys that WebView.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LiveDetailFragmentComponent;
import com.brarovia.newyunketang.di.module.PaperSourceModule;
import com.brarovia.newyunketang.presenter.LiveIntroPresenter2;
import com.brarovia.newyunketang.presenter.LiveIntroView;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

import javax.inject.Inject;

/**
 * 直播详情页面
 */
public class LiveDetailFragment extends BaseFragment implements LiveIntroView {
    WebView webView;
    ImageView teacherHeadIV;
    TextView teacherNameTV;
    TextView teacherIntroTV;
    private BaseLessonInfo lessonInfo;
    /**
     * Filled by inject(this) in initInjector, so it is usable only after that has run.
     */
    @Inject
    LiveIntroPresenter2 presenter;

    ///////////////////////////////////////////////////////////////////////////
    // 私有函数
    ///////////////////////////////////////////////////////////////////////////
    private void fillTeacherInfo() {
        // The avatar URL is loaded cropped to a circle.
        GlideUtils.getRequestManager(this)
                .load(lessonInfo.getTeacherPic())
                .circleCrop()
                .into(teacherHeadIV);
        teacherNameTV.setText(lessonInfo.getTeacherName());
    }

    // 初始化WebView
    private void initWebView() {
        // Mixed-content mode exists only from Lollipop on; ALWAYS_ALLOW lets secure pages load
        // insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(AppInfo.getUserAgent());

        // 支持脚本执行JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //关闭webView中缓存
        webSettings.setAppCacheEnabled(false);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setGeolocationEnabled(false);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    // 获取直播简介
    private void requestLiveIntro() {
        // The id is cast to int for the presenter; the answer arrives later through showLiveIntro.
        int id = (int) lessonInfo.getId();
        presenter.loadLiveIntro(id);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 继承函数
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onDestroyView() {
        // The WebView is stopped and destroyed before super runs; the null check covers a view
        // that was never bound.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroyView();
    }

    /**
     * This fragment shows no loading indicator, so there is nothing to hide.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_detail;
    }

    @Override
    protected void initInjector() {
        LiveDetailFragmentComponent.Builder builder = LiveDetailFragmentComponent.builder();
        // The app component and a PaperSourceModule built on this view feed the component that
        // then fills presenter.
        builder.setActivityModule(AppModule.getAppComponent());
        builder.setLiveComponent(new PaperSourceModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showLiveIntro(LiveIntroEntity entity) {
        // Only response code 0 updates the views; any other code leaves them as they were.
        if (entity.getCode() == 0) {
            LiveIntroEntity.LiveIntro liveIntro = entity.getData();
            teacherIntroTV.setText(liveIntro.getTeacherIntro()); // 设置老师简介文字
            // 加载网页简介
            String videoIntro = liveIntro.getVideo_intro();

            float density = ScreenUtils.getScreenDensity();
            float showWidth = ScreenUtils.getScreenWidth();
            // Width in CSS pixels: screen width minus a 50dp margin, divided by density. E.g. 1080
            // px at density 3, where 50dp is 150 px, gives (1080 - 150) / 3 = 310.
            float webWidth = (showWidth - DimensionUtils.dp2px(50.0F)) / density; // webview 宽度

            LogUtils.log("showWidth:" + webWidth);
            // The style forces every image in the intro to that width with !important, so wide
            // images fit the view.
            videoIntro += "<style>img{width:" + webWidth + "px !important} </style>";
            StringBuilder builder = new StringBuilder();
            builder.append("<body>")
                    .append(videoIntro)
                    .append("</body>");
            // The result is <html><body>intro and style</body></html>, so the style tag sits
            // inside the body.
            builder.insert(0, "<html>").append("</html>");
            String html = builder.toString();
            // With no base URL, relative links in the intro HTML have no page to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The arguments must hold EXTRA_LESSON_INFO, since the calls below read lessonInfo right
        // away.
        lessonInfo = args.getParcelable(EXTRA_LESSON_INFO);
        requestLiveIntro(); // 请求直播简介
        fillTeacherInfo(); // 填充老师简介
        initWebView();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开字段
    ///////////////////////////////////////////////////////////////////////////
    // 直播数据
    public static final String EXTRA_LESSON_INFO = "LiveActivity_EXTRA_LESSON_INFO";
}
