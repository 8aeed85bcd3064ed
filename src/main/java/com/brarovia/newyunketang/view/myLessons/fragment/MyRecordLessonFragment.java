/*
 * Lists the recorded lessons in a pull-to-refresh RecyclerView that pages through
 * MyLessonsPresenter. initViews builds the adapter over lessons, initView wires the refresh,
 * load-more and tap listeners, and page 1 is requested at once. showMyLessons replaces or appends
 * rows, and hideLoading stops both spinners. The page field ties the load-more and error paths
 * together. A tap opens LessonDetailActivity directly with the tapped lesson.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.MyRecordLessonFragmentComponent;
import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyRecordLessonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's recorded lessons: the same paged, pull-to-refresh list as MyClassLessonFragment.
 */
public class MyRecordLessonFragment extends BaseFragment implements MyLessonsView
{
    /**
     * Set by MyRecordLessonFragmentMembersInjector, which is why the field is package-visible.
     */
    MyLessonsPresenter presenter;
    /**
     * Set by MyRecordLessonFragment_ViewBinding before initView uses them.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private MyRecordLessonAdapter adapter;
    private final ArrayList<MyLessonInfo> lessons = new ArrayList<>();
    /**
     * The 1-based page last requested; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    
    private void initView()
    {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadLessons(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Raised first so the next page is requested; for example, from 1 to 2.
                page++;
                loadLessons(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // No request is made for a tap: LessonDetailActivity starts at once with the
                // tapped row and the record lesson type as extras.
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO",
                        MyRecordLessonFragment.this.adapter.getItem(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_RECORD.getLessonType());
                startActivity(intent);
            }
        });
    }
    
    /**
     * true shows the pull spinner and restarts at page 1; false leaves page as the load-more
     * listener set it.
     */
    private void loadLessons(boolean forceReload)
    {
        refreshLayout.setRefreshing(forceReload);
        if (forceReload)
        {
            page = 1;
        }
        presenter.loadMyLessons(LessonType.LESSON_TYPE_RECORD, page, forceReload);
    }
    
    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_normal_list;
    }
    
    @Override
    protected void initInjector()
    {
        // Only ExamModule is given this fragment here, together with the app-wide component from
        // AppModule.
        MyRecordLessonFragmentComponent.builder()
                .examModule(new ExamModule(this))
                .appComponent(AppModule.getAppComponent())
                .build().inject(this);
    }
    
    @Override
    public void showMyLessons(MyLessonsEntity model, boolean forceRefresh)
    {
        if (model.getCode() == 0)
        {
            // output is used without a null check, so a success response must carry a list,
            // possibly an empty one.
            List<MyLessonInfo> output = model.getData();
            if (forceRefresh)
            {
                // A forced refresh replaces every row with this response's rows.
                lessons.clear();
                lessons.addAll(output);
                adapter.setNewData(lessons);
            }
            else
            {
                adapter.addData(output);
            }
            // An empty page ends paging until the next pull-to-refresh.
            if (output.size() == 0)
            {
                // true is the gone flag, so no end-of-list footer shows.
                adapter.loadMoreEnd(true);
            }
        }
        else if (getContext() != null)
        {
            // A failed load-more undoes its page++. For example, a failing page 4 sets page back
            // to 3, so the next scroll retries page 4.
            if (!forceRefresh)
            {
                page--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), model);
        }
    }
    
    @Override
    public void hideLoading()
    {
        // Clears both loading states so the next pull or scroll can start another request.
        if (refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
        }
        adapter.loadMoreComplete();
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState)
    {
        adapter = new MyRecordLessonAdapter(lessons);
        initView();
        // The first load is forced: the spinner shows and page 1 is requested.
        loadLessons(true);
    }
}
