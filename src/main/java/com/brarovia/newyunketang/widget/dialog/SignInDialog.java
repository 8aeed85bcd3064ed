/*
 * Runs the countdown on a main-looper Handler created in onCreate. initViews shows the starting
 * count, taken from arguments with 60 as the default, and posts the first delayed tick. Each tick
 * with code 10 decrements remainingSeconds, then either shows the new value and reposts, or
 * dismisses. Pending ticks are removed on a sign-in tap and in onDestroyView.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.utils.ScreenUtils;

/**
 * Countdown dialog that shows the seconds left and calls dismiss() when they run out. Tapping sign_in
 * reports to the listener.
 */
public class SignInDialog extends BaseDialogFragment {
    private int timeCount = 60;
    private Handler handler;
    private int remainingSeconds = 0;
    private SignInListener listener;


    TextView secondTV;


    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_sign_in;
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 10) {
                        //剩余秒数自减
                        remainingSeconds--;
                        // Example: with timeCount 3 the label shows 3, then 2, then 1, and the
                        // third tick, about 3 s in, calls dismiss().
                        if (remainingSeconds > 0) {
                            secondTV.setText(String.valueOf(remainingSeconds));
                            scheduleTick();
                        } else {
                            //倒记时结束 关闭自己
                            dismiss();
                        }
                    }
                }
            };
        }
    }

    @Override
    protected Integer getDialogWidth() {
        // 80 % of screen width, e.g. 1080 px gives 864 px.
        return Math.round(ScreenUtils.getScreenWidth() * 0.8f);
    }

    private void scheduleTick() {
        // Code 10 is the only message the handler acts on; ticks are about one second apart.
        handler.sendEmptyMessageDelayed(10, 1 * 1000);
    }

    private void initTimeCount() {
        if (getArguments() != null) {
            // A missing key also falls back to 60; without any arguments the field default of 60
            // applies.
            timeCount = getArguments().getInt("SignInDialog_EXTRA_TIME_COUNT", 60);
        }
        secondTV.setText(String.valueOf(timeCount));
    }

    private void startCountdown() {
        // A timeCount of 0 or less still schedules a tick; the first one drops remainingSeconds
        // below 1 and dismisses after about a second.
        remainingSeconds = timeCount;
        scheduleTick();
    }

    @Override
    protected void initViews() {
        initTimeCount();
        startCountdown();
    }

    @Override
    public void onDestroyView() {
        // Stops queued ticks from writing to secondTV or calling dismiss after the view is gone.
        handler.removeMessages(10);
        super.onDestroyView();
    }

    public void onClick(View view) {
        dismiss();
        // Removed after dismiss so that no queued tick updates the label or dismisses again.
        handler.removeMessages(10);
        if (listener != null) {
            listener.onSignInClicked();
        }
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }


    public interface SignInListener {
        void onSignInClicked();
    }
}
