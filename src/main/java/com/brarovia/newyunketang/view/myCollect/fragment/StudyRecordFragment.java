/*
 * Shows one kind of lesson (recorded, live or class) as a paged, pull-to-refresh list fed by
 * CollectPresenter. It has the same paging and tap handling as MyCollectFragment but no long-press
 * removal. initViews reads the type from the arguments, builds the matching adapter over
 * lessonList, wires the refresh, load-more and tap listeners, then requests page 1. Results arrive
 * in showCollect and onCollectFinished. Live lessons go through lessonPresenter and
 * showLessonDetailIntro to open LiveActivity, while record and class lessons open
 * LessonDetailActivity directly.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.StudyRecordInjector;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.StudyRecordModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.CollectPresenter;
import com.brarovia.newyunketang.presenter.CollectView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the list presenter, through showCollect and onCollectFinished, and for
 * the lesson-detail presenter, through showLessonDetailIntro.
 */
public class StudyRecordFragment extends BaseFragment implements CollectView,LessonDetailIntroView {

    /**
     * Not assigned in this class; the component built in initInjector injects into the fragment,
     * and until then these fields are null.
     */
    CollectPresenter presenter;
    LessonDetailIntroPresenterImpl lessonPresenter;
    /**
     * Package-visible and never assigned in this class, so they must be set from outside before
     * setupRecyclerView or loadData runs.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Only the adapter for lessonType is built and the other two stay null; every switch in this
     * class goes by the same lessonType, so the null ones are not reached.
     */
    private MyRecordLessonAdapter recordAdapter;
    private MyLiveLessonAdapter liveAdapter;
    private MyClassLessonAdapter classAdapter;
    private LessonType lessonType;
    /**
     * Backing list for the active adapter, cleared and refilled in place on each refresh.
     */
    private final ArrayList<CollectEntity.CollectLessonInfo> lessonList = new ArrayList<>();
    /**
     * One-based page number sent with each request. It is 1 after a refresh, raised before a
     * load-more, and lowered again if that load fails.
     */
    private int pageIndex = 1;

    /**
     * Falls back to the record type when the argument key is absent; a null parsed type leaves
     * every adapter unset.
     */
    private void initAdapter() {
        Bundle argument = getArguments();
        String type = argument.getString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        lessonType = LessonType.parseLessonType(type);
        if (lessonType == null) {
            return;
        }

        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordAdapter = new MyRecordLessonAdapter(lessonList);
                break;
            case LESSON_TYPE_LIVE:
                liveAdapter = new MyLiveLessonAdapter(lessonList);
                break;
            case LESSON_TYPE_CLASS:
                classAdapter = new MyClassLessonAdapter(lessonList);
                break;
        }
    }

    /**
     * Attaches the pull-to-refresh listener and, for the active type only, the adapter's load-more
     * and tap listeners.
     */
    private void setupRecyclerView() {

        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(recordAdapter);

                recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Advancing first makes loadData send the next page, for example 2 after
                        // the first one; showCollect lowers it back to 1 if page 2 fails.
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Record lessons open LessonDetailActivity directly, with the tapped item
                        // and the record type string as extras.
                        CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) recordAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                        startActivity(intent);
                    }
                });
                break;
            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveAdapter);

                liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) liveAdapter.getItem(position);
                        // Live lessons need their detail intro first; showLessonDetailIntro starts
                        // LiveActivity when that fetch succeeds.
                        lessonPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE, info);
                    }
                });
                break;
            case LESSON_TYPE_CLASS:
                recyclerView.setAdapter(classAdapter);

                classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) classAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        // Class lessons open the same detail screen, differing only in this type
                        // extra.
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * The spinner is turned on only for refresh loads, which also reset the page to 1. The flag
     * goes to the presenter so showCollect can tell a replacement from an append.
     */
    private void loadData(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
        if (refresh) {
            pageIndex = 1;
        }
        presenter.collectLesson(lessonType, pageIndex, refresh);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_normal_list;
    }

    @Override
    protected void initInjector() {
        // Gives the study-record and lesson modules this fragment as their view, adds the app-wide
        // component, then injects into this fragment.
        StudyRecordInjector.builder()
                .studyRecordModule(new StudyRecordModule(this))
                .lessonModule4(new LessonModule4(this))
                .appComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // initAdapter must run first, because setupRecyclerView switches on the lessonType it sets
        // and uses the adapter it builds.
        initAdapter();
        setupRecyclerView();
        loadData(true);
    }

    @Override
    public void hideLoading6() {

    }

    @Override
    public void onCollectFinished() {
        // Ends whichever indicator the finished request started: the refresh spinner if it is
        // showing, and the load-more footer of the active adapter.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_LIVE:
                liveAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_CLASS:
                classAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo) {
        // On code 0, LiveActivity opens with the fetched detail data and the tapped lesson; other
        // codes go to the shared handler while a context is attached.
        if (entity.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            startActivity(intent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void showCollect(CollectEntity result, boolean refresh) {
        // Code 0 means success; other codes go to the shared error handler, and only while the
        // fragment still has a context.
        if (result.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> temp = result.getData();

            // A refresh replaces the contents of the shared list and hands it to setNewData; a
            // load-more appends the new page to the adapter instead.
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(temp);
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.setNewData(lessonList);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.setNewData(lessonList);
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.setNewData(lessonList);
                        break;
                }
            } else {
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.addData(temp);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.addData(temp);
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.addData(temp);
                        break;
                }
            }

            // Paging ends only after an empty page. With full pages 1 and 2 and an empty page 3,
            // loadMoreEnd(true) runs after the page-3 request, and an empty refresh ends load-more
            // straight away.
            if (temp.size() == 0) {
                LogUtils.log("开始结束");
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.loadMoreEnd(true);
                        LogUtils.log("录播结束");
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.loadMoreEnd(true);
                        LogUtils.log("直播结束");
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.loadMoreEnd(true);
                        LogUtils.log("课程结束");
                        break;
                }
            }
        } else if (getContext() != null) {
            // Undoes the load-more increment so the next scroll asks for the same page again.
            if (!refresh) {
                pageIndex--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), result);
        }
    }
}
