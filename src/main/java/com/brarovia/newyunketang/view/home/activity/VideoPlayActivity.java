/*
 * Plays a local file or an online lesson through LibVLC on a SurfaceView, with touch gestures for
 * seeking, brightness and volume, timed question dialogs, and a watermark overlay. initViews reads
 * the intent extras, builds the player through initPlayer and prepareMedia, starts playback and
 * schedules the control panels to slide away; onEvent then drives the buffering display, duration,
 * progress and question checks. The shared fields videoPath, key, isLocalVideo, isM3U8 and
 * videoConfig must be set before prepareMedia, which is followed by startPlayback. When the video
 * changes, savePlayState runs first, the views are detached and needsRestore is set, so the next
 * fully buffered event restores the stored position and reattaches the views. Presenter callbacks
 * feed decrypted keys, watermark records and question lists back into this state.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.VideoPlayActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.di.module.DownloadModule;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.QAView;
import com.brarovia.newyunketang.presenter.QaPresenter;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.model.entity.QAEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.CacheManager;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoListCache;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.LoadingDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dao.OnlinePlayStateManager;
import com.brarovia.video.dao.VideoKeyManager;
import com.brarovia.video.dao.WaterManager;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.VideoConfig;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoSourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VideoType;

// 视频播放页
public class VideoPlayActivity extends BaseActivity implements MediaPlayer.EventListener, WatermarkView,
        QAView, LocalVideoView {

    /**
     * When true, prepareMedia gives an online source the cache directory as its native index and
     * skips the whole config-based audio and flag setup.
     */
    private boolean isM3U8;
    private MediaPlayer mediaPlayer;
    /**
     * Also the lookup key for saved play state. It is replaced whenever a video or lesson is
     * chosen in the right-hand panel.
     */
    private String videoPath;
    // 播放路径
    IVLCVout vlcVout;
    // vlcout
    private LibVLC libVlc;
    /**
     * Read from the intent with a default of true. It selects the local-file header path or the
     * network path in prepareMedia, savePlayState and restorePlayState.
     */
    private boolean isLocalVideo;
    // 本地还是社区
    private long currentPosition;
    // 当前播放进度
    private long duration;
    // 播放总时长
    @BindView(R.id.current_time)
    TextView currentTimeTV;
    // 当前播放时长
    @BindView(R.id.total_time)
    TextView totalTimeTV;
    // 总时长
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    // 进度条
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    // 播放视图
    @BindView(R.id.watermark_image_view)
    WaterView watermarkIV;
    // 水印视图
    @BindView(R.id.toggle_play_cb)
    AppCompatCheckBox togglePlayCB;
    // 播放控制
    @BindView(R.id.top_control_panel)
    View topControlView;
    // 顶部control
    @BindView(R.id.bottom_control_panel)
    View bottomControlView;
    // 底部控制面板

    @BindView(R.id.video_control_panel)
    View videoControlPanel;
    // 播放控制面板

    // 缓冲
    @BindView(R.id.buffering_container)
    View bufferingContainer;
    // 缓冲容器
    @BindView(R.id.buffering_progress)
    BGAProgressBar bufferingProgress;
    // 缓冲进度条

    private Handler messageHandler;
    /**
     * Starts as the intent extra and is overwritten by each decrypted play key. Every branch of
     * prepareMedia passes it to Media.iniNative, so it must be updated before prepareMedia runs.
     */
    private String key;
    // 文件的key

    private boolean isControlPanelShow = true;
    // 当前是否是控制面板已显示

    private int controlOffset;
    // 控制面板偏移位
    private AnimatorSet controlAnimator;
    // 控制面板动画
    private boolean isIdle = true;
    // 播放器是否空闲
    private float playbackRate = 1.0f;
    // 当前播放的倍速
    @Inject
    WatermarkPresenterImpl watermarkPresenter; //视频播放后水印获取
    @Inject
    QaPresenter qaPresenter; // 问答

    /**
     * Refilled only by hideLoading5 from VideoKeyManager under videoKey. It is scanned on every
     * time-changed player event.
     */
    private ArrayList<QADto> qaList = new ArrayList<>();
    // 问答列表
    private boolean needsRestore = true;
    //初始化是否要恢复上次播放状态 默认是要恢复的
    private boolean isSeekMoving = false;
    //进度是否被拖动过
    private RightVideoControlDialog rightControlDialog;

    // 问答界面是否展示
    private boolean isQaShowing = false;
    /**
     * Created fresh by each showLoading call, so it stays null until the first lesson switch. That
     * is why hideLoading2 checks it.
     */
    private LoadingDialog loadingDialog;
    // 刚开播的几秒不弹问答 上次是播放的哪个进度
    private long seekBaseTime;

    /**
     * Its loadLocalVideoAuth result comes back through showLocalVideoAuth, which finishes the .vep
     * switch started in the lesson listener.
     */
    @Inject
    LocalVideoPresenterImpl localVideoPresenter; //本地视频解析
    /**
     * Set by the background parse of a .vep lesson. prepareMedia prefers it over the intent's
     * "videoConfig" extra for online non-M3U8 media.
     */
    private VideoConfig videoConfig;

    @Override
    public void hideLoading2() {
        // Null before any loading dialog has been shown, so the dismiss is guarded.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // 解析之前要请求服务器拿到播放密钥
    @Override
    public void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity data) {

        // A code of 0 means success. Any other code is handed to UserManager2's error handling and
        // playback is left unchanged.
        if (data.getCode() == 0) {
            if (data.getData() != null && data.getData().size() > 0) {
                // Only the first auth entry is used, even when the server returns several.
                String authCode = data.getData().get(0).getAuthCode();

                // 解密授权码 得到播放密钥
                String ret = NativeFile.decryptAuthCode(authCode, DeviceIdUtils.getDeviceId(getApplicationContext())
                        , Integer.parseInt(videoConfig.getConfig().getFileSign()), videoConfig.getConfig().getRandomSeed_Enc());
                // The decrypted text is JSON. Gson maps it to KeyDto, whose str combined with the
                // parsed file config yields the file key for prepareMedia.
                String json = new com.google.gson.GsonBuilder().create().fromJson(ret, KeyDto.class).getStr();
                key = LocalVideoHelper.computeFileKey(json, videoConfig.getConfig());
                LogUtils.log(isLocalVideo + "播放密钥已获取" + videoConfig.getConfig().toString());
                // Views are detached before the new media is set. They are reattached only in the
                // Buffering branch of onEvent, once buffering reaches 100 while needsRestore is
                // true.
                vlcVout.detachViews();
                prepareMedia();
                // Set before startPlayback so that the first fully buffered event seeks to the
                // saved position of the new video.
                needsRestore = true;
                startPlayback();
            } else {
                Toast.makeText(getApplicationContext(), "解析失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), data);
        }
    }

    /**
     * 新的水印会覆盖老水印
     */
    @Override
    public void hideLoading3() {

        // The newest watermark is taken to be the last stored record, so a later save replaces an
        // earlier one on screen.
        List<WaterDto> waterList = WaterManager.getInstance().loadAll();
        WaterDto curWater = null;
        if (waterList != null && waterList.size() > 0) {
            curWater = waterList.get(waterList.size() - 1);
        }
        if (curWater != null) {
            applyWatermark(curWater);
        }
    }

    // 加载当前视频的问答
    @Override
    public void hideLoading5() {

        // The list is emptied first so that questions from a previous video never carry over.
        if (qaList.size() > 0) {
            qaList.clear();
        }

        // videoKey is assigned in prepareMedia only when the file's struct version is 3 or higher.
        List<QADto> list = VideoKeyManager.getInstance().getQAList(videoKey);
        if (list != null && list.size() > 0) {
            qaList.addAll(list);
        }
    }

    @Override
    public void showQA(QAEntity data) {
        // Questions are only persisted here. qaList picks them up when hideLoading5 reads
        // VideoKeyManager back.
        if (data.getCode() == 0) {
            if (data.getData() != null) {
                VideoKeyManager.getInstance().saveAll(data.getData());
            }
        }
    }

    /**
     * 展示问答界面
     */
    private void showQuestion(int index) {
        // Set first so that getPendingQaIndex returns no other index while this dialog is open.
        isQaShowing = true;

        QADto dto = qaList.get(index);
        // 用dialog显示

        QuestionDialog dialog = new QuestionDialog();
        Bundle data = new Bundle();
        data.putParcelable("QuestionDialog_EXTRA_QA_INFO", dto);
        dialog.setArguments(data);
        dialog.setActionListener(new QuestionDialog.ActionListener() {
            @Override
            public void onAction(boolean isRight) {
                // 回答完毕后继续播放
                isQaShowing = false;
                // Resumes playback. A wrong answer then jumps back to backtime seconds; for
                // example, a backtime of 30 seeks to 30000 ms. The question stays unshown, so it
                // can appear again when playback re-enters its window.
                startPlayback();
                if (!isRight) {
                    mediaPlayer.setTime(dto.getBacktime() * 1000L);
                } else {
                    // Marking a correct answer as shown excludes it from every later check in
                    // getPendingQaIndex.
                    dto.setShow(true);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "QAInfoDialog");
        // Pauses after the dialog is shown. The dialog's action listener is the only path that
        // resumes playback.
        pausePlayback();
    }

    /**
     * 保存水印
     */
    @Override
    public void showWatermark(WatermarkEntity data) {

        // Saves the watermark only on success. Display happens separately in hideLoading3, which
        // reads the stored list.
        if (data.getCode() == 0) {
            WaterDto curWater = data.getData();
            // This store uses the fully qualified local WaterManager, not the imported dao
            // WaterManager that hideLoading3 reads from.
            com.brarovia.video.local.WaterManager.getInstance().saveWater(curWater);
            LogUtils.log("存储水印" + curWater.getWatermarkUrl());
        }

    }

    /**
     * 应用水印
     */
    private void applyWatermark(WaterDto curWater) {
        // An updated watermark bypasses both the disk and memory caches, so a changed image at the
        // same URL is fetched fresh. An unchanged one uses Glide's default caching.
        if (curWater.isUpdate()) {
            // 显示新水印
            LogUtils.log("显示新水印");
            // Skips the load when the activity is finishing, so Glide is never started against a
            // closing activity.
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(curWater.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            // 显示老水印
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(curWater.getWatermarkUrl()).into(watermarkIV);
            }
        }

        int type = curWater.getIs_fix_watermark();


        // A null opacity or interval is passed as 0.
        configureWatermark(type,
                curWater.getOpacity() == null ? 0 : curWater.getOpacity(),
                curWater.getInterval() == null ? 0 : curWater.getInterval());
        // Shown even when the type matched no branch in configureWatermark, in which case the view
        // keeps its earlier configuration.
        watermarkIV.show();
        LogUtils.log("水印=" + curWater.getWatermarkUrl() + "  type=" + type);
    }

    /**
     * 对水印配置
     */
    private void configureWatermark(int type, int alpha, int interval) {

        // Maps the server's integer type onto WatermarkType by comparing it with each constant's
        // value. An unknown value configures nothing.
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

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initInjector() {
        VideoPlayActivityInjectorImpl.Builder builder = VideoPlayActivityInjectorImpl.builder();
        builder.setModule(AppModule.getAppComponent());
        builder.setApiComponent(new ActivityModule6(this));
        builder.setDataComponent(new CollectModule(this));
        builder.setMovieComponent(new DownloadModule(this));
        builder.build().inject(this);
    }

    // 非法视频链接的提示
    private final static int FETCH_IMAGE_FAIL_MESSAGE = 2017;

    // 请升级播放器的提示
    private static final int UPDATE_GET_VIDEO_INFO = 3001;
    // 请降级播放器的提示
    private static final int LOW_GET_VIDEO_INFO = 3002;


    /**
     * Created once on the main looper and passed to VideoSourceLoader, so load failures can post
     * these codes. Each handled code shows a long toast and then closes the activity.
     */
    private void initMessageHandler() {
        if (messageHandler == null) {
            messageHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                        case 1100:
                            Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case FETCH_IMAGE_FAIL_MESSAGE:
                            Toast.makeText(getApplicationContext(), "非法的视频链接", Toast.LENGTH_LONG).show();
                            finish();
                            break;

                        case UPDATE_GET_VIDEO_INFO:
                            String warning = "请升级您的播放器以支持播放该文件";
                            Toast.makeText(getApplicationContext(), warning, Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case LOW_GET_VIDEO_INFO:
                            String warning2 = "请降级您的播放器以支持播放该文件";
                            Toast.makeText(getApplicationContext(), warning2, Toast.LENGTH_LONG).show();
                            finish();
                            break;
                    }
                }
            };
        }
    }

    /**
     * 屏幕亮度
     */
    private int brightness;

    @Override
    protected void initViews() {
        // Runs first so the handler exists before anything that may post to it.
        initMessageHandler();
        // 隐藏状态栏
        hideSystemUi();
        // The system brightness setting, 0–255, is the baseline that adjustBrightness moves from.
        brightness = getScreenBrightness();

        LogUtils.log("系统当前亮度=" + brightness);
        // How far, in pixels, the top and bottom panels slide when hidden and shown.
        controlOffset = DimensionUtils.dp2px(58f);
        isLocalVideo = getIntent().getBooleanExtra("isLocalVideo", true);
        videoPath = getIntent().getStringExtra("videoPath");
        key = getIntent().getStringExtra("key");
        // isLocalVideo, videoPath, key and isM3U8 must all be read before initPlayer, because
        // prepareMedia depends on them.
        isM3U8 = getIntent().getBooleanExtra("isM3U8", false);
        // 保持屏幕常亮
        keepScreenOn();
        // 初始化进度条
        initSeekBar();
        // 初始化播放器
        initPlayer();
        // 开始播放
        startPlayback();
        // 3s之后自动隐藏控制面板
        hideControlsDelayed(3000).start();
        // 提交学习记录并尝试应用水印
        if (UserManager2.getInstance().isLoggedIn() && !UserManager.getInstance().isOfflineMode()) {
            // Although named for learning records, it requests the watermark. The result arrives
            // in showWatermark.
            uploadLearningRecord();
        }

        // 初始化手势监听
        initGestureDetector();
    }

    /**
     * @return 当前的屏幕亮度值
     */
    public int getScreenBrightness() {
        // Returns 0 when the brightness setting cannot be found.
        ContentResolver contentResolver = getContentResolver();
        int defVal = 0;
        int value;
        try {
            value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            value = defVal;
        }
        return value;
    }

    /**
     * 隐藏状态栏
     */
    private void hideSystemUi() {
        // Below API 19, GONE is passed as the system UI flags. Newer versions hide the navigation
        // and status bars in sticky immersive mode, so a swipe shows them only briefly.
        if (Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    // 手势检测
    private GestureDetector gestureDetector;
    // 水平方向累计滑动距离
    private float scrollX;
    // 垂直方向累计滑动距离
    private float scrollY;

    /**
     * Fed by onTouchEvent. It handles tap-to-toggle of the panels and scrolls for seeking,
     * brightness and volume.
     */
    private void initGestureDetector() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                if (hideControls().isRunning() || showControls().isRunning()) {
                    return true;
                }
                // A tap on visible panels hides them at once and cancels any pending delayed hide.
                // A tap on hidden panels shows them and stores a 3 s delayed hide in
                // controlAnimator so it can be cancelled later.
                if (isControlPanelShow) {
                    hideControls().start();
                    if (controlAnimator != null) {
                        controlAnimator.setStartDelay(0);
                        controlAnimator.cancel();
                    }
                } else {
                    showControls().start();
                    // 3s后自动隐藏
                    controlAnimator = hideControlsDelayed(3000);
                    controlAnimator.start();
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // The totals reset at the start of each gesture. isIdle becomes false, which
                // suppresses the buffering display until a hide animation ends and sets it back to
                // true.
                scrollX = 0;
                scrollY = 0;
                isIdle = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // scrollY grows while the finger moves up, because distanceY is the previous y
                // minus the current y. scrollX grows while the finger moves right, because
                // distanceX is subtracted.
                scrollY += distanceY;
                scrollX -= distanceX;
                LogUtils.log("scrollY=" + scrollY);
                isSeekMoving = true;
                // The larger accumulated axis wins, and under 20 px nothing happens. For example,
                // scrollY 15 and scrollX 5 count as vertical but are ignored. A vertical drag on
                // the right half of the screen changes volume; on the left half it changes
                // brightness.
                if (Math.abs(scrollY) > Math.abs(scrollX)) {
                    if (Math.abs(scrollY) < 20) {
                        return false;
                    }
                    //竖向移动

                    if (e1.getX() > (ScreenUtils.getScreenWidth() / 2f)) {
                        //  右边屏幕，控制音量
                        adjustVolume(distanceY);
                    } else {
                        // 左边屏幕 控制亮度
                        adjustBrightness(distanceY);
                    }
                } else {
                    if (Math.abs(scrollX) < 20) {
                        return false;
                    }
                    // -distanceX is positive for a rightward step, which seekByGesture treats as
                    // fast-forward.
                    LogUtils.log("我要调进度" + scrollX);
                    // 横向移动 控制进度
                    seekByGesture(-distanceX);
                }
                return true;
            }
        });
    }

    /**
     * 滑动调整时间进度
     *
     * @param direction 方向
     */
    private void seekByGesture(float direction) {
        // Each scroll event moves exactly 1000 ms forward or back, whatever its length, clamped to
        // 0..duration. For example, a position of 500 moved backward becomes -500 and then 0.
        if (direction > 0) {
            // 快进
            currentPosition = currentPosition + 1000;
        } else {
            currentPosition = currentPosition - 1000;
        }
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        if (currentPosition > duration) {
            currentPosition = duration;
        }
        mediaPlayer.setTime(currentPosition);
        // Resetting seekBaseTime keeps questions from popping up for 10 s after a gesture seek.
        seekBaseTime = mediaPlayer.getTime();
        seekTimeTV.setVisibility(View.VISIBLE);
        seekTimeTV.setText(DeviceIdUtils.formatTime(currentPosition));

        // Posts to the current thread and hides the time label after 3 s. Each scroll event posts
        // another hide.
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

    @BindView(R.id.seek_time)
    TextView seekTimeTV;

    /**
     * The finger offset is scaled by screen height into 0–255 units. For example, a 96 px step on
     * a 1920 px screen adds 12.75, truncated when added to brightness. Only this window's
     * brightness changes; the system setting does not.
     */
    private void adjustBrightness(float offset) {
        int max = 255;
        int min = 0;
        float percent = (offset / ScreenUtils.getScreenHeight()) * max;
        brightness = (int) (brightness + percent);
        if (brightness > max) {
            brightness = max;
        }
        if (brightness < min) {
            brightness = min;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = (float) brightness / max;
        getWindow().setAttributes(lp);
        LogUtils.log("light=" + brightness);
    }

    /**
     * 调整系统音量
     *
     * @param offset 垂直方向恶滑动的y值
     */
    private void adjustVolume(float offset) {
        // The offset is scaled by 4, so a quarter of the screen height sweeps the full range. For
        // example, with a max of 15 and a 1920 px screen, a 32 px step gives 32×4/1920×15 = 1.
        // Smaller steps truncate to 0. The result is clamped to 0..max.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        LogUtils.log("max=" + max);
        int percent = (int) ((offset * 4f / ScreenUtils.getScreenHeight()) * max);
        int currentVolume = originalVolume + percent;
        LogUtils.log("offset=" + percent + " currentVolume=" + currentVolume + "  direction=" + offset);
        if (currentVolume > max) {
            currentVolume = max;
        }
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        // FLAG_PLAY_SOUND 播放声音
        // AudioManager.FLAG_SHOW_UI显示系统音量调节条
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    // <editor-fold desc="UI交互">

    @OnClick({R.id.back, R.id.go_right_control_panel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_right_control_panel:
                showRightPanel();
                break;
        }
    }

    /**
     * 展示右边操作面版
     */
    private void showRightPanel() {


        // The dialog is created and given its arguments once, then reused. The listeners below are
        // set again on every show.
        if (rightControlDialog == null) {
            rightControlDialog = new RightVideoControlDialog();
            Bundle data = new Bundle();
            data.putBoolean("RightVideoControlDialog_EXTRA_VIDEO_TYPE", isLocalVideo);
            // Copies the intent's boolean extra stored under the local or the online key into the
            // same key, defaulting to false.
            data.putBoolean(isLocalVideo ? "RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH" :
                            "RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH",
                    getIntent().getBooleanExtra(isLocalVideo ? "RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH" :
                            "RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false));
            rightControlDialog.setArguments(data);
        }

        rightControlDialog.setSpeedListener(new RightVideoControlDialog.SpeedListener() {
            @Override
            public void onSpeedSelected(float speed) {
                playbackRate = speed;
                if (mediaPlayer != null) {
                    mediaPlayer.setRate(speed);
                }
            }
        });
        rightControlDialog.filterCatalog(videoPath);
        rightControlDialog.setVideoListener(new RightVideoControlDialog.LocalVideoSelectListener() {
            @Override
            public void onLocalVideoSelected(LocalVideoDto video, LocalLessonDto lesson) {
                // Saves (and pauses) the outgoing video before videoPath is replaced, so its
                // position is stored under the old path.
                savePlayState();
                videoPath = video.getPath();
                Config config = new Config();
                String authCode = lesson.getAuthCode();
                // Reads the file header to fill config, which the lesson's authCode needs to
                // decrypt the play key.
                NativeFile.getFileByte(videoPath, config);
                key = VideoUtils.decryptPlayKey(authCode, config, VideoPlayActivity.this);
                needsRestore = true;
                vlcVout.detachViews();
                prepareMedia();
                startPlayback();
            }
        });
        rightControlDialog.setLessonListener(new RightVideoControlDialog.VideoSelectListener() {
            @Override
            public void onVideoSelected(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo) {
                savePlayState();
                videoPath = LocalVideoHelper.decryptLessonUrl(videoInfo);
                showLoading();

                // The .vep check looks only at the part before any query. For example,
                // "dir/a.vep?t=1" gives "dir/a.vep", which counts as .vep.
                boolean isVep = videoPath.split("\\?")[0].endsWith(".vep");

                if (isVep) {

                    // Parsing runs on a background thread. On success it caches the config for
                    // 86400 seconds (24 h) under the path without its query, then requests an auth
                    // code. showLocalVideoAuth then computes the key and plays.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            isM3U8 = false;

                            videoConfig = new VideoSourceLoader().load(VideoPlayActivity.this, videoPath,
                                    true, true, messageHandler, "testVideo",
                                    String.valueOf(videoInfo.getFid()), "testVideo");
                            // 首先解析视频头 然后再请求服务器
                            if (videoConfig != null && videoConfig.getConfig() != null) {
                                // 缓存解析对象
                                CacheManager.getInstance().put(videoPath.split("\\?")[0], videoConfig, 60 * 60 * 24);
                                // 拿到解析信息后 请求服务器授权码
                                localVideoPresenter.loadLocalVideoAuth(null, videoConfig.getConfig().getFileSign(),
                                        DeviceIdUtils.getDeviceId(VideoPlayActivity.this),
                                        String.valueOf(videoConfig.getConfig().getRandomSeed_Enc() == 0 ? 1 : videoConfig.getConfig().getRandomSeed_Enc()));
                            } else {
                                // 解析失败
                                loadingDialog.dismiss();
                                LogUtils.log("解析失败" + videoPath);
                            }
                        }
                    }).start();
                } else {
                    // Any non-.vep lesson is played at once as M3U8 with the current key, without
                    // a server round trip.
                    isM3U8 = true;
                    vlcVout.detachViews();
                    prepareMedia();
                    needsRestore = true;
                    startPlayback();
                    loadingDialog.dismiss();
                }
            }
        });
        rightControlDialog.setDismissListener(new RightVideoControlDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // Hides the system bars again once the panel closes.
                hideSystemUi();
            }
        });
        rightControlDialog.show(getSupportFragmentManager(), "rightPanel");
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
    }

    /**
     * 进度条监听
     */
    private void initSeekBar() {
        // Progress is in milliseconds, because onEvent sets the max to the media length.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels a pending auto-hide so the panels stay visible while the user drags.
                isSeekMoving = true;
                if (isControlPanelShow && (controlAnimator != null)) {
                    controlAnimator.setStartDelay(0);
                    controlAnimator.cancel();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag is released; intermediate progress changes are ignored.
                mediaPlayer.setTime(seekBar.getProgress());
                LogUtils.log("setTime =" + seekBar.getProgress());
                currentTimeTV.setText(DeviceIdUtils.formatTime(seekBar.getProgress()));
                LogUtils.log("isMove=" + isSeekMoving, "  isControlPanelShow=" + isControlPanelShow);
                // Reschedules the 3 s auto-hide only if a drag happened and the panels are
                // showing.
                if (isSeekMoving && isControlPanelShow) {
                    hideControlsDelayed(3000).start();
                    LogUtils.print("滑动过，请求3s后隐藏");
                }
                // Restarts the 10 s window in which questions stay suppressed after a seek.
                seekBaseTime = mediaPlayer.getTime();
            }
        });
    }

    private void keepScreenOn() {
        surfaceView.getHolder().setKeepScreenOn(true);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The order matters: prepareMedia needs both libVlc and mediaPlayer, because it builds a
        // Media on libVlc and ends with setMedia.
        libVlc = new LibVLC(VideoPlayActivity.this);
        mediaPlayer = new MediaPlayer(libVlc);

        prepareMedia();

        // In LibVLC, a scale of 0 means fit to the window. The stored playbackRate is applied from
        // the start.
        mediaPlayer.setScale(0);
        mediaPlayer.setRate(playbackRate);

        vlcVout = mediaPlayer.getVLCVout();
        vlcVout.setVideoView(surfaceView);
        mediaPlayer.setEventListener(this);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {

        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                LogUtils.log("缓存" + event.getBuffering());
                // Buffering is shown only while isIdle is true. It starts true and is set again
                // whenever a hide animation ends.
                if (isIdle) {


                    // Below 100 the progress is rounded; for example, 57.6 shows as 58. At 100 the
                    // view hides, the saved position is restored, the views are attached once, and
                    // the video size is updated.
                    if (event.getBuffering() < 100) {
                        bufferingContainer.setVisibility(View.VISIBLE);
                        bufferingProgress.setProgress(Math.round(event.getBuffering()));
                    } else {
                        bufferingProgress.setProgress(100);
                        bufferingContainer.setVisibility(View.GONE);
                        if (needsRestore) {
                            restorePlayState();
                            vlcVout.setVideoView(surfaceView);
                            vlcVout.attachViews();
                        }
                        updateVideoSize();
                    }
                }
                break;
            case MediaPlayer.Event.Playing:
                LogUtils.log("开始播放:" + mediaPlayer.getMedia().getUri());

                // Length is in milliseconds. It sets both the total label and the seek bar's
                // range.
                duration = mediaPlayer.getLength();
                totalTimeTV.setText(DeviceIdUtils.formatTime(duration));
                seekBar.setMax((int) duration);
                break;
            case MediaPlayer.Event.EncounteredError:
                LogUtils.log("播放错误:", event.getBuffering(), event.getVoutCount());
                break;
            case MediaPlayer.Event.EndReached:
                // Reaching the end re-prepares and plays the same media, so playback loops.
                prepareMedia();
                startPlayback();
                LogUtils.log("停止缓存" + mediaPlayer.getLength());
                break;
            case MediaPlayer.Event.MediaChanged:
                LogUtils.log("视频切换:" + mediaPlayer.getMedia().getUri());
                break;

        }

        // Ignores zero times and times beyond the known duration. Valid times update the bar, the
        // label and currentPosition, then trigger the question check.
        if (event.getTimeChanged() != 0 && duration != 0 && event.getTimeChanged() <= duration) {
            seekBar.setProgress((int) event.getTimeChanged());
            currentTimeTV.setText(DeviceIdUtils.formatTime(event.getTimeChanged()));
            currentPosition = event.getTimeChanged();

            int index = getPendingQaIndex();
            if (index >= 0) {
                showQuestion(index);
            }
        }
    }

    /**
     * 是否该弹问题
     */
    private int getPendingQaIndex() {
        // showtime is in seconds and opens a 5 s window. For example, showtime 60 fires between
        // 60000 and 65000 ms. Checks are skipped within 10 s of seekBaseTime, for questions
        // already shown, and while a dialog is open. seekBaseTime starts at 0, so the first 10 s
        // never trigger a question.
        for (int i = 0; i < qaList.size(); i++) {
            QADto qa = qaList.get(i);
            long showTime = qa.getShowtime();
            // 跳转后10秒内不弹
            if (mediaPlayer.getTime() > seekBaseTime + 10000 && !qa.isShow() && !isQaShowing) {
                showTime = showTime * 1000;
                if (mediaPlayer.getTime() >= showTime && mediaPlayer.getTime() <= showTime + 5000) {
                    return i;
                }
            }
        }
        return -1;
    }
    // </editor-fold>

    /**
     * 记住播放进度
     */
    private void savePlayState() {
        if (mediaPlayer != null) {
            // Pausing here also means that switching videos and onPause leave the player paused.
            mediaPlayer.pause();
        }
        if (isLocalVideo) {
            LocalVideoDto localVideo = LocalVideoManager.getInstance().getByPath(videoPath);
            // A position equal to the full length is stored as 0, so a finished video restarts
            // from the beginning.
            localVideo.setLastSeek(currentPosition == mediaPlayer.getLength() ? 0 : currentPosition);
            LocalVideoManager.getInstance().save(localVideo);
        } else {
            OnlineVideoPlayStateDto existed = OnlinePlayStateManager.getInstance().getByKey(videoPath);
            // A new online record is made only when none exists under the full videoPath; either
            // way the record takes the latest position.
            if (existed == null) {
                // Builds a display name from the URL: last segment, query stripped, the part after
                // the last underscore, then the part before the first dot. For example,
                // "dir/12_ab_lesson.mp4?t=1" gives "lesson".
                String fileName = videoPath;

                String[] splits = fileName.split("/");
                if (splits.length > 0) {
                    fileName = splits[splits.length - 1];
                    String[] split1 = fileName.split("\\?");
                    if (split1.length > 0) {
                        fileName = split1[0];
                    }

                    String[] split2 = fileName.split("_");
                    fileName = split2[split2.length - 1];
                    String[] split3 = fileName.split("\\.");
                    if (split3.length > 0) {
                        fileName = split3[0];
                    }
                }


                OnlineVideoPlayStateDto playStateDto = new OnlineVideoPlayStateDto();
                playStateDto.setDownloadPath(videoPath);
                // The stored path drops the query string, which is the key restorePlayState looks
                // up.
                playStateDto.setPath(videoPath.split("\\?")[0]);
                playStateDto.setVideoName(fileName);
                existed = playStateDto;
            }
            existed.setTime(System.currentTimeMillis());
            existed.setLastSeek(currentPosition == mediaPlayer.getLength() ? 0 : currentPosition);
            OnlinePlayStateManager.getInstance().save(existed);
        }
    }


    /**
     * 恢复视频播放进度
     */
    private void restorePlayState() {
        // Seeks only if the player is already playing. needsRestore is cleared in every case, so
        // the restore is attempted only once per load.
        if (isLocalVideo) {
            LocalVideoDto localVideo = LocalVideoManager.getInstance().getByPath(videoPath);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.setTime(localVideo.getLastSeek());
            }
        } else {
            // Online records are looked up by the path without its query. A video with no record
            // starts at 100 ms.
            OnlineVideoPlayStateDto playState = OnlinePlayStateManager.getInstance().getByKey(videoPath.split("\\?")[0]);
            if (playState == null) {
                // 新播放的视频 从100ms开始
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.setTime(100);
                }
            } else {
                LogUtils.log("播放过的视频，设置进度=" + playState.getLastSeek());
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.setTime(playState.getLastSeek());
                }
            }
        }
        needsRestore = false;
    }

    /**
     * Builds the Media for the current source. A local file is set up from its own header. Online
     * M3U8 media uses the cache directory as its index. Other online media uses the parsed
     * VideoConfig index. The encryption settings from config follow.
     */
    private void prepareMedia() {
        Media media;
        Config config = null;

        if (isLocalVideo) {
            config = new Config();
            byte[] headData = NativeFile.getFileByte(videoPath, config);
            media = new Media(libVlc, videoPath);
            media.iniNative(headData, key);
        } else {
            media = new Media(libVlc, Uri.parse(VideoUtils.encodeFileName(videoPath)));
            if (isM3U8) {
                // M3U8 media uses the cache directory as its index path, with audio flag 0 and no
                // encryption flag.
                media.iniNative(StoragePaths.cacheDir, key);
                media.nativeSetAudio(0);
                media.nativeSetFlag(VideoType.enNone.getType());
            } else {
                VideoConfig videoConfig = this.videoConfig != null ? this.videoConfig
                        : getIntent().getParcelableExtra("videoConfig");

                // The config from this branch drives the struct-version and encryption checks
                // below.
                config = videoConfig.getConfig();

                media.iniNative(videoConfig.getIndex(), key);
            }
            // 缓存目录不存在时先创建
            File cacheDir = new File(StoragePaths.cacheDir);
            if (!cacheDir.exists()) {
                boolean isCreate = cacheDir.mkdirs();
                LogUtils.log("isCreate" + isCreate);
                // If the cache directory cannot be created, the method returns before setMedia, so
                // the player keeps its previous media.
                if (!isCreate) {
                    LogUtils.log("创建缓存目录失败",
                            "写文件权限："
                                    + pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                                    + "读文件权限："
                                    + pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE"));
                    return;
                }
            }
            media.nativeSetCacheDir(StoragePaths.cacheDir);
        }
        // Asks LibVLC for a 3000 ms network cache.
        media.addOption(":network-caching=3000");
        if (!isM3U8) {
            // Files with struct version 3 or higher carry a videoKey, which is used to load this
            // video's questions.
            if (config.getStructVersion() >= 3) {
                videoKey = config.getVideoKey();
                qaPresenter.loadQa(videoKey);
                LogUtils.log("查询的videoKey=" + videoKey);
            }

            // Audio decryption is enabled only for encrypted files of struct version 3 or higher.
            if (config.getIEncryptType() == VideoType.enNone.getType() || config.getStructVersion() < 3) {
                media.nativeSetAudio(0);
            } else {
                media.nativeSetAudio(1);
                LogUtils.log("nativeSetAudio");
            }

            // Version 2 files always use frame encryption; any other version uses the config's own
            // encryption type.
            if (config.getStructVersion() == 2) {
                media.nativeSetFlag(VideoType.enFrame.getType());
                LogUtils.log("设置帧加密");
            } else {
                media.nativeSetFlag(config.getIEncryptType());
                LogUtils.log("设置flag:" + config.getIEncryptType());
            }
            LogUtils.log("path=" + videoPath, (config.getStructVersion() == 2) + "");
        }

        mediaPlayer.setMedia(media);
    }

    private String videoKey;
    // 视频的唯一Key

    private void startPlayback() {
        // An unchecked toggle means playing. onCheckedChange reads a checked toggle as a pause.
        mediaPlayer.play();
        togglePlayCB.setChecked(false);
    }

    private void pausePlayback() {
        mediaPlayer.pause();
        togglePlayCB.setChecked(true);
    }

    /**
     * 刷新视频大小
     */
    private void updateVideoSize() {
        // Uses the computed track size when it is non-empty. If there is no track, no size, or a
        // zero area, it falls back to the full screen.
        if (mediaPlayer != null) {
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);

                VideoUtils.VideoSize size = VideoUtils.computeVideoSize(videoTrack.width, videoTrack.height, 0);
                if (size != null) {
                    int videoWidth = size.getWidth();
                    int videoHeight = size.getHeight();

                    if (videoWidth * videoHeight > 0) {
                        setVideoSize(videoWidth, videoHeight);
                        return;
                    }
                }

            } else {
                LogUtils.log("视频测量失败");
            }

            setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }


    }

    /**
     * Passes the aspect ratio as "width:height", for example "1920:1080", sizes the VLC window,
     * and resizes the SurfaceView. The view's layout params must be RelativeLayout params.
     */
    private void setVideoSize(int videoWidth, int videoHeight) {
        mediaPlayer.setAspectRatio(videoWidth + ":" + videoHeight);
        vlcVout.setWindowSize(videoWidth, videoHeight);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        params.height = videoHeight;
        params.width = videoWidth;
        surfaceView.setLayoutParams(params);
    }

    /**
     * 上报学习记录
     */
    private void uploadLearningRecord() {

        UserInfo localUserInfo = UserManager2.getInstance().getUserInfo();
        // Requests the watermark with the user's school id and uid. The response is stored in
        // showWatermark.
        watermarkPresenter.loadWatermark(localUserInfo.getAboutSchoolId(), localUserInfo.getUid());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Every touch goes to the gesture detector and is always consumed.
        gestureDetector.onTouchEvent(event);

        return true;
    }

    private ObjectAnimator translationAnimator(View target, float from, float to) {
        // Animates translationY by property name.
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y.getName(),
                from, to);
    }

    private ObjectAnimator alphaAnimator(View target, float from, float to) {
        // Animates alpha by property name.
        return ObjectAnimator.ofFloat(target, View.ALPHA.getName(),
                from, to);
    }

    /**
     * Slides the top panel up and the bottom panel down by controlOffset and fades the centre
     * panel to 0. Each call returns a new set. Ending the set clears its start delay and marks the
     * panels hidden and the player idle.
     */
    private AnimatorSet hideControls() {
        ObjectAnimator topAnimator = translationAnimator(topControlView, 0, -controlOffset);
        ObjectAnimator bottomAnimator = translationAnimator(bottomControlView, 0, controlOffset);
        ObjectAnimator controlAnimator = alphaAnimator(videoControlPanel, 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(topAnimator, bottomAnimator, controlAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                set.setStartDelay(0);
                isControlPanelShow = false;
                isIdle = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    /**
     * The same hide animation as hideControls, started after a delay given in milliseconds.
     */
    private AnimatorSet hideControlsDelayed(long duration) {
        AnimatorSet set = hideControls();
        set.setStartDelay(duration);
        return set;
    }

    /**
     * Reverses the hide, but the centre panel fades in from 0.5 rather than 0. Only the end of the
     * animation marks the panels as shown.
     */
    private AnimatorSet showControls() {
        ObjectAnimator topAnimator = translationAnimator(topControlView, -controlOffset, 0);
        ObjectAnimator bottomAnimator = translationAnimator(bottomControlView, controlOffset, 0);
        ObjectAnimator controlAnimator = alphaAnimator(videoControlPanel, 0.5f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(topAnimator, bottomAnimator, controlAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isControlPanelShow = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    /**
     * A checked toggle means pause. Nothing happens before the player exists.
     */
    public void onCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (mediaPlayer == null) {
            return;
        }
        if (isChecked) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Releases the media, then LibVLC, then the player, and nulls the field so later
            // checks see no player.
            mediaPlayer.getMedia().release();
            libVlc.release();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clears the shared video list when this screen is destroyed.
        VideoListCache.getInstance().clearVideos();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the position (which also pauses) and detaches the views while the surface is
        // going away.
        savePlayState();
        vlcVout.detachViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the views to the surface and resumes playback after returning from the
        // stopped state.
        vlcVout.setVideoView(surfaceView);
        vlcVout.attachViews();
        mediaPlayer.play();
    }


}
