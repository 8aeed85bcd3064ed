/*
 * Lets the user pick an online school by name or by QR code, then hands the school's auth data to
 * LaunchMainActivity. Pressing OK fetches a text file named after the entered name. If the
 * returned host ends with the expected domain, it is stored as the pending host and
 * searchPresenter is asked for the school. showSchool then passes the first result's agency id to
 * authPresenter, and a successful showSchoolAuth starts LaunchMainActivity. The scanner path asks
 * for storage-read and camera permissions, opens CaptureActivity and only copies the scanned text
 * into the name field. After two network failures in a row, unless offline login is disabled, an
 * offline-login link appears that finishes all tracked activities and opens MainActivity.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.DaggerLaunchSearchSchoolComponent;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.ExamSourceModule;
import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolView;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.HostPreferences;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.widget.dialog.InputDialog;
import com.google.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import pub.devrel.easypermissions.EasyPermissions;

public class LaunchSearchSchoolActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SchoolView, SchoolAuthView2 {
    /**
     * Request code for CaptureActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_SCANNER = 111;
    /**
     * Request code passed with the permission request; the permission callbacks here do not check
     * it.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 110;
    /**
     * Result code CaptureActivity must return for its scan text to be read.
     */
    private static final int REQUEST_SCAN_RESULT_SUCCESS = 161;

    /**
     * Counts consecutive network failures of the host lookup; any HTTP response resets it, and the
     * offline-login link is shown once it reaches 2.
     */
    private int failureCount = 0;

    @Inject
    SchoolAuthPresenterImpl authPresenter;
    @Inject
    SchoolPresenterImpl searchPresenter;

    EditText schoolNameET;
    TextView loginOutlineTV;
    TextView okTV;

    /**
     * Both permissions the scanner needs; the array length of 2 is what the permission callbacks
     * compare the granted and denied lists against.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void initInjector() {
        // Builds the Dagger component from the app-wide component and two modules constructed with
        // this activity, then fills the two @Inject presenter fields.
        DaggerLaunchSearchSchoolComponent.builder()
                .appComponent(AppModule.getAppComponent())
                .adapterModule(new ExamSourceModule(this))
                .searchModule(new CommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_luanch_search_school;
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        UserInfo userInfo = UserManager2.getInstance().loadUserInfo();
        // Pre-fills the name field with the stored user's school name; a missing user, missing
        // school info or blank name leaves the field as it is.
        if (userInfo != null && userInfo.getAboutSchoolInfo() != null && !TextUtils.isEmpty(userInfo.getAboutSchoolInfo().getAgency_name()))
            schoolNameET.setText(userInfo.getAboutSchoolInfo().getAgency_name());
    }

    @Override
    public void showSchool(SchoolEntity school) {
        // Code 0 means success (-0 equals 0 for an int). Only the first matching school is used;
        // an empty list gets a toast, and any other code shows the server message.
        if (school.getCode() == -0) {
            if (school.getData().size() > 0) {

                LogUtils.log(school.getData());

                SchoolAuthInfo schoolInfos = school.getData().get(0);
                LogUtils.log("schoolInfos="+schoolInfos.getAgencyId());
                authPresenter.loadSchoolAuth(schoolInfos.getAgencyId());
            } else {
                Toast.makeText(getApplicationContext(), "获取网校失败", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(getApplicationContext(), school.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        if (schoolAuthEntity.getCode() == 0) {
            // Any nonzero code does nothing, so the user stays on this screen without a message;
            // the extra carries whatever getData returns.
            startActivity(new Intent(this, LaunchMainActivity.class)
                    .putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", schoolAuthEntity.getData()));
        }
    }

    @Override
    public void onSchoolAuthFinished() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called by the view binding on each edit. OK is enabled only when the trimmed text is
     * non-empty, so "  " disables it.
     */
    public void afterTextChanged(Editable s) {
        okTV.setEnabled(s.toString().trim().length() > 0);
    }

    private void requestScanPermission() {
        // With both permissions already held, the scanner opens at once; otherwise EasyPermissions
        // asks, and onPermissionsGranted opens it.
        if (EasyPermissions.hasPermissions(getApplicationContext(), permissions)) {
            startScanner();
        } else {
            EasyPermissions.requestPermissions(this, "请允许以下权限", REQUEST_WRITE_EXTERNAL_STORAGE, permissions);
        }
    }


    private void startScanner() {
        // Started for a result under REQUEST_SCANNER so onActivityResult can pick up the scanned
        // text.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCANNER);
    }

    // Fetches the school's host from a text file named after the entered school
    private void verifySchoolHost() {

        // Blank or whitespace-only input stops here with a prompt, and no request is made.
        if (TextUtils.isEmpty(schoolNameET.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入您要绑定的网校", Toast.LENGTH_SHORT).show();
            return;
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        // Every request from this client also passes through NetworkModule.toLocalBackend before
        // it is sent.
        builder.addInterceptor(NetworkModule::toLocalBackend);
        OkHttpClient okHttpClient = builder.build();

        HttpUrl.Builder hostUrlBuilder = new HttpUrl.Builder();
        hostUrlBuilder.scheme("https");
        hostUrlBuilder.host("hosts.videoschool.example");
        hostUrlBuilder.addPathSegment(schoolNameET.getText().toString().trim() + ".txt");
        HttpUrl hostUrl = hostUrlBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(hostUrl);
        requestBuilder.get();

        Request request = requestBuilder.build();
        Call call = okHttpClient.newCall(request);

        // enqueue runs the callbacks on an OkHttp worker thread, which is why each toast below is
        // posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any response, even one whose body is then rejected, counts as network success
                // and resets the failure streak.
                failureCount = 0;
                String host = response.body().string();

                LogUtils.log("host="+host);
                // The body is accepted only if it is non-empty and ends in videoschool.example. It
                // is stored as the pending host before the school query, and the query sends the
                // field text untrimmed.
                if (!TextUtils.isEmpty(host) && host.endsWith("videoschool.example")) {
                    LogUtils.log("返回host成功:"+host);
                    HostPreferences.getInstance().setPendingHost(host);
                    LogUtils.log("开始查询网校信息");
                    searchPresenter.querySchool(schoolNameET.getText().toString());
                } else {
                    LogUtils.log("返回host失败");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(getApplicationContext(), "请输入正确的网校名称", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.log("onFailure" + e.getLocalizedMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        // Counting happens on the UI thread. For example, fail, fail shows the
                        // link, while fail, response, fail leaves the count at 1.
                        failureCount++;

                        if (failureCount >= 2 && !DeviceUtils.isOfflineLoginDisabled())
                            loginOutlineTV.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_outline:
                showConfirmDialog();
                break;
            case R.id.scanner_qr_code:
                requestScanPermission();
                break;
            case R.id.ok:
                verifySchoolHost();
                break;
        }
    }

    private void showConfirmDialog(){

        InputDialog inputDialog = new InputDialog();
        inputDialog.show(getSupportFragmentManager(), "mac");
        inputDialog.setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming finishes every activity YKTApplication tracks, then starts
                // MainActivity; cancel does nothing.
                for (Activity activity:YKTApplication.getActivities()) {
                    activity.finish();
                }
                startActivity(new Intent(LaunchSearchSchoolActivity.this, MainActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result carrying qr_scan_result is used. The text only fills the name
        // field, and the user still has to press OK.
        if (requestCode == REQUEST_SCANNER && resultCode == REQUEST_SCAN_RESULT_SUCCESS) {
            if (data != null && data.hasExtra("qr_scan_result")) {
                String content = data.getStringExtra("qr_scan_result");

                LogUtils.log("result="+content);
                if (!TextUtils.isEmpty(content))
                    schoolNameET.setText(content);
                else
                    Toast.makeText(this, "非法的二维码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Compares the denied list with the 2 requested permissions; a toast is shown when fewer
        // than 2 are listed as denied.
        if (perms.size() < permissions.length) {
            Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The scanner opens only when the granted list holds at least 2 entries, i.e. both camera
        // and storage read; a partial grant opens nothing.
        if (perms.size() >= permissions.length) {
            startScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
