/*
 * Handles an offline password. The dialog shows the device MAC address and enables OK only while
 * the password field has text. On OK it passes the entry and the MAC to
 * NativeFile.decryptAuthCode. An empty or null result keeps the dialog open with an error toast;
 * any other result stores the entered text through UserManager, calls onConfirm and dismisses.
 * Cancel calls onCancel and dismisses. InputDialog_ViewBinding fills the view fields and routes
 * button clicks here.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.video.NativeFile;

public class InputDialog extends BaseDialogFragment {
    TextView macTV;
    TextView cancelTV;
    TextView okTV;
    EditText outlinePasswordET;
    private InputDialogListener listener;

    public interface InputDialogListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Ids other than cancel and ok are ignored. Cancel dismisses whether or not a listener is set.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            InputDialogListener inputDialogListener = this.listener;
            if (inputDialogListener != null) {
                inputDialogListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.ok) {
            verifyOfflinePassword();
        }
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_input;
    }

    @Override
    protected void initViews() {
        this.macTV.setText(DeviceIdUtils.getMacAddress(getContext()));
        this.cancelTV.setEnabled(true);
        this.outlinePasswordET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so clearing the field disables OK again.
                InputDialog.this.okTV.setEnabled(editable.length() > 0);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    @Override
    protected Integer getThemeRes() {
        return null;
    }

    @Override
    protected Integer getDialogHeight() {
        return -2;
    }

    @Override
    protected Integer getDialogWidth() {
        // Ninety percent of screen width, rounded: a 1080-pixel screen gives 972.
        return Integer.valueOf(Math.round(((float) ScreenUtils.getScreenWidth()) * 0.9f));
    }

    public void setListener(InputDialogListener inputDialogListener) {
        // A null argument is ignored, so this method can replace the listener but never remove it.
        if (inputDialogListener != null) {
            this.listener = inputDialogListener;
        }
    }

    private void verifyOfflinePassword() {
        String obj = this.outlinePasswordET.getText().toString();
        // The MAC is read again here rather than taken from macTV. The raw entry, not the
        // decrypted result, is what gets saved below.
        String decryptAuthCode = NativeFile.decryptAuthCode(obj, DeviceIdUtils.getMacAddress(getContext()), -1, 0);
        LogUtils.log("authJson=" + decryptAuthCode);
        // Null and empty are both treated as a wrong password, and the dialog stays open for
        // another try.
        if (TextUtils.isEmpty(decryptAuthCode)) {
            Toast.makeText(getContext().getApplicationContext(), "离线密码错误,请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        UserManager.getInstance().saveAuthCode(obj);
        InputDialogListener inputDialogListener = this.listener;
        if (inputDialogListener != null) {
            inputDialogListener.onConfirm();
        }
        dismiss();
    }
}
