package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarovia.newyunketang.dao.UserInfoManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S1 cold start: splash, permissions, then school search, or the main screen for a remembered user. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @After
    public void logout() {
        UserManager2.getInstance().logout();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void withoutRememberedUserOpensSchoolSearch() throws Exception {
        Activity screen = AppRun.launch(true);
        assertEquals(LaunchSearchSchoolActivity.class, screen.getClass());
    }

    @Test
    public void rememberedOnlineUserOpensMainScreen() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setLogin("student");
        user.setAboutSchoolId(1001L);
        user.setOauth_token("token-student");
        user.setOauth_token_secret("secret-student");
        user.setTime(System.currentTimeMillis());
        UserInfoManager.getInstance().saveUserInfo(user);

        Activity screen = AppRun.launch(true);
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void deniedPermissionIsToldAndFinishes() throws Exception {
        Activity screen = AppRun.launch(false);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请求权限失败"));
        assertTrue(screen.isFinishing());
    }
}
