/*
 * Plays a lesson video with LibVLC above a three-tab pager and drives the lesson's enrol, pay,
 * collect, share and download actions. A play URL arrives by local broadcast. A plain URL goes
 * straight to prepareMedia. Any other URL is decoded on a worker thread, then the main-thread
 * handler asks presenters for a play key and questions, and their callbacks prepare the encrypted
 * media. Player events restore the saved seek, size the surface, advance the seek bar and pop
 * question dialogs. Gestures on the video change volume, brightness and position.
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
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import butterknife.ButterKnife;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.DaggerLessonDetailActivityComponent;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LiveNetModule;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LessonActionPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonActionView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailInfoFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog2;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.video.Config;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.OnlinePlayStateManager;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.display.WatermarkType;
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

public class LessonDetailActivity extends BaseActivity implements LessonDetailIntroView, SimpleStatusView, MediaPlayer.EventListener, QAView, WatermarkView, LocalVideoView, LessonActionView {
    /**
     * urlReceiver only acts on intents with this action that carry EXTRA_PLAY_URL; the same extra
     * key also carries the URL inside START_DECRYPT messages.
     */
    private static final String ACTION_PLAY_URL = "LessonDetailActivity_ACTION_PLAY_URL";
    private static final String EXTRA_PLAY_URL = "LessonDetailActivity_EXTRA_PLAY_URL";
    /**
     * Intent extras read by initLessonInfo; the lesson info is dereferenced at once there, and the
     * type string drives the class-versus-record branches throughout the activity.
     */
    private static final String EXTRA_LESSON_INFO = "LessonDetailActivity_EXTRA_LESSON_INFO";
    private static final String EXTRA_LESSON_TYPE = "LessonDetailActivity_EXTRA_LESSON_TYPE";

    /**
     * Request code for PayActivity2; it shares the value 101 with PLAY_VIDEO without conflict,
     * because one is an activity request code and the other a handler message code.
     */
    private static final int PAY_REQUEST_CODE = 101;

    /**
     * Message codes for the handler built in onStart. START_DECRYPT, PLAY_VIDEO, HIDE_CONTROLS and
     * MEASURE_LIVE are posted from this class; the failure codes only toast and dismiss the
     * loading dialog, and the handler is also handed to videoSourceLoader.load.
     */
    private static final int START_DECRYPT = 100;
    private static final int PLAY_VIDEO = 101;
    private static final int HIDE_CONTROLS = 102;
    private static final int MEASURE_LIVE = 103;
    private static final int DECRYPT_OFFLINE_FAILED = 1100;
    private static final int DECRYPT_FAILED = 2017;
    private static final int UNKNOWN_FILE = 2018;
    private static final int ASK_UPDATE = 3001;
    private static final int ASK_INSTALL = 3002;

    LessonDetailIntroPresenterImpl introPresenter;
    SimpleStatusPresenter statusPresenter;
    LocalVideoPresenterImpl localVideoPresenter;
    QaPresenter qaPresenter;
    WatermarkPresenterImpl watermarkPresenter;
    LessonActionPresenterImpl actionPresenter;

    SurfaceView surfaceView;
    /**
     * Checked means paused: onCheckChange pauses the player when this box becomes checked and
     * plays it when the box is unchecked.
     */
    CheckBox playPauseCB;
    TextView currentTimeTV;
    TextView totalTimeTV;
    AppCompatSeekBar seekBar;
    CheckBox fullScreenCB;
    ImageView coverIV;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView titleTV;
    ImageView shareIV;
    TextView speedTV;
    TextView collectTV;
    TextView downloadTV;
    TextView payLeanTV;
    WaterView watermarkIV;
    View videoControlPanel;
    View surfaceContainer;
    View bottomView;
    View topView;
    TextView seekTimeTV;

    private BaseLessonInfo lessonInfo;
    /**
     * Compared against LessonType values throughout; class lessons hide download and the control
     * panel, ignore URL broadcasts and take their tab labels from classTabName.
     */
    private String lessonType = LessonType.LESSON_TYPE_RECORD.getLessonType();

    /**
     * Recreated on every onStart and used by the receiver, onCheckChange, the gesture listener and
     * measureVideoSize, so those paths rely on onStart having run.
     */
    private Handler handler;

    /**
     * Tab fragments created lazily by LessonPagerAdapter.getItem and cached by position: 0 info, 1
     * lesson list, 2 comments. A slot stays null until the pager asks for it, so callers check
     * each one before use.
     */
    private final androidx.fragment.app.Fragment[] fragments = new androidx.fragment.app.Fragment[3];
    /**
     * Tab labels indexed by tab position, with classTabName used for class lessons; each array
     * needs an entry for all three tabs.
     */
    String[] tabName;
    String[] classTabName;

    /**
     * URL currently loaded; an empty value means nothing has been played yet, which gates progress
     * saving and the surface reattach in onRestart.
     */
    private String playUrl;

    private final VideoSourceLoader videoSourceLoader = new VideoSourceLoader();

    private LoadingDialog loadingDialog;

    private LibVLC libVlc;

    private MediaPlayer mediaPlayer;

    private IVLCVout vlcOut;

    /**
     * Source description filled by the decrypt worker thread; its config supplies the file sign,
     * seed, video key and structure version used for auth, questions and prepareMedia.
     */
    private VideoConfig videoConfig;

    /**
     * Play key decrypted from the auth response, passed to Media.iniNative and stored both in the
     * progress record and in instance state.
     */
    private String playKey;

    /**
     * Questions for the current video, refilled by hideLoading5; an entry is marked shown once it
     * is answered correctly.
     */
    private ArrayList<QADto> qaList = new ArrayList<>();

    /**
     * When true, the next full buffer seeks to a saved position; restoreSeek clears it, so the
     * restore happens once per prepared media.
     */
    private boolean needRestoreSeek = true;

    /**
     * Media length in milliseconds. The seek bar max and progress use the same unit, so seek bar
     * progress can go straight to setTime.
     */
    private long totalLength;

    private long currentTime;

    /**
     * Playback rates cycled by the speed button; speedIndex 2 selects 1x, and updateSpeed wraps
     * the index back to 0 after the last step.
     */
    private final float[] speedSteps = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f};

    private int speedIndex = 2;

    /**
     * Set when playback resumes through the play box with no player, so restoreSeek uses the
     * lesson-level saved record instead of the per-URL one.
     */
    private boolean useSavedSeek;
    private GestureDetector gestureDetector;
    private Timer hideControlsTimer;
    /**
     * scrolling marks that the current gesture included a scroll; the two totals accumulate its
     * distances so the dominant axis decides between seeking and volume or brightness.
     */
    private boolean scrolling;
    private float scrollTotalY;
    private float scrollTotalX;
    /**
     * Brightness on the system 0..255 scale, seeded from the system setting and applied to this
     * window only.
     */
    private int brightness;
    /**
     * Player time right after the last user seek; findQaIndex ignores questions until playback is
     * more than 10 s past it.
     */
    private long lastSeekTime;

    /**
     * Starts playback of a URL sent by local broadcast. Progress is saved under the old URL before
     * playUrl is replaced. A URL that VideoUtils does not class as plain takes the decrypt path
     * behind a loading dialog; a plain one is prepared at once without a key. Both paths set
     * measurePending and reset firstMeasure, so each new video gets a fresh size measurement.
     */
    private BroadcastReceiver urlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType())) {
                return;
            }
            if (intent.getAction() != null && intent.getAction().equals(ACTION_PLAY_URL)) {
                if (intent.hasExtra(EXTRA_PLAY_URL)) {
                    savePlayProgress();
                    playUrl = intent.getStringExtra(EXTRA_PLAY_URL);
                    LogUtils.log("收到url=" + playUrl);

                    measurePending = true;
                    if (mediaPlayer != null) {
                        showPlayingState();
                    }

                    // Encrypted path: decoding runs on a worker started by the START_DECRYPT case,
                    // and the media is prepared later in showLocalVideoAuth.
                    if (!VideoUtils.isNotVepUrl(playUrl)) {
                        Message message = new Message();
                        message.what = START_DECRYPT;
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_PLAY_URL, playUrl);
                        message.setData(bundle);
                        handler.sendMessage(message);

                        showLoadingDialog();
                    } else {
                        if (mediaPlayer == null) {
                            initVlc();
                        }
                        // Plain path: there is no key, so skipKeyInitialization is true and config
                        // may be null.
                        prepareMedia(false, true, playUrl, null, "");
                        needRestoreSeek = true;

                        showPausedState();
                    }

                    firstMeasure = true;
                    LogUtils.log("measureLiveSize 重置测量次数");
                }
            }
        }
    };

    /**
     * Set when new media is prepared so that the next full buffer measures the video;
     * measureVideoSize clears it.
     */
    private boolean measurePending = false;

    /**
     * True until the first measurement for the current URL. A first reading of zero size retries
     * once; every later reading is replaced by screen-based sizes.
     */
    private boolean firstMeasure = true;

    /**
     * Items shown by DownloadDialog2, replaced in place by setDownloadItems.
     */
    private final List<MultiItemEntity> downloadItems = new ArrayList<>();

    private LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;

    /**
     * Guards attach and detach, so IVLCVout never receives two attaches or two detaches in a row.
     */
    private boolean vlcViewsAttached = false;

    /**
     * True while a question dialog is up, so findQaIndex returns no further question.
     */
    private boolean qaDialogShowing = false;

    private void attachVlcViews() {
        if (vlcViewsAttached) {
            return;
        }
        vlcOut.setVideoView(surfaceView);
        vlcOut.attachViews();
        vlcViewsAttached = true;
        LogUtils.log("attachViews");
    }

    /**
     * Returns the first question whose window contains the player time, or -1. A question
     * qualifies only if it is not yet shown, no dialog is up, and playback is more than 10 s past
     * the last seek. The time must also lie between showtime seconds and 5 s after it. Example:
     * showtime 30 matches player times 30000 to 35000 ms. Requires a player.
     */
    private int findQaIndex() {
        for (int i = 0; i < qaList.size(); i++) {
            QADto qa = qaList.get(i);
            long testTime = qa.getShowtime();
            long player = mediaPlayer.getTime();
            if (player > lastSeekTime + 10 * 1000 && !qa.isShow() && !qaDialogShowing) {
                if (player >= testTime * 1000 && player <= testTime * 1000 + 5000) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void detachVlcViews() {
        if (!vlcViewsAttached) {
            return;
        }
        LogUtils.log("detachViews");
        vlcOut.detachViews();
        vlcViewsAttached = false;
    }

    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else {            //for new api versions.
            // Hides the status and navigation bars; the sticky immersive flag lets a swipe reveal
            // them briefly without clearing the flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Builds the detector that surfaceContainer's touch listener feeds. A tap toggles the control
     * panel; a drag along the dominant axis seeks when horizontal, or changes volume on the right
     * half and brightness on the left when vertical. brightness is seeded from the system setting
     * here, so the first drag starts from the current level.
     */
    private void initGestureDetector() {
        brightness = readScreenBrightness();
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { // 其实这个事件在点击事件之前就响应了，这个类中的方法返回值最好都返回true，否则这个响应之后就收不到以后的事件了
                // Each new touch starts fresh totals and cancels any pending auto-hide of the
                // controls.
                scrollTotalX = 0;
                scrollTotalY = 0;
                if (hideControlsTimer != null) {
                    hideControlsTimer.cancel();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that ends a scroll does not toggle the panel; a plain tap flips it between
                // visible and invisible.
                if (scrolling) {
                    if (videoControlPanel.getVisibility() == View.INVISIBLE) {
                        handler.sendEmptyMessage(HIDE_CONTROLS);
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

            @Override
            public boolean onContextClick(MotionEvent e) {
                // In landscape a context click is left unhandled.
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
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;
                // distanceY is the previous y minus the current y, so upward drags count as
                // positive; X is negated so that rightward drags add up to a positive total.
                scrollTotalY += distanceY;
                scrollTotalX -= distanceX;
                LogUtils.log("scrollY=" + scrollTotalY + "   " + (Math.abs(scrollTotalY) > Math.abs(scrollTotalX)));
                // Whichever axis has moved further decides the action, and under 20 px on that
                // axis nothing happens. Example: totals Y 30 and X -5 make a vertical gesture that
                // is past the dead zone.
                if (Math.abs(scrollTotalY) > Math.abs(scrollTotalX)) {
                    if (Math.abs(scrollTotalY) < 20) {
                        return false;
                    }
                    // 右半屏调音量，左半屏调亮度
                    if (e1.getX() > ScreenUtils.getScreenWidth() / 2f) {
                        adjustVolume(distanceY);
                    } else {
                        adjustBrightness(distanceY);
                    }
                } else {
                    if (Math.abs(scrollTotalX) < 20) {
                        return false;
                    }
                    LogUtils.log("我要调进度" + scrollTotalX);
                    // Passes rightward movement as positive; seekRelative moves one second per
                    // scroll event, whatever the distance.
                    seekRelative(-distanceX);
                }
                return true;
            }
        });
    }

    /**
     * Reads the lesson and its type from the intent; this must run before initTabs and the pager,
     * which read both.
     */
    private void initLessonInfo() {
        lessonInfo = getIntent().getParcelableExtra(LessonDetailActivity.EXTRA_LESSON_INFO);
        lessonType = getIntent().getStringExtra(LessonDetailActivity.EXTRA_LESSON_TYPE);
        LogUtils.log("lessonType:" + lessonType, "lessonInfo:" + lessonInfo);

        titleTV.setText(lessonInfo.getVideo_title());
        downloadTV.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? View.GONE : View.VISIBLE);
        videoControlPanel.setVisibility(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? View.GONE : View.VISIBLE);
        if (!DeviceUtils.isShareAvailable()) {
            shareIV.setVisibility(View.GONE);
        }
    }

    /**
     * Seeks only when the user releases the thumb, not while dragging. Progress is in milliseconds
     * because onEvent sets the max to the media length in ms.
     */
    private void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.setTime(seekBar.getProgress());
                LogUtils.log("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(DeviceIdUtils.formatTime(seekBar.getProgress()));
                currentTime = seekBar.getProgress();

                // Records the seek, so findQaIndex skips questions for the next 10 s.
                lastSeekTime = mediaPlayer.getTime();
            }
        });
    }

    /**
     * Keeps the screen on while the surface exists, shows the cover until the Playing event hides
     * it, and applies the current speed label.
     */
    private void initCover() {
        surfaceView.getHolder().setKeepScreenOn(true);
        GlideUtils.getRequestManager(this).load(lessonInfo.getCover()).into(coverIV);
        updateSpeed();
        videoControlPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Gives the three tabs custom views, with the first drawn as selected; the listener keeps text
     * size, bold and indicator in step with the selection.
     */
    private void initTabs() {
        // A limit of 3 covers every page of the three-page adapter.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new LessonPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? classTabName[i] : tabName[i], i == 0));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
    }

    /**
     * Creates the LibVLC instance, the player and its video output, and registers this activity
     * for player events. It also starts the watermark request, so every player creation reloads
     * the watermark.
     */
    private void initVlc() {
        LogUtils.log("initVlc");
        initUserInfo();
        libVlc = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVlc);
        vlcOut = mediaPlayer.getVLCVout();
        mediaPlayer.setEventListener(this);
    }

    /**
     * Forces sensor landscape and stretches the surface and its container to match parent (-1),
     * hiding the top and bottom areas.
     */
    private void enterFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        LogUtils.log("方向="+getResources().getConfiguration().orientation);
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = -1;
        surfaceView.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = -1;
        bottomView.setVisibility(View.GONE);
        topView.setVisibility(View.GONE);
    }

    private void loadLessonDetail() {
        introPresenter.loadLessonDetailIntro(LessonType.parseLessonType(lessonType), lessonInfo);
    }

    /**
     * Requests the watermark for the current user's school id and uid; the user info must already
     * exist.
     */
    private void initUserInfo() {
        UserInfo info = UserManager2.getInstance().getUserInfo();
        LogUtils.log("userInfo:" + info);
        watermarkPresenter.loadWatermark(info.getAboutSchoolId(), info.getUid());
    }


    /**
     * Handles both check boxes. For full_screen, checked enters full screen and unchecked leaves
     * it. For play_pause, checked pauses and detaches the surface, while unchecked plays and
     * reattaches it. With no player, unchecking resumes this lesson's last saved URL through the
     * decrypt path, with useSavedSeek set so its saved position is restored.
     */
    public void onCheckChange(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.full_screen:
                if (checked) {
                    enterFullScreen();
                } else {
                    exitFullScreen();
                }
                break;
            case R.id.play_pause://交由player去处理
                if (mediaPlayer != null) {
                    if (checked) {
                        LogUtils.log("暂停");
                        mediaPlayer.pause();
                        detachVlcViews();
                    } else {
                        LogUtils.log("播放");
                        mediaPlayer.play();
                        attachVlcViews();
                    }
                } else {
                    if (!checked && OnlinePlayStateManager.getInstance().getByLessonId((int) lessonInfo.getId()) != null) {
                        OnlineVideoPlayStateDto info = OnlinePlayStateManager.getInstance().getByLessonId((int) lessonInfo.getId());
                        playUrl = info.getDownloadPath();
                        LogUtils.log("继续播放" + info.getLessonName());
                        //继续上次未播放完成的课
                        useSavedSeek = true;
                        Message message = new Message();
                        message.what = START_DECRYPT;
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_PLAY_URL, playUrl);
                        message.setData(bundle);
                        handler.sendMessage(message);

                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.pause();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sizes the surface to the current video track. The first call after a URL change uses the
     * track size and retries once after 500 ms if width times height is 0. Any later call replaces
     * the size with the screen width, plus the screen height in landscape or 200 dp in portrait.
     * computeVideoSize then fits the size, taking 0 as its third argument in landscape and 200 dp
     * in portrait. A null or empty result, or a missing track, falls back to the full screen size.
     */
    private void measureVideoSize() {
        measurePending = false;
        if (mediaPlayer == null) {
            return;
        }
        Media.VideoTrack track = mediaPlayer.getCurrentVideoTrack();
        if (track != null) {
            LogUtils.log("视频测量 width:" + track.width, "height:" + track.height);
            int videoWidth = track.width;
            int videoHeight = track.height;
            if (firstMeasure) {
                firstMeasure = false;
                if (videoWidth * videoHeight == 0) {
                    LogUtils.log("第一次测量视频大小失败，1s后重试");
                    handler.sendEmptyMessageDelayed(MEASURE_LIVE, 500);
                    return;
                }
            } else {
                LogUtils.log("第二次测量视频大小失败，采用全屏播放");
                int orientation = getResources().getConfiguration().orientation;
                videoWidth = ScreenUtils.getScreenWidth();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    videoHeight = ScreenUtils.getScreenHeight();
                } else {
                    videoHeight = DimensionUtils.dp2px(200);
                }
            }
            VideoUtils.VideoSize s = VideoUtils.computeVideoSize(videoWidth, videoHeight, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : DimensionUtils.dp2px(200));
            if (s != null) {
                videoWidth = s.getWidth();
                videoHeight = s.getHeight();
                if (videoWidth* videoHeight > 0) {
                    setVideoSize(videoWidth, videoHeight);
                    return;
                }
            }
        } else {
            LogUtils.log("视频测量失败");
        }
        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * Checks play_pause, the state onCheckChange treats as paused.
     */
    private void showPlayingState() {
        playPauseCB.setChecked(true);
    }

    /**
     * Unchecks play_pause, the state onCheckChange treats as playing.
     */
    private void showPausedState() {
        playPauseCB.setChecked(false);
    }

    /**
     * Holds a tab's name and indicator views; ButterKnife.bind fills them through the generated
     * binding for this class.
     */
    class TabViewHolder {
        TextView tabNameTV;
        ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Creates each tab fragment on its first request and caches it in fragments, so the activity
     * can reach the same instances later.
     */
    class LessonPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public LessonPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            if (fragments[position] == null) {
                switch (position) {
                    case 0:
                        fragments[0] = new LessonDetailInfoFragment();
                        break;
                    case 1:
                        fragments[1] = new LessonDetailListFragment();
                        break;
                    case 2:
                        fragments[2] = new LessonDetailCommentFragment();
                        Bundle bundle = new Bundle();
                        // The comment tab receives the lesson type and id as arguments; the id is
                        // narrowed to int, as it is everywhere else in this class.
                        bundle.putString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE", lessonType);
                        bundle.putInt("LessonDetailCommentFragment_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                        fragments[2].setArguments(bundle);
                        break;
                }
            }
            return fragments[position];
        }
    }

    /**
     * Inflates one tab view. state true shows the indicator and bold text, matching
     * updateTabStyle's selected look except for text size, which is set only on later selection
     * changes.
     */
    private View createTabView(String name, boolean state) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(contentView);
        holder.tabNameTV.setText(name);
        ImageView view = holder.tabIndicatorIV;
        if (state) {
            view.setVisibility(View.VISIBLE);
            holder.tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            view.setVisibility(View.INVISIBLE);
            holder.tabNameTV.getPaint().setFakeBoldText(false);
        }
        return contentView;
    }

    /**
     * Changes the music stream volume in proportion to the drag, so a drag of a quarter of the
     * screen height spans the full range. Example: distance 50 px, height 2000 and max 15 give
     * 50*4/2000*15 = 1.5, cast to 1. Smaller drags truncate to 0 and change nothing. The result is
     * clamped to 0..max, and the system volume UI is shown with a sound.
     */
    private void adjustVolume(float distance) {
        // 获取声音管理器
        AudioManager mAudioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取最大音量
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
        LogUtils.log("max=" + max);
        int offset = (int)(distance * 4 / ScreenUtils.getScreenHeight() * max);
        currentVolume += offset;
        LogUtils.log("offset="+offset+" currentVolume="+currentVolume +"  direction=" + distance);
        if (currentVolume > max) {
            currentVolume = max;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Sets the player aspect ratio as a w:h string, tells the VLC output the window size and
     * resizes the surface to match. It needs a player, and the surface's parent must be a
     * FrameLayout for the cast.
     */
    private void setVideoSize(int videoWidth, int videoHeight) {
        mediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
        vlcOut.setWindowSize(videoWidth, videoHeight);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = videoHeight;
        params.width = videoWidth;
        surfaceView.setLayoutParams(params);
    }

    /**
     * Loads the watermark image and applies its mode. An updated watermark skips Glide's disk and
     * memory caches, so the image is fetched again rather than reused. Loading is skipped while
     * the activity is finishing, and a missing opacity or interval becomes 0.
     */
    private void showWatermark(WaterDto info) {
        if (info.isUpdate()) {
            LogUtils.log("显示新水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this)
                        .load(info.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this)
                        .load(info.getWatermarkUrl())
                        .into(watermarkIV);
            }
        }
        int type = info.getIs_fix_watermark();
        updateWatermark(type, info.getOpacity() == null ? 0 : info.getOpacity(), info.getInterval() == null ? 0 : info.getInterval());
        watermarkIV.show();
        LogUtils.log("水印=" + info.getWatermarkUrl() + "  type=" + type);
    }

    /**
     * Maps the numeric type to a WatermarkType; a value matching none of the five leaves the
     * view's previous configuration in place.
     */
    private void updateWatermark(int type, int alpha, int interval) {
        LogUtils.log("waterType:" + type, "alpha:" + alpha + "interval:" + interval);
        if (WatermarkType.FLOAT_TYPE.getValue() == type) {
            watermarkIV.configure(WatermarkType.FLOAT_TYPE, alpha, interval);
        } else if (WatermarkType.FIXED_TYPE.getValue() == type) {
            watermarkIV.configure(WatermarkType.FIXED_TYPE, alpha, interval);
        } else if (WatermarkType.MARQUEE.getValue() == type) {
            watermarkIV.configure(WatermarkType.MARQUEE, alpha, interval);
        } else if (WatermarkType.NONE.getValue() == type) {
            watermarkIV.configure(WatermarkType.NONE, alpha, interval);
        } else if (WatermarkType.EVERY_WHERE.getValue() == type) {
            watermarkIV.configure(WatermarkType.EVERY_WHERE, alpha, interval);
        }
    }

    /**
     * Selected tabs get 15 sp bold text and a visible indicator, the others 14 sp plain text; tabs
     * without a custom view are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean state) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
        ImageView indicator = (ImageView) tab.getCustomView().findViewById(R.id.tab_indicator);
        if (state) {
            tv.setTextSize(15f);
            indicator.setVisibility(View.VISIBLE);
            tv.getPaint().setFakeBoldText(true);
        } else {
            tv.setTextSize(14f);
            indicator.setVisibility(View.INVISIBLE);
            tv.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Accessors for the tab fragments; introInfo stays null until showLessonDetailIntro succeeds.
     */
    public LessonDetailIntroEntity.LessonDetailIntroInfo getIntroInfo() {
        return introInfo;
    }

    public BaseLessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public String getLessonType() {
        return lessonType;
    }

    //获取屏幕的亮度
    public int readScreenBrightness(){
        // Returns the system brightness setting on its 0..255 scale, or 0 if the setting is
        // missing.
        ContentResolver contentResolver = getContentResolver();
        int screenBrightness;
        try {
            screenBrightness = Settings.System.getInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            screenBrightness = 0;
        }
        return screenBrightness;
    }
    /**
     * Shows the seller contact text, or a fallback message when that text is empty, left-aligned
     * and limited to 5 lines.
     */
    private void showContactDialog(String info) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.titleKey, "联系商家");
        bundle.putString(TipsDialog.messageKey, TextUtils.isEmpty(info) ? "未设置联系方式" : info);
        bundle.putInt(TipsDialog.messageGravityKey, Gravity.LEFT);
        bundle.putInt(TipsDialog.messageMaxLinesKey, 5);
        dialog.setArguments(bundle);
        dialog.setListener(new TipsDialog.TipsListener() {
            @Override
            public void onOkClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "connectInfo");
    }

    /**
     * Builds a Media for url and hands it to the player. Remote sources go through encodeFileName
     * and are set up natively with a path and a key. When skipKeyInitialization is false, the
     * config and path come from videoConfig, overriding the config argument, and the audio and
     * encryption flags follow the structure version. When it is true, the path is the cache dir
     * and both flags are off.
     */
    private void prepareMedia(boolean useLocalSource, boolean skipKeyInitialization, String url, Config config, String key) {
        Media media;
        if (useLocalSource) {
            media = new Media(libVlc, url);
        } else {
            media = new Media(libVlc, Uri.parse(VideoUtils.encodeFileName(url)));
            String path;
            if (!skipKeyInitialization) {
                config = videoConfig.getConfig();
                path = videoConfig.getIndex();
            } else {
                path = StoragePaths.cacheDir;
            }
            media.iniNative(path, key);
        }

        if (!skipKeyInitialization) {
            // Structure version 3 or above sets audio flag 1. Version 2 always uses the frame
            // encryption type; other versions use the config's own encryption type.
            if (config.getStructVersion() >= 3) {
                media.nativeSetAudio(1);
            } else {
                media.nativeSetAudio(0);
            }
            media.nativeSetFlag(config.getStructVersion() == 2 ? VideoType.enFrame.getType() : config.getIEncryptType());
        } else {
            media.nativeSetFlag(VideoType.enNone.getType());
            media.nativeSetAudio(0);
        }

        // The cache directory is created if absent before it is handed to the media.
        File file = new File(StoragePaths.cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        media.nativeSetCacheDir(StoragePaths.cacheDir);//设置缓存目录
        mediaPlayer.setMedia(media);
    }

    /**
     * Returns to portrait with a 200 dp surface and container, and shows the top and bottom areas
     * again.
     */
    private void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(200);
        surfaceView.setLayoutParams(layoutParams);
        surfaceContainer.getLayoutParams().height = DimensionUtils.dp2px(200);
        bottomView.setVisibility(View.VISIBLE);
        topView.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the drag as a share of 255 per screen height, clamps the result to 0..255 and applies
     * it as the window's screenBrightness fraction. The += on an int truncates the sum. Example:
     * brightness 100 and a 20 px drag on a 2000 px screen add 2.55, giving 102.
     */
    private void adjustBrightness(float distance) {
        float brightnessDelta = distance / ScreenUtils.getScreenHeight() * 255;
        brightness += brightnessDelta;
        if (brightness > 255) {
            brightness = 255;
        }
        if (brightness < 0) {
            brightness = 0;
        }
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = brightness / 255f;
        window.setAttributes(attributes);
        LogUtils.log("light=" + brightness);
    }

    /**
     * Rewrites the comment tab label with the total, using the class format for class lessons;
     * initTabs must first have given tab 2 its custom view.
     */
    public void setCommentCount(int total) {
        LogUtils.log("设置评论总数:" + total);
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        TextView commentTV = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
        commentTV.setText(lessonType.equals(LessonType.LESSON_TYPE_CLASS.getLessonType()) ? getString(R.string.class_comment_count_format, total) : getString(R.string.comment_count_format, total));
    }

    /**
     * Registers urlReceiver with the local broadcast manager; onDestroy unregisters it.
     */
    private void registerUrlReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PLAY_URL);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(urlReceiver, filter);
    }

    /**
     * Steps currentTime by one second in the sign of direction, clamps it to 0..totalLength,
     * seeks, and shows the target time for 3 s. Example: at 5000 ms with a totalLength of 6000,
     * two forward steps reach 6000 and stay there.
     */
    private void seekRelative(float direction) {
        if (mediaPlayer == null) {
            return;
        }
        currentTime = direction > 0 ? currentTime + 1000 : currentTime - 1000;
        if (currentTime < 0) {
            currentTime = 0;
        }
        if (currentTime > totalLength) {
            currentTime = totalLength;
        }
        mediaPlayer.setTime(currentTime);
        lastSeekTime = mediaPlayer.getTime();
        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(DeviceIdUtils.formatTime(currentTime));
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
     * Shows the question at index id and sets qaDialogShowing, so no second dialog opens. A wrong
     * answer seeks back to backtime seconds and leaves the question unshown, so it can fire again
     * when its window comes round. A right answer marks it shown. The play box is checked while
     * the dialog is up and unchecked after the answer.
     */
    private void showQaDialog(int id) {
        LogUtils.log("显示弹窗" + id + "  " + qaList.get(id).isShow());
        qaDialogShowing = true;
        QuestionDialog dialog = new QuestionDialog();
        QADto qa = qaList.get(id);
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        dialog.setArguments(bundle);
        dialog.setActionListener(new QuestionDialog.ActionListener() {
            @Override
            public void onAction(boolean success) {
                qaDialogShowing = false;
                showPausedState();
                if (!success) {
                    mediaPlayer.setTime(qa.getBacktime() * 1000L);
                } else {
                    qa.setShow(true);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "QAInfoDialog");
        showPlayingState();
    }

    /**
     * Stores the position for the current URL when a player exists and a URL is set. The record
     * holds the lesson id, the query-stripped URL as path and the full URL as download path, which
     * restoreSeek and onCheckChange read back. The video name keeps the last path segment without
     * its query, then the part after the last underscore: a URL ending in /lesson_42.mp4?t=1 gives
     * 42.mp4 at that step.
     */
    private void savePlayProgress() {
        if (mediaPlayer != null && !TextUtils.isEmpty(playUrl)) {
            OnlineVideoPlayStateDto record = new OnlineVideoPlayStateDto();
            record.setKey(playKey);
            record.setLastSeek(currentTime);
            record.setLessonId((int) lessonInfo.getId());
            record.setLessonName(lessonInfo.getVideo_title());
            String videoName = playUrl;
            String[] temp = videoName.split("/");
            if (temp.length > 0) {
                videoName = temp[temp.length - 1];
                String[] temp2 = videoName.split("\\?");
                if (temp2.length > 0) {
                    videoName = temp2[0];
                }
                String[] temp3 = videoName.split("_");
                videoName = temp3[temp3.length - 1];
                String[] temp4 = videoName.split(".");
                if (temp4.length > 0) {
                    videoName = temp4[0];
                }
            }
            LogUtils.log("保存进度 videoName:"+ videoName);
            record.setVideoName(videoName);
            record.setPath(playUrl.split("\\?")[0]);
            record.setDownloadPath(playUrl);
            record.setTime(System.currentTimeMillis());
            OnlinePlayStateManager.getInstance().save(record);
        }
    }

    /**
     * Seeks once after buffering fills. With useSavedSeek set and a record for this lesson, it
     * uses that record's position and clears the flag. Otherwise it looks up the query-stripped
     * URL and seeks only to a positive saved position.
     */
    private void restoreSeek() {
        if (OnlinePlayStateManager.getInstance().getByLessonId((int) lessonInfo.getId()) != null && useSavedSeek) {
            mediaPlayer.setTime(OnlinePlayStateManager.getInstance().getByLessonId((int) lessonInfo.getId()).getLastSeek());
            useSavedSeek = false;
            LogUtils.log("开启继续播放" + mediaPlayer.getTime());
        } else {
            OnlineVideoPlayStateDto dto = OnlinePlayStateManager.getInstance().getByKey(playUrl.split("\\?")[0]);
            if (dto != null && dto.getLastSeek() > 0) {
                mediaPlayer.setTime(dto.getLastSeek());
            }
        }
        needRestoreSeek = false;
    }

    /**
     * Wraps speedIndex past the last step back to the start, so index 6 becomes 0, then shows the
     * label and sets the rate if a player exists.
     */
    private void updateSpeed() {
        if (speedIndex > speedSteps.length - 1) {
            speedIndex = speedIndex - speedSteps.length;
        }
        speedTV.setText(getString(R.string.speed_format, speedIndex == speedSteps.length - 1 ? 2f : speedSteps[speedIndex]));
        if (mediaPlayer != null) {
            mediaPlayer.setRate(speedSteps[speedIndex]);
        }
    }

    /**
     * Passes the shared downloadItems list and the lesson to the download dialog.
     */
    private void showDownloadDialog() {
        DownloadDialog2 dialog = new DownloadDialog2();
        dialog.setItems(downloadItems);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DownloadDialog2.LESSON_INFO_EXTRA_KEY, lessonInfo);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "DownloadDialog");
    }

    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * Stamps the lesson type onto lessonInfo before parcelling it together with introInfo.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        lessonInfo.setLessonType(LessonType.parseLessonType(lessonType));
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_INFO", lessonInfo);
        bundle.putParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO", introInfo);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "shareDialog");
        dialog.setListener(new ShareDialog.PlatformListener() {
            @Override
            public void onPlatformSelected(String platformName) {

            }
        });
    }

    /**
     * Requests the opposite of the current collection flag; showStatus flips the local flag only
     * when the request reports success.
     */
    private void toggleCollect() {
        statusPresenter.loadSimpleStatus(introInfo.getIsCollection() == 1 ? 0 : 1, (int) lessonInfo.getId(), LessonType.parseLessonType(lessonType));
    }

    /**
     * Replaces the contents while keeping the same list instance that showDownloadDialog hands to
     * the dialog.
     */
    public void setDownloadItems(List<MultiItemEntity> downloadItems) {
        if (this.downloadItems.size() > 0) {
            this.downloadItems.clear();
        }
        this.downloadItems.addAll(downloadItems);
    }

    @Override
    public void hideLoading() {}

    /**
     * Dismisses the loading dialog opened for decryption, if there is one.
     */
    @Override
    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds qaList from the questions saved under the current video key. It needs videoConfig
     * to be set, and a null or empty result leaves the list empty.
     */
    @Override
    public void hideLoading5() {
        if (qaList.size() > 0) {
            qaList.clear();
        }
        List<QADto> qaPairs = VideoKeyManager.getInstance().getQAList(videoConfig.getConfig().getVideoKey());
        if (qaPairs != null && qaPairs.size() > 0) {
            qaList.addAll(qaPairs);
        }
    }

    @Override
    public void hideLoading3() {}

    /**
     * Forwards a lesson count to the info tab once it exists; before that, the count is dropped.
     */
    public void updateInfoFragment(int pageCount) {
        if (fragments[0] != null) {
            ((LessonDetailInfoFragment) fragments[0]).setLessonCount(pageCount);
        }
    }

    @Override
    public void onStatusFinished() {}

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lesson_detail;
    }

    /**
     * Builds the Dagger component, with this activity passed to each module, and injects into this
     * activity.
     */
    @Override
    protected void initInjector() {
        DaggerLessonDetailActivityComponent.builder()
                .lessonModule(new LessonModule4(this))
                .userModule(new UserModule(this))
                .downloadModule(new DownloadModule(this))
                .collectModule(new CollectModule(this))
                .activityModule(new ActivityModule6(this))
                .liveNetModule(new LiveNetModule(this))
                .appComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Sets up the screen in dependency order: lesson info before tabs, which need lessonType; the
     * player before the cover, so updateSpeed can set its rate; and the receiver before the detail
     * request. All touches on the video container go to the gesture detector and are consumed.
     */
    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        // Starting in landscape goes straight to full-screen window flags and hidden system bars.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        }
        initLessonInfo();
        initTabs();
        initVlc();
        initCover();
        initSeekBar();
        initGestureDetector();
        registerUrlReceiver();
        loadLessonDetail();
        surfaceContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void hideLoading6() {

    }

    /**
     * A successful payment marks the lesson as authorised locally and reloads the detail to
     * refresh the labels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("支付返回:" + resultCode);
        if (requestCode == PAY_REQUEST_CODE && resultCode == RESULT_OK) {
            introInfo.setAuth(1);
            loadLessonDetail();
        }
    }

    /**
     * In landscape, back unchecks the full-screen box instead of leaving the screen; the
     * full_screen branch of onCheckChange restores portrait for an unchecked box.
     */
    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    /**
     * Every action here needs introInfo, so clicks before the detail arrives only show a toast.
     * The pay button shows the contact dialog when the user is unauthorised and has no buy
     * permission. It enrols free lessons through actionPresenter, opens PayActivity2 for a result
     * on priced ones, and jumps to the lesson list tab for authorised users.
     */
    public void onClickWithCheck(View view) {
        if (introInfo == null) {
            Toast.makeText(getApplicationContext(), "初始化课程信息中...", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.speed:
                // speedIndex may pass the end here; updateSpeed wraps it.
                speedIndex++;
                updateSpeed();
                break;
            case R.id.collect:
                toggleCollect();
                break;
            case R.id.download:
                if (introInfo.getAuth() == 0) {
                    Toast.makeText(getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDownloadDialog();
                break;
            case R.id.pay_lean:
                if (introInfo.getAuth() == 0) {
                    if (introInfo.getBuyAuth() == 0) {//联系商家
                        showContactDialog(introInfo.getInfotext());
                    } else {
                        if (lessonInfo.getV_price() <= 0) {
                            actionPresenter.performLessonAction((int) lessonInfo.getId(), LessonType.parseLessonType(lessonType), DeviceIdUtils.getDeviceId(this));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(this, PayActivity2.class);
                            intent.putExtra("PayActivity2_EXTRA_LESSON_ID", (int) lessonInfo.getId());
                            intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", lessonType);
                            startActivityForResult(intent, PAY_REQUEST_CODE);
                        }
                    }
                } else {
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    tab.select();
                }
                break;
        }
    }

    /**
     * Unregisters the receiver before releasing the media, LibVLC and the player.
     */
    @Override
    protected void onDestroy() {
        unregisterUrlReceiver();
        if (mediaPlayer != null) {
            if (mediaPlayer.getMedia() != null) {
                mediaPlayer.getMedia().release();
            }
            libVlc.release();
            mediaPlayer.release();
        }
        super.onDestroy();
        LogUtils.log("onDestroy");
    }

    /**
     * Checks the play box, detaches the surface and saves progress, so leaving the screen records
     * the current position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            showPlayingState();
        }
        detachVlcViews();
        savePlayProgress();
        LogUtils.log("生命周期 onPause");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void unregisterUrlReceiver() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(urlReceiver);
    }

    /**
     * Reattaches the surface and unchecks the play box only if a URL was loaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(playUrl)) {
            attachVlcViews();
            showPausedState();
        }
        LogUtils.log("生命周期 onRestart");
    }

    /**
     * Restores the rate, URL, position, key and config saved by onSaveInstanceState. It
     * re-prepares the media as plain or encrypted by the same VideoUtils test that urlReceiver
     * uses, and leaves a fresh measurement pending.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        speedIndex = savedInstanceState.getInt("rateIndex");
        playUrl = savedInstanceState.getString("url");
        LogUtils.log("url:"+playUrl);
        updateSpeed();
        if (!TextUtils.isEmpty(playUrl)) {
            currentTime = savedInstanceState.getLong("seek");
            playKey = savedInstanceState.getString("videoPlayKey");
            videoConfig = savedInstanceState.getParcelable("videoConfig");
            if (mediaPlayer == null) {
                initVlc();
            }
            prepareMedia(false, VideoUtils.isNotVepUrl(playUrl), playUrl, VideoUtils.isNotVepUrl(playUrl) ? null : videoConfig.getConfig(), VideoUtils.isNotVepUrl(playUrl) ? "" : playKey);
            measurePending = true;
            showPausedState();
        }
        LogUtils.log("生命周期 读取进度" + currentTime);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        outState.putInt("rateIndex", speedIndex);
        outState.putLong("seek", currentTime);
        outState.putString("url", playUrl);
        outState.putString("videoPlayKey", playKey);
        outState.putParcelable("videoConfig", videoConfig);
        LogUtils.log("生命周期 保存进度:" + currentTime, "isPlay:"+ (mediaPlayer != null && mediaPlayer.isPlaying()), "url:"+playUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recreated on the main looper at each start, so messages from the worker thread and
        // timers are handled on the UI thread.
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case START_DECRYPT:
                        Bundle bundle = msg.getData();
                        String playUrl = bundle.getString(EXTRA_PLAY_URL);
                        // Decoding runs off the main thread. On success it posts PLAY_VIDEO;
                        // otherwise it logs and dismisses the loading dialog.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                videoConfig = videoSourceLoader.load(LessonDetailActivity.this, playUrl, true, true, handler, "testVideo", String.valueOf(lessonInfo.getId()), "testVideo");
                                LogUtils.log("解析成功videoConfig=" + videoConfig);
                                if (videoConfig != null && videoConfig.getConfig() != null) {
                                    Message message = new Message();
                                    message.obj = videoConfig;
                                    message.what = PLAY_VIDEO;
                                    handler.sendMessage(message);
                                } else {
                                    LogUtils.log("解析失败" + playUrl);
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            }
                        });
                        thread.start();
                        break;
                    case DECRYPT_OFFLINE_FAILED:
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case DECRYPT_FAILED:
                        Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case UNKNOWN_FILE:
                        Toast.makeText(getApplicationContext(), "不支持的文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case ASK_UPDATE:
                        Toast.makeText(getApplicationContext(), "请升级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case ASK_INSTALL:
                        Toast.makeText(getApplicationContext(), "请降级您的播放器以支持播放该文件", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && !loadingDialog.isHidden()) {
                            loadingDialog.dismiss();
                        }
                        break;
                    case PLAY_VIDEO:
                        // Asks for a play key using the file sign, the device id and the
                        // encryption seed, with 1 sent when the seed is 0, and also fetches the
                        // questions for the video key.
                        localVideoPresenter.loadLocalVideoAuth(null, videoConfig.getConfig().getFileSign(), DeviceIdUtils.getDeviceId(LessonDetailActivity.this), String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() != 0 ? videoConfig.getConfig().getRandomSeed_Enc() : 1));
                        qaPresenter.loadQa(videoConfig.getConfig().getVideoKey());
                        break;
                    // Hides the control panel 3 s later if it is still visible; onDown cancels
                    // this timer on the next touch.
                    case HIDE_CONTROLS://隐藏UI
                        LogUtils.log("3s以后隐藏控制");
                        hideControlsTimer = new Timer();
                        hideControlsTimer.schedule(new TimerTask() {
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
                    // Retry posted by measureVideoSize after a zero-size first reading.
                    case MEASURE_LIVE:
                        measureVideoSize();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * On success, stores introInfo, passes it to the comment and info tabs if they exist, and sets
     * the comment count and collect state. It then picks the pay button text: authorised class
     * lessons get a disabled enrolled label, other authorised lessons a study label, and
     * unauthorised ones an enrol, buy or contact label by buyAuth and price. Record lessons enable
     * download only when the download flag is 1.
     */
    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo info) {
        if (entity.getCode() == 0) {
            introInfo = entity.getData();
            if (fragments[2] instanceof LessonDetailCommentFragment) {
                ((LessonDetailCommentFragment) fragments[2]).setIntroInfo(introInfo);
            }
            setCommentCount(introInfo.getCommentTotal());
            int buyAuth = introInfo.getBuyAuth();
            LogUtils.log("introInfo:" + introInfo);
            collectTV.setSelected(introInfo.getIsCollection() == 1);
            payLeanTV.setEnabled(true);
            String payText;
            if (introInfo.getAuth() == 1) {
                if (LessonType.LESSON_TYPE_CLASS.getLessonType().equals(lessonType)) {
                    payLeanTV.setEnabled(false);
                    payText = "已报名";
                } else {
                    payText = "立即学习";
                }
            } else {
                payText = buyAuth == 1 ?
                        (lessonInfo.getV_price() <= 0 ? "立即报名" : "立即购买")
                        : "联系商家";
            }
            payLeanTV.setText(payText);
            if (lessonType.equals(LessonType.LESSON_TYPE_RECORD.getLessonType())) {
                downloadTV.setEnabled(1 == introInfo.getDownload());
            }

            if (fragments[0] instanceof LessonDetailInfoFragment) {
                ((LessonDetailInfoFragment) fragments[0]).showLessonInfo(LessonType.parseLessonType(lessonType), introInfo, lessonInfo);
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Decrypts the play key from the first auth code and prepares the encrypted media. It creates
     * the player first if needed, or detaches the old surface otherwise, then arms the seek
     * restore and unchecks the play box.
     */
    @Override
    public void showLocalVideoAuth(DownloadTask t2, LocalVideoAuthEntity entity) {
        if (entity.getCode() == 0) {
            playKey = VideoUtils.decryptPlayKey(entity.getData().get(0).getAuthCode(), videoConfig.getConfig(), getApplicationContext());
            if (mediaPlayer == null) {
                initVlc();
                prepareMedia(false, false, playUrl, videoConfig.getConfig(), playKey);
            } else {
                detachVlcViews();
                prepareMedia(false, false, playUrl, videoConfig.getConfig(), playKey);
            }
            LogUtils.log("vlc初始化完成" + playUrl);
            needRestoreSeek = true;
            showPausedState();
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showQA(QAEntity entity) {
        if (entity.getCode() == 0) {
            if (entity.getData() != null) {
                // Stores the questions in VideoKeyManager, which hideLoading5 reads.
                VideoKeyManager.getInstance().saveAll(entity.getData());
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Flips the local collection flag only when the result's data is true, then updates the icon
     * and shows a toast.
     */
    @Override
    public void showStatus(SimpleEntity entity) {
        if (entity.getCode() == 0) {
            if (entity.isData()) {
                introInfo.setIsCollection(introInfo.getIsCollection() == 0 ? 1 : 0);
                collectTV.setSelected(introInfo.getIsCollection() == 1);
                Toast.makeText(getApplicationContext(), introInfo.getIsCollection() == 0 ? "取消收藏成功" : "收藏成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Persists the watermark with WaterManager before displaying it.
     */
    @Override
    public void showWatermark(WatermarkEntity entity) {
        if (entity.getCode() == 0) {
            WaterDto info = entity.getData();
            WaterManager.getInstance().saveWater(info);
            showWatermark(info);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Playing hides the cover and sets the total length and the seek bar max. A buffering level of
     * 100 or more restores the saved seek and measures the video, each only while its flag is set.
     * Any event with a time change inside the known length advances the seek bar and clock and
     * checks for a due question.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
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
            case MediaPlayer.Event.Buffering:
                if (event.getBuffering() == 100) {
                    LogUtils.log("开始缓存");
                }
                if (event.getBuffering() >= 100.0) {
                    LogUtils.log("缓存" + event.getBuffering());
                    if (needRestoreSeek) {
                        restoreSeek();
                    }
                    if (measurePending) {
                        measureVideoSize();
                    }
                }
                break;
        }
        // A zero totalLength means Playing has not set the length yet, so time updates are ignored
        // until then.
        if (event.getTimeChanged() != 0 && totalLength != 0 && event.getTimeChanged() <= totalLength) {
            seekBar.setProgress((int) event.getTimeChanged());
            currentTime = event.getTimeChanged();
            currentTimeTV.setText(DeviceIdUtils.formatTime(event.getTimeChanged()));
            int id = findQaIndex();
            if (id >= 0) {
                showQaDialog(id);
            }
        }
    }

    /**
     * A successful free enrolment reloads the detail so the pay button and auth state update; the
     * server message is toasted in every case.
     */
    @Override
    public void showActionResult(SimpleEntity entity) {
        if (entity.isData()) {
            loadLessonDetail();
        }
        Toast.makeText(getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
