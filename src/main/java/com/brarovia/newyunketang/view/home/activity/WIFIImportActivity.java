/*
 * Shows the device's Wi-Fi name and address, follows the progress of files sent to the device, and
 * saves each finished file as a local lesson and video record. initViews requests location and
 * storage permissions, fills the Wi-Fi labels, starts WebService and listens for local
 * "UPLOAD_FILE_INFO" broadcasts; onDestroy undoes the last two. Progress broadcasts drive the bar.
 * A completion broadcast stores the path and, unless the path contains ".tmp", parses it into the
 * shared Config and asks the presenter for authorization. showLocalVideoAuth then saves records
 * from that same filePath and config, so it relies on startUpload having run first.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import com.arialyy.aria.core.task.DownloadTask;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.WifiImportActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.wifi.DownloadTask2;
import com.brarovia.newyunketang.wifi.WebService;
import com.brarovia.newyunketang.wifi.WifiUtils;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dao.LocalLessonManager;
import com.brarovia.video.dao.LocalVideoManager;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts both as the LocalVideoView that receives the presenter's authorization result and as the
 * EasyPermissions callback target. The view fields are filled by WIFIImportActivity_ViewBinding.
 */
public class WIFIImportActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, LocalVideoView {

    TextView wifiNameTV;
    TextView ipTV;
    ContentLoadingProgressBar progressBar;
    TextView fileNameTV;
    TextView fileProgressTV;
    TextView questionTV;

    /**
     * Filled by injection through initInjector; startUpload uses it to request authorization for a
     * finished file.
     */
    LocalVideoPresenterImpl presenter;

    /**
     * Path of the most recently completed transfer. It is empty until the first completion
     * broadcast, and startUpload returns early while it is empty.
     */
    private String filePath = "";
    /**
     * Created lazily in startUpload and reused for every file, so each parse writes into the same
     * object that showLocalVideoAuth later reads.
     */
    private Config config;

    /**
     * Updates the labels only while Wi-Fi is connected or connecting; in any other state they keep
     * their earlier text.
     */
    private void refreshWifiInfo() {
        NetworkInfo.State state = WifiUtils.getNetworkState(getApplicationContext());
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            String ipAddress = WifiUtils.getIpAddress(getApplicationContext());
            // When there is an address, the label shows it with the fixed second argument 12345
            // and is disabled, so taps no longer reach onClick. With no address, the label asks
            // the user to open Wi-Fi and stays enabled, so tapping it runs this method again.
            if (!TextUtils.isEmpty(ipAddress)) {
                ipTV.setText(getString(R.string.http_address_format, ipAddress, 12345));
                ipTV.setEnabled(false);
            } else {
                ipTV.setText(getString(R.string.open_wifi));
                ipTV.setEnabled(true);
            }
            wifiNameTV.setText(WifiUtils.getWifiName(getApplicationContext()));
            // The connection info is only logged; the displayed name comes from WifiUtils.
            WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            LogUtils.log(wifiInfo);
        }
    }

    /**
     * Config is created before the empty-path check, so it exists even when nothing is parsed. A
     * non-empty filePath is handed to NativeFile.getFileByte together with config, and only after
     * that are the file sign and seed read.
     */
    private void startUpload() {
        if (config == null)
            config = new Config();
        if (TextUtils.isEmpty(filePath))
            return;
        //解析文件
        NativeFile.getFileByte(filePath, config);
        LogUtils.log("解析文件:" + config, "path:" + filePath);
        // A seed of 0 is sent as "1", and any other seed is sent as its decimal text; for example,
        // 37 gives "37". The first argument is always null here.
        presenter.loadLocalVideoAuth(null, config.getFileSign(), DeviceIdUtils.getDeviceId(this), String.valueOf(config.getRandomSeed_Enc() != 0 ? config.getRandomSeed_Enc() : 1));
    }

    /**
     * Handles both progress and completion on the single "UPLOAD_FILE_INFO" action and tells them
     * apart by which extra is present. The progress extra is checked first, so an intent carrying
     * both extras is treated as progress.
     */
    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UPLOAD_FILE_INFO".equals(intent.getAction())) {
                if (intent.hasExtra("UPLOAD_FILE_INFO")) {
                    DownloadTask2 fileInfo = intent.getParcelableExtra("UPLOAD_FILE_INFO");
                    if (fileInfo == null) return;
                    // Multiplying by 100L keeps the product in long before the division, so large
                    // byte counts do not overflow int. The result is truncated: for example, 1023
                    // of 2048 bytes gives 102300 / 2048 = 49.
                    int progress = (int) (fileInfo.getCurrentSize() * 100L / fileInfo.getTotalSize());
                    progressBar.setProgress(progress);
                    fileNameTV.setText(fileInfo.getFileName());
                    fileProgressTV.setText(progress + "%");
                } else if (intent.hasExtra("UPLOAD_FILE_COMPETE")) {
                    // Completion forces the bar to 100 whatever the last progress value was, so a
                    // later back press exits without the confirmation dialog.
                    progressBar.setProgress(100);
                    fileProgressTV.setText("100%");
                    filePath = intent.getStringExtra("UPLOAD_FILE_COMPETE");
                    // A path containing ".tmp" anywhere is still kept in filePath but is not
                    // imported.
                    if (!filePath.contains(".tmp")) {
                        startUpload();
                    }
                }
            }
        }
    };

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent within this app's process
     * reach the receiver. onDestroy pairs this with unregisterUploadReceiver.
     */
    private void registerUploadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPLOAD_FILE_INFO");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, intentFilter);
    }

    private void unregisterUploadReceiver() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }

    /**
     * The dialog reads its title and message from these bundle keys, and the message warns that
     * closing during a transfer may make it fail. What confirming does depends on the listener
     * each caller passes.
     */
    private void showCancelImportDialog(MultiChoiceDialog.MultiChoiceListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "文件传输中，关闭此页面将可能导致文件传输失败，是否关闭此页面？");
        dialog.setArguments(bundle);
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), "cancelImport");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wifi_import;
    }

    /**
     * Builds the component from the app-wide component and an ActivityModule6 for this activity,
     * then injects into this activity.
     */
    @Override
    protected void initInjector() {
        WifiImportActivityInjectorImpl.Builder builder = WifiImportActivityInjectorImpl.builder();
        builder.setAppComponent(AppModule.getAppComponent());
        builder.setModule(new ActivityModule6(this));
        builder.build().inject(this);
    }

    /**
     * Tablets hide the help link. Permissions are requested with code 110 only when any of them is
     * missing, and the rest of this method runs at once without waiting for the answer. The first
     * Wi-Fi name read can therefore happen before the grant, and onPermissionsGranted reads it
     * again.
     */
    @Override
    protected void initViews() {
        if (DeviceUtils.isTablet()) {
            questionTV.setVisibility(View.GONE);
        }
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        String[] perms = new String[permissionList.size()];
        permissionList.toArray(perms);
        if (!EasyPermissions.hasPermissions(this, perms))
            EasyPermissions.requestPermissions(this, "为了更好的体验，请授予权限", 110, perms);
        refreshWifiInfo();
        // The start here is paired with WebService.stop in onDestroy.
        WebService.start(this);
        registerUploadReceiver();
    }

    @Override
    public void onBackPressed() {
        // A progress strictly between 0 and 100 counts as a transfer in progress. At 0, when
        // nothing has been received, and at 100, when the transfer is done, the page exits at
        // once; a value such as 45 shows the confirmation dialog instead.
        if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
            showCancelImportDialog(new MultiChoiceDialog.MultiChoiceListener() {
                @Override
                public void onConfirm() {
                    // Calls the superclass back handling directly, because calling this class's
                    // onBackPressed would show the dialog again. Cancelling does nothing and
                    // leaves the page open.
                    WIFIImportActivity.super.onBackPressed();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reached through the view binding for the back, address and help views, which are told apart
     * by id. The back case applies the same in-progress check as onBackPressed but calls finish
     * directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (progressBar.getProgress() < 100 && progressBar.getProgress() > 0) {
                    showCancelImportDialog(new MultiChoiceDialog.MultiChoiceListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.ip:
                refreshWifiInfo();
                break;
            case R.id.question:
                // WebActivity reads the page address from this extra key.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("WebBannerActivity_EXTRA_URL", "http://www.help-portal.example/act.php?to=wifiHelp");
                startActivity(intent);
                break;
        }
    }

    /**
     * Stops the web service and removes the receiver before super.onDestroy, so no later progress
     * broadcast updates this destroyed page.
     */
    @Override
    protected void onDestroy() {
        WebService.stop(this);
        unregisterUploadReceiver();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied being called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The Wi-Fi name is read again because the first read in initViews may have happened before
     * the grant. The Handler is created on the thread running this callback.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Refresh the Wi-Fi name after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wifiNameTV.setText(WifiUtils.getWifiName(getApplicationContext()));
            }
        }, 1000);
    }

    /**
     * Denial changes nothing; the page keeps running with whatever Wi-Fi info it could read.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Left empty: this page shows no loading indicator for the authorization request.
     */
    @Override
    public void hideLoading2() {

    }

    /**
     * Reads filePath and config at the time of the reply, so the records describe the most
     * recently completed file.
     */
    @Override
    public void showLocalVideoAuth(DownloadTask downloadTask, LocalVideoAuthEntity localVideoAuthEntity) {
        File file = new File(filePath);
        // Code 0 with at least one entry saves both records. Code 0 with no entries shows the
        // failure toast ending in "1", and any other code shows the one ending in "2".
        if (localVideoAuthEntity.getCode() == 0) {
            List<LocalVideoAuthEntity.LocalVideoAuthInfo> dataList = localVideoAuthEntity.getData();
            if (null != dataList && dataList.size() > 0) {
                LocalVideoAuthEntity.LocalVideoAuthInfo data = dataList.get(0);
                // Only the first entry is used. Its id fills both the long and the int id slots,
                // the seed comes from the shared config, and the zeros and the empty string are
                // fixed values.
                LocalLessonDto lessonDto = new LocalLessonDto(Long.valueOf(data.getId().longValue()), data.getId().intValue(), data.getVideo_title(), data.getCover(), config.getRandomSeed_Enc(),
                        data.getAuthCode(), 0L, 0, 0, 0, "", data.getAuth(), data.getTeacherName(), data.getOnLearn());
                LocalLessonManager.getInstance().save(lessonDto);
                String fileSign = config.getFileSign();
                // The video record is keyed by the config's file sign parsed as a long.
                LocalVideoDto videoDto = new LocalVideoDto(filePath, file.getName(), Long.parseLong(fileSign), 0L);
                LocalVideoManager.getInstance().save(videoDto);
                Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "失败1", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "导入文件" + file.getName() + "失败2", Toast.LENGTH_SHORT).show();
        }
    }
}
