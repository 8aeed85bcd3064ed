/*
 * Search screen that queries schools as the user types or presses the keyboard search key, and
 * lists the results for picking. Each query goes to searchPresenter. Results arrive in showSchool,
 * which replaces the schools list the adapter was built on and refreshes it. Picking a row starts
 * LaunchMainActivity with that SchoolAuthInfo; for a logged-in user, it also closes the other
 * tracked activities and logs out.
 */
package com.brarovia.newyunketang.view.user.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.LaunchSearchSchoolDetailComponent;
import com.brarovia.newyunketang.di.module.ExamSourceModule;
import com.brarovia.newyunketang.presenter.SchoolPresenterImpl;
import com.brarovia.newyunketang.presenter.SchoolView;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.user.login.adapter.SearchSchoolAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

@Deprecated
public class LaunchSearchSchoolDetailActivity extends BaseActivity implements SchoolView {

    @Inject
    SchoolPresenterImpl searchPresenter;

    RecyclerView recyclerView;

    EditText searchET;

    /**
     * The adapter is built on this same list, so new results go into it in place, followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<SchoolAuthInfo> schools = new ArrayList<>();
    private final SearchSchoolAdapter adapter = new SearchSchoolAdapter(schools);

    @Override
    protected void initInjector() {
        // Builds the Dagger component and injects searchPresenter.
        LaunchSearchSchoolDetailComponent.builder()
                .setActivityModule(AppModule.getAppComponent())
                .setAppComponent(new ExamSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_luanch_search_detail_school;
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
        setupSearchInput();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra is the SchoolAuthInfo at the tapped position of the list the adapter
                // shows.
                Intent intent = new Intent(
                        LaunchSearchSchoolDetailActivity.this, LaunchMainActivity.class)
                        .putExtra("com.brarovia.newyunketang.EXTRA_SCHOOL_ID", schools.get(position));
                LogUtils.log("schoolInfos=" + schools.get(position).getAgencyId());
                startActivity(intent);

                // When the user is logged in, every tracked activity except the two school-search
                // screens is finished and the user is logged out; LaunchMainActivity has already
                // been started above. Logged-out users keep their back stack.
                if (UserManager2.getInstance().isLoggedIn()) {

                    for (int i = 0; i < YKTApplication.getActivities().size(); i++) {
                        if (!(YKTApplication.getActivities().get(i) instanceof LaunchSearchSchoolActivity)
                                && !(YKTApplication.getActivities().get(i) instanceof LaunchSearchSchoolDetailActivity))
                            ((Activity) YKTApplication.getActivities().get(i)).finish();
                    }

                    UserManager2.getInstance().logout();
                }
            }
        });
    }

    private void setupSearchInput() {
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. An empty field gets a prompt, and
                // both cases return true to consume the action, while other actions return false
                // for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(textView.getText())) {
                        Toast.makeText(getApplicationContext(), "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    searchPresenter.querySchool(textView.getText().toString());
                    return true;
                }

                return false;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit sends a query, so typing "abc" issues three queries;
                // clearing the field sends none and leaves the old results listed.
                if (!TextUtils.isEmpty(editable))
                    searchPresenter.querySchool(editable.toString());
            }
        });
    }

    @Override
    public void showSchool(SchoolEntity schoolEntity) {

        // Results replace the list only on code 0; other codes leave the previous list shown,
        // without a message.
        if (schoolEntity.getCode() == 0) {
            if (schools.size() > 0)
                schools.clear();

            schools.addAll(schoolEntity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only the cancel view is bound here; it behaves like the back key.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel:
                onBackPressed();
                break;
        }
    }
}
