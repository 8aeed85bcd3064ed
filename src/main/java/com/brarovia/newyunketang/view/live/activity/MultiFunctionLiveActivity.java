/*
 * Runs a live lesson screen: lesson type 0 plays a pull stream through VLC, and other types show
 * PPT pages plus Agora remote video, with PPT and chat tabs below. initViews reads the intent
 * first, since that sets liveType and livePullInfo. It then builds the tabs and grid, creates the
 * Agora engine, registers chat listeners and connects, and finally starts playback or joins the
 * channel. Chat callbacks drive PPT pages, drawings, questions, sign-in, prize draws, muting and
 * raise-hand state. Agora callbacks maintain remoteUsers, which feeds either the grid or the PPT
 * fragment depending on currentType. pullUrl, chat history, linkMicActive and currentType survive
 * recreation.
 */
package com.brarovia.newyunketang.view.live.activity;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.live.video.surface.SurfaceEntry;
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
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment;
import com.brarovia.newyunketang.widget.CustomRelativeLayout;
import com.brarovia.newyunketang.widget.WaterView;
import com.brarovia.newyunketang.widget.dialog.PrizeDrawDialog;
import com.brarovia.newyunketang.widget.dialog.QuestionDialog;
import com.brarovia.newyunketang.widget.dialog.SignInDialog;
import com.brarovia.video.dao.WaterManager;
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
import app.chat.listener.OnlineCountListener;
import app.chat.listener.PptDataListener;
import app.chat.listener.PptDrawListener;
import app.chat.listener.PptSwitchListener;
import app.chat.listener.PrizeDrawListener;
import app.chat.listener.QaListener;
import app.chat.listener.SignInListener;
import app.chat.listener.TallListener;
import app.chat.client.CourseClient;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * 描述 直播页面
 */

public class MultiFunctionLiveActivity extends BaseActivity implements WatermarkView, MediaPlayer.EventListener, LivePullUrlView {

    //水印
    @Inject
    WatermarkPresenterImpl presenter;

    /**
     * Fetches a pull URL when the teacher goes live without one cached, or when reload is tapped
     * in pull mode; the answer comes back through showPullUrl, which builds and starts the player.
     */
    @Inject
    LivePullUrlPresenter pullPresenter;

    //标题
    @BindView(R.id.title)
    TextView titleTV;

    //视频水印
    @BindView(R.id.ppt_watermark)
    WaterView watermarkIV;

    //切换PPT类型的控件
    @BindView(R.id.switch_ppt_type)
    ImageView switchPPTTypeIV;

    //TAB标题
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Pages come from LiveTabAdapter: position 0 is the PPT switch fragment, 1 the public chat and
     * 2 the private chat; the activity later finds them through the fragment manager rather than
     * through the adapter.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Labels are applied by index in setupViewPager, so this array must not have more entries than
     * the pager has pages, or getTabAt returns null for the extra index.
     */
    @BindArray(R.array.live_tab_name)
    String[] liveTabName;

    //PPT动画
    @BindView(R.id.ppt_anim)
    SVGImageView pptDrawIV;


    /**
     * Holds the current PPT page loaded by setPptPage; the SVG drawing layer pptDrawIV is given
     * the same layout params object whenever fullscreen is toggled, so the drawing stays aligned
     * over the page.
     */
    @BindView(R.id.ppt_img)
    ImageView pptIV;

    /**
     * Wraps the VLC SurfaceView; it is made visible in pull mode (liveType 0) and hidden for
     * lessons that use PPT and Agora video.
     */
    @BindView(R.id.vlc_surface_container)
    View vlcContainer;

    /**
     * Shown for PPT mode and for non-pull lessons, hidden when the remote grid takes over in
     * showRemoteGrid or when the lesson plays a pull stream.
     */
    @BindView(R.id.ppt_container)
    View pptContainer;

    //在线人数
    @BindView(R.id.live_person)
    TextView livePersonTV;


    //VLC播放器视图
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    // 横竖屏切换
    @BindView(R.id.switch_video_size)
    CheckBox switchVideoSizeCB;

    /**
     * Raise-hand control whose text and icon switch between idle ("举手连麦"), waiting ("等待连麦") and
     * in-call ("正在通话") as the chat link-mic callbacks and onClick move the state.
     */
    @BindView(R.id.link_mic_view)
    View linkMicView;

    //推流图片
    @BindView(R.id.link_mic_pic)
    ImageView linkMicPic;


    /**
     * Tapping it toggles videoControlPanel; its height flips between match-parent in fullscreen
     * and 200dp in portrait.
     */
    @BindView(R.id.surface_container)
    View surfaceContainer;

    /**
     * Lesson cover, shown while the teacher is off air; it is hidden once VLC reports Playing,
     * when the live state turns on, or straight after a non-pull lesson joins its channel.
     */
    @BindView(R.id.link_pic)
    ImageView coverIV;

    //推流文字
    @BindView(R.id.link_mic_name)
    TextView linkMicName;

    //重新连接ChatSDK
    @BindView(R.id.re_link)
    TextView reLinkTV;

    /**
     * Area below the video, hidden by enterFullscreenLayout and shown again by
     * exitFullscreenLayout.
     */
    @BindView(R.id.surface_view_container)
    View bottomView;

    /**
     * Holds smallVideo with the local camera preview; it becomes visible only for an accepted
     * video link-mic and is hidden again by stopLocalMedia.
     */
    @BindView(R.id.video_container)
    CustomRelativeLayout videoContainer;

    //放大的视频
    @BindView(R.id.big_video)
    FrameLayout bigVideo;

    /**
     * Title bar, hidden in fullscreen together with bottomView.
     */
    @BindView(R.id.title_container)
    View titleContainer;

    //小的视频
    @BindView(R.id.small_video)
    FrameLayout smallVideo;

    /**
     * Grid of remote user renderer views, visible when currentType is 0; its column count is
     * re-picked by updateGridLayoutManager.
     */
    @BindView(R.id.multi_remote_video_container)
    RecyclerView multiRemoteVideoContainerRecycler;

    /**
     * Control overlay; every time it is shown a message 10 is posted to handler, which hides it
     * three seconds later if still visible.
     */
    @BindView(R.id.ppt_video_control_panel)
    View videoControlPanel;

    /**
     * Created lazily by scheduleHideControls during initViews; onClick and onTouch post to it
     * directly, so they rely on initViews having run first.
     */
    private Handler handler;

    //消息集合
    private final ArrayList<XTMessage> chatMessages = new ArrayList<>();

    //保存TAB Fragment
    private final Fragment[] fragments = new Fragment[3];

    //老师聊天id
    private String teacherUid;

    //是否被禁言
    private boolean allChatMuted = false;

    //VLC播放器
    private MediaPlayer mediaPlayer;

    /**
     * Live id, chat nickname and pull URL from the intent, replaced wholesale by showPullUrl;
     * loginChat returns early without it, but dispatchChatMessage, onClick and the link-mic
     * callbacks read it directly and expect it set.
     */
    private LivePullUrlEntity.LivePullInfo livePullInfo;

    //VLC视频输出
    private IVLCVout vlcOut;

    //是否进行了连麦请求
    private boolean linkMicRequested = false;

    //我是否上麦
    private boolean linkMicActive = false;

    /**
     * Created in initViews by initRtcEngine and destroyed in onDestroy, where the field is nulled;
     * most helpers return early while it is null.
     */
    private RtcEngine rtcEngine;

    //默认是PPT模式
    private int currentType = 1;

    //直播类型
    private int liveType = 0;

    //接收到的远端用户
    private ArrayList<SurfaceEntry> remoteUsers = new ArrayList<>();

    //收到的远端用户的视频列表
    private MultiSurfaceAdapter surfaceAdapter = new MultiSurfaceAdapter(remoteUsers);


    //Agora 回调
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        // Engine errors are only logged; no state is changed here.
        @Override
        public void onError(final int err) {
            super.onError(err);
            LogUtils.log("agora错误信息" + err);
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            LogUtils.log("开始打开本地音频");
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            LogUtils.log("本地摄像头开启", "width=" + width + "  height=" + height + "  elapsed=" + elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            LogUtils.log("开始接受远端音频" + uid);
        }

        // Agora calls this off the UI thread once per remote user whose video is first decoded, so
        // list and view changes are posted with runOnUiThread.
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //相同的uid加入，不再理睬
                    if (!ensureRemoteUser(uid))
                        return;

                    // Only live type 1 shows remote videos; for other types the user is still
                    // added by ensureRemoteUser above but the layout is not touched.
                    if (liveType != 1) {
                        return;
                    }

                    if (rtcEngine == null)
                        return;

                    //设置扬声器
                    rtcEngine.setEnableSpeakerphone(true);

                    // May be null if the pager has not attached page 0 yet; showRemoteGrid and
                    // showPptMode accept a null fragment.
                    LivePPTSwitchFragment livePPTSwitchFragment = findPptSwitchFragment();

                    //第一次收到数据，按当前模式设置显示状态
                    if (firstRemoteFrame) {
                        // Cleared on the first decoded frame, so later joiners only trigger a
                        // refresh and leave the mode that the user may have switched since.
                        firstRemoteFrame = false;
                        if (currentType == 0) {
                            showRemoteGrid(livePPTSwitchFragment);
                        } else {
                            showPptMode(livePPTSwitchFragment);
                        }
                    }

                    // Because ensureRemoteUser sorts the list, the last entry is the greatest by
                    // SurfaceEntry ordering, which need not be the user just added.
                    LogUtils.log("新加入成员，刷新:" + remoteUsers.get(remoteUsers.size() - 1));

                    //刷新远端视频
                    refreshRemoteVideos();
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.log("进入房间成功", "channel=" + channel, "uid=" + uid, "elapsed=" + elapsed);
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
        }

        @Override
        public void onRemoteVideoTransportStats(final int uid, int delay, int lost, final int rxKBitRate) {
            super.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("onRemoteVideoTransportStats  uid:" + uid, "rxKBitRate:" + rxKBitRate);
                    // A zero bitrate means no data reached this client, so the uid's time is not
                    // refreshed and the entry can later expire; views are refreshed only when the
                    // set of users actually changed.
                    if (rxKBitRate > 0) {

                        //是否新增了用户
                        boolean addUser = ensureRemoteUser(uid);

                        //更新时间
                        updateRemoteStats(uid);

                        //是否移除的用户
                        boolean removeUser = removeOfflineUsers();

                        //如果新设置了远端用户，刷新远端用户
                        if (addUser || removeUser) {
                            refreshRemoteVideos();
                        }

                    }
                }
            });

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.log("有人进入房间  uid=" + uid);
        }
    };

    /**
     * True until the first decoded remote frame applies the initial PPT or grid layout.
     */
    private boolean firstRemoteFrame = true;

    /**
     * True until the first transport report, which refreshes the time of every known entry at once
     * so users added before any report do not expire immediately.
     */
    private boolean firstTransportStats = true;

    /**
     * Touch-down position kept by onTouch to decide on release whether the gesture was a tap.
     */
    private float touchDownX = 0f;

    private float touchDownY = 0f;

    /**
     * 聊天连接状态回调
     */
    private ConnectCallback liveCallback = new ConnectCallback() {

        @Override
        public void onDisconnected() {
            super.onDisconnected();
            LogUtils.log("断开连接");
            // Shows the reconnect text; tapping it calls loginChat again, and a successful connect
            // hides it.
            reLinkTV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onConnected() {

            super.onConnected();
            LogUtils.log("连接成功");

            reLinkTV.setVisibility(View.GONE);
        }
    };

    /**
     * PPT events from chat: full data replaces the page list and then sets page and drawing, while
     * switch and draw events only move the page and redraw; the page is always set before the SVG
     * so the overlay is drawn over the current page.
     */
    private void registerPptCallbacks() {
        ChatManager.getInstance().setPptDataListener(new PptDataListener() {
            @Override
            public void onPptData(ArrayList<String> pages, int curPage, String drawSvg) {
                // The list is replaced, not appended to, so 1-based page numbers in later switch
                // events index the newest set of pages.
                if (pptUrls.size() > 0) {
                    pptUrls.clear();
                }
                pptUrls.addAll(pages);
                setPptPage(curPage);
                drawPptSvg(drawSvg);
            }
        });

        ChatManager.getInstance().setPptSwitchListener(new PptSwitchListener() {
            @Override
            public void onPptSwitch(int curPage, String drawSvg) {
                setPptPage(curPage);
                drawPptSvg(drawSvg);
            }
        });

        ChatManager.getInstance().setPptDrawListener(new PptDrawListener() {
            @Override
            public void onPptDraw(int curPage, String drawSvg) {
                setPptPage(curPage);
                drawPptSvg(drawSvg);
            }
        });
    }

    /**
     * 抽奖监听
     */
    private void registerPrizeCallbacks() {

        // A draw start opens the prize dialog or resets an open one; a result is shown only while
        // that dialog is still attached, using state 1 for success and 2 for failure.
        ChatManager.getInstance().setPrizeDrawListener(new PrizeDrawListener() {
            @Override
            public void onPrizeDrawStart() {
                showPrizeDialog();
            }

            @Override
            public void onPrizeDrawResult(boolean isSuccess, String resultText) {
                if (prizeDrawDialog != null && prizeDrawDialog.isAdded()) {
                    prizeDrawDialog.showDrawState(isSuccess ? 1 : 2, resultText);
                }
            }
        });

    }

    /**
     * One dialog instance reused for every question; showQuestionDialog decides whether to show,
     * reset or submit it.
     */
    private QuestionDialog questionDialog;


    /**
     * 问答监听
     */
    private void registerQuestionCallbacks() {
        ChatManager.getInstance().setQaListener(new QaListener() {

            @Override
            public void onQaEnded() {
                // The ended question is passed with isQuestionStart false so the open dialog
                // submits; currentQA is then cleared, so an end event with no prior start reaches
                // showQuestionDialog with null and does nothing.
                showQuestionDialog(currentQA, false);
                currentQA = null;
            }

            @Override
            public void onQaStarted(XTQAMessage xtqaMessage) {
                // The question's type, text, answer and options are copied into a QADto that the
                // dialog receives as a parcelable argument.
                currentQA = new QADto(xtqaMessage.getQuestion_type(), xtqaMessage.getQuestion(), xtqaMessage.getAnswer(), xtqaMessage.getOption());
                showQuestionDialog(currentQA, true);
            }

            @Override
            public void onQaReset() {
                //如果题目弹窗正在展示，取消弹窗
                if (questionDialog != null && questionDialog.isAdded()
                        && questionDialog.getDialog() != null && questionDialog.getDialog().isShowing()) {
                    questionDialog.dismiss();
                }
                // Only questions of type 0 are discarded on reset; for other types currentQA is
                // kept so a later end event can still submit it.
                if (currentQA != null && currentQA.getQuestion_type() == 0) {
                    currentQA = null;
                }
            }
        });
    }

    private void registerSignInCallbacks() {
        ChatManager.getInstance().setSignInListener(new SignInListener() {

            @Override
            public void onSignInStarted(XTSignInMessage message) {
                // The server may leave the duration out; 60 seconds is used in that case.
                showSignInDialog(message.getSec() == null ? 60 : message.getSec());
            }

            @Override
            public void onSignInEnded() {
                // Ending sign-in closes the dialog only if it is attached; a dialog never shown is
                // left alone.
                if (signInDialog != null && signInDialog.isAdded()) {
                    signInDialog.dismiss();
                }
            }
        });
    }

    /**
     * Scans all fragments attached to the activity's manager and returns the first PPT switch
     * fragment, or null if the pager has not attached it yet; callers such as showPptMode,
     * drawPptSvg and setPptPage handle null, while refreshRemoteVideos in PPT mode expects it
     * present.
     */
    private LivePPTSwitchFragment findPptSwitchFragment() {
        LivePPTSwitchFragment livePPTSwitchFragment = null;
        List<Fragment> pptSwitchFragmentList = this.getSupportFragmentManager().getFragments();
        int count = pptSwitchFragmentList.size();

        for (int index = 0; index < count; ++index) {
            Fragment fragment = (Fragment) pptSwitchFragmentList.get(index);
            if (fragment instanceof LivePPTSwitchFragment) {
                livePPTSwitchFragment = (LivePPTSwitchFragment) fragment;
                break;
            }
        }
        return livePPTSwitchFragment;
    }


    /**
     * From API 19 the sticky immersive flags keep status and navigation bars hidden after a user
     * swipe brings them back briefly.
     */
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT < 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(8);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * 注册聊天监听事件
     */
    private void registerChatListeners() {

        //消息监听
        ChatManager.getInstance().setMessageListener(new MessageListener() {

            @Override
            public void onMessage(XTMessage message) {

                super.onMessage(message);
                // Every received message is kept in chatMessages so that onSaveInstanceState can
                // store it and onRestoreInstanceState can replay it into the tabs after
                // recreation; dispatchChatMessage then picks the public or private tab.
                chatMessages.add(message);
                dispatchChatMessage(message);
            }

            @Override
            public void onMessageError(String tip) {
                super.onMessageError(tip);
                // Send errors from the chat service are shown as a short toast with the server
                // text.
                Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrivateMessage(XTMessage message) {
                super.onPrivateMessage(message);
                chatMessages.add(message);
                dispatchChatMessage(message);
            }
        });

        //禁言
        ChatManager.getInstance().setTallListener(new TallListener() {

            @Override
            public void onUnmuteAll() {
                super.onUnmuteAll();
                // allChatMuted is one flag shared by personal and whole-room mutes, so either
                // unmute event clears it and re-enables both chat inputs with no hint text.
                allChatMuted = false;
                LogUtils.log("解除全体禁言");

                updateChatMuteState(allChatMuted, "");

            }

            @Override
            public void onUnmuted(String name, long actionTs) {
                super.onUnmuted(name, actionTs);
                allChatMuted = false;
                LogUtils.log("解除禁言：" + name);

                updateChatMuteState(allChatMuted, "");

            }

            @Override
            public void onMuteAll() {
                super.onMuteAll();
                allChatMuted = true;
                LogUtils.log("全体禁言");

                // Both mute events set the flag that sendChatMessage checks first; the hint
                // differs between a room-wide mute and a personal one.
                updateChatMuteState(allChatMuted, "全局禁言中...");
            }

            @Override
            public void onMuted(String name, long actionTs) {
                super.onMuted(name, actionTs);
                allChatMuted = true;
                LogUtils.log("禁言：" + name);

                updateChatMuteState(allChatMuted, "您已被禁言");
            }
        });

        //聊天室在线人数变化
        ChatManager.getInstance().setOnlineCountListener(new OnlineCountListener() {
            @Override
            public void onOnlineCount(int count) {
                LogUtils.log("当前聊天室" + count + "人");

                // The count is formatted through the online_format string resource;
                // readIntentExtras shows 0 before the first update arrives.
                livePersonTV.setText(getString(R.string.online_format,count));
            }
        });

        ChatManager.getInstance().setCallListener(new CallListener() {
            @Override
            public void onLinkMicAvailable(boolean isAvailable) {
                // When link-mic becomes available the button is reset to idle and local media
                // stopped; a user who was in a call is also taken off the mic, and in pull mode
                // gets the player volume back and leaves the channel.
                if (isAvailable) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                    stopLocalMedia();
                    if (linkMicActive) {
                        ChatManager.getInstance().getTallClient().cancelMic();
                        linkMicRequested = false;
                        linkMicActive = false;
                        //拉流模式，音量恢复并退出房间
                        if (liveType == 0) {
                            if (mediaPlayer != null)
                                mediaPlayer.setVolume(100);
                            if (rtcEngine != null)
                                rtcEngine.leaveChannel();
                        }
                    }
                }
            }

            @Override
            public void onLinkMicAccepted(boolean isAccepted, Integer mode) {
                // Pull-stream lessons join the Agora channel only once the call is accepted, and
                // drop the VLC volume to 1 so the played stream is nearly silent while talking.
                if (isAccepted) {

                    //拉流模式，加入房间并降低播放器音量
                    if (liveType == 0) {
                        joinChannel(String.valueOf(livePullInfo.getLiveId()));
                        if (mediaPlayer != null)
                            mediaPlayer.setVolume(1);
                    }

                    linkMicActive = true;
                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("正在通话");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                    // mode selects the link type for updateMuteState and for the preview below;
                    // mode 2 sends local video for live type 1.
                    updateMuteState(mode);

                    //视频连麦，打开本地预览
                    if (liveType == 1 && mode == 2) {
                        // A video link on a type 1 lesson shows the preview container and adds a
                        // local renderer view to smallVideo.
                        videoContainer.setVisibility(View.VISIBLE);
                        setupLocalPreview(smallVideo);
                    }

                }
            }

            @Override
            public void onLiveStateChanged(boolean isStart) {

                if (isStart) {
                    LogUtils.log("老师开播，开始拉流");

                    // In pull mode the URL is fetched only if none is cached yet; showPullUrl then
                    // builds and starts the player when the answer arrives.
                    if (liveType == 0) {
                        if (TextUtils.isEmpty(pullUrl)) {
                            pullPresenter.loadPullUrl(livePullInfo.getLiveId(), DeviceIdUtils.getDeviceId(MultiFunctionLiveActivity.this));
                        }
                    }

                    bigVideo.setVisibility(View.VISIBLE);
                    coverIV.setVisibility(View.GONE);
                } else {
                    // Teacher going off air brings the cover back and hides the big video; in pull
                    // mode the VLC container stays visible under the cover.
                    Toast.makeText(getApplicationContext(), "老师已经下播", Toast.LENGTH_SHORT).show();
                    LogUtils.log("老师下播，停止拉流");
                    coverIV.setVisibility(View.VISIBLE);
                    bigVideo.setVisibility(View.GONE);

                    if (liveType == 0) {
                        vlcContainer.setVisibility(View.VISIBLE);
                    }

                    //关闭视频关麦克风
                    stopLocalMedia();

                }
            }

            @Override
            public void onLinkMicReset(boolean isAvailable) {
                // A reset clears both raise-hand flags; if link-mic stays available the button
                // shows idle, otherwise it is hidden, local media stops, and pull mode restores
                // the player volume, leaves the channel and routes audio to the speaker.
                linkMicRequested = false;
                linkMicActive = false;
                if (isAvailable) {
                    linkMicView.setVisibility(View.VISIBLE);
                    linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                    linkMicPic.setImageResource(R.mipmap.mcic01);
                    linkMicName.setText("举手连麦");
                } else {
                    linkMicView.setVisibility(View.GONE);
                    stopLocalMedia();

                    //拉流模式，音量恢复
                    if (liveType == 0) {
                        if (mediaPlayer != null)
                            mediaPlayer.setVolume(100);

                        //退出房间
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
            public void onBindResult(boolean isSuccess, String text) {
                //绑定失败，提示失败信息，并关闭界面
                if (!isSuccess) {
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (liveType != 0) {
                        ChatManager.getInstance().getSignClient().start();
                    }
                }
            }
        });

        // All PPT, question, sign-in and prize listeners are in place before loginChat connects.
        registerPptCallbacks();

        registerQuestionCallbacks();

        registerSignInCallbacks();

        registerPrizeCallbacks();

        // Connecting last means the message, mute, count and link-mic listeners above are
        // registered before any chat event can arrive.
        loginChat();
    }

    /**
     * Builds a main-looper handler on first use whose message 10 hides the control panel if
     * visible, then posts that message three seconds out; onClick and onTouch post the same
     * message each time they show the panel.
     */
    private void scheduleHideControls() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        if (videoControlPanel.getVisibility() == View.VISIBLE) {
                            videoControlPanel.setVisibility(View.GONE);
                        }
                    }
                }
            };
        }

        handler.sendEmptyMessageDelayed(10, 3000);
    }

    private void readIntentExtras() {

        // Shows zero online users until the chat service reports a count.
        livePersonTV.setText(getString(R.string.online_format,0));

        // Without pull info nothing else is read, so liveType stays 0 (pull mode) and the title
        // and cover stay unset.
        livePullInfo = getIntent().getParcelableExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO");
        if (livePullInfo == null) {
            return;
        }

        LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
        BaseLessonInfo lessonInfo = getIntent().getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");

        // Missing lesson info also returns before liveType is read, again leaving pull mode;
        // lessonDetailInfo itself is used without a check and must be in the intent when
        // lessonInfo is.
        if (lessonInfo == null) {
            return;
        }
        LogUtils.log("courseID：" + lessonInfo.getId());

        // Type 1 is the only type that shows the button switching between PPT mode and the remote
        // video grid.
        liveType = lessonDetailInfo.getLive_type();
        if (liveType == 1) {
            switchPPTTypeIV.setVisibility(View.VISIBLE);
        } else {
            switchPPTTypeIV.setVisibility(View.GONE);
        }
        GlideUtils.getRequestManager(this).load(lessonInfo.getCover()).into(coverIV);
        // teacherUid is the receiver of private messages sent from sendChatMessage.
        teacherUid = lessonDetailInfo.getTeacherUid();
        LogUtils.log("教师聊天id" + teacherUid, "currentLiveModel:" + liveType);

        titleTV.setText(lessonInfo.getVideo_title());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRemoteVideoGrid() {

        // Starts with three columns; updateGridLayoutManager later sets one to three columns by
        // user count.
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        multiRemoteVideoContainerRecycler.setLayoutManager(grid);

        multiRemoteVideoContainerRecycler.setAdapter(surfaceAdapter);

    }

    /**
     * 设置TAB
     */
    private void setupViewPager() {

        LiveTabAdapter liveTabAdapter = new LiveTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(liveTabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The offscreen limit equals the page count, so all three pages stay created and attached,
        // which getChatFragment and findPptSwitchFragment rely on when they scan the fragment
        // manager.
        viewPager.setOffscreenPageLimit(fragments.length);
        for (int index = 0; index < liveTabName.length; index++) {
            tabLayout.getTabAt(index).setText(liveTabName[index]);
        }
    }

    /**
     * Set from the pull info in startPullStream or showPullUrl, or restored from saved state; an
     * empty value means no player has been created.
     */
    private String pullUrl;

    /**
     * 开始播放视频
     */
    private void startPullStream() {
        // Builds a fresh LibVLC player for pullUrl and binds it to surfaceView but does not start
        // it; playStream does that. With no URL it returns before creating anything, leaving
        // mediaPlayer and vlcOut null.
        pullUrl = livePullInfo.getPullUrl();
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        LogUtils.log("拉流地址:" + pullUrl);

        LibVLC libVLC = new LibVLC(this);
        mediaPlayer = new MediaPlayer(libVLC);

        Media media = new Media(libVLC, Uri.parse(pullUrl));
        media.nativeSetFlag(0);
        mediaPlayer.setMedia(media);

        vlcOut = mediaPlayer.getVLCVout();

        // Scale 0 lets VLC fit the video to the window.
        mediaPlayer.setScale(0);

        //设置vlc播放器
        vlcOut.setVideoView(surfaceView);
        // Views are attached here and detached in onPause; onRestart attaches them again before
        // playing.
        vlcOut.attachViews();

        vlcOut.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vlcVout) {
                // Landscape uses the whole screen; portrait uses full width by a 200dp band, the
                // height exitFullscreenLayout gives the containers. Example: a 1080 px wide screen
                // at density 3 gives aspect "1080:600" and a 1080×600 window.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + ScreenUtils.getScreenHeight());
                    vlcVout.setWindowSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                } else {
                    mediaPlayer.setAspectRatio(ScreenUtils.getScreenWidth() + ":" + DimensionUtils.dp2px(200));
                    vlcVout.setWindowSize(ScreenUtils.getScreenWidth(), DimensionUtils.dp2px(200));
                }
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vlcVout) {

            }
        });

        // Player events arrive in onEvent, which hides the cover on Playing and resizes once
        // buffering completes.
        mediaPlayer.setEventListener(this);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {

        switch (event.type) {
            case MediaPlayer.Event.MediaChanged: {
                LogUtils.log("视频切换" + mediaPlayer.getMedia().getUri());
                break;
            }
            case MediaPlayer.Event.Playing: {
                // Playing means frames are flowing, so the cover is hidden if still shown.
                LogUtils.log("开始播放" + mediaPlayer.getMedia().getUri());
                //隐藏封面
                if (coverIV.getVisibility() == View.VISIBLE) {
                    coverIV.setVisibility(View.GONE);
                }
                break;
            }
            case MediaPlayer.Event.Stopped: {
                LogUtils.log("视频已经停止");
                break;
            }
            case MediaPlayer.Event.ESAdded: {
                LogUtils.log("ESAdded");
                break;
            }
            case MediaPlayer.Event.EndReached: {
                LogUtils.log("停止缓存");
                break;
            }
            case MediaPlayer.Event.Buffering: {
                LogUtils.log("进度" + event.getBuffering());
                // Only when buffering reaches 100 is the track size treated as known and the
                // surface resized; this is the last case of the switch, so it ends there.
                if (event.getBuffering() >= 100.0f) {
                    measureVideoSize();
                }
            }

        }
    }

    /**
     * 初始化通话服务
     */
    private void initRtcEngine() {
        try {
            // Creation failure is logged and rethrown as a RuntimeException, ending the screen,
            // since the rest of the setup depends on the engine.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(0);
        } catch (Exception e) {
            Log.e("MultiFunctionLive", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    //全屏
    private void enterFullscreenLayout() {
        // Locks to sensor landscape, stretches the surface container and PPT views to full height,
        // and hides the bottom area and title.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        ViewGroup.LayoutParams layoutParams = surfaceContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        //调整ppt大小
        RelativeLayout.LayoutParams pptLayoutParams = (RelativeLayout.LayoutParams) pptIV.getLayoutParams();
        pptLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // addRule with 0 removes vertical centering so the full-height PPT image fills from the
        // top.
        pptLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        pptIV.setLayoutParams(pptLayoutParams);
        // The PPT image and SVG layer share one params object so both views resize together.
        pptDrawIV.setLayoutParams(pptLayoutParams);

        bottomView.setVisibility(View.GONE);
        titleContainer.setVisibility(View.GONE);
    }

    private void loginChat() {
        // Without pull info there is no live id or nickname to connect with, so nothing happens;
        // this is also the reconnect button's path.
        if (livePullInfo == null)
            return;

        int liveLessonId = livePullInfo.getLiveId();
        String userIdentity = livePullInfo.getChat().getChat_nkn();
        String userIcon = UserManager2.getInstance().getUserInfo().getUserface();

        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        // The token carries the current time in seconds and the live id, which names the chat
        // room.
        XTToken xtToken = new XTToken("CHAT_TOKEN_SECRET", System.currentTimeMillis() / 1000, liveLessonId);

        ChatManager.getInstance().setUserInfo(userIdentity, userIcon);
        // The user id is unboxed from the stored user info, so a logged-in user is expected here.
        ChatManager.getInstance().connect(xtToken, userInfo.getUid().intValue(), liveCallback);
    }

    /**
     * 测量视频大小
     */
    private void measureVideoSize() {
        // Asks VideoUtils for a fitted size from the track's pixel size, passing 0 in landscape
        // and 200dp in portrait; if no track is found or the result is missing or has no area, the
        // surface falls back to the full screen size.
        if (mediaPlayer != null) {
            org.videolan.libvlc.Media.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
            if (videoTrack != null) {
                LogUtils.log("视频测量 width:" + videoTrack.width, "height:" + videoTrack.height);

                VideoUtils.VideoSize videoSize = VideoUtils.computeVideoSize(videoTrack.width, videoTrack.height, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : DimensionUtils.dp2px(200));
                if (videoSize != null) {
                    int width = videoSize.getWidth();
                    int height = videoSize.getHeight();
                    // A product of zero or less means no usable size. Example: 1080 × 0 gives 0,
                    // so the fallback below is used instead of a zero-height surface.
                    if (width * height > 0) {
                        resizeVideo(width, height);
                        return;
                    }
                }
            } else {
                LogUtils.log("视频测量失败");
            }

            resizeVideo(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
    }

    /**
     * 退出全屏模式
     */
    private void exitFullscreenLayout() {

        // Undoes enterFullscreenLayout: locks portrait, sets the PPT views and the surface
        // container to 200dp, and shows the bottom area and title again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams pptParams = pptIV.getLayoutParams();
        pptParams.height = DimensionUtils.dp2px(200);
        pptIV.setLayoutParams(pptParams);
        pptDrawIV.setLayoutParams(pptParams);

        ViewGroup.LayoutParams layoutParams = surfaceContainer.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(200);

        bottomView.setVisibility(View.VISIBLE);
        titleContainer.setVisibility(View.VISIBLE);
    }


    /**
     * 播放视频
     */
    private void playStream() {
        // Stopping first makes a running player start over on the current media; before
        // startPullStream has created a player this does nothing.
        if (mediaPlayer != null) {
            //先停止，再重新播放
            mediaPlayer.stop();
            mediaPlayer.play();
        }
    }

    /**
     * 刷新远端视频
     */
    private void refreshRemoteVideos() {
        // PPT mode hands the user list to the switch fragment, which must be attached at this
        // point; grid mode re-picks the column count and refreshes the adapter.
        if (currentType == 1) {
            LivePPTSwitchFragment livePPTSwitchFragment = findPptSwitchFragment();
            livePPTSwitchFragment.refreshVideos(remoteUsers);
        } else {
            updateGridLayoutManager();
        }
    }

    /**
     * 重新设置视频大小
     *
     * @param width
     * @param height
     */
    private void resizeVideo(int width, int height) {

        // One size is applied to the VLC aspect ratio, the video window and the SurfaceView's
        // LinearLayout params; mediaPlayer and vlcOut must exist, which measureVideoSize ensures
        // by checking mediaPlayer.
        mediaPlayer.setAspectRatio(width + ":" + height);

        vlcOut.setWindowSize(width, height);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        surfaceView.setLayoutParams(layoutParams);
    }

    /**
     * 应用水印
     *
     * @param watermarkType
     * @param opacity
     * @param interval
     */
    private void applyWatermarkType(int watermarkType, int opacity, int interval) {

        // Maps the server's numeric type to a WatermarkType; a number matching none of the five
        // leaves the watermark view configured as before.
        if (WatermarkType.FLOAT_TYPE.getValue() == watermarkType) {
            watermarkIV.configure(WatermarkType.FLOAT_TYPE, opacity, interval);

        } else if (WatermarkType.FIXED_TYPE.getValue() == watermarkType) {
            watermarkIV.configure(WatermarkType.FIXED_TYPE, opacity, interval);

        } else if (WatermarkType.MARQUEE.getValue() == watermarkType) {
            watermarkIV.configure(WatermarkType.MARQUEE, opacity, interval);

        } else if (WatermarkType.NONE.getValue() == watermarkType) {
            watermarkIV.configure(WatermarkType.NONE, opacity, interval);

        } else if (WatermarkType.EVERY_WHERE.getValue() == watermarkType) {
            watermarkIV.configure(WatermarkType.EVERY_WHERE, opacity, interval);
        }
    }

    private void setupLocalPreview(FrameLayout smallVideo) {
        // Adds a new renderer view on each call; stopLocalMedia removes it again when the call
        // ends.
        if (rtcEngine == null)
            return;
        // Create render view by RtcEngine
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // Media-overlay z-order places the local preview surface above other video surfaces in the
        // window.
        surfaceView.setZOrderMediaOverlay(true);
        smallVideo.addView(surfaceView);

        // Local video is on the top
        rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, 0));
    }

    /**
     * 展示PPT模式
     *
     * @param livePPTSwitchFragmentCandidate
     */
    private void showPptMode(LivePPTSwitchFragment livePPTSwitchFragmentCandidate) {
        // Shows the PPT container, hides and empties the grid, and hands remoteUsers to the
        // fragment; with no engine nothing changes.
        if (rtcEngine == null)
            return;

        pptContainer.setVisibility(View.VISIBLE);
        multiRemoteVideoContainerRecycler.setVisibility(View.GONE);

        // The grid adapter gets an empty list so its renderer views are released from the grid
        // before the fragment shows them.
        surfaceAdapter.setNewData(new ArrayList<SurfaceEntry>());
        if (livePPTSwitchFragmentCandidate != null)
            livePPTSwitchFragmentCandidate.setVideoData(remoteUsers);
    }


    private PrizeDrawDialog prizeDrawDialog;


    /**
     * 展示问题
     */
    private void showQuestionDialog(final QADto qa, final boolean isQuestionStart) {
        // Nothing to show when there is no active question, for instance an end event with no
        // start before it.
        if (qa == null) {
            return;
        }
        if (questionDialog == null) {
            questionDialog = new QuestionDialog();
        }
        // Arguments are replaced on every call so a newly shown dialog reads the latest question
        // and the live flag.
        Bundle bundle = new Bundle();
        bundle.putBoolean("QuestionDialog_EXTRA_IS_LIVE", true);
        bundle.putParcelable("QuestionDialog_EXTRA_QA_INFO", qa);
        questionDialog.setArguments(bundle);
        LogUtils.log("显示了啊：" + questionDialog.getDialog(), isQuestionStart);
        // One dialog instance is reused. When it is not added (no dialog yet, or one dismissed),
        // it is shown. A new question on an open dialog only resets it, and an ended question on
        // an open dialog submits the answer.
        getSupportFragmentManager().executePendingTransactions();
        if (!questionDialog.isAdded()) {
            questionDialog.show(getSupportFragmentManager(), "qaDialog");
        } else if (isQuestionStart) {
            questionDialog.resetQuestion();
        } else {
            if (!qa.isSend()) {
                questionDialog.clearSelection();
            }
            questionDialog.submitAnswer();
        }

        // Listeners are set on every call because they capture this call's qa and isQuestionStart;
        // an answer is sent through the PPT client, qa is marked sent so a later end keeps the
        // selection, and the dialog closes.
        questionDialog.setAnswerListener(new QuestionDialog.AnswerListener() {
            @Override
            public void onAnswer(ArrayList<Integer> answers) {
                ChatManager.getInstance().getPptClient().sendAnswer(answers);
                ToastUtils.getInstance().showCompleteToast(getApplicationContext());

                qa.setSend(true);
                questionDialog.dismiss();
            }

        });

        // onReady repeats the start or end action for a dialog that was just shown, then lets back
        // dismiss it while touches outside still do not.
        questionDialog.setReadyListener(new QuestionDialog.ReadyListener() {
            @Override
            public void onReady() {
                //问题结束，提交答案
                if (!isQuestionStart) {
                    //如果没有提交，先清空选择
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

    /**
     * 展示加载的水印
     */
    private void applyWatermark(WaterDto waterDto) {
        // A changed watermark skips Glide's disk and memory caches so a new image stored under the
        // same URL replaces the cached copy; loading is skipped while finishing.
        if (waterDto.isUpdate()) {
            LogUtils.log("显示新水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(waterDto.getWatermarkUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(watermarkIV);
            }
        } else {
            LogUtils.log("显示老水印");
            if (!isFinishing()) {
                GlideUtils.getRequestManager(this).load(waterDto.getWatermarkUrl()).into(watermarkIV);
            }
        }

        if (waterDto.getOpacity() != null) {
            int opacity = waterDto.getOpacity();
            // Opacity is on a 0 to 255 scale; for example 128 gives an alpha of 128/255 ≈ 0.50.
            watermarkIV.setAlpha(opacity / 255f);
        }
        // Missing opacity or interval is passed as 0 when configuring the watermark type.
        applyWatermarkType(waterDto.getIs_fix_watermark(), waterDto.getOpacity() == null ? 0 : waterDto.getOpacity(), waterDto.getInterval() == null ? 0 : waterDto.getInterval());

        watermarkIV.show();
    }

    private void dispatchChatMessage(XTMessage message) {
        // A message addressed to the live id goes to the public tab (type 0); any other receiver
        // is treated as private (type 1). Both tabs must be attached, which the pager's offscreen
        // limit provides.
        if (String.valueOf(livePullInfo.getLiveId()).equals(message.getReceive())) {
            getChatFragment(0).addMessage(message);
            LogUtils.log("群聊消息：" + message.getMessage());
        } else {
            getChatFragment(1).addMessage(message);
            LogUtils.log("私聊消息" + message.getMessage());
        }

    }

    private void drawPptSvg(String svg) {
        LogUtils.log("绘制信息", svg);
        // Empty drawing data leaves the current drawing unchanged.
        if (TextUtils.isEmpty(svg)) {
            return;
        }
        LivePPTSwitchFragment switchFragment = findPptSwitchFragment();
        try {
            // Parsed once and shown on both the activity layer and the switch fragment; a parse
            // error is printed and the previous drawing stays.
            SVG svgImage = SVG.getFromString(svg);
            pptDrawIV.setSVG(svgImage);
            if (switchFragment != null) {
                switchFragment.showSvg(svgImage);
            }
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted send in milliseconds, used for the five-second throttle.
     */
    private long lastSendTime = 0;

    /**
     * 发送消息
     *
     * @param msg
     */
    public boolean sendChatMessage(String msg, boolean isPublic) {


        // Returns true only when text was handed to the chat client; a mute, a send too soon, or
        // empty text yields false with a toast. The mute and throttle checks come before the empty
        // check.
        if (allChatMuted) {
            Toast.makeText(getApplicationContext(), "您已被禁言", Toast.LENGTH_SHORT).show();

            return false;
        }

        //发送时间太短
        if (System.currentTimeMillis() - lastSendTime < 5000) {
            // Example: a send accepted at 10000 ms blocks another at 13000 ms, since 3000 is less
            // than 5000, and allows one at 15000 ms.
            Toast.makeText(getApplicationContext(), "您发送信息速度过快，请稍后再试", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(msg)) {
            //群聊消息发送
            if (isPublic) {
                ChatManager.getInstance().getCourseClient().sendText(msg);
            } else {
                // Private text goes to the teacher; the callback's message is stored and
                // dispatched like a received one so it appears in the private tab.
                ChatManager.getInstance().getCourseClient().sendPrivateText(msg, teacherUid, new CourseClient.MessageCallback() {
                    @Override
                    public void onMessage(XTMessage message) {
                        chatMessages.add(message);
                        dispatchChatMessage(message);
                    }
                });
            }
            // Only an accepted send moves the throttle window.
            lastSendTime = System.currentTimeMillis();

            return true;
        } else {
            Toast.makeText(getApplicationContext(), "发送的信息不能为空", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void updateChatMuteState(boolean forbidSpeak, String forbidText) {
        // The same flag and hint go to both chat tabs; a tab not attached yet is skipped.
        LiveChatFragment liveChatFragment = getChatFragment(0);

        if (liveChatFragment != null) {
            liveChatFragment.setInputEnabled(forbidSpeak, forbidText);
        }

        LiveChatFragment priChatFragment = getChatFragment(1);

        if (priChatFragment != null) {
            priChatFragment.setInputEnabled(forbidSpeak, forbidText);
        }
    }


    /**
     * 设置远端用户
     *
     * @param uid
     * @return true：新加入的
     */
    private boolean ensureRemoteUser(int uid) {
        // Linear search by uid. A new uid gets a fresh Agora renderer view, is added, the list is
        // re-sorted by SurfaceEntry ordering, and the view is bound to that uid. Returns true only
        // when the list grew.
        boolean isExist = false;
        for (SurfaceEntry surfaceEntry : remoteUsers) {
            //uid已经存在的就不添加，否则，添加
            if (surfaceEntry.getUid() == uid) {
                isExist = true;
                break;
            }
        }

        //如果已经存在，不再添加
        if (isExist) {
            LogUtils.log("uid:" + uid + "已经存在，不再加入", "uids:" + remoteUsers);
            return false;
        } else {

            //如果不存在，向agora请求视频流
            SurfaceView surfaceView = RtcEngine.CreateRendererView(getApplicationContext());
            SurfaceEntry surfaceEntry = new SurfaceEntry(uid, surfaceView, false);
            remoteUsers.add(surfaceEntry);
            Collections.sort(remoteUsers);

            // Setup remote video to render
            rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));

            LogUtils.log("uid:" + uid + "还不存在，尝试拉视频流", "uids:" + remoteUsers);

            return true;
        }
    }

    /**
     * 移除过期的用户
     */
    private boolean removeOfflineUsers() {
        // Removes through the iterator so the list can shrink while it is walked; expiry is
        // decided by SurfaceEntry from the times updateRemoteStats refreshes.
        boolean isChanged = false;
        Iterator<SurfaceEntry> entryIterator = remoteUsers.iterator();
        while (entryIterator.hasNext()) {
            SurfaceEntry surfaceEntry = entryIterator.next();
            if (surfaceEntry.isExpired()) {
                LogUtils.log("移除uid:" + surfaceEntry.getUid());
                entryIterator.remove();
                isChanged = true;
            }
        }

        return isChanged;
    }

    /**
     * 获取聊天室
     *
     * @param mode
     * @return
     */
    private LiveChatFragment getChatFragment(int mode) {
        // Matches by chat type, 0 for public and 1 for private as set in LiveTabAdapter; returns
        // null if that tab is not attached.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                LiveChatFragment liveChatFragment = (LiveChatFragment) fragment;
                if (liveChatFragment.getChatType() == mode) {
                    return liveChatFragment;
                }
            }
        }

        return null;
    }

    /**
     * 显示九宫格模式
     */
    private void showRemoteGrid(LivePPTSwitchFragment livePPTSwitchFragmentCandidate) {
        // Hides PPT, shows the grid fed by remoteUsers, and tells the fragment to switch to its
        // PPT display; with no engine nothing changes.
        if (rtcEngine == null)
            return;

        pptContainer.setVisibility(View.GONE);
        multiRemoteVideoContainerRecycler.setVisibility(View.VISIBLE);

        surfaceAdapter.setNewData(remoteUsers);
        if (livePPTSwitchFragmentCandidate != null)
            livePPTSwitchFragmentCandidate.showPptMode();
    }

    /**
     * 加入频道
     *
     * @param channelName
     */
    private void joinChannel(String channelName) {
        if (rtcEngine == null && UserManager2.getInstance().isLoggedIn()) {
            return;
        }
        LogUtils.log("开始加入房间:" + channelName);

        // Local audio and video are muted and the encoder configured before joining, so nothing is
        // sent until updateMuteState unmutes after a call is accepted.
        stopLocalMedia();

        configureLocalVideo();

        // Joins with no token, the given channel name and the user's numeric id.
        rtcEngine.joinChannel(null, channelName, "Extra Optional Data", UserManager2.getInstance().getUserInfo().getUid());

    }


    /**
     * 更新远端网格布局
     */
    private void updateGridLayoutManager() {
        // One user gives one column, two users two, three or more three; with an empty list the
        // previous layout manager stays and only the adapter is refreshed.
        LogUtils.log("remoteVideoSize:" + remoteUsers.size());
        if (remoteUsers.size() == 1) {
            multiRemoteVideoContainerRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        } else if (remoteUsers.size() == 2) {
            multiRemoteVideoContainerRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        } else if (remoteUsers.size() >= 3) {
            multiRemoteVideoContainerRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        }
        surfaceAdapter.notifyDataSetChanged();
    }

    //PPT地址
    private final ArrayList<String> pptUrls = new ArrayList<>();

    /**
     * Question in progress: set when a question starts, cleared when it ends and, for type 0
     * questions, on reset.
     */
    private QADto currentQA = null;

    //设置ppt页面
    private void setPptPage(int curPage) {

        LivePPTSwitchFragment livePPTSwitchFragment = findPptSwitchFragment();

        // Page numbers are 1-based; page 0 clears both the activity image and the fragment's
        // image.
        if (curPage == 0) {
            GlideUtils.getRequestManager(this).load("").into(pptIV);
            if (livePPTSwitchFragment != null) {
                livePPTSwitchFragment.loadPptImage("");
            }
        } else {
            LogUtils.log("开始设置ppt", curPage > 0 && curPage - 1 <= pptUrls.size());
            // Example: with 5 URLs, pages 1 to 5 load pptUrls entries 0 to 4, while page 6 or a
            // negative page is ignored and the current image stays.
            if (curPage > 0 && curPage < pptUrls.size() + 1) {
                LogUtils.log("开始绘制图层：" + pptUrls.get(curPage - 1), "pptIV:" + pptIV.getVisibility(), "pptContainer:" + pptContainer.getVisibility(), "pptDrawIV:" + pptDrawIV.getVisibility());
                //避免ppt被隐藏
                if (pptIV.getVisibility() != View.VISIBLE) {
                    pptIV.setVisibility(View.VISIBLE);
                }
                GlideUtils.getRequestManager(this).load(pptUrls.get(curPage - 1)).into(pptIV);
                if (livePPTSwitchFragment != null) {
                    livePPTSwitchFragment.loadPptImage(pptUrls.get(curPage - 1));
                }
            }
        }
    }

    private void configureLocalVideo() {
        if (rtcEngine == null) {
            return;
        }

        // Enables video and the speakerphone, then fixes the encoder at 320×240, 15 fps, portrait
        // orientation.
        rtcEngine.enableVideo();

        rtcEngine.setEnableSpeakerphone(true);

        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_320x240,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));

    }

    /**
     * One sign-in dialog reused across sign-in rounds.
     */
    private SignInDialog signInDialog;

    /**
     * 显示签到
     *
     * @param timeCount
     */
    private void showSignInDialog(int timeCount) {
        // Arguments and the click listener are refreshed on every call, but the dialog is shown
        // only if not already added, so a running dialog keeps its first countdown.
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("SignInDialog_EXTRA_TIME_COUNT", timeCount);
        signInDialog.setArguments(bundle);
        getSupportFragmentManager().executePendingTransactions();
        if (!signInDialog.isAdded()) {
            signInDialog.show(getSupportFragmentManager(), "signInDialog");
        }
        signInDialog.setListener(new SignInDialog.SignInListener() {
            @Override
            public void onSignInClicked() {
                ChatManager.getInstance().getPptClient().sendSignIn();
            }
        });

    }

    /**
     * 显示抽奖中的弹窗
     */
    private void showPrizeDialog() {
        // Shows the dialog if it is not on screen; otherwise it is reset to state 0, distinct from
        // the 1 and 2 result states.
        if (prizeDrawDialog == null) {
            prizeDrawDialog = new PrizeDrawDialog();
        }

        if (prizeDrawDialog.getDialog() == null || !prizeDrawDialog.getDialog().isShowing()) {
            prizeDrawDialog.show(getSupportFragmentManager(), "prizeDrawDialog");
        } else {
            prizeDrawDialog.showDrawState(0, (String) null);
        }
    }

    /**
     * 更新麦克风状态
     */
    private void updateMuteState(int mode) {

        // Unmutes the microphone for each handled live type. Video stays muted for type 2, follows
        // mode for type 1 (mode 2 sends video), and is sent for type 0. Types 0 and 1 then enable
        // video, while type 2 and unknown types return before that.
        if (rtcEngine == null) {
            return;
        }

        switch (liveType) {

            case 2:
                //关闭本地视频
                rtcEngine.muteLocalAudioStream(false);
                rtcEngine.muteLocalVideoStream(true);
                return;
            case 1:
                rtcEngine.muteLocalAudioStream(false);
                if (mode != 2) {
                    rtcEngine.muteLocalVideoStream(true);
                } else {
                    rtcEngine.muteLocalVideoStream(false);
                }
                break;
            case 0:
                rtcEngine.muteLocalAudioStream(false);
                rtcEngine.muteLocalVideoStream(false);
                break;
            default:
                return;
        }


        rtcEngine.enableVideo();
    }

    /**
     * Creates each page once into the activity's fragments array and returns the cached instance
     * afterwards; chat tabs get their type (0 public, 1 private) through arguments.
     */
    private class LiveTabAdapter extends FragmentPagerAdapter {

        public LiveTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Three pages, matching the fragments array and the offscreen limit.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] == null) {
                if (position == 0) {
                    LivePPTSwitchFragment livePPTSwitchFragment = new LivePPTSwitchFragment();
                    fragments[0] = livePPTSwitchFragment;
                } else if (position == 1) {
                    LiveChatFragment chatFragment = new LiveChatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
                    chatFragment.setArguments(bundle);
                    fragments[1] = chatFragment;
                } else if (position == 2) {
                    LiveChatFragment chatManager = new LiveChatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
                    chatManager.setArguments(bundle);
                    fragments[2] = chatManager;
                }
            }
            return fragments[position];
        }
    }


    /**
     * Toggles between PPT mode (1) and grid mode (0) and then refreshes the videos for the new
     * mode; without the PPT fragment attached nothing changes.
     */
    private void switchPptType() {
        LivePPTSwitchFragment livePPTSwitchFragment = findPptSwitchFragment();
        if (livePPTSwitchFragment == null) {
            return;
        }
        if (currentType == 0) {
            this.currentType = 1;
            showPptMode(livePPTSwitchFragment);
        } else {
            this.currentType = 0;
            showRemoteGrid(livePPTSwitchFragment);
        }

        refreshRemoteVideos();
    }


    /**
     * 更新视频数据链接时间
     */
    private void updateRemoteStats(int uid) {

        // On the first report every entry's time is refreshed; afterwards only the reporting
        // uid's. Example: with users 5 and 7 listed, a first report from 5 refreshes both, and a
        // later one from 5 refreshes only 5.
        for (SurfaceEntry surfaceEntry : remoteUsers) {
            //第一次全部刷新时间
            if (firstTransportStats) {
                surfaceEntry.refreshUpdateTime();
            } else if (uid == surfaceEntry.getUid()) {
                surfaceEntry.refreshUpdateTime();
            }
        }

        firstTransportStats = false;
    }

    /**
     * 关闭视频流
     */
    private void stopLocalMedia() {
        // Mutes local audio and video, hides the preview container, restores full player volume in
        // pull mode and removes the local preview view; the Agora channel itself is not left here.
        if (rtcEngine == null)
            return;

        rtcEngine.muteLocalAudioStream(true);
        rtcEngine.muteLocalVideoStream(true);

        videoContainer.setVisibility(View.GONE);

        if (liveType == 0) {
            if (mediaPlayer != null)
                mediaPlayer.setVolume(100);
        }

        // Only the first child is checked; setupLocalPreview puts a SurfaceView there, and all
        // children are removed.
        if (smallVideo.getChildCount() > 0) {
            SurfaceView childAt = (SurfaceView) smallVideo.getChildAt(0);
            if (childAt != null) {
                childAt.setZOrderMediaOverlay(false);
                childAt.setVisibility(View.GONE);
                smallVideo.removeAllViews();
            }
        }


    }

    /**
     * liveType 0 is the pull-stream lesson; 1 adds the PPT/grid switch and remote video handling.
     */
    public int getLiveType() {
        return liveType;
    }

    @OnClick({R.id.back, R.id.re_link, R.id.link_mic, R.id.switch_ppt_type, R.id.surface_container, R.id.reload_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reload_live:
                // In pull mode with no URL a new one is fetched and showPullUrl starts playback;
                // otherwise the existing player is restarted.
                if (liveType == 0) {
                    if (TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                        pullPresenter.loadPullUrl(livePullInfo.getLiveId(), DeviceIdUtils.getDeviceId(this));
                        break;
                    }
                }
                playStream();
                break;
            case R.id.surface_container:
                if (videoControlPanel.getVisibility() == View.VISIBLE) {
                    videoControlPanel.setVisibility(View.GONE);
                } else {
                    videoControlPanel.setVisibility(View.VISIBLE);
                    // handler is created by scheduleHideControls in initViews, so the panel hides
                    // again three seconds after this tap.
                    handler.sendEmptyMessageDelayed(10, 3000);
                }
                break;
            case R.id.switch_ppt_type:
                switchPptType();
                break;
            case R.id.back:
                onBackPressed();
                break;

            //点击连麦
            case R.id.link_mic:

                // First tap sends a mic request and shows waiting; a later tap while in a call
                // cancels it, and a tap while still waiting only shows a warning.
                if (!linkMicRequested) {
                    linkMicRequested = true;
                    ChatManager.getInstance().getTallClient().requestMic();

                    linkMicName.setTextColor(getResources().getColor(R.color.text_black));
                    linkMicName.setText("等待连麦");
                    linkMicPic.setImageResource(R.mipmap.mcic02);
                } else {

                    //已上麦时，取消连麦
                    if (linkMicActive) {
                        ChatManager.getInstance().getTallClient().cancelMic();

                        linkMicView.setVisibility(View.VISIBLE);
                        linkMicName.setTextColor(getResources().getColor(R.color.text_green_dark));
                        linkMicPic.setImageResource(R.mipmap.mcic01);
                        linkMicName.setText("举手连麦");

                        linkMicRequested = false;
                        linkMicActive = false;
                        // Pull mode joined the channel on acceptance, so it leaves it, routes
                        // audio to the speaker and restores the player volume; other modes stay in
                        // the channel and only stop local media.
                        if (liveType == 0) {
                            if (rtcEngine != null) {
                                rtcEngine.leaveChannel();
                                rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
                            }

                            if (mediaPlayer != null)
                                mediaPlayer.setVolume(100);
                        } else {
                            if (rtcEngine != null) {
                                stopLocalMedia();
                            }
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "请勿重复举手", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.re_link:
                // Reconnects chat with the same lesson data; the connect callback hides the
                // reconnect text on success.
                loginChat();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        // Layout holding every view bound with @BindView above.
        return R.layout.activity_ppt_live_play2;
    }

    @Override
    protected void initInjector() {
        // Fills the @Inject fields presenter and pullPresenter from the application component plus
        // two activity-scoped modules.
        LivePptInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .networkModule(new CollectModule(this))
                .repositoryModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        LogUtils.log("initViews 1");
        //设置状态栏颜色和字体
        SystemBarUtils.setLightStatusBar(this);

        // Opened in landscape: fullscreen window flags and hidden system bars; in portrait the
        // video container is told the status bar height.
        boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideSystemUi();
        } else {
            videoContainer.setStatusBarHeight(SystemBarUtils.getStatusBarHeight(this));
        }

        // Runs first because it sets liveType and livePullInfo, which the steps below read.
        readIntentExtras();

        setupViewPager();

        setupRemoteVideoGrid();


        // Creates the handler that onClick and onTouch later post to, and schedules the first hide
        // of the control panel.
        scheduleHideControls();


        // The engine is created before registerChatListeners and joinChannel, whose callbacks and
        // calls use it.
        initRtcEngine();


        registerChatListeners();

        // Pull mode plays VLC right away only when the intent carried a URL; otherwise
        // onLiveStateChanged or reload fetches one.
        if (liveType == 0) {
            vlcContainer.setVisibility(View.VISIBLE);
            pptContainer.setVisibility(View.GONE);


            startPullStream();

            if (!TextUtils.isEmpty(pullUrl)) {
                LogUtils.log("开始拉流:" + pullUrl);
                playStream();

            }
        } else {
            vlcContainer.setVisibility(View.GONE);
            pptContainer.setVisibility(View.VISIBLE);
        }

        if (livePullInfo != null) {
            if (liveType != 0) {
                // Non-pull lessons join the Agora channel named by the live id immediately and
                // drop the cover.
                joinChannel(String.valueOf(livePullInfo.getLiveId()));
                coverIV.setVisibility(View.GONE);
            }
        }

        UserManager2 userManager = UserManager2.getInstance();
        //加载水印
        if (userManager.isLoggedIn()) {
            UserInfo userInfo = userManager.getUserInfo();
            // The watermark is fetched for the user's school and id; showWatermark stores it and
            // hideLoading3 displays it.
            presenter.loadWatermark(userInfo.getAboutSchoolId(), userInfo.getUid());
        }


    }

    @Override
    public void hideLoading3() {
        // Uses the last entry in the stored watermark list; an empty or missing list shows
        // nothing.
        WaterDto waterDto = null;
        List<WaterDto> waterDtos = WaterManager.getInstance().loadAll();
        if (waterDtos != null && waterDtos.size() > 0) {
            waterDto = waterDtos.get(waterDtos.size() - 1);
        }
        if (waterDto != null) {
            applyWatermark(waterDto);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape back unchecks the size box, whose listener leaves fullscreen, instead of
        // closing the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            switchVideoSizeCB.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    @OnCheckedChanged(R.id.switch_video_size)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // In landscape the check state chooses fullscreen or normal layout; in portrait any change
        // enters fullscreen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isChecked) {
                exitFullscreenLayout();
            } else {
                enterFullscreenLayout();
            }
        } else {
            enterFullscreenLayout();
        }
    }

    @Override
    protected void onDestroy() {

        // Releases the player, takes an active user off the mic and disconnects chat before the
        // base teardown, then leaves the channel and destroys the engine.
        if (mediaPlayer != null)
            mediaPlayer.release();

        //取消举手
        if (linkMicActive)
            ChatManager.getInstance().getTallClient().cancelMic();

        //退出房间
        ChatManager.getInstance().disconnect();

        super.onDestroy();

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();

            // RtcEngine.destroy is static; nulling the field lets any later null checks skip the
            // destroyed engine.
            RtcEngine.destroy();
            rtcEngine = null;
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Agora lessons keep running in the background; only pull mode stops the player and
        // detaches its views.
        if (liveType != 0) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (vlcOut != null) {
            vlcOut.detachViews();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (liveType != 0) {
            return;
        }
        // vlcOut exists only once startPullStream has a url. Views detached in onPause are
        // attached again before play.
        if (vlcOut != null) {
            vlcOut.setVideoView(surfaceView);
            vlcOut.attachViews();
        }
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the keys written by onSaveInstanceState; the stored history is added to
        // chatMessages and replayed into the chat tabs.
        pullUrl = savedInstanceState.getString("pullUrl");
        ArrayList<XTMessage> chatMessages = savedInstanceState.getParcelableArrayList("chatMessages");
        if (chatMessages != null && chatMessages.size() > 0)
            this.chatMessages.addAll(chatMessages);

        for (XTMessage chatMessage : this.chatMessages) {
            dispatchChatMessage(chatMessage);
        }

        // linkMicActive comes back but the raise-hand button and linkMicRequested keep their fresh
        // values from initViews.
        linkMicActive = savedInstanceState.getBoolean("linkMicStatus");
        this.currentType = savedInstanceState.getInt("currentType");

        // Reapplies the saved mode; showPptMode and showRemoteGrid do nothing while the engine is
        // missing.
        if (this.currentType == 1) {
            showPptMode(findPptSwitchFragment());
        } else {
            showRemoteGrid(findPptSwitchFragment());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Chat history is stored as a parcelable list so recreation can rebuild both tabs.
        outState.putString("pullUrl", pullUrl);
        outState.putParcelableArrayList("chatMessages", chatMessages);
        outState.putBoolean("linkMicStatus", linkMicActive);
        outState.putInt("currentType", currentType);
    }

    @Override
    public void showPullUrl(LivePullUrlEntity data) {
        // Code 0 means success; the received info replaces livePullInfo, and a non-empty URL
        // builds and starts a new player and shows its container.
        if (data.getCode() == 0) {
            livePullInfo = data.getData();
            if (!TextUtils.isEmpty(livePullInfo.getPullUrl())) {
                this.pullUrl = livePullInfo.getPullUrl();
                startPullStream();

                playStream();
                vlcContainer.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "加载直播失败，请重试", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onPullUrlFinished() {

    }

    @Override
    public void showWatermark(WatermarkEntity body) {
        // Only stores a successful watermark locally; display happens in hideLoading3.
        if (body.getCode() == 0) {
            WaterDto waterDto = body.getData();
            //水印保存到本地
            com.brarovia.video.local.WaterManager.getInstance().saveWater(waterDto);

            LogUtils.log("存储水印" + waterDto.getWatermarkUrl());
        }
    }

    /**
     * Tap detection for the video area: on release, a gesture counts as a tap and toggles the
     * panel, consuming the event, when it moved under 10 px on either axis.
     */
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at (100, 100) and up at (300, 105) has a vertical move of 5, which
                // is under 10, so it counts as a tap.
                if (Math.abs(event.getX() - touchDownX) < 10 || Math.abs(event.getY() - touchDownY) < 10) {
                    if (videoControlPanel.getVisibility() == View.VISIBLE) {
                        videoControlPanel.setVisibility(View.GONE);
                    } else {
                        videoControlPanel.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(10, 3000);
                    }
                    return true;
                }
        }

        return false;
    }

}
