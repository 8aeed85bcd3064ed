/*
 * Shows a two-button confirm dialog. initViews copies an optional title and message from the
 * arguments into titleTV and msgTV. onClick, wired by MultiChoiceDialog_ViewBinding, reports OK or
 * Cancel to an optional listener before dismissing.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.ScreenUtils;

public class MultiChoiceDialog extends BaseDialogFragment {
    TextView titleTV;
    TextView msgTV;

    private MultiChoiceListener listener;

    public interface MultiChoiceListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_multi_choice;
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
        // Seventy percent of screen width, rounded: 1080 pixels gives 756.
        return Integer.valueOf(Math.round(((float) ScreenUtils.getScreenWidth()) * 0.7f));
    }

    @Override
    protected void initViews() {
        String string = getArguments().getString("Tips_Dialog_DIALOG_TITLE");
        String string2 = getArguments().getString("Tips_Dialog_DIALOG_MSG");
        // A null or empty argument keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(string)) {
            this.titleTV.setText(string);
        }
        if (!TextUtils.isEmpty(string2)) {
            this.msgTV.setText(string2);
        }
    }

    public void setListener(MultiChoiceListener multiChoiceListener) {
        // A null argument is ignored rather than clearing the current listener.
        if (multiChoiceListener != null) {
            this.listener = multiChoiceListener;
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Ids other than cancel and ok return early and leave the dialog open. Both known buttons
        // dismiss whether or not a listener is set.
        if (id != R.id.cancel) {
            if (id != R.id.ok) {
                return;
            }
            MultiChoiceListener multiChoiceListener = this.listener;
            if (multiChoiceListener != null) {
                multiChoiceListener.onConfirm();
            }
        } else {
            MultiChoiceListener multiChoiceListener2 = this.listener;
            if (multiChoiceListener2 != null) {
                multiChoiceListener2.onCancel();
            }
        }
        dismiss();
    }
}
