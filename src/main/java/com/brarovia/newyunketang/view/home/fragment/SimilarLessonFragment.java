/*
 * Shows a paged, pull-to-refresh list of recorded lessons and opens a detail screen when one is
 * tapped. initInjector fills listPresenter and detailPresenter, then initViews wires the list and
 * starts the first load through loadLessons. Replies come back through the view callbacks:
 * showRecordLessons replaces or appends rows, and hideLoading9 stops the spinners. A tap asks
 * detailPresenter for the lesson, and showLessonInfo starts DiscoverDetailActivity with its data.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.SimilarLessonInjector;
import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.SearchManagerAdapter;

import java.util.ArrayList;

@Deprecated
public class SimilarLessonFragment extends BaseFragment implements
        RecordLessonView, LessonInfoView {
    /**
     * This is the list the adapter was built on, and a refresh clears and refills it before
     * calling setNewData.
     */
    private final ArrayList<RecordLessonInfo> lessons = new ArrayList<>();
    private final SearchManagerAdapter adapter = new SearchManagerAdapter(lessons);
    RecordLessonPresenterImpl listPresenter;
    LessonInfoPresenterImpl detailPresenter;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * page counts from 1. A refresh resets it to 1, and each load-more increments it before the
     * request is sent.
     */
    private int page;
    /**
     * Records whether the pending request was a refresh, so showRecordLessons knows whether to
     * replace the rows or append to them.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_similar_lesson;
    }

    @Override
    protected void initInjector() {
        SimilarLessonInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .simpleModule(new FragmentModule(this))
                .courseModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        initRecyclerView();
        // The first load is a refresh, so page becomes 1 and the spinner shows right away.
        loadLessons(true);
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLessons(true);
            }
        });
        // Passing recyclerView ties load-more to this list's scrolling; each trigger requests the
        // next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLessons(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into lessons, and the id is narrowed to int for
                // loadLessonInfo.
                requestLessonDetail((int) lessons.get(position).getId());
            }
        });
    }

    private void requestLessonDetail(int lessonId) {
        detailPresenter.loadLessonInfo(lessonId);
    }

    /**
     * Example: the first call, with refresh set to true, requests page 1. Two load-mores then
     * request pages 2 and 3, and a pull-to-refresh goes back to page 1.
     */
    private void loadLessons(boolean refresh) {
        refreshing = refresh;
        if (refreshing) {
            page = 1;
            refreshLayout.setRefreshing(true);
        } else {
            ++page;
        }
        // Only the page number varies; the other four arguments are always passed as null here.
        listPresenter.loadRecordLessons(page, null, null, null, null);

    }

    /**
     * 显示课程记录
     */
    @Override
    public void showRecordLessons(RecordLessonEntity recordLessonEntity) {
        // A code of 0 counts as success. Any other code goes to handleEntityError, and only while
        // the fragment still has a context.
        if (recordLessonEntity.getCode() == 0) {
            Log.d("SimilarLessonFragment", "showLoadDiscoverLesson: page=" + page + "  size="
                    + recordLessonEntity.getData().getList().size());
            // On a non-empty page, a refresh replaces the rows, while a load-more appends them.
            if (recordLessonEntity.getData().getList().size() > 0) {
                if (refreshing) {
                    // Clearing first keeps a refresh from duplicating the rows already shown.
                    if (lessons.size() > 0) {
                        lessons.clear();
                    }
                    lessons.addAll(recordLessonEntity.getData().getList());
                    adapter.setNewData(lessons);
                } else {
                    // This does not reset the load-more state itself; hideLoading9 calls
                    // loadMoreComplete after the request.
                    adapter.addData(recordLessonEntity.getData().getList());
                }
            } else {
                // An empty page ends load-more and hides the footer. On refresh it also empties
                // the list.
                if (refreshing) {
                    lessons.clear();
                    adapter.setNewData(lessons);
                }
                adapter.loadMoreEnd(true);
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), recordLessonEntity);
        }
    }

    @Override
    public void hideLoading8() {

    }

    @Override
    public void hideLoading9() {
        // Called after each request, so load-more completes and the spinner stops whatever the outcome.
        adapter.loadMoreComplete();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLessonInfo(LessonInfoEntity lessonInfo) {
        // On success, the lesson data travels to DiscoverDetailActivity as an intent extra. Errors
        // reuse the same handler as the list.
        if (lessonInfo.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), DiscoverDetailActivity.class);
            // The receiving side looks this value up by this exact string key, so both sides must
            // use the same literal.
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", lessonInfo.getData());
            startActivity(intent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), lessonInfo);
        }
    }

}
