/*
 * Exam home screen: it fetches the user's exam entry links through a presenter and opens the
 * chosen one in ExamActivity. initInjector builds an injection component that supplies the
 * presenter, with this fragment passed in as its ExamView, so the presenter answers through
 * showExam and hideLoading. initViews sets up pull-to-refresh and starts the first load only while
 * examInfo is still null; a later swipe reloads through the same path. onClick reads the stored
 * examInfo, so taps before a successful load only show a toast.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.ExamMainFragmentComponent;
import com.brarovia.newyunketang.di.module.ExamPresenterModule;
import com.brarovia.newyunketang.model.entity.ExamEntity;
import com.brarovia.newyunketang.presenter.ExamPresenterImpl;
import com.brarovia.newyunketang.presenter.ExamView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.home.activity.ExamActivity;

public class ExamMainFragment extends BaseFragment implements ExamView {
    /**
     * Last chosen URL and title. Both start empty and are overwritten by each click that onClick
     * handles.
     */
    private String examTitle = "";
    private String examUrl = "";
    /**
     * Null until a success response carries data. A success response with no data sets it back to
     * null.
     */
    private ExamEntity.ExamInfo examInfo;

    /**
     * Package-visible because field injection cannot set private fields; it is assigned in
     * initInjector.
     */
    ExamPresenterImpl presenter;

    /**
     * Assigned by ExamMainFragment_ViewBinding.
     */
    SwipeRefreshLayout refreshLayout;

    private void initRefreshLayout() {
        this.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
            public void onRefresh() {
                ExamMainFragment.this.loadExamInfo();
            }
        });
    }

    private void loadExamInfo() {
        this.presenter.loadExam();
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected int getLayoutRes() {
        return R.layout.fragment_exam_main;
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected void initInjector() {
        ExamMainFragmentComponent.Builder builder = ExamMainFragmentComponent.builder();
        builder.appComponent(AppModule.getAppComponent());
        builder.examPresenterModule(new ExamPresenterModule(this));
        builder.build().inject(this);
    }

    @Override // com.brarovia.newyunketang.base.BaseFragment
    protected void initViews(View view, Bundle bundle) {
        SystemBarUtils.applyStatusBarPadding(getActivity(), view.findViewById(R.id.decor_view));
        initRefreshLayout();
        if (this.examInfo == null) {
            loadExamInfo();
        }
    }

    /**
     * Each of the five bound entry views maps to one URL getter and a fixed title, and
     * ExamMainFragment_ViewBinding routes only those five ids here. Example: tapping my_collect
     * sends the URL from getCollect() and the title 我的收藏 as the two extras.
     */
    public void onClick(View view) {
        ExamEntity.ExamInfo examInfo = this.examInfo;
        if (examInfo == null) {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getContext().getApplicationContext(), "初始化考试信息失败", 0).show();
            return;
        }
        switch (view.getId()) {
            case R.id.all_paper:
                this.examUrl = examInfo.getUrl().getPaper();
                this.examTitle = "所有试卷";
                break;
            case R.id.error_review:
                this.examUrl = examInfo.getUrl().getIncorrect();
                this.examTitle = "错题回顾";
                break;
            case R.id.mock_exam:
                this.examUrl = examInfo.getUrl().getTiKu();
                this.examTitle = "题库";
                break;
            case R.id.my_collect:
                this.examUrl = examInfo.getUrl().getCollect();
                this.examTitle = "我的收藏";
                break;
            case R.id.my_exam:
                this.examUrl = examInfo.getUrl().getMyExam();
                this.examTitle = "我的试卷";
                break;
        }
        Intent intent = new Intent(getContext(), ExamActivity.class);
        intent.putExtra("ExamActivity_EXTRA_URL", this.examUrl);
        intent.putExtra("ExamActivity_EXTRA_TITLE", this.examTitle);
        startActivity(intent);
    }

    @Override // com.brarovia.newyunketang.presenter.ExamView
    public void showExam(ExamEntity examEntity) {
        Toast makeText;
        // A code of 0 is treated as success. Any other code shows the server's message and keeps
        // any earlier examInfo.
        if (examEntity.getCode() == 0) {
            this.examInfo = examEntity.getData();
            LogUtils.log("题库" + examEntity.getData());
            if (this.examInfo != null) {
                return;
            }
            makeText = Toast.makeText(getContext().getApplicationContext(), "数据更新失败", 0);
        } else {
            makeText = Toast.makeText(getContext().getApplicationContext(), examEntity.getMsg(), 0);
        }
        makeText.show();
    }

    @Override // com.brarovia.newyunketang.presenter.ExamView
    public void hideLoading() {
        // Stops the spinner that a swipe started. The check makes the call a no-op when the load
        // began from initViews without a swipe.
        if (this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(false);
        }
    }
}
