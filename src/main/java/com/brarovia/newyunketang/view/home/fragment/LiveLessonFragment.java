/*
 * Shows a tabbed, paged list of lessons. Tab 0 loads live playbacks through livePlaybackPresenter,
 * and the other tab loads live sessions through livePresenter. loadData records the page and the
 * refresh mode in shared fields, and the presenter then calls showPlayback or showLives. Those
 * callbacks use the refresh mode to either replace the list or append to it, and they roll back
 * the page number when a load fails. Clicking a row asks lessonPresenter for the lesson detail,
 * and showLessonDetailIntro opens LiveActivity with the result.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LiveLessonFragmentComponent;
import com.brarovia.newyunketang.di.module.CommentSourceModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.LiveModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LivePlaybackPresenter;
import com.brarovia.newyunketang.presenter.LivePlaybackView;
import com.brarovia.newyunketang.presenter.LivePresenter;
import com.brarovia.newyunketang.presenter.LiveView;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LivePlayBackEntity;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveLessonFragment extends BaseFragment implements LiveView, LivePlaybackView, LessonDetailIntroView {

    TabLayout tabLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    String[] liveLessonTabName;
    /**
     * This list is handed to the adapter at construction. A refresh clears it, refills it and
     * passes it to setNewData again, and item clicks read rows from it by position.
     */
    private final ArrayList<LiveDto> liveList = new ArrayList<>();
    private final LiveLessonAdapter liveLessonAdapter = new LiveLessonAdapter(liveList);
    /**
     * 0 selects playbacks and 1 selects lives. It is set from the tab position and is also sent to
     * LiveActivity.
     */
    private int liveType = 0;
    /**
     * Pages start at 1. A refresh resets the page to 1 and load-more increments it before the
     * request. A failed load-more decrements it again, so the next attempt asks for the same page.
     */
    private int pageNum = 1;

    @Inject
    LivePresenter livePresenter;
    @Inject
    LivePlaybackPresenter livePlaybackPresenter;
    /**
     * Holds the mode of the most recent loadData call. Responses read it to choose between
     * replacing the list and appending to it, and to decide whether to roll back the page number.
     */
    private boolean refreshing;
    @Inject
    LessonDetailIntroPresenterImpl lessonPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_lesson;
    }

    @Override
    protected void initInjector() {
        // Each module is built with this fragment as its argument, and inject then fills the three
        // @Inject presenter fields that loadData and openLesson call.
        LiveLessonFragmentComponent.Builder builder = LiveLessonFragmentComponent.builder();
        builder.setLessonComponent(new LiveModule(this));
        builder.setLiveModule(new CommentSourceModule(this));
        builder.setAppComponent(new LessonModule4(this));
        builder.setActivityModule(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Tabs and list listeners are set up before the first load. Because liveType starts at 0,
        // that load fetches page 1 of playbacks.
        initTabs();
        initRecyclerView();
        loadData(true);
    }

    class TabViewHolder {
        TextView tabNameTV;
        ImageView tabIndicatorIV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 创建TabView
    private View createTabView(String tab, boolean selected) {
        // The view is inflated without a parent, and setCustomView attaches it later. A selected
        // tab shows the indicator with 15sp text, while the others hide the indicator and use
        // 14sp.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(tab);
        if (selected) {
            holder.tabIndicatorIV.setVisibility(View.VISIBLE);
            holder.tabNameTV.setTextSize(15);
        } else {
            holder.tabIndicatorIV.setVisibility(View.INVISIBLE);
            holder.tabNameTV.setTextSize(14);
        }
        return view;
    }

    private void initTabs() {
        for (int i = 0; i < liveLessonTabName.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Only index 0 gets the selected style here. Later style changes come from
            // updateTabStyle in the listener.
            tab.setCustomView(createTabView(liveLessonTabName[i], i == 0));
            tabLayout.addTab(tab);
        }

        // The listener is added after the tabs, so selecting the first tab while tabs are added
        // does not trigger a load, and initViews makes the first request itself.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Position 0 maps to playbacks and any other position maps to lives, so a third
                // tab would also load lives.
                if (tab.getPosition() == 0) {
                    liveType = 0;
                } else {
                    liveType = 1;
                }
                // Old rows are cleared at once so that rows of the previous type cannot be seen or
                // clicked while page 1 of the new type is loading.
                liveLessonAdapter.getData().clear();
                liveLessonAdapter.notifyDataSetChanged();
                loadData(true);
            }
        });

    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs built by initTabs always have a custom view, so this only guards against tabs added
        // some other way.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tabName = (TextView) tab.getCustomView().findViewById(R.id.tab_name);
        ImageView tabIndicator = (ImageView) tab.getCustomView().findViewById(R.id.tab_indicator);
        if (selected) {
            tabName.setTextSize(15);
            tabIndicator.setVisibility(View.VISIBLE);
        } else {
            tabName.setTextSize(14);
            tabIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(liveLessonAdapter);
        liveLessonAdapter.setEnableLoadMore(true);
        liveLessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves forward before the request. For example, if page 3 fails, the
                // error branch puts pageNum back to 2 and the next load-more requests page 3
                // again.
                pageNum++;
                loadData(false);
            }
        }, recyclerView);

        liveLessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("点了一下：" + position);
                openLesson(liveList.get(position));
            }
        });
    }

    private void openLesson(LiveDto liveDto) {
        // Copies the clicked row into a BaseLessonInfo, turning the boxed id and auth into ints.
        // The detail result comes back through showLessonDetailIntro.
        BaseLessonInfo lesson = new BaseLessonInfo(liveDto.getId().intValue(), liveDto.getVideo_title(), liveDto.getCover(), liveDto.getV_price(), liveDto.getIs_vip_free(), liveDto.getTeacherName(), "", liveDto.getAuth().intValue(), liveDto.getTeacherPic());
        lessonPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE, lesson);
    }

    private void loadData(boolean isRefresh) {
        refreshing = isRefresh;
        // For load-more this passes false, so the pull-to-refresh spinner stays hidden while the
        // adapter shows its own footer.
        refreshLayout.setRefreshing(isRefresh);
        if (isRefresh) {
            pageNum = 1;
        }
        // The adapter's list type is set to match the request, 1 for lives and 0 for playbacks.
        if (liveType == 1) {
            livePresenter.loadLives(pageNum);
            liveLessonAdapter.setListType(1);
        } else {
            livePlaybackPresenter.loadLivePlayback(pageNum);
            liveLessonAdapter.setListType(0);
        }
    }

    @Override
    public void showPlayback(LivePlayBackEntity entity) {
        // A code of 0 means success. Any other code goes to the shared error handler, and only
        // while the fragment is still attached to a context.
        if (entity.getCode() == 0L) {
            List<LiveDto> list = entity.getData();
            // If the playback data is null, nothing changes and paging is not ended. showLives
            // makes no such check.
            if (list != null) {
                if (refreshing) {
                    liveList.clear();
                    liveList.addAll(list);
                    liveLessonAdapter.setNewData(liveList);
                } else {
                    liveLessonAdapter.addData(list);
                }

                // An empty page stops further load-more requests for this list.
                if (list.size() == 0) {
                    liveLessonAdapter.loadMoreEnd(true);
                }
            }
        } else if (getContext() != null) {
            // Only a failed load-more steps the page back, because a refresh already starts again
            // from page 1.
            if (!refreshing) {
                pageNum--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void onPlaybackFinished() {
        // Always stops the spinner. Load-more is completed only for load-more requests, since a
        // refresh never started it.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (!refreshing) {
            liveLessonAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLives(LivesEntity entity) {
        if (entity.getCode() == 0L) {
            // Unlike playback data, lives arrive nested under the live field of the response data.
            List<LiveDto> list = entity.getData().getLive();
            if (refreshing) {
                liveList.clear();
                liveList.addAll(list);
                liveLessonAdapter.setNewData(liveList);
            } else {
                liveLessonAdapter.addData(list);
            }

            if (list.size() == 0) {
                liveLessonAdapter.loadMoreEnd(true); //不显示“暂无更多数据”
            }
        } else if (getContext() != null) {
            if (!refreshing) {
                pageNum--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading6() {
    }

    @Override
    public void hideLoading() {
        // Unlike onPlaybackFinished, this completes load-more whatever the current mode.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        liveLessonAdapter.loadMoreComplete();
    }

    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lesson) {
        // On success, opens LiveActivity with the lesson, the detail data and the current
        // liveType, which is read when the response arrives.
        if (entity.getCode() == 0L) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lesson);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            intent.putExtra("LiveActivity_EXTRA_LIVE_TYPE", liveType);
            startActivity(intent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Lets other code re-fetch page 1 of the current tab's list type.
     */
    public void reload() {
        loadData(true);
    }
}
