/*
 * Base for screens. It blocks screenshots, inflates the subclass layout, binds views, makes the
 * status bar transparent and registers the activity in the application's shared list. It then
 * calls initInjector before initViews, so injected objects exist when the views are set up.
 */
package com.brarovia.newyunketang.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.utils.SystemBarUtils;

/**
 * 描述:基本的Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    private View decorView ;

    @Override
    //所有activity都禁止截图
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A subclass that returns 0 gets no layout, binding, injection or registration; the remove
        // in onDestroy then does nothing.
        if (attachLayoutRes() == 0) return;
        setContentView(attachLayoutRes());
        decorView = getWindow().getDecorView();
        //使用Butterknife
        ButterKnife.bind(this);
        SystemBarUtils.setTransparentStatusBar(this);
        YKTApplication.getActivities().add(this);
        initInjector();
        initViews();
    }

    @Override
    protected void onDestroy() {
        YKTApplication.getActivities().remove(this);
        super.onDestroy();
    }

    protected abstract int attachLayoutRes();
    protected abstract void initInjector();
    protected abstract void initViews();
}
