/*
 * Runs the app's start screen. initViews applies the light status bar, shows the custom-made or
 * the normal brand view, then checks the listed runtime permissions. If all are granted it waits
 * one second and picks the next screen; otherwise it requests only the missing ones, and the
 * EasyPermissions callbacks either continue or close the app. The next screen is MainActivity when
 * either user manager reports a login, and the school search screen on normal builds. On
 * custom-made builds it is a school lookup through the injected presenter, whose result arrives in
 * showSchoolAuth and opens LaunchMainActivity. initInjector must fill presenter before that lookup
 * can run.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LaunchPreActivityComponent;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

public class LaunchPreActivity extends BaseActivity implements SchoolAuthView2, EasyPermissions.PermissionCallbacks {

    ImageView customMadeIV;
    TextView normalTV;

    String appName;
    @Inject SchoolAuthPresenterImpl presenter;

    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Holds the permissions that were missing at the last request, so onPermissionsGranted can
     * tell whether every one of them was granted.
     */
    private final ArrayList<String> deniedPermissions = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_pre;
    }

    @Override
    protected void initInjector() {
        LaunchPreActivityComponent.builder()
                .commentModule(new CommentModule(this))
                .appComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setBrandView();
        checkPermissions();
    }

    private void checkPermissions() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            requestMissingPermissions();
        } else {
            // The delay keeps the brand view on screen for one second before navigating. The
            // Handler is created on the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateNext();
                }
            }, 1000);
        }
    }

    private void navigateNext() {
        if (DeviceUtils.isCustomMade()) {
            HostPreferences.getInstance().setPendingHost("tenant.example");
        }
        Intent intent;
        // UserManager2 is checked first. UserManager is consulted, and its result logged, only
        // when UserManager2 reports no login.
        if (UserManager2.getInstance().isLoggedIn()) {
            intent = new Intent(LaunchPreActivity.this, MainActivity.class);
        } else {
            LogUtils.log("checkLogin=" + UserManager.getInstance().isLoggedIn());
            if (UserManager.getInstance().isLoggedIn()) {
                intent = new Intent(LaunchPreActivity.this, MainActivity.class);
            } else {
                if (DeviceUtils.isCustomMade()) {
                    // Returning here skips startActivity and finish, so this screen stays open
                    // until the presenter calls showSchoolAuth.
                    presenter.loadSchoolAuth(1374);
                    return;
                } else {
                    intent = new Intent(LaunchPreActivity.this, LaunchSearchSchoolActivity.class);
                }
            }
        }

        startActivity(intent);
        finish();
    }

    private void setBrandView() {
        if (DeviceUtils.isCustomMade()) {
            customMadeIV.setVisibility(View.VISIBLE);
            normalTV.setVisibility(View.GONE);
        } else {
            customMadeIV.setVisibility(View.GONE);
            normalTV.setVisibility(View.VISIBLE);
        }
    }

    // 权限授予回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Example: with camera and audio missing, deniedPermissions has 2 entries. A granted list
        // of 2 continues to the next screen; a list of 1 means one was refused, and the activity
        // finishes.
        if (perms.size() == deniedPermissions.size()) {
            navigateNext();
        } else {
            finish();
        }
    }

    // 权限拒绝回调
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast and the one-second delayed finish run only when the denied list is non-empty.
        if (perms.size() > 0) {
            Toast.makeText(this, appName + "请求权限失败，应用即将退出。如需继续使用，请授予" + appName + "所需权限。", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 申请未被授予的权限
     */
    private void requestMissingPermissions() {
        // Clearing first lets this method run again without keeping entries from an earlier
        // request.
        if (deniedPermissions.size() > 0) {
            deniedPermissions.clear();
        }

        for (String perm : permissions) {
            if (!EasyPermissions.hasPermissions(this, perm)) {
                deniedPermissions.add(perm);
            }
        }

        String[] p = new String[deniedPermissions.size()];
        for (int i = 0; i < deniedPermissions.size(); i++) {
            p[i] = deniedPermissions.get(i);
        }

        // Request code 100 covers the whole batch. When nothing is missing, no request is made.
        if (p.length > 0) {
            EasyPermissions.requestPermissions(this, appName + "的正常运行需要这些权限，请开启", 100, p);
        }
    }

    @Override
    public void onSchoolAuthFinished() {

    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity entity) {
        Intent intent = new Intent(this, LaunchMainActivity.class);
        // entity.getData() is stored under the school extra key that LaunchMainActivity reads in
        // initViews, onResume and getSchoolAuthInfo.
        intent.putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", entity.getData());
        startActivity(intent);
        finish();
    }
}
