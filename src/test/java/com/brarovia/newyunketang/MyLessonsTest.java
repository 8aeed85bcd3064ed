/*
 * Exercises the My lessons tab and the offline video features against a shared BackendServer.
 * Static helpers walk view trees (texts, tap, find, clickText, row) and fragment trees (fragment)
 * to act on tabs and rows by their shown text, and vep writes video files in the layout the reader
 * takes. Robolectric records but does not run started services, so runService builds the started
 * ones of a class and keeps their controllers in services, which logout destroys after each test.
 * ownedPage, download and scanImport build the states the tests share, and the player test drives
 * a replay through Home and Live and reads the shown time.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioGroup;
import android.content.Context;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.service.SyncDataService;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.LiveLessonFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveProgramTableFragment;
import com.brarovia.newyunketang.widget.dialog.DownloadDialog2;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myLessons.activity.LocalVideoDetailActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyClassLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLiveLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.video.dao.LocalLessonManager;
import com.google.android.material.tabs.TabLayout;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/** My lessons tab (tab 2 of the main screen): its pages, lessons owned, offline videos, downloads, player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyLessonsTest {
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
        // The services kept by runService are destroyed and the list emptied, so a download or
        // sync started in one test does not run on into the next.
        UserManager2.getInstance().logout();
        for (ServiceController<?> service : services) service.destroy();
        services.clear();
    }

    /** Logs in and taps the main screen's second tab, as a user does. */
    static Activity myLessons() throws Exception {
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        // tap searches the whole window from the decor view for a tab bar holding a tab with this
        // exact title.
        tap(main.getWindow().getDecorView(), "My lessons");
        return main;
    }

    /** A .vep file as the native reader takes it: a body, then the config block ending in its own size. */
    static File vep(File dir, String name, String sign) throws Exception {
        // The file is 1024 zero bytes, then the key=value lines, then a 4-byte little-endian int
        // equal to the block's length plus 4, which is the size of block and trailer together. For
        // example, a 100-byte block is followed by the value 104. The sign is written both as
        // FileSign and inside videoKey, and videoSize matches the body written first.
        dir.mkdirs();
        byte[] block = ("structVersion=3\nFileSign=" + sign + "\nRandomSeed_Enc=7\nvideoKey=vk-" + sign + "\nvideoSize=1024\n").getBytes(StandardCharsets.UTF_8);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
            out.write(block);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(block.length + 4).array());
        }
        return file;
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth first over the manager's fragments: a fragment of the type is returned before any
        // of its children. Children are read only from added fragments, because
        // getChildFragmentManager throws on a fragment that is not attached. null means none was
        // found.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Each non-empty text view adds its text followed by |, in depth-first order. A tab titled
        // Live gives "Live|", and a row with a title and a price gives "title|price|".
        if (view instanceof TextView && ((TextView) view).length() > 0) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    /** Taps the tab titled so in the first tab bar under the view that has one. */
    static boolean tap(View view, String title) {
        // The view itself is checked before its children, so the first tab bar in tree order that
        // has the title wins. The title must be the tab's only text, since the match is by
        // equality with title plus |.
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++)
                if (texts(tabs.getTabAt(i).view).equals(title + "|")) {
                    tabs.getTabAt(i).view.performClick();
                    AppRun.idle();
                    return true;
                }
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), title)) return true;
        return false;
    }

    /** A user's pull on a list: SwipeRefreshLayout calls its listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private with no getter, so it is read by reflection.
        // setRefreshing(true) shows the spinner as a pull would but does not notify the listener,
        // so onRefresh is called by hand.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppRun.idle();
    }

    /** Logs in as the 会员学堂 member whose orders for a recorded, a live and a class lesson are paid; opens the tab's page. */
    private static Fragment ownedPage(String title, Class<? extends Fragment> type) throws Exception {
        // The three orders are marked paid before login, so the pages list those lessons as owned.
        backend.markPaid(5);
        backend.markPaid(6);
        backend.markPaid(7);
        Activity main = AppRun.login("会员学堂", "member", "123456");
        tap(main.getWindow().getDecorView(), "My lessons");
        Fragment lessons = fragment(((FragmentActivity) main).getSupportFragmentManager(), MyLessonFragment.class);
        // The page is looked up in MyLessonFragment's child manager only after its tab is tapped,
        // once the pager has added it.
        tap(lessons.getView(), title);
        return fragment(lessons.getChildFragmentManager(), type);
    }

    /** Taps the list's row that shows the title; returns the screen it opens. */
    private static Activity open(Fragment page, String title) throws Exception {
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        // Waits for the title among the laid-out rows and records the page under its class name.
        // It then clicks every row that shows the title and follows the started activity.
        AppRun.waitUntil(() -> texts(list).contains(title));
        AppRun.screenshot(page.getActivity(), new File("target/mylessons-" + page.getClass().getSimpleName() + ".png"));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title)) list.getChildAt(i).performClick();
        return AppRun.next(page.getActivity());
    }

    /** M2 */
    @Test
    public void recordedLessonsListOwnedAndOpen() throws Exception {
        Fragment page = ownedPage("Recorded", MyRecordLessonFragment.class);
        assertEquals(LessonDetailActivity.class, open(page, "会计实务").getClass());
    }

    /** M3 */
    @Test
    public void liveLessonsListOwnedAndOpen() throws Exception {
        Fragment page = ownedPage("Live", MyLiveLessonFragment.class);
        assertEquals(LiveActivity.class, open(page, "税务直播课").getClass());
    }

    /** M4 */
    @Test
    public void classLessonsListOwnedAndOpen() throws Exception {
        Fragment page = ownedPage("Class", MyClassLessonFragment.class);
        assertEquals(LessonDetailActivity.class, open(page, "初级会计班").getClass());
    }

    /** Runs the services of a class that the app has started, as Android would; they end with the test. */
    static void runService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        // Each started intent is taken off the shadow's queue; intents for other classes are
        // dropped, not put back. A match is built into a service that runs onCreate and then
        // onStartCommand with flags 0 and start id 1. Its controller is kept so logout can destroy
        // it.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
            if (type.getName().equals(started.getComponent().getClassName()))
                services.add(Robolectric.buildService(type, started).create().startCommand(0, 1));
    }

    /**
     * Holds the controllers runService builds, until logout destroys them and clears the list.
     */
    private static final List<ServiceController<?>> services = new ArrayList<>();

    /** The member's recorded lesson 会计实务: its detail screen's download dialog downloads 借与贷 from the backend; returns the page it was opened from. */
    private static Fragment download() throws Exception {
        // A normal permission, which Android grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The phone's storage has room.
        ShadowStatFs.registerStats(new File(StoragePaths.downloadDir), 100_000, 50_000, 50_000);
        // The member's recorded page is where the detail screen is opened from.
        Fragment page = ownedPage("Recorded", MyRecordLessonFragment.class);
        Activity detail = open(page, "会计实务");
        AppRun.waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("借与贷"));
        detail.findViewById(R.id.download).performClick();
        AppRun.idle();
        // The detail screen's download click starts DownloadService, which is run here before the
        // dialog lists the videos.
        runService(DownloadService.class);
        DownloadDialog2 dialog = fragment(((FragmentActivity) detail).getSupportFragmentManager(), DownloadDialog2.class);
        RecyclerView videos = dialog.getView().findViewById(R.id.recycler);
        AppRun.waitUntil(() -> texts(videos).contains("借与贷"));
        for (int i = 0; i < videos.getChildCount(); i++)
            if (texts(videos.getChildAt(i)).contains("借与贷")) videos.getChildAt(i).performClick();
        dialog.getView().findViewById(R.id.download).performClick();
        // The download counts as done once LocalLessonManager holds a row for lesson 401.
        AppRun.waitUntil(() -> LocalLessonManager.getInstance().getByLessonId(401) != null);
        // Only the detail screen is finished; the returned page still belongs to the main
        // activity.
        detail.finish();
        return page;
    }

    /**
     * M10 then M11 (the downloader keeps one task list per process, so one test downloads): the
     * download finishes, is marked done, and its lesson is saved as an offline lesson, not
     * authorised; the download manager lists the finished video, tells the refused licence when
     * it is played, and deletes the selected file and row.
     */
    @Test
    public void downloadAndManage() throws Exception {
        Fragment page = download();
        // The single download row must be marked done, and the saved lesson's auth must be 0.
        assertTrue(DownloadDtoManager.getInstance().loadAll().get(0).getCompete());
        assertEquals(0, (int) LocalLessonManager.getInstance().getByLessonId(401).getAuth());

        // The detail screen's dialog shows the video as downloaded.
        Activity detail = open(page, "会计实务");
        AppRun.waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("借与贷"));
        detail.findViewById(R.id.download).performClick();
        AppRun.idle();
        RecyclerView videos = fragment(((FragmentActivity) detail).getSupportFragmentManager(), DownloadDialog2.class).getView().findViewById(R.id.recycler);
        AppRun.waitUntil(() -> texts(videos).contains("借与贷"));
        // download_complete on the video's row shows that the dialog knows the file is already
        // downloaded.
        assertTrue(row(videos, "借与贷").findViewById(R.id.download_complete).isShown());
        detail.finish();

        Activity main = page.getActivity();
        // download_manager belongs to MyLessonFragment's own view, not to one of its pages.
        fragment(((FragmentActivity) main).getSupportFragmentManager(), MyLessonFragment.class).getView().findViewById(R.id.download_manager).performClick();
        Activity manager = AppRun.next(main);
        RecyclerView rows = manager.findViewById(R.id.recycler);
        AppRun.waitUntil(() -> texts(rows).contains("会计实务"));
        // The lesson row is tapped before its video row is looked up.
        row(rows, "会计实务").performClick();
        AppRun.idle();
        AppRun.screenshot(manager, new File("target/mylessons-downloads.png"));
        // Playing needs the offline licence, which is refused.
        row(rows, "借与贷").performClick();
        // A refused licence only toasts and starts no player, and the downloaded file stays in
        // downloadDir as 1.vep.
        assertEquals("获取授权信息失败。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
        File file = new File(StoragePaths.downloadDir, "1.vep");
        assertTrue(file.exists());

        // manage switches the list to selection, and the video row is then selected. delete opens
        // a MultiChoiceDialog, and its ok deletes the row at once while the file is waited for.
        manager.findViewById(R.id.manage).performClick();
        AppRun.idle();
        row(rows, "借与贷").performClick();
        AppRun.idle();
        manager.findViewById(R.id.delete).performClick();
        AppRun.idle();
        fragment(((FragmentActivity) manager).getSupportFragmentManager(), MultiChoiceDialog.class).getView().findViewById(R.id.ok).performClick();
        AppRun.idle();
        assertFalse(texts(rows).contains("借与贷"));
        AppRun.waitUntil(() -> !file.exists());
        assertTrue(DownloadDtoManager.getInstance().loadAll().isEmpty());
        // The deleted row is no longer selected: a second delete asks for a selection.
        manager.findViewById(R.id.delete).performClick();
        AppRun.idle();
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
    }

    static View row(RecyclerView list, String text) {
        // Only laid-out rows are searched. A missing text fails the test with the list's texts in
        // the message.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not listed: " + texts(list));
    }

    /** M12: at the next start the sync service re-checks the offline lessons' licences. */
    @Test
    public void syncAtStartRechecksLicences() throws Exception {
        // The scan import stores an auth time that must be positive, the baseline the later sync
        // has to pass.
        scanImport();
        SharedPreferences auth = RuntimeEnvironment.getApplication().getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", Context.MODE_PRIVATE);
        long imported = auth.getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0);
        assertTrue(imported > 0);
        // The sync started by that first run is run now. Clearing the list afterwards keeps its
        // controller out of logout's cleanup.
        runService(SyncDataService.class);
        services.clear();
        // A fresh launch must open MainActivity, which starts the sync again. Advancing the looper
        // 4 s runs work posted within that time before the stored time is compared.
        Activity main = AppRun.launch(true);
        assertEquals(MainActivity.class, main.getClass());
        runService(SyncDataService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRun.waitUntil(() -> auth.getLong("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0) > imported);
        // After the recheck, lesson 104 must keep its name 办公软件基础.
        assertEquals("办公软件基础", LocalLessonManager.getInstance().getByLessonId(104).getLessonName());
    }

    /** M7: with a downloaded video and no offline lesson, the offline page offers to import it; yes imports it. */
    @Test
    public void firstRunOffersImport() throws Exception {
        // root is two levels above downloadDir and is registered as the primary mounted volume, so
        // the file written below it can be found.
        File root = new File(StoragePaths.downloadDir).getParentFile().getParentFile();
        vep(new File(StoragePaths.downloadDir), "lesson.vep", "104");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(new StorageVolumeBuilder(
                "primary", root, "Internal", UserHandle.of(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        // Robolectric does not bind services itself. Binding SearchService is answered with the
        // binder of a SearchService built here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchService.class),
                Robolectric.buildService(SearchService.class).create().get().onBind(null));

        Activity main = myLessons();
        LocalMovieFragment offline = fragment(((FragmentActivity) main).getSupportFragmentManager(), LocalMovieFragment.class);
        // On start the offline page shows its import prompt under the tag autoImportDialog; the ok
        // tap imports and the list then shows the lesson.
        MultiChoiceDialog prompt = (MultiChoiceDialog) offline.getChildFragmentManager().findFragmentByTag("autoImportDialog");
        assertTrue(texts(prompt.getView()).contains("检测到已经下载了视频，是否导入"));
        prompt.getView().findViewById(R.id.ok).performClick();
        RecyclerView list = offline.getView().findViewById(R.id.recycler);
        AppRun.waitUntil(() -> texts(list).contains("办公软件基础"));
    }

    /** The first shown text view under root that holds the text. */
    static View find(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops there. The first match in
        // depth-first order wins, and contains lets a longer label match.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the text as a user: the nearest clickable view that holds it takes the tap. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " on screen");
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        AppRun.idle();
    }

    /** From the main screen: Home, Live, the free live lesson 表格直播答疑, its programme, the ended session's replay. */
    private static Activity replay(Activity main) throws Exception {
        Fragment home = fragment(((FragmentActivity) main).getSupportFragmentManager(), HomeFragment.class);
        clickText(home.getView().findViewById(R.id.tab_layout), "Live");
        View lives = fragment(home.getChildFragmentManager(), LiveLessonFragment.class).getView();
        RecyclerView list = lives.findViewById(R.id.recycler);
        // Rows out of view are not laid out, so each poll that misses the lesson scrolls the list
        // 100 px and tries again.
        AppRun.waitUntil(() -> {
            if (find(lives, "表格直播答疑") != null) return true;
            list.scrollBy(0, 100);
            return false;
        });
        clickText(lives, "表格直播答疑");
        LiveActivity live = (LiveActivity) AppRun.next(main);
        AppRun.waitUntil(() -> ((TextView) live.findViewById(R.id.go_pay)).getText().length() > 0);
        // replay runs three times in the player test. Only the first sees 立即报名, so go_pay enrolls
        // and the label must turn 已购买; later calls skip it.
        if ("立即报名".equals(((TextView) live.findViewById(R.id.go_pay)).getText().toString())) {
            AppRun.click(live, R.id.go_pay);
            AppRun.waitUntil(() -> "已购买".equals(((TextView) live.findViewById(R.id.go_pay)).getText().toString()));
        }
        clickText(live.findViewById(R.id.tab_layout), "Programme");
        View table = fragment(live.getSupportFragmentManager(), LiveProgramTableFragment.class).getView();
        AppRun.waitUntil(() -> find(table, "第一讲 公式") != null);
        clickText(table, "第一讲 公式");
        // The live screen is finished once the player starts, so each replay leaves only main and
        // the player.
        Activity player = AppRun.next(live);
        live.finish();
        return player;
    }

    /** M13: the full-screen player plays the replay, and where the user left it last is where it starts again. */
    @Test
    public void playerSavesAndRestoresPosition() throws Exception {
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        Activity player = replay(main);
        assertEquals(VideoPlayActivity.class, player.getClass());
        // Advancing the looper 12 s lets the replay play that long, so the second it is left at
        // must be at least 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        AppRun.screenshot(player, new File("target/mylessons-player.png"));
        int left = leave(player);
        assertTrue(left >= 12);

        Activity again = replay(main);
        TextView time = again.findViewById(R.id.current_time);
        // The reopened player must show a time at or past the second the first one was left at.
        AppRun.waitUntil(() -> seconds(time.getText().toString()) >= left);

        // The side panel shows each speed whole and takes a tap on it; the last, the fastest:
        // four seconds play seven.
        again.findViewById(R.id.go_right_control_panel).performClick();
        AppRun.idle();
        RightVideoControlDialog panel = fragment(((FragmentActivity) again).getSupportFragmentManager(), RightVideoControlDialog.class);
        RadioGroup speeds = panel.getView().findViewById(R.id.speed_group);
        // Each speed button must end within the group's width and fit on one line. It is tapped
        // with a real touch, so the group's check follows touch handling rather than performClick.
        for (int i = 0; i < speeds.getChildCount(); i++) {
            TextView speed = (TextView) speeds.getChildAt(i);
            assertTrue(speed.getText() + " is cut", speed.getRight() <= speeds.getWidth() && speed.getLineCount() == 1);
            tap(speed);
            assertEquals(speed.getId(), speeds.getCheckedRadioButtonId());
        }
        AppRun.screenshot(again, new File("target/mylessons-player-panel.png"));
        // The last button tapped is the fastest. Four seconds of looper time must advance the
        // shown time by at least 6, so 0:20 must read 0:26 or later.
        int from = seconds(time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(seconds(time.getText().toString()) - from >= 6);
        panel.dismiss();
        AppRun.idle();

        // The second session was left later than the first, and the third replay must restore that
        // later point.
        int leftAgain = leave(again);
        assertTrue(leftAgain > left);
        Activity third = replay(main);
        TextView thirdTime = third.findViewById(R.id.current_time);
        AppRun.waitUntil(() -> seconds(thirdTime.getText().toString()) >= leftAgain);
    }

    /** Leaves the player by its Back, as Android ends a finishing activity; the second it was left at. */
    private static int leave(Activity player) {
        // The shown second is read before Back is clicked.
        int left = seconds(((TextView) player.findViewById(R.id.current_time)).getText().toString());
        player.findViewById(R.id.back).performClick();
        AppRun.idle();
        assertTrue(player.isFinishing());
        // The activity is finishing but Robolectric runs none of its later lifecycle, so pause,
        // stop and destroy are called here. The next replay's start depends on what those
        // callbacks save.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(player);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        return left;
    }

    /** A finger's tap at the middle of the view, given to its window as Android does. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The location in the window plus half the size gives the centre. For example, a 100×48
        // view at (40, 300) is tapped at (90, 324).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the same point form a tap. Dispatching them from the root
        // view routes them as a real touch would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle();
    }

    private static int seconds(String mmss) {
        // Reads m:ss as minutes times 60 plus seconds, e.g. "01:05" gives 65; only the first two
        // fields are read.
        String[] parts = mmss.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void tabShowsItsPages() throws Exception {
        Activity main = myLessons();
        AppRun.screenshot(main, new File("target/mylessons-tab.png"));
        ViewPager pages = fragment(((FragmentActivity) main).getSupportFragmentManager(), MyLessonFragment.class).getView().findViewById(R.id.view_pager);
        // On a phone the pager has four pages, and the download manager entry is shown with the
        // tab titles.
        assertEquals(4, pages.getAdapter().getCount());
        assertTrue(AppRun.visibleTexts(main).containsAll(Arrays.asList("Offline", "Recorded", "Live", "Class", "Download manager")));
    }

    /** As the 定制学堂 user: the offline page's add button, Baidu folder scan, over a video of lesson 104 and a file that is not one. */
    private static LocalMovieFragment scanImport() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder on the mounted external storage holds two .vep files: a real video signed 104
        // and notes.vep, which has the extension but none of the layout vep writes.
        File folder = new File(Environment.getExternalStorageDirectory(), "BaiduNetdisk");
        vep(folder, "lesson.vep", "104");
        Files.write(new File(folder, "notes.vep").toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((StorageManager) app.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(new StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal", UserHandle.of(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchService.class),
                Robolectric.buildService(SearchService.class).create().get().onBind(null));

        Activity main = myLessons();
        LocalMovieFragment offline = fragment(((FragmentActivity) main).getSupportFragmentManager(), LocalMovieFragment.class);
        offline.getView().findViewById(R.id.add).performClick();
        AppRun.idle();
        BottomDialog sources = fragment(offline.getChildFragmentManager(), BottomDialog.class);
        RecyclerView items = sources.getView().findViewById(R.id.recycler);
        // The first source item is the one tapped. The list then shows lesson 104 as 办公软件基础.
        items.getChildAt(0).performClick();
        RecyclerView list = offline.getView().findViewById(R.id.recycler);
        AppRun.waitUntil(() -> texts(list).contains("办公软件基础"));
        // The import message dialog comes after the list and is awaited, so callers can read it
        // without waiting themselves.
        AppRun.waitUntil(() -> offline.getChildFragmentManager().findFragmentByTag("importMessageDialog") != null);
        return offline;
    }

    /** M1 on a tablet: only the recorded and class pages. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-xhdpi")
    public void tabletTabShowsTwoPages() throws Exception {
        Activity main = myLessons();
        AppRun.screenshot(main, new File("target/mylessons-tablet.png"));
        ViewPager pages = fragment(((FragmentActivity) main).getSupportFragmentManager(), MyLessonFragment.class).getView().findViewById(R.id.view_pager);
        // On this tablet size the pager keeps two pages, and the Offline title is absent.
        assertEquals(2, pages.getAdapter().getCount());
        List<String> texts = AppRun.visibleTexts(main);
        assertTrue(texts.containsAll(Arrays.asList("Recorded", "Class")));
        assertFalse(texts.contains("Offline"));
    }

    /** M6, M5: the video is saved, not authorised; the other file is listed as failed. */
    @Test
    public void scanImportsVideosAndListsFailures() throws Exception {
        LocalMovieFragment offline = scanImport();
        AppRun.screenshot(offline.getActivity(), new File("target/mylessons-import.png"));
        RecyclerView list = offline.getView().findViewById(R.id.recycler);
        // The lesson is listed as 未授权, and only one lesson row is saved, so notes.vep was not
        // imported and is named in the import message.
        assertTrue(texts(list).contains("未授权"));
        assertTrue(texts(offline.getChildFragmentManager().findFragmentByTag("importMessageDialog").getView()).contains("notes.vep"));
        assertEquals(1, LocalLessonManager.getInstance().loadAll().size());
    }

    /** M9: the imported lesson's video does not play: its licence is refused, and the screen says so. */
    @Test
    public void importedVideoIsRefused() throws Exception {
        LocalMovieFragment offline = scanImport();
        row(offline.getView().findViewById(R.id.recycler), "办公软件基础").performClick();
        Activity detail = AppRun.next(offline.getActivity());
        assertEquals(LocalVideoDetailActivity.class, detail.getClass());
        RecyclerView videos = detail.findViewById(R.id.recycler);
        // The | after lesson matches a text that ends in lesson, but not lesson.vep.
        AppRun.waitUntil(() -> texts(videos).contains("lesson|"));
        AppRun.screenshot(detail, new File("target/mylessons-local-detail.png"));
        row(videos, "lesson|").performClick();
        // The refused licence toasts 当前课程未授权 and starts no player.
        assertEquals("当前课程未授权", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
