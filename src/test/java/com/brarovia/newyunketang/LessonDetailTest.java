/*
 * Robolectric tests that use the lesson detail screen the way a student does, against a local
 * BackendServer. One server is started before the first test of the class and stopped after the
 * last, so every test talks to the same server. Each test logs in through AppRun, finds the lesson
 * by its visible title in the home list, taps it and then works the detail screen's tabs, video
 * player, collect, buy, comment and share controls. The static helpers find views by their exact
 * text and climb to the first ancestor that takes clicks. They also read private fields by
 * reflection and advance the main looper so that lists get a frame to lay out their rows.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailCommentFragment;
import com.brarovia.newyunketang.view.home.fragment.LessonDetailListFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.video.display.WatermarkType;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

/** Lesson detail D1-D9: a lesson opened from the home list of 定制学堂, as its students use it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LessonDetailTest {
    /**
     * Shared by every test in the class; the login, payment and comment calls of each test all
     * reach this one server.
     */
    private static BackendServer backend;

    /**
     * Runs once, before any test, so the server is already up when the first login is made.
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
     * UserManager2 is a singleton, so without this the next test would start with the previous
     * test's user still logged in.
     */
    @After
    public void logout() {
        UserManager2.getInstance().logout();
    }

    /** Logs in, taps the lesson in the home list and waits until its details have arrived. */
    static Activity open(String account, String title) throws Exception {
        // Every account used here has the same password, so only the account name differs between
        // tests.
        Activity main = AppRun.login("定制学堂", account, "123456");
        return openFrom(main, title);
    }

    /**
     * Waits for the title to be on screen before tapping it, because a tap before the list has its
     * rows would find no view. The detail screen fills the pay button's text only once the lesson
     * has loaded, so a non-empty label is the signal that the details have arrived.
     */
    static Activity openFrom(Activity screen, String title) throws Exception {
        waitForTexts(screen, title);
        tapText(screen, title);
        Activity detail = AppRun.next(screen);
        AppRun.waitUntil(() -> text(detail, R.id.pay_lean).length() > 0);
        return detail;
    }

    /** Taps the row that shows the text, as a user taps a lesson or a video in a list. */
    static void tapText(Activity activity, String text) {
        // The match is on the whole text, not a substring. The view that carries the text is
        // usually a plain TextView with no listener, so the loop climbs parents until one has a
        // click listener. This relies on some ancestor having one.
        View view = AppRun.find(activity.getWindow().getDecorView(), text::contentEquals);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppRun.idle();
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /** A user waits until every chapter of the catalog has its videos. */
    static void waitForChapterVideos(Activity detail) throws Exception {
        // Reads the catalog fragment's private item list by reflection. The reference is the
        // fragment's own live list, so each poll sees the items the fragment has added since then.
        Object list = fragment(detail, LessonDetailListFragment.class);
        @SuppressWarnings("unchecked")
        List<Object> items = (List<Object>) field(list, "chapterItems");
        AppRun.waitUntil(() -> {
            idleFor(Duration.ofMillis(20));
            // Iterates over a copy so that the check does not walk the fragment's list directly.
            // The poll returns false while any chapter has null or empty sub-items. For example,
            // with two chapters where the second has not loaded its videos yet, it keeps waiting.
            for (Object item : new java.util.ArrayList<>(items))
                if (item instanceof RecordLessonChapterEntity.ChapterInfo && (((RecordLessonChapterEntity.ChapterInfo) item).getSubItems() == null || ((RecordLessonChapterEntity.ChapterInfo) item).getSubItems().isEmpty())) return false;
            // An empty list also counts as not ready, so the wait never passes before the catalog
            // itself has loaded.
            return !items.isEmpty();
        });
    }

    /**
     * The tab strip is the TabLayout's first child, and its children are the tabs in order. The
     * tests use 0 for the intro, 1 for the catalog and 2 for the comments.
     */
    static void tapTab(Activity detail, int index) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        AppRun.idle();
    }

    /**
     * Advances Robolectric's main-looper clock by the given time and runs every task that falls
     * due, including delayed ones such as player time updates.
     */
    static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Searches only the activity's top-level support fragments, not child managers. It returns the
     * first instance of the type, or null if there is none.
     */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** A user's pull on a list: SwipeRefreshLayout calls its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener sits in SwipeRefreshLayout's private field. Showing the spinner first and
        // then calling the listener is what a real pull does, without needing to synthesise a
        // drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppRun.idle();
    }

    /** Waits until the screen shows the texts; on a timeout, tells what it shows instead. */
    static void waitForTexts(Activity screen, String... texts) throws InterruptedException {
        // A timeout from AppRun.waitUntil is rethrown with the texts actually on screen and the
        // latest toast, so a failure shows what the user would have seen.
        try {
            // Lists show their rows at the next frame, so each look lets a frame run.
            AppRun.waitUntil(() -> {
                idleFor(Duration.ofMillis(20));
                return AppRun.visibleTexts(screen).containsAll(Arrays.asList(texts));
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + Arrays.toString(texts) + " on " + AppRun.visibleTexts(screen) + ", toast " + toast());
        }
    }

    /**
     * String.valueOf turns "no toast yet" into the text "null" instead of a NullPointerException.
     */
    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** D1: title, price, pay button, collect state, and the intro tab with teacher, learners and the HTML intro. */
    @Test
    public void openShowsLessonAndIntro() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        AppRun.screenshot(detail, new File("target/lesson-detail.png"));
        List<String> texts = AppRun.visibleTexts(detail);
        // The full list of visible texts is the assertion message, so a missing entry can be found
        // in the failure output.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("数据分析实战", "¥59.0", "李老师", "数学竞赛教练。", "25 learners", "Comments (2)")));
        assertEquals("立即购买", text(detail, R.id.pay_lean).toString());
        // Neither the collect toggle nor the download button is on for a lesson that this account
        // has not bought.
        assertFalse(detail.findViewById(R.id.collect).isSelected());
        assertFalse(detail.findViewById(R.id.download).isEnabled());
        WebView intro = detail.findViewById(R.id.web_view);
        // The intro HTML is loaded with loadDataWithBaseURL, so the shadow's record of that call
        // holds the markup rendered into the WebView.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("<p>从数据清洗到图表。</p>"));
    }

    /** D2: a class lesson lists its live and recorded lessons and counts them, and opens them; a recorded one lists chapters with their videos. */
    @Test
    public void catalogListsLessonsChaptersAndVideos() throws Exception {
        Activity classDetail = open("tenant", "办公技能班");
        tapTab(classDetail, 1);
        // The catalog of a class lesson shows a count line and one row per included lesson, each
        // prefixed with its kind (live or recorded).
        waitForTexts(classDetail, "3 lessons", "直播课表格直播答疑", "录播课办公软件基础");
        tapText(classDetail, "直播课表格直播答疑");
        // Tapping a live lesson row opens that lesson's own screen, identified here by its title.
        waitForTexts(AppRun.next(classDetail), "表格直播答疑");
        ((RecyclerView) fragment(classDetail, LessonDetailListFragment.class).getView().findViewById(R.id.recycler)).scrollToPosition(2);

        // The recorded lesson opens a nested detail screen from the class lesson's detail, not
        // from the home list.
        Activity detail = openFrom(classDetail, "录播课数据分析实战");
        tapTab(detail, 1);
        waitForTexts(detail, "第一章 入门", "什么是数据分析", "数据清洗", "第二章 图表");
        // Only the first chapter starts expanded, so a video of the second chapter is not on
        // screen yet.
        assertFalse(AppRun.visibleTexts(detail).contains("图表入门"));
        // Waits until every chapter has its videos; expanding the second chapter before its videos
        // arrive would show it empty.
        waitForChapterVideos(detail);
        tapText(detail, "第二章 图表");
        waitForTexts(detail, "图表入门");
        AppRun.screenshot(detail, new File("target/lesson-catalog.png"));
    }

    /** D3: a trial video plays online from its decrypted address, with the watermark, speed and full screen. */
    @Test
    public void trialVideoPlays() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        tapTab(detail, 1);
        MediaPlayer player = play(detail, "什么是数据分析");
        // The player tells its time every half second.
        idleFor(Duration.ofSeconds(6));
        assertTrue(String.valueOf(field(detail, "playUrl")).endsWith("/120/1.mp4"));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, detail.findViewById(R.id.cover).getVisibility());
        // The time label must be in mm:ss form.
        assertTrue(text(detail, R.id.current_time).toString().matches("\\d\\d:\\d\\d") && player.getTime() >= 5000);

        // One tap on the speed control moves it from its initial speed to 1.3x.
        AppRun.click(detail, R.id.speed);
        assertEquals("1.3x", text(detail, R.id.speed).toString());
        ((android.widget.CheckBox) detail.findViewById(R.id.full_screen)).setChecked(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_view).getVisibility());
        // 定制学堂's watermark is a fixed one.
        assertEquals(WatermarkType.FIXED_TYPE, field(detail.findViewById(R.id.watermark), "displayType"));
        AppRun.screenshot(detail, new File("target/lesson-play.png"));
    }

    /** A locked lesson refuses its videos that are no trial. */
    @Test
    public void lockedVideoRefusesToPlay() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        tapTab(detail, 1);
        waitForTexts(detail, "数据清洗");
        tapText(detail, "数据清洗");
        assertEquals("该课程未开通免费试听", toast());
        // No address is fetched for a refused video, so playUrl keeps its initial null.
        assertEquals(null, field(detail, "playUrl"));
    }

    /** D4: each video resumes where it was left, on switching back in the screen and on opening the lesson again. */
    @Test
    public void videoResumesWhereItWasLeft() throws Exception {
        // Logs in separately so that the same home screen can be used later to open the lesson a
        // second time.
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        Activity detail = openFrom(main, "数据分析实战");
        tapTab(detail, 1);
        play(detail, "什么是数据分析");
        // Thirty seconds of fake playback build the position that the first video must later
        // resume from.
        idleFor(Duration.ofSeconds(30));
        waitForChapterVideos(detail);
        tapText(detail, "第二章 图表");
        play(detail, "图表入门");
        idleFor(Duration.ofSeconds(10));
        // The catalog shows one chapter's videos at a time.
        tapText(detail, "第一章 入门");
        assertResumesAt(detail, "什么是数据分析", 30);
        tapText(detail, "第二章 图表");
        assertResumesAt(detail, "图表入门", 10);
        // Leaving the screen ends this detail activity; the positions must survive into a new one.
        detail.onBackPressed();

        Activity again = openFrom(main, "数据分析实战");
        tapTab(again, 1);
        // 31, not 30: the check at the first switch back played that video one more second (30 s
        // plus 1 s), and that is where it was left.
        assertResumesAt(again, "什么是数据分析", 31);
    }

    /** Plays the video; a second later it plays within a second after where it was left. */
    static void assertResumesAt(Activity detail, String video, int second) throws Exception {
        // The window is from the given second up to, but not including, two seconds later. For a
        // second of 30 that is 30000 ≤ time < 32000 ms, allowing for the one second played here.
        MediaPlayer player = play(detail, video);
        idleFor(Duration.ofSeconds(1));
        long time = player.getTime();
        assertTrue(video + " resumed at " + time, time >= second * 1000L && time < (second + 2) * 1000L);
    }

    /**
     * Taps the video and waits until the player plays it, as a user waits for the picture to
     * move: its address comes from the backend, in the time the machine takes.
     */
    static MediaPlayer play(Activity detail, String video) throws Exception {
        waitForTexts(detail, video);
        // Remembers the current address so that the wait can tell a newly loaded video from the
        // one already playing. Tapping the video that is already loaded would therefore never
        // satisfy the wait.
        Object before = field(detail, "playUrl");
        tapText(detail, video);
        AppRun.waitUntil(() -> {
            try {
                MediaPlayer player = (MediaPlayer) field(detail, "mediaPlayer");
                return !Objects.equals(field(detail, "playUrl"), before) && player != null && player.isPlaying();
            } catch (Exception e) {
                // The lambda cannot throw the checked reflection exception, so it is rethrown as
                // an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        return (MediaPlayer) field(detail, "mediaPlayer");
    }

    /** D5: collect, then uncollect. */
    @Test
    public void collectAndUncollect() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        View collect = detail.findViewById(R.id.collect);
        // Each tap toggles the state through the backend, so the selected flag changes only after
        // the reply. That is why the test waits instead of asserting at once.
        AppRun.click(detail, R.id.collect);
        AppRun.waitUntil(collect::isSelected);
        assertEquals("收藏成功", toast());
        AppRun.click(detail, R.id.collect);
        AppRun.waitUntil(() -> !collect.isSelected());
        assertEquals("取消收藏成功", toast());
    }

    /** D6: a free lesson enrols at once and then opens its catalog. */
    @Test
    public void freeLessonEnrols() throws Exception {
        // A free lesson that has not been taken yet shows an enrol label instead of a price
        // action.
        Activity detail = open("tenant", "办公软件基础");
        assertEquals("立即报名", text(detail, R.id.pay_lean).toString());
        AppRun.click(detail, R.id.pay_lean);
        // Enrolling replaces the label with the study action and enables downloads.
        AppRun.waitUntil(() -> "立即学习".contentEquals(text(detail, R.id.pay_lean)));
        assertTrue(detail.findViewById(R.id.download).isEnabled());
        // Once enrolled, the same button moves the pager to the catalog page, item 1.
        AppRun.click(detail, R.id.pay_lean);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** D6: a school that sells nothing online shows the seller's contact. */
    @Test
    public void sellerContactShownWhenNotSoldOnline() throws Exception {
        Activity detail = open("tenant", "企业内训课");
        assertEquals("联系商家", text(detail, R.id.pay_lean).toString());
        AppRun.click(detail, R.id.pay_lean);
        // The contact dialog is a fragment found by its tag; it shows the seller's contact message
        // instead of starting a purchase.
        TipsDialog dialog = (TipsDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("connectInfo");
        assertEquals("培训部电话：021-00000000", ((TextView) dialog.getView().findViewById(R.id.tips_msg)).getText().toString());
    }

    /** D6: buying opens the cashier page; the lesson stays locked until the order is paid. */
    @Test
    public void buyingWaitsForPayment() throws Exception {
        // This account has not bought the lesson, so the button still offers to buy it.
        Activity detail = open("learner", "数据分析实战");
        assertEquals("立即购买", text(detail, R.id.pay_lean).toString());
        AppRun.click(detail, R.id.pay_lean);
        // The intent is kept before AppRun.next takes the started activity, because the result has
        // to be delivered back against this same request later.
        Intent payIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        PayActivity2 pay = (PayActivity2) AppRun.next(detail);
        WebView page = pay.findViewById(R.id.web_view);
        assertEquals("https://h5.example/h5inapp/#/confirmorder", shadowOf(page).getLastLoadedUrl());
        // The cashier page reaches the app through the JavaScript interface registered under the
        // name "Android".
        PayActivity2.PayJsBridge bridge = (PayActivity2.PayJsBridge) shadowOf(page).getJavascriptInterface("Android");
        assertTrue(bridge.getPayOrderInfo().contains("120"));

        // Unpaid: the page goes back without asking for a refresh.
        pay.finish();
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        AppRun.idle();
        assertEquals("立即购买", text(detail, R.id.pay_lean).toString());

        // Paid: the page's order is marked paid and the page asks for a refresh.
        backend.markPaid(backend.placeOrder(6, 120));
        bridge.refreshData(true);
        // The same finished pay activity's new result code is delivered, and the label flips only
        // after the reload reaches the server.
        shadowOf(detail).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        AppRun.waitUntil(() -> "立即学习".contentEquals(text(detail, R.id.pay_lean)));
    }

    /** D7: the score, the count and the comments, paged to the end; writing needs the lesson bought. */
    @Test
    public void commentsShowScoreAndPages() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        tapTab(detail, 2);
        waitForTexts(detail, "4.5", "2 people commented", "例子很实用。", "希望多些练习。");
        LessonDetailCommentFragment comments = fragment(detail, LessonDetailCommentFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.recycler);
        // The list's end asks for page 2, which is empty, so the load-more row goes.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        AppRun.screenshot(detail, new File("target/lesson-comments.png"));

        // This account has not bought the lesson, so the write button answers with a toast instead
        // of opening the editor.
        comments.getView().findViewById(R.id.go_send_comment).performClick();
        AppRun.idle();
        assertEquals("请于购买后评论", toast());
    }

    /** D8: an empty comment is refused; a rated one is sent and shows in the list. */
    @Test
    public void writeRatedComment() throws Exception {
        // The learner is enrolled in this free lesson, so writing a comment is allowed.
        Activity detail = open("learner", "办公软件基础");
        tapTab(detail, 2);
        waitForTexts(detail, "2 people commented");
        tapText(detail, "Go send comment");
        CommentActivity write = (CommentActivity) AppRun.next(detail);
        // Sending with an empty text is refused with a toast, and the editor stays open.
        AppRun.click(write, R.id.send);
        assertEquals("请输入评论的内容", toast());
        assertFalse(write.isFinishing());

        View stars = write.findViewById(R.id.rating);
        long now = SystemClock.uptimeMillis();
        float x = stars.getWidth() * 0.7f;
        // A down and an up at 70% of the bar's width and near its top act as one tap; for this bar
        // that tap gives four stars.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        AppRun.idle();
        assertEquals(4f, ((RatingStarView) stars).getRating(), 0);
        AppRun.type(write, R.id.comment_content, "讲得很细。");
        AppRun.click(write, R.id.send);
        // The editor closes itself once the server has accepted the comment.
        AppRun.waitUntil(write::isFinishing);

        // The comment list is pulled to reload, and then shows the new score, the raised count and
        // the new comment.
        pull(fragment(detail, LessonDetailCommentFragment.class).getView().findViewById(R.id.refresh_layout));
        waitForTexts(detail, "4.7", "3 people commented", "讲得很细。");
    }

    /** D9: share the lesson to a platform with its title and the school's share link. */
    @Test
    public void shareLesson() throws Exception {
        Activity detail = open("tenant", "数据分析实战");
        AppRun.click(detail, R.id.share);
        // The share dialog is a fragment found by its tag. Its share link arrives from the backend
        // after it opens, hence the wait before a platform is tapped.
        ShareDialog dialog = (ShareDialog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("shareDialog");
        AppRun.waitUntil(() -> {
            try {
                return String.valueOf(field(dialog, "shareUrl")).endsWith("/120");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        dialog.getView().findViewById(R.id.wechat).performClick();
        AppRun.idle();
        // The toast names the platform and the lesson title.
        assertEquals("Wechat: 数据分析实战", toast());
    }
}
