/*
 * Tests the main screen end to end against a local BackendServer, which is started once for the
 * class and stopped after it. Each test walks from the launcher through login using AppRun. It
 * then drives tabs, pages, pop-ups and search as taps, and checks the visible texts, the intents
 * the app starts and Robolectric's shadows. The version tests change what the server publishes and
 * restore version 1 in finally, so other tests see no update. Logging out after every test makes
 * the next launch go through login again instead of resuming a stored session.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.fragment.ClassLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecommendLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.RecordLessonFragment;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Main screen and browsing: tabs, home pages, search, categories, exam, web pages, update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void logout() {
        // Without this, the stored session would let the next launch skip the login screens, and
        // login() would then fail at its next() waits.
        UserManager2.getInstance().logout();
    }

    /** Logs in to the school with banners and lessons of every kind; the main screen once its recommendations show. */
    private static Activity main() throws Exception {
        // login returns whatever screen follows the login screen; the assertion below checks that
        // it is the main screen.
        Activity main = AppRun.login("示例网校", "student", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // Waits for a class lesson title on the recommended page, which shows that the server's
        // answers have arrived and been drawn.
        AppRun.waitUntil(() -> AppRun.visibleTexts(main).contains("考研数学全程班"));
        return main;
    }

    /** The main screen's bottom tab bar (the pages hold tab bars of their own under the same id). */
    private static TabLayout mainTabs(Activity main) {
        // Relies on the layout's order: the content view's root must have the bar as its second
        // child, or the cast fails.
        return (TabLayout) ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    /** Taps the tab as a user does. */
    private static void tapTab(TabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // Idles so that work posted by the tab selection runs before the caller checks the page.
        AppRun.idle();
    }

    /** H1: four tabs; a tap opens its page; one Back only warns, a second one at once leaves. */
    @Test
    public void mainTabsAndDoubleBackToExit() throws Exception {
        Activity main = main();
        TabLayout tabs = mainTabs(main);
        // Tab 2 is the page that shows the "Mock exam" entry.
        assertEquals(4, tabs.getTabCount());
        ViewPager pages = main.findViewById(R.id.view_pager);
        tapTab(tabs, 2);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppRun.visibleTexts(main).contains("Mock exam"));
        // The looper clock is not advanced between the two presses, so the second one comes within
        // the window that the first one opened.
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回退出"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The update dialog once the version check has answered. */
    private static View updateDialog(Activity main) throws InterruptedException {
        // The fragment with this tag exists only after the version check has answered, so it is
        // polled instead of read once.
        AppRun.waitUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        DialogFragment update = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("updateDialog");
        // The dialog window's decor view is returned so that its buttons can be found by id and
        // its texts read.
        return update.requireDialog().getWindow().getDecorView();
    }

    /** H2: a newer optional release is offered; "later" skips that version, so the next start offers nothing. */
    @Test
    public void skippedUpdateIsRemembered() throws Exception {
        // The release is published before login, so the version check at start sees it.
        backend.publishVersion(2, "1.1.0", false);
        try {
            Activity main = main();
            View dialog = updateDialog(main);
            // The dialog shows the text that the server publishes with the release.
            assertTrue(shows(dialog, "首个版本"));
            dialog.findViewById(R.id.cancel).performClick();
            AppRun.idle();
            // Declining this release leaves the app running.
            assertFalse(main.isFinishing());
            // The session is still stored, so this second launch goes straight to the main screen
            // without login.
            Activity again = AppRun.launch(true);
            assertEquals(MainActivity.class, again.getClass());
            AppRun.waitUntil(() -> AppRun.visibleTexts(again).contains("考研数学全程班"));
            // An absence can only be shown by watching: for one second of wall-clock time, idling
            // repeatedly, the dialog must never appear.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                AppRun.idle();
                assertNull(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("updateDialog"));
            }
        } finally {
            // Restoring version 1 in finally keeps the published release from affecting tests that
            // run later.
            backend.publishVersion(1, "1.0.0", false);
        }
    }

    /** H2: "update" downloads the release from the school's server; once the download is complete the app asks to install it. */
    @Test
    public void updateDownloadsAndAsksToInstall() throws Exception {
        backend.publishVersion(2, "1.1.0", true);
        try {
            Activity main = main();
            updateDialog(main).findViewById(R.id.ok).performClick();
            AppRun.idle();
            // The app stores the download id under this preferences name and key; the default 0 is
            // returned when nothing was stored.
            long id = main.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0).getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals("http://127.0.0.1:" + backend.port() + "/download/app-1.1.0.apk",
                    ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowOf(downloads).getRequest(id))).getUri().toString());
            // Sends the completion broadcast that the system's download service would send,
            // carrying the stored id so the app matches it to its request.
            main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            AppRun.idle();
            // The first screen started after completion is the system's settings page for
            // installing from unknown sources.
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started(main).getAction());
        } finally {
            backend.publishVersion(1, "1.0.0", false);
        }
    }

    /**
     * H3: another screen (here the coupon screen, over the Me tab) asks for the Home tab with the
     * local broadcast that a coupon's "use" sends.
     */
    @Test
    public void localSwitchTabBroadcastSelectsTab() throws Exception {
        Activity main = main();
        // Tab 3 holds the coupon entry.
        tapTab(mainTabs(main), 3);
        ViewPager pages = main.findViewById(R.id.view_pager);
        assertEquals(3, pages.getCurrentItem());
        AppRun.click(main, R.id.coupon);
        Activity coupons = AppRun.next(main);
        // The action and the extra key are plain strings that the main screen listens for, so they
        // must match its receiver exactly.
        Intent intent = new Intent("MainActivity_ACTION_SWITCH_TAB");
        intent.putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0);
        // Sent from the coupon screen's context; the local broadcast reaches receivers registered
        // anywhere in the same process.
        LocalBroadcastManager.getInstance(coupons).sendBroadcast(intent);
        AppRun.idle();
        // pages is the main screen's pager, read before the coupon screen opened, so the check
        // sees the switch made behind that screen.
        assertEquals(0, pages.getCurrentItem());
    }

    /** The page of the Home tab that shows the given lesson-type fragment. */
    private static View homePage(Activity main, Class<?> type) {
        // The tab fragments live in the main screen's manager, and the Home tab's lesson-type
        // pages live in that tab's child manager.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (tab instanceof HomeFragment)
                for (Fragment page : tab.getChildFragmentManager().getFragments())
                    if (type.isInstance(page)) return page.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether a text on that part of the screen holds the words (titles may carry a label before them). */
    private static boolean shows(View root, String words) {
        return AppRun.visibleTexts(root).stream().anyMatch(text -> text.contains(words));
    }

    /** Taps the list's row that shows the words. */
    private static void tapRow(RecyclerView list, String text) {
        // Only attached children are checked, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) {
                // A click on the row view is what the list adapter's item-click handling responds
                // to.
                list.getChildAt(i).performClick();
                AppRun.idle();
                return;
            }
        throw new AssertionError("no row " + text);
    }

    /** The screen that the activity asked to start last. */
    private static Intent started(Activity activity) throws InterruptedException {
        // peek only waits; getNextStartedActivity then takes the intent out of the queue, so a
        // later call sees only newer starts.
        AppRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** H7: recorded lessons under category tabs, "全部课程" first; a tab shows its category's lessons; a row opens its detail. */
    @Test
    public void recordedLessonsByCategory() throws Exception {
        Activity main = main();
        // findViewById returns the first match in tree order, which here is the Home tab's
        // lesson-type bar.
        TabLayout homeTabs = main.findViewById(R.id.tab_layout);
        tapTab(homeTabs, 1);
        View page = homePage(main, RecordLessonFragment.class);
        // Waits until all the category tabs and lessons from two categories are shown, and until
        // loading has stopped.
        waitForResults(page.findViewById(R.id.recycler), () -> AppRun.visibleTexts(page).containsAll(Arrays.asList("全部课程", "编程", "数学", "英语", "Python 入门", "高等数学精讲")));
        // The page's own category bar; entry 2 leaves only the mathematics lesson in the list.
        tapTab(page.findViewById(R.id.tab_layout), 2);
        AppRun.waitUntil(() -> AppRun.visibleTexts(page).contains("高等数学精讲") && !AppRun.visibleTexts(page).contains("Python 入门"));
        // Written under target for a visual check of the page.
        AppRun.screenshot(main, new File("target/home-recorded.png"));
        tapRow(page.findViewById(R.id.recycler), "高等数学精讲");
        Intent detail = started(main);
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A recorded lesson opens its detail with the type "video".
        assertEquals("video", detail.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
    }

    /** H7: the recorded list is paged: scrolling to its end brings the next page. */
    @Test
    public void recordedLessonsPaged() throws Exception {
        // This school's recorded lessons run to more than one page of results.
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        tapTab(main.findViewById(R.id.tab_layout), 1);
        RecyclerView lessons = homePage(main, RecordLessonFragment.class).findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lessons.getAdapter();
        // The first page holds ten lessons.
        AppRun.waitUntil(() -> adapter.getData().size() == 10);
        // Scrolling to the last row makes the list ask for the next page.
        lessons.scrollToPosition(adapter.getItemCount() - 1);
        AppRun.waitUntil(() -> adapter.getData().size() > 10);
    }

    /** H8: playback and live lessons on their two tabs; a live lesson opens the live screen once its intro is in. */
    @Test
    public void liveAndPlaybackLessons() throws Exception {
        Activity main = main();
        tapTab(main.findViewById(R.id.tab_layout), 2);
        View page = homePage(main, LiveLessonFragment.class);
        // The first sub-tab shows one lesson but not the other, as the next assertion checks.
        waitForResults(page.findViewById(R.id.recycler), () -> shows(page, "数学直播：导数专题"));
        assertFalse(shows(page, "Python 项目直播"));
        tapTab(page.findViewById(R.id.tab_layout), 1);
        AppRun.waitUntil(() -> shows(page, "Python 项目直播"));
        AppRun.screenshot(main, new File("target/home-live.png"));
        tapRow(page.findViewById(R.id.recycler), "Python 项目直播");
        Intent live = started(main);
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the value 1 expected for this tab's
        // lessons.
        assertEquals(1, live.getIntExtra("LiveActivity_EXTRA_LIVE_TYPE", -1));
    }

    /** H9: class lessons; a row opens its detail as a class lesson. */
    @Test
    public void classLessons() throws Exception {
        Activity main = main();
        tapTab(main.findViewById(R.id.tab_layout), 3);
        View page = homePage(main, ClassLessonFragment.class);
        // The class tab lists the same class lesson title that main() waits for on the recommended
        // page.
        AppRun.waitUntil(() -> AppRun.visibleTexts(page).contains("考研数学全程班"));
        AppRun.screenshot(main, new File("target/home-class.png"));
        tapRow(page.findViewById(R.id.recycler), "考研数学全程班");
        Intent detail = started(main);
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A class lesson opens the same detail screen as a recorded one, but with the type
        // "classVideo".
        assertEquals("classVideo", detail.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
    }

    /** Types the words into the search box and presses the keyboard's search key. */
    private static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.search);
        box.setText(words);
        // Fires the editor action as the keyboard's search key would, so the screen's action
        // listener starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle();
    }

    /**
     * Opens the screen's pop-up by its label and waits until the choice shows inside the pop-up's
     * window, which opens below the filter bar; the pop-up.
     */
    private static PopupWindow openPopup(Activity screen, int label, String choice) throws InterruptedException {
        AppRun.click(screen, label);
        // The shadow application records each pop-up that is shown; the latest one is the pop-up
        // just opened by the click.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        // The root view of the pop-up's window, whose height bounds what can be seen.
        View window = popup.getContentView().getRootView();
        AppRun.waitUntil(() -> {
            // Each check advances 20 ms of looper time, so delayed layout and list filling inside
            // the pop-up can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = AppRun.find(window, choice);
            int[] at = new int[2];
            if (row != null) row.getLocationInWindow(at);
            // The row must lie wholly inside the window; for example, a row at y 560 that is 80
            // tall in a 600-tall window ends at 640, so the wait goes on.
            return row != null && at[1] + row.getHeight() <= window.getHeight();
        });
        return popup;
    }

    /**
     * Waits until a list shows what the condition asks and has stopped loading: no spinner of a
     * refresh or of the next page, as a user waits before the next search or tab (a page that
     * lands after it ends up on the screen as well).
     */
    private static void waitForResults(RecyclerView results, BooleanSupplier condition) throws InterruptedException {
        // The list's parent must be a SwipeRefreshLayout, or the cast throws.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) results.getParent();
        AppRun.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // All three must hold in the same check, so a result that shows while a next page is
            // still loading does not end the wait.
            return condition.getAsBoolean() && !refresh.isRefreshing() && !spins(results);
        });
    }

    /**
     * True if any shown ProgressBar lies under the view, such as a next-page footer; hidden
     * subtrees are skipped.
     */
    private static boolean spins(View view) {
        if (!view.isShown()) return false;
        if (view instanceof ProgressBar) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (spins(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /**
     * Picks the search's category as a user: an entry in each of the pop-up's first columns, then
     * closes the pop-up (a third-column pick closes it itself).
     */
    private static void pickCategory(Activity search, String... path) throws InterruptedException {
        // Opening the pop-up waits until the first entry of the path is fully visible.
        PopupWindow window = openPopup(search, R.id.category_type_click, path[0]);
        View popup = window.getContentView();
        // Column by depth; a path of more than three entries would run past this array.
        int[] columns = {R.id.recycler_lv1, R.id.recycler_lv2, R.id.recycler_lv3};
        for (int i = 0; i < path.length; i++) {
            RecyclerView column = popup.findViewById(columns[i]);
            String entry = path[i];
            // Each column fills only after the tap in the column before it, so every entry is
            // awaited.
            AppRun.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return shows(column, entry);
            });
            tapRow(column, entry);
            // A top-level tap selects the second column's first entry 100 ms later.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Dismissing it by hand closes the pop-up when the pick ended before the third column.
        window.dismiss();
    }

    /**
     * H10: a category narrows the results, also one left by a top-level tap alone; a keyword finds
     * lessons of every type; a recorded result opens its detail once; the type filter keeps live
     * lessons; a keyword that matches nothing says so; the history lists the keywords searched.
     */
    @Test
    public void searchWithTypeFilterAndHistory() throws Exception {
        Activity main = main();
        // The main screen's search entry opens the search screen, which next() follows.
        AppRun.click(main, R.id.search);
        Activity search = AppRun.next(main);
        RecyclerView results = search.findViewById(R.id.search_recycler);
        // A category under the first top-level one narrows the results; "全部" lifts it again.
        search(search, "Python");
        // The keyword finds both a recorded lesson and a live lesson.
        waitForResults(results, () -> shows(results, "Python 入门") && shows(results, "Python 项目直播"));
        pickCategory(search, "编程", "Python", "入门");
        // The three-level category keeps the recorded lesson but drops the live one.
        waitForResults(results, () -> !shows(results, "Python 项目直播"));
        assertTrue(shows(results, "Python 入门"));
        // The filter label shows the deepest category picked.
        assertEquals("入门", ((TextView) search.findViewById(R.id.category_type)).getText().toString());
        // A top-level tap alone, the pop-up then closed, filters the next search by that category.
        pickCategory(search, "数学");
        search(search, "Python");
        // This search runs under the top-level category alone, which holds no lesson with this
        // keyword, so the empty-state text shows.
        waitForResults(results, () -> shows(results, "哎呀，暂时还没发现该课程~"));
        // Picking the first entry at every level clears the category filter.
        pickCategory(search, "全部", "全部", "全部");
        waitForResults(results, () -> shows(results, "Python 项目直播"));

        search(search, "数学");
        waitForResults(results, () -> shows(results, "高等数学精讲") && shows(results, "数学直播：导数专题"));
        tapRow(results, "高等数学精讲");
        assertEquals(LessonDetailActivity.class.getName(), started(search).getComponent().getClassName());
        // The tap started exactly one screen: started() took the first start, and no second one is
        // queued.
        assertNull(shadowOf(search).getNextStartedActivity());

        AppRun.click(search, R.id.screen_type_click);
        View types = shadowOf(search.getApplication()).getLatestPopupWindow().getContentView();
        // Chooses the live type in the type pop-up; the pop-up's ok button applies the choice.
        types.findViewById(R.id.lesson_type_live).performClick();
        types.findViewById(R.id.ok).performClick();
        waitForResults(results, () -> !shows(results, "高等数学精讲"));
        assertTrue(shows(results, "数学直播：导数专题"));
        AppRun.screenshot(search, new File("target/search.png"));

        // A keyword that matches nothing brings the empty-state text.
        search(search, "没有这门课");
        waitForResults(results, () -> shows(results, "哎呀，暂时还没发现该课程~"));

        ((EditText) search.findViewById(R.id.search)).setText("");
        AppRun.idle();
        RecyclerView history = search.findViewById(R.id.history_recycler);
        // The history holds the keywords searched before.
        AppRun.waitUntil(() -> shows(history, "数学") && shows(history, "没有这门课"));
    }

    /**
     * H11: "More category" opens the category picker; its "全部" under the school's category
     * lists that category's recorded lessons, and scrolling to the end loads the next page.
     */
    @Test
    public void categoryPickerThenPagedList() throws Exception {
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        tapTab(main.findViewById(R.id.tab_layout), 1);
        // The recorded tab's "more category" entry opens the category picker screen.
        AppRun.click(main, R.id.more_category);
        Activity picker = AppRun.next(main);
        RecyclerView sub = picker.findViewById(R.id.second_recycler);
        // Waits for the school's category name and the sub-list's first entry.
        AppRun.waitUntil(() -> AppRun.visibleTexts(picker).contains("职业技能") && shows(sub, "全部"));
        // The first row of the second column is the entry checked for just above.
        sub.getChildAt(0).performClick();
        AppRun.idle();
        // The picker starts the lesson list screen for that category.
        Activity list = AppRun.next(picker);
        RecyclerView lessons = list.findViewById(R.id.recycler);
        AppRun.waitUntil(() -> shows(lessons, "办公软件基础"));
        AppRun.screenshot(list, new File("target/category-list.png"));
        // The sort and category pop-ups open below the filter bar with their choices.
        PopupWindow sorts = openPopup(list, R.id.sort_type_click, "Newest");
        AppRun.screenshot(list, new File("target/category-list-sort.png"));
        sorts.dismiss();
        PopupWindow categories = openPopup(list, R.id.category_type_click, "职业技能");
        AppRun.screenshot(list, new File("target/category-list-category.png"));
        categories.dismiss();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) lessons.getAdapter();
        // Only the first page, ten lessons, has loaded before the list is scrolled.
        assertEquals(10, adapter.getData().size());
        lessons.scrollToPosition(adapter.getItemCount() - 1);
        AppRun.waitUntil(() -> adapter.getData().size() > 10);
    }

    /** H12: the exam centre opens the chosen page of the school's exams; leaving it asks first. */
    @Test
    public void examCentreOpensPageAndAsksBeforeLeaving() throws Exception {
        Activity main = main();
        tapTab(mainTabs(main), 2);
        AppRun.waitUntil(() -> {
            // Clicked again on each check, because the entry starts nothing until the data it
            // needs has arrived.
            AppRun.click(main, R.id.mock_exam);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Activity exam = AppRun.next(main);
        assertTrue(AppRun.visibleTexts(exam).contains("题库"));
        // The exam page's address is built from the school's data and the chosen page.
        assertEquals("http://exam.example/1001/tiku", shadowOf((WebView) exam.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Back does not leave at once: it opens the dialog tagged "multiChoiceDialog" first.
        exam.onBackPressed();
        AppRun.idle();
        assertFalse(exam.isFinishing());
        DialogFragment ask = (DialogFragment) ((FragmentActivity) exam).getSupportFragmentManager().findFragmentByTag("multiChoiceDialog");
        View dialog = ask.requireDialog().getWindow().getDecorView();
        assertTrue(AppRun.visibleTexts(dialog).contains("您即将离开题库"));
        // Confirming in the dialog is what finishes the screen.
        dialog.findViewById(R.id.ok).performClick();
        AppRun.idle();
        assertTrue(exam.isFinishing());
    }

    /** H13: a banner that links a page opens it under the school's name. */
    @Test
    public void bannerOpensWebPage() throws Exception {
        Activity main = main();
        // The banner's first child is its pager; its children are the attached page views, in
        // attach order, not adapter positions.
        ViewPager bannerPages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // This banner page links to a web page rather than a lesson.
        bannerPages.getChildAt(1).performClick();
        AppRun.idle();
        Activity web = AppRun.next(main);
        // The web screen's title shows the school's name.
        assertTrue(AppRun.visibleTexts(web).contains("示例网校"));
        assertEquals("http://www.school.example/news.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /**
     * H13: the help page that the offline list's "How to use" opens (offline mode has no user
     * signed in) opens without a user.
     */
    @Test
    public void helpPageOpensWithoutUser() throws Exception {
        // Built directly, with no login; the logout after the previous test leaves no user signed
        // in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // The address travels in this extra key.
        intent.putExtra("WebBannerActivity_EXTRA_URL", "http://docs.example/docs/mindoc/wifi-import");
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://docs.example/docs/mindoc/wifi-import", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /** H4: another app opens a .vep file with the app; the signed-in user finds it in the offline list. */
    @Test
    public void sharedVepFileReachesOfflineList() throws Exception {
        // Logging in stores the session that the main screen needs in order to show the offline
        // list.
        AppRun.login("定制学堂", "tenant", "123456");
        File file = MyLessonsTest.vep(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shared"), "lesson.vep", "104");
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream");
        // Resolves through the manifest's intent filters, as the system would when choosing a
        // handler for the file.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        // The component is set explicitly so that Robolectric can build the handler; follow goes
        // on if the main screen starts another.
        Activity main = AppRun.follow(Robolectric.buildActivity(MainActivity.class, open.setClassName(handler.activityInfo.packageName, handler.activityInfo.name)).setup().get(), true);
        assertEquals(MainActivity.class, main.getClass());
        LocalMovieFragment offline = MyLessonsTest.fragment(((FragmentActivity) main).getSupportFragmentManager(), LocalMovieFragment.class);
        RecyclerView list = offline.getView().findViewById(R.id.recycler);
        // The file's lesson appears in the offline list once it has been imported.
        AppRun.waitUntil(() -> shows(list, "办公软件基础"));
    }

    /**
     * H5, H6: the header names the school over the lesson-type tabs; the banner and the three
     * sections show; a lesson banner opens that lesson; "more" turns to the section's tab.
     */
    @Test
    public void recommendedPageShowsBannerAndSections() throws Exception {
        Activity main = main();
        // Saved under target as a record of the page.
        AppRun.screenshot(main, new File("target/home.png"));
        // Covers the school name in the header, the lesson-type tabs, and a lesson from each of
        // two sections.
        assertTrue(AppRun.visibleTexts(main).containsAll(Arrays.asList(
                "示例网校", "Recommended", "Recorded", "Live", "Class", "Python 入门", "数学直播：导数专题")));
        ViewPager bannerPages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // The adapter's count is the number of banner entries, three here.
        assertEquals(3, bannerPages.getAdapter().getCount());
        // The first banner entry links to a lesson.
        bannerPages.getChildAt(0).performClick();
        Intent lesson = started(main);
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson arrives as a parcelable extra; its title shows which lesson the banner named.
        assertEquals("高等数学精讲", ((BaseLessonInfo) lesson.getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO")).getVideo_title());
        AppRun.click(main, R.id.more_record);
        // The recommended page's parent is the Home tab's pager; "more" on the recorded section
        // turns that pager to index 1.
        assertEquals(1, ((ViewPager) homePage(main, RecommendLessonFragment.class).getParent()).getCurrentItem());
    }
}
