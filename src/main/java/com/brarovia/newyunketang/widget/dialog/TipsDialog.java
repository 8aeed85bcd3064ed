/*
 * Shows a one-button tips dialog. Its title, message, button text, gravities and message line
 * limit come from an arguments Bundle under the public key strings. Each value is applied only
 * when set; otherwise the layout's own value stays. Tapping ok notifies the listener and then
 * dismisses.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.ScreenUtils;

public class TipsDialog extends BaseDialogFragment {
    private TipsListener listener;
    /**
     * These views are set by TipsDialog_ViewBinding and are null before binding and after unbind.
     */
    TextView titleTV;
    TextView tipsMsgTV;
    TextView okTV;
    public static String titleKey="Tips_Dialog_DIALOG_TITLE";
    public static String titleGravityKey="Tips_Dialog_DIALOG_TITLE_GRAVITY";
    public static String messageKey="Tips_Dialog_DIALOG_MSG";
    public static String messageGravityKey="Tips_DIALOG_DIALOG_MSG_GRAVITY";
    public static String buttonNameKey="Tips_DIALOG_BUTTON_NAME";
    public static String messageMaxLinesKey="Tips_DIALOG_MSG_MAX_LINE";
    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_tips;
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
        // 70 % of screen width, e.g. 1080 px gives 756 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.7f);
    }

    @Override
    protected void initViews() {
        // getArguments() is used without a check, so the dialog needs an arguments Bundle before
        // its views are set up.
        String title = getArguments().getString(titleKey);
        String msg = getArguments().getString(messageKey);
        String okBtnName = getArguments().getString(buttonNameKey);
        // 0 for a gravity and -1 for max lines mean unset; only a non-zero gravity or a positive
        // line count is applied.
        int titleGravity = getArguments().getInt(titleGravityKey, 0);
        int msgGravity = getArguments().getInt(messageGravityKey, 0);
        int msgMaxLines = getArguments().getInt(messageMaxLinesKey, -1);
        if (!TextUtils.isEmpty(title)) {
            titleTV.setText(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            tipsMsgTV.setText(msg);
        }
        if(!TextUtils.isEmpty(okBtnName))
        {
            okTV.setText(okBtnName);
        }
        if(titleGravity!=0)
        {
            titleTV.setGravity(titleGravity);
        }
        if(msgGravity!=0)
        {
            tipsMsgTV.setGravity(msgGravity);
        }
        if(msgMaxLines>0)
        {
            tipsMsgTV.setMaxLines(msgMaxLines);
        }
    }

    public void setListener(TipsListener listener) {
        // A null listener is ignored, which keeps any listener set earlier.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Only takes effect once the views are bound; before that the message is dropped. It
            // also caps the message at 2 lines, overriding any line limit from the arguments.
            if (tipsMsgTV != null) {
                tipsMsgTV.setText(message);
                tipsMsgTV.setMaxLines(2);
            }
        }
    }

    public void onClick(View view) {
        // The listener is called before dismiss().
        if (listener != null) {
            listener.onOkClicked();
        }
        dismiss();
    }

    public interface TipsListener {
        void onOkClicked();
    }
}
