/*
 * Runs the offline login screen: it shows the device id and accepts an offline password that is
 * checked against that id. NativeFile.decryptAuthCode turns the password and the device id into an
 * auth string; a non-empty result saves the password, finishes every tracked activity and opens
 * MainActivity, and an empty result shows an error toast. The login button is enabled only while
 * the password field has text.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.video.NativeFile;

public class LaunchOutLineLoginFragment extends BaseFragment {

    TextView macTV;
    EditText outlinePasswordET;
    TextView loginTV;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_out_line_login;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The id shown here is the same id passed to decryptAuthCode at login.
        macTV.setText(DeviceIdUtils.getDeviceId(getContext()));
        outlinePasswordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is untrimmed, so a field holding only spaces still enables the
                // button.
                loginTV.setEnabled(s.length() > 0);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Goes back to the previous destination in the navigation graph.
                Navigation.findNavController(view).navigateUp();
                break;
            case R.id.login:
                attemptOfflineLogin();
                break;
        }
    }

    private void attemptOfflineLogin() {
        String password = outlinePasswordET.getText().toString();
        // A null or empty result means the password is rejected for this device.
        final String authCode = NativeFile.decryptAuthCode(password, DeviceIdUtils.getDeviceId(getContext()), -1, 0);
        LogUtils.log("authJson=" + authCode);
        if (!TextUtils.isEmpty(authCode)) {
            // Stores the password as typed, not the decrypted result.
            UserManager.getInstance().saveAuthCode(password);
            for (Activity activity : YKTApplication.getActivities()) {
                activity.finish();

            }
            startActivity(new Intent(getContext(), MainActivity.class));
        } else {
            Toast.makeText(getContext().getApplicationContext(), "离线密码错误,请重新输入", Toast.LENGTH_SHORT).show();
        }
    }
}
