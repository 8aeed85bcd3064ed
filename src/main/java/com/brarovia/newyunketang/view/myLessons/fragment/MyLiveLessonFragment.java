/*
 * Lists the live lessons in a pull-to-refresh RecyclerView that pages through MyLessonsPresenter.
 * initViews builds the adapter over the lessons list, wires the listeners through initView and
 * requests page 1. Results come back through showMyLessons, which replaces or appends rows, and
 * hideLoading, which stops both spinners. The page field is shared by the refresh, load-more and
 * error paths. A row tap goes through LessonDetailIntroPresenterImpl, and only its successful
 * answer starts LiveActivity.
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
import com.brarovia.newyunketang.di.component.MyLiveLessonFragmentComponent;
import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyLiveLessonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's live lessons, paged like MyClassLessonFragment. A tap loads the lesson intro first;
 * LiveActivity opens from showLessonDetailIntro.
 */
public class MyLiveLessonFragment extends BaseFragment implements MyLessonsView, LessonDetailIntroView
{
    /**
     * Set by MyLiveLessonFragmentMembersInjector, which is why the field is package-visible.
     */
    MyLessonsPresenter lessonPresenter;
    LessonDetailIntroPresenterImpl detailPresenter;
    /**
     * Set by MyLiveLessonFragment_ViewBinding from the layout's refresh_layout and recycler views.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private MyLiveLessonAdapter adapter;
    /**
     * Cleared and refilled on each successful forced refresh; the adapter is created over this
     * list.
     */
    private final ArrayList<MyLessonInfo> lessons = new ArrayList<>();
    /**
     * The 1-based page last requested. Load-more raises it before asking, and a failed load-more
     * lowers it again, so the failed page is requested again on the next scroll.
     */
    private int page = 1;
    
    /**
     * Needs adapter already created, since this method attaches it to the RecyclerView and sets
     * its listeners.
     */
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
                // page is raised before loadLessons, so the request asks for the next page; for
                // example, 2 after the first page.
                page++;
                loadLessons(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // MyLiveLessonFragment.this.adapter is spelled out because the listener's
                // parameter named adapter hides the field. The tapped row is passed on with the
                // live lesson type.
                detailPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE,
                        MyLiveLessonFragment.this.adapter.getItem(position));
            }
        });
    }
    
    /**
     * forceReload true shows the pull spinner and restarts at page 1. False, which load-more
     * passes, clears any spinner and keeps the page the listener raised.
     */
    private void loadLessons(boolean forceReload)
    {
        refreshLayout.setRefreshing(forceReload);
        if (forceReload)
        {
            page = 1;
        }
        lessonPresenter.loadMyLessons(LessonType.LESSON_TYPE_LIVE, page, forceReload);
    }
    
    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_normal_list;
    }
    
    @Override
    protected void initInjector()
    {
        // Builds the component with this fragment passed to ExamModule and LessonModule4 and with
        // the app-wide component from AppModule, then injects into this fragment.
        MyLiveLessonFragmentComponent.builder()
                .examModule(new ExamModule(this))
                .lessonModule4(new LessonModule4(this))
                .appComponent(AppModule.getAppComponent())
                .build().inject(this);
    }
    
    @Override
    public void showMyLessons(MyLessonsEntity model, boolean forceRefresh)
    {
        // Code 0 is success; any other code goes to UserManager2's error handling.
        if (model.getCode() == 0)
        {
            // output is read without a null check, so a success response must carry a list,
            // possibly an empty one.
            List<MyLessonInfo> output = model.getData();
            if (forceRefresh)
            {
                // A forced refresh drops every earlier row and shows only this response's rows.
                lessons.clear();
                lessons.addAll(output);
                adapter.setNewData(lessons);
            }
            else
            {
                // A load-more page is added after the rows already shown.
                adapter.addData(output);
            }
            // An empty page ends paging until the next pull-to-refresh.
            if (output.size() == 0)
            {
                // true is the gone flag, so no end-of-list footer is shown.
                adapter.loadMoreEnd(true);
            }
        }
        else if (getContext() != null)
        {
            // Only a failed load-more undoes its page++. If page 3 fails, page returns to 2, so
            // the next scroll asks for 3 again; a failed refresh already sits at 1.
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
        // Runs after either kind of load. Stopping the pull spinner and marking load-more complete
        // lets the next pull or scroll start a new request.
        if (refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
        }
        adapter.loadMoreComplete();
    }
    
    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo)
    {
        // Only code 0 opens LiveActivity, with the intro data and the tapped lesson as extras
        // under these two keys. Other codes go to UserManager2's error handling if the fragment
        // still has a context.
        if (entity.getCode() == 0)
        {
            Intent intent = new Intent();
            intent.setClass(getContext(), LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            startActivity(intent);
        }
        else if (getContext() != null)
        {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }
    
    @Override
    public void hideLoading6()
    {
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState)
    {
        // Created over lessons before initView attaches it.
        adapter = new MyLiveLessonAdapter(lessons);
        // 1 = the live rows: series/open tag, start time and on-air state from MyLessonInfo.
        adapter.setDisplayType(1);
        initView();
        // The first load is forced, so it shows the spinner and asks for page 1.
        loadLessons(true);
    }
}
