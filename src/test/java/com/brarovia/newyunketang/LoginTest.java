/*
 * Drives the app's sign-in flows end to end under Robolectric against one BackendServer that every
 * test in the class shares. It is started once before the tests and stopped once after them. Each
 * test reaches the login screen through school(), which types a school name on the launcher and
 * follows the activity that gets started. Tests then act through AppRun's typing, clicking and
 * waiting helpers and check the next activity, the latest toast and the user held by UserManager2.
 * After every test, logOut clears the session and the WeChat platform user, so no test inherits a
 * login. Offline cases point the backend port property at a closed port for a block of clicks and
 * then put it back.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.bridge.JsBridge;
import com.brarovia.newyunketang.dao.UserInfoManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** L1-L12: pick a school and sign in (account, WeChat, bind, create, register, reset, offline, skip), session end, JsBridge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {
    /**
     * Static because it is set and read from the static class-level hooks below; every test talks
     * to this one server.
     */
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
    public void logOut() throws InterruptedException {
        // Waits on the backend before the session is cleared, so requests the finished test set
        // off are not left to land on the next test's screens.
        backend.awaitQuiet(700);
        UserManager2.getInstance().logout();
        // Clearing the platform user means a test that never calls wechatUser cannot sign in
        // through a user set by an earlier test.
        Platform.setStandInUser(Wechat.NAME, null);
    }

    /** From the launcher: types the school's name and picks it; returns the login screen. */
    private static Activity school(String name) throws Exception {
        // launch(true) yields the school search screen, and next() follows the activity it starts
        // once the school name is accepted; an unknown name starts none.
        Activity search = AppRun.launch(true);
        AppRun.type(search, R.id.school_name, name);
        AppRun.click(search, R.id.ok);
        return AppRun.next(search);
    }

    private static void toast(String text) throws InterruptedException {
        // Only the latest toast's text is compared, so a toast with the same text shown earlier
        // would end the wait at once; clickForToast exists for that case.
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks and waits for the toast it brings, even when the same text was shown before. */
    private static void clickForToast(Activity activity, int id, String text) throws InterruptedException {
        // Counting the toasts before the click makes the wait require a new one. In l8 three
        // failed logins show the same text, and each click must bring its own toast.
        int shown = ShadowToast.shownToastCount();
        AppRun.click(activity, id);
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > shown && text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the clicks with the network down: the backend's address answers no connection. */
    private static void offline(ThrowingRunnable clicks) throws Exception {
        // The port in use is kept so the finally block can put it back.
        String port = System.getProperty(BackendServer.PORT_PROPERTY);
        // Port 0 lets the system pick a free port. The try-with-resources closes the socket right
        // after, so nothing listens there while the clicks run and connections fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(BackendServer.PORT_PROPERTY, String.valueOf(closed.getLocalPort()));
        }
        try {
            // The finally restores the port even when a wait or assertion inside the clicks
            // throws, so later tests reach the backend again.
            clicks.run();
        } finally {
            System.setProperty(BackendServer.PORT_PROPERTY, port);
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so the lambdas passed to offline can
     * call the AppRun and toast helpers directly.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** A user who logged in on this device earlier and logged out: a USER_INFO row without tokens; the next start reads the newest row. */
    private static void earlierUserLoggedOut() {
        // Only uid, login and the current time are set, with no tokens. The app therefore finds a
        // previous user but no session, which is the starting state l4 and l6 need.
        UserInfo earlier = new UserInfo();
        earlier.setUid(1L);
        earlier.setLogin("student");
        earlier.setTime(System.currentTimeMillis());
        UserInfoManager.getInstance().saveUserInfo(earlier);
    }

    private static void wechatUser(String unionId) {
        // Installing the package in the shadow package manager makes the app treat WeChat as
        // present. The map given to the platform carries only a unionid, and in these tests that
        // value decides whether the user is known (wx-student) or new.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        HashMap<String, Object> user = new HashMap<>();
        user.put("unionid", unionId);
        Platform.setStandInUser(Wechat.NAME, user);
    }

    @Test
    public void l1WrongSchoolNameIsRefused() throws Exception {
        // The unknown name only toasts and leaves the search screen in place; the same launcher
        // path with a known school then still reaches LaunchMainActivity.
        Activity search = AppRun.launch(true);
        AppRun.type(search, R.id.school_name, "没有这所学校");
        AppRun.click(search, R.id.ok);
        toast("请输入正确的网校名称");
        assertTrue(school("定制学堂") instanceof LaunchMainActivity);
    }

    @Test
    public void l2WrongPasswordIsRefusedRightOneOpensMain() throws Exception {
        // The wrong password is tried first so the refusal toast is proven; the right one is then
        // typed into the same screen without reopening it.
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
        // For 示例网校 the account form is gone and only the WeChat button remains. The screenshot
        // records that layout.
        assertEquals(View.GONE, login.findViewById(R.id.normal_container).getVisibility());
        AppRun.screenshot(login, new File("target/login-wechat-only.png"));
        AppRun.click(login, R.id.only_wechat_login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("student", UserManager2.getInstance().getUserInfo().getLogin());
    }

    @Test
    public void l4NewWechatUserBindsExistingAccount() throws Exception {
        // The earlier user is saved before the new WeChat user is set up. The bind form's fields
        // appear only after the WeChat reply, so edit_user_name is waited for.
        earlierUserLoggedOut();
        wechatUser("wx-new-bind");
        Activity login = school("示例网校");
        AppRun.click(login, R.id.only_wechat_login);
        AppRun.waitUntil(() -> login.findViewById(R.id.edit_user_name) != null);
        AppRun.screenshot(login, new File("target/login-wechat-bind.png"));
        AppRun.type(login, R.id.edit_user_name, "vipuser");
        AppRun.type(login, R.id.edit_user_password, "123456");
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("vipuser", UserManager2.getInstance().loadUserInfo().getLogin());
    }

    @Test
    public void l5NewWechatUserCreatesAccountWithSmsCode() throws Exception {
        wechatUser("wx-new-create");
        Activity login = school("示例网校");
        AppRun.click(login, R.id.only_wechat_login);
        AppRun.waitUntil(() -> login.findViewById(R.id.create_account) != null);
        AppRun.click(login, R.id.create_account);
        // The SMS field appears only after create_account switches the form.
        AppRun.waitUntil(() -> login.findViewById(R.id.sms_code) != null);
        AppRun.type(login, R.id.user_name, "13900000005");
        AppRun.click(login, R.id.get_sms_code);
        // The backend keeps the last code per phone number; it is polled until the code for this
        // number exists, then typed back in.
        AppRun.waitUntil(() -> backend.smsCode("13900000005") != null);
        AppRun.type(login, R.id.sms_code, backend.smsCode("13900000005"));
        AppRun.type(login, R.id.password, "abcdef");
        AppRun.screenshot(login, new File("target/login-wechat-create.png"));
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("13900000005", UserManager2.getInstance().getUserInfo().getPhone());
    }

    /**
     * This test's qualifiers replace the class's phone size with a 600dp-wide tablet layout.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-mdpi")
    public void l6RegisterWithSmsCodeOnATablet() throws Exception {
        earlierUserLoggedOut();
        Activity login = school("示例网校");
        AppRun.click(login, R.id.switch_register);
        AppRun.waitUntil(() -> login.findViewById(R.id.user_protocol) != null);
        AppRun.type(login, R.id.user_name, "13900000006");
        // Here any new toast ends the wait, whatever its text, because only the sending of the
        // code matters.
        int shown = ShadowToast.shownToastCount();
        AppRun.click(login, R.id.get_sms_code);
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        AppRun.type(login, R.id.password, "abcdef");
        // Register is pressed three times. Without the code it must toast confirm_sms_code, and
        // without the protocol ticked it must toast user_protocol_info_confirm. Only after
        // user_protocol is clicked does it register.
        clickForToast(login, R.id.register, login.getString(R.string.confirm_sms_code));
        AppRun.type(login, R.id.sms_code, backend.smsCode("13900000006"));
        clickForToast(login, R.id.register, login.getString(R.string.user_protocol_info_confirm));
        AppRun.click(login, R.id.user_protocol);
        AppRun.screenshot(login, new File("target/login-register.png"));
        AppRun.click(login, R.id.register);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
        assertEquals("13900000006", UserManager2.getInstance().loadUserInfo().getPhone());
    }

    @Test
    public void l7ResetForgottenPasswordWhereTheSchoolOpensIt() throws Exception {
        // 开放学堂 is the school whose screen offers forgot_password. The reset form counts as open
        // while re_password exists and as closed once that field is gone.
        Activity login = school("开放学堂");
        AppRun.click(login, R.id.forgot_password);
        AppRun.waitUntil(() -> login.findViewById(R.id.re_password) != null);
        AppRun.type(login, R.id.user_name, "13800000004");
        AppRun.click(login, R.id.get_sms_code);
        AppRun.waitUntil(() -> backend.smsCode("13800000004") != null);
        AppRun.type(login, R.id.sms_code, backend.smsCode("13800000004"));
        AppRun.type(login, R.id.password, "654321");
        AppRun.type(login, R.id.re_password, "654321");
        AppRun.screenshot(login, new File("target/login-forgot-password.png"));
        AppRun.click(login, R.id.ok);
        // Back on the login form, the account open signs in with the password just set, which
        // proves the reset took effect.
        AppRun.waitUntil(() -> login.findViewById(R.id.re_password) == null);
        AppRun.type(login, R.id.user_name, "open");
        AppRun.type(login, R.id.password, "654321");
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
    }

    @Test
    public void l8OfflineLoginFromLoginScreenIsRefusedByTheLicence() throws Exception {
        Activity login = school("定制学堂");
        AppRun.type(login, R.id.user_name, "tenant");
        AppRun.type(login, R.id.password, "123456");
        // All three failures happen with the port closed. outline_login is clicked only after them
        // and with the network back.
        offline(() -> {
            for (int i = 0; i < 3; i++) clickForToast(login, R.id.login, "登录失败，请稍后再试");
        });
        AppRun.click(login, R.id.outline_login);
        AppRun.waitUntil(() -> login.findViewById(R.id.outline_password) != null);
        AppRun.type(login, R.id.outline_password, "offline-password");
        AppRun.screenshot(login, new File("target/login-offline.png"));
        // A wrong offline password must toast and keep the offline form shown, which the assertion
        // after checks.
        clickForToast(login, R.id.login, "离线密码错误,请重新输入");
        assertTrue(login.findViewById(R.id.outline_password).isShown());
    }

    @Test
    public void l9OfflineLoginFromSchoolScreenIsRefusedByTheLicence() throws Exception {
        Activity search = AppRun.launch(true);
        AppRun.type(search, R.id.school_name, "定制学堂");
        offline(() -> {
            // Each of the two failed searches is confirmed by its own new toast.
            for (int i = 0; i < 2; i++) clickForToast(search, R.id.ok, "网络连接失败");
        });
        AppRun.click(search, R.id.login_outline);
        // The offline dialog is looked up by its tag mac. Its fields live in the Dialog's window
        // rather than in the activity's views, so they are reached through getDialog().
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("mac");
        ((TextView) dialog.getDialog().findViewById(R.id.outline_password)).setText("offline-password");
        // The toast text is asserted apart from the wait, so a different text fails the assertion
        // instead of timing out the wait.
        int shown = ShadowToast.shownToastCount();
        dialog.getDialog().findViewById(R.id.ok).performClick();
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("离线密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void l10SkipLoginOpensMainWithoutUser() throws Exception {
        Activity login = school("定制学堂");
        AppRun.click(login, R.id.skip);
        // The started intent is read rather than followed with AppRun.next, and MainActivity is
        // built from it here. Skip must start MainActivity and finish the login screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Once the backend settles and the looper is idle, the main screen must show text, start
        // no other screen and hold no user.
        backend.awaitQuiet(700);
        AppRun.idle();
        assertTrue(AppRun.visibleTexts(main).size() > 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(null, UserManager2.getInstance().getUserInfo());
    }

    @Test
    public void upInsideTheLoginGraphReturnsToLogin() throws Exception {
        // The cast gives access to onSupportNavigateUp. Up from the reset form must return true
        // and bring the login form with forgot_password back.
        LaunchMainActivity login = (LaunchMainActivity) school("开放学堂");
        AppRun.click(login, R.id.forgot_password);
        AppRun.waitUntil(() -> login.findViewById(R.id.re_password) != null);
        assertTrue(login.onSupportNavigateUp());
        AppRun.waitUntil(() -> login.findViewById(R.id.re_password) == null);
        assertTrue(login.findViewById(R.id.forgot_password).isShown());
    }

    @Test
    public void l11ExpiredSessionSendsUserBackToLogIn() throws Exception {
        // The login succeeds first, then the backend expires the tokens before the app is launched
        // again.
        assertEquals(MainActivity.class, AppRun.login("定制学堂", "tenant", "123456").getClass());
        backend.expireTokens(3);
        Activity screen = AppRun.launch(true);
        // The launch may land on MainActivity first, which then moves on to the school screen;
        // next follows that move when it happens.
        if (screen instanceof MainActivity) screen = AppRun.next(screen);
        assertEquals(LaunchSearchSchoolActivity.class, screen.getClass());
        assertEquals("登录授权已失效，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager2.getInstance().isLoggedIn());
        AppRun.click(screen, R.id.ok);
        Activity login = AppRun.next(screen);
        // The login click comes with nothing typed and still must reach MainActivity.
        AppRun.click(login, R.id.login);
        assertEquals(MainActivity.class, AppRun.next(login).getClass());
    }

    @Test
    public void l12WebPageGetsTheUserFromJsBridge() throws Exception {
        wechatUser("wx-student");
        Activity login = school("示例网校");
        AppRun.click(login, R.id.only_wechat_login);
        // Tab index 3 of the main tab bar is selected before clicking distribute_sale. The page it
        // opens has a WebView, and its interface named Android is read back through the shadow.
        Activity main = AppRun.next(login);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppRun.click(main, R.id.distribute_sale);
        Activity page = AppRun.next(main);
        WebView web = page.findViewById(R.id.web_view);
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("Android");
        // getUserInfo returns a JSON string. Its uid, oauth_token and schoolId must match the
        // WeChat user's session.
        JsonObject user = JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject();
        assertEquals(1, user.get("uid").getAsLong());
        assertEquals(UserManager2.getInstance().getUserInfo().getOauth_token(), user.get("oauth_token").getAsString());
        assertEquals(1001, user.get("schoolId").getAsLong());
    }
}
