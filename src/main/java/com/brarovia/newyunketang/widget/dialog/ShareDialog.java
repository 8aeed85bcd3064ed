/*
 * Shares lesson or caller-supplied text through the OnekeyShare UI from a dialog anchored to the
 * bottom of the window. initViews injects the presenter and copies arguments into fields. Then
 * fillShareData, when both lesson objects are present, rebuilds title, content and image from them
 * and requests a share link, which arrives later in showShareUrl. A platform click records the
 * platform and notifies the listener. It then shares if shareUrl is non-empty, or else shows a
 * toast and requests the link again.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.di.component.ShareDialogComponent;
import com.brarovia.newyunketang.di.module.DialogModule;
import com.brarovia.newyunketang.presenter.ShareUrlPresenter;
import com.brarovia.newyunketang.presenter.ShareUrlView;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;

public class ShareDialog extends BaseDialogFragment implements ShareUrlView {
    private PlatformListener listener;
    /**
     * Last platform picked in onClick; showShareUrl reshares to it when a new link arrives.
     */
    private Platform platform = null;

    /**
     * 课程信息
     */
    private BaseLessonInfo lessonInfo;
    /**
     * 课程详情数据
     */
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonDetailInfo;

    /**
     * Empty means no link yet, which makes onClick request the link again instead of sharing.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private String shareTitle = "";
    private String shareImageUrl = "";

    /**
     * Assigned by the inject call in readArguments and dereferenced in fillShareData, so injection
     * must come first.
     */
    ShareUrlPresenter presenter;

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    protected Integer getThemeRes() {
        return R.style.slide_bottom_dialog;
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 分享到指定平台
     */
    private void shareToPlatform(String platformStr) {
        // A fresh OnekeyShare per call, so no setting carries over from one share to the next.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(platformStr)) {
            //指定分享平台
            oks.setPlatform(platformStr);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(shareTitle);
        //分享跳转URL
        oks.setTitleUrl(shareUrl);
        //分享内容
        oks.setText(shareContent);
        oks.setUrl(shareUrl);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(shareUrl);
        // TextUtils.isEmpty treats null as empty too, so a missing cover falls back to the
        // ic_dhf16 mipmap, passed as raw image data.
        if (TextUtils.isEmpty(shareImageUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_dhf16);
            oks.setImageData(bitmap);
        } else {
            //网络图片的url
            oks.setImageUrl(shareImageUrl);
        }
        //启动分享GUI
        oks.show(getContext());
    }

    @Override
    protected void initViews() {
        // Order matters: fillShareData reads the fields and the presenter that readArguments sets
        // up.
        readArguments();
        fillShareData();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 注入依赖并取参数
     */
    private void readArguments() {
        ShareDialogComponent.Builder builder = ShareDialogComponent.builder();
        builder.setShareComponent(new DialogModule(this));
        builder.setActivityModule(AppModule.getAppComponent());
        builder.build().inject(this);
        // Without arguments the text fields keep their empty defaults and lessonInfo stays null,
        // so fillShareData does nothing.
        if (getArguments() != null) {
            lessonInfo = getArguments().getParcelable("ShareDialog_EXTRACT_LESSON_INFO");
            lessonDetailInfo = getArguments().getParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO");
            // getString returns null for an absent key, so these fields can become null; later
            // checks use TextUtils.isEmpty, which accepts null.
            shareTitle = getArguments().getString("ShareDialog_EXTRACT_SHARE_TITLE");
            shareUrl = getArguments().getString("ShareDialog_EXTRACT_SHARE_URL");
            shareContent = getArguments().getString("ShareDialog_EXTRACT_SHARE_CONTENT");
        }
        LogUtils.log("lessonInfo:" + lessonInfo);
    }

    /**
     * 设置分享相关数据
     */
    private void fillShareData() {

        // Needs both lesson objects; otherwise the title, content and link from the arguments are
        // kept and no link request is made.
        if (lessonInfo != null && lessonDetailInfo != null) {
            shareTitle = lessonInfo.getVideo_title();
            // A non-empty intro is rendered to text by fromHtml with flags 0: "<p>Intro</p>"
            // becomes "Intro" plus trailing newlines, which trim removes. An empty intro leaves
            // shareContent as passed in, possibly null.
            if (!TextUtils.isEmpty(lessonDetailInfo.getIntro())) {
                shareContent = androidx.core.text.HtmlCompat.fromHtml(lessonDetailInfo.getIntro(), 0).toString().trim();
            }
            //去掉对象替换字符
            shareContent = shareContent == null ? "" : shareContent.replace("\ufffc", "");
            LogUtils.logAll(new Object[]{"shareContent:" + shareContent, "shareContentLength:" + shareContent.length() + "lessonDetailInfo:" + lessonDetailInfo});
            // Asynchronous: the reply comes back through showShareUrl, so shareUrl may still be
            // empty when the user clicks.
            presenter.loadShareUrl(lessonInfo.getLessonType(), (int) lessonInfo.getId());
            shareImageUrl = lessonInfo.getCover();
        }
    }

    @Override
    public void showShareUrl(ShareUrlEntity entity) {
        if (entity.getCode() == 0) {
            //之前已有分享url时自动分享
            boolean needAutoShare = !TextUtils.isEmpty(shareUrl) && platform != null;
            shareUrl = entity.getData();
            if (needAutoShare) {
                shareToPlatform(platform.getName());
            }
        }
    }

    @Override
    public void onShareFinished() {

    }

    /**
     * An id outside the switch leaves platform as it was set by an earlier click.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat:
                platform = new Wechat();
                break;
            case R.id.wechat_circle:
                platform = new WechatMoments();
                break;
            case R.id.qq:
                platform = new QQ();
                break;
            case R.id.qq_circle:
                platform = new QZone();
                break;
            case R.id.wei_bo:
                platform = new SinaWeibo();
                break;
            default:
                break;
        }
        if (listener != null && platform != null) {
            listener.onPlatformSelected(platform.getName());
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            //正常分享操作
            shareToPlatform(platform.getName());
        } else {
            //分享url未请求到 提示用户并进行数据填充
            Toast.makeText(getContext().getApplicationContext(), "数据初始化中...", Toast.LENGTH_SHORT).show();
            // Retries the link request, which only goes out when both lesson objects were
            // supplied.
            fillShareData();
        }
    }

    public void onCancelClick(View view) {
        dismiss();
    }

    public void setListener(PlatformListener listener) {
        this.listener = listener;
    }

    public interface PlatformListener {
        void onPlatformSelected(String platformName);
    }
}
