/*
 * Drives the account screens under Robolectric against a local BackendServer that is started once
 * for the class. Each test logs in through AppRun and taps real views, then checks toasts, started
 * intents, the in-memory and stored user, and the server's copy of the data. Screens outside the
 * app (gallery, camera, crop, browser) never run: the test takes their intents from the shadow
 * activity and feeds results back with receiveResult. Many checks poll with AppRun.waitUntil
 * because the screens answer the server asynchronously. After each test the login, the WeChat user
 * and the activity list are cleared, so every test starts logged out.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.dao.UserInfoManager;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.view.manage.activity.BindActiveCodeActivity;
import com.brarovia.newyunketang.view.manage.activity.BindPhoneActivity;
import com.brarovia.newyunketang.view.manage.activity.EditAccountActivity;
import com.brarovia.newyunketang.view.manage.activity.FeedBackActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyPasswordActivity;
import com.brarovia.newyunketang.view.manage.activity.ModifyUserNameActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import backend.BackendServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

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

/**
 * The personal centre from the Me tab: profile, nickname, password, phone, activation code,
 * feedback, settings, about us and log out (P1-P7, P15-P17).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last.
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

    /**
     * Runs after every test and is also called directly in the password test to change schools. It
     * waits on the server, clears the login and the WeChat user set for binding, and empties the
     * app's activity list.
     */
    @After
    public void logout() throws InterruptedException {
        backend.awaitQuiet(300);
        UserManager2.getInstance().logout();
        Platform.setStandInUser(Wechat.NAME, null);
        YKTApplication.getActivities().clear();
    }

    /** Logs in and taps the Me tab; returns the main screen showing it. */
    private static Activity meTab(String school, String account, String password) throws Exception {
        // The school and account names pick the login the backend accepts; the password test uses
        // a second school for the allowed case.
        Activity main = AppRun.login(school, account, password);
        tapMe(main);
        return main;
    }

    private static void tapMe(Activity main) {
        // The main tab bar sits below the pager (the pages have tab bars of their own).
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup bar = (ViewGroup) pager.getParent();
        TabLayout tabs = (TabLayout) bar.getChildAt(bar.indexOfChild(pager) + 1);
        // Clicks the last tab's view as a tap would; the assert below confirms the pager moved to
        // that last page.
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        AppRun.idle();
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());
    }

    /** Taps a view and follows the screen it opens. */
    private static Activity open(Activity activity, int id) throws Exception {
        AppRun.click(activity, id);
        return AppRun.next(activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is checked, by substring, so a later toast can hide an earlier
        // one. The null check covers the time before any toast has been shown.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    private static DialogFragment dialog(Activity activity, String tag) {
        // Idles first so a dialog shown by the last tap can be found; returns null when no
        // fragment has the tag.
        AppRun.idle();
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void screenshot(DialogFragment dialog, File file) throws Exception {
        // Draws the dialog window's own decor view, not the activity's, into an ARGB bitmap saved
        // as PNG. The view must be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        View decor = dialog.getDialog().getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps row {@code position} of a BottomDialog. */
    private static void pickRow(Activity activity, String tag, int position) {
        RecyclerView rows = dialog(activity, tag).getDialog().findViewById(R.id.recycler);
        // getChildAt indexes the attached row views, which matches the adapter position only while
        // the list is unscrolled.
        rows.getChildAt(position).performClick();
        AppRun.idle();
    }

    // ------------------------------------------------------------------ P1

    @Test
    public void meTabShowsUserAndOpensEachEntry() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        AppRun.screenshot(main, new File("target/account-me.png"));
        // Expects whatever name the server holds now, not fixed text, so the check holds after
        // changeNickname has renamed the account.
        assertEquals(backend.user("tenant").get("uname").getAsString(), text(main, R.id.user_name));
        // A user without VIP: the open-VIP prompt shows and the go-VIP entry is hidden, the
        // reverse of what redeemedVipCodeShowsAsVipLevelAfterNextLogin checks.
        assertEquals(main.getString(R.string.vip_open_tips), text(main, R.id.vip_level));
        assertEquals(View.VISIBLE, main.findViewById(R.id.open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.go_vip).getVisibility());

        int[] entries = {R.id.top_container, R.id.feed_back, R.id.about_school, R.id.go_set};
        Class<?>[] screens = {EditAccountActivity.class, FeedBackActivity.class, AboutUsActivity.class, SetActivity.class};
        // getNextStartedActivity removes each intent as it returns it, so each click is checked
        // against its own screen, and none of the screens is created.
        for (int i = 0; i < entries.length; i++) {
            AppRun.click(main, entries[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ P2

    @Test
    public void editProfileAvatarAgeSexAndWechat() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity edit = open(main, R.id.top_container);
        assertEquals(EditAccountActivity.class, edit.getClass());
        String phone = backend.user("tenant").get("phone").getAsString();
        // Masks the phone as the first three digits, four asterisks, then the tail from index 7;
        // an 11-digit 13900000009 shows as 139****0009.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(edit, R.id.edit_phone));

        // Avatar: album, then the system crop writes the picture, then the upload.
        AppRun.click(edit, R.id.edit_head);
        // Grants camera and storage access after the first tap and before AppRun.follow continues
        // from it, and before the avatar row dialog is used.
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.follow(edit, true);
        // Row 0 of the avatar dialog is the album, checked by the pick action; row 1 is the
        // camera, tested below.
        pickRow(edit, "edit_head_dialog", 0);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a media-store address as a gallery would; the screen answers by starting a crop.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop target is a file address, and a real JPEG written there gives the upload a
        // picture to send.
        writePicture(new File(out.getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        waitForToast("上传成功");
        // The album picture's address, kept so the camera step below can wait for it to change.
        String albumFace = UserManager2.getInstance().getUserInfo().getUserface();
        assertTrue(albumFace.contains("/upload/"));
        assertEquals(999, shadowOf(edit).getResultCode());

        // Or a photo: the camera writes to the file behind the app's content address, the crop
        // writes over it, then the upload.
        AppRun.click(edit, R.id.edit_head);
        pickRow(edit, "edit_head_dialog", 1);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // Maps the content path under /external/ to external storage: a path /external/a/b.jpg
        // becomes <external storage>/a/b.jpg.
        writePicture(new File(android.os.Environment.getExternalStorageDirectory(), photo.getPath().replaceFirst("^/external/", "")));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        crop = shadowOf(edit).getNextStartedActivity();
        // The crop writes back over the camera's own output address, so it needs no second file.
        assertEquals(photo, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> !albumFace.equals(UserManager2.getInstance().getUserInfo().getUserface()));
        // The server stores the face under a fixed host, and the client reads it from the local
        // server's port; the replace maps one to the other before comparing.
        assertEquals(UserManager2.getInstance().getUserInfo().getUserface(), backend.user("tenant").get("userface").getAsString()
                .replace("http://service.example/", "http://127.0.0.1:" + backend.port() + "/"));

        // Age: the wheel turned to 25, then OK.
        AppRun.click(edit, R.id.edit_user_age);
        DialogFragment age = dialog(edit, "agePikerDialog");
        ((WheelView) age.getDialog().findViewById(R.id.wheel)).setCurrentItem(24);
        age.getDialog().findViewById(R.id.ok).performClick();
        AppRun.waitUntil(() -> "25".equals(text(edit, R.id.edit_user_age)));
        assertEquals(Integer.valueOf(25), UserManager2.getInstance().getUserInfo().getAge());

        // Sex: the second row.
        AppRun.click(edit, R.id.edit_user_sex);
        pickRow(edit, "edit_sex_dialog", 1);
        String[] sexes = edit.getResources().getStringArray(R.array.sex);
        AppRun.waitUntil(() -> sexes[1].equals(text(edit, R.id.edit_user_sex)));
        // The second row, index 1, is stored as sex 2, and its label comes from the sex string
        // array.
        assertEquals(2, UserManager2.getInstance().getUserInfo().getSex());

        // WeChat: the user's WeChat account on this phone.
        HashMap<String, Object> wechatUser = new HashMap<>();
        wechatUser.put("unionid", "wx-tenant");
        // Makes the WeChat login return this union id; binding stores it as the user's openid.
        Platform.setStandInUser(Wechat.NAME, wechatUser);
        AppRun.click(edit, R.id.user_bind_wechat);
        AppRun.waitUntil(() -> "已绑定".equals(text(edit, R.id.user_bind_wechat)));
        // Once the account is bound, the entry stays disabled.
        assertFalse(edit.findViewById(R.id.user_bind_wechat).isEnabled());
        assertEquals("wx-tenant", UserManager2.getInstance().getUserInfo().getOpenid());
        AppRun.screenshot(edit, new File("target/account-edit.png"));

        // The server's copy confirms that age, sex and openid were sent, not only shown.
        JsonObject stored = backend.user("tenant");
        assertEquals(25, stored.get("age").getAsInt());
        assertEquals(2, stored.get("sex").getAsInt());
        assertEquals("wx-tenant", stored.get("openid").getAsString());
    }

    private static void writePicture(File file) throws Exception {
        // Writes a real 50x50 JPEG, creating its folders first, so code that decodes or uploads
        // the file gets valid image data.
        file.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(50, 50, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3f51b5);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    // ------------------------------------------------------------------ P3

    @Test
    public void changeNickname() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity edit = open(main, R.id.top_container);
        Activity nick = open(edit, R.id.edit_user_nick_name);
        assertEquals(ModifyUserNameActivity.class, nick.getClass());

        // A one-character name is refused with the nick_name_tips toast, and the screen stays
        // open.
        AppRun.type(nick, R.id.nick_name, "新");
        AppRun.click(nick, R.id.send);
        assertEquals(nick.getString(R.string.nick_name_tips), ShadowToast.getTextOfLatestToast());

        AppRun.type(nick, R.id.nick_name, "学霸");
        AppRun.click(nick, R.id.send);
        // Robolectric only marks the screen finishing; returnTo hands its result to the edit
        // screen.
        AppRun.waitUntil(nick::isFinishing);
        returnTo(edit, nick);
        assertEquals("学霸", text(edit, R.id.edit_user_nick_name));
        assertEquals("学霸", backend.user("tenant").get("uname").getAsString());

        // Going back from the edit screen carries the new name up to the Me tab the same way.
        AppRun.click(edit, R.id.back);
        returnTo(main, edit);
        assertEquals("学霸", text(main, R.id.user_name));
    }

    /** The finished screen's result goes back to the one that started it, as Android hands it. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // Uses the finished screen's start intent as the request, so the caller matches the result
        // to the request it made.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppRun.idle();
    }

    // ------------------------------------------------------------------ P4

    @Test
    public void changePasswordOnlyWhereTheSchoolAllows() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity edit = open(main, R.id.top_container);
        // Keeps tapping until the toast is no longer the one saying permission is being fetched,
        // so the school's answer has arrived.
        AppRun.waitUntil(() -> {
            AppRun.click(edit, R.id.edit_user_password);
            return !ShadowToast.getTextOfLatestToast().contains("获取权限中");
        });
        // This school refuses the change and no screen is started.
        assertEquals("该网校暂未开放修改密码功能。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
        logout();

        Activity open = meTab("开放学堂", "open", "123456");
        Activity edit2 = open(open, R.id.top_container);
        Activity password = null;
        // Taps for up to 10 seconds, 50 ms apart, until a screen is started. peek leaves the
        // intent in place for AppRun.next to take.
        for (long end = System.currentTimeMillis() + 10_000; password == null && System.currentTimeMillis() < end; ) {
            AppRun.click(edit2, R.id.edit_user_password);
            Intent next = shadowOf(edit2).peekNextStartedActivity();
            if (next != null) password = AppRun.next(edit2);
            else Thread.sleep(50);
        }
        assertEquals(ModifyPasswordActivity.class, password.getClass());

        // The server rejects a wrong old password, and the screen shows its toast.
        AppRun.type(password, R.id.old_password, "wrong1");
        AppRun.type(password, R.id.new_password, "654321");
        AppRun.click(password, R.id.ok);
        waitForToast("原密码错误");

        AppRun.type(password, R.id.old_password, "123456");
        AppRun.click(password, R.id.ok);
        // A successful change logs the user out and restarts at the school search; the server then
        // holds the new password.
        Activity relaunched = AppRun.next(password);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("修改密码成功"));
        assertEquals(LaunchSearchSchoolActivity.class, relaunched.getClass());
        assertFalse(UserManager2.getInstance().isLoggedIn());
        assertEquals("654321", backend.user("open").get("password").getAsString());
    }

    // ------------------------------------------------------------------ P5

    @Test
    public void bindPhoneWithSmsCode() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity edit = open(main, R.id.top_container);
        Activity bind = open(edit, R.id.edit_phone);
        assertEquals(BindPhoneActivity.class, bind.getClass());

        AppRun.type(bind, R.id.phone, "13900000009");
        AppRun.click(bind, R.id.get_sms_code);
        // The screen's own answer to the request (a toast) lands before the code is typed, or it
        // could replace the toast of the wrong code below.
        waitForToast("ok");
        // Reads the code the server issued; the wrong code is whichever of 111111 or 222222
        // differs from it, so it can never match.
        String code = backend.smsCode("13900000009");
        AppRun.type(bind, R.id.sms_code, code.equals("111111") ? "222222" : "111111");
        AppRun.click(bind, R.id.ok);
        waitForToast("验证码错误");
        // A wrong code keeps the bind screen open.
        assertFalse(bind.isFinishing());

        AppRun.type(bind, R.id.sms_code, code);
        AppRun.click(bind, R.id.ok);
        waitForToast("绑定成功");
        returnTo(edit, bind);
        assertEquals("139****0009", text(edit, R.id.edit_phone));
        assertEquals("13900000009", UserManager2.getInstance().getUserInfo().getPhone());
        // The new phone must show in memory, in the local user table and on the server.
        assertEquals("13900000009", UserInfoManager.getInstance().queryUserInfo().getPhone());
        assertEquals("13900000009", backend.user("tenant").get("phone").getAsString());
    }

    // ------------------------------------------------------------------ P6

    @Test
    public void unknownActivationCodeIsRefused() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity set = open(main, R.id.go_set);
        Activity code = open(set, R.id.bind_active_code);
        assertEquals(BindActiveCodeActivity.class, code.getClass());
        // Surrounding spaces still leave the bind button enabled; the code itself is unknown, so
        // the server refuses it.
        AppRun.type(code, R.id.active_code, " NO-SUCH-CODE ");
        assertTrue(code.findViewById(R.id.bind).isEnabled());
        AppRun.click(code, R.id.bind);
        waitForToast("激活码无效");
        assertFalse(code.isFinishing());
    }

    @Test
    public void redeemedVipCodeShowsAsVipLevelAfterNextLogin() throws Exception {
        Activity main = meTab("会员学堂", "member", "123456");
        Activity set = open(main, R.id.go_set);
        Activity code = open(set, R.id.bind_active_code);
        AppRun.type(code, R.id.active_code, "JHM-M30");
        AppRun.click(code, R.id.bind);
        AppRun.waitUntil(code::isFinishing);
        // Logs out from settings so that the next login reads the new level.
        AppRun.click(set, R.id.logout);

        Activity again = meTab("会员学堂", "member", "123456");
        assertEquals("VIP", text(again, R.id.vip_level));
        assertEquals(View.VISIBLE, again.findViewById(R.id.go_vip).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.open_vip).getVisibility());
    }

    // ------------------------------------------------------------------ P7

    /** The gallery's media store: one picture, whose file the test writes. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query throws NullPointerException
         * while it is null.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns the same single row, id 7 with the file's path, whatever the
            // address or selection, matching the media/7 address in the pick result.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{7, picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void sendFeedbackWithPicture() throws Exception {
        Gallery.picture = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/feedback.jpg");
        writePicture(Gallery.picture);
        Robolectric.setupContentProvider(Gallery.class, "media");

        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity feedback = open(main, R.id.feed_back);
        assertEquals(FeedBackActivity.class, feedback.getClass());

        AppRun.click(feedback, R.id.send);
        // Sending with no content is refused with a toast before anything is uploaded.
        assertEquals("请填写您要反馈的问题", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = feedback.findViewById(R.id.recycler);
        // The last grid cell is the one that starts the picture pick.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppRun.idle();
        // After one pick the grid holds two items: the picture and the cell used to pick.
        assertEquals(2, grid.getAdapter().getItemCount());

        AppRun.type(feedback, R.id.content, "视频卡顿");
        AppRun.type(feedback, R.id.contact, "13800000003");
        AppRun.screenshot(feedback, new File("target/account-feedback.png"));
        AppRun.click(feedback, R.id.send);
        waitForToast("反馈已提交");
        assertTrue(feedback.isFinishing());
        JsonObject sent = backend.lastFeedback();
        assertEquals("视频卡顿", sent.get("content").getAsString());
        assertEquals("13800000003", sent.get("contact").getAsString());
        // The server receives exactly the one picture that was picked.
        assertEquals(1, sent.getAsJsonArray("images").size());
    }

    // ------------------------------------------------------------------ P15

    @Test
    public void settingsCacheSchoolAndImports() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        // Writes 2048 bytes into the cache folder, which the settings screen shows as 2.05 kB
        // (divided by 1000, two decimals).
        File cached = new File(com.brarovia.video.StoragePaths.cacheDir, "video/1.ts");
        cached.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(cached)) {
            stream.write(new byte[2048]);
        }
        Activity set = open(main, R.id.go_set);
        assertEquals(SetActivity.class, set.getClass());
        AppRun.screenshot(set, new File("target/account-settings.png"));
        assertEquals("2.05 kB", text(set, R.id.catch_count));
        assertEquals(set.getPackageManager().getPackageInfo(set.getPackageName(), 0).versionName, text(set, R.id.version_name));

        // Clear the cache.
        AppRun.click(set, R.id.clean_catch);
        dialog(set, "cleanCatchDialog").getDialog().findViewById(R.id.ok).performClick();
        AppRun.idle();
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size reads 0 B.
        assertEquals("0 B", text(set, R.id.catch_count));

        // The mobile-data switches: kept where the lesson catalog reads them, and shown again.
        AppRun.click(set, R.id.enable_3g_watch_video);
        AppRun.click(set, R.id.enable_3g_download_video);
        AppRun.click(set, R.id.enable_3g_download_video);
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(set);
        assertTrue(prefs.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));
        assertFalse(prefs.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", true));
        // A fresh settings screen must show the saved switch states.
        Activity again = open(main, R.id.go_set);
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.enable_3g_watch_video)).isChecked());
        assertFalse(((android.widget.CompoundButton) again.findViewById(R.id.enable_3g_download_video)).isChecked());
        again.finish();

        // Imported videos: their records go and the next start imports again.
        com.brarovia.video.dto.LocalLessonDto imported = new com.brarovia.video.dto.LocalLessonDto();
        imported.setLessonId(104);
        imported.setLessonName("办公软件基础");
        com.brarovia.video.dao.LocalLessonManager.getInstance().save(imported);
        AppRun.click(set, R.id.clean_import);
        assertTrue(com.brarovia.video.dao.LocalLessonManager.getInstance().loadAll().isEmpty());
        assertEquals("清除导入的视频数据成功", ShadowToast.getTextOfLatestToast());
        // Clearing also sets the auto-import flag, which the next start reads to import again.
        assertTrue(set.getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", 0)
                .getBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", false));

        // Switch school: back to the school search.
        Activity search = open(set, R.id.search_school);
        assertEquals(LaunchSearchSchoolActivity.class, search.getClass());
    }

    @Test
    public void versionCheckOffersNewReleaseButNotTheOneSkippedAtStart() throws Exception {
        // Version 2 is published before login, so the startup dialog offers it; cancelling there
        // skips it.
        backend.publishVersion(2, "1.1.0", "修复播放卡顿");
        try {
            Activity main = AppRun.login("定制学堂", "tenant", "123456");
            AppRun.waitUntil(() -> dialog(main, "updateDialog") != null);
            dialog(main, "updateDialog").getDialog().findViewById(R.id.cancel).performClick();
            AppRun.idle();
            tapMe(main);
            Activity set = open(main, R.id.go_set);
            AppRun.click(set, R.id.check_version);
            // Reads the private versionInfo field, which is how the test knows the check's answer
            // has arrived when a skipped version shows no dialog.
            java.lang.reflect.Field answer = SetActivity.class.getDeclaredField("versionInfo");
            answer.setAccessible(true);
            AppRun.waitUntil(() -> {
                try {
                    return answer.get(set) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            assertNull(dialog(set, "updateDialog"));

            // A newer version 3 is offered even though 2 was skipped.
            backend.publishVersion(3, "1.2.0", "修复播放卡顿");
            AppRun.click(set, R.id.check_version);
            AppRun.waitUntil(() -> dialog(set, "updateDialog") != null);
            screenshot(dialog(set, "updateDialog"), new File("target/account-update.png"));
            assertEquals("v 1.2.0", ((TextView) dialog(set, "updateDialog").getDialog().findViewById(R.id.version_name)).getText().toString());
            assertTrue(((TextView) dialog(set, "updateDialog").getDialog().findViewById(R.id.update_content)).getText().toString().contains("修复播放卡顿"));
        } finally {
            // Puts version 1 back even if an assert fails, so later tests see no update.
            backend.publishVersion(1, "1.0.0", "首个版本");
        }
    }

    // ------------------------------------------------------------------ P16

    @Test
    public void aboutUsShowsSchoolAndOpensTerms() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity about = open(main, R.id.about_school);
        assertEquals(AboutUsActivity.class, about.getClass());
        AppRun.screenshot(about, new File("target/account-about.png"));
        assertEquals("定制学堂只开放账号密码登录。", text(about, R.id.school_info));
        assertTrue(text(about, R.id.copy_right).contains("https://school.example/"));

        AppRun.click(about, R.id.user_profile);
        // Terms and privacy open as started intents carrying their page addresses.
        assertEquals("http://www.school.example/serviceTerm.html", shadowOf(about).getNextStartedActivity().getDataString());
        AppRun.click(about, R.id.privacy_policy);
        assertEquals("http://www.school.example/privacy.html", shadowOf(about).getNextStartedActivity().getDataString());
    }

    // ------------------------------------------------------------------ P17

    @Test
    public void logoutDropsTokensAndReturnsToSchoolSearch() throws Exception {
        Activity main = meTab("定制学堂", "tenant", "123456");
        Activity set = open(main, R.id.go_set);
        Activity search = open(set, R.id.logout);
        assertEquals(LaunchSearchSchoolActivity.class, search.getClass());
        // Logout finishes the main screen. The stored user row stays, but with both tokens
        // emptied.
        assertTrue(main.isFinishing());
        assertFalse(UserManager2.getInstance().isLoggedIn());
        UserInfo stored = UserInfoManager.getInstance().queryUserInfo();
        assertEquals("", stored.getOauth_token());
        assertEquals("", stored.getOauth_token_secret());
    }
}
