package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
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
