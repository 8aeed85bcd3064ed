/*
 * Shows one live lesson's detail screen from two Parcelable extras. The screen has a header with
 * cover, title, start time, learner counts, price, a buy or sign-up button and a collect toggle,
 * and three tab fragments that a pager adapter creates and caches. Clicks go to the injected
 * presenters, whose results arrive in the show callbacks. A paid lesson goes through PayActivity2
 * and comes back in onActivityResult, a free one goes through freeSignUpPresenter, and both end in
 * loadLiveAuth, whose success marks the lesson owned and sends a local refresh broadcast.
 * lessonDetailInfo and lessonInfo are shared by the header, the tabs and every callback, and are
 * changed in place when ownership or collection state changes.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LiveActivityComponent;
import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.LiveNetModule;
import com.brarovia.newyunketang.di.module.LiveViewModule;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LiveAuthEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonActionView;
import com.brarovia.newyunketang.presenter.LiveAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.LiveAuthView2;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlView;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.google.android.material.tabs.TabLayout;

/**
 * 直播间详情页面
 */
public class LiveActivity extends BaseActivity implements LivePullUrlView, LiveAuthView2, SimpleStatusView, LessonActionView {

    /**
     * Called only from playReplay, with the session id and this device's id.
     */
    @Inject
    LivePullUrlPresenter livePresenter;

    /**
     * Used only for loadLiveAuth: the second argument is true after a successful PayActivity2
     * return and false after a free sign-up.
     */
    @Inject
    LiveAuthPresenterImpl lessonPresenter;

    /**
     * Runs the free sign-up when the lesson price is zero or below.
     */
    @Inject
    LessonActionPresenterImpl freeSignUpPresenter;

    /**
     * Sent the wanted collection state: 1 to collect, 0 to remove.
     */
    @Inject
    SimpleStatusPresenter collectPresenter;

    /**
     * Tab titles; the array length sets both the pager page count and how many custom tab views
     * initTabs makes.
     */
    @BindArray(R.array.live_detail_tab_name)
    String[] liveDetailTabName;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.lesson_pic)
    ImageView lessonPicIV;

    @BindView(R.id.lesson_name)
    TextView lessonNameTV;

    @BindView(R.id.start_time)
    TextView startTimeTV;

    @BindView(R.id.current_student)
    TextView currentStudentTV;

    @BindView(R.id.max_student)
    TextView maxStudentTV;

    @BindView(R.id.price)
    TextView priceTV;

    @BindView(R.id.go_pay)
    TextView goPayTV;

    @BindView(R.id.collect)
    TextView collectTV;

    @BindView(R.id.title)
    TextView titleTV;

    @BindView(R.id.share)
    ImageView shareIV;
    /**
     * Defaults to 1 when the intent carries no value. Only type 1 requires ownership before
     * entering a session, and the value is passed only to the program table tab.
     */
    private int liveType;
    /**
     * Read from the intent. If it is null, initViews stops early; later, the callbacks change its
     * auth and isCollection values in place.
     */
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;
    /**
     * Read from the intent. Its id, narrowed to int, keys every presenter call and the pay and
     * comment extras, so it must be non-null whenever lessonDetailInfo is.
     */
    private BaseLessonInfo lessonInfo;

    /**
     * Supplies the three tab fragments, each given both lesson objects in its arguments.
     */
    class LiveDetailPagerAdapter extends FragmentPagerAdapter {
        public LiveDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return liveDetailTabName.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh bundle is built on every call but is attached only when the slot is empty,
            // so a cached fragment keeps the arguments it was created with.
            Bundle bundle = new Bundle();
            bundle.putParcelable("LiveActivity_EXTRA_LESSON_DETAIL_INFO", lessonDetailInfo);
            bundle.putParcelable("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            // Each position is created at most once per activity instance. setArguments runs
            // before the fragment is returned, while it is not yet attached.
            if (detailFragments[position] == null) {
                switch (position) {
                    case 0:
                        detailFragments[position] = new LiveDetailFragment();
                        detailFragments[position].setArguments(bundle);
                        break;
                    case 1:
                        detailFragments[position] = new LiveProgramTableFragment();
                        // Only the program table receives liveType.
                        bundle.putInt("LiveActivity_EXTRA_LIVE_TYPE", liveType);
                        detailFragments[position].setArguments(bundle);
                        break;
                    case 2:
                        detailFragments[position] = new LessonDetailCommentFragment();
                        bundle.putString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                        // The long id is narrowed to int here.
                        bundle.putInt("LessonDetailCommentFragment_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                        detailFragments[position].setArguments(bundle);
                        // The comment fragment also receives the detail object directly, in
                        // addition to its arguments.
                        if (detailFragments[position] instanceof LessonDetailCommentFragment)
                            ((LessonDetailCommentFragment) detailFragments[position]).setIntroInfo(lessonDetailInfo);
                        break;
                }

            }
            return detailFragments[position];
        }

    }

    /**
     * onTabUnselected restyles a tab as not selected and onTabSelected as selected;
     * onTabReselected does nothing.
     */
    private TabLayout.OnTabSelectedListener tabPageListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(tab, true);
        }
    };

    /**
     * Cache of pager fragments indexed by tab position; its three slots match the three cases in
     * getItem.
     */
    private Fragment[] detailFragments = new Fragment[3];

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_live;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and four modules that each receive this
        // activity, then injects the four presenters, which stay null until this runs.
        LiveActivityComponent.builder()
                .setActivityModule(AppModule.getAppComponent())
                .setLessonComponent(new ActivityModule(this))
                .setAppComponent(new LiveViewModule(this))
                .setLiveComponent(new UserModule(this))
                .setFragmentComponent(new LiveNetModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        lessonDetailInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
        lessonInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        // liveType falls back to 1 when the extra is absent.
        liveType = getIntent().getIntExtra("LiveActivity_EXTRA_LIVE_TYPE", 1);

        LogUtils.log("直播详情:" + lessonDetailInfo, "lessonInfo:" + lessonInfo);
        // Without the detail object, the header stays unbound and no adapter or tabs are created.
        if (lessonDetailInfo == null)
            return;
        if (!DeviceUtils.isShareAvailable()) {
            shareIV.setVisibility(View.GONE);
        }
        bindLessonInfo();
        initTabs();
    }

    private void bindLessonInfo() {
        Long startTime;
        GlideUtils.getRequestManager(this)
                .load(lessonInfo.getCover())
                .into(lessonPicIV);
        lessonNameTV.setText(lessonInfo.getVideo_title());
        startTime = lessonDetailInfo.getStartTime();
        // startTime is read as seconds. For example, 3600 becomes 3600000 ms before it is turned
        // into a span relative to now. A null value shows a fixed fallback text instead.
        startTimeTV.setText(startTime == null ? "未知开始时间" : DateUtils.getRelativeTimeSpanString(startTime * 1000));
        currentStudentTV.setText(String.valueOf(lessonDetailInfo.getLearn()));
        maxStudentTV.setText(getResources().getString(R.string.max_student_format, lessonDetailInfo.getLive_number()));
        priceTV.setText(getResources().getString(R.string.price_format, lessonInfo.getV_price()));
        titleTV.setText(lessonInfo.getVideo_title());
        // The button is clickable only while auth is 0. For example, auth 0 with price 0 shows the
        // sign-up label, auth 0 with price 39 shows the buy label, and auth 1 shows the bought
        // label with the button disabled.
        goPayTV.setEnabled(lessonDetailInfo.getAuth() == 0);
        goPayTV.setText(lessonDetailInfo.getAuth() == 0 ? (lessonInfo.getV_price() <= 0 ? "立即报名" : "立即购买") : "已购买");
        // Selected means collected; showStatus keeps this in step after each toggle.
        collectTV.setSelected(lessonDetailInfo.getIsCollection() == 1);
    }

    private void initTabs() {
        // A limit of 3 covers every other page among three tabs, so no tab fragment is torn down
        // while paging.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new LiveDetailPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager makes one tab per adapter page, so the loop can index
        // liveDetailTabName by tab position.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Tab 0 starts in the selected style, matching the pager's first page; the other tabs
            // start plain.
            tabLayout.getTabAt(i).setCustomView(createTabView(liveDetailTabName[i], i == 0));
        }
        // The listener is added after the custom views exist, because updateTabStyle reads them
        // and skips tabs that have none.
        tabLayout.addOnTabSelectedListener(tabPageListener);
    }

    /**
     * Handles clicks on back, go_pay, collect and share, which LiveActivity_ViewBinding wires
     * through debouncing listeners.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_pay:
                if (lessonInfo == null) return;
                // A price of zero or below signs up for free at once. Otherwise PayActivity2 opens
                // with request code 101, which onActivityResult checks.
                if (lessonInfo.getV_price() <= 0) {
                    LogUtils.log("点了一下：免费报名");
                    freeSignUpPresenter.performLessonAction((int) lessonInfo.getId(), LessonType.LESSON_TYPE_LIVE, DeviceIdUtils.getDeviceId(this));
                    return;
                }
                //如果未购买
                Intent intent = new Intent(this, PayActivity2.class);
                intent.putExtra("PayActivity2_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                startActivityForResult(intent, 101);
                break;
            case R.id.collect:
                toggleCollect();
                break;
            case R.id.share:
                showShareDialog();
                break;
            default:
        }
    }

    private void showShareDialog() {
        final ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        // lessonInfo is stamped with the live lesson type before it is parceled, so the dialog
        // receives it as a live lesson.
        lessonInfo.setLessonType(LessonType.LESSON_TYPE_LIVE);
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_INFO", lessonInfo);
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO", lessonDetailInfo);
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "shareDialog");
        // The listener is set after show and does nothing when a platform is picked.
        shareDialog.setListener(new ShareDialog.PlatformListener() {
            @Override
            public void onPlatformSelected(String name) {

            }
        });
    }

    private void toggleCollect() {
        if (lessonDetailInfo == null) return;
        // Asks for the opposite of the current flag: isCollection 1 sends 0, any other value sends
        // 1. The local flag changes only in showStatus.
        collectPresenter.loadSimpleStatus(lessonDetailInfo.getIsCollection() == 1 ? 0 : 1, (int) lessonInfo.getId(), LessonType.LESSON_TYPE_LIVE);
    }

    private View createTabView(String title, boolean isSelected) {
        // No text size is set here, so the initial tabs use the layout's size until updateTabStyle
        // first sets 15 or 14.
        View view = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(title);
        ImageView tabIndicator = holder.tabIndicatorIV;
        if (isSelected){
            tabIndicator.setVisibility(View.VISIBLE);
            holder.tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            tabIndicator.setVisibility(View.INVISIBLE);
            holder.tabNameTV.getPaint().setFakeBoldText(false);
        }
        return view;
    }

    /**
     * Enters a session. Only liveType 1 is gated: while auth is 0 a toast is shown and no pull URL
     * is requested; from the playback list the server decides.
     */
    public void playReplay(int liveId) {
        if (liveType == 1) {
            if (lessonDetailInfo.getAuth() == 0) {
                Toast.makeText(getApplicationContext(), "您尚未拥有该课程", Toast.LENGTH_SHORT).show();
                return;
            }
            livePresenter.loadPullUrl(liveId, DeviceIdUtils.getDeviceId(this));
        } else {
            livePresenter.loadPullUrl(liveId, DeviceIdUtils.getDeviceId(this));
        }
    }

    @Override
    public void showLiveAuth(LiveAuthEntity entity, boolean isPay) {
        // Only code 0 is acted on; any other code is ignored. With data true, the lesson is marked
        // owned (auth 1), the button is disabled and relabelled as bought, and
        // LivesFragment_ACTION_REFRESH is sent through LocalBroadcastManager to receivers in this
        // app. The success or failure toast appears only when isPay is true.
        if (entity.getCode() == 0) {
            if (entity.isData()) {
                lessonDetailInfo.setAuth(1);
                goPayTV.setEnabled(lessonDetailInfo.getAuth() == 0);
                goPayTV.setText(lessonDetailInfo.getAuth() == 0 ? "立即报名" : "已购买");
                if (isPay) {
                    Toast.makeText(getApplicationContext(), "报名成功", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent("LivesFragment_ACTION_REFRESH");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                if(isPay)
                    Toast.makeText(getApplicationContext(), "报名失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showPullUrl(LivePullUrlEntity entity) {

        // A success code still stops with a retry toast when the detail has no live_type.
        // Otherwise both lesson objects and the pull data go to MultiFunctionLiveActivity. Any
        // other code toasts the server message.
        if (entity.getCode() == 0) {
            if (lessonDetailInfo.getLive_type() == null) {
                Toast.makeText(getApplicationContext(), "直播信息获取失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", lessonDetailInfo);
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            intent.putExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO", entity.getData());
            intent.setClass(this, MultiFunctionLiveActivity.class);

            LogUtils.log("TeacherUid:" + lessonDetailInfo.getTeacherUid());
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPullUrlFinished() {

    }

    @Override
    public void onAuthFinished() {

    }

    @Override
    public void showStatus(SimpleEntity entity) {
        // The flag is flipped locally rather than set to a requested value, which matches
        // toggleCollect always asking for the opposite. For example, isCollection 0 with data true
        // becomes 1, the view is selected and the collected toast shows. A non-zero code goes to
        // UserManager2's error handler, and code 0 with data false changes nothing.
        if (entity.getCode() == 0) {
            if (entity.isData()) {
                lessonDetailInfo.setIsCollection(lessonDetailInfo.getIsCollection() == 0 ? 1 : 0);
                collectTV.setSelected(lessonDetailInfo.getIsCollection() == 1);
                Toast.makeText(getApplicationContext(), lessonDetailInfo.getIsCollection() == 0 ? "取消收藏成功" : "收藏成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void onStatusFinished() {

    }

    @Override
    public void showActionResult(SimpleEntity entity) {
        // data true means the free sign-up went through, so ownership is reloaded with false as
        // the second argument. The server message is toasted in every case.
        if (entity.isData()) {
            LogUtils.log("免费报名成功  刷新数据");
            lessonPresenter.loadLiveAuth((int) lessonInfo.getId(), false);
        }
        Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Holder for one tab's custom view; ButterKnife.bind fills tabNameTV and tabIndicatorIV from
     * it.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;
        @BindView(R.id.tab_indicator)
        ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tabs whose getCustomView() returns null are left unchanged. Selected tabs get size 15, bold text and a
     * visible indicator; others get 14, regular text and a hidden indicator.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if(tab.getCustomView() == null){
            return;
        }
        TextView tabName = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView tabIndicator =tab.getCustomView().findViewById(R.id.tab_indicator);
        if (isSelected){
            tabName.setTextSize(15);
            tabIndicator.setVisibility(View.VISIBLE);
            tabName.getPaint().setFakeBoldText(true);
        } else {
            tabName.setTextSize(14);
            tabIndicator.setVisibility(View.INVISIBLE);
            tabName.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        LogUtils.log("支付返回"+requestCode);
        // Only a successful return from PayActivity2 (request 101, RESULT_OK) reloads ownership,
        // with true so that showLiveAuth toasts the outcome.
        if(requestCode == 101 && resultCode == RESULT_OK){
            lessonPresenter.loadLiveAuth((int) lessonInfo.getId(), true);
        }
    }
}
