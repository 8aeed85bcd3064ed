/*
 * Drives the app under Robolectric against one local BackendServer, as one logged-in user working
 * through the live-lesson screens. The backend is started once for the class and stopped after it.
 * Each test logs in again through openFromHome, then walks Home, the live page, a list tab and a
 * lesson to reach a LiveActivity, and checks what it shows and what it starts. The backend keeps
 * its sign-ups, orders and collections from one test to the next, and the static main always holds
 * the latest login's screen, so the tests depend on running in name order.
 */
package com.brarovia.newyunketang;

import static com.brarovia.newyunketang.AppRun.clickText;
import static com.brarovia.newyunketang.AppRun.find;
import static com.brarovia.newyunketang.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePullUrlEntity;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import java.io.File;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Live lessons of 定制学堂 as its user tenant meets them: 表格直播答疑 (free; an ended session with a
 * replay, one live now, one to come) and 文档排版直播 (paid). The tests run in name order and follow
 * the one user on the one backend: the free lesson is first looked at, then signed up for, then
 * watched and entered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LiveTest {
    /**
     * Used both to find the lesson's row in the lists and as the title the lesson screen must
     * show.
     */
    private static final String FREE = "表格直播答疑";
    private static final String PAID = "文档排版直播";
    /**
     * Shared by every test, so what one test buys or collects is still there for the tests after
     * it; lv3 relies on this when it expects "已购买" after lv2's sign-up.
     */
    private static BackendServer backend;
    /** The main screen the last login ended on. */
    private static Activity main;

    /**
     * Started once for the whole class rather than per test, so the backend state persists across
     * the ordered tests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Ends the user session after every test so the next login starts afresh; nothing on the
     * backend is reset.
     */
    @After
    public void logOut() {
        UserManager2.getInstance().logout();
    }

    @Test
    public void lv1OpensLessonWithItsTabs() throws Exception {
        // Runs before lv2 in name order, so the free lesson is still unbought here, which is why
        // the price is ¥0.0 and the button reads "立即报名".
        LiveActivity live = openFromHome("Live", FREE);
        assertEquals(FREE, text(live, R.id.lesson_name));
        assertNotEquals("未知开始时间", text(live, R.id.start_time));
        assertEquals("25", text(live, R.id.current_student));
        assertEquals("Up to 80 students", text(live, R.id.max_student));
        assertEquals("¥0.0", text(live, R.id.price));
        assertEquals("立即报名", text(live, R.id.go_pay));

        // The detail tab fills in asynchronously, so the test waits for the teacher intro before
        // it reads the other detail fields.
        View detail = fragment(live.getSupportFragmentManager(), LiveDetailFragment.class).getView();
        AppRun.waitUntil(() -> "十年编程教学经验。".equals(text(detail, R.id.teacher_intro)));
        assertEquals("王老师", text(detail, R.id.teacher_name));
        // The description is checked through the data Robolectric recorded from the WebView's last
        // loadDataWithBaseURL call, not through rendered text.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("每周三晚答疑"));

        View programs = programTable(live);
        assertNotNull(find(programs, "可回放"));
        assertNotNull(find(programs, "正在直播"));
        assertNotNull(find(programs, "未开始"));
        // Once the programme rows are shown, the swipe indicator must also have been cleared.
        assertFalse(((SwipeRefreshLayout) programs.findViewById(R.id.refresh_layout)).isRefreshing());
        AppRun.screenshot(live, new File("target/live-lesson.png"));
    }

    @Test
    public void lv2SignsUpForFreeLesson() throws Exception {
        LiveActivity live = openFromHome("Live", FREE);
        // A one-element array lets the anonymous receiver below change the count, because a
        // captured local must be effectively final.
        int[] refreshes = {0};
        // Registered before the tap so the refresh broadcast sent on a successful sign-up is
        // caught; exactly one is expected, so a second broadcast would also fail the test.
        LocalBroadcastManager.getInstance(live).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes[0]++;
            }
        }, new IntentFilter("LivesFragment_ACTION_REFRESH"));

        AppRun.click(live, R.id.go_pay);
        // Sign-up goes through the backend asynchronously, so the test waits for the button to
        // change rather than checking it straight away.
        AppRun.waitUntil(() -> "已购买".equals(text(live, R.id.go_pay)));
        assertFalse(live.findViewById(R.id.go_pay).isEnabled());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshes[0]);
    }

    @Test
    public void lv2bPaidLessonRefusesEntryUntilBought() throws Exception {
        // "lv2b" sorts after "lv2SignsUp…" because 'S' comes before 'b', so the free lesson is
        // already bought when this test runs.
        LiveActivity live = openFromHome("Live", PAID);
        assertEquals("¥19.9", text(live, R.id.price));
        assertEquals("立即购买", text(live, R.id.go_pay));
        // Tapping a session of an unbought paid lesson must only show a toast; the null peek below
        // checks that no screen was started.
        clickText(programTable(live), "样式与目录");
        AppRun.waitUntil(() -> "您尚未拥有该课程".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(live).peekNextStartedActivity());

        AppRun.click(live, R.id.go_pay);
        // Purchase starts PayActivity2 for a result. The test builds that activity itself from the
        // captured intent, because Robolectric only records the start.
        ShadowActivity.IntentForResult pay = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(PayActivity2.class.getName(), pay.intent.getComponent().getClassName());
        PayActivity2 cashier = Robolectric.buildActivity(PayActivity2.class, pay.intent).setup().get();
        // The H5 cashier page, outside the app, reads the order through the page bridge, places it
        // and tells the app to refresh; the lesson stays unbought until the order is paid.
        PayActivity2.PayJsBridge page = (PayActivity2.PayJsBridge) shadowOf((WebView) cashier.findViewById(R.id.web_view)).getJavascriptInterface("Android");
        // The order info handed to the page must contain the same number that is later passed to
        // placeOrder.
        assertTrue(page.getPayOrderInfo().contains("212"));
        // The test places the order on the backend as the page would, and keeps the order id to
        // mark it paid later.
        int oid = backend.placeOrder(3, 212);
        page.refreshData(true);
        // Delivering the cashier's result makes the lesson check its purchase again; with the
        // order still unpaid, that check shows "报名失败" and the button stays "立即购买".
        shadowOf(live).receiveResult(pay.intent, shadowOf(cashier).getResultCode(), null);
        AppRun.waitUntil(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("立即购买", text(live, R.id.go_pay));

        backend.markPaid(oid);
        // The same result is delivered a second time after payment, and now the check finds the
        // lesson bought.
        shadowOf(live).receiveResult(pay.intent, shadowOf(cashier).getResultCode(), null);
        AppRun.waitUntil(() -> "已购买".equals(text(live, R.id.go_pay)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lv3CollectsFromLessonAndUncollectsFromMyCollect() throws Exception {
        LiveActivity live = openFromHome("Live", FREE);
        AppRun.click(live, R.id.collect);
        AppRun.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect button is only marked selected after the backend has confirmed, as the
        // awaited toast shows.
        assertTrue(live.findViewById(R.id.collect).isSelected());

        AppRun.click(live, R.id.share);
        ShareDialog share = (ShareDialog) live.getSupportFragmentManager().findFragmentByTag("shareDialog");
        View sheet = share.getDialog().getWindow().getDecorView();
        // Until the share address has come, a tap asks for it again and says so.
        AppRun.waitUntil(() -> {
            sheet.findViewById(R.id.wechat).performClick();
            return ("Wechat: " + FREE).equals(ShadowToast.getTextOfLatestToast());
        });
        // Dismissing the sheet and finishing the lesson leaves main in front for the navigation
        // that follows.
        share.dismiss();
        live.finish();

        // Me -> My collect -> its live lessons, where a live lesson opens as from the live list.
        clickText(main.findViewById(android.R.id.content), "Me");
        main.findViewById(R.id.collect).performClick();
        // The collect page is taken as the next activity started from main.
        Activity collect = AppRun.next(main);
        clickText(collect.findViewById(android.R.id.content), "Live");
        AppRun.waitUntil(() -> find(collect.findViewById(android.R.id.content), FREE) != null);
        clickText(collect.findViewById(android.R.id.content), FREE);
        LiveActivity again = (LiveActivity) AppRun.next(collect);
        assertEquals(FREE, text(again, R.id.lesson_name));
        // Shows "已购买" because lv2 signed the user up earlier in the same run.
        assertEquals("已购买", text(again, R.id.go_pay));
        assertTrue(again.findViewById(R.id.collect).isSelected());
        // Uncollecting here leaves the lesson uncollected for the tests that follow.
        AppRun.click(again, R.id.collect);
        AppRun.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lv5WatchesPlaybackOfEndedSession() throws Exception {
        LiveActivity live = openFromHome("Live", FREE);
        // The ended session with a replay is tapped; it should open the video player on its m3u8
        // replay path, not the live room.
        clickText(programTable(live), "第一讲 公式");
        AppRun.waitUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent play = shadowOf(live).peekNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.example/replay/2111.m3u8", play.getStringExtra("videoPath"));
        assertTrue(play.getBooleanExtra("isM3U8", false));
        Activity player = AppRun.next(live);
        assertEquals(VideoPlayActivity.class, player.getClass());
        AppRun.screenshot(player, new File("target/live-playback.png"));
    }

    @Test
    public void lv6EntersLiveSessionFromLiveAndPlaybackLists() throws Exception {
        LiveActivity live = openFromHome("Live", FREE);
        // The same session is entered from the live list and then from the playback list. Each
        // lesson screen is finished before the next navigation so main is in front again.
        assertEntersSession(live);
        live.finish();
        LiveActivity fromPlayback = openLesson("Playback", FREE);
        assertEntersSession(fromPlayback);
        fromPlayback.finish();

        // The lesson is now in Me -> Study record, from where it opens as from the live list.
        clickText(main.findViewById(android.R.id.content), "Me");
        // The id name is the app's own; tapping it opens the study record from the Me page.
        main.findViewById(R.id.alredy_study).performClick();
        Activity record = AppRun.next(main);
        clickText(record.findViewById(android.R.id.content), "Live");
        AppRun.waitUntil(() -> find(record.findViewById(android.R.id.content), FREE) != null);
        clickText(record.findViewById(android.R.id.content), FREE);
        LiveActivity again = (LiveActivity) AppRun.next(record);
        assertEntersSession(again);
    }

    /** Taps the session on air and expects the live room to start with what it reads. */
    private static void assertEntersSession(LiveActivity live) throws Exception {
        // Taps the session that is on air now, the second row of the free lesson's programme.
        clickText(programTable(live), "第二讲 图表");
        AppRun.waitUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        // Unlike the peek in the wait above, this takes the intent off the started-activity queue.
        Intent room = shadowOf(live).getNextStartedActivity();
        assertEquals(MultiFunctionLiveActivity.class.getName(), room.getComponent().getClassName());
        // The live room gets the pull info, lesson detail and lesson as parcelable extras under
        // these keys, and each must arrive intact.
        LivePullUrlEntity.LivePullInfo pull = room.getParcelableExtra("LivePPTActivity2_EXTRA_LIVE_PULL_INFO");
        assertEquals("rtmp://live.example/school/211", pull.getPullUrl());
        assertEquals(Integer.valueOf(2112), pull.getLiveId());
        assertEquals("定制学员", pull.getChat().getChat_nkn());
        LessonDetailIntroEntity.LessonDetailIntroInfo detail = room.getParcelableExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO");
        assertEquals(Integer.valueOf(0), detail.getLive_type());
        assertEquals("501", detail.getTeacherUid());
        BaseLessonInfo lesson = room.getParcelableExtra("LiveActivity_EXTRA_LESSON_INFO");
        assertEquals(FREE, lesson.getVideo_title());
    }

    // ------------------------------------------------------------ as a user

    /** Logs in, opens Home's live page on the given tab and taps the lesson. */
    private static LiveActivity openFromHome(String tab, String title) throws Exception {
        // A fresh login is needed on every call because @After logged the user out; main is
        // replaced with the new main screen.
        main = AppRun.login("定制学堂", "tenant", "123456");
        return openLesson(tab, title);
    }

    /** From the main screen: Home's live page, the given tab, the lesson. */
    private static LiveActivity openLesson(String tab, String title) throws Exception {
        // The Home page and its live page are found through fragment managers, so they must
        // already be attached when this runs.
        Fragment home = fragment(((FragmentActivity) main).getSupportFragmentManager(), HomeFragment.class);
        clickText(home.getView().findViewById(R.id.tab_layout), "Live");
        View lives = fragment(home.getChildFragmentManager(), LiveLessonFragment.class).getView();
        RecyclerView list = lives.findViewById(R.id.recycler);
        // The page opens on its playback list; the user waits for it (and the next page that it
        // asks for as the short list ends) before switching tabs.
        AppRun.waitUntil(() -> find(lives, FREE) != null);
        // Waits until the backend stops getting requests, then pauses and idles, so the late page
        // response has landed before the tab switch below can be upset by it.
        backend.awaitQuiet(300);
        Thread.sleep(200);
        AppRun.idle();
        clickText(lives.findViewById(R.id.tab_layout), tab);
        // The user scrolls the list down to the lesson.
        AppRun.waitUntil(() -> {
            if (find(lives, title) != null) return true;
            list.scrollBy(0, 100);
            return false;
        });
        clickText(lives, title);
        // The lesson screen is taken as the next activity started from main, whichever tab the
        // list came from.
        return (LiveActivity) AppRun.next(main);
    }

    /** Switches to the programme tab and waits for its sessions. */
    private static View programTable(LiveActivity live) throws InterruptedException {
        clickText(live.findViewById(R.id.tab_layout), "Programme");
        View table = fragment(live.getSupportFragmentManager(), LiveProgramTableFragment.class).getView();
        // The table counts as loaded once any view with the text "1." appears.
        AppRun.waitUntil(() -> find(table, "1.") != null);
        return table;
    }

    /**
     * Throws, and so fails the test, if the id is missing or does not name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as the version above, but searches under a fragment's root view instead of an activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
