package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import java.io.File;
import java.util.HashMap;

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

/** L1-L12: pick a school and sign in (account, WeChat, bind, create, register, reset, offline, skip), session end, JsBridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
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
    public void logOut() {
        UserManager2.getInstance().logout();
        Platform.setStandInUser(Wechat.NAME, null);
    }

    /** From the launcher: types the school's name and picks it; returns the login screen. */
    private static Activity school(String name) throws Exception {
        Activity search = AppRun.launch(true);
        AppRun.type(search, R.id.school_name, name);
        AppRun.click(search, R.id.ok);
        return AppRun.next(search);
    }

    private static void toast(String text) throws InterruptedException {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void wechatUser(String unionId) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        HashMap<String, Object> user = new HashMap<>();
        user.put("unionid", unionId);
        Platform.setStandInUser(Wechat.NAME, user);
    }

    @Test
    public void l1WrongSchoolNameIsRefused() throws Exception {
        Activity search = AppRun.launch(true);
        AppRun.type(search, R.id.school_name, "没有这所学校");
        AppRun.click(search, R.id.ok);
        toast("请输入正确的网校名称");
        assertTrue(school("定制学堂") instanceof LaunchMainActivity);
    }

    @Test
    public void l2WrongPasswordIsRefusedRightOneOpensMain() throws Exception {
        Activity login = school("定制学堂");
        AppRun.type(login, R.id.user_name, "tenant");
        AppRun.type(login, R.id.password, "654321");
        AppRun.click(login, R.id.login);
        toast("用户名或密码错误");
        AppRun.type(login, R.id.password, "123456");
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("tenant", UserManager2.getInstance().getUserInfo().getLogin());
    }

    @Test
    public void l3KnownWechatUserLogsIn() throws Exception {
        wechatUser("wx-student");
        Activity login = school("示例网校");
        assertEquals(View.GONE, login.findViewById(R.id.normal_container).getVisibility());
        AppRun.screenshot(login, new File("target/login-wechat-only.png"));
        AppRun.click(login, R.id.only_wechat_login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("student", UserManager2.getInstance().getUserInfo().getLogin());
    }

    @Test
    public void l4NewWechatUserBindsExistingAccount() throws Exception {
        wechatUser("wx-new-bind");
        Activity login = school("示例网校");
        AppRun.click(login, R.id.only_wechat_login);
        AppRun.waitUntil(() -> login.findViewById(R.id.edit_user_name) != null);
        AppRun.screenshot(login, new File("target/login-wechat-bind.png"));
        AppRun.type(login, R.id.edit_user_name, "vipuser");
        AppRun.type(login, R.id.edit_user_password, "123456");
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("vipuser", UserManager2.getInstance().getUserInfo().getLogin());
    }

    @Test
    public void l5NewWechatUserCreatesAccountWithSmsCode() throws Exception {
        wechatUser("wx-new-create");
        Activity login = school("示例网校");
        AppRun.click(login, R.id.only_wechat_login);
        AppRun.waitUntil(() -> login.findViewById(R.id.create_account) != null);
        AppRun.click(login, R.id.create_account);
        AppRun.waitUntil(() -> login.findViewById(R.id.sms_code) != null);
        AppRun.type(login, R.id.user_name, "13900000005");
        AppRun.click(login, R.id.get_sms_code);
        AppRun.waitUntil(() -> backend.smsCode("13900000005") != null);
        AppRun.type(login, R.id.sms_code, backend.smsCode("13900000005"));
        AppRun.type(login, R.id.password, "abcdef");
        AppRun.screenshot(login, new File("target/login-wechat-create.png"));
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("13900000005", UserManager2.getInstance().getUserInfo().getPhone());
    }
}
