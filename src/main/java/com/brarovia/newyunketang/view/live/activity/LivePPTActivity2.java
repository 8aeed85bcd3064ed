/*
 * Runs a live-lesson screen that plays the class either as a VLC-pulled stream (liveType 0) or
 * through an RTC channel with a switchable PPT/teacher-video view (other liveType values), next to
 * tabs for the introduction, group chat and private chat. initViews reads the intent extras,
 * builds the tabs, registers the ChatManager listeners and connects to chat, creates the RTC
 * engine, and then starts VLC or joins the RTC channel. After that, chat callbacks drive the
 * screen. PPT pages and SVG drawings are mirrored into both this activity's image views and the
 * PPT switch fragment. Incoming chat is stored and routed to the group or private chat page, while
 * link-mic events toggle local RTC streams and the VLC volume. The fields linkMicRequested,
 * linkMicActive, pptType, pullUrl and chatMessages are shared by click handlers, chat callbacks
 * and saved instance state.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LivePptInjector;
import com.brarovia.newyunketang.di.module.ActivityModule;
import com.brarovia.newyunketang.di.module.CollectModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.model.entity.WatermarkEntity;
import com.brarovia.newyunketang.presenter.LivePullUrlPresenter;
import com.brarovia.newyunketang.presenter.LivePullUrlView;
import com.brarovia.newyunketang.presenter.WatermarkPresenterImpl;
import com.brarovia.newyunketang.presenter.WatermarkView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.ToastUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.VideoUtils;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailIntroduceFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.video.dto.QADto;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;
import com.google.android.material.tabs.TabLayout;

import app.chat.ChatManager;
import app.chat.listener.BindListener;
import app.chat.listener.CallListener;
import app.chat.listener.ConnectCallback;
import app.chat.listener.MessageListener;
import app.chat.listener.TallListener;
import app.chat.listener.OnlineCountListener;
import app.chat.listener.PptDataListener;
import app.chat.listener.PptDrawListener;
import app.chat.listener.PptSwitchListener;
import app.chat.listener.PrizeDrawListener;
import app.chat.listener.QaListener;
import app.chat.listener.SignInListener;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * 直播
 */
@Deprecated
public class LivePPTActivity2 extends BaseActivity implements WatermarkView, MediaPlayer.EventListener, LivePullUrlView {
    /**
     * Used as the log tag when RTC engine creation fails in initRtcEngine.
     */
    private static final String TAG = LivePPTActivity2.class.getName();


    /**
     * Loads the user's watermark in initViews; its result comes back through showWatermark, which
     * stores it, and hideLoading3, which displays the last stored one.
     */
    @Inject
    WatermarkPresenterImpl presenter;
    /**
     * Asks for a fresh pull URL when a VLC-mode lesson has none yet; the answer arrives in
     * showPullUrl.
     */
    @Inject
    LivePullUrlPresenter liveUrlPresenter;

    /**
     * Holds the teacher's remote RTC SurfaceView created by addRemotePreview; it is shown while
     * the teacher is live or when video mode replaces the PPT.
     */
    @BindView(R.id.big_video)
    FrameLayout bigVideo;
    /**
     * Holds the local camera preview added by addLocalPreview during a two-way video link;
     * resetLinkMic empties it again.
     */
    @BindView(R.id.small_video)
    FrameLayout smallVideo;
    @BindView(R.id.mic_bottom)
    View bottomView;
    @BindView(R.id.live_cover)
    ImageView coverIV;
    @BindView(R.id.link_mic_name)
    TextView linkMicName;
    @BindView(R.id.link_mic_pic)
    ImageView linkMicPic;
    @BindView(R.id.link_mic)
    View linkMicView;
    @BindView(R.id.live_person)
    TextView livePersonTV;
    /**
     * Tab titles applied by index in initTabs, so the array must not have more entries than the
     * pager's four pages, otherwise getTabAt returns null for the extra index.
     */
    @BindArray(R.array.live_tabs)
    String[] liveTabName;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * SVG drawing overlay for the current PPT page; the fullscreen toggles give it the same
     * LayoutParams object as pptIV so both stay the same size.
     */
    @BindView(R.id.live_ppt_type)
    SVGImageView pptDrawIV;
    @BindView(R.id.live_ppt)
    ImageView pptIV;
    /**
     * Made visible when the chat connection drops and hidden when it comes back; tapping it calls
     * loginChat again.
     */
    @BindView(R.id.re_link)
    TextView reLinkTV;
    @BindView(R.id.surface_container)
    View surfaceContainer;
    @BindView(R.id.vlc_surface)
    SurfaceView surfaceView;
    @BindView(R.id.switch_ppt_type)
    ImageView switchPPTTypeIV;
    @BindView(R.id.cb_full_screen)
    CheckBox switchVideoSizeCB;
    @BindView(R.id.chat_view_pager)
    ViewPager viewPager;
    @BindView(R.id.vlc_container)
    View vlcContainer;
    @BindView(R.id.ppt_container)
    View pptContainer;
    @BindView(R.id.live_controller_title)
    View titleContainer;
    @BindView(R.id.live_title)
    TextView titleTV;
    @BindView(R.id.iv_watermark)
    WaterView watermarkIV;
    @BindView(R.id.bottom_container)
    View videoControlPanel;
    /**
     * Wraps the local preview; it is made visible only for an accepted two-way video link in
     * liveType 1 and hidden by resetLinkMic.
     */
    @BindView(R.id.live_video_container)
    CustomRelativeLayout videoContainer;

    /**
     * Stays null until initVlcPlayer receives a non-empty pull URL, so every VLC call outside
     * onEvent and setVideoSize checks it first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Video output of mediaPlayer; detached in onPause and reattached to surfaceView in onRestart
     * while in VLC mode.
     */
    private IVLCVout vlcVout;
    /**
     * Empty means the stream address is not yet known, which makes the live-started callback and
     * the reload button fetch it from liveUrlPresenter; it survives recreation through the saved
     * state.
     */
    private String pullUrl;
    /**
     * Every chat message received, group or private, in arrival order; it is saved with the
     * instance state and replayed into the chat pages on restore.
     */
    private final ArrayList<XTMessage> chatMessages = new ArrayList<>();
    /**
     * Filled lazily by PptPagerAdapter: index 0 is the PPT switch page, 1 the introduction, 2 the
     * group chat and 3 the private chat.
     */
    private final Fragment[] pageFragments = new Fragment[4];
    /**
     * Created once by delayHideControls on the main looper; a message with what 10 hides the
     * control panel 3000 ms after it is sent.
     */
    private Handler hideHandler;
    /**
     * True from the moment the user raises a hand until the link is cancelled or reset; together
     * with linkMicActive it decides what a tap on the link-mic button does.
     */
    private boolean linkMicRequested = false;
    /**
     * True only after the server accepts the link; onDestroy and onLinkMicAvailable use it to tell
     * the server to cancel the mic.
     */
    private boolean linkMicActive = false;
    private QuestionDialog questionDialog;
    private PrizeDrawDialog prizeDrawDialog;
    private RtcEngine rtcEngine;

    //老师id
    private String teacherUid;
    private LivePullUrlEntity.LivePullInfo pullInfo;
    /**
     * 1 shows the PPT, 0 shows the teacher's video instead; togglePptType flips it and it is kept
     * across recreation.
     */
    private int pptType = 1;
    /**
     * Read from the lesson extra in initIntentData: 0 selects VLC playback, any other value uses
     * the RTC channel, and applyMuteState treats 1 and 2 differently for local video.
     */
    private int liveType = 0;

    /**
     * Set to true by either a mute-all or a personal mute event and back to false by either unmute
     * event.
     */
    private boolean allMuted;

    /**
     * RTC callbacks; the only one that changes views posts that work to the UI thread with
     * runOnUiThread.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int code) {
            super.onError(code);
            LogUtils.log("agora错误信息" + code);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.log("开始开始打开本地音频");
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtils.log("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(final int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            LogUtils.log("开始接受远端音频" + uid);
        }

        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            // Only the RTC video lesson type reacts to remote video; VLC mode and the other types
            // only log.
            if (liveType != 1) {
                return;
            }

            LogUtils.log("开始接受远端视频", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
            //老师开播
            if (rtcEngine == null) {
                return;
            }
            //听得到老师
            rtcEngine.setEnableSpeakerphone(true);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uid 1 is the teacher in the channel, the same uid that addRemotePreview and
                    // showPptFragment bind to; once the teacher's video is decoded the view
                    // matching pptType is restored.
                    if (uid == 1) {
                        //老师的视频
                        LivePPTSwitchFragment fragment = getPptSwitchFragment();
                        if (pptType == 0) {
                            //显示视频  隐藏ppt
                            hidePptFragment(fragment);
                        } else {
                            //显示ppt  隐藏视频
                            showPptFragment(fragment);
                        }
                    }
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            //进入到房间
            LogUtils.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.log("有人进入房间  uid=" + uid + (uid == 1));
        }
    };
    //聊天连接事件
    private ConnectCallback chatConnectListener = new ConnectCallback() {
        @Override
        public void onDisconnected() {
            super.onDisconnected();
            LogUtils.log("断开连接");
            // The reconnect button stays until onConnected hides it; tapping it runs loginChat
            // again.
            reLinkTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onConnected() {
            super.onConnected();
            LogUtils.log("连接成功");
            reLinkTV.setVisibility(View.GONE);
        }
    };


    //pptUrls
    private final ArrayList<String> pptUrls = new ArrayList<>();
    /**
     * Holds the question from onQaStarted until onQaEnded, so the end event can reopen the dialog
     * in answer mode for the same question.
     */
    private QADto currentQa = null;

    /**
     * 初始化ppt相关事件
     */
    private void initPptListeners() {
        // A full PPT payload replaces the whole URL list before the page is shown, because
        // showPptPage indexes into pptUrls with a 1-based page number.
        ChatManager.getInstance().setPptDataListener(new PptDataListener() {
            @Override
            public void onPptData(ArrayList<String> pptPictures, int page, String svg) {
                //获取到ppt列表 当前页
                if (pptUrls.size() > 0) {
                    pptUrls.clear();
                }
                pptUrls.addAll(pptPictures);

                //显示ppt
                showPptPage(page);
                //显示绘制信息
                drawSvg(svg);
            }
        });

        // Page switches and drawing events carry the same index-plus-SVG pair and go through the
        // same showPptPage and drawSvg path as the full payload.
        ChatManager.getInstance().setPptSwitchListener(new PptSwitchListener() {
            @Override
            public void onPptSwitch(int index, String data) {
                //设置ppt内容
                showPptPage(index);
                //显示绘制信息
                drawSvg(data);
            }
        });

        ChatManager.getInstance().setPptDrawListener(new PptDrawListener() {
            @Override
            public void onPptDraw(int index, String drawInfo) {
                showPptPage(index);
                //显示绘制信息
                drawSvg(drawInfo);
            }
        });
    }

    /**
     * 初始化抽奖相关事件
     */
    private void initPrizeListeners() {
        // A new draw opens or resets the dialog; the result is passed on only if the dialog
        // fragment is still attached.
        ChatManager.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void onPrizeDrawStart() {
                showPrizeDraw();
            }

            @Override
            public void onPrizeDrawResult(boolean success, String result) {
                //抽奖结果
                if (prizeDrawDialog != null && prizeDrawDialog.isAdded()) {
                    // Draw state codes: 1 for a win and 2 for a loss, while showPrizeDraw uses 0
                    // for a draw in progress.
                    prizeDrawDialog.showDrawState(success ? 1 : 2, result);
                }
            }
        });
    }

    /**
     * 初始化问答相关事件
     */
    private void initQuestionListeners() {
        ChatManager.getInstance().setQaListener(new QaListener() {

            @Override
            public void onQaEnded() {
                // Reopens the dialog in answer mode for the stored question and then forgets it;
                // if a reset already cleared currentQa, showQuestionDialog returns without doing
                // anything.
                showQuestionDialog(currentQa, false);
                currentQa = null;
            }

            @Override
            public void onQaStarted(XTQAMessage qaMessage) {
                // Copies type, question, answer and options out of the chat message so the same
                // QADto can be shown now and revealed when the question ends.
                currentQa = new QADto(qaMessage.getQuestion_type(),
                        qaMessage.getQuestion(),
                        qaMessage.getAnswer(),
                        qaMessage.getOption()
                );
                showQuestionDialog(currentQa, true);
            }

            @Override
            public void onQaReset() {
                // Dismisses only when the fragment is attached and its window is actually showing,
                // so a reset before the dialog was ever shown does nothing.
                if (questionDialog != null && questionDialog.isAdded()) {
                    if (questionDialog.getDialog() != null && questionDialog.getDialog().isShowing())
                        questionDialog.dismiss();
                }

                // Only type 0 questions are dropped when the QA ends. Other types are kept so
                // onQaEnded can still reveal their answer.
                if (currentQa != null && currentQa.getQuestion_type() == 0) {
                    currentQa = null;
                }
            }
        });
    }

    /**
     * 初始化签到相关事件
     */
    private void initSignInListeners() {
        ChatManager.getInstance().setSignInListener(new SignInListener() {
            @Override
            public void onSignInEnded() {
                //签到结束
                if (signInDialog != null && signInDialog.isAdded()) {
                    signInDialog.dismiss();
                }
            }

            // A sign-in message with no seconds value falls back to a 60-second countdown.
            @Override
            public void onSignInStarted(XTSignInMessage message) {
                //签到信息
                showSignInDialog(message.getSec() == null ? 60 : message.getSec());
            }
        });
    }

    /**
     * 获取ppt切换fragment
     */
    private LivePPTSwitchFragment getPptSwitchFragment() {

        // Scans the fragments the FragmentManager currently holds and returns the first
        // LivePPTSwitchFragment, or null if the pager has not created page 0 yet; every caller
        // checks for null or passes it to a method that does.
        LivePPTSwitchFragment fragment = null;

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment item : fragments) {
            if (item instanceof LivePPTSwitchFragment) {
                fragment = (LivePPTSwitchFragment) item;
                break;
            }
        }
        return fragment;
    }

    /**
     * Reused for every sign-in round; showSignInDialog replaces its arguments each time and
     * onSignInEnded dismisses it.
     */
    private SignInDialog signInDialog;

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, so only newer versions get hidden
     * navigation and status bars that return after a swipe and then hide again.
     */
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * 初始化直播监听事件
     */
    private void initLiveListeners() {
        //消息监听
        ChatManager.getInstance().setMessageListener(new MessageListener() {
            @Override
            public void onMessage(XTMessage message) {
                super.onMessage(message);
                // Messages are stored before being shown so onSaveInstanceState can persist them;
                // private messages go through the same path and are sorted by dispatchChatMessage.
                chatMessages.add(message);
                //显示到ui
                dispatchChatMessage(message);
            }

            @Override
            public void onMessageError(String message) {
                super.onMessageError(message);
                // Chat send errors are shown to the user as a short toast with the server's text.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrivateMessage(XTMessage message) {
                super.onPrivateMessage(message);
                chatMessages.add(message);
                //显示到ui
                dispatchChatMessage(message);
            }
        });
        // Mute events only update allMuted and the log; they do not change any view.
        ChatManager.getInstance().setTallListener(new TallListener() {
            @Override
            public void onUnmuteAll() {
                super.onUnmuteAll();
                allMuted = false;
                LogUtils.log("解除全体禁言");
            }

            @Override
            public void onUnmuted(String nkn, long seconds) {
                super.onUnmuted(nkn, seconds);
                allMuted = false;
                LogUtils.log("解除禁言：" + nkn);
            }

            @Override
            public void onMuteAll() {
                super.onMuteAll();
                allMuted = true;
                LogUtils.log("全体禁言");
            }

            @Override
            public void onMuted(String nkn, long seconds) {
                super.onMuted(nkn, seconds);
                allMuted = true;
                LogUtils.log("禁言：" + nkn);
            }
        });

        //在线人数
        ChatManager.getInstance().setOnlineCountListener(new OnlineCountListener() {
            @Override
            public void onOnlineCount(int count) {
                LogUtils.log("当前聊天室" + count + "人");
                // Keeps the online count label current; initIntentData sets it to 0 before any
                // count arrives.
                livePersonTV.setText(getString(R.string.online_format, count));
            }
        });

        ChatManager.getInstance().setCallListener(new CallListener() {
            // A true response puts the button back into its raise-hand state and silences local
            // RTC streams; if a link was active, the server is told to cancel it and both flags
            // are cleared.
            @Override
            public void onLinkMicAvailable(boolean response) {
                //重置连麦状态
                if (response) {
                    //处理成功  显示点击事件，修改文字
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");

                    resetLinkMic();

                    if (linkMicActive) {
                        ChatManager.getInstance().getTallClient().cancelMic();
                        linkMicRequested = false;
                        linkMicActive = false;
                    }
                }
            }

            @Override
            public void onLinkMicAccepted(boolean isActive, Integer callType) {
                // Acceptances that are not active are ignored, leaving the button in its waiting
                // state.
                if (!isActive) {
                    return;
                }

                // VLC mode is not in an RTC channel yet, so accepting a link joins the channel
                // named after the live id and turns the VLC volume down to 1 of the 100 used
                // elsewhere.
                if (liveType == 0) {
                    //开启rtc视频通话获取通话
                    joinRoom(String.valueOf(pullInfo.getLiveId()));

                    if (mediaPlayer != null)
                        //静音vlc
                        mediaPlayer.setVolume(1);
                }

                linkMicActive = true;
                //同意连麦
                linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                linkMicName.setText("正在通话");
                linkMicPic.setImageResource(R.mipmap.mcic02);

                // Opens local audio, and local video where the lesson type and call type allow it.
                applyMuteState(callType);
                //对于双向或者视频  显示视频画面
                if (liveType == 1 && callType == 2) {
                    videoContainer.setVisibility(View.VISIBLE);
                    addLocalPreview(smallVideo);
                }
            }

            @Override
            public void onLiveStateChanged(boolean isLiving) {
                //老师是否在直播
                if (isLiving) {
                    //老师开启直播
                    LogUtils.log("老师开播，开始拉流");
                    //拉流
                    if (liveType == 0 && TextUtils.isEmpty(pullUrl)) {
                        //直播，未获取到拉流信息的情况下，获取拉流地址
                        liveUrlPresenter.loadPullUrl(pullInfo.getLiveId(), DeviceIdUtils.getDeviceId(LivePPTActivity2.this));
                    }

                    bigVideo.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    //停止拉流
                    LogUtils.log("老师下播，停止拉流");
                    // When the teacher stops, the cover replaces the video, VLC mode keeps its
                    // container visible, and any link is torn down locally.
                    coverIV.setVisibility(View.VISIBLE);
                    bigVideo.setVisibility(View.GONE);

                    if (liveType == 0)
                        vlcContainer.setVisibility(View.VISIBLE);

                    //重置连麦
                    resetLinkMic();
                }
            }

            @Override
            public void onLinkMicReset(boolean linked) {
                // Both link flags are cleared first, whatever the outcome, so the next tap on the
                // button starts a fresh request.
                linkMicRequested = false;
                linkMicActive = false;
                if (linked) {
                    //处理成功  显示点击事件，修改文字
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    //隐藏按钮
                    linkMicView.setVisibility(View.GONE);
                    resetLinkMic();

                    // In VLC mode the RTC channel was only joined for the link, so it is left and
                    // VLC returns to full volume; RTC-mode lessons stay in the channel.
                    if (liveType == 0) {
                        //恢复vlc播放
                        if (mediaPlayer != null)
                            mediaPlayer.setVolume(100);
                        if (rtcEngine != null) {
                            rtcEngine.leaveChannel();
                            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                        }
                    }
                }
            }
        });

        ChatManager.getInstance().setBindListener(new BindListener() {
            @Override
            public void onBindResult(boolean isSuccess, String errorMsg) {
                // A failed bind closes the screen after showing the server's message; a successful
                // bind in RTC mode starts the sign client.
                if (!isSuccess) {
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();

                    finish();
                } else if (liveType != 0) {
                    //非vlc直播模式
                    ChatManager.getInstance().getSignClient().start();
                }
            }

        });

        //初始化各种ppt事件监听
        initPptListeners();
        //初始化问答事件监听
        initQuestionListeners();
        //初始化签到
        initSignInListeners();
        //初始化抽奖事件监听
        initPrizeListeners();

        // Connecting last means every listener above is already registered when the first chat
        // events can arrive.
        loginChat();
    }


    /**
     * Creates the handler on first use, then queues a what-10 message that hides the control panel
     * 3000 ms later if it is still visible.
     */
    private void delayHideControls() {
        if (hideHandler == null) {
            hideHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        //延迟隐藏
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }
        hideHandler.sendEmptyMessageDelayed(10, 3000);
    }


    /**
     * 获取页面数据
     */
    private void initIntentData() {
        // The online label gets a value of 0 before the extras are read, so it is set even when
        // the method returns early.
        livePersonTV.setText(getString(R.string.online_format, 0));
        // Without pull info nothing else is read; loginChat and the RTC join in initViews check
        // for this null and skip their work.
        pullInfo = getIntent().getParcelableExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO");

        if (pullInfo == null) {
            return;
        }

        LessonDetailIntroEntity.LessonDetailIntroInfo lessonInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
        BaseLessonInfo baseLessonInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        if (baseLessonInfo == null) {
            return;
        }


        // Only the RTC video lesson type gets the button that switches between PPT and teacher
        // video.
        liveType = lessonInfo.getLive_type();
        if (liveType == 1) {
            switchPPTTypeIV.setVisibility(View.VISIBLE);
        } else {
            switchPPTTypeIV.setVisibility(View.GONE);
        }

        //封面图
        GlideUtils.getRequestManager(this).load(baseLessonInfo.getCover()).into(coverIV);
        //老师id
        teacherUid = lessonInfo.getTeacherUid();
        LogUtils.log("教师聊天id" + teacherUid);
        //标题
        titleTV.setText(baseLessonInfo.getVideo_title());
    }


    /**
     * 初始化标签页
     */
    private void initTabs() {
        // The offscreen limit equals the page count, so all four pages stay alive and
        // getChatFragment and getPptSwitchFragment can find them in the FragmentManager while
        // another tab is selected.
        viewPager.setAdapter(new PptPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(pageFragments.length);

        for (int i = 0; i < liveTabName.length; i++) {
            tabLayout.getTabAt(i).setText(liveTabName[i]);
        }
    }


    /**
     * Builds a new LibVLC instance and player for the pull URL in pullInfo; with an empty URL it
     * returns and leaves mediaPlayer as it was, which is null on first use.
     */
    private void initVlcPlayer() {
        //视频
        pullUrl = pullInfo.getPullUrl();
        //如果拉流为空，
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        LogUtils.log("拉流地址:" + pullUrl);
        LibVLC libVLC = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVLC);
        //处理直播与回放
        Media media = new Media(libVLC, Uri.parse(pullUrl));
        //标识直播
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);

        vlcVout = mediaPlayer.getVLCVout();
        // Scale 0 lets VLC fit the picture to the surface instead of using a fixed zoom factor.
        mediaPlayer.setScale(0);

        vlcVout.setVideoView(surfaceView);
        vlcVout.attachViews();
        vlcVout.addCallback(new IVLCVout.Callback() {
            // Landscape uses the full screen size, portrait the screen width by 200 dp, the same
            // height exitFullscreen gives the container; for example, a 1080 px wide screen at
            // density 3 gives the aspect string "1080:600" and a 1080 by 600 window.
            @Override
            public void onSurfacesCreated(IVLCVout vout) {
                int screenWidth;
                int screenHeight;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    screenWidth = ScreenUtils.getScreenWidth();
                    screenHeight = ScreenUtils.getScreenHeight();
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DimensionUtils.dp2px(200));

                    screenWidth = ScreenUtils.getScreenWidth();
                    screenHeight = DimensionUtils.dp2px(200);
                }

                vout.setWindowSize(screenWidth, screenHeight);
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vout) {

            }
        });

        // Player events go to onEvent, which resizes the video once buffering reaches 100 and
        // hides the cover when playback starts.
        mediaPlayer.setEventListener(this);
    }

    private void initRtcEngine() {
        try {
            // Creation failure is logged and then rethrown as a RuntimeException, so the activity
            // cannot continue without an RTC engine.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            //设置通信模式
            rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 全屏显示
     */
    private void enterFullscreen() {
        // Requesting landscape recreates or reconfigures the activity; the layout changes below
        // size the current views until that happens.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        //重新设置播放器的宽高
        surfaceContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Passing 0 as the anchor removes the CENTER_VERTICAL rule, so the full-height PPT image
        // is laid out from the top.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(layoutParams);
        // pptDrawIV receives the same LayoutParams object as pptIV, so the drawing overlay keeps
        // matching the page image.
        pptDrawIV.setLayoutParams(layoutParams);
        //隐藏其他view
        bottomView.setVisibility(View.GONE);

        //隐藏标题栏
        titleContainer.setVisibility(View.GONE);
    }

    /**
     * Requires pullInfo for the live id and chat nickname; user info must be non-null because its
     * uid is unboxed for connect.
     */
    private void loginChat() {
        if (pullInfo == null)
            return;

        int liveId = pullInfo.getLiveId();
        String nkn = pullInfo.getChat().getChat_nkn();
        String imgUrl = UserManager2.getInstance().getUserInfo().getUserface();
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        // The token carries the current time in seconds and the live id, so each call to
        // loginChat, including the reconnect button, builds a fresh one.
        XTToken token = new XTToken("CHAT_TOKEN_KEY_PLACEHOLDER", System.currentTimeMillis() / 1000, liveId);

        ChatManager.getInstance().setUserInfo(nkn, imgUrl);
        //连接聊天系统
        ChatManager.getInstance().connect(token, userInfo.getUid().intValue(), chatConnectListener);
    }

    /**
     * 调整视频的尺寸，使其适应
     */
    private void adjustVideoSize() {
        // Sizes the surface from the decoded track: portrait passes a 200 dp view height to
        // computeVideoSize, landscape passes 0, and when there is no track or the computed width
        // times height is not positive, the full screen size is used.
        if (mediaPlayer == null) {
            return;
        }


        Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
        if (videoTrack != null) {

            LogUtils.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);

            int viewHeight = 0;
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                viewHeight = DimensionUtils.dp2px(200);
            }

            VideoUtils.VideoSize size = VideoUtils.computeVideoSize(videoTrack.width, videoTrack.height, viewHeight);
            if (size != null) {

                int width = size.getWidth();

                int height = size.getHeight();

                if (width * height > 0) {

                    setVideoSize(width, height);

                    return;
                }
            }
        } else {
            LogUtils.log("视频测量失败");
        }

        //无效视频  使用屏幕尺寸
        setVideoSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
    }

    /**
     * 退出全屏显示
     */
    private void exitFullscreen() {
        // Restores portrait and puts both PPT views and the surface container back to 200 dp high,
        // matching the portrait window size used in initVlcPlayer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //重新设置播放器的尺寸
        ViewGroup.LayoutParams layoutParams = pptIV.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(200);
        pptIV.setLayoutParams(layoutParams);
        pptDrawIV.setLayoutParams(layoutParams);
        //重新设置容器尺寸
        surfaceContainer.getLayoutParams().height = DimensionUtils.dp2px(200);

        //展示其他view
        bottomView.setVisibility(View.VISIBLE);

        //展示标题栏
        titleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stopping before playing makes VLC reopen the current media from the live edge rather than
     * resume; without a player it does nothing.
     */
    private void restartPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    /**
     * 设置rtc编码格式
     */
    private void setupRtcEncoder() {
        // Turns on the RTC video module and speakerphone and fixes the outgoing camera stream at
        // 320x240, 15 fps, portrait orientation; joinRoom calls this before joining.
        if (rtcEngine == null) {
            return;
        }
        //开启视频
        rtcEngine.enableVideo();
        //默认开启扬声器
        rtcEngine.setEnableSpeakerphone(true);

        // 设置编码   320x240
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        ));
    }

    /**
     * 展示抽奖
     */
    private void showPrizeDraw() {
        // One dialog instance is reused: if its window is already showing it is reset to the
        // in-progress state 0, otherwise it is shown.
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }

        if (prizeDrawDialog.getDialog() != null && prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.showDrawState(0, null);
        } else {
            //初始化抽奖  提示抽奖状态中
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        }
    }

    /**
     * 切换ppt模式
     */
    private void togglePptType() {
        // Does nothing until the PPT page exists; otherwise pptType 0 switches to the PPT (1) and
        // pptType 1 switches to the teacher's video (0).
        LivePPTSwitchFragment fragment = getPptSwitchFragment();
        if (fragment == null) {
            return;
        }

        if (pptType == 0) {
            pptType = 1;
            //当前视频 跳转ppt
            showPptFragment(fragment);
        } else {
            pptType = 0;
            //当前ppt  跳转视频
            hidePptFragment(fragment);
        }
    }

    @OnClick({R.id.back, R.id.link_mic, R.id.re_link, R.id.reload_live, R.id.switch_ppt_type, R.id.surface_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.link_mic:
                // Three cases: no request yet sends one and shows the waiting label; a request not
                // yet accepted only toasts; an accepted link is cancelled with the server and the
                // button returns to raise-hand.
                if (linkMicRequested) {
                    //是否可以取消连麦 请求已经接受
                    if (linkMicActive) {
                        //取消
                        ChatManager.getInstance().getTallClient().cancelMic();
                        //显示点击事件，修改文字
                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                        linkMicPic.setImageResource(R.mipmap.mcic01);
                        linkMicName.setText("举手连麦");

                        linkMicRequested = false;
                        linkMicActive = false;
                        // VLC mode leaves the RTC channel and restores full VLC volume; RTC mode
                        // stays in the channel and only silences local streams through
                        // resetLinkMic.
                        if (liveType == 0) {
                            //退出连麦频道
                            if (rtcEngine != null) {
                                rtcEngine.leaveChannel();
                                rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }
                            //设置音量
                            if (mediaPlayer != null) {
                                mediaPlayer.setVolume(100);
                            }
                        } else {
                            if (rtcEngine != null) {
                                //关闭本地音视频
                                resetLinkMic();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //通知服务器  发起申请
                    linkMicRequested = true;
                    ChatManager.getInstance().getTallClient().requestMic();

                    //显示开始提出连麦
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("等待连麦");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                }
                break;
            case R.id.re_link:
                loginChat();

                break;
            case R.id.reload_live:
                //如果是直播的话，重新获取拉流地址
                if (liveType == 0 && TextUtils.isEmpty(pullInfo.getPullUrl())) {
                    liveUrlPresenter.loadPullUrl(pullInfo.getLiveId(), DeviceIdUtils.getDeviceId(this));
                } else {
                    //重新加载音视频
                    restartPlayback();
                }
                break;
            case R.id.surface_container:
                // Tapping the video toggles the control panel; showing it also queues the 3000 ms
                // auto-hide, relying on hideHandler already created by delayHideControls in
                // initViews.
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    hideHandler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            case R.id.switch_ppt_type:
                togglePptType();
                break;
            default:
                break;
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppt_live_play2;
    }

    @Override
    protected void initInjector() {
        // Builds the activity's injector component and fills the two @Inject presenter fields.
        LivePptInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .networkModule(new CollectModule(this))
                .repositoryModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.applyStatusBarPadding(this);

        int screenMode = getResources().getConfiguration().orientation;
        // A landscape configuration at creation, such as after rotating into fullscreen, gets
        // fullscreen window flags and hidden system bars; portrait instead tells videoContainer
        // the status bar height.
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏模式
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        } else {
            //普通模式
            videoContainer.setStatusBarHeight(SystemBarUtils.getStatusBarHeight(this));
        }

        // Intent data is read first because liveType and pullInfo decide everything that follows.
        initIntentData();

        initTabs();
        //对直播的各种事件进行处理  包含接收到的聊天、各种ppt、下播、连麦等
        initLiveListeners();
        //隐藏控制栏
        delayHideControls();
        //初始化agora
        initRtcEngine();

        if (liveType == 0) {
            //直播vlc拉流
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);
            //配置播放器
            initVlcPlayer();
            // Playback starts only when initVlcPlayer found a pull URL; otherwise the live-state
            // callback or the reload button fetches one later.
            if (!TextUtils.isEmpty(pullUrl)) {
                //开始播放
                LogUtils.log("开始拉流:" + pullUrl);
                //重新播放
                restartPlayback();
            }
        } else {
            //显示ppt
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }

        //非vlc模式下，直接加入房间
        if (pullInfo != null && liveType != 0) {
            joinRoom(String.valueOf(pullInfo.getLiveId()));
            coverIV.setVisibility(View.GONE);
        }

        UserManager2 userManager2 = UserManager2.getInstance();

        // Watermark data is requested only for a logged-in user because the request needs the
        // school id and uid.
        if (userManager2.isLoggedIn()) {
            UserInfo userInfo = userManager2.getUserInfo();

            //获取水印信息
            presenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }


    }


    /**
     * Pager adapter that creates each page once on first request and keeps it in pageFragments for
     * all later calls.
     */
    private class PptPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public PptPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (pageFragments[position] == null) {
                if (position == 0) {
                    pageFragments[0] = new LivePPTSwitchFragment();
                } else if (position == 1) {
                    pageFragments[1] = new LiveDetailIntroduceFragment();
                } else if (position == 2) {
                    Fragment fragment = new LiveChatFragment();

                    Bundle args = new Bundle();
                    // Chat type 0 marks the group page and 1 the private page; getChatFragment
                    // finds pages by this value.
                    args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
                    fragment.setArguments(args);

                    pageFragments[2] = fragment;
                } else if (position == 3) {
                    Fragment fragment = new LiveChatFragment();

                    Bundle args = new Bundle();
                    args.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
                    fragment.setArguments(args);

                    pageFragments[3] = fragment;
                }
            }

            return pageFragments[position];
        }

    }

    /**
     * 显示本地保存的最后一个水印
     */
    @Override
    public void hideLoading3() {
        // Shows the most recently stored watermark, the last element of the loaded list; an empty
        // or null list shows nothing.
        List<WaterDto> list = com.brarovia.video.dao.WaterManager.getInstance().loadAll();
        WaterDto data = null;
        //获取最后一个水印
        if (list != null && list.size() > 0) {
            data = list.get(list.size() - 1);
        }

        if (data != null) {
            //显示水印
            applyWatermark(data);
        }
    }

    /**
     * 全屏状态下  按返回按钮  此时应该退出全屏
     */
    @Override
    public void onBackPressed() {
        // In landscape, back unchecks the fullscreen box, whose change listener exits fullscreen;
        // the checkbox only fires its listener when its state actually changes.
        int screenMode = getResources().getConfiguration().orientation;
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 全屏按钮点击事件
     */
    @OnCheckedChanged(R.id.cb_full_screen)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only unchecking while in landscape exits fullscreen; any other combination, including
        // unchecking while in portrait, enters fullscreen.
        int screenMode = getResources().getConfiguration().orientation;
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE && !isChecked) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    @Override
    protected void onDestroy() {
        // The VLC player is released first, then an active link is cancelled while chat is still
        // connected, and only then is chat disconnected.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (linkMicActive) {
            ChatManager.getInstance().getTallClient().cancelMic();
        }
        //断开连接
        ChatManager.getInstance().disconnect();
        super.onDestroy();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            // RtcEngine.destroy is static and frees the engine created in initRtcEngine; the field
            // is cleared so no later callback uses it.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and restart handling applies only to VLC mode; onPause stops and detaches, and
        // onRestart reattaches the surface before playing again.
        if (liveType != 0) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (vlcVout != null)
            vlcVout.detachViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveType != 0) {
            return;
        }
        if (vlcVout != null) {
            vlcVout.setVideoView(surfaceView);
            vlcVout.attachViews();
        }
        if (mediaPlayer != null)
            mediaPlayer.play();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //获取拉流地址
        pullUrl = savedInstanceState.getString("pullUrl");

        // Restored messages are appended to whatever is already in chatMessages and then all of
        // them are sent to the chat pages again.
        ArrayList<XTMessage> historyMessages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (historyMessages != null && historyMessages.size() > 0) {
            chatMessages.addAll(historyMessages);
        }


        for (XTMessage message : chatMessages) {
            dispatchChatMessage(message);
        }

        linkMicActive = savedInstanceState.getBoolean("linkMicStatus");
        pptType = savedInstanceState.getInt("currentType");
        // Reapplies the saved view mode; both branches return without changes while rtcEngine is
        // still null.
        if (pptType == 1) {
            //显示ppt
            showPptFragment(getPptSwitchFragment());
        } else {
            //显示video
            hidePptFragment(getPptSwitchFragment());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pullUrl", pullUrl);

        // The chat list is written as a Parcelable list, so XTMessage must be Parcelable for
        // saving to work.
        outState.putParcelableArrayList("chatMessages", chatMessages);

        outState.putBoolean("linkMicStatus", linkMicActive);

        outState.putInt("currentType", pptType);
    }


    @Override
    public void onPullUrlFinished() {

    }

    @Override
    public void showPullUrl(LivePullUrlEntity response) {
        // Only a response code of 0 is used; the new pullInfo replaces the old one, initVlcPlayer
        // reads its URL again, and playback restarts with the new player.
        if (response.getCode() == 0) {
            pullInfo = response.getData();
            if (!TextUtils.isEmpty(pullInfo.getPullUrl())) {
                //开始播放流
                pullUrl = pullInfo.getPullUrl();
                initVlcPlayer();

                //重新播放
                restartPlayback();


                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 保存水印信息
     */
    @Override
    public void showWatermark(WatermarkEntity dto) {
        // Saves a successful watermark response; displaying it is left to hideLoading3, which
        // reads the stored list.
        if (dto.getCode() == 0) {
            WaterDto waterDto = dto.getData();
            com.brarovia.video.local.WaterManager.getInstance().saveWater(waterDto);
            LogUtils.log("存储水印" + waterDto.getWatermarkUrl());
        }
    }


    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.MediaChanged://视频切换
                LogUtils.log("视频切换" + mediaPlayer.getMedia().getUri());

                break;
            case MediaPlayer.Event.Buffering://进度缓冲
                LogUtils.log("进度" + event.getBuffering());

                //当前帧缓冲结束
                if (event.getBuffering() >= 100f) {
                    adjustVideoSize();
                }
                break;
            case MediaPlayer.Event.EndReached://播放结束

                LogUtils.log("停止缓存");
                break;
            case MediaPlayer.Event.Playing://开始播放
                LogUtils.log("开始播放" + mediaPlayer.getMedia().getUri());
                // The first Playing event hides the cover image, which also stays hidden on later
                // Playing events.
                if (coverIV.getVisibility() == View.VISIBLE)
                    coverIV.setVisibility(View.GONE);
                break;
            case MediaPlayer.Event.ESAdded:
                LogUtils.log("ESAdded");

                break;
            case MediaPlayer.Event.Stopped://视频已经停止
                LogUtils.log("视频已经停止");
                break;
            default:
                break;
        }
    }

    /**
     * 设置视频窗口的大小
     */
    private void setVideoSize(int width, int height) {
        //设置vlc
        mediaPlayer.setAspectRatio(width + ":" + height);
        // Aspect ratio, VLC window and view size all get the same pixel values, e.g. 1080 and 608
        // give "1080:608"; the SurfaceView's parent must be a LinearLayout for the LayoutParams
        // cast to succeed.
        vlcVout.setWindowSize(width, height);

        //设置xml
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * 设置水印样式
     */
    private void updateWatermarkStyle(int is_fix_watermark, int opacity, int interval) {
        // Matches the server's watermark type number against each WatermarkType value; a number
        // that matches none leaves the view's current configuration unchanged.
        if (WatermarkType.FLOAT_TYPE.getValue() == is_fix_watermark) {
            watermarkIV.configure(WatermarkType.FLOAT_TYPE, opacity, interval);
        } else if (WatermarkType.FIXED_TYPE.getValue() == is_fix_watermark) {
            watermarkIV.configure(WatermarkType.FIXED_TYPE, opacity, interval);
        } else if (WatermarkType.MARQUEE.getValue() == is_fix_watermark) {
            watermarkIV.configure(WatermarkType.MARQUEE, opacity, interval);
        } else if (WatermarkType.NONE.getValue() == is_fix_watermark) {
            watermarkIV.configure(WatermarkType.NONE, opacity, interval);
        } else if (WatermarkType.EVERY_WHERE.getValue() == is_fix_watermark) {
            watermarkIV.configure(WatermarkType.EVERY_WHERE, opacity, interval);
        }
    }

    /**
     * 添加推送视频
     */
    private void addLocalPreview(FrameLayout fl_local) {
        // Does nothing without an RTC engine; otherwise adds a new renderer view to the given
        // frame and binds the local camera to it with uid 0.
        if (rtcEngine == null) {
            return;
        }
        // Create a SurfaceView object
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Media-overlay z-order makes this small SurfaceView draw above the big video surface it
        // overlaps; resetLinkMic turns it off again when removing the view.
        surface.setZOrderMediaOverlay(true);

        fl_local.addView(surface);

        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * 播放PPT
     */
    private void showPptFragment(LivePPTSwitchFragment fragment) {
        // Without an RTC engine nothing changes; otherwise the PPT container replaces the big
        // video and the fragment gets the engine plus the teacher uid 1.
        if (rtcEngine == null) {
            return;
        }

        pptContainer.setVisibility(View.VISIBLE);
        bigVideo.setVisibility(View.GONE);
        if (fragment != null) {
            //老师uid为1
            fragment.setRtcEngine(rtcEngine, 1);
        }
    }

    /**
     * 展示问答框
     */
    private void showQuestionDialog(QADto qa, boolean isNewQuestion) {
        // A null question is ignored, which covers an end event after a reset. One dialog instance
        // is reused and gets new arguments each time.
        if (qa == null) {
            return;
        }
        if (questionDialog == null) {
            questionDialog = new QuestionDialog();
        }

        Bundle args = new Bundle();
        args.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        args.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);

        questionDialog.setArguments(args);

        LogUtils.log("显示了啊：" + questionDialog.getDialog(), isNewQuestion);
        // A dialog that already has a window is refreshed in place for a new question; an open
        // dialog reveals the answer for a closed question; otherwise it is shown.
        getSupportFragmentManager().executePendingTransactions();
        // A new question refreshes an existing dialog window in place; a dialog not yet added is
        // shown; an added dialog for an ended question reveals the answer, clearing the selection
        // first if nothing was sent.
        if (questionDialog.getDialog() != null && isNewQuestion) {
            //更新答题
            questionDialog.resetQuestion();
        } else if (!questionDialog.isAdded()) {
            questionDialog.show(getSupportFragmentManager(), "qaDialog");
        } else if (!isNewQuestion) {
            if (!qa.isSend()) {
                questionDialog.clearSelection();
            }
            questionDialog.submitAnswer();
        }
        //设置答题结果监听
        questionDialog.setAnswerListener(new QuestionDialog.AnswerListener() {
            @Override
            public void onAnswer(ArrayList<Integer> options) {
                //发送答案
                ChatManager.getInstance().getPptClient().sendAnswer(options);

                ToastUtils.getInstance().showCompleteToast(getApplicationContext());
                qa.setSend(true);

                questionDialog.dismiss();
            }
        });
        //设置答题界面ui监听
        questionDialog.setReadyListener(new QuestionDialog.ReadyListener() {
            // Runs the same new-question or reveal step once the dialog's UI exists, then lets
            // back dismiss the dialog while taps outside do not.
            @Override
            public void onReady() {
                if (!isNewQuestion) {
                    if (!qa.isSend()) {
                        questionDialog.clearSelection();
                    }
                    questionDialog.submitAnswer();
                } else {
                    questionDialog.resetQuestion();
                }

                if (questionDialog.getDialog() != null) {
                    questionDialog.setCancelable(true);
                    questionDialog.getDialog().setCancelable(true);
                    questionDialog.getDialog().setCanceledOnTouchOutside(false);
                    LogUtils.log("设置关闭打开");
                }

            }
        });
    }

    private void applyWatermark(WaterDto data) {
        // An updated watermark skips the disk and memory caches so the new image is downloaded; an
        // unchanged one may come from cache.
        if (data.isUpdate()) {
            LogUtils.log("显示新水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this)
                        .load(data.getWatermarkUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(watermarkIV);
            }
        } else {
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this)
                        .load(data.getWatermarkUrl())
                        .into(watermarkIV);
            }
        }

        // Opacity on a 0 to 255 scale becomes view alpha, e.g. 128 gives about 0.50; a null
        // opacity leaves the view's alpha unchanged but passes 0 to the style.
        int alpha = 0;
        if (data.getOpacity() != null) {
            alpha = data.getOpacity();
            //设置透明度
            watermarkIV.setAlpha(alpha / 255.0F);
        }


        //水印样式
        int is_fix_watermark = data.getIs_fix_watermark();
        // A null interval is passed to the style as 0.
        int intervalSize = 0;
        if (data.getInterval() != null) {
            intervalSize = data.getInterval();
        }
        updateWatermarkStyle(is_fix_watermark, alpha, intervalSize);

        //显示水印
        watermarkIV.show();

    }


    /**
     * 接收到聊天信息之前对聊天类型进行判断，分别发给不同的聊天fragment
     */
    private void dispatchChatMessage(final XTMessage message) {
        // A message whose receiver equals the live id as text is group chat, e.g. live id 1024 and
        // receiver "1024"; any other receiver goes to the private chat page.
        if (String.valueOf(pullInfo.getLiveId()).equals(message.getReceive())) {
            //群聊
            getChatFragment(0).addMessage(message);
            LogUtils.log("群聊消息：" + message.getMessage());
        } else {
            getChatFragment(1).addMessage(message);
            LogUtils.log("私聊消息" + message.getMessage());

        }
    }

    /**
     * 获取当前聊天的fragment
     *
     * @param type 0群聊 1私聊
     */
    private LiveChatFragment getChatFragment(int type) {
        // Returns the first attached chat page whose chat type matches, or null when the pager has
        // not created it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                final LiveChatFragment chatFragment = (LiveChatFragment) fragment;

                if (chatFragment.getChatType() == type) {
                    return chatFragment;
                }
            }
        }

        return null;
    }


    /**
     * 显示ppt绘制信息
     */
    private void drawSvg(String svg) {
        LogUtils.log("绘制信息", svg);
        // An empty drawing is ignored and leaves the previous overlay; a string that fails to
        // parse is logged and also leaves it unchanged.
        if (TextUtils.isEmpty(svg)) {
            return;
        }

        LivePPTSwitchFragment fragment = getPptSwitchFragment();

        SVG svg2;

        try {
            // The parsed SVG is set on the activity's overlay and on the PPT fragment so both
            // views show the same drawing.
            svg2 = SVG.getFromString(svg);
            //显示绘制信息
            pptDrawIV.setSVG(svg2);
            if (fragment != null) {
                fragment.showSvg(svg2);
            }
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置连麦状态
     */
    private void resetLinkMic() {
        // Stops sending local audio and video without leaving the channel, hides the preview area,
        // restores full VLC volume in VLC mode and removes the local preview surface.
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);

        videoContainer.setVisibility(View.GONE);
        if (liveType == 0) {
            if (mediaPlayer != null)
                mediaPlayer.setVolume(100);
        }

        if (smallVideo.getChildCount() > 0) {
            // The first child is taken to be the SurfaceView that addLocalPreview added; its
            // overlay z-order is turned off before the views are removed.
            SurfaceView localView = (SurfaceView) smallVideo.getChildAt(0);

            if (localView != null) {
                localView.setZOrderMediaOverlay(false);
                localView.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }
    }

    /**
     * 绘制ppt图片
     *
     * @param index 当前页
     */
    private void showPptPage(int index) {

        // Page numbers are 1-based: index 0 clears both images with an empty load, and any other
        // index in range loads pptUrls[index - 1]; with 3 URLs, index 3 loads the third and index
        // 4 changes nothing.
        LivePPTSwitchFragment fragment = getPptSwitchFragment();

        if (index == 0) {
            GlideUtils.getRequestManager(this).load("").into(pptIV);
            if (fragment != null) {
                fragment.loadPptImage("");
            }
        } else {
            LogUtils.log("开始设置ppt", index - 1 > 0 && index - 1 <= pptUrls.size());

            if (index - 1 >= 0 && index - 1 < pptUrls.size()) {
                //显示图片
                GlideUtils.getRequestManager(this).load(pptUrls.get(index - 1)).into(pptIV);

                if (fragment != null) {
                    fragment.loadPptImage(pptUrls.get(index - 1));
                }
            }
        }
    }

    /**
     * 添加老师推送视频
     */
    private void addRemotePreview(FrameLayout fl_large) {
        // Reuses the first child of the frame if one exists, so repeated switches to video do not
        // stack renderer views; otherwise it creates one, binds it to uid 1 and tags it with 1.
        if (rtcEngine == null) {
            return;
        }

        if (fl_large.getChildCount() >= 1) {
            //复用已有的视图
            rtcEngine.setupRemoteVideo(new VideoCanvas((SurfaceView) fl_large.getChildAt(0), VideoCanvas.RENDER_MODE_HIDDEN, 1));
        } else {
            SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
            fl_large.addView(surface);
            rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 1));
            LogUtils.log("主屏设置远端视频成功");
            surface.setTag(1);
        }
    }

    /**
     * 播放视频
     */
    private void hidePptFragment(LivePPTSwitchFragment fragment) {
        // Without an RTC engine nothing changes; otherwise the teacher's video replaces the PPT
        // container and the fragment is told to switch its own display.
        if (rtcEngine == null) {
            return;
        }

        pptContainer.setVisibility(View.GONE);
        bigVideo.setVisibility(View.VISIBLE);
        //添加rtc远程视频
        addRemotePreview(bigVideo);

        if (fragment != null) {
            fragment.showPptMode();
        }
    }

    /**
     * 进入到房间
     */
    private void joinRoom(String channelName) {
        if (rtcEngine == null && UserManager2.getInstance().isLoggedIn()) {
            return;
        }
        // The channel is entered with a clean link state: local streams are silenced first, the
        // encoder is set, and the join uses the live id as channel name and the user's uid as RTC
        // uid.
        LogUtils.log("开始加入房间:" + channelName);
        //重置rtc间连麦
        resetLinkMic();
        //设置输出视频
        setupRtcEncoder();
        //利用channelName加入房间
        rtcEngine.joinChannel(null, channelName, "Extra Optional Data", UserManager2.getInstance().getUserInfo().getUid());
    }


    /**
     * 展示签到
     */
    private void showSignInDialog(int sec) {

        // One dialog is reused with a fresh countdown argument; pending transactions run first so
        // isAdded is accurate and the dialog is shown only once.
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }

        Bundle args = new Bundle();
        //签到倒计时
        args.putInt("SignInDialog_EXTRA_TIME_COUNT", sec);
        signInDialog.setArguments(args);
        getSupportFragmentManager().executePendingTransactions();
        if (!signInDialog.isAdded()) {
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        }
        //设置签到监听
        signInDialog.setListener(new SignInDialog.SignInListener() {
            @Override
            public void onSignInClicked() {
                //发送签到
                ChatManager.getInstance().getPptClient()
                        .sendSignIn();

            }
        });


    }

    /**
     * 根据直播类型设置本地音视频推流
     */
    private void applyMuteState(int callType) {
        // liveType 0 and 1 open local audio and fall through to enabling video, with liveType 1
        // muting local video unless callType is 2; liveType 2 and unknown types return before
        // enableVideo, e.g. liveType 1 with callType 1 sends audio only.
        if (rtcEngine == null) {
            return;
        }

        switch (liveType) {
            case 0:
                //音视频全开
                rtcEngine.muteLocalAudioStream(false);

                rtcEngine.muteLocalVideoStream(false);
                break;
            case 1:
                //音视频
                rtcEngine.muteLocalAudioStream(false);

                if (callType == 2) {
                    //双向视频
                    rtcEngine.muteLocalVideoStream(false);
                } else {
                    //双向音频
                    rtcEngine.muteLocalVideoStream(true);
                }
                break;
            case 2:
                //无视频
                rtcEngine.muteLocalAudioStream(false);

                rtcEngine.muteLocalVideoStream(true);
                return;
            default:
                return;
        }

        //开启视频
        rtcEngine.enableVideo();

    }


}
