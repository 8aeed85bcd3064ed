/*
 * Shows an update prompt that back presses and outside taps cannot close; only the cancel button
 * dismisses it. initViews parses the version log from the VersionInfo argument into bullet lines.
 * When the first entry is a version number, it is shown in versionNameTV through a main-looper
 * Handler. Button taps go to the UpdateListener.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.LogUtils;

/**
 * 版本更新提示框
 */
public class UpdateDialog extends BaseDialogFragment {
    TextView updateContentTV;
    TextView cancelTV;
    TextView versionNameTV;
    private UpdateListener listener;
    private VersionEntity.VersionInfo versionInfo;

    public void setListener(UpdateListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_update;
    }

    @Override
    protected Integer getThemeRes() {
        return null;
    }

    @Override
    protected Integer getDialogHeight() {
        return null;
    }

    @Override
    protected Integer getDialogWidth() {
        // 75 % of screen width, e.g. 1080 px gives 810 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.75f);
    }

    private Handler handler;

    @Override
    protected void initViews() {
        setCancelable(false);
        versionInfo = getArguments().getParcelable("UpdateDialog_EXTRA_UPDATE_INFO");
        if (versionInfo == null) {
            // Without version info the views keep their layout content and no handler is created.
            return;
        }
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                versionNameTV.setText("v " + msg.obj);
                versionNameTV.setVisibility(View.VISIBLE);
            }
        };
        StringBuilder sb = new StringBuilder();
        // Strips quotes and brackets, then splits on commas: ["1.2.0","Fix crash"] yields 1.2.0
        // and Fix crash. A comma inside an entry therefore splits it into two bullets.
        String[] versionLog = versionInfo.getLog().replace("\"", "").replace("[", "").replace("]", "").split(",");
        for (int i = 0; i < versionLog.length; i++) {
            // Only the first entry can be the version, and only if it is all digits once the dots
            // are removed.
            if (i == 0 && TextUtils.isDigitsOnly(versionLog[i].replace(".", ""))) {
                Message msg = new Message();
                msg.obj = versionLog[i];
                // The message is queued rather than applied at once, so when this runs on the main
                // thread its VISIBLE lands after the GONE set in the loop.
                handler.sendMessage(msg);
                LogUtils.log("我要显示版本号:" + versionLog[i]);
                continue;
            }
            versionNameTV.setVisibility(View.GONE);
            sb.append("• ");
            sb.append(versionLog[i]);
            sb.append("\n");
        }
        sb.append("\n");
        updateContentTV.setText(sb);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            // listener must be set before a tap, since both cases dereference it without a null
            // check.
            case R.id.ok:
                // Unlike cancel, confirm does not call dismiss() here.
                listener.onConfirm();
                break;
            case R.id.cancel:
                listener.cancel();
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface UpdateListener {
        void onConfirm();

        void cancel();
    }
}
