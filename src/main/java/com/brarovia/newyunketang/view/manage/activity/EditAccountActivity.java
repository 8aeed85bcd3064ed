/*
 * Shows the current user's account details and lets the user change the avatar, nickname, phone,
 * age and sex, bind WeChat, and open the password screen. Presenters injected by initInjector send
 * each change to the server. Their replies come back through the view interfaces this class
 * implements, and on code 0 the callback updates the UserInfo held by UserManager2 and the
 * matching label. An avatar change runs as a chain of activity results: album (102) or camera
 * (103), then crop (104), then upload of the cropped file. The school auth reply requested at
 * start decides whether the password screen may open.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.EditAccountActivityComponent;
import com.brarovia.newyunketang.di.module.AgeModule;
import com.brarovia.newyunketang.di.module.CommentModule;
import com.brarovia.newyunketang.di.module.HeadUploadModule;
import com.brarovia.newyunketang.di.module.ModifyUserNameModule;
import com.brarovia.newyunketang.di.module.UserModule2;
import com.brarovia.newyunketang.di.module.WechatModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.BindWechatEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UploadHeadEntity;
import com.brarovia.newyunketang.presenter.BaseDataPresenter;
import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.BindWechatView;
import com.brarovia.newyunketang.presenter.CourseProgressPresenter;
import com.brarovia.newyunketang.presenter.HeadUploadPresenter;
import com.brarovia.newyunketang.presenter.LessonStatusPresenter;
import com.brarovia.newyunketang.presenter.LessonStatusView;
import com.brarovia.newyunketang.presenter.ProgressView;
import com.brarovia.newyunketang.presenter.ReservedView;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolAuthView2;
import com.brarovia.newyunketang.presenter.UploadHeadView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.widget.dialog.AgePikerDialog;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditAccountActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        ReservedView, UploadHeadView, SchoolAuthView2, ProgressView, LessonStatusView, BindWechatView {
    /**
     * Target of the current avatar capture or crop. It is set when the camera is chosen or an
     * album image returns, then read by the 103 and 104 result branches and by uploadHeadImage.
     */
    private Uri headImageUri;
    /**
     * Directory last used by createImageFile, ending in a slash. For a content URI,
     * uploadHeadImage appends a file name to it to find the local file.
     */
    String imageDir;

    TextView userNickNameTV;
    TextView userNameTV;
    TextView phoneTV;
    TextView userBindWechatTV;
    TextView userAgeTV;
    TextView userSexTV;
    ImageView headIV;

    BaseDataPresenter userInfoPresenter;

    /**
     * Both are filled from string-array resources by the view binding. picType index 0 is treated
     * as the album and any other index as the camera. A sexArray index is the position that
     * showLessonStatus receives.
     */
    String[] picType;
    String[] sexArray;

    /**
     * Stays null until a successful school auth reply; the password click reads it.
     */
    private SchoolAuthInfo schoolAuthInfo;
    SchoolAuthPresenterImpl schoolAuthPresenter;

    /**
     * All three must be held before the avatar picker opens. They are checked before asking and
     * again after a grant.
     */
    String[] requiredPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These are set by inject in initInjector. The LessonStatusPresenter sends the sex choice, and
     * its result is handled by showLessonStatus. The CourseProgressPresenter sends the age, and
     * its result is handled by showProgress.
     */
    HeadUploadPresenter headUploadPresenter;
    LessonStatusPresenter sexPresenter;
    CourseProgressPresenter agePresenter;
    BindWechatPresenter wechatPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_account;
    }


    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(EditAccountActivity.this);
        showUserInfo();

    }

    @Override
    protected void initInjector() {
        // Passes this activity as the view to every module, then injects the presenter fields.
        // Every presenter call in this class depends on this having run.
        EditAccountActivityComponent.builder()
                .appComponent(AppModule.getAppComponent())
                .modifyUserNameModule(new ModifyUserNameModule(this))
                .userModule2(new UserModule2(this))
                .commentModule(new CommentModule(this))
                .ageModule(new AgeModule(this))
                .headUploadModule(new HeadUploadModule(this))
                .wechatModule(new WechatModule(this))
                .build()
                .inject(this);
    }

    /**
     * 微信授权
     */
    private void authorizeWechat() {
        // Asks the WeChat platform for the user's profile. On completion, the unionid from the
        // result map goes to the bind presenter, and showBindResult handles the outcome.
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(this);
        wechat.showUser(null);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String unionid = (String) hashMap.get("unionid");
                LogUtils.log("onComplete:" + unionid);
                wechatPresenter.bindWechat(unionid);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.log(new Object[]{"onError:" + throwable.getLocalizedMessage(), "i:" + i});
                // Clears the platform's stored authorization after a failed attempt.
                wechat.removeAccount(true);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.log("onCancel:");
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showBindResult(BindWechatEntity wechatEntity) {
        Toast.makeText(getApplicationContext(), wechatEntity.getMsg(), Toast.LENGTH_SHORT).show();
        // On success, the reply's data becomes the openid. The label and enabled state are derived
        // from it, so a non-empty value shows the bound text and stops further taps.
        if (wechatEntity.getCode() == 0) {
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            userInfo.setOpenid(wechatEntity.getData());
            UserManager2.getInstance().saveUserInfo(userInfo);
            userBindWechatTV.setText(TextUtils.isEmpty(userInfo.getOpenid()) ? "" : "已绑定");
            userBindWechatTV.setEnabled(TextUtils.isEmpty(userInfo.getOpenid()));
        }
    }

    @Override
    public void onReservedFinished() {

    }

    @Override
    public void showReserved(BaseEntity baseEntity) {
        // Only failures are acted on, by passing them to the shared error handler.
        if (baseEntity.getCode() != 0) {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), baseEntity);
        }
    }

    @Override
    public void onProgressFinished() {

    }

    @Override
    public void showProgress(BaseEntity baseEntity, int age) {
        // Age is shown and saved only on code 0, but the server message is toasted in every case.
        if (baseEntity.getCode() == 0) {
            userAgeTV.setText(String.valueOf(age));
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            userInfo.setAge(age);
            UserManager2.getInstance().saveUserInfo(userInfo);
        }

        Toast.makeText(getApplicationContext(), baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLessonStatusLoading() {

    }

    @Override
    public void showLessonStatus(BaseEntity baseEntity, int sexType) {
        if (baseEntity.getCode() == 0) {
            userSexTV.setText(sexArray[sexType]);

            // Maps picker position to the stored sex code: position 0 gives 1, position 1 gives 2,
            // and any other gives 0. showUserInfo reads codes 1 and 2 back to labels.
            int sex = 0;
            if (sexType == 0)
                sex = 1;
            else if (sexType == 1)
                sex = 2;
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            userInfo.setSex(sex);
            UserManager2.getInstance().saveUserInfo(userInfo);
        }

        Toast.makeText(getApplicationContext(), baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSchoolAuthFinished() {

    }

    @Override
    public void showSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        // Only a successful reply sets the field. After a failed load, the password click keeps
        // answering with the wait message.
        if (schoolAuthEntity.getCode() == 0)
            this.schoolAuthInfo = schoolAuthEntity.getData();
    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void showUploadHead(UploadHeadEntity headEntity) {
        if (headEntity.getCode() == 0) {
            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
            UserInfo userInfo = UserManager2.getInstance().getUserInfo();
            // Stores the big image URL as the user's face and sets result code 999 for the
            // activity that started this one.
            userInfo.setUserface(headEntity.getData().getBig());
            UserManager2.getInstance().saveUserInfo(userInfo);
            setResult(999);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), headEntity);
        }
    }

    private void showUserInfo() {
        // School auth is requested only for a logged-in user; otherwise schoolAuthInfo stays null.
        if (UserManager2.getInstance().isLoggedIn()) {
            schoolAuthPresenter.loadSchoolAuth(UserManager2.getInstance().getUserInfo().getAboutSchoolId().intValue());
        }
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        GlideUtils.getRequestManager(this).load(userInfo.getUserface())
                .centerCrop().placeholder(R.mipmap.img_wode02).into(headIV);


        String phone = userInfo.getPhone();
        LogUtils.log("phone:" + phone);
        String maskedPhone = "";
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, hiding the four
            // between them: 12345678901 becomes 123****8901.
            maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        phoneTV.setText(maskedPhone);
        userNickNameTV.setText(userInfo.getUname());
        userNameTV.setText(userInfo.getLogin());
        // Same rule as in showBindResult: a non-empty openid shows the bound text and disables the
        // view.
        userBindWechatTV.setText(TextUtils.isEmpty(userInfo.getOpenid()) ? "" : "已绑定");
        userBindWechatTV.setEnabled(TextUtils.isEmpty(userInfo.getOpenid()));

        String sexName = "";
        // Codes 1 and 2 pick a label; any other value leaves it blank.
        if (1 == (userInfo.getSex())) {
            sexName = "男";
        } else if (2 == (userInfo.getSex())) {
            sexName = "女";
        }
        userSexTV.setText(sexName);

        String age = "";
        // A null or non-positive age shows as blank.
        if (userInfo.getAge() != null && userInfo.getAge() > 0)
            age = String.valueOf(userInfo.getAge());
        userAgeTV.setText(age);
    }

    /**
     * One handler serves every clickable view wired by the view binding, and the view id picks the
     * action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_user_sex: {
                showSexPicker();
                break;
            }
            case R.id.edit_user_age: {
                showAgePicker();
                break;
            }
            case R.id.user_bind_wechat: {
                authorizeWechat();
                break;
            }
            case R.id.edit_user_password: {
                // The password screen waits for the school auth reply and opens only when that
                // school's open_password value is non-zero.
                if (schoolAuthInfo == null) {
                    Toast.makeText(getApplicationContext(), "获取权限中，请稍后...", Toast.LENGTH_SHORT).show();
                } else {
                    if (schoolAuthInfo.getOpen_password() != 0) {
                        startActivity(new Intent(EditAccountActivity.this, ModifyPasswordActivity.class));
                    } else {
                        Toast.makeText(getApplicationContext(), "该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case R.id.edit_phone: {
                // Request codes 105 and 106 return to onActivityResult, which refreshes the
                // nickname or the whole screen.
                startActivityForResult(new Intent(EditAccountActivity.this, BindPhoneActivity.class), 106);
                break;
            }
            case R.id.edit_user_nick_name: {
                startActivityForResult(new Intent(EditAccountActivity.this, ModifyUserNameActivity.class), 105);
                break;
            }
            case R.id.edit_head: {
                checkCameraPermission();
                break;
            }
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    /**
     * Opens the avatar picker at once when all permissions are held. Otherwise it requests them
     * with code 110 and leaves opening to onPermissionsGranted.
     */
    private void checkCameraPermission() {
        boolean b = EasyPermissions.hasPermissions(this, requiredPermissions);
        Log.d("EditAccountActivity", "checkPermission: " + b);
        if (!b) {
            EasyPermissions.requestPermissions(this, "此功能需要以下权限", 110, requiredPermissions);
        } else
            showHeadPicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // The picker opens only when all of the requested permissions are granted.
        if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
            showHeadPicker();
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // A denial only shows a toast; the picker does not open.
        Toast.makeText(getApplicationContext(), "获取权限失败", Toast.LENGTH_LONG).show();
    }

    private void showAgePicker() {
        AgePikerDialog dialog = new AgePikerDialog();
        dialog.show(getSupportFragmentManager(), "agePikerDialog");
        dialog.setPickListener(new AgePikerDialog.OnAgeSelectedListener() {
            @Override
            public void onAgeSelected(int age) {
                // The chosen age is sent to the server; the label changes only when showProgress
                // reports code 0.
                agePresenter.loadProgress(age);
            }
        });
    }

    private void showSexPicker() {
        BottomDialog bottomDialog = new BottomDialog();
        ArrayList<String> data = new ArrayList<>(Arrays.asList(sexArray));
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", data);
        bottomDialog.setArguments(bundle);
        bottomDialog.show(getSupportFragmentManager(), "edit_sex_dialog");
        bottomDialog.setListener(new BottomDialog.OnBottomDialogListener() {
            @Override
            public void onItemSelected(int position) {
                // The position is an index into sexArray; showLessonStatus converts it into the
                // stored code.
                sexPresenter.updateLessonStatus(position);
            }


            @Override
            public void onCancel() {

            }
        });
    }

    private void showHeadPicker() {
        BottomDialog bottomDialog = new BottomDialog();
        List<String> data = Arrays.asList(picType);
        ArrayList<String> pics = new ArrayList<>(data);
        Bundle bundle = new Bundle();
        bundle.putBoolean("BottomDialog_IS_SHOW_CANCEL", true);
        bundle.putStringArrayList("BottomDialog_SHOW_MSG", pics);
        bottomDialog.setArguments(bundle);
        bottomDialog.show(getSupportFragmentManager(), "edit_head_dialog");
        bottomDialog.setListener(new BottomDialog.OnBottomDialogListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 opens the album; any other position captures with the camera into a
                // new file.
                if (position == 0) {
                    openAlbum();
                } else {
                    File file = createImageFile();
                    // From Android N, a file URI cannot be handed to another app, so a
                    // FileProvider content URI under this package's authority is used. Older
                    // versions pass the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String s = getPackageName() + ".utilcode.provider";
                        headImageUri = FileProvider.getUriForFile(EditAccountActivity.this, s, file);
                    } else {
                        headImageUri = Uri.fromFile(file);
                    }
                    openCamera(headImageUri);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Each call makes a new millisecond-named .jpg under "com.brarovia.dhf/" at the external storage
     * root. It also sets imageDir, which uploadHeadImage relies on.
     */
    private File createImageFile() {
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/com.brarovia.dhf/";
        File destDir = new File(imageDir);
        if (!destDir.exists()) {
            boolean mkdirs = destDir.mkdirs();
            Log.d("com.miui.gallery", "createDesFile: " + mkdirs);
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        return new File(imageDir, fileName);
    }

    private void openAlbum() {
        // The picked image returns as request 102, with its URI in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 102);
    }

    private void openCamera(Uri uri) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the camera app write to the content URI given as output.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//指定图片输出地址
        startActivityForResult(intent, 103);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("EditAccountActivity", "onActivityResult: requestCode" + requestCode + "  data" + data);
        // A cancelled step at any stage ends the chain without cropping or uploading.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        Uri sourceUri = null;
        Uri desUri = null;
        // The flow runs 102 (album) or 103 (camera) into 104 (crop), which shows and uploads the
        // image. 105 is the nickname screen, 106 the phone screen.
        switch (requestCode) {
            case 102: {
                if (data == null) return;
                // For an album pick, a new local file becomes both the crop target and
                // headImageUri, so the picked image itself is never overwritten.
                headImageUri = Uri.fromFile(createImageFile());
                sourceUri = data.getData();
                desUri = headImageUri;
                cropImage(sourceUri, desUri, 1, 1, 500, 500, 104);
                break;
            }
            case 103: {
                // Camera output is cropped in place: the captured file is both source and
                // destination.
                sourceUri = headImageUri;
                desUri = headImageUri;
                cropImage(sourceUri, desUri, 1, 1, 500, 500, 104);
                break;
            }
            case 104: {
                // Shows the cropped file locally before starting the upload.
                GlideUtils.getRequestManager(this).load(headImageUri)
                        .centerCrop().placeholder(R.mipmap.img_wode02).into(headIV);
                uploadHeadImage();
                break;
            }
            case 105:
                // Only the nickname is refreshed, read again from UserInfo.
                userNickNameTV.setText(UserManager2.getInstance().getUserInfo().getUname());
                break;
            case 106:
                showUserInfo();
                break;
        }
    }

    private void uploadHeadImage() {
        Log.d("EditAccountActivity", "uploadHeadImg: "
                + "desUri=" + headImageUri.toString()
                + "  EncodedPath=" + headImageUri.getEncodedPath()
                + "\n" + imageDir);
        // A content URI, used for camera captures from Android N, is mapped back to a file by
        // taking its last path segment as a name inside imageDir. A URI ending in /123.jpg maps to
        // imageDir + 123.jpg. A file URI, from the album branch or an older device, is opened by
        // its path directly.
        if (headImageUri.toString().startsWith("content")) {
            String[] split = headImageUri.getEncodedPath().split("/");
            String substring = split[split.length - 1];
            String absolutePath = imageDir + substring;
            File file = new File(absolutePath);
            LogUtils.log("开始上传文件" + file.getAbsolutePath());
            // A missing file ends the upload silently, with no message to the user.
            if (!file.exists()) {
                LogUtils.log("文件不存在" + file.getAbsolutePath());
                return;
            }

            headUploadPresenter.uploadHead(new File(absolutePath));
        } else {
            headUploadPresenter.uploadHead(new File(headImageUri.getEncodedPath()));
        }
    }

    /**
     * Starts the system crop action for an aspectX:aspectY box scaled to outputX by outputY and
     * saved as JPEG to desUri instead of being returned in the result. Both callers pass 1, 1,
     * 500, 500, giving a 500 by 500 square, and the result returns under requestCode.
     */
    private void cropImage(Uri sourceUri, Uri desUri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The two flags let the crop app read the source URI and write the destination URI.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");//可裁剪
        intent.putExtra("aspectX", aspectX);//描述x方向裁剪框的比例
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);//输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);//去黑边
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);//输出路径
        intent.putExtra("return-data", false);//若为false则表示不返回数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//不启用人脸识别
        // Also grants read and write on desUri directly to one named gallery package, in addition
        // to the flags on the intent.
        grantUriPermission("com.miui.gallery", desUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }
}
