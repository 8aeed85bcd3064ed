/*
 * Shows a paged list of class lessons with pull-to-refresh and load-more, and opens a lesson's
 * detail screen on tap. Each load sets the page and the isRefreshing flag, then asks the injected
 * presenter for that page. The presenter answers through showClassLessons, which replaces the list
 * on refresh or appends on load-more, and through onLessonsFinished, which stops both loading
 * indicators. A refresh resets the page counter to 1, each load-more raises it first, and a
 * load-more response with an error code lowers it again.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.ClassLessonFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.LessonModule3;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassLessonsEntity;
import com.brarovia.newyunketang.presenter.ClassLessonsPresenter;
import com.brarovia.newyunketang.presenter.ClassLessonsView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.ClassLessonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassLessonFragment extends BaseFragment implements ClassLessonsView {

    /**
     * Both views are assigned by ClassLessonFragment_ViewBinding from the layout.
     */
    SwipeRefreshLayout refreshLayout;

    RecyclerView recycler;

    /**
     * Set by initInjector; loadLessons calls it, so injection must happen before any load.
     */
    ClassLessonsPresenter presenter;

    private final ArrayList<ClassLessonInfo> lessonList = new ArrayList<>();
    /**
     * The adapter holds lessonList itself as its data, so rows appended through the adapter also
     * land in lessonList, which the click handler indexes by position.
     */
    private final ClassLessonAdapter adapter = new ClassLessonAdapter(lessonList);
    private int pageIndex = 1;
    /**
     * Records whether the pending request is a refresh, so showClassLessons knows whether to
     * replace the rows or append to them.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_class_lesson;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initViews();
        loadLessons(true);
    }

    private void initViews() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLessons(true);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before loading, and a failed response steps it back so the
                // next attempt asks for the same page. For example, after page 2 this requests
                // page 3, and an error returns the counter to 2.
                pageIndex++;
                loadLessons(false);
            }
        }, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (BaseLessonInfo) lessonList.get(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                startActivity(intent);
            }
        });
    }

    private void loadLessons(boolean isRefresh) {
        isRefreshing = isRefresh;
        // The spinner is shown only for refreshes, because load-more uses the adapter's own footer
        // indicator.
        refreshLayout.setRefreshing(isRefresh);
        if (isRefreshing) pageIndex = 1;
        presenter.loadClassLessons(pageIndex, null);
    }

    @Override
    protected void initInjector() {
        // Pairs a LessonModule3 bound to this fragment as the view with the app-wide component,
        // then injects the presenter field.
        ClassLessonFragmentInjectorImpl.Builder builder = ClassLessonFragmentInjectorImpl.builder();
        builder.setComponent(new LessonModule3(this));
        builder.setModule(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    /**
     * Lets outside callers reload from page 1, the same as a pull to refresh.
     */
    public void refresh() {
        loadLessons(true);
    }

    @Override
    public void showClassLessons(ClassLessonsEntity lessonsEntity) {
        // A code of 0 is treated as success; any other code goes to the shared error handler.
        if (lessonsEntity.getCode() == 0L) {
            List<ClassLessonInfo> classLessons = lessonsEntity.getData();
            if (classLessons != null) {
                if (isRefreshing) {
                    lessonList.clear();
                    lessonList.addAll(classLessons);
                    adapter.setNewData(lessonList);
                } else {
                    adapter.addData(classLessons);
                }
                // An empty page means no more data, so load-more is ended and stops asking for
                // further pages.
                if (classLessons.size() == 0) {
                    adapter.loadMoreEnd(true);
                }
            }
        } else if (getContext() != null) {
            if (!isRefreshing) {
                pageIndex--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), lessonsEntity);
        }
    }

    @Override
    public void onLessonsFinished() {
        // Clears the spinner and the load-more loading state whatever the response was, so that
        // another request can start.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        adapter.loadMoreComplete();
    }
}
