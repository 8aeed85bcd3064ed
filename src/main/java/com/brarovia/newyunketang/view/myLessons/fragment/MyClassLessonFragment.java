/*
 * Shows the user's class-type lessons as a paged list with pull-to-refresh and load-more, and
 * opens LessonDetailActivity for a tapped lesson. loadLessons(true) resets to page 1 with the
 * spinner showing, and the load-more listener advances page and calls loadLessons(false). The
 * presenter answers through showMyLessons with the same forceRefresh flag, which decides between
 * replacing and appending; a failed append rolls page back. hideLoading stops both the spinner and
 * the load-more footer.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.MyClassLessonFragmentComponent;
import com.brarovia.newyunketang.di.module.ExamModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.MyLessonInfo;
import com.brarovia.newyunketang.model.entity.MyLessonsEntity;
import com.brarovia.newyunketang.presenter.MyLessonsPresenter;
import com.brarovia.newyunketang.presenter.MyLessonsView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.MyClassLessonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyClassLessonFragment extends BaseFragment implements
        MyLessonsView
{
    /**
     * Filled by the inject call in initInjector; loadLessons needs it.
     */
    MyLessonsPresenter presenter;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView lessonTypeTV;
    private MyClassLessonAdapter adapter;
    /**
     * Filled and handed to the adapter on each forced refresh; later pages are added through
     * adapter.addData.
     */
    private final ArrayList<MyLessonInfo> lessons = new ArrayList<>();
    /**
     * 1-based page counter. A refresh sets it to 1 and two load-mores make it 3; if the third
     * request fails, showMyLessons brings it back to 2.
     */
    private int page = 1;
    
    private void initView()
    {
        // Takes a color resource id, whereas LivesFragment resolves the color first.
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
        // Binding the listener to recyclerView lets the adapter fire it when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Incremented before the request so the presenter receives the next page number.
                page++;
                loadLessons(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                // Reads from the adapter's data, which also holds appended pages, rather than from
                // lessons.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO",
                        (Parcelable) MyClassLessonFragment.this.adapter
                                .getItem
                                        (position));
                // Tells the detail screen the item is a class-type lesson.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_CLASS.getLessonType());
                startActivity(intent);
            }
        });
    }
    
    private void loadLessons(boolean forceReload)
    {
        // The spinner shows only for forced reloads; load-more uses the adapter's footer instead.
        refreshLayout.setRefreshing(forceReload);
        if (forceReload)
        {
            page = 1;
        }
        // forceReload is passed through so it comes back as forceRefresh in showMyLessons.
        presenter.loadMyLessons(LessonType.LESSON_TYPE_CLASS, page, forceReload);
    }
    
    @Override
    protected int getLayoutRes()
    {
        // Reuses LivesFragment's layout; the binding also takes lesson_type from it.
        return R.layout.fragment_lives;
    }
    
    @Override
    protected void initInjector()
    {
        MyClassLessonFragmentComponent.Builder builder =
                MyClassLessonFragmentComponent.builder();
        builder.examModule(new ExamModule(this));
        builder.appComponent(AppModule.getAppComponent());
        builder.build().inject(this);
    }
    
    @Override
    public void showMyLessons(MyLessonsEntity model, boolean forceRefresh)
    {
        if (model.getCode() == 0)
        {
            List<MyLessonInfo> output = model.getData();
            // A forced refresh replaces the contents; otherwise the page is appended after the
            // existing rows.
            if (forceRefresh)
            {
                lessons.clear();
                lessons.addAll(output);
                adapter.setNewData(lessons);
            }
            else
            {
                adapter.addData(output);
            }
            // An empty page ends load-more, so scrolling to the end stops requesting further
            // pages.
            if (output.size() == 0)
            {
                adapter.loadMoreEnd(true);
            }
        }
        else
        {
            // Only a failed load-more rolls page back, so the next scroll asks for the same page
            // again; a failed refresh keeps page at 1.
            if (!forceRefresh)
            {
                page--;
            }
            UserManager2.getInstance().handleEntityError
                    (getContext()
                            .getApplicationContext(), model);
        }
    }
    
    @Override
    public void hideLoading()
    {
        if (refreshLayout.isRefreshing())
        {
            refreshLayout.setRefreshing(false);
        }
        // Called after every load so the load-more footer leaves its loading state for both
        // refreshes and appends.
        adapter.loadMoreComplete();
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState)
    {
        // The label is set and then hidden, so it never appears.
        lessonTypeTV.setText("我是班级课程");
        lessonTypeTV.setVisibility(View.GONE);
        adapter = new MyClassLessonAdapter(lessons);
        initView();
        // The first load is forced, so it starts at page 1 and shows the spinner.
        loadLessons(true);
    }
    
}
