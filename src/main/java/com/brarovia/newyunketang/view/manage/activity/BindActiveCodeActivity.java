/*
 * Screen where the user enters an activation code and submits it. The bind button is enabled only
 * while the trimmed input is non-empty; a click sends the trimmed code through
 * SchoolSubmitPresenterImpl, whose result arrives in showResult. Code 0 shows the server message
 * and closes the screen, while other codes go to UserManager2's error handling and the screen
 * stays open.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.BindActiveCodeInjector;
import com.brarovia.newyunketang.di.module.ApiModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.presenter.BaseResultView;
import com.brarovia.newyunketang.presenter.SchoolSubmitPresenterImpl;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.SystemBarUtils;

public class BindActiveCodeActivity extends BaseActivity implements BaseResultView {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_active_code;
    }

    /**
     * Filled by the injector built in initInjector; onClick uses it without a null check.
     */
    SchoolSubmitPresenterImpl presenter;

    @Override
    public void showResult(BaseEntity entity) {
        // On success the server's own message is shown before the screen closes.
        if (entity.getCode() == 0) {
            Toast.makeText(getApplicationContext(),entity.getMsg(),Toast.LENGTH_SHORT).show();
            finish();
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(),entity);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initInjector() {
        BindActiveCodeInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .apiModule(new ApiModule(this))
                .build().inject(this);
    }

    EditText activeCodeET;
    TextView bindTV;

    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.back){
            finish();
        }else if(id == R.id.bind){
            // The code is trimmed before sending, matching the check that enables the button.
            presenter.submitSchool(activeCodeET.getText().toString().trim());
        }
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        activeCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input keeps the button disabled.
                bindTV.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }
}
