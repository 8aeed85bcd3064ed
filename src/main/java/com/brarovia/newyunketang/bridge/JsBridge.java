/*
 * Lets page scripts in a WebView call native code through @JavascriptInterface methods. Scripts
 * can read the signed-in user as a JSON string, open the native share dialog, query two device
 * flags and close the hosting activity. Every call goes through the activity passed in at
 * construction.
 */
package com.brarovia.newyunketang.bridge;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.NativeUserInfo;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import com.google.gson.GsonBuilder;

/**
 * 供网页调用的 JS 接口
 */
public class JsBridge {
    /**
     * Hosting screen. It supplies the Context for the device id, the fragment manager for the
     * dialog and the finish call, so it must be the activity that shows the page.
     */
    private AppCompatActivity activity;

    public JsBridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getUserInfo() {
        UserInfo userInfo = UserManager2.getInstance().getUserInfo();
        NativeUserInfo info;
        // When logged in, the token pair, name, face, uid, AboutSchoolId and device id are passed
        // with an empty message. When logged out, every slot is null except the message asking the
        // user to log in, and default Gson output omits null fields.
        if (userInfo != null)
            info = new NativeUserInfo(userInfo.getUserface(), userInfo.getUid(), userInfo.getOauth_token_secret(),
                    userInfo.getOauth_token(), userInfo.getUname(), "", userInfo.getAboutSchoolId(), DeviceIdUtils.getDeviceId(activity));
        else
            info = new NativeUserInfo(null, null, null, null, null, "请先登录", null, null);

        LogUtils.log("jsCall:" + info);

        return new GsonBuilder().create().toJson(info);
    }

    @JavascriptInterface
    public void shareTo(String url, String content, String title) {
        LogUtils.log(new Object[]{"JSCall url:" + url, "content:" + content, "title:" + title});

        // The share values reach the dialog as fragment arguments, so these three keys must match
        // the ones ShareDialog looks up.
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ShareDialog_EXTRACT_SHARE_URL", url);
        bundle.putString("ShareDialog_EXTRACT_SHARE_TITLE", title);
        bundle.putString("ShareDialog_EXTRACT_SHARE_CONTENT", content);
        shareDialog.setArguments(bundle);
        shareDialog.show(activity.getSupportFragmentManager(), "shareDialog");
    }

    @JavascriptInterface
    public boolean isCustomMade() {
        LogUtils.log("isCustomMade:" + DeviceUtils.isCustomMade());
        return DeviceUtils.isCustomMade();
    }

    @JavascriptInterface
    public boolean socialShareEnable() {
        LogUtils.log("shareEnable:" + DeviceUtils.isShareAvailable());
        return DeviceUtils.isShareAvailable();
    }

    @JavascriptInterface
    public void finishActivity() {
        // Closing the activity ends the page, so this is the script's way back to the previous
        // native screen.
        activity.finish();
        LogUtils.log("JSCall:finishActivity");
    }
}
