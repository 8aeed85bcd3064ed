/*
 * Hosts the main tabbed screen and runs the in-app update flow. initViews registers one receiver
 * for system download-complete broadcasts and local tab-switch broadcasts. It then builds the
 * tabs, starts the sync service, checks the launch intent and asks for storage permission;
 * granting that permission leads to a version check. A version result opens an update dialog, and
 * confirming it starts an APK download. The download's completion broadcast is matched against the
 * id kept in shared preferences, then leads to install, possibly by way of the unknown-sources
 * settings screen.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.MainActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule4;
import com.brarovia.newyunketang.presenter.VersionCheckPresenterImpl;
import com.brarovia.newyunketang.presenter.VersionView;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.service.SyncDataService;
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
import com.brarovia.newyunketang.view.home.adapter.MainTabPagerAdapter;
import com.brarovia.newyunketang.view.home.fragment.ExamMainFragment;
import com.brarovia.newyunketang.view.home.fragment.HomeFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.UpdateDialog;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, VersionView {

    /**
     * Set from the layout by MainActivity_ViewBinding; setupTabs and switchTab read both.
     */
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Filled by the inject call in initInjector; it must be set before loadVersionInfo runs.
     */
    VersionCheckPresenterImpl versionPresenter;

    /**
     * Request code 100 asks for both entries. onPermissionsGranted proceeds only when the granted
     * list is as long as this array, which is 2.
     */
    private String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    String appName;

    private DownloadManager downloadManager;

    private MainTabPagerAdapter tabPagerAdapter;
    /**
     * True from the moment the update dialog starts a download until a download-complete broadcast
     * arrives; while true it blocks a second download.
     */
    private boolean downloading = false;
    /**
     * Lets the first selection the tab listener sees pass without a refresh; later selections of a
     * HomeFragment tab refresh its lessons.
     */
    private boolean firstTabSwitch = true;
    /**
     * The data Uri of the launching intent, handed out by getIntentUri; it stays null when the
     * launch carried no data.
     */
    private Uri intentUri;

    /**
     * One receiver serves two sources: DOWNLOAD_COMPLETE comes from the system and the tab-switch
     * action comes from LocalBroadcastManager.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE: //下载完成
                    // A missing extra gives -1 and a missing stored id gives 0, so the defaults
                    // never match each other. For example, a stored 42 and a broadcast 42 start an
                    // install, while a broadcast 43 only clears downloading.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    long preDownloadId = context.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", Context.MODE_PRIVATE).getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
                    LogUtils.log("下载完成：downloadId=" + downloadId);
                    downloading = false;
                    if (preDownloadId == downloadId) {  //如果与最后一次下载的应用id相同
                        startInstall(downloadId);
                    }
                    break;
                case "MainActivity_ACTION_SWITCH_TAB":
                    // An index outside the tab range is ignored by switchTab.
                    if (intent.hasExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX")) {
                        switchTab(intent.getIntExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0));
                    }
                    break;
            }
        }
    };

    @Override
    public void showVersion(VersionEntity versionEntity) {
        // Any nonzero code is treated as a failed check and shows nothing.
        if (versionEntity.getCode() != 0) {
            return;
        }
        showUpdateDialog(versionEntity.getData());
    }

    /**
     * A forced update always shows the dialog. An optional update shows only when its version
     * differs from the last version the user skipped, stored under SP_CHECK_VERSION. For example,
     * after 2.3.0 is skipped, a later 2.3.0 result is only logged, while 2.4.0 shows again.
     */
    private void showUpdateDialog(VersionEntity.VersionInfo versionInfo) {
        SharedPreferences sp = getSharedPreferences("com.brarovia.newyunketang.SP_CHECK_VERSION", Context.MODE_PRIVATE);
        UpdateDialog updateDialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UpdateDialog_EXTRA_UPDATE_INFO", versionInfo);
        updateDialog.setArguments(bundle);
        // The dialog and its arguments are built before this check, but without info nothing is
        // shown and no listener is attached.
        if (versionInfo == null) {
            return;
        }
        if (versionInfo.getIsForceUpdate() == 1) {
            LogUtils.log("updateApp：" + versionInfo.getVersion() + "强制更新");
            updateDialog.show(getSupportFragmentManager(), "updateDialog");
        } else if (!versionInfo.getVersion().equals(sp.getString("com.brarovia.newyunketang.SP_CHECK_VERSION", ""))) {
            updateDialog.show(getSupportFragmentManager(), "updateDialog");
            LogUtils.log("updateApp：" + versionInfo.getVersion() + "请求更新");
        } else {
            LogUtils.log("updateApp" + versionInfo.getVersion() + "此版本被跳过");
        }
        updateDialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                // A second confirm during a running download only shows a toast, so one update is
                // fetched at a time.
                if (downloading) {
                    Toast.makeText(getApplicationContext(), "更新下载中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtils.log("开始下载更新" + DownloadUtils.downloadApk(MainActivity.this, versionInfo.getDownloadUrl(), versionInfo.getVersion()) + "  path=" + versionInfo.getDownloadUrl());
                downloading = true;
            }

            @Override
            public void cancel() {
                // Cancelling a forced update finishes every activity the application tracks.
                // Cancelling an optional one records its version as skipped, so showUpdateDialog
                // stays quiet for that version next time.
                if (versionInfo.getIsForceUpdate() == 1) {
                    for (Activity activity : YKTApplication.getActivities()) {
                        activity.finish();
                    }
                } else {
                    sp.edit().putString("com.brarovia.newyunketang.SP_CHECK_VERSION", versionInfo.getVersion()).apply();
                }
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    /**
     * The order matters. The download manager must exist before a completion broadcast reaches
     * installApk, setupTabs creates the tabs that switchTab selects, and the version check comes
     * last, through the permission request.
     */
    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerDownloadReceiver();
        setupTabs();
        startSyncService();
        handleLaunchIntent();
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // Devices flagged by skipStoragePermission, or that already hold both permissions, go
        // straight to the version check. Otherwise the answer comes back through
        // onRequestPermissionsResult.
        if (DeviceUtils.skipStoragePermission() || EasyPermissions.hasPermissions(getApplicationContext(), storagePermissions)) {
            loadVersionInfo();
        } else {
            EasyPermissions.requestPermissions(this, appName + "需要存储卡读写权限来进行导入操作，请授予" + appName + "读写存储卡的权限。", 100, storagePermissions);
        }
    }

    private void loadVersionInfo() {
        versionPresenter.checkVersion(AppInfo.getVersionCode());
    }

    private void setupTabs() {
        if (DeviceUtils.isSpecialDevice() || DeviceUtils.isSpecialSystem()) {
            tabPagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, true, true, false, true);
        } else {
            tabPagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, true, true, true, true);
        }
        // A limit of 4 keeps up to four pages on each side of the current one alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // The tab layout is linked before the adapter is set. Setting the adapter then creates one
        // tab per page, which the loop below fills with custom views.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabPagerAdapter);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The listener is added after the tabs exist, so the selection made when the adapter was
        // set never reaches it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // With no tab items, the lookups by position below would fail, so return early.
                if (tabPagerAdapter.getTabItems().size() == 0) {
                    return;
                }
                // The first selection handled here only clears firstTabSwitch. Later selections of
                // a HomeFragment tab refresh the lessons of the fragment at index 0.
                if (!firstTabSwitch && tabPagerAdapter.getTabItems().get(position).getFragment() instanceof HomeFragment) {
                    LogUtils.log("你戳中了老子的G点，老子tm刷死你");
                    ((HomeFragment) tabPagerAdapter.getTabItems().get(0).getFragment()).refreshLessonFragments();
                } else {
                    firstTabSwitch = false;
                }

                // The SetCenterFragment2 tab uses a full-screen layout; every other tab restores
                // the light status bar.
                if (tabPagerAdapter.getTabItems().get(position).getFragment() instanceof SetCenterFragment2) {
                    SystemBarUtils.setFullScreenLayout(MainActivity.this);
                } else {
                    SystemBarUtils.setLightStatusBar(MainActivity.this);
                }
                // In offline mode, selecting the home or exam tab shows a toast. One second later
                // the first MyLessonFragment tab is selected, or tab 0 if none is found.
                if (UserManager.getInstance().isOfflineMode() && (tabPagerAdapter.getTabItems().get(position).getFragment() instanceof HomeFragment
                        || tabPagerAdapter.getTabItems().get(position).getFragment() instanceof ExamMainFragment)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int LessonTabIndex = 0;
                            for (int i = 0; i < tabPagerAdapter.getTabItems().size(); i++) {
                                if (tabPagerAdapter.getTabItems().get(i).getFragment() instanceof MyLessonFragment) {
                                    LessonTabIndex = i;
                                    break;
                                }
                            }
                            tabLayout.getTabAt(LessonTabIndex).select();
                        }
                    }, 1000);
                    Toast.makeText(getApplicationContext(), "您当前处于离线模式,即将跳转", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Selecting tab 1 here goes through the listener above, so offline mode opens on that tab
        // and uses up the first-switch pass.
        if (UserManager.getInstance().isOfflineMode()) {
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * 处理启动Intent
     */
    private void handleLaunchIntent() {
        // The data Uri is kept even when nobody is logged in. In that case
        // LaunchSearchSchoolActivity is started and this activity finishes.
        Intent intent = getIntent();
        LogUtils.log("receiveIntent=" + intent);

        if (intent == null || intent.getData() == null) {
            return;
        }
        intentUri = intent.getData();
        LogUtils.log("uri" + intentUri);
        if (!UserManager2.getInstance().isLoggedIn()) {
            Toast.makeText(getApplicationContext(), "用户未登录，请先登录。", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LaunchSearchSchoolActivity.class));
            finish();
        }
    }

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        IntentFilter switchTabFilter = new IntentFilter();
        switchTabFilter.addAction("MainActivity_ACTION_SWITCH_TAB");
        // From TIRAMISU on, a receiver for broadcasts from outside the app must state whether it
        // is exported, and RECEIVER_EXPORTED lets the system's download broadcast arrive. The
        // tab-switch action is registered only locally, so it is accepted only from inside the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, intentFilter);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, switchTabFilter);
    }

    private void startSyncService() {
        // The same Intent object is used twice: first to start SyncDataService, then, with the
        // extra and the action added, as a local broadcast sent 3000 ms later.
        Intent intent = new Intent(this, SyncDataService.class);
        startService(intent);
        intent.putExtra("SyncDataService_EXTRA_START_SYNC_DATA", "start");
        intent.setAction("SyncDataService_ACTION_SYNC_DATA");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }
        }, 3000);
    }

    /**
     * Undoes both registrations; unregisterReceiver throws if registerDownloadReceiver never ran.
     */
    private void unregisterDownloadReceiver() {
        unregisterReceiver(downloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    /**
     * From Android 8 on, installing needs this app's unknown-sources permission. Without it, the
     * settings screen opens with request code 101 and onActivityResult resumes the install. Older
     * versions install at once.
     */
    private void startInstall(long downloadId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                LogUtils.log("没有安装权限，请求权限");
                Uri packageUri = Uri.fromParts("package", this.getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                this.startActivityForResult(intent, 101);//设置安装权限
                return;
            } else {
                LogUtils.log("有安装权限，直接安装");
            }
        } else {
            LogUtils.log("低版本不需要授权，直接安装");
        }
        installApk(downloadId);
    }

    @Override
    protected void initInjector() {
        MainActivityInjectorImpl.Builder builder = MainActivityInjectorImpl.builder();
        builder.setMainComponent(new ActivityModule4(this));
        builder.setModule(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial on request 100 closes the activity.
        if (requestCode == 100 && perms.size() > 0) {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Continues only when both permissions were granted in one answer. On skip devices the
        // check already ran in requestStoragePermission, so it is not repeated.
        if (!DeviceUtils.skipStoragePermission() && requestCode == 100 && perms.size() == storagePermissions.length) {
            loadVersionInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("resultCode==" + resultCode + "  data==" + data);
        // The install continues only if the permission is now held. The download id is read again
        // from preferences, where a stored 0, the default, means no id was recorded.
        if (requestCode == 101 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls())) {
            long downloadId = getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", Context.MODE_PRIVATE).getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
            if (downloadId == 0) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
            } else {
                installApk(downloadId);
            }
        } else if (requestCode == 102) {
            LogUtils.log("resultCode=" + resultCode, "data=" + data);
        }
    }

    private void installApk(long downloadId) {
        // The download id becomes a file path through the download manager's Uri. A null path or a
        // missing file shows a failure toast instead of installing.
        String path = UriPathResolver.getPath(this, downloadManager.getUriForDownloadedFile(downloadId));
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ApkInstaller.install(this, path, 102);
        LogUtils.log("下载完成：开始安装 downloadId=" + downloadId);
    }

    /**
     * Inflated with no parent and not attached; the tab receives the view through setCustomView,
     * and the item at the same index supplies the icon and name.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabIconIV.setImageResource(tabPagerAdapter.getTabItems().get(position).getTabIcon());
        holder.tabNameTV.setText(tabPagerAdapter.getTabItems().get(position).getTabName());
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        unregisterDownloadReceiver();
        super.onDestroy();
    }

    //双击退出机制
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // The first press records the time and shows a toast, and a second press within 2000 ms
        // exits. For example, presses at 10000 and 11500 ms exit, while a second press at 12500 ms
        // shows the toast again and starts a new window. Because the stored time starts at 0, the
        // first press always shows the toast.
        long current = System.currentTimeMillis();
        if (current - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回退出" + getString(R.string.app_launch_name), Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns this result into calls to onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public Uri getIntentUri() {
        return intentUri;
    }

    /**
     * Called for the tab-switch broadcast; an index out of range gives a null tab and is ignored.
     */
    public void switchTab(int tabIndex) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * ButterKnife.bind fills both views through MainActivity$TabViewHolder_ViewBinding.
     */
    class TabViewHolder {
        ImageView tabIconIV;
        TextView tabNameTV;

        private TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
