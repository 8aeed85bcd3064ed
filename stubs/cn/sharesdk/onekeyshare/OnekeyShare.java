package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for ShareSDK's OnekeyShare (ShareSDK is not served): collects what to share. With no
 * share sheet or platform app here, show only puts up a short toast naming the platform (if one
 * was set) and the title, so the share can be seen to happen.
 */
public class OnekeyShare {

    private String platform;
    private String title;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * This and every setter below but setTitle keep nothing here, while OnekeyShare holds each for
     * the share.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setUrl(String url) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void show(Context context) {
        String text = TextUtils.isEmpty(platform) ? title : platform + ": " + title;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
