/*
 * Lists recorded lessons for one category at a time, with category tabs, pull-to-refresh and
 * paging. initViews prepares the list and asks categoryPresenter for the categories.
 * showAllLessons fills categoryList, rebuilds the tabs, takes the first category and, on its first
 * successful answer, loads page 1. Tab selection and load-more go through loadLessons to
 * lessonPresenter, whose answer arrives in showRecordLessons, while the hideLoading callbacks end
 * the spinner or the load-more footer. The refreshing flag set by loadLessons tells those
 * callbacks whether an answer replaces the list or appends a page.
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
import com.brarovia.newyunketang.di.component.RecordLessonFragmentComponentImpl;
import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.LessonInfoModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.RecordLessonViewType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.AllLessonsView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RecordLessonFragment extends BaseFragment implements RecordLessonView, AllLessonsView {
    /**
     * Not assigned in this class; both must be set before initViews runs, since it calls
     * loadCategories at once.
     */
    RecordLessonPresenterImpl lessonPresenter;
    AllLessonsPresenter categoryPresenter;
    /**
     * Filled by RecordLessonFragment_ViewBinding from tab_layout, recycler and refresh_layout.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TabLayout tabLayout;
    /**
     * The adapter is built on lessonList and setNewData hands it the same list again, so adapter
     * positions index lessonList directly, as the click listener does.
     */
    private final ArrayList<RecordLessonInfo> lessonList = new ArrayList<>();
    private final RecordLessonAdapter lessonAdapter = new RecordLessonAdapter(lessonList, RecordLessonViewType.TYPE_HORIZONTAL);
    /**
     * Kept in the same order as the tabs; it is cleared and refilled, not replaced, on each
     * category answer.
     */
    private List<RecordLessonEntity.RecordLessonDto.CateInfo> categoryList = new ArrayList<>();
    /**
     * One-based page of the current category that was last requested.
     */
    private int pageNum;
    /**
     * Category sent with every lesson request; showAllLessons sets it to the first category and
     * tab selection sets it to the chosen one.
     */
    private int categoryId;
    /**
     * True while the latest request is a page-1 reload. showRecordLessons then replaces the list
     * instead of appending, and hideLoading9 stops the pull spinner instead of the load-more
     * footer.
     */
    private boolean refreshing;
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabStyle(tab, false);
        }

        // tab.getPosition() is used as an index into categoryList, so the tabs must keep the same
        // order as categoryList. Selecting a tab switches categoryId and reloads from page 1.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabStyle(tab, true);
            categoryId = categoryList.get(tab.getPosition()).getZy_video_category_id();
            loadLessons(true);
        }
    };
    /**
     * Lets only the first successful category answer start a page-1 load. Later category answers,
     * such as those from pull-to-refresh, rebuild the tabs and reset categoryId, but
     * showAllLessons loads no lessons for them.
     */
    private boolean firstLoad = true;

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.green);
        // Pulling down reloads the categories, not the lessons directly.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lessonAdapter);
        lessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped lesson, passing the lesson and the record
                // lesson type under the two extra keys.
                Intent intent = new Intent();
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (BaseLessonInfo) lessonList.get(position));
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                intent.setClass(getContext(), LessonDetailActivity.class);
                startActivity(intent);
            }
        });
        // pageNum is advanced before the request, goes back one when that page's answer is an
        // error, and goes back to 1 through loadLessons(true).
        lessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                loadLessons(false);
            }
        }, recyclerView);
    }

    /**
     * Builds a custom tab view. The checked style (indicator visible, text size 15, bold) and the
     * unchecked style (indicator invisible, 14, normal) must match updateTabStyle, so a tab looks
     * the same before and after it is first toggled.
     */
    private View createTabView(String title, boolean checked) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_indicator_normal_green, null, false);
        TabViewHolder tabViewHolder = new TabViewHolder(view);
        tabViewHolder.tabNameTV.setText(title);
        if (checked) {
            tabViewHolder.tabIndicatorIV.setVisibility(View.VISIBLE);
            tabViewHolder.tabNameTV.setTextSize(15);
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(true);
        } else {
            tabViewHolder.tabIndicatorIV.setVisibility(View.INVISIBLE);
            tabViewHolder.tabNameTV.setTextSize(14);
            tabViewHolder.tabNameTV.getPaint().setFakeBoldText(false);
        }
        return view;
    }

    /**
     * Restyles an existing tab; tabs without a custom view are skipped, and a custom view must
     * contain tab_name and tab_indicator.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
        ImageView indicator = tab.getCustomView().findViewById(R.id.tab_indicator);
        if (selected) {
            textView.setTextSize(15);
            indicator.setVisibility(View.VISIBLE);
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.setTextSize(14);
            indicator.setVisibility(View.INVISIBLE);
            textView.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Removing all tabs first keeps repeated category answers from stacking duplicate tabs. Only
     * the first tab is built checked, matching the category that showAllLessons picks.
     */
    private void setupTabs() {
        if (categoryList == null) {
            return;
        } else {
            tabLayout.removeAllTabs();
            for (int i = 0; i < categoryList.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                View view = createTabView(categoryList.get(i).getTitle(), i == 0);
                tab.setCustomView(view);
                tabLayout.addTab(tab);
            }
            // Added after the loop, so building the tabs on the first call does not start a load
            // through onTabSelected; showAllLessons loads the first page itself.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * The answer comes back through showAllLessons.
     */
    private void loadCategories() {
        categoryPresenter.loadAllRecordLessons();
    }

    /**
     * The parameter shadows the firstLoad field and means a reload from page 1. For example, after
     * pages 1 to 3 of one category have loaded, selecting another tab requests page 1 of the new
     * category, while a load-more call keeps the pageNum the listener already advanced. Only the
     * page and category are sent; the other filters are null.
     */
    private void loadLessons(boolean firstLoad) {
        refreshing = firstLoad;
        // The pull spinner is shown only for a page-1 reload; load-more uses the adapter's footer.
        refreshLayout.setRefreshing(firstLoad);
        if (firstLoad) {
            pageNum = 1;
        }
        lessonPresenter.loadRecordLessons(pageNum, null, categoryId, null, null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_record_lesson;
    }

    /**
     * Builds the component from a lesson module and a fragment module, both bound to this
     * fragment, plus the app component, then injects into this fragment.
     */
    @Override
    protected void initInjector() {
        RecordLessonFragmentComponentImpl.Builder builder = RecordLessonFragmentComponentImpl.builder();
        builder.lessonModule(new LessonInfoModule(this));
        builder.dataModule(new FragmentModule(this));
        builder.appComponent(AppModule.getAppComponent());
        builder.build().inject(this);
    }

    /**
     * Public hook that lets other code refresh the category tabs.
     */
    public void reloadCategories() {
        loadCategories();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // initView must run first, because the category answer rebuilds the tabs and may load
        // lessons into the adapter and refresh layout that initView sets up.
        initView();
        loadCategories();
    }

    @Override
    public void showRecordLessons(RecordLessonEntity lessonEntity) {
        // Code 0 marks success; any other code goes to the shared error handler.
        if (lessonEntity.getCode() == 0) {
            List<RecordLessonInfo> tempList = lessonEntity.getData().getList();
            if (refreshing) {
                lessonList.clear();
                lessonList.addAll(tempList);
                lessonAdapter.setNewData(lessonList);
            } else {
                lessonAdapter.addData(tempList);
            }
            // An empty page marks the end of the list; passing true makes the adapter hide the end
            // footer rather than show it.
            if (tempList.size() == 0) {
                lessonAdapter.loadMoreEnd(true);
            }
        } else if (getContext() != null) {
            // A failed load-more page was never shown, so pageNum steps back. If page 3 fails,
            // pageNum becomes 2 and the next load-more asks for 3 again. Errors are handled only
            // while the fragment has a context.
            if (!refreshing) {
                pageNum--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), lessonEntity);
        }
    }

    @Override
    public void showAllLessons(RecordLessonEntity lessonEntity) {
        if (lessonEntity.getCode() == 0) {
            // Replaces the categories, rebuilds the tabs and makes the first category current
            // whenever there is one. With an empty list the tabs are cleared and categoryId keeps
            // its previous value.
            categoryList.clear();
            categoryList.addAll(lessonEntity.getData().getCate());
            setupTabs();
            if (lessonEntity.getData().getCate().size() > 0) { //分类id默认取第一个
                categoryId = lessonEntity.getData().getCate().get(0).getZy_video_category_id();
                if (firstLoad) {
                    loadLessons(true);
                    firstLoad = false;
                }
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), lessonEntity);
        }
    }

    /**
     * Ends whichever loading display loadLessons started: the pull spinner for a reload, the
     * load-more footer otherwise.
     */
    @Override
    public void hideLoading9() {
        if (refreshing) { //下拉刷新
            refreshLayout.setRefreshing(false);
        } else {
            lessonAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops only the pull spinner; a pending load-more footer is left as it is.
     */
    @Override
    public void hideLoading() {
        if (refreshing) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Bound to more_category by RecordLessonFragment_ViewBinding; it opens the record lesson
     * search screen whatever view is passed.
     */
    public void onClick(View view) {
        startActivity(new Intent(getContext(), SearchRecordLessonActivity.class));
    }

    /**
     * Holds one tab's title and indicator views; ButterKnife.bind fills them through
     * RecordLessonFragment$TabViewHolder_ViewBinding.
     */
    class TabViewHolder {
        ImageView tabIndicatorIV;
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
