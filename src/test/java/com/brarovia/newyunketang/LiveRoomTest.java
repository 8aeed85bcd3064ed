/*
 * Robolectric tests of the live room, in which the test plays the teacher through BackendServer's
 * ChatServer (say, tell, mute, showPpt, startSignIn, ask, startDraw, openCalls, setLive, setDown).
 * They check what the student's room shows and what the server receives. enter walks from login
 * through Home's live page and the lesson's programme into an on-air session. It builds the room
 * through an ActivityController kept in a static field, so that the after-test step can stop and
 * destroy it and wait until nobody is online in either room before logging out. The class setup
 * pays orders for both lessons so that the account may enter.
 */
package com.brarovia.newyunketang;

import static com.brarovia.newyunketang.AppRun.clickText;
import static com.brarovia.newyunketang.AppRun.find;
import static com.brarovia.newyunketang.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.widget.WaterView;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import backend.BackendServer;
import backend.ChatServer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** LV4, LV6-LV13: the live room MultiFunctionLiveActivity with the chat server, the teacher driven by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomTest {
    /** 表格直播答疑 (free, live type 0, teacher 501): the session 第二讲 图表 (2112) is on air. */
    private static final String STREAM = "表格直播答疑";
    /**
     * Chat room id of the stream session; the server's per-room records (messages, sign-ins,
     * answers) are looked up by it.
     */
    private static final int ROOM = 2112;
    /**
     * The teacher's uid as the chat server knows it; messages that the test sends as the teacher
     * carry it.
     */
    private static final String TEACHER = "501";
    /** 文档排版直播 (bought, live type 1, teacher 502): the session 样式与目录 (2121) is on air. */
    private static final String CHANNEL = "文档排版直播";
    private static final int CHANNEL_ROOM = 2121;
    /**
     * The chat id the server uses for the logged-in student, as it appears in the signed-in set,
     * the answers, the raised hands and the mute calls.
     */
    private static final String ME = "s3";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
        // tenant has signed up for the free lesson and bought the paid one (LiveTest runs those).
        backend.markPaid(backend.placeOrder(3, 211));
        backend.markPaid(backend.placeOrder(3, 212));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The room is built by the test rather than started by the app, so the test owns its life
     * cycle and must end it itself.
     */
    private static ActivityController<MultiFunctionLiveActivity> controller;

    @After
    public void leaveAndLogout() throws Exception {
        // A room that has already finished, as after a refused token, is not taken through its
        // life cycle again.
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
        controller = null;
        // Brings the chat server back up in case a test left it refusing connections.
        chat().setDown(false);
        // Waiting until both rooms count nobody online keeps one test's connection out of the next
        // test's "1 online" check.
        AppRun.waitUntil(() -> chat().room(ROOM).online() + chat().room(CHANNEL_ROOM).online() == 0);
        UserManager2.getInstance().logout();
    }

    private static ChatServer chat() {
        return backend.chat();
    }

    /** From the launcher as a user: school, log in, Home's live page, the lesson, its session on air. */
    private static MultiFunctionLiveActivity enter(String lesson) throws Exception {
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        // AppRun.fragment searches the given manager; the live list sits in Home's child fragment
        // manager.
        Fragment home = fragment(((FragmentActivity) main).getSupportFragmentManager(), HomeFragment.class);
        clickText(home.getView().findViewById(R.id.tab_layout), "Live");
        View lives = fragment(home.getChildFragmentManager(), LiveLessonFragment.class).getView();
        // The page opens on its playback list; once that has loaded (with its next page, asked for
        // as the short list ends), the user switches to the live list.
        until(() -> find(lives, STREAM) != null);
        // The quiet wait and the sleep let that next-page request finish and its reply reach the
        // main thread before the tab switch.
        backend.awaitQuiet(300);
        Thread.sleep(200);
        AppRun.idle();
        clickText(lives.findViewById(R.id.tab_layout), "Live");
        until(() -> find(lives, lesson) != null);
        clickText(lives, lesson);
        LiveActivity live = (LiveActivity) AppRun.next(main);
        clickText(live.findViewById(R.id.tab_layout), "Programme");
        View table = fragment(live.getSupportFragmentManager(), LiveProgramTableFragment.class).getView();
        // Waits for the programme's first numbered row, which shows that the session list has
        // loaded.
        until(() -> find(table, "1.") != null);
        // Each lesson has its own on-air session to tap.
        clickText(table, STREAM.equals(lesson) ? "第二讲 图表" : "样式与目录");
        AppRun.waitUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        // Robolectric records the started intent without launching it, so the room is built from
        // that intent and taken through create, start and resume by setup().
        controller = Robolectric.buildActivity(MultiFunctionLiveActivity.class, shadowOf(live).getNextStartedActivity()).setup();
        MultiFunctionLiveActivity room = controller.get();
        // "1 online" shows that the room has joined the chat server.
        waitFor(room, R.id.live_person, "1 online");
        return room;
    }

    private static void waitFor(Activity room, int id, String text) throws InterruptedException {
        TextView view = room.findViewById(id);
        // The label must match exactly, not just contain the text.
        AppRun.waitUntil(() -> view.getText().toString().equals(text));
    }

    private static LiveChatFragment chatTab(MultiFunctionLiveActivity room, int type) {
        for (Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof LiveChatFragment && ((LiveChatFragment) f).getChatType() == type) return (LiveChatFragment) f;
        // Fails when the wanted tab's fragment has not been created yet, which is why the tests
        // select a tab before calling this.
        throw new AssertionError("no chat tab " + type);
    }

    /**
     * Puts the text straight into the field and presses send, without typing key by key.
     */
    private static void send(LiveChatFragment tab, String text) {
        ((EditText) tab.getView().findViewById(R.id.chat_msg)).setText(text);
        tab.getView().findViewById(R.id.send).performClick();
        AppRun.idle();
    }

    private static boolean shows(View view, String text) {
        return find(view, text::contentEquals) != null;
    }

    /**
     * Idles first so that pending fragment transactions commit. It returns null when the dialog
     * fragment is absent or no longer added, which is how a dismissed dialog shows up.
     */
    private static Dialog dialog(MultiFunctionLiveActivity room, String tag) {
        AppRun.idle();
        DialogFragment f = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || !f.isAdded() ? null : f.getDialog();
    }

    /** Waits as AppRun.waitUntil does, letting the screen's frames run (layout, pictures). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        AppRun.waitUntil(() -> {
            // Each poll runs 50 ms of frames so that views laid out or images loaded in between
            // are seen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Advances only the main looper's fake clock, which drives countdowns and delayed retries
     * without waiting in real time.
     */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** LV4 + LV13: a stream room (live type 0) plays the pull URL under the title, with the school's watermark setting (fixed, opacity 50). */
    @Test
    public void entersStreamRoomWithWatermark() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        assertTrue(AppRun.visibleTexts(room).contains(STREAM));
        assertEquals(View.VISIBLE, room.findViewById(R.id.vlc_container).getVisibility());
        // The cover hides once playback of the pull URL has started.
        AppRun.waitUntil(() -> room.findViewById(R.id.cover).getVisibility() == View.GONE);
        WaterView watermark = room.findViewById(R.id.watermark);
        // The opacity of 50 is on a 0 to 255 scale, so the view's alpha is 50/255, about 0.196.
        // The comparison is exact, so the room must compute the alpha in the same way.
        until(() -> watermark.getVisibility() == View.VISIBLE && watermark.getAlpha() == 50 / 255f);
        AppRun.screenshot(room, new File("target/live-room-stream.png"));
    }

    /** LV6: room and private chat, the online count, muted and unmuted; an empty message is not sent. */
    @Test
    public void chatsWithRoomAndTeacher() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        TabLayout tabs = room.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        LiveChatFragment group = chatTab(room, 0);
        // A message of only spaces is refused.
        send(group, "  ");
        assertEquals("发送的信息不能为空", ShadowToast.getTextOfLatestToast());
        send(group, "老师好");
        until(() -> shows(group.getView(), "老师好"));
        chat().say(ROOM, TEACHER, "同学们好");
        until(() -> shows(group.getView(), "同学们好"));

        tabs.getTabAt(2).select();
        LiveChatFragment teacher = chatTab(room, 1);
        Thread.sleep(5000);
        send(teacher, "请问第二题");
        assertTrue(shows(teacher.getView(), "请问第二题"));
        AppRun.waitUntil(() -> !chat().room(ROOM).toTeacher.isEmpty());
        // A private message reaches the server addressed to the teacher in its "receive" field.
        assertEquals(TEACHER, chat().room(ROOM).toTeacher.get(0).get("receive").getAsString());
        chat().tell(ROOM, TEACHER, ME, "看第三页");
        until(() -> shows(teacher.getView(), "看第三页"));
        // A private reply stays in the private tab and does not appear in the room chat.
        assertFalse(shows(group.getView(), "看第三页"));
        AppRun.screenshot(room, new File("target/live-room-teacher.png"));
        tabs.getTabAt(1).select();

        chat().mute(ROOM, ME, true);
        EditText input = group.getView().findViewById(R.id.chat_msg);
        // Muting by the server disables the input and replaces its hint; unmuting enables it
        // again.
        AppRun.waitUntil(() -> !input.isEnabled());
        assertEquals("您已被禁言", input.getHint().toString());
        AppRun.screenshot(room, new File("target/live-room-chat.png"));
        chat().mute(ROOM, ME, false);
        AppRun.waitUntil(input::isEnabled);
    }

    /** LV4 + LV7: a channel room (live type 1) follows the teacher's PPT page and ink; switch to the video grid and back. */
    @Test
    public void followsTeachersPpt() throws Exception {
        MultiFunctionLiveActivity room = enter(CHANNEL);
        // LV4 for a channel room: the title, no cover, the PPT area and its layout switch.
        assertTrue(AppRun.visibleTexts(room).contains(CHANNEL));
        assertEquals(View.GONE, room.findViewById(R.id.cover).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.switch_ppt_type).getVisibility());
        // Shows a two-page deck opened at page 1; the page image loads asynchronously, hence the
        // wait for a drawable.
        chat().showPpt(CHANNEL_ROOM, Arrays.asList("http://service.example/img/ppt-1.png", "http://service.example/img/ppt-2.png"), 1);
        ImageView page = room.findViewById(R.id.ppt);
        until(() -> page.getDrawable() != null);
        chat().turnPage(CHANNEL_ROOM, 2);
        // The teacher's ink is an SVG drawn over the page; a non-null drawable shows that it was
        // parsed and set.
        chat().draw(CHANNEL_ROOM, "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"100\" height=\"100\"><line x1=\"0\" y1=\"0\" x2=\"100\" y2=\"100\" stroke=\"red\" stroke-width=\"4\"/></svg>");
        SVGImageView ink = room.findViewById(R.id.ppt_draw);
        until(() -> ink.getDrawable() != null);
        AppRun.screenshot(room, new File("target/live-room-ppt.png"));

        // The switch alternates between the PPT area and the remote video grid, and a second tap
        // brings the PPT back.
        AppRun.click(room, R.id.switch_ppt_type);
        assertEquals(View.GONE, room.findViewById(R.id.ppt_container).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.multi_remote_video_container).getVisibility());
        AppRun.click(room, R.id.switch_ppt_type);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ppt_container).getVisibility());
    }

    /** LV8: a sign-in answered before its countdown ends reaches the teacher; a second start while it shows keeps it. */
    @Test
    public void signsIn() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        chat().startSignIn(ROOM, 30);
        AppRun.waitUntil(() -> dialog(room, "signInDialog") != null);
        Dialog signIn = dialog(room, "signInDialog");
        later(3);
        // Three seconds of fake time take the 30-second countdown down to 27 (30 − 3).
        assertEquals("27", ((TextView) signIn.findViewById(R.id.second)).getText().toString());
        // The fragment's arguments are kept so that a second start can be seen replacing them on
        // the same dialog rather than opening a new one.
        Fragment first = room.getSupportFragmentManager().findFragmentByTag("signInDialog");
        Object arguments = first.getArguments();
        chat().startSignIn(ROOM, 30);
        until(() -> first.getArguments() != arguments);
        assertTrue(signIn.isShowing());
        signIn.findViewById(R.id.sign_in).performClick();
        // The server records the student as signed in, and the dialog closes after the answer.
        AppRun.waitUntil(() -> chat().room(ROOM).signedIn.contains(ME));
        assertFalse(signIn.isShowing());
    }

    /** LV9: a question answered, then the graded result; a question left open, then its result. */
    @Test
    public void answersQuestion() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        // A question of type 1 with three options whose correct answer is [2]. Tapping the second
        // row (index 1) sends [2], so answers are option numbers counted from 1.
        chat().ask(ROOM, "1+1=?", 1, Arrays.asList("1", "2", "3"), Collections.singletonList(2));
        AppRun.waitUntil(() -> dialog(room, "qaDialog") != null);
        Dialog qa = dialog(room, "qaDialog");
        RecyclerView options = qa.findViewById(R.id.recycler);
        until(() -> options.getChildCount() == 3);
        options.getChildAt(1).performClick();
        qa.findViewById(R.id.send).performClick();
        AppRun.waitUntil(() -> chat().room(ROOM).answers.containsKey(ME));
        assertEquals(Collections.singletonList(2), chat().room(ROOM).answers.get(ME));

        chat().stopQuestion(ROOM);
        chat().publishResult(ROOM);
        // After the question is stopped and the result published, the same dialog tag shows the
        // graded result.
        until(() -> dialog(room, "qaDialog") != null && shows(dialog(room, "qaDialog").getWindow().getDecorView(), "回答正确"));

        // This second question is left unanswered, so the published result says that no answer was
        // given.
        chat().ask(ROOM, "2+2=?", 1, Arrays.asList("3", "4"), Collections.singletonList(2));
        until(() -> ((RecyclerView) dialog(room, "qaDialog").findViewById(R.id.recycler)).getChildCount() == 2);
        chat().publishResult(ROOM);
        until(() -> shows(dialog(room, "qaDialog").getWindow().getDecorView(), "未作答"));
    }

    /** LV10: a prize draw, won and not won. */
    @Test
    public void prizeDraw() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        chat().startDraw(ROOM);
        AppRun.waitUntil(() -> dialog(room, "prizeDrawDialog") != null);
        View draw = dialog(room, "prizeDrawDialog").getWindow().getDecorView();
        assertTrue(shows(draw, "正在抽奖"));
        chat().draw(ROOM, "笔记本", 1);
        until(() -> shows(draw, "恭喜您中奖了！") && shows(draw, "笔记本"));

        chat().startDraw(ROOM);
        until(() -> shows(dialog(room, "prizeDrawDialog").getWindow().getDecorView(), "正在抽奖"));
        chat().draw(ROOM, "笔记本", 0);
        until(() -> shows(dialog(room, "prizeDrawDialog").getWindow().getDecorView(), "很遗憾您未中奖"));
    }

    /** LV11: raise the hand, be accepted for video, hang up. */
    @Test
    public void linksMic() throws Exception {
        MultiFunctionLiveActivity room = enter(CHANNEL);
        // Opening calls makes the raise-hand button appear with its idle label.
        chat().openCalls(CHANNEL_ROOM, true);
        AppRun.waitUntil(() -> room.findViewById(R.id.link_mic).getVisibility() == View.VISIBLE);
        waitFor(room, R.id.link_mic_name, "举手连麦");
        AppRun.click(room, R.id.link_mic);
        waitFor(room, R.id.link_mic_name, "等待连麦");
        // Raising the hand puts the student into the server's set of raised hands before the
        // teacher accepts.
        AppRun.waitUntil(() -> chat().room(CHANNEL_ROOM).hands.contains(ME));
        assertTrue(chat().accept(CHANNEL_ROOM, ME, 2));
        waitFor(room, R.id.link_mic_name, "正在通话");
        // An accepted call adds one view, the student's own camera, to the local video container.
        assertEquals(1, ((FrameLayout) room.findViewById(R.id.local_video_container)).getChildCount());
        // Tapping during a call hangs up, clears the label and removes the raised hand from the
        // server.
        AppRun.click(room, R.id.link_mic);
        waitFor(room, R.id.link_mic_name, "举手连麦");
        AppRun.waitUntil(() -> !chat().room(CHANNEL_ROOM).hands.contains(ME));
        // Raised again, a second tap while waiting does not hang up a call that has ended.
        AppRun.click(room, R.id.link_mic);
        waitFor(room, R.id.link_mic_name, "等待连麦");
        // A second tap while waiting is refused with a toast, and the waiting state stays as it
        // was.
        AppRun.click(room, R.id.link_mic);
        assertEquals("请勿重复举手", ShadowToast.getTextOfLatestToast());
        assertEquals("等待连麦", ((TextView) room.findViewById(R.id.link_mic_name)).getText().toString());
    }

    /** LV12: the teacher goes off and on air; reload; the chat reconnects after it drops; full screen. */
    @Test
    public void followsAirAndReconnects() throws Exception {
        MultiFunctionLiveActivity room = enter(STREAM);
        chat().setLive(ROOM, false);
        // Going off air shows a toast and brings the cover back; reload hides it again.
        AppRun.waitUntil(() -> "老师已经下播".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, room.findViewById(R.id.cover).getVisibility());
        AppRun.click(room, R.id.reload_live);
        AppRun.waitUntil(() -> room.findViewById(R.id.cover).getVisibility() == View.GONE);
        chat().setLive(ROOM, true);
        AppRun.waitUntil(() -> room.findViewById(R.id.remote_video_container).getVisibility() == View.VISIBLE);

        // From here the chat server refuses connections until it is brought back up.
        chat().setDown(true);
        View reLink = room.findViewById(R.id.re_link);
        // The connection drops; each retry comes 5 s later and is refused; after three, re_link shows.
        long end = System.currentTimeMillis() + 15_000;
        while (reLink.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            later(5);
        }
        assertEquals(View.VISIBLE, reLink.getVisibility());
        chat().setDown(false);
        // re_link reconnects by hand once the server is back, and hides itself.
        AppRun.click(room, R.id.re_link);
        AppRun.waitUntil(() -> reLink.getVisibility() == View.GONE);
        // A further 5 s of fake time passes before the server is polled for the one online user,
        // and the room chat then carries messages again.
        later(5);
        AppRun.waitUntil(() -> chat().room(ROOM).online() == 1);
        chat().say(ROOM, TEACHER, "回来了");
        until(() -> shows(chatTab(room, 0).getView(), "回来了"));

        // The size switch turns the room to landscape and hides the bottom panel.
        AppRun.click(room, R.id.switch_video_size);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
        assertEquals(View.GONE, room.findViewById(R.id.bottom_view).getVisibility());
    }

    /** A token the chat server refuses (a session it does not know) closes the room with its reason. */
    @Test
    public void refusedTokenClosesRoom() throws Exception {
        // Only logs in; the room is opened directly with hand-built extras instead of through the
        // programme.
        AppRun.login("定制学堂", "tenant", "123456");
        Gson gson = new Gson();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiFunctionLiveActivity.class);
        intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", gson.fromJson("{\"live_type\":0,\"TeacherUid\":\"501\"}", LessonDetailIntroEntity.LessonDetailIntroInfo.class));
        intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", gson.fromJson("{\"id\":211,\"video_title\":\"表格直播答疑\"}", BaseLessonInfo.class));
        // The pull info carries a live id that the chat server has no session for, which is what
        // makes the token refused.
        intent.putExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO", gson.fromJson("{\"pullUrl\":\"rtmp://live.example/school/211\",\"liveId\":999,\"chat\":{\"chat_nkn\":\"定制学员\"}}", LivePullUrlEntity.LivePullInfo.class));
        controller = Robolectric.buildActivity(MultiFunctionLiveActivity.class, intent).setup();
        // The room finishes itself after the refusal, and the toast gives the server's reason.
        AppRun.waitUntil(controller.get()::isFinishing);
        assertEquals("直播不存在", ShadowToast.getTextOfLatestToast());
    }
}
