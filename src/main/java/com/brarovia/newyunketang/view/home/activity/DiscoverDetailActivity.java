/*
 * Shows one lesson's details in swipeable tabs above an embedded libVLC player that can play plain
 * streams or encrypted ones needing a server-issued key. A local broadcast supplies each play URL.
 * Plain URLs are handed straight to playMedia. Other URLs go to the handler as message 100, are
 * parsed off the main thread into videoConfig, then trigger an auth request and a quiz load;
 * showLocalVideoAuth decrypts the key and starts playback. Player events restore the saved seek at
 * full buffering, resize the surface, drive the seek bar and pop quiz dialogs. Progress is
 * persisted through OnlinePlayStateManager on pause and through the instance-state bundle across
 * recreation.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.RequestBuilder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.DiscoverDetailActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule3;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.presenter.CatalogPresenterImpl;
import com.brarovia.newyunketang.presenter.CatalogView;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.view.home.fragment.LessonCatalogFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailFragment;
import com.brarovia.newyunketang.view.home.fragment.SimilarLessonFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.Config;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.video.dao.OnlinePlayStateManager;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.local.VideoSourceLoader;
import com.brarovia.video.local.WaterManager;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

/**
 * Implements the view callbacks its presenters report to and the libVLC event listener, so network
 * results and player events all arrive as method calls on this one activity.
 */
@Deprecated
public class DiscoverDetailActivity extends BaseActivity implements SimpleStatusView, CatalogView, MediaPlayer.EventListener, LocalVideoView, WatermarkView, QAView {
    /**
     * Read by bindLessonInfo and forwarded unchanged to every tab fragment in LessonPagerAdapter.
     */
    public static final String EXTRA_LESSON_INFO = "DiscoverDetailActivity_EXTRA_LESSON_INFO";
    /**
     * Used both as the broadcast extra carrying the URL and as the Bundle key inside message 100.
     */
    private static final String EXTRA_PLAY_URL = "DiscoverDetailActivity_EXTRA_PLAY_URL";
    /**
     * The only action playUrlReceiver is registered for, so a sender must use this exact string.
     */
    private static final String ACTION_PLAY_URL = "DiscoverDetailActivity_ACTION_PLAY_URL";
    /**
     * Posted by the parse thread once videoConfig is valid; starts the auth and quiz requests.
     */
    private static final int SHOW_VIDEO = 101;
    /**
     * Checked means landscape full-screen layout, unchecked means the 200dp portrait layout, as
     * handled in onCheckChange.
     */
    CheckBox fullScreenCB;
    /**
     * Checked means paused and unchecked means playing; markPlaying and markPaused drive playback
     * by toggling this box.
     */
    CheckBox playPauseCB;
    TextView speedTV;

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Its length sets both the number of tabs labelled in initTabs and the adapter's page count.
     */
    String[] discoverLesson;
    TextView lessonNameTV;
    TextView studyCountTV;
    TextView priceTV;
    TextView collectTV;
    TextView downloadableTV;
    View download;
    TextView goTV;
    View introContainer;

    WaterView watermarkIV;

    //lessonInfo存放上一层页面传入的课程

    private LessonInfoEntity.LessonInfo lessonInfo;
    View bottomView;
    View surfaceContainer;
    ImageView coverIV;
    private LoadingDialog loadingDialog;
    private TipsDialog tipsDialog;

    /**
     * Used only to request the quiz list for the current video key.
     */
    QaPresenter playInfoPresenter;
    SimpleStatusPresenter collectPresenter;
    /**
     * Loads the lesson catalog that feeds the download dialog.
     */
    CatalogPresenterImpl downloadPresenter;

    LocalVideoPresenterImpl videoPresenter;
    /**
     * Used only to request the watermark for the logged-in user.
     */
    WatermarkPresenterImpl userPresenter;
    /**
     * Called from a background thread in message 100 to turn a play URL into a VideoConfig.
     */
    private final VideoSourceLoader videoParser = new VideoSourceLoader();
    /**
     * 播放倍速
     */
    private final float[] playbackRates = new float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f};

    /**
     * Cached catalog; once filled, later download clicks reuse it instead of requesting again.
     */
    private final ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogList = new ArrayList<>();

    /**
     * vlc视频播放相关属性
     */
    private MediaPlayer mediaPlayer;
    private LibVLC libVlc;
    /**
     * Written by the parse thread, read by the auth, quiz and playMedia steps, and saved across
     * recreation.
     */
    private VideoConfig videoConfig;

    /**
     * Position in playbackRates; the speed button increments it and updateSpeed wraps it back to
     * 0.
     */
    private int rateIndex = 2;

    SurfaceView surfaceView;
    View videoControlPanel;
    TextView totalTimeTV;
    TextView currentTimeTV;
    TextView videoTypeTV;
    private IVLCVout vlcVout;
    private String playUrl;
    AppCompatSeekBar seekBar;
    /**
     * Length in ms taken at the Playing event; until then it is 0, which makes onEvent ignore time
     * updates.
     */
    private long totalLength;
    /**
     * Last known position in ms, updated by time events, the seek bar and swipe seeking, and
     * persisted on pause and rotation.
     */
    private long seekPosition;
    /**
     * Set by onScroll and cleared by the next single tap, which uses it to tell a tap after a
     * swipe from a plain tap.
     */
    private boolean scrolling;
    private GestureDetector gestureDetector;
    /**
     * Current window brightness on the 0..255 scale, seeded from the system setting.
     */
    private int brightness;
    private Timer hideControlTimer;
    /**
     * Accumulated swipe distance for the current gesture, reset in onDown.
     */
    private float scrollX;
    private float scrollY;
    TextView seekTimeTV;
    ImageView goRightControlPanelIV;
    /**
     * When true a catalog response with overproof equal to 1 is refused; the download button sets
     * it and the play button clears it.
     */
    private boolean overproofChecked = true;

    /**
     * Quiz questions for the current video, refilled in hideLoading5 from the stored list.
     */
    private ArrayList<QADto> qaList = new ArrayList<>();
    /**
     * True from the moment a new media is set until restoreSeekPosition runs at full buffering;
     * while true the play button leaves the surface detached so the buffering handler can attach
     * it after seeking.
     */
    private boolean seekRestorePending = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discover_detail;
    }

    @Override
    protected void initInjector() {
        DiscoverDetailActivityInjectorImpl.builder()
                .setAppComponent(AppModule.getAppComponent())
                .setUserModule(new UserModule(this))
                .setActivityModule3(new ActivityModule3(this))
                .setActivityModule6(new ActivityModule6(this))
                .setCollectModule(new CollectModule(this))
                .setDownloadModule(new DownloadModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        }
        registerPlayReceiver();
        bindLessonInfo();
        initTabs();
        initPlayerViews();
        initSeekBar();
        initGestureDetector();
        // Returning true consumes every touch so the gesture detector receives the whole down,
        // move and up sequence it needs for swipes and taps.
        surfaceContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        LogUtils.log("生命周期 onCreate");
    }

    /**
     * From API 19 uses sticky immersive mode, so swiping from the edge shows the bars only
     * briefly; older versions get a single visibility value instead.
     */
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19)
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    //隐藏状态栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void initGestureDetector() {
        // Starts from the system brightness so the first swipe adjusts from what the user
        // currently sees.
        brightness = readBrightness();
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onContextClick(MotionEvent e) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return false;
                }
                if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                    videoControlPanel.setVisibility(View.VISIBLE);
                } else {
                    videoControlPanel.setVisibility(View.INVISIBLE);
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                scrollX = 0;
                scrollY = 0;
                if (hideControlTimer != null) {
                    hideControlTimer.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;
                scrollY = scrollY + distanceY;
                scrollX = scrollX - distanceX;
                //滑动方向修改为从上到下为负,从右向左为负
                LogUtils.log("scrollY=" + scrollY + "   " + (Math.abs(scrollY) > Math.abs(scrollX)));
                if (Math.abs(scrollY) > Math.abs(scrollX)) {
                    if (Math.abs(scrollY) < 20) {
                        return false;
                    }
                    // Right half of the screen adjusts volume, left half brightness; each step
                    // uses only this event's distanceY, not the accumulated total.
                    if (e1.getX() > ScreenUtils.getScreenWidth() / 2f) {
                        adjustVolume(distanceY);
                    } else {
                        adjustBrightness(distanceY);
                    }
                } else {
                    if (Math.abs(scrollX) < 20) {
                        return false;
                    }
                    LogUtils.log("我要调进度" + scrollX);
                    // Negated so a rightward swipe gives a positive value and seeks forward one
                    // second per scroll event.
                    seekBy(-distanceX);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (scrolling) {
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        handler.sendEmptyMessage(102);
                    }
                } else {
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        videoControlPanel.setVisibility(View.VISIBLE);
                    } else {
                        videoControlPanel.setVisibility(View.INVISIBLE);
                    }
                }
                scrolling = false;
                return true;
            }
        });
    }

    /**
     * Requires the lesson parcelable in the starting intent. The button label follows the same
     * rule as the go click: authorised gives the study label, otherwise Is_open_android of 0 gives
     * the contact label and anything else the buy label.
     */
    private void bindLessonInfo() {
        lessonInfo = getIntent().getParcelableExtra(EXTRA_LESSON_INFO);
        lessonNameTV.setText(lessonInfo.getVideo_title());
        studyCountTV.setText(getString(R.string.study_count_format, lessonInfo.getOnLearn()));
        priceTV.setText(getString(R.string.price_format, lessonInfo.getV_price()));
        collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        videoTypeTV.setVisibility(lessonInfo.getIs_best() == 1 ? View.VISIBLE : View.GONE);
        goTV.setText(lessonInfo.getAuth() == 1 ? "立即学习" :
                (lessonInfo.getIs_open_android() == 0 ? "联系商家" : "立即购买"));
        // Both download views are enabled only when the lesson's download flag is exactly 1.
        downloadableTV.setEnabled(lessonInfo.getDownload() == 1);
        download.setEnabled(lessonInfo.getDownload() == 1);
    }

    private void initSeekBar() {
        // Seeks only when the thumb is released; progress is in ms because the bar's max is set to
        // totalLength. Resetting seekBaseTime restarts the 10-second quiz quiet period after the
        // jump.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.setTime(seekBar.getProgress());
                LogUtils.log("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(DeviceIdUtils.formatTime(seekBar.getProgress()));
                seekPosition = seekBar.getProgress();
                seekBaseTime = mediaPlayer.getTime();
            }
        });
    }

    /**
     * The cover image stays visible until the first Playing event hides it, and the panel starts
     * hidden until a tap.
     */
    private void initPlayerViews() {
        surfaceView.getHolder().setKeepScreenOn(true);
        GlideUtils.getRequestManager(this).load(lessonInfo.getCover()).into(coverIV);
        updateSpeed();
        videoControlPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Tabs come from setupWithViewPager, whose count equals the adapter's discoverLesson.length,
     * so getTabAt(i) exists for every i in the loop.
     */
    private void initTabs() {
        viewPager.setAdapter(new LessonPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < discoverLesson.length; i++) {
            tabLayout.getTabAt(i).setText(discoverLesson[i]);
        }
    }

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pausing detaches the surface; resuming reattaches it only when no seek restore is pending.
     * With no player yet, unchecking resumes the lesson's saved play state: resumePending makes
     * restoreSeekPosition use that state's last seek, and message 100 parses its URL. If no state
     * is saved, nothing happens.
     */
    public void onCheckChange(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.play_pause:
                overproofChecked = false;
                //手动点击播放和暂停按钮
                if (mediaPlayer != null) {
                    if (checked) {
                        mediaPlayer.pause();
                        vlcVout.detachViews();
                    } else {
                        // The surface is reattached here unless a pending seek restore attaches it.
                        if (!seekRestorePending && !vlcVout.areViewsAttached()) {
                            vlcVout.setVideoView(surfaceView);
                            vlcVout.attachViews();
                        }
                        mediaPlayer.play();
                    }
                } else {
                    if (checked) {
                        return;
                    }
                    if (OnlinePlayStateManager.getInstance().getByLessonId(lessonInfo.getId()) != null) {
                        OnlineVideoPlayStateDto playState = OnlinePlayStateManager.getInstance().getByLessonId(lessonInfo.getId());
                        playUrl = playState.getDownloadPath();
                        LogUtils.log("继续播放" + playState.getLessonName());
                        resumePending = true;
                        Message message = new Message();
                        message.what = 100;
                        Bundle data = new Bundle();
                        data.putString(EXTRA_PLAY_URL, playUrl);
                        message.setData(data);
                        handler.sendMessage(message);
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.pause();
                        }
                    }
                }
                break;
            // Checked requests landscape full-screen through exitFullScreen; unchecked returns to
            // the portrait layout.
            case R.id.full_screen:
                if (checked) {
                    exitFullScreen();
                } else {
                    exitFullScreenPortrait();
                }
                break;
        }
    }

    /**
     * Set when the play button resumes a saved lesson; consumed and cleared by
     * restoreSeekPosition.
     */
    private boolean resumePending;

    /**
     * The go button jumps an authorised user to tab 1 (catalog) and otherwise opens contact or
     * payment. Download needs authorisation and requests the catalog only while the cache is
     * empty. Speed advances rateIndex and lets updateSpeed wrap it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collect_click:
                toggleCollect();
                break;
            case R.id.go:
                if (lessonInfo.getAuth() == 1) {
                    if (tabLayout.getTabAt(1) != null) {
                        tabLayout.getTabAt(1).select();
                    }
                } else {
                    if (lessonInfo.getIs_open_android() == 0) {
                        contactMerchant();
                    } else {
                        startPayActivity();
                    }
                }
                break;
            case R.id.download:
                if (lessonInfo.getAuth() == 0) {
                    Toast.makeText(getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                overproofChecked = true;
                if (catalogList.size() <= 0) {
                    downloadPresenter.loadLessonCatalog(lessonInfo.getId(), DeviceIdUtils.getDeviceId(this));
                } else {
                    showDownloadDialog(catalogList);
                }
                break;
            case R.id.back:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fullScreenCB.setChecked(false);
                } else {
                    finish();
                }
                break;
            case R.id.speed:
                rateIndex++;
                updateSpeed();
                break;
        }
    }

    /**
     * The lesson id is the only data handed to the payment screen.
     */
    private void startPayActivity() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("PayActivity_EXTRA_LESSON_ID", lessonInfo.getId());
        startActivity(intent);
    }

    /**
     * Requests sensor landscape, lets the surface fill the screen and hides the bottom area; the
     * container only has the height field of its existing params set.
     */
    private void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        LogUtils.log("方向=" + getResources().getConfiguration().orientation);
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = surfaceContainer.getLayoutParams();
        params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Locks portrait, gives the surface and its container a 200dp height and shows the bottom area
     * again.
     */
    private void exitFullScreenPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.height = DimensionUtils.dp2px(200);
        surfaceView.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = surfaceContainer.getLayoutParams();
        params1.height = DimensionUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rateIndex", rateIndex);
        outState.putBoolean("playState", mediaPlayer != null);
        outState.putLong("seek", seekPosition);
        outState.putString("url", playUrl);
        outState.putString("videoPlayKey", playKey);
        outState.putParcelable("videoConfig", videoConfig);
        LogUtils.log("生命周期 保存进度" + seekPosition);
    }

    /**
     * Recreated on every onStart on the main looper; the parse thread posts back to it, and it is
     * also handed to the loader.
     */
    private Handler handler;

    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Codes 2017, 1100 and 2018 each show an error toast and close the loading
                    // dialog if it is still shown.
                    case 2017:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 1100:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case 2018:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case SHOW_VIDEO:
                        // A random seed of 0 is sent as "1", so seed 0 gives "1" and seed 7 gives
                        // "7". The quiz list for the same video key is requested alongside.
                        videoPresenter.loadLocalVideoAuth(null,
                                videoConfig.getConfig().getFileSign(),
                                DeviceIdUtils.getDeviceId(DiscoverDetailActivity.this),
                                String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() != 0 ? videoConfig.getConfig().getRandomSeed_Enc() : 1)
                        );
                        playInfoPresenter.loadQa(videoConfig.getConfig().getVideoKey());
                        break;
                    case 100:
                        // Parsing runs on a new thread. Failure only dismisses the loading dialog;
                        // success posts SHOW_VIDEO, which reads the videoConfig field this thread
                        // just set.
                        String url = msg.getData().getString(EXTRA_PLAY_URL);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                videoConfig = videoParser.load(DiscoverDetailActivity.this, url, true,
                                        true, handler, "testVideo", String.valueOf(lessonInfo.getId()), "testVideo");
                                LogUtils.log("解析成功videoConfig=" + String.valueOf(videoConfig));
                                if (videoConfig == null || videoConfig.getConfig() == null) {
                                    LogUtils.log("解析失败" + url);
                                    //这里处理失败情况
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    return;
                                }
                                Message message = new Message();
                                message.obj = videoConfig;
                                message.what = SHOW_VIDEO;
                                handler.sendMessage(message);
                            }
                        }).start();
                        break;
                    // A fresh Timer fires after 3000 ms and switches to the UI thread before
                    // touching the view; onDown can cancel only the most recent timer.
                    case 102:
                        LogUtils.log("3s以后隐藏控制");
                        hideControlTimer = new Timer();
                        hideControlTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                                            videoControlPanel.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                            }
                        }, 3000);
                        break;
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlaying) {
            surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    markPaused();
                    mediaPlayer.setRate(playbackRates[rateIndex]);
                    LogUtils.log("生命周期 onResume");
                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (vlcVout != null) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
        }
        markPaused();
        LogUtils.log("生命周期 onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            markPlaying();
            vlcVout.detachViews();
        }
        savePlayState();
        LogUtils.log("生命周期 onPause");
    }

    @Override
    protected void onDestroy() {
        unregisterPlayReceiver();
        if (mediaPlayer != null) {
            mediaPlayer.getMedia().release();
            libVlc.release();
            mediaPlayer.release();
        }
        super.onDestroy();
        LogUtils.log("onDestroy");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        rateIndex = savedInstanceState.getInt("rateIndex");
        wasPlaying = savedInstanceState.getBoolean("playState");
        updateSpeed();

        if (wasPlaying) {
            seekPosition = savedInstanceState.getLong("seek");
            playUrl = savedInstanceState.getString("url");
            playKey = savedInstanceState.getString("videoPlayKey");
            videoConfig = savedInstanceState.getParcelable("videoConfig");
            initVlc();
            if (VideoUtils.isNotVepUrl(playUrl)) {
                playMedia(false, true, playUrl, null, "");
            } else {
                playMedia(false, false, playUrl, videoConfig.getConfig(), playKey);
            }
            sizeMeasurePending = true;
        }
        LogUtils.log("生命周期 读取进度" + seekPosition + wasPlaying);
    }

    ////////////////////////SimpleStatusView////////////////////////////////
    @Override
    public void showStatus(SimpleEntity entity) {
        if (entity.getCode() == 0) {
            lessonInfo.setIs_collection(lessonInfo.getIs_collection() == 0 ? 1 : 0);
            collectTV.setSelected(lessonInfo.getIs_collection() == 1);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void onStatusFinished() {

    }

    /////////////////////////////CatalogView////////////////////////////////
    @Override
    public void showLessonCatalog(LessonCatalogEntity entity) {
        if (entity.getCode() == 0) {
            if (overproofChecked && entity.getData().getAuth().getOverproof() == 1) {
                Toast.makeText(getApplicationContext(), "该网校流量已经超标", Toast.LENGTH_SHORT).show();
                return;
            }
            if (catalogList.size() > 0) {
                catalogList.clear();
            }
            catalogList.addAll(entity.getData().getVideolist());
            LogUtils.log("download=" + catalogList.size());
            showDownloadDialog(catalogList);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    //////////////////////////////////////////////////////////////////

    //////////////////////////////////视频配置////////////////////////////////////////
    @Override
    public void showLocalVideoAuth(DownloadTask downloadTask, LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            playKey = VideoUtils.decryptPlayKey(entity.getData().get(0).getAuthCode(), videoConfig.getConfig(), getApplicationContext());
            if (mediaPlayer == null) {
                initVlc();
            } else {
                vlcVout.detachViews();
            }
            playMedia(false, false, playUrl, videoConfig.getConfig(), playKey);
            LogUtils.log("vlc初始化完成" + playUrl);
            seekRestorePending = true;
            markPaused();
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading3() {

    }

    @Override
    public void hideLoading4() {

    }

    @Override
    public void hideLoading5() {
        if (qaList.size() > 0) {
            qaList.clear();
        }
        List<QADto> qaEntityList = VideoKeyManager.getInstance().getQAList(videoConfig.getConfig().getVideoKey());
        if (qaEntityList != null && qaEntityList.size() > 0) {
            qaList.addAll(qaEntityList);
        }
    }

    @Override
    public void showQA(QAEntity entity) {
        if (entity.getCode() == 0 && entity.getData() != null) {
            VideoKeyManager.getInstance().saveAll(entity.getData());
        }
    }
    //////////////////////////////////////////////////

    //WatermarkView
    @Override
    public void showWatermark(WatermarkEntity entity) {
        if (entity.getCode() == 0) {
            WaterDto waterDto = entity.getData();
            WaterManager.getInstance().saveWater(waterDto);
            showWatermark(waterDto);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /////////////////////////////播放器///////////////////////////////
    String playKey;
    /**
     * Player time at the last manual seek; quizzes stay hidden until 10 s past it. Starting at 0,
     * this also covers the first 10 s of playback.
     */
    private long seekBaseTime;


    /**
     * Does nothing until a player exists. The video name is cut from the URL: for
     * ".../b_c_d.mp4?x=1" the last segment is "b_c_d.mp4?x=1", the query is dropped to
     * "b_c_d.mp4", and the last "_" part is "d.mp4". The path without query becomes the key
     * restoreSeekPosition looks up, and the full URL is what the play button reopens.
     */
    private void savePlayState() {
        if (mediaPlayer == null) {
            return;
        }
        OnlineVideoPlayStateDto playState = new OnlineVideoPlayStateDto();
        playState.setKey(playKey);
        playState.setLastSeek(seekPosition);
        playState.setLessonId(lessonInfo.getId());
        playState.setLessonName(lessonInfo.getVideo_title());
        String playDest = playUrl;
        String[] parts = playDest.split("/");
        if (parts.length > 0) {
            playDest = parts[parts.length - 1];
            String[] secs = playDest.split("\\?");
            if (secs.length > 0) {
                playDest = secs[0];
            }
            parts = playDest.split("_");
            playDest = parts[parts.length - 1];
            parts = playDest.split(".");
            if (parts.length > 0) {
                playDest = parts[0];
            }
        }
        LogUtils.log("保存进度 videoName:" + playDest);
        playState.setVideoName(playDest);
        playState.setPath(playUrl.split("\\?")[0]);
        playState.setDownloadPath(playUrl);
        playState.setTime(System.currentTimeMillis());
        OnlinePlayStateManager.getInstance().save(playState);
    }

    /**
     * Checking the box is what onCheckChange treats as pause.
     */
    private void markPlaying() {
        playPauseCB.setChecked(true);
    }

    /**
     * Unchecking the box is what onCheckChange treats as play.
     */
    private void markPaused() {
        playPauseCB.setChecked(false);
    }

    /**
     * Must run before playMedia, which needs libVlc and mediaPlayer. Each call also requests the
     * watermark and registers this activity for player events.
     */
    private void initVlc() {
        LogUtils.log("initVlc");
        configureUserInfo();
        libVlc = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVlc);
        vlcVout = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
    }

    /**
     * The result arrives in showWatermark(WatermarkEntity).
     */
    private void configureUserInfo() {
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        userPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
    }

    /**
     * Set when a new URL arrives or after recreation; cleared by adjustVideoSize at the next full
     * buffer.
     */
    private boolean sizeMeasurePending = false;
    /**
     * Restored from saved state and read by onResume to resume playback after recreation.
     */
    private boolean wasPlaying = false;
    /**
     * Blocks findQuestionIndex from picking another question while a quiz dialog is open.
     */
    private boolean questionShowing = false;

    /**
     * Portrait passes a 200dp target height and landscape passes 0 to computeVideoSize. A missing
     * track, a null size or a non-positive width times height falls back to the full screen size.
     */
    private void adjustVideoSize() {
        sizeMeasurePending = false;
        if (mediaPlayer == null) {
            return;
        }
        Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
        if (videoTrack != null) {
            LogUtils.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
            int height = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                    ? DimensionUtils.dp2px(200) : 0;
            VideoUtils.VideoSize size = VideoUtils.computeVideoSize(videoTrack.width, videoTrack.height, height);
            if (size != null) {
                int width1 = size.getWidth();
                int height1 = size.getHeight();
                if (width1 * height1 > 0) {
                    setVideoSize(width1, height1);
                    return;
                }
            }
        } else {
            LogUtils.log("视频测量失败");
        }
        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * A resume requested from the play button, with a saved state for this lesson, uses that
     * state's last seek. Otherwise state saved under the URL without its query is used when its
     * last seek is positive. Clearing the flag hands surface attaching back to the play button.
     */
    private void restoreSeekPosition() {
        if (OnlinePlayStateManager.getInstance().getByLessonId(lessonInfo.getId()) != null && resumePending) {
            mediaPlayer.setTime(OnlinePlayStateManager.getInstance().getByLessonId(lessonInfo.getId()).getLastSeek());
            resumePending = false;
            LogUtils.log("开启继续播放"+mediaPlayer.getTime());
        } else {
            OnlineVideoPlayStateDto playState = OnlinePlayStateManager.getInstance().getByKey(playUrl.split("\\?")[0]);
            if (playState != null && playState.getLastSeek() > 0) {
                mediaPlayer.setTime(playState.getLastSeek());
            }
        }
        seekRestorePending = false;
    }

    /**
     * The aspect ratio goes to libVLC as "width:height", for example "1080:608". The cast requires
     * the surface's parent to be a FrameLayout.
     */
    private void setVideoSize(int width, int height) {
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcVout.setWindowSize(width, height);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = height;
        params.width = width;
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                LogUtils.log("缓存" + event.getBuffering());
                if (event.getBuffering() >= 100) {
                    if (seekRestorePending) {
                        restoreSeekPosition();
                        vlcVout.setVideoView(surfaceView);
                        vlcVout.attachViews();
                    }
                    if (sizeMeasurePending) {
                        adjustVideoSize();
                    }
                }
                break;
            case MediaPlayer.Event.Playing:
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                totalLength = mediaPlayer.getLength();
                totalTimeTV.setText(DeviceIdUtils.formatTime(totalLength));
                seekBar.setMax((int) totalLength);
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.log("停止缓存" + mediaPlayer.getLength());
                break;
        }
        if (event.getTimeChanged() != 0 && totalLength != 0 && event.getTimeChanged() <= totalLength) {
            seekBar.setProgress((int) event.getTimeChanged());
            seekPosition = event.getTimeChanged();
            currentTimeTV.setText(DeviceIdUtils.formatTime(event.getTimeChanged()));
            int index = findQuestionIndex();
            if (index >= 0) {
                showQuestionDialog(index);
            }
        }
    }

    /**
     * Returns the first unanswered question whose window, from showtime seconds to 5 s later,
     * contains the player time. Example: showtime 60, seekBaseTime 0, time 62000 ms passes the 10
     * s check and lies in 60000..65000, so that index is returned.
     */
    private int findQuestionIndex() {
        for (int i = 0; i < qaList.size(); i++) {
            QADto qa = qaList.get(i);
            long showTime = qa.getShowtime();
            long currentTime = mediaPlayer.getTime();
            if (currentTime > seekBaseTime + 10 * 1000 && !qa.isShow()
                    && !questionShowing) {
                showTime = showTime * 1000;
                if (currentTime >= showTime && currentTime <= showTime + 5 * 1000) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Playback is paused once the dialog shows and resumed on any answer. A wrong answer seeks
     * back to backtime seconds (45 becomes 45000 ms) and leaves the question unanswered so it can
     * reappear; a right answer marks it shown.
     */
    private void showQuestionDialog(int index) {
        LogUtils.log("显示弹窗" + index+"  "+qaList.get(index).isShow());
        questionShowing = true;
        QADto qa = qaList.get(index);
        QuestionDialog dialog = new QuestionDialog();
        Bundle args = new Bundle();
        args.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        dialog.setArguments(args);
        dialog.setActionListener(new QuestionDialog.ActionListener() {
            @Override
            public void onAction(boolean correct) {
                questionShowing = false;
                markPaused();
                if (!correct) {
                    mediaPlayer.setTime(qa.getBacktime() * 1000L);
                } else {
                    qa.setShow(true);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "QAInfoDialog");
        markPlaying();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @param isLocalPath    是否是本地路径,下载好的或者需要播放的都是远程服务器,这里一般传false即可
     */
    private void playMedia(boolean isLocalPath, boolean isWAKEncVideo, String path, Config videoConfig, String password) {
        Media media;
        if (isLocalPath) {
            media = new Media(libVlc, path);
        } else {
            media = new Media(libVlc, Uri.parse(VideoUtils.encodeFileName(path)));
            String videoDir;
            if (isWAKEncVideo) {
                videoDir = StoragePaths.cacheDir;
            } else {
                videoConfig = this.videoConfig.getConfig();
                videoDir = this.videoConfig.getIndex();
            }
            media.iniNative(videoDir, password);
        }
        int eFlag;
        if (isWAKEncVideo) {
            eFlag = VideoType.enNone.getType();
        } else {
            if (videoConfig.getStructVersion() == 3) {
                media.nativeSetAudio(1);
            }
            if (videoConfig.getStructVersion() != 2)
                eFlag = videoConfig.getIEncryptType();
            else
                eFlag = VideoType.enFrame.getType();
        }
        media.nativeSetFlag(eFlag);
        // The cache directory is created if absent before libVLC is pointed at it.
        File cacheFile = new File(StoragePaths.cacheDir);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        media.nativeSetCacheDir(StoragePaths.cacheDir);
        mediaPlayer.setMedia(media);
    }

    /**
     * Wraps an overflowing index back into range: from index 5, pressing speed gives 6, which
     * becomes 0 (0.5x). The last index is labelled 2.0, and the rate is applied only when a player
     * exists.
     */
    private void updateSpeed() {
        if (rateIndex > playbackRates.length - 1) {
            rateIndex = rateIndex - playbackRates.length;
        }
        speedTV.setText(getString(R.string.speed_format, rateIndex == playbackRates.length - 1 ? 2.0f : playbackRates[rateIndex]));
        if (mediaPlayer != null) {
            mediaPlayer.setRate(playbackRates[rateIndex]);
        }
    }

    /**
     * Converts swipe distance to the 0..255 scale relative to screen height: 40px on a 2000px
     * screen adds 5.1, truncated into an int total. The clamped value sets only this window's
     * brightness, as a fraction 0..1.
     */
    private void adjustBrightness(float scrollY) {
        float offset = scrollY / ScreenUtils.getScreenHeight() * 255;
        brightness = (int) (brightness + offset);
        if (brightness > 255) {
            brightness = 255;
        }
        if (brightness < 0) {
            brightness = 0;
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = brightness / 255f;
        //设置当前窗体显示属性
        getWindow().setAttributes(attributes);
        LogUtils.log("light=" + brightness);
    }

    /**
     * Offset is distance times 4 divided by screen height times max volume: 50px on a 2000px
     * screen with max 15 gives 1.5, truncated to 1. Smaller steps truncate to 0, and the result is
     * clamped to 0..max.
     */
    private void adjustVolume(float scrollY) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtils.log("max=" + maxVolume);
        int offset = (int) (scrollY * 4 / ScreenUtils.getScreenHeight() * maxVolume);
        currentVolume += offset;
        LogUtils.log("offset=" + offset + " currentVolume=" + currentVolume + "  direction=" + scrollY);
        if (currentVolume > maxVolume) {
            currentVolume = maxVolume;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Creates a new dialog on each call and keeps only the latest reference for the dismiss calls.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * Each scroll event moves exactly 1000 ms whatever its length, clamped to 0..totalLength.
     * seekBaseTime is reset so quizzes wait 10 s, and the position label hides after 3 s.
     */
    private void seekBy(float distance) {
        if (mediaPlayer == null) {
            return;
        }
        seekPosition = distance > 0 ? (seekPosition + 1000) : (seekPosition - 1000);
        if (seekPosition < 0) {
            seekPosition = 0;
        }
        if (seekPosition > totalLength) {
            seekPosition = totalLength;
        }
        mediaPlayer.setTime(seekPosition);
        seekBaseTime = mediaPlayer.getTime();
        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(DeviceIdUtils.formatTime(seekPosition));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seekTimeTV.setVisibility(View.GONE);
                    }
                });
            }
        }, 3000);
    }

    /**
     * An updated watermark skips both disk and memory caches so the new image is fetched. Image
     * loading is skipped while finishing, but type, opacity and interval are still applied, with
     * null values treated as 0.
     */
    private void showWatermark(WaterDto waterDto) {
        RequestBuilder requestBuilder;
        if (waterDto.isUpdate()) {
            LogUtils.log("显示新水印");
            if (!isFinishing()) {
                requestBuilder = GlideUtils.getRequestManager(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
                requestBuilder.into(watermarkIV);
            }
        } else {
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                requestBuilder = GlideUtils.getRequestManager(this).load(waterDto.getWatermarkUrl());
                requestBuilder.into(watermarkIV);
            }
        }
        int type = waterDto.getIs_fix_watermark();
        setWatermarkType(type, waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() == null ? 0 : waterDto.getInterval());
        watermarkIV.show();
        LogUtils.log("水印=" + waterDto.getWatermarkUrl() + "  type=" + type);
    }

    /**
     * Maps the numeric type to its WatermarkType; a value matching none of the listed types leaves
     * the view's configuration unchanged.
     */
    private void setWatermarkType(int waterType, int opacity, int interval) {
        LogUtils.log("waterType:" + waterType, "alpha:" + opacity + "interval:" + interval);
        if (WatermarkType.FLOAT_TYPE.getValue() == waterType) {
            watermarkIV.configure(WatermarkType.FLOAT_TYPE, opacity, interval);
        } else if (WatermarkType.FIXED_TYPE.getValue() == waterType) {
            watermarkIV.configure(WatermarkType.FIXED_TYPE, opacity, interval);
        } else if (WatermarkType.MARQUEE.getValue() == waterType) {
            watermarkIV.configure(WatermarkType.MARQUEE, opacity, interval);
        } else if (WatermarkType.NONE.getValue() == waterType) {
            watermarkIV.configure(WatermarkType.NONE, opacity, interval);
        } else if (WatermarkType.EVERY_WHERE.getValue() == waterType) {
            watermarkIV.configure(WatermarkType.EVERY_WHERE, opacity, interval);
        }
    }

    /**
     * The dialog receives both the catalog entries and the lesson they belong to.
     */
    private void showDownloadDialog(ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> catalogList) {
        DownloadDialog dialog = new DownloadDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("DownloadDialog_EXTRA_VIDEO_RES", catalogList);
        args.putParcelable("DownloadDialog_EXTRA_LESSON_INFO", lessonInfo);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "DownloadDialog");
    }

    /**
     * Saves progress of the current video first. URLs failing isNotVepUrl go through parsing with
     * a loading dialog, and any existing player is paused meanwhile. Others are played directly:
     * the player is paused or created, the media set, then markPaused starts playback with the
     * seek restore pending.
     */
    private BroadcastReceiver playUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ACTION_PLAY_URL) && intent.hasExtra(EXTRA_PLAY_URL)) {
                savePlayState();
                sizeMeasurePending = true;
                playUrl = intent.getStringExtra(EXTRA_PLAY_URL);
                if (!VideoUtils.isNotVepUrl(playUrl)) {
                    Message message = new Message();
                    message.what = 100;
                    Bundle data = new Bundle();
                    data.putString(EXTRA_PLAY_URL, playUrl);
                    message.setData(data);
                    handler.sendMessage(message);
                    if (mediaPlayer != null) {
                        markPlaying();
                    }
                    LogUtils.log("收到url=" + playUrl);
                    showLoading();
                } else {//直接播放
                    if (mediaPlayer != null) {
                        markPlaying();
                    } else {
                        initVlc();
                    }
                    playMedia(false, true, playUrl, null, "");
                    seekRestorePending = true;
                    markPaused();
                }
            }
        }
    };

    /**
     * Pairs with registerPlayReceiver in initViews; called from onDestroy.
     */
    private void unregisterPlayReceiver() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(playUrlReceiver);
    }

    /**
     * Uses the local broadcast manager, so only broadcasts sent inside this app reach the
     * receiver.
     */
    private void registerPlayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_PLAY_URL);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(playUrlReceiver, intentFilter);
    }

    private void contactMerchant() {
        showContactDialog();
    }

    /**
     * Shows the lesson's info text left-aligned and limited to 5 lines; OK only dismisses.
     */
    private void showContactDialog() {
        tipsDialog = new TipsDialog();
        Bundle args = new Bundle();
        args.putString(TipsDialog.titleKey, "联系商家");
        args.putString(TipsDialog.messageKey, lessonInfo.getInfotext());
        args.putInt(TipsDialog.messageGravityKey, Gravity.LEFT);
        args.putInt(TipsDialog.messageMaxLinesKey, 5);
        tipsDialog.setArguments(args);
        tipsDialog.setListener(new TipsDialog.TipsListener() {
            @Override
            public void onOkClicked() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show(getSupportFragmentManager(), "connectInfo");
    }

    /**
     * Requests the opposite of the current collection state; the local flag changes only when
     * showStatus receives success.
     */
    private void toggleCollect() {
        collectPresenter.loadSimpleStatus(lessonInfo.getIs_collection() == 1 ? 0 : 1, lessonInfo.getId(), LessonType.LESSON_TYPE_RECORD);

    }

    /**
     * Reads the system brightness setting and returns 0 if the setting is missing.
     */
    public int readBrightness() {
        int screenBrightness = 0;
        ContentResolver localContentResolver = getContentResolver();
        try {
            screenBrightness = Settings.System.getInt(localContentResolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException localSettingNotFoundException) {
            localSettingNotFoundException.printStackTrace();
        }
        return screenBrightness;
    }

    /**
     * Every page gets the same lessonInfo argument. Position 0 is the detail page, 1 the catalog
     * the go button jumps to, and any later position the similar-lessons page. Titles come from
     * initTabs, since getPageTitle defers to the base class.
     */
    class LessonPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        LessonPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return discoverLesson.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_LESSON_INFO, lessonInfo);
            androidx.fragment.app.Fragment fragment;
            if (position == 0) {
                fragment = new LessonDetailFragment();
            } else if (position == 1) {
                fragment = new LessonCatalogFragment();
            } else {
                fragment = new SimilarLessonFragment();
            }
            fragment.setArguments(args);
            return fragment;
        }
    }
}
