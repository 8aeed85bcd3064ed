/*
 * Settings screen that keeps two mobile-network switches in the default shared preferences, shows
 * the cache size and app version, and sends taps to other screens or to logout, cache clearing and
 * import clearing. On start it asks the school-auth presenter for the school's permissions when a
 * UserManager2 user is logged in on a real device, and that answer decides whether password
 * changes are allowed. A version check feeds showVersion, which may show an update dialog whose
 * confirm starts an APK download. A receiver registered in initViews and unregistered in onDestroy
 * matches the finished download against the id stored under SP_APP_DOWNLOAD_ID, then installs
 * either directly or after the unknown-sources settings screen returns with request code 101.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.SetActivityComponent;
import com.brarovia.newyunketang.di.module.ActivityModule4;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;
import com.brarovia.newyunketang.presenter.VersionView;
import com.brarovia.newyunketang.utils.ApkInstaller;
import com.brarovia.newyunketang.utils.AppInfo;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.DownloadUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UriPathResolver;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.UpdateDialog;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dao.LocalLessonManager;

import java.io.File;

/**
 * 设置管理页面
 */
public class SetActivity extends BaseActivity implements VersionView, SchoolAuthView2 {

    /**
     * These views are assigned by SetActivity_ViewBinding, which also routes the two switches to
     * onCheckedChanged and the taps to onClick or onClickOutline.
     */
    SwitchCompat enable3gDownloadSC;
    SwitchCompat enable3gWatchSC;
    TextView catchCountTV;
    TextView versionNameTV;
    TextView searchSchoolTV;
    TextView androidLacTV;
    TextView checkTV;

    /**
     * Set by the component built in initInjector; their results come back through the VersionView
     * and SchoolAuthView2 methods further down.
     */
    VersionCheckPresenterImpl versionPresenter;
    SchoolAuthPresenterImpl schoolPresenter;

    private SharedPreferences preferences;

    private VersionEntity.VersionInfo versionInfo;
    /**
     * Stays null until showSchoolAuth gets a code-0 answer; the password case in onClick checks
     * for null and asks the user to wait.
     */
    private SchoolAuthInfo schoolAuthInfo;

    /**
     * Set true once the update dialog starts a download; while it is true, further confirms only
     * show a toast.
     */
    private boolean isDownloading = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInjector() {
        // initViews calls schoolPresenter, so the injection done here must come first.
        SetActivityComponent.builder()
                .setActivityModule(AppModule.getAppComponent())
                .setAppComponent(new ActivityModule4(this))
                .setSettingsComponent(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        // Hides the m3u8_test entry, so its case in onClick is reached only if that view is shown
        // again.
        androidLacTV.setVisibility(View.GONE);

        // Must be set before any install, because installDownloadedFile reads it to resolve the
        // downloaded file.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // School search and the auth request run only on a real device with a UserManager2 login;
        // otherwise schoolAuthInfo stays null and the password entry keeps showing the wait toast.
        if(!DeviceUtils.isEmulator() && UserManager2.getInstance().isLoggedIn()){
            searchSchoolTV.setVisibility(View.VISIBLE);
            int id = UserManager2.getInstance().getUserInfo().getAboutSchoolId().intValue();
            schoolPresenter.loadSchoolAuth(id);
        }else {
            searchSchoolTV.setVisibility(View.GONE);
            checkTV.setVisibility(View.GONE);
        }

        // These are the same preferences file and keys that onCheckedChanged writes, so the
        // switches show the last saved state, and both are off when nothing was saved.
        preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        enable3gDownloadSC.setChecked(preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false));
        enable3gWatchSC.setChecked(preferences.getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));

        refreshCacheSize();
        versionNameTV.setText(getAppVersionName());

        // Paired with the unregister in onDestroy, so a finished download is caught only while
        // this screen exists.
        registerDownloadReceiver();
    }

    @Override public void hideLoading() { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.log("resultCode==" + resultCode + "  data==" + data);

        // 授权安装
        if (requestCode == 101 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls())) {
            // Reached on return from the unknown-sources settings page when installs are now
            // allowed or the OS is older than O; the stored id reads as 0 when nothing was saved,
            // and that case shows an error instead of installing.
            long downloadId = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", Context.MODE_PRIVATE)
                    .getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            if (downloadId == 0) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                return;
            }
            installDownloadedFile(downloadId);
        }else if(requestCode == 102){
            // Request code 102 is the one passed to ApkInstaller.install; its result is only
            // logged.
            LogUtils.log(
                    "resultCode=" + resultCode,
                    "data=" + data
            );
        }
    }

    /**
     * Both switches arrive here through the binding and are told apart by view id; commit writes
     * at once, so the value is saved before the method returns.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.enable_3g_download_video:
                preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", b).commit();
                break;

            case R.id.enable_3g_watch_video:
                preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", b).commit();
                break;
        }
    }

    public void onClick(View view) {
        // Runs the action when UserManager2 has a login or UserManager has none; only a
        // UserManager login without a UserManager2 login gets the offline toast.
        if(UserManager2.getInstance().isLoggedIn() || !UserManager.getInstance().isLoggedIn()){
            switch (view.getId()) {
                case R.id.search_school: // 搜索学校
                    Intent intent1 = new Intent(this, LaunchSearchSchoolActivity.class);
                    SetActivity.this.startActivity(intent1);
                    break;

                case R.id.bind_active_code: // 绑定激活码
                    Intent intent2 = new Intent(this, BindActiveCodeActivity.class);
                    SetActivity.this.startActivity(intent2);
                    break;

                case R.id.check_version: // 检查版本更新
                    // Checks only when AppInfo reports a positive version code on a real device;
                    // otherwise the tap does nothing.
                    if(AppInfo.getVersionCode() > 0 && !DeviceUtils.isEmulator()){
                        versionPresenter.checkVersion(AppInfo.getVersionCode());
                    }
                    break;

                case R.id.modify_password: // 修改密码
                    // Null means no code-0 auth answer has arrived; an open_password value of 0
                    // blocks the screen with a long toast.
                    if(schoolAuthInfo == null){
                        Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (schoolAuthInfo.getOpen_password() == 0) {
                        Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                        break;
                    }
                    Intent intent = new Intent(this, ModifyPasswordActivity.class);
                    SetActivity.this.startActivity(intent);
                    break;

                case R.id.about_us:
                    Intent mIntent = new Intent(this, AboutUsActivity.class);
                    SetActivity.this.startActivity(mIntent);
                    break;

                case R.id.m3u8_test:
                    Intent intent3 = new Intent();
                    intent3.setClass(SetActivity.this, MultiFunctionLiveActivity.class);
                    startActivity(intent3);
                    break;
            }
        }else {
            Toast.makeText(getApplicationContext(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These taps skip the login check that onClick applies.
     */
    public void onClickOutline(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.clean_catch:
                showCleanCacheDialog();
                break;

            case R.id.logout:
                // With a UserManager2 login it just relaunches; with only a UserManager login it
                // first clears that local login; with neither, nothing happens.
                if(UserManager2.getInstance().isLoggedIn()){
                    UserManager2.getInstance().relaunch(SetActivity.this);
                }else if(UserManager.getInstance().isLoggedIn()){
                    UserManager.getInstance().clearLocalLogin();
                    UserManager2.getInstance().relaunch(SetActivity.this);
                }
                break;

            case R.id.clean_import:
                // Deletes every local lesson record, then sets the SP_AUTO_IMPORT_VIDEO flag to
                // true in its own preferences file.
                LocalLessonManager.getInstance().deleteAll();
                Toast.makeText(getApplicationContext(), "清除导入的视频数据成功", Toast.LENGTH_SHORT).show();
                getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", MODE_PRIVATE)
                        .edit().putBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", true).commit();
                break;
        }
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    private String getAppVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Shows 0 when the cache directory is missing; otherwise it shows the recursive byte total,
     * turned into a short localized string by Formatter.formatFileSize.
     */
    private void refreshCacheSize() {
        File file = new File(StoragePaths.cacheDir);
        long size = 0;
        if (file.exists()) {
            try {
                size = calculateFileSize(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catchCountTV.setText(Formatter.formatFileSize(this, size));
    }

    /**
     * The title and message go in as dialog arguments. Confirm empties cacheDir but keeps the
     * directory itself, because isDeleteSelf is false, and then redraws the size; cancel does
     * nothing.
     */
    private void showCleanCacheDialog() {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle args = new Bundle();
        args.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        args.putString("Tips_Dialog_DIALOG_MSG", "是否删除已经缓存的视频?");
        dialog.setArguments(args);
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                deleteFiles(StoragePaths.cacheDir, false);
                refreshCacheSize();
            }
        });
        dialog.show(getSupportFragmentManager(), "cleanCatchDialog");
    }

    /**
     * Walks depth-first: each child is deleted with isDeleteSelf true before its parent is
     * considered. An empty path returns at once, and an exception ends that branch and is printed.
     */
    public void deleteFiles(String path, boolean isDeleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFiles(files[i].getAbsolutePath(), true);
                }
            }
            // Checked after the child loop, so a directory is removed only once it is empty; if a
            // child could not be deleted, its parent stays.
            if (isDeleteSelf && (!file.isDirectory() || file.listFiles().length == 0)) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Directories add their contents' total, not their own length. Example: files of 100 and 200
     * bytes plus a subfolder holding 50 bytes give 350. An exception at a level returns the sum
     * gathered so far.
     */
    public long calculateFileSize(File file) {
        long size = 0;
        try {
            File[] flist = file.listFiles();
            for (File f : flist) {
                if (f.isDirectory()) {
                    size += calculateFileSize(f);
                } else {
                    size += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    //================================================= 版本检查 =================================================//

    @Override
    public void onSchoolAuthFinished() {

    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity schoolAuthInfo) {
        // Only code 0 replaces schoolAuthInfo; other codes keep the previous value.
        if(schoolAuthInfo.getCode() == 0)
            this.schoolAuthInfo = schoolAuthInfo.getData();
    }

    @Override
    public void showVersion(VersionEntity versionEntity) {
        // Code 0 with data opens the update flow, code 0 without data does nothing, and any other
        // code shows the server message.
        if (versionEntity.getCode() == 0){
            versionInfo = versionEntity.getData();
            if (versionInfo != null) {
                showUpdateDialog(versionInfo);
            }
        } else {
            Toast.makeText(getApplicationContext(), versionEntity.getMsg(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Set in initViews and read only by installDownloadedFile.
     */
    private DownloadManager downloadManager;
    /** 下载完成的广播监听 */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing the id is -1, and the stored id reads as 0 when none was
            // saved; only an exact match installs, so completions of other downloads are ignored.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long mDownloadId = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", Context.MODE_PRIVATE)
                    .getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            LogUtils.log("下载完成：downloadId=" + downloadApkId);
            if (mDownloadId == downloadApkId) {
                checkInstallPermissionAndInstall(downloadApkId);
            }
        }
    };

    private void registerDownloadReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intent);
    }

    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    /**
     * From Android O on, a missing permission opens this app's unknown-sources page with request
     * 101, and onActivityResult checks again and installs; older systems install directly.
     */
    private void checkInstallPermissionAndInstall(long downloadId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) { // 没有安装权限，请求权限
                // 用户没有允许安装来自未知来源的应用，弹出设置对话框让用户允许
                LogUtils.log("没有安装权限，请求权限");
                Uri packageURI = Uri.fromParts("package", getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 101);
            } else { // 有安装权限，直接安装
                LogUtils.log("有安装权限，直接安装");
                installDownloadedFile(downloadId);
            }
        } else {//低于安卓8.0不需要授权
            LogUtils.log("低版本不需要授权，直接安装");
            installDownloadedFile(downloadId);
        }
    }

    //检查版本
    // 显示版本更新的dialog
    private void showUpdateDialog(VersionEntity.VersionInfo info) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putParcelable("UpdateDialog_EXTRA_UPDATE_INFO", info);
        dialog.setArguments(args);

        if(info == null)    return;

        // Forced updates always show. Otherwise a version equal to the string saved under
        // SP_CHECK_VERSION is skipped quietly, for example a stored "2.1.0" against a non-forced
        // "2.1.0"; any other version shows the dialog.
        if (info.getIsForceUpdate() == 1) {// 强制更新，不需要判断当前版本
            LogUtils.log("updateApp：" + info.getVersion() + "强制更新");
            dialog.show(getSupportFragmentManager(), "updateDialog");
        }else if(info.getVersion().equals(getSharedPreferences("com.brarovia.newyunketang.SP_CHECK_VERSION", MODE_PRIVATE).getString("com.brarovia.newyunketang.SP_CHECK_VERSION", ""))){
            LogUtils.log("updateApp" + info.getVersion() + "此版本被跳过");
        }else {
            dialog.show(getSupportFragmentManager(), "updateDialog");
            LogUtils.log("updateApp：" + info.getVersion() + "请求更新");
        }

        // Confirm starts a download only while isDownloading is false, and logs what downloadApk
        // returns together with the URL.
        dialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {// 立即更新
                if (isDownloading) { // 下载中
                    Toast.makeText(getApplicationContext(), "更新下载中，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.log("开始下载更新" + DownloadUtils.downloadApk(SetActivity.this, info.getDownloadUrl(), info.getVersion())
                            + "  path=" + info.getDownloadUrl());
                    isDownloading = true;
                }
            }
            @Override public void cancel() {}
        });
    }

    /**
     * 下载完成进行安装
     */
    private void installDownloadedFile(long downloadId) {
        // 这里使用的是安卓提供的 download
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        // Turns the DownloadManager URI into a file path; the install starts only if that file
        // exists and uses request 102, otherwise a failure toast is shown.
        final String path = UriPathResolver.getPath(this, uri);
        if (path != null && new File(path).exists()) {
            ApkInstaller.install(this, path, 102);

            LogUtils.log("下载完成：开始安装 downloadId=" + downloadId);
        } else {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initViews before the base class tears down.
        unregisterDownloadReceiver();
        super.onDestroy();
    }

}
