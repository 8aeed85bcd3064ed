/*
 * Shows lesson records in a two-column grid inside a swipe-to-refresh layout, with next-page
 * requests coming from the adapter's load-more callback. The first load in initViews and every
 * pull-to-refresh call loadRecords(true), and load-more calls loadRecords(false), so all loading
 * goes through that one method. The records list is the one the adapter was built from.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.home.adapter.DiscoverAdapter;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Declared before adapter so the adapter's field initializer receives this list rather than
     * null.
     */
    private final ArrayList<RecordLessonInfo> records = new ArrayList<>();
    private final DiscoverAdapter adapter = new DiscoverAdapter(records);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_history;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        setupRecyclerView();
        // The first load uses the same refresh flag as a pull-down.
        loadRecords(true);
        SystemBarUtils.setLightStatusBar(this);
    }

    private void setupRecyclerView() {
        // Colour of the refresh spinner.
        refreshLayout.setColorSchemeResources(R.color.green);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               loadRecords(true);
            }
        });

        adapter.setEmptyView(null);
        adapter.setEnableLoadMore(true);
        // Fires when the grid scrolls to its end; false marks a next-page request, as opposed to
        // the true passed by refresh and the first load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords(false);
            }
        }, recyclerView);
    }

    private void loadRecords(boolean isRefresh) {

    }

    /**
     * Only the back view is bound to this handler.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
