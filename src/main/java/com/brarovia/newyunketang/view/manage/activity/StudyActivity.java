/*
 * Deprecated screen that shows watched lessons in a two-column grid, built from the authorizations
 * returned by the local-video presenter. loadVideoAuth builds a comma-separated list of unique
 * lesson ids from ViewLessonManager and sends it with the device id. showLocalVideoAuth replaces
 * the list and refreshes the adapter, and hideLoading2 stops the spinner. Tapping a cell asks for
 * lesson info; showLessonInfo then opens the detail screen or passes the error to UserManager2.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.StudyInjector;
import com.brarovia.newyunketang.di.module.ActivityModule6;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoPresenterImpl;
import com.brarovia.newyunketang.presenter.LocalVideoView;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.StudyAdapter;
import com.brarovia.video.dao.ViewLessonManager;
import com.brarovia.video.dto.ViewLessonDto;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StudyActivity extends BaseActivity implements LessonInfoView, LocalVideoView {

    LessonInfoPresenterImpl lessonPresenter;
    LocalVideoPresenterImpl localVideoAuthPresenter;

    /**
     * The adapter wraps this same list, so changing it and calling notifyDataSetChanged updates
     * the grid.
     */
    private final ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> videoAuthList = new ArrayList<>();
    private final StudyAdapter adapter = new StudyAdapter(videoAuthList);
    /**
     * Reset to 1 on refresh and increased otherwise, but it is not part of the request sent.
     */
    private int currentPage;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideoAuth(true);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes videoAuthList directly, so it relies on the adapter showing
                // that list unchanged.
                lessonPresenter.loadLessonInfo(videoAuthList.get(position).getId());
            }
        });
    }

    private void loadVideoAuth(boolean refresh) {
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage += 1;
        }

        // Every viewed-lesson record is loaded; an empty or null result leaves lessons as an empty
        // string.
        List<ViewLessonDto> finishList = ViewLessonManager.getInstance().loadAllSorted();
        String lessons = "";

        if (finishList != null && finishList.size() > 0) {
            // 以逗号拼接去重后的课程ID
            StringBuilder builder = new StringBuilder();
            for (ViewLessonDto dto : finishList) {
                int item = (int) dto.getLessonId();
                // Surrounding both sides with commas makes the match whole-id. Example: ids 5, 12,
                // 5 build "5,12,", and the second 5 is skipped because ",5,12," contains ",5,"; id
                // 1 would not match inside ",11,".
                if (!("," + builder).contains("," + item + ",")) {
                    builder.append(item);
                    builder.append(",");
                }
            }

            // At least one id was appended, so the builder is not empty and the trailing comma can
            // be dropped, turning "5,12," into "5,12".
            if (builder.charAt(builder.length() - 1) == ',') {
                builder.deleteCharAt(builder.length() - 1);
            }
            lessons = builder.toString();
        }

        // The same lessons string is passed in two argument positions, with the device id between
        // them.
        localVideoAuthPresenter.loadLocalVideoAuth(null, lessons, DeviceIdUtils.getDeviceId(this), lessons);
    }

    @Override
    public void hideLoading2() {
        // Stops the pull-to-refresh spinner started by a swipe or by initViews.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideLoading8() {
    }

    @Override
    public void showLessonInfo(LessonInfoEntity entity) {
        if (entity.getCode() == 0) {
            Intent intent = new Intent(this, DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", entity.getData());
            startActivity(intent);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    @Override
    public void showLocalVideoAuth(DownloadTask task, LocalVideoAuthEntity entity) {
        // Only code 0 replaces the list; on any other code the old items stay, but the adapter is
        // still notified.
        if (entity.getCode() == 0) {
            if (videoAuthList.size() > 0) {
                videoAuthList.clear();
            }
            videoAuthList.addAll(entity.getData());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_study;
    }

    @Override
    protected void initInjector() {
        StudyInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .activityModule6(new ActivityModule6(this))
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initRecyclerView();

        // setRefreshing does not call the refresh listener, so the first load is started by hand
        // right after showing the spinner.
        refreshLayout.setRefreshing(true);
        loadVideoAuth(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
