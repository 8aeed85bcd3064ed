package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.io.File;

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
        UserManager2.getInstance().logout();
    }

    /** Logs in to the school with banners and lessons of every kind; the main screen once its recommendations show. */
    private static Activity main() throws Exception {
        Activity main = AppRun.login("示例网校", "student", "123456");
        assertEquals(MainActivity.class, main.getClass());
        AppRun.waitUntil(() -> AppRun.visibleTexts(main).contains("考研数学全程班"));
        return main;
    }

    /** The main screen's bottom tab bar (the pages hold tab bars of their own under the same id). */
    private static TabLayout mainTabs(Activity main) {
        return (TabLayout) ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    /** Taps the tab as a user does. */
    private static void tapTab(TabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        AppRun.idle();
    }

    /** H1: four tabs; a tap opens its page; one Back only warns, a second one at once leaves. */
    @Test
    public void mainTabsAndDoubleBackToExit() throws Exception {
        Activity main = main();
        TabLayout tabs = mainTabs(main);
        assertEquals(4, tabs.getTabCount());
        ViewPager pages = main.findViewById(R.id.view_pager);
        tapTab(tabs, 2);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(AppRun.visibleTexts(main).contains("Mock exam"));
        main.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回退出"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * H3: another screen (here the coupon screen, over the Me tab) asks for the Home tab with the
     * local broadcast that a coupon's "use" sends.
     */
    @Test
    public void localSwitchTabBroadcastSelectsTab() throws Exception {
        Activity main = main();
        tapTab(mainTabs(main), 3);
        ViewPager pages = main.findViewById(R.id.view_pager);
        assertEquals(3, pages.getCurrentItem());
        AppRun.click(main, R.id.coupon);
        Activity coupons = AppRun.next(main);
        Intent intent = new Intent("MainActivity_ACTION_SWITCH_TAB");
        intent.putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0);
        LocalBroadcastManager.getInstance(coupons).sendBroadcast(intent);
        AppRun.idle();
        assertEquals(0, pages.getCurrentItem());
    }

    /** H5, H6: the header names the school over the lesson-type tabs; the banner and the three sections show. */
    @Test
    public void recommendedPageShowsBannerAndSections() throws Exception {
        Activity main = main();
        AppRun.screenshot(main, new File("target/home.png"));
        assertTrue(AppRun.visibleTexts(main).containsAll(java.util.Arrays.asList(
                "示例网校", "Recommended", "Recorded", "Live", "Class", "Python 入门", "数学直播：导数专题")));
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }
}
