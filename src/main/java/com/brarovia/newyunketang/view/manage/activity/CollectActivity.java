/*
 * Shows a paged two-column grid of recorded lessons with pull-to-refresh and load-more, and opens
 * a lesson's detail screen when an item is tapped. loadData sets the page, remembers whether the
 * request is a refresh, and asks the record presenter for that page. Replies arrive in
 * showRecordLesson and onRecordFinished, which read the remembered flag to decide whether to
 * replace or append rows and which progress indicator to stop. A tapped item goes to the
 * lesson-info presenter, whose reply arrives in showLessonInfo. The class is marked deprecated.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.CollectActivityInjectorImpl;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.LessonSourceModule;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenter;
import com.brarovia.newyunketang.presenter.RecordLessonView2;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.DiscoverAdapter;

import java.util.ArrayList;

@Deprecated
public class CollectActivity extends BaseActivity implements RecordLessonView2, LessonInfoView {
    RecordLessonPresenter recordPresenter;
    LessonInfoPresenterImpl collectPresenter;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter is built with this list, and item clicks index into it by adapter position, so
     * it has to stay in step with the rows shown.
     */
    private ArrayList<RecordLessonInfo> records = new ArrayList<>();
    private final DiscoverAdapter adapter = new DiscoverAdapter(records);
    private int page;
    /**
     * Every loadData call sets this, and it is read when the reply arrives, so each reply is
     * handled as a refresh or a load-more according to the most recent request.
     */
    private boolean isRefresh;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initInjector() {
        CollectActivityInjectorImpl.Builder builder = CollectActivityInjectorImpl.builder();
        builder.setModule(AppModule.getAppComponent());
        // Both modules receive this activity, which implements RecordLessonView2 and
        // LessonInfoView.
        builder.setAccountComponent(new LessonSourceModule(this));
        builder.setCollectComponent(new HomeModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setupRecyclerView();
        // A programmatic load does not show the spinner by itself, so it is switched on here;
        // onRecordFinished turns it off when this refresh finishes.
        refreshLayout.setRefreshing(true);
        loadData(true);
    }

    private void setupRecyclerView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        adapter.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                collectPresenter.loadLessonInfo((int) records.get(position).getId());
            }
        });
    }

    /**
     * Example: the first load requests page 1, two load-more calls request pages 2 and 3, and a
     * pull-to-refresh goes back to page 1.
     */
    private void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        recordPresenter.loadRecordLesson(page);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRecordFinished() {
        if (isRefresh) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLessonInfo(LessonInfoEntity entity) {
        // Only a zero code opens the detail screen; any other code is ignored here.
        if (entity.getCode() == 0L) {
            Intent intent = new Intent(this, DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", entity.getData());
            startActivity(intent);
        }
    }

    @Override
    public void showRecordLesson(RecordLessonEntity entity) {
        // A non-zero code passes the entity to the shared error handler and leaves the list as it
        // was.
        if (entity.getCode() != 0L) {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
            return;
        }
        // An empty or missing page ends load-more; on a refresh it also empties the grid so old
        // rows do not remain.
        if (entity.getData().getList() == null || entity.getData().getList().size() <= 0) {
            if (isRefresh) {
                records.clear();
                adapter.setNewData(records);
            }
            adapter.loadMoreEnd(true);
        } else {
            // A refresh replaces the rows with the new page, while a load-more appends the page
            // after the rows already shown.
            if (isRefresh) {
                if (records.size() > 0) {
                    records.clear();
                }
                records.addAll(entity.getData().getList());
                adapter.setNewData(records);
            } else {
                adapter.addData(entity.getData().getList());
            }
        }
    }

    @Override
    public void hideLoading8() {

    }
}
