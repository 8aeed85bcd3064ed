/*
 * Plays a live lesson. It joins an Agora RTC channel named after the live id and shows uid 1's
 * video in bigVideo. It also mirrors the slides and SVG drawings that arrive through ChatManager,
 * and runs chat, emoji input, hand-raise linking and a watermark overlay. initViews fixes the
 * order of setup: emoji list, chat list, intent data into pullInfo, chat listeners (which end by
 * connecting the chat), the RTC engine, and then joining the channel. The chat callbacks write the
 * shared flags muted, linkMicRequested and linkMicConnected; sendChatMessage, onClick and
 * onDestroy read them. A watermark record is saved by showWatermark(WatermarkEntity) and displayed
 * from the last stored record in hideLoading3.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LivePptInjector;
import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.live.video.surface.EmojiItem;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.KeyboardUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.StringIndexUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.video.dao.WaterManager;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.chat.ChatManager;
import app.chat.listener.BindListener;
import app.chat.listener.CallListener;
import app.chat.listener.ConnectCallback;
import app.chat.listener.MessageListener;
import app.chat.listener.OnlineCountListener;
import app.chat.listener.PptDataListener;
import app.chat.listener.PptDrawListener;
import app.chat.listener.PptSwitchListener;
import app.chat.listener.TallListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 推流 拉流
 *
 */
@Deprecated
public class LivePPTActivity extends BaseActivity implements WatermarkView {
    private final static String TAG = LivePPTActivity.class.getName();
    /**
     * Filled by initInjector. initViews asks it to load a watermark only for a logged-in user, and
     * the answers arrive through the WatermarkView methods further down.
     */
    @Inject WatermarkPresenterImpl presenter;


    // 表情
    private final ArrayList<EmojiItem> emojiList = new ArrayList<>();
    /**
     * Read in step with paths by index: entry i of each becomes one EmojiItem, so this array needs
     * at least paths.length entries.
     */
    String[] emojiKeys;
    String[] paths;

    // 聊天消息
    private final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    /**
     * Built over emojiList and chatMessages. onMessage appends to chatMessages and then tells this
     * adapter about the new last position.
     */
    private final ChatMessageAdapter chatAdapter = new ChatMessageAdapter(emojiList, chatMessages);
    /**
     * The click handler in initEmojiPanel indexes emojiList with the clicked position, so this
     * adapter's items must stay in the same order as emojiList.
     */
    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojiList);

    // 控制区域
    @BindView(R.id.video_control_panel) View videoControlPanel;

    // 视频区域
    @BindView(R.id.cover) ImageView coverIV; // 封面
    /**
     * Made visible when the first remote audio or video arrives or the live starts, and hidden
     * when the live stops. In portrait it is given the status bar height in initViews.
     */
    @BindView(R.id.video_container) CustomRelativeLayout videoContainer;
    @BindView(R.id.surface_container) View surfaceContainer;
    @BindView(R.id.video_canvas) FrameLayout bigVideo;
    @BindView(R.id.small_video) FrameLayout smallVideo;
    @BindView(R.id.ppt) ImageView pptIV; // ppt
    @BindView(R.id.ppt_draw) SVGImageView pptDrawIV; // ppt svg手绘

    // 聊天区域
    @BindView(R.id.chat_recycler) RecyclerView chatRecycler;

    // 控制区域
    @BindView(R.id.chat_msg) EditText chatMsgET;
    /**
     * In landscape, onBackPressed unchecks this box instead of leaving the activity.
     */
    @BindView(R.id.video_size) CheckBox switchVideoSizeCB;
    @BindView(R.id.emoji_recycler) RecyclerView emojiRecycler;

    // 连麦
    @BindView(R.id.link_mic_panel) View linkMicView;
    @BindView(R.id.link_mic_name) TextView linkMicName;
    @BindView(R.id.link_mic_pic) ImageView linkMicPic;

    // 水印
    @BindView(R.id.watermark) ImageView watermarkIV;
    @BindView(R.id.live_person) TextView livePersonTV;
    @BindView(R.id.title) TextView titleTV;
    @BindView(R.id.bottom_view) View bottomView;

    // logic
    private boolean muted = false; // 是否禁言
    /**
     * Set just before requestMic in onClick. It is cleared by onLinkMicReset, or by
     * onLinkMicAvailable while a call is connected, and until then further hand raises are
     * refused.
     */
    private boolean linkMicRequested = false; // 是否已发起连麦请求
    /**
     * Set only by onLinkMicAccepted. While it is true, onLinkMicAvailable and onDestroy call
     * cancelMic. It is saved and restored with the instance state.
     */
    private boolean linkMicConnected = false; // 是否已成功连麦

    /**
     * Created lazily by showControlPanelDelayed on the main looper. onClick uses it without a null
     * check, so initViews must have called that method first.
     */
    private Handler handler;
    /**
     * Null when the intent lacks the extra. connectChat and joinChannel both read its live id, so
     * loadLiveInfo must run before them.
     */
    private LivePullUrlEntity.LivePullInfo pullInfo;

    /**
     * Created in initRtcEngine. In onDestroy it leaves the channel, is destroyed and is set back
     * to null.
     */
    private RtcEngine rtcEngine;
    /**
     * The engine calls these methods off the main thread. Only onFirstRemoteVideoDecoded and
     * onFirstRemoteAudioFrame touch views, and both switch to the UI thread with runOnUiThread
     * first; the rest only log.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtils.log("agora错误信息" + err);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtils.log("开始接受远端视频", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
            // Turned on again each time a remote video is first decoded.
            rtcEngine.setEnableSpeakerphone(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only uid 1 is rendered into bigVideo. Other users' video is decoded but not
                    // shown.
                    if (uid == 1) {
                        videoContainer.setVisibility(View.VISIBLE);
                        setupRemoteVideo(bigVideo);
                    }
                }
            });
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            // 回调不在主线程，切回主线程更新界面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Audio from any uid makes the container visible, not only audio from uid 1.
                    videoContainer.setVisibility(View.VISIBLE);
                }
            });
            LogUtils.log("开始接受远端音频" + uid);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtils.log("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.log("开始开始打开本地音频");
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.log("有人进入房间" + "  uid=" + uid + (uid == 1));
        }
    };

    /**
     * Replaced as a whole on each onPptData. showPpt reads it with a 1-based slide index.
     */
    private final ArrayList<String> pptUrls = new ArrayList<>();
    // 悬浮水印的位置：顶部、底部
    int[] watermarkPositions = new int[]{Gravity.TOP, Gravity.BOTTOM};
    /**
     * Millisecond time of the last accepted send. Starting at 0 lets the first message through the
     * 5-second check.
     */
    private long lastSendTime = 0;
    /**
     * Width at index 0 and height at index 1, read with getDimension in initViews. That must
     * happen before any marquee or floating watermark starts.
     */
    private float[] watermarkSize;
    /**
     * Cancelled and replaced each time a floating watermark starts, so at most one such timer is
     * running. It is also cancelled in onDestroy.
     */
    private Timer watermarkTimer;

    /**
     * 处理ppt数据
     */
    private void initPptListeners() {
        // All three listeners end with showPpt and renderSvg for the pushed index and drawing.
        // Only onPptData replaces the slide list, so switch and draw events index into the last
        // list received.
        ChatManager.getInstance().setPptDataListener(new PptDataListener() {
            @Override
            public void onPptData(ArrayList<String> imgList, int index, String draw) {
                // Replaces the list instead of appending to it, so slide index 1 always maps to
                // imgList's first entry.
                if (pptUrls.size() > 0) {
                    pptUrls.clear();
                }
                pptUrls.addAll(imgList);
                showPpt(index);
                renderSvg(draw);
            }
        });

        ChatManager.getInstance().setPptSwitchListener(new PptSwitchListener() {
            @Override
            public void onPptSwitch(int index, String draw) {
                showPpt(index);
                renderSvg(draw);
            }
        });

        ChatManager.getInstance().setPptDrawListener(new PptDrawListener() {
            @Override
            public void onPptDraw(int index, String draw) {
                showPpt(index);
                renderSvg(draw);
            }
        });
    }

    // 固定水印
    private void setWatermarkFixedLayout() {
        // Removes the right and top parent alignment and sets an 18dp top margin and a 15dp right
        // margin. showWatermark has already cleared the other alignment rules before calling this.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

        layoutParams.topMargin = DimensionUtils.dp2px(18);
        layoutParams.rightMargin = DimensionUtils.dp2px(15);
        watermarkIV.setLayoutParams(layoutParams);
    }

    private void hideSystemUi() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older devices take this first branch.
        if (Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initChatRecycler() {
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatAdapter);
    }

    private void initChatListeners() {
        // Each message is appended and the adapter is told of one new last item, then the list
        // scrolls to it. For example, with 4 messages already held, the new one goes in at
        // position 4.
        ChatManager.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void onMessage(XTMessage entity) {
                super.onMessage(entity);
                chatMessages.add(entity);
                chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                chatRecycler.scrollToPosition(chatMessages.size() - 1);
            }

            @Override
            public void onMessageError(String msg) {
                super.onMessageError(msg);
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });

        ChatManager.getInstance().setTallListener(new TallListener() {
            @Override
            public void onMuteAll() {
                super.onMuteAll();
                // muted is cleared only by onUnmuteAll. While it is true, sendChatMessage refuses
                // to send.
                muted = true;
                LogUtils.log("全体禁言");

            }
            @Override
            public void onMuted(String uid, long deadline) {
                super.onMuted(uid, deadline);
                // Sets muted whatever uid is passed and ignores the deadline. Only onUnmuteAll
                // clears it.
                muted = true;
                LogUtils.log("禁言：" + uid);

            }
            @Override
            public void onUnmuteAll() {
                super.onUnmuteAll();
                muted = false;
                LogUtils.log("解除全体禁言");
            }

        });

        ChatManager.getInstance().setOnlineCountListener(new OnlineCountListener() {
            @Override
            public void onOnlineCount(int i) {
                LogUtils.log("当前聊天室" + i + "人");
                livePersonTV.setText(getString(R.string.online_format, i));
            }
        });

        ChatManager.getInstance().setCallListener(new CallListener() {
            @Override
            public void onLiveStateChanged(boolean started) {
                // When the live starts, the video is shown and the cover hidden. When it stops,
                // the cover returns and the local streams are muted, which ends sending from a
                // call in progress.
                if (started) {
                    LogUtils.log("老师开播，开始拉流");
                    videoContainer.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.log("老师下播，停止拉流");
                    coverIV.setVisibility(View.VISIBLE);
                    videoContainer.setVisibility(View.GONE);

                    muteLocalStreams();
                }
            }

            @Override
            public void onLinkMicAvailable(boolean accepted) {
                // When accepted is false nothing here changes.
                if (accepted) {
                    linkMicView.setVisibility(View.VISIBLE);

                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    // Mutes local audio and video and hides smallVideo, returning the user to the
                    // listening state.
                    muteLocalStreams();

                    // 已连接，挂断
                    if (linkMicConnected) {
                        // A call in progress is hung up and both flags are cleared, so the user
                        // can raise a hand again.
                        ChatManager.getInstance().getTallClient().cancelMic();
                        linkMicRequested = false;
                        linkMicConnected = false;
                    }

                }
            }

            @Override
            public void onLinkMicAccepted(boolean started, Integer uid) {
                if (started) {
                    linkMicConnected = true;

                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("正在通话");
                    linkMicPic.setImageResource(R.mipmap.mcic02);

                    // Unmutes local audio and video, enables video and shows smallVideo.
                    // setupLocalVideo then attaches a fresh local renderer surface to it.
                    unmuteLocalStreams();

                    setupLocalVideo(smallVideo);
                }
            }

            @Override
            public void onLinkMicReset(boolean stopped) {
                // Both flags are cleared before either branch runs, so the link_mic button accepts
                // a new request in both cases.
                linkMicRequested = false;
                linkMicConnected = false;
                if (stopped) {
                    muteLocalStreams();
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    muteLocalStreams();
                }
            }

        });

        ChatManager.getInstance().setBindListener(new BindListener() {
            @Override
            public void onBindResult(boolean success, String msg) {
                if (!success) {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    finish();
                }
                // The sign client asks for the PPT state in both branches, even after finish() on a
                // failed bind.
                ChatManager.getInstance().getSignClient().start();
            }
        });

        // Registered before connectChat, so the PPT listeners are in place when the connection is
        // opened.
        initPptListeners();

        connectChat();

    }

    /**
     * 加载表情
     */
    private void loadEmojiList() {
        // Clears the list first, so the second build in initEmojiPanel leaves one EmojiItem per
        // path rather than two.
        if (emojiList.size() > 0) {
            emojiList.clear();
        }
        // If emojiKeys is shorter than paths, this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paths.length; i++) {
            EmojiItem item = new EmojiItem(paths[i], emojiKeys[i]);
            emojiList.add(item);
        }
    }

    private void initEmojiPanel() {
        if (emojiList.size() > 0) {
            emojiList.clear();
        }

        for (int i = 0; i < paths.length; i++) {
            EmojiItem item = new EmojiItem(paths[i], emojiKeys[i]);
            emojiList.add(item);
        }

        // Seven emoji per row in the grid.
        int spanCount = 7; // 每行几个表情
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        emojiRecycler.setAdapter(emojiAdapter);

        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String txt = chatMsgET.getText().toString();
                // The key goes in at the end of the current selection, that is, at the cursor.
                int index = chatMsgET.getSelectionEnd();
                StringBuilder builder = new StringBuilder(txt);
                builder.insert(index, emojiList.get(i).getKey());
                chatMsgET.setText(builder.toString());
                // Rebuilt from the plain text each time, so every key already in the box gets its
                // image span again, not only the new one.
                chatMsgET.setText(buildEmojiSpannable(chatMsgET.getText().toString()));
                // The cursor moves to the end of the whole text, not to just after the key.
                // Inserting a 3-character key into "ab" at position 1 gives 5 characters, and the
                // cursor lands at 5, not 4.
                chatMsgET.setSelection(chatMsgET.getText().toString().length());
            }
        });
    }

    /**
     * 延时隐藏控制面板
     */
    private void showControlPanelDelayed() {
        if (handler == null) {
            // Message 10 hides the control panel if it is still visible when the message is
            // handled.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }

        // Earlier pending messages are not removed, so each queued message hides the panel 3000 ms
        // after its own send. onClick queues more of them.
        handler.sendEmptyMessageDelayed(10, 3000);
    }

    /**
     * 加载直播信息
     */
    private void loadLiveInfo() { // 直播信息
        // Shows an online count of 0 until the first onOnlineCount callback.
        livePersonTV.setText(getString(R.string.online_format, 0));
        pullInfo = getIntent().getParcelableExtra("LivePlayActivity_EXTRA_LIVE_PULL_INFO");
        // Without pull info the cover and title stay unset. initViews still goes on to connect and
        // join using pullInfo.
        if (pullInfo == null) {
            return;
        }
        LiveDto liveDto = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        GlideUtils.getRequestManager(this).load(liveDto.getCover()).into(coverIV);
        titleTV.setText(liveDto.getVideo_title());
    }

    private void initRtcEngine() {
        try {
            // The app id comes from a string resource. The communication profile puts every user
            // in the channel on the same footing.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_COMMUNICATION);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // Rethrown so that creation fails at once, instead of leaving rtcEngine null for the
            // later configureVideoEncoder and joinChannel calls.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void enterFullScreenLayout() {
        // Lets the sensor choose between the two landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        // video
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        // ppt
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Removes vertical centring so the slide fills the full height.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);

        // The same LayoutParams instance goes to both views, so the SVG drawing keeps the slide
        // image's size and placement.
        pptIV.setLayoutParams(layoutParams);
        pptDrawIV.setLayoutParams(layoutParams);

        // The bottom area is hidden so video and slide can use the whole landscape screen.
        bottomView.setVisibility(View.GONE);
    }

    private void connectChat() {
        // Reads pullInfo, so loadLiveInfo must have set it first.
        final int roomId = pullInfo.getLiveId();
        final String host = pullInfo.getChat().getChat_nkn();
        final String avatar = UserManager2.getInstance().getUserInfo().getUserface();

        UserInfo mUserInfo = UserManager2.getInstance().getUserInfo();
        // The token holds a constant key string, the current Unix time in seconds (milliseconds
        // divided by 1000) and the room id.
        final XTToken token = new XTToken("YOUR_CHAT_TOKEN_KEY", System.currentTimeMillis() / 1000, roomId);
        ChatManager.getInstance().setUserInfo(host, avatar);
        // The logged-in user's uid goes to the chat as an int.
        ChatManager.getInstance().connect(token, mUserInfo.getUid().intValue(), new ConnectCallback() {
            @Override
            public void onConnected() {
                super.onConnected();
                LogUtils.log("连接成功");

            }

            @Override
            public void onDisconnected() {
                super.onDisconnected();
                LogUtils.log("断开连接");
            }
        });
    }

    /**
     * 退出全屏
     */
    private void exitFullScreenLayout() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // ppt
        ViewGroup.LayoutParams layoutParams = pptIV.getLayoutParams();
        // Slide and drawing return to a fixed height of 200dp in portrait.
        layoutParams.height = DimensionUtils.dp2px(200);
        pptIV.setLayoutParams(layoutParams);
        pptDrawIV.setLayoutParams(layoutParams);

        // video
        ViewGroup.LayoutParams vParams = surfaceContainer.getLayoutParams();
        // The video area goes back to 200dp as well, matching the slide height.
        vParams.height = DimensionUtils.dp2px(200);

        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * 水印跑马灯效果
     */
    private void startMarqueeAnimation() {
        // The same params object is changed on every animation frame and set again so each new
        // margin is applied.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Left margin goes from 0 to the screen width minus the watermark width. A 1080 px screen
        // and a 240 px watermark give a range of 0 to 840.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, ScreenUtils.getScreenWidth() - Math.round(watermarkSize[0]));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.leftMargin = (int) animation.getAnimatedValue();
                watermarkIV.setLayoutParams(layoutParams);
            }
        });
        // Each pass takes 10 s and reverses direction. A repeat count of 300 gives 301 passes,
        // about 3010 s of sweeping before the watermark stops.
        valueAnimator.setDuration(10 * 1000);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(300);
        valueAnimator.start();
    }

    private void sendChatMessage() {
        // Checks run in this order: mute, rate limit, then empty text. Only an accepted send
        // updates lastSendTime.
        if (muted) {
            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends less than 5000 ms apart are refused. With the last send at t, a try at t+4999
        // fails and one at t+5000 goes through.
        if ((System.currentTimeMillis() - lastSendTime) < 5000) {
            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        String msg = chatMsgET.getText().toString().trim();

        // Text made only of whitespace is also refused, because it is trimmed first.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
        } else {
            ChatManager.getInstance().getCourseClient().sendText(msg);
            // The input is cleared and the timestamp taken only after sendText has been called.
            chatMsgET.getText().clear();
            lastSendTime = System.currentTimeMillis();
        }
    }

    private void configureVideoEncoder() {
        rtcEngine.enableVideo();
        rtcEngine.setEnableSpeakerphone(true);
        // Encodes at 320x240 and 15 fps, in fixed portrait orientation.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    private void muteLocalStreams() {
        // Stops sending local audio and video while staying in the channel. smallVideo is hidden
        // to match.
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);

        smallVideo.setVisibility(View.GONE);
    }

    private void unmuteLocalStreams() {
        rtcEngine.muteLocalAudioStream(false);
        rtcEngine.muteLocalVideoStream(false);

        // Video is enabled again in case it was turned off while muted.
        rtcEngine.enableVideo();

        smallVideo.setVisibility(View.VISIBLE);
    }

    private void startFloatingWatermark(int interval) {
        // Intervals of zero or less become 5 s. showWatermark passes 10 when the record has none,
        // so 0 gives a period of 5000 ms and null gives 10000 ms.
        if (interval <= 0) {
            interval = 5;
        }
        final int screenWidth = ScreenUtils.getScreenWidth();
        // The width is passed through dp2px before the task uses it as a margin limit.
        final int watermarkWidth = DimensionUtils.dp2px(watermarkSize[0]);
        // Any earlier timer is cancelled so that two timers never move the same view.
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
        }
        watermarkTimer = new Timer();
        // First move at once, then one every interval seconds. Each tick posts
        // WatermarkMoveRunnable to the UI thread.
        watermarkTimer.schedule(new WatermarkMoveTask(this, screenWidth, watermarkWidth), 0, interval * 1000);
    }

    private void setupLocalVideo(FrameLayout container) {
        // Each call adds a new renderer surface to the container.
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Media overlay order draws the local preview above the remote video surface.
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, io.agora.rtc.Constants.RENDER_MODE_HIDDEN, 0));
    }

    private void showWatermark(WaterDto dto) {
        // An updated watermark skips Glide's disk and memory caches so the new image is fetched
        // instead of a cached copy.
        if (dto.isUpdate()) { // 新水印，跳过缓存
            LogUtils.log("显示新水印");
            // Loading is skipped while the activity is finishing.
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(dto.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else { // 老水印
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(dto.getWatermarkUrl())
                        .into(watermarkIV);
            }
        }

        // Opacity runs from 0 to 255 and becomes a 0 to 1 alpha. For example, 128 gives about
        // 0.502.
        if(dto.getOpacity() != null){
            int alpha = dto.getOpacity();
            float alphaRatio = Float.valueOf(alpha) / 255;
            watermarkIV.setAlpha(alphaRatio);
        }

        int effectType = dto.getIs_fix_watermark();
        // With no interval in the record, 10 s is used.
        int interval = dto.getInterval() != null ? dto.getInterval() : 10;

        watermarkIV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) watermarkIV.getLayoutParams();
        // Every placement rule is cleared so the chosen effect starts from a plain layout. The
        // floating effect then adds top or bottom, and the fixed effect adds margins.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);

        // An effect type that matches none of the three hides the watermark.
        if (effectType == WatermarkType.MARQUEE.getValue()) { // 跑马灯
            startMarqueeAnimation();
        } else if (effectType == WatermarkType.FLOAT_TYPE.getValue()) { // 悬浮水印
            startFloatingWatermark(interval);
        } else if (effectType == WatermarkType.FIXED_TYPE.getValue()) { // 直接显示
            setWatermarkFixedLayout();
        } else {
            watermarkIV.setVisibility(View.GONE);
        }

        LogUtils.log("水印=" + dto.getWatermarkUrl() + "  type=" + effectType);


    }

    private void renderSvg(String drawSvg){
        LogUtils.log("绘制信息", drawSvg);
        // A null or empty drawing returns early, so the previous drawing stays on screen.
        if(TextUtils.isEmpty(drawSvg)){
            return;
        }

        try {
            final SVG svg = SVG.getFromString(drawSvg);
            pptDrawIV.setSVG(svg);

        } catch (SVGParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks every occurrence of every emoji key in txt with an image span decoded from that
     * emoji's asset file. For example, a key found at positions 2 and 9 gets two spans, each
     * key.length characters long.
     */
    private SpannableStringBuilder buildEmojiSpannable(String txt) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            builder.append(txt);
            for (int i = 0; i < emojiList.size(); i++) {
                EmojiItem item = emojiList.get(i);
                String key = item.getKey();
                List<Integer> positions = StringIndexUtils.indexesOf(txt, key);
                for (int j = 0; j < positions.size(); j++) {
                    int pos = positions.get(j);
                    // The asset is opened and decoded again for each occurrence.
                    InputStream open = getAssets().open(item.getPath());
                    builder.setSpan(new ImageSpan(this, BitmapFactory.decodeStream(open)), pos, pos + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    open.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;

    }

    private void showPpt(int index) {
        RequestBuilder requestBuilder = null;
        // Index 0 takes the closing branch. Any other index is a 1-based slide number, so index 3
        // shows pptUrls.get(2).
        if (index == 0) { // 关闭
            requestBuilder = GlideUtils.getRequestManager(this).load("");
        } else { // 显示
            LogUtils.log("开始设置ppt", index - 1 > 0 && index - 1 <= pptUrls.size());

            // Out-of-range indexes return early and leave the current slide image in place.
            if (index - 1 < 0 || index - 1 >= pptUrls.size()) { // 索引越界
                return;
            }
            requestBuilder = GlideUtils.getRequestManager(this).load(pptUrls.get(index - 1));
        }

        requestBuilder.into(pptIV);
    }

    private void setupRemoteVideo(FrameLayout container) {
        LogUtils.log("container.getChildCount() >= 1");
        // Returns when a surface is already present, so repeated first-video callbacks add at most
        // one renderer.
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        // The surface is bound to remote uid 1, the same uid that onFirstRemoteVideoDecoded
        // filters on.
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, io.agora.rtc.Constants.RENDER_MODE_HIDDEN, 1));
        LogUtils.log("设置远端视频成功");
        surface.setTag(1);
    }

    private void joinChannel(String channelName) {
        LogUtils.log("开始加入房间:" + channelName);
        // Local streams are muted and smallVideo hidden before the channel is joined. They are
        // unmuted only in onLinkMicAccepted.
        muteLocalStreams();
        configureVideoEncoder();
        setupLocalVideo(smallVideo);
        // Joins with a null token and uid 0, using the live id as the channel name.
        rtcEngine.joinChannel(null, channelName, "Extra Optional Data", 0);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play;
    }

    @Override
    protected void initInjector() {
        LivePptInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .networkModule(new CollectModule(this))
                .repositoryModule(new ActivityModule(null))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // Created in landscape: full-screen flags and hidden system bars. Created in portrait:
        // videoContainer gets the status bar height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        } else {
            videoContainer.setStatusBarHeight(SystemBarUtils.getStatusBarHeight(this));
        }

        // Set before any watermark can be shown, because the marquee and floating effects read it.
        watermarkSize = new float[]{getResources().getDimension(R.dimen.water_width), getResources().getDimension(R.dimen.water_height)};

        // 表情
        loadEmojiList();
        initEmojiPanel();

        // 聊天
        initChatRecycler();

        // 直播信息
        loadLiveInfo();

        // 监听
        initChatListeners();

        // 隐藏控制面板
        showControlPanelDelayed();

        initRtcEngine();

        joinChannel(String.valueOf(pullInfo.getLiveId()));

        coverIV.setVisibility(View.GONE);

        UserManager2 userManager2 = UserManager2.getInstance();
        // Without a logged-in user no watermark is requested.
        if (userManager2.isLoggedIn()) {
            UserInfo userInfo = userManager2.getUserInfo();
            presenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }
    }

    @Override
    public void hideLoading3() {
        // Shows the last record returned by loadAll. A null or empty list leaves the watermark as
        // it is.
        WaterDto last = null;
        List<WaterDto> dtoList = WaterManager.getInstance().loadAll();
        if (dtoList != null && dtoList.size() > 0) {
            last = dtoList.get(dtoList.size() - 1);
        }
        if (last != null) {
            showWatermark(last);
        }
    }

    @Override
    public void showWatermark(WatermarkEntity data) {
        // Only a response with code 0 is saved. Saving does not display it; hideLoading3 does
        // that.
        if(data.getCode() == 0){
            WaterDto dto = data.getData();
            com.brarovia.video.local.WaterManager.getInstance().saveWater(dto);
            LogUtils.log("存储水印" + dto.getWatermarkUrl());
        }
    }

    public void onClick(final View v) {
        int i = v.getId();
        // A tap toggles the control panel. Showing it queues another hide 3000 ms later.
        if (i == R.id.surface_container) {
            if (videoControlPanel.getVisibility() == View.VISIBLE) {
                videoControlPanel.setVisibility(View.GONE);
            } else {
                videoControlPanel.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(10, 3000);
            }
        } else if (i == R.id.send) {
            sendChatMessage();
        } else if (i == R.id.choose_emoji) {
            if (emojiRecycler.getVisibility() == View.VISIBLE) {
                emojiRecycler.setVisibility(View.GONE);
            } else {
                emojiRecycler.setVisibility(View.VISIBLE);
            }
            // The keyboard is hidden on both toggles so it does not cover the emoji grid.
            KeyboardUtils.hideKeyboard(this);
        } else if (i == R.id.link_mic) {
            // Duplicate requests are refused until onLinkMicReset, or an accept while connected,
            // resets the flag.
            if (linkMicRequested) {
                Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is set before requestMic, so a second tap is refused even before the server
            // answers.
            linkMicRequested = true;
            ChatManager.getInstance().getTallClient().requestMic();

            linkMicName.setTextColor(getResources().getColor(R.color.text_black));
            linkMicName.setText("等待连麦");
            linkMicPic.setImageResource(R.mipmap.mcic02);
        } else if (i == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back unchecks the size box instead of leaving the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int currentOrientation = getResources().getConfiguration().orientation;
        // Only landscape with the box unchecked exits full screen. Every other combination enters
        // it.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && !isChecked) { // 横屏，则取消全屏
            exitFullScreenLayout();
        } else {
            enterFullScreenLayout();
        }
    }

    @Override
    protected void onDestroy() {
        // A call in progress is hung up before the chat disconnects, so the hang-up still goes
        // out.
        if (linkMicConnected) {
            ChatManager.getInstance().getTallClient().cancelMic(); // 离开房间-挂断断线
        }
        ChatManager.getInstance().disconnect(); // 取消连接
        if (watermarkTimer != null) {
            watermarkTimer.cancel();
        }
        super.onDestroy();
        // The RTC channel is left and the engine destroyed after super.onDestroy, and rtcEngine is
        // reset to null.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored messages are appended to whatever chatMessages already holds.
        ArrayList<XTMessage> temp = savedInstanceState.getParcelableArrayList("chatMessages");
        if (temp != null && temp.size() > 0) {
            chatMessages.addAll(temp);
        }
        // Only the connected flag is restored; linkMicRequested starts over as false.
        linkMicConnected = savedInstanceState.getBoolean("linkMicStatus");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("chatMessages", chatMessages);
        outState.putBoolean("linkMicStatus", linkMicConnected);
    }
}
