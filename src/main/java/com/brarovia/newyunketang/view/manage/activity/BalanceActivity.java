/*
 * Balance screen that only shows the activity_balance layout; it injects nothing, sets up no views
 * and finishes when the back view is clicked.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;

public class BalanceActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    public void onClick(View view){
        int id = view.getId();
        if(id==R.id.back){
            finish();
        }
    }
}
