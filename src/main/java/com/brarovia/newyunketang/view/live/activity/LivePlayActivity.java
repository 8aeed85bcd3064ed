/*
 * Plays a live lesson stream through LibVLC into a SurfaceView and runs a chat room beside it,
 * with emoji input, mute state, an online count and a raise-hand voice call over an RTC engine.
 * initViews reads the pull info and lesson from the intent first, because chat and playback both
 * use livePullInfo. It then registers the ChatManager listeners and connects, fills the emoji
 * grid, builds the player and requests the school watermark. Chat callbacks restart or stop
 * playback and drive the link-mic flags and UI. Player events hide the cover and size the surface,
 * and the watermark callbacks place the watermark fixed, floating or as a marquee.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LivePlayInjector;
import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.KeyboardUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.StringIndexUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.live.video.surface.EmojiItem;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.video.dao.WaterManager;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.chat.ChatManager;
import app.chat.listener.BindListener;
import app.chat.listener.CallListener;
import app.chat.listener.ConnectCallback;
import app.chat.listener.MessageListener;
import app.chat.listener.OnlineCountListener;
import app.chat.listener.TallListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the LibVLC event listener and the pull-url and watermark views, so the player and
 * both presenters call back into this activity.
 */
@Deprecated
public class LivePlayActivity extends BaseActivity implements MediaPlayer.EventListener, LivePullUrlView, WatermarkView {

    private static final String TAG = LivePlayActivity.class.getCanonicalName();
    View surfaceContainer;
    SurfaceView surfaceView;
    View bottomView;
    /**
     * Shows the lesson cover until the player reports Playing, and shows it again when the teacher
     * goes offline.
     */
    ImageView coverIV;
    TextView leftTimeTV;
    //emoji
    RecyclerView emojiRecycler;
    /**
     * Shared by emojiAdapter, chatAdapter and buildEmojiText; initEmojiPanel fills it from paths
     * and emojiKeys, so both adapters see the same items in the same order.
     */
    private final ArrayList<EmojiItem> emojiList = new ArrayList<>();
    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);
    /**
     * Stays empty until startLivePlayback copies it from livePullInfo; an empty value means no
     * player was built. It is saved and restored with instance state.
     */
    private String pullUrl = "";
    EditText chatMsgET;
    RecyclerView chatRecycler;
    /**
     * Appended by the chat message listener and rendered by chatAdapter; saved with instance
     * state.
     */
    private final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    private final ChatMessageAdapter chatAdapter = new ChatMessageAdapter(emojiList, chatMessages);
    /**
     * Set by a mute-all or by a personal mute and cleared only by unmute-all; sendChatMessage
     * refuses to send while it is true.
     */
    private boolean chatMuted = false;

    @Inject
    LivePullUrlPresenter livePresenter;
    TextView livePersonTV;
    //水印
    ImageView watermarkIV;
    /**
     * Width and height from the water_width and water_height dimens, filled in initViews and read
     * by the floating and marquee placements.
     */
    private float[] watermarkSize;
    CheckBox switchVideoSizeCB;
    /**
     * Created once by scheduleHideControls on the main looper; message 10 hides videoControlPanel,
     * and message 11 resizes the video to arg1 by arg2.
     */
    private Handler hideControlsHandler;
    View videoControlPanel;
    TextView titleTV;
    View linkMicView;
    ImageView linkMicPic;
    TextView linkMicName;
    private boolean linkMicRequested = false;
    /**
     * Starts at 0, so the first send always passes the 5000 ms throttle in sendChatMessage; it is
     * updated only after a message is actually sent.
     */
    private long lastSendTime = 0L;
    /**
     * Decides whether cancelMic is sent on reset and on destroy. It is kept across instance
     * state.
     */
    private boolean linkMicConnected = false;
    /**
     * A new engine is created on each accepted link-mic by initRtcEngine; RtcEngine.destroy is
     * called only in onDestroy.
     */
    private RtcEngine rtcEngine;
    /**
     * Built on the first initRtcEngine call and reused for every engine created afterwards.
     */
    private IRtcEngineEventHandler rtcEventHandler;
    /**
     * Drives the floating watermark; applyWatermark cancels and clears it before a new placement,
     * and so does onDestroy.
     */
    private Timer watermarkTimer;

    @Inject
    WatermarkPresenterImpl schoolPresenter;
    int[] watermarkPositions = new int[]{Gravity.TOP, Gravity.BOTTOM};

    /**
     * Asset paths of the emoji images, paired by index with emojiKeys; initEmojiPanel reads both,
     * so emojiKeys must be at least as long as paths.
     */
    String[] paths;

    String[] emojiKeys;

    /**
     * Null until a pull url is available; each startLivePlayback call with a url replaces it.
     */
    private MediaPlayer mediaPlayer;

    private LivePullUrlEntity.LivePullInfo livePullInfo;

    /**
     * Video output of mediaPlayer, set together with it in startLivePlayback.
     */
    private IVLCVout vlcVout;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initInjector() {

        // Fills the @Inject fields livePresenter and schoolPresenter.
        LivePlayInjector.builder().activityModule(new ActivityModule(this)).collectModule(new CollectModule(this)).appComponent(AppModule.getAppComponent()).build().inject(this);
    }

    @Override
    protected void initViews() {

        // In landscape at creation, the window goes fullscreen and the system bars are hidden so
        // the video fills the display.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        }
        // Starts the 3-second countdown that hides the control panel.
        scheduleHideControls();

        // Must come first: connectChatRoom, which initChatCallbacks calls, and startLivePlayback
        // both read the livePullInfo set here.
        loadLessonInfo();
        initChatCallbacks();
        initEmojiPanel();
        initChatList();

        // Only builds the player; nothing plays until restartPlayback calls play.
        startLivePlayback();

        if (!TextUtils.isEmpty(pullUrl)) {

            LogUtils.print("开始拉流:" + pullUrl);
            // restartPlayback stops and then plays, which starts the stream here for the first
            // time.
            restartPlayback();
        }
        //水印相关
        watermarkSize = new float[]{getResources().getDimension(R.dimen.water_width), getResources().getDimension(R.dimen.water_height)};
        UserManager2 manager = UserManager2.getInstance();
        // The watermark is requested only for a logged-in user, using that user's school id and
        // uid; the presenter answers through this activity's WatermarkView callbacks.
        if (manager.isLoggedIn()) {

            UserInfo userInfo = manager.getUserInfo();
            schoolPresenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
    }

    private void initChatList() {

        // A vertical list bound to chatAdapter; the message listener scrolls it to the newest
        // item.
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatAdapter);
    }

    private void initChatCallbacks() {

        // Registers one listener of each ChatManager kind and connects only at the end, so events
        // from the new connection find their listeners already set.
        ChatManager.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void onMessage(XTMessage message) {
                super.onMessage(message);
                // Appends, notifies only the new position and scrolls to it; with 3 earlier
                // messages, the new one sits at index 3 of 4.
                chatMessages.add(message);
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                chatRecycler.scrollToPosition(chatMessages.size() - 1);
            }

            @Override
            public void onMessageError(String msg) {
                super.onMessageError(msg);
                Toast.makeText(LivePlayActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });

        ChatManager.getInstance().setTallListener(new TallListener() {

            @Override
            public void onUnmuteAll() {
                super.onUnmuteAll();
                chatMuted = false;
                LogUtils.print("解除全体禁言");
            }

            @Override
            public void onMuteAll() {
                super.onMuteAll();

                chatMuted = true;
                LogUtils.print("全体禁言");
            }

            @Override
            public void onMuted(String userNick, long muteTime) {
                super.onMuted(userNick, muteTime);
                // A personal mute sets the same flag as mute-all, so only onUnmuteAll lets this
                // user send again.
                chatMuted = true;
                LogUtils.print("禁言：" + userNick);
            }
        });

        ChatManager.getInstance().setOnlineCountListener(new OnlineCountListener() {
            @Override
            public void onOnlineCount(int count) {
                LogUtils.print("当前聊天室" + count + "人");
                // online_format receives the latest count and replaces the text on every update.
                livePersonTV.setText(getString(R.string.online_format, count));
            }
        });

        ChatManager.getInstance().setCallListener(new CallListener() {

            @Override
            public void onLinkMicAvailable(boolean fromTeacher) {
                //收到结束连麦，都应该恢复原状态
                if (fromTeacher) {

                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    linkMicRequested = false;

                    // Ending an active call sends cancelMic, returns the stream from the in-call
                    // volume 1 to 100, and leaves the RTC channel.
                    if (linkMicConnected) {

                        ChatManager.getInstance().getTallClient().cancelMic();
                        linkMicConnected = false;
                        if (mediaPlayer != null) {

                            mediaPlayer.setVolume(100);
                        }
                        if (rtcEngine != null) {

                            rtcEngine.leaveChannel();
                        }
                    }
                }
            }

            @Override
            public void onLinkMicAccepted(boolean min, Integer linkMicId) {

                // Only when min is true does this mark the call connected, show the in-call state,
                // create a fresh RTC engine and join the channel.
                if (min) {

                    linkMicConnected = true;
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("正在通话");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                    initRtcEngine();
                    // The channel name is the live id as text; live id 42 gives channel "42".
                    joinRtcChannel(String.valueOf(livePullInfo.getLiveId()));
                }
            }

            @Override
            public void onLiveStateChanged(boolean online) {

                // Going online restarts the stream; going offline stops the player and shows the
                // cover again, which the next Playing event hides.
                if (online) {

                    LogUtils.print("老师开播，开始拉流");
                    restartPlayback();
                } else {

                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.print("老师下播，开始拉流");

                    if (mediaPlayer != null) {

                        mediaPlayer.stop();
                        coverIV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onLinkMicReset(boolean accepted) {
                // Both flags are cleared whatever the outcome, so the user can raise a hand again.
                linkMicRequested = false;
                linkMicConnected = false;

                // accepted keeps the button visible in the raise-hand state. Otherwise the button
                // is hidden, the stream returns to volume 100, and the RTC channel is left with
                // speaker routing reset.
                if (accepted) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {

                    linkMicView.setVisibility(View.GONE);
                    if (mediaPlayer != null) {

                        mediaPlayer.setVolume(100);
                    }
                    if (rtcEngine != null) {

                        rtcEngine.leaveChannel();
                        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                    }
                }
            }
        });

        ChatManager.getInstance().setBindListener(new BindListener() {
            @Override
            public void onBindResult(boolean isOK, String errmsg) {
                // A failed bind shows the error text and closes the activity.
                if (!isOK) {
                    Toast.makeText(getApplicationContext(), errmsg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        connectChatRoom();
    }

    private void initEmojiPanel() {

        // Clears emojiList first so a second call does not duplicate its items.
        if (emojiList.size() > 0) {

            emojiList.clear();
        }
        // Pairs paths and emojiKeys by index; emojiKeys must hold at least paths.length entries.
        for (int i = 0; i < paths.length; i++) {
            EmojiItem item = new EmojiItem(paths[i], emojiKeys[i]);
            emojiList.add(item);
        }
        // Seven emojis per grid row.
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 7));
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Inserts the chosen key at the cursor end and then re-renders the whole text, so
                // every key, old and new, becomes an image span; for text ab|cd, the key lands
                // between b and c before the cursor moves to the end.
                String srcD = chatMsgET.getText().toString();
                int insertIndex = chatMsgET.getSelectionEnd();
                StringBuilder sb = new StringBuilder(srcD);
                sb.insert(insertIndex, emojiList.get(position).getKey());
                chatMsgET.setText(sb.toString());
                //设置emoji

                chatMsgET.setText(buildEmojiText(chatMsgET.getText().toString()));
                //设置文本到末尾
                chatMsgET.setSelection(chatMsgET.getText().toString().length());

            }
        });
    }

    /**
     * 延迟3秒隐藏播放窗口控制面板
     */
    @SuppressLint("HandlerLeak")
    private void scheduleHideControls() {


        // The handler is created only once; later calls only queue another hide message.
        if (hideControlsHandler == null) {

            hideControlsHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {

                        // 10 hides the control panel if it is still shown.
                        case 10:

                            if (videoControlPanel.getVisibility() == View.VISIBLE) {

                                videoControlPanel.setVisibility(View.GONE);
                            }
                            break;
                        // 11 applies arg1 and arg2 as width and height, with the same steps as
                        // setVideoSize.
                        case 11:

                            int width = msg.arg1;
                            int height = msg.arg2;
                            mediaPlayer.setAspectRatio(width + ":" + height);
                            vlcVout.setWindowSize(width, height);

                            RelativeLayout.LayoutParams videoSizeLayoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                            videoSizeLayoutParams.height = height;  //设置高度
                            videoSizeLayoutParams.width = width;   //设置宽度
                            surfaceView.setLayoutParams(videoSizeLayoutParams);
                            LogUtils.print("动态设置视频尺寸", "width=" + width + "  height=" + height);
                            break;
                    }
                }
            };
        }
        // Hides the panel 3000 ms from now.
        hideControlsHandler.sendEmptyMessageDelayed(10, 3000L);
    }

    /**
     * 获取课程信息，包括封面之类的
     */
    private void loadLessonInfo() {

        // Both extras must be present: liveDto is used right away, and livePullInfo is used later
        // by startLivePlayback and connectChatRoom.
        livePullInfo = getIntent().getParcelableExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO");
        LiveDto liveDto = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        // Shows 0 online until the first onOnlineCount arrives.
        livePersonTV.setText(getString(R.string.online_format, 0));
        GlideUtils.getRequestManager(this).load(liveDto.getCover()).into(coverIV);
        titleTV.setText(liveDto.getVideo_title());
    }


    private void startLivePlayback() {

        // Builds a new LibVLC instance and player for the current pull url; with an empty url
        // nothing is built and mediaPlayer keeps its previous value.
        pullUrl = livePullInfo.getPullUrl();
        if (!TextUtils.isEmpty(pullUrl)) {

            LogUtils.print("拉流地址:" + pullUrl);
            //设置缓存
            LibVLC libVLC = new LibVLC(this);
            mediaPlayer = new MediaPlayer(libVLC);

            Media media = new Media(libVLC, Uri.parse(pullUrl));
            // A network cache of 100 ms keeps the buffer short so the live picture stays close to
            // real time.
            media.addOption(":network-caching=100");
            media.nativeSetFlag(0);
            mediaPlayer.setMedia(media);
            vlcVout = mediaPlayer.getVLCVout();

            mediaPlayer.setScale(0);
            //设置显示视频的窗口
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
            vlcVout.addCallback(new IVLCVout.Callback() {

                @Override
                public void onSurfacesCreated(IVLCVout ivlcVout) {

                    // When the surface appears, the output is sized to the full screen in
                    // landscape, or to screen width by 200 dp in portrait, which matches
                    // exitFullscreen; a 1080 px portrait screen at density 3 gives 1080:600.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                        ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    } else {

                        mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DimensionUtils.dp2px(200.0F));
                        ivlcVout.setWindowSize(ScreenUtils.getScreenWidth(), DimensionUtils.dp2px(200.0F));
                    }
                }

                @Override
                public void onSurfacesDestroyed(IVLCVout ivlcVout) {

                }
            });

            // Player events arrive in onEvent.
            mediaPlayer.setEventListener(this);
        }
    }

    private void measureVideoSize() {

        if (mediaPlayer != null) {

            // Sizes the surface from the stream's own track through VideoUtils.computeVideoSize,
            // passing 0 in landscape and 200 dp in portrait as the third argument. A missing
            // track, a null result or a zero side falls back to the full screen size.
            Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {

                LogUtils.print("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);
                VideoUtils.VideoSize videoSize = VideoUtils.computeVideoSize(videoTrack.width, videoTrack.height, (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 0 : DimensionUtils.dp2px(200.0F));
                if (videoSize != null) {


                    int width = videoSize.getWidth();
                    int height = videoSize.getHeight();
                    // 1280 by 720 is used as computed, while 1280 by 0 gives a product of 0 and
                    // falls back to the screen size.
                    if (width * height > 0) {

                        setVideoSize(width, height);
                    } else {

                        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                    }
                } else {

                    setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                }
            } else {

                LogUtils.print("视频测量失败");
                setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
        }
    }

    private void setVideoSize(int width, int height) {

        // Keeps the player's aspect ratio, the output window and the SurfaceView layout in step;
        // it needs mediaPlayer and vlcVout, which measureVideoSize checks through mediaPlayer
        // first.
        mediaPlayer.setAspectRatio(width + ":" + height);
        vlcVout.setWindowSize(width, height);

        RelativeLayout.LayoutParams videoSizeLayoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        videoSizeLayoutParams.height = height;  //设置高度
        videoSizeLayoutParams.width = width;   //设置宽度
        surfaceView.setLayoutParams(videoSizeLayoutParams);
    }

    private void hideSystemUi() {

        if (Build.VERSION.SDK_INT < 19) {

            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else {

            // The immersive sticky flags hide the status and navigation bars; they return briefly
            // on a swipe and then hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {

        // Only Playing and Buffering act; the other cases only log.
        switch (event.type) {

            case MediaPlayer.Event.Stopped:

                LogUtils.print("视频已经停止");
                break;
            case MediaPlayer.Event.Playing:

                LogUtils.print("开始播放" + mediaPlayer.getMedia().getUri());
                // The cover is hidden once real frames play.
                if (coverIV.getVisibility() == View.VISIBLE) {

                    coverIV.setVisibility(View.GONE);
                }
                break;
            case MediaPlayer.Event.Buffering:

                LogUtils.print("进度" + event.getBuffering());
                // Sizing runs each time buffering reports 100 percent; measureVideoSize falls back
                // to the screen size if no track is available yet.
                if (event.getBuffering() >= 100.0) {

                    measureVideoSize();
                }
                break;
            case MediaPlayer.Event.ESAdded:

                LogUtils.print("ESAdded");
                break;
            case MediaPlayer.Event.MediaChanged:

                LogUtils.print("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            case MediaPlayer.Event.EndReached:

                LogUtils.print("停止缓存");
                break;
        }
    }

    private void enterFullscreen() {
        // Enter fullscreen mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams videoSizeLayoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        videoSizeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;  //设置高度
        videoSizeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        surfaceView.setLayoutParams(videoSizeLayoutParams);

        bottomView.setVisibility(View.GONE);
    }

    private void exitFullscreen() {
        //退出全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams videoSizeLayoutParams = surfaceView.getLayoutParams();
        videoSizeLayoutParams.height = DimensionUtils.dp2px(200.0F);  //设置高度
        surfaceView.setLayoutParams(videoSizeLayoutParams);

        surfaceContainer.getLayoutParams().height = DimensionUtils.dp2px(200.0F);

        //显示
        bottomView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reattaches the output that onPause detached before playing again.
        if (vlcVout != null) {

            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
        }
        if (mediaPlayer != null) {

            mediaPlayer.play();
        }
    }

    @Override
    protected void onDestroy() {

        // Releases the player, then sends cancelMic before disconnect, since cancelMic goes
        // through ChatManager's client. It then stops the watermark timer and tears down the RTC
        // engine last.
        if (mediaPlayer != null) {

            mediaPlayer.release();
        }

        if (linkMicConnected) {

            ChatManager.getInstance().getTallClient().cancelMic();
        }
        ChatManager.getInstance().disconnect();
        if (watermarkTimer != null) {

            watermarkTimer.cancel();
            watermarkTimer = null;
        }
        super.onDestroy();
        if (rtcEngine != null) {

            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the stream and detaches the output when the activity pauses; onRestart undoes
        // both.
        if (mediaPlayer != null) {

            mediaPlayer.stop();
        }
        if (vlcVout != null) {

            vlcVout.detachViews();
        }
    }

    private void restartPlayback() {

        // Stop then play reopens the media; with no player it does nothing.
        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    @Override
    public void onBackPressed() {

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            //如果已经横屏，则按返回键恢复竖屏
            switchVideoSizeCB.setChecked(false);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 发送聊天信息
     */
    private void sendChatMessage() {

        // Checks run in order: mute, then a 5000 ms throttle, then empty text. A send at 12000 ms
        // after one at 9000 ms gives 3000 and is refused; at 14000 ms it passes.
        if (chatMuted) {

            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
            return;
        }

        if ((System.currentTimeMillis() - lastSendTime) < 5000L) {

            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // The text is trimmed, so whitespace-only input counts as empty.
        String message = chatMsgET.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {

            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ChatManager.getInstance().getCourseClient().sendText(message);
        // The field is cleared and the time recorded only after the send call, so refused attempts
        // do not restart the throttle.
        chatMsgET.getText().clear();
        lastSendTime = System.currentTimeMillis();
    }


    private void connectChatRoom() {

        // Connects with a token carrying the current time in whole seconds and the live id, plus
        // the user's uid; a stored user is needed, since getUid is used without a check.
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        XTToken token = new XTToken("YOUR_CHAT_TOKEN_SECRET", System.currentTimeMillis() / 1000, livePullInfo.getLiveId());
        ChatManager.getInstance().connect(token, userInfo.getUid().intValue(), new ConnectCallback() {

            @Override
            public void onDisconnected() {
                super.onDisconnected();
                LogUtils.print("断开连接");
            }

            @Override
            public void onConnected() {
                super.onConnected();
                LogUtils.print("连接成功");
            }
        });
    }

    /**
     * 将普通文本内容转换带emoji表情的内容
     */
    private SpannableStringBuilder buildEmojiText(String srcText) {


        // For every emoji key, each occurrence in srcText gets an ImageSpan over exactly the key's
        // characters, and the text itself is unchanged. Any failure stops further replacement and
        // returns the spans set so far.
        SpannableStringBuilder span = new SpannableStringBuilder();
        try {

            //添加到builder中
            span.append(srcText);

            //替换emoji
            for (int i = 0; i < emojiList.size(); i++) {

                EmojiItem emojiItem = emojiList.get(i);
                String key = emojiItem.getKey();
                //判断是否存在该表情
                List<Integer> indexes = StringIndexUtils.indexesOf(srcText, key);

                //需要替换，开始替换
                int indexSize = indexes.size();
                for (int k = 0; k < indexSize; k++) {

                    int index = indexes.get(k);
                    // A bitmap is decoded for each occurrence, so a key used 5 times opens its
                    // asset 5 times.
                    InputStream bitmapStream = getAssets().open(emojiItem.getPath());
                    ImageSpan span1 = new ImageSpan(this, BitmapFactory.decodeStream(bitmapStream));
                    bitmapStream.close();
                    // 用这个span替换原来的内容
                    span.setSpan(span1, index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return span;
    }

    /**
     * 每隔一段时间设置一次水印位置
     *
     * @param intervalTime 间隔时间（单位秒）
     */
    private void scheduleFloatingWatermark(int intervalTime) {

        // Non-positive intervals fall back to 5 seconds; an interval of 10 gives a period of 10000
        // ms, with the first tick immediately.
        int intervalTime2 = intervalTime <= 0 ? 5 : intervalTime;

        int screenWidth = ScreenUtils.getScreenWidth();
        // The watermark width goes through dp2px and is handed, with the screen width, to each
        // WatermarkTimerTask.
        int dpWaterWidth = DimensionUtils.dp2px(watermarkSize[0]);
        watermarkTimer = new Timer();
        watermarkTimer.schedule(new WatermarkTimerTask(LivePlayActivity.this, screenWidth, dpWaterWidth), 0, intervalTime2 * 1000);
    }

    private void setWatermarkTopRight() {

        //对齐top-right
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Pins the watermark 18 dp from the top and 15 dp from the right; applyWatermark has
        // already removed any earlier alignment rules.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = DimensionUtils.dp2px(18);
        params.rightMargin = DimensionUtils.dp2px(15);

        watermarkIV.setLayoutParams(params);
    }

    private void setWatermarkMarquee() {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Slides leftMargin from 0 to the screen width minus the watermark width, for example 1080
        // - 240 = 840 px, over 10 s and then back; REVERSE with 300 repeats gives 301 passes.
        ValueAnimator process = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(watermarkSize[0]));
        process.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                params.leftMargin = (int) animation.getAnimatedValue();
                watermarkIV.setLayoutParams(params);
            }
        });
        process.setDuration(10 * 1000);
        process.setRepeatMode(ValueAnimator.REVERSE);
        process.setRepeatCount(300);
        process.start();
    }

    private void joinRtcChannel(String channelName) {

        // Joins with a null token and uid 0, which lets the engine assign the uid.
        rtcEngine.joinChannel(null, channelName, "Extra Optional Data", 0);
    }

    private void initRtcEngine() {

        // Creates a new engine each time with the shared handler, routes audio to the speakerphone
        // and uses the communication profile; any creation failure is logged and rethrown as a
        // RuntimeException.
        try {

            if (rtcEventHandler == null) {

                rtcEventHandler = new IRtcEngineEventHandler() {

                    @Override
                    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                        super.onJoinChannelSuccess(channel, uid, elapsed);

                        // Drops the live stream to volume 1 while the call is active. A refusal in
                        // onLinkMicReset restores 100.
                        if (mediaPlayer != null) {

                            mediaPlayer.setVolume(1);
                            rtcEngine.setEnableSpeakerphone(true);
                        }
                    }
                };
            }
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_COMMUNICATION);

        } catch (Exception e) {

            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores pullUrl, appends the saved chat messages and restores the link-mic flag that
        // onDestroy and the chat callbacks read.
        pullUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> arrayList = savedInstanceState.getParcelableArrayList("chatMessages");
        if (arrayList != null && arrayList.size() > 0) {

            chatMessages.addAll(arrayList);
        }
        linkMicConnected = savedInstanceState.getBoolean("linkMicStatus");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three values that onRestoreInstanceState reads, under the same keys.
        outState.putString("pullUrl", pullUrl);
        outState.putParcelableArrayList("chatMessages", chatMessages);
        outState.putBoolean("linkMicStatus", linkMicConnected);
    }


    @Override
    public void onPullUrlFinished() {
    }

    @Override
    public void showPullUrl(LivePullUrlEntity livePullUrlEntity) {

        // Code 0 marks success, and other codes are ignored. A usable url builds a fresh player
        // and starts it, while an empty one shows a retry message.
        if (livePullUrlEntity.getCode() == 0) {

            livePullInfo = livePullUrlEntity.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {

                pullUrl = livePullInfo.getPullUrl();

                startLivePlayback();
                restartPlayback();
            } else {

                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showWatermark(WatermarkEntity watermarkEntity) {

        // Only code 0 stores the data; hideLoading3 applies the image later from the stored list.
        if (watermarkEntity.getCode() == 0) {

            WaterDto waterDto = watermarkEntity.getData();
            com.brarovia.video.local.WaterManager.getInstance().saveWater(waterDto);
            LogUtils.print("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    @Override
    public void hideLoading3() {

        WaterDto waterDto = null;
        // Takes the last entry of WaterManager.loadAll; a null or empty list shows no watermark.
        List<WaterDto> waterDtoList = WaterManager.getInstance().loadAll();
        if (waterDtoList != null && waterDtoList.size() > 0) {

            waterDto = waterDtoList.get(waterDtoList.size() - 1);
        }

        if (waterDto != null) {
            applyWatermark(waterDto);
        }
    }

    private void applyWatermark(WaterDto dto) {

        // An updated watermark bypasses Glide's disk and memory caches so the new image is
        // fetched; otherwise a cached copy may be used. Loading is skipped while the activity is
        // finishing.
        if (dto.isUpdate()) {

            LogUtils.print("显示新水印");
            if (!isFinishing()) {

                GlideUtils.getRequestManager(LivePlayActivity.this).load(dto.getWatermarkUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            }
        } else {

            LogUtils.print("显示老水印");
            if (!isFinishing()) {

                GlideUtils.getRequestManager(LivePlayActivity.this).load(dto.getWatermarkUrl()).into(watermarkIV);
            }
        }

        // Opacity is on a 0 to 255 scale, so 128 gives an alpha of about 0.5; without it, the view
        // keeps its current alpha.
        if (dto.getOpacity() != null) {

            int opacity = (dto.getOpacity());
            watermarkIV.setAlpha(opacity / 255f);
        }

        int watermarkType = (dto.getIs_fix_watermark());
        // A missing interval means 10 seconds.
        int intervalTime = dto.getInterval() != null ? dto.getInterval() : 10;

        //设置水印的显示类型
        watermarkIV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams watermarkLayoutParam = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();

        // Every alignment rule is removed first, so the new placement is not combined with one
        // from an earlier call.
        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        watermarkLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        watermarkLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        watermarkLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        watermarkLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL, 0);

        // An earlier floating timer is stopped before the new type is chosen.
        if (watermarkTimer != null) {

            watermarkTimer.cancel();
            watermarkTimer = null;
        }

        // Types outside marquee, floating and fixed hide the watermark.
        if (watermarkType == WatermarkType.MARQUEE.getValue()) {//跑马灯

            setWatermarkMarquee();
        } else if (watermarkType == WatermarkType.FLOAT_TYPE.getValue()) {  //定时移动

            scheduleFloatingWatermark(intervalTime);
        } else if (watermarkType == WatermarkType.FIXED_TYPE.getValue()) {   //固定显示

            setWatermarkTopRight();
        } else {  //不显示

            watermarkIV.setVisibility(View.GONE);
        }
        LogUtils.print("水印=" + dto.getWatermarkUrl() + "  type=" + watermarkType);
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {

            case R.id.switch_video_size:

                LogUtils.print("全屏" + isChecked);
                // Only the pair of landscape and unchecked exits fullscreen; every other
                // combination, including unchecking while in portrait, calls enterFullscreen.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {

                    //退出全屏
                    exitFullscreen();
                } else {

                    enterFullscreen();
                }
                break;
        }
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.choose_emoji:

                // Toggles the emoji grid and hides the keyboard in both cases.
                if (emojiRecycler.getVisibility() == View.VISIBLE) {

                    emojiRecycler.setVisibility(View.GONE);
                } else {

                    emojiRecycler.setVisibility(View.VISIBLE);
                }
                //隐藏键盘
                KeyboardUtils.hideKeyboard(this);

                break;
            case R.id.send:
                // 发送聊天信息
                sendChatMessage();
                break;
            case R.id.chat_msg:

                // Tapping the text field closes the emoji grid.
                if (emojiRecycler.getVisibility() == View.VISIBLE) {

                    emojiRecycler.setVisibility(View.GONE);
                }
                break;
            case R.id.back:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    //如果已经横屏，则按返回键恢复竖屏
                    switchVideoSizeCB.setChecked(false);
                } else {

                    finish();
                }
                break;
            // Showing the controls also queues a hide 3000 ms later.
            case R.id.surface_container:

                //显示窗口区域
                if (videoControlPanel.getVisibility() == View.VISIBLE) {

                    videoControlPanel.setVisibility(View.GONE);
                } else {

                    videoControlPanel.setVisibility(View.VISIBLE);
                    hideControlsHandler.sendEmptyMessageDelayed(10, 3000L);
                }
                break;
            case R.id.reload_live:

                // With no url, asks the presenter for one using the live id and the device id, and
                // the answer arrives in showPullUrl; otherwise the current stream restarts.
                if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                    livePresenter.loadPullUrl(livePullInfo.getLiveId(), DeviceIdUtils.getDeviceId(this));
                } else {
                    restartPlayback();
                }
                break;
            case R.id.link_mic:

                // A new request is allowed only after onLinkMicReset or onLinkMicAvailable clears
                // the flag.
                if (linkMicRequested) {

                    Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The flag is set before requestMic, and the button then shows a waiting state
                // until a link-mic callback changes it.
                linkMicRequested = true;
                ChatManager.getInstance().getTallClient().requestMic();
                linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                linkMicName.setText("等待连麦");
                linkMicPic.setImageResource(R.mipmap.mcic02);

                break;
        }
    }
}
