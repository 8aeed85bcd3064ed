/*
 * Searches lessons by keyword with three filters (sort order, lesson type and a three-level
 * category) and shows either saved search history or paged results. Every search request goes
 * through doSearch, which reads the shared filter state (currentSortType, lessonType, lv1Index,
 * lv2Index, lv3Index, pageNo) and hands it to the search presenter. Results come back through
 * showSearchLessons and hideLoading, which replace or extend the list depending on isRefreshing.
 * The three filter popups are built only after the first layout, because their height depends on
 * where parent ends. Categories arrive asynchronously, so the category lists are bound by
 * whichever of setupCategoryPopup and showLessonCategories runs second.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.SearchAllActivityComponentImpl;
import com.brarovia.newyunketang.di.module.SearchModule;
import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.presenter.SearchLessonView;
import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonCategoryView;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.dao.SearchHistoryManager;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.KeyboardUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.home.adapter.SearchHistoryAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.widget.GridSpacingItemDecoration;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAllActivity extends BaseActivity implements LessonCategoryView, SearchLessonView, LessonDetailIntroView {
    /**
     * The three presenter fields are filled by the component built in initInjector;
     * loadCategories, doSearch and openLesson call them directly.
     */
    CategoryPresenterImpl categoryPresenter;
    SearchLessonPresenterImpl searchPresenter;
    LessonDetailIntroPresenterImpl detailPresenter;
    /**
     * 结果列表
     */
    private final ArrayList<SearchLessonInfo> searchResults = new ArrayList<>();
    /**
     * 搜索适配器
     */
    private final SearchLessonAdapter searchAdapter = new SearchLessonAdapter(searchResults);
    EditText searchET;
    SwipeRefreshLayout refreshLayout;
    RecyclerView searchRecycler;
    RecyclerView historyRecycler;
    TextView sortTypeTV;
    View spinnerContainer;
    TextView categoryTypeTV;

    /**
     * 搜索后是否刷新
     */
    private boolean isRefreshing;
    /**
     * refreshHistory clears and refills this same list in place, so historyAdapter keeps seeing
     * it; callers call notifyDataSetChanged afterwards.
     */
    private final ArrayList<SearchHistoryInfo> historyList = new ArrayList<>();
    private final SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(historyList);
    View historyContainer;
    /**
     * The default matches position 0 of the sort popup's mapping, so the first search sorts as if
     * that entry were picked.
     */
    private SortType currentSortType = SortType.MULTI_SORT;
    /**
     * One-based page sent with each search: doSearch(true) resets it to 1, and the load-more
     * listener increments it before calling doSearch(false).
     */
    private int pageNo;


    /**
     * Returning true for the keyboard's search action consumes it after starting a fresh search;
     * any other action returns false so default handling still runs.
     */
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(true);
            return true;
        }
        return false;
    }

    /**
     * Emptying the field reloads history, so keywords saved by searches since then appear, and
     * refreshHistory swaps the history container back in place of the results.
     */
    public void afterTextChanged(Editable editable) {
        if(TextUtils.isEmpty(editable)){
            refreshHistory();
            historyAdapter.notifyDataSetChanged();
        }
    }

    private PopupWindow sortPopup;

    /**
     * The flow layout wraps history keywords across rows; clicking one copies it into the field
     * and runs a fresh search, which saves that keyword to history again.
     */
    private void setupHistoryList(){
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        historyRecycler.setLayoutManager(flowLayoutManager);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.addItemDecoration(new GridSpacingItemDecoration(DimensionUtils.dp2px(14.0F), 15));
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchET.setText(historyAdapter.getItem(position).getSearchKeyWord());
                doSearch(true);
            }
        });
    }

    /**
     * Holds the sort popup's views; decor_view clicks reach onClick and only dismiss, while sort
     * item clicks are handled by the adapter listener in setupSortPopup.
     */
    class SortPopViewHolder {
        RecyclerView recyclerView;
        View decorView;

        void onClick(View view){
            sortPopup.dismiss();
        }

        SortPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private PopupWindow categoryPopup;

    private PopupWindow lessonTypePopup;

    class CategoryPopViewHolder {
        RecyclerView lv1;
        RecyclerView lv2;
        RecyclerView lv3;

        CategoryPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void onClick(View view) {
            categoryPopup.dismiss();
        }
    }

    /**
     * Committed lesson-type filter, null until the user confirms a type with ok; doSearch passes
     * it to searchLessons as it stands.
     */
    private LessonType lessonType;

    class LessonTypePopViewHolder {
        /**
         * Pending choice while the popup is open, copied to lessonType only when ok is pressed.
         */
        private LessonType selectedType;
        RadioGroup group;

        public LessonTypePopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * RadioGroup fires for the button losing its check as well as the one gaining it, so
         * unchecked events return early and selectedType follows the newly checked button.
         */
        public void onCheckedChanged(CompoundButton view, boolean checked) {
            if (!checked) {
                return;
            }
            switch (view.getId()) {
                case R.id.lesson_type_record:
                    LogUtils.d("选择录播");
                    selectedType = LessonType.LESSON_TYPE_RECORD;
                    break;
                case R.id.lesson_type_live:
                    LogUtils.d("选择直播");
                    selectedType = LessonType.LESSON_TYPE_LIVE;
                    break;
                case R.id.lesson_type_class:
                    LogUtils.d("选择班级");
                    selectedType = LessonType.LESSON_TYPE_CLASS;
                    break;
            }
        }

        /**
         * Both popup buttons route here by view id.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                // Dismissing here drops the pending selectedType; reopening the popup resets it
                // from lessonType in the activity's onClick.
                case R.id.decor_view:
                    lessonTypePopup.dismiss();
                    break;
                // If nothing was checked, lessonType becomes null and the label keeps its old
                // text, but the search from page 1 still runs.
                case R.id.ok:
                    lessonType = selectedType;
                    lessonTypePopup.dismiss();
                    screenTypeTV.setSelected(false);
                    if (lessonType != null) {
                        switch (lessonType) {
                            case LESSON_TYPE_RECORD:
                                screenTypeTV.setText("录播课");
                                break;
                            case LESSON_TYPE_LIVE:
                                screenTypeTV.setText("直播课");
                                break;
                            case LESSON_TYPE_CLASS:
                                screenTypeTV.setText("班级课");
                                break;
                        }
                    }
                    doSearch(true);
                    break;
            }
        }
    }

    /**
     * Kept as fields because the activity's onClick syncs lessonTypePopViewHolder's radio state,
     * and showLessonCategories checks categoryPopViewHolder to know whether the category popup
     * exists yet.
     */
    private LessonTypePopViewHolder lessonTypePopViewHolder;

    private CategoryPopViewHolder categoryPopViewHolder;


    /**
     * setFocusable(true) lets the popup take touches and the back key; the label's selected state
     * is cleared on every dismissal, whether by decor_view, ok or back.
     */
    private void setupLessonTypePopup() {
        lessonTypePopup = new PopupWindow();
        lessonTypePopup.setFocusable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_lesson_type, null, false);
        lessonTypePopViewHolder = new LessonTypePopViewHolder(contentView);
        lessonTypePopup.setContentView(contentView);
        lessonTypePopup.setWidth(ScreenUtils.getScreenWidth());
        // The popup fills from below parent to the screen bottom: for example 1920 - 300 - 60 =
        // 1560 px with parent's bottom at 300 and a 60 px status bar. parent must be laid out
        // first, which is why setupPopupsOnLayout defers this.
        lessonTypePopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - SystemBarUtils.getStatusBarHeight(this));
        lessonTypePopup.setAnimationStyle(R.style.pop_anim);
        lessonTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenTypeTV.setSelected(false);
            }
        });

    }

    private void setupCategoryPopup() {
        categoryPopup = new PopupWindow();
        categoryPopup.setFocusable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
        categoryPopViewHolder = new CategoryPopViewHolder(contentView);
        categoryPopup.setContentView(contentView);
        categoryPopup.setWidth(ScreenUtils.getScreenWidth());
        categoryPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - SystemBarUtils.getStatusBarHeight(this));
        categoryPopup.setAnimationStyle(R.style.pop_anim);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                categoryTypeTV.setSelected(false);
            }
        });
        // Categories that loaded before the first layout are bound here; otherwise
        // showLessonCategories binds them once they arrive.
        if (categories != null && categories.size() > 0) {
            bindCategoryLists();
        }
    }

    /**
     * Swipe-to-refresh reruns the search from page 1, and load-more appends the next page; the
     * empty view hides its reload button and shows a fixed message when a search returns nothing.
     */
    private void setupSearchList() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doSearch(true);
            }
        });
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchRecycler.setAdapter(searchAdapter);
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_on_line_movie, null, false);
        TextView emptyMsg = empty.findViewById(R.id.empty_msg);
        emptyMsg.setText("哎呀，暂时还没发现该课程~");
        empty.findViewById(R.id.reload).setVisibility(View.GONE);
        searchAdapter.setEmptyView(empty);
        searchAdapter.setEnableLoadMore(true);
        // The listener increments pageNo before searching, so page 2 is requested after the first
        // load, then 3, and so on until an empty page ends load-more.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                doSearch(false);
            }
        }, searchRecycler);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openLesson(searchAdapter.getItem(position));
            }
        });
    }

    /**
     * The sort list shows the sortType strings; picking one updates the label, maps the position
     * to a SortType and searches from page 1.
     */
    private void setupSortPopup() {
        sortPopup = new PopupWindow();
        sortPopup.setFocusable(true);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        SortPopViewHolder sortPopViewHolder = new SortPopViewHolder(contentView);
        sortPopup.setContentView(contentView);
        sortPopup.setWidth(ScreenUtils.getScreenWidth());
        sortPopup.setAnimationStyle(R.style.pop_anim);
        sortPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom() - SystemBarUtils.getStatusBarHeight(this));

        final SinglePopAdapter adapter = new SinglePopAdapter(Arrays.asList(sortType));
        sortPopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortPopViewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                sortPopup.dismiss();
                sortTypeTV.setText(sortType[position]);
                // Positions follow the order of sortType: for example, tapping position 3 sets
                // LOWEST_PRICE_SORT, shows sortType[3] on the label and searches again; a position
                // above 4 leaves currentSortType unchanged.
                switch (position) {
                    case 0:
                        currentSortType = SortType.MULTI_SORT;
                        break;
                    case 1:
                        currentSortType = SortType.NEWEST_SORT;
                        break;
                    case 2:
                        currentSortType = SortType.POPULAR_SORT;
                        break;
                    case 3:
                        currentSortType = SortType.LOWEST_PRICE_SORT;
                        break;
                    case 4:
                        currentSortType = SortType.HIGHEST_PRICE_SORT;
                        break;
                }
                LogUtils.d("selectSortType=" + currentSortType);
                doSearch(true);
            }
        });
        // Clears the sort label's selected state however the popup closes.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortTypeTV.setSelected(false);
            }
        });
    }

    /**
     * Categories are requested first, and their response may arrive before or after the popups
     * exist; both orders are handled. refreshHistory starts the screen on history rather than
     * results.
     */
    @Override
    protected void initViews() {
        loadCategories();
        SystemBarUtils.setLightStatusBar(this);
        setupHistoryList();
        setupSearchList();
        refreshHistory();
        setupPopupsOnLayout();
    }

    private void setupPopupsOnLayout() {
        spinnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires repeatedly, so the listener removes itself first and the
                // popups are built exactly once, after parent has its final bottom.
                spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setupSortPopup();
                setupLessonTypePopup();
                setupCategoryPopup();
            }
        });
    }

    @Override
    protected void initInjector() {
        // Builds the activity's component from the app component and the activity modules, then
        // injects the presenter fields.
        SearchAllActivityComponentImpl.builder()
                .dataModule(new ActivityModule5(this))
                .searchModule(new SearchModule(this))
                .parentComponent(AppModule.getAppComponent())
                .presenterModule(new LessonModule4(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_all;
    }

    /**
     * Ends both the swipe spinner and the load-more state, since either kind of search can have
     * been pending, and swaps the history container for the result list.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        searchAdapter.loadMoreComplete();
        historyContainer.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLessonCategoryLoading() {

    }

    @Override
    public void hideLoading6() {

    }

    /**
     * The keyboard is hidden for every click. Sort and category only choose which popup to show at
     * the end, while the type popup is shown inline because its radio state must be synced right
     * after.
     */
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        PopupWindow popWindow = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sort_type_click:
                sortTypeTV.setSelected(true);
                categoryTypeTV.setSelected(false);
                popWindow = sortPopup;
                break;
            case R.id.category_type_click:
                // An empty list means showLessonCategories has not succeeded yet, so a toast is
                // shown and no popup opens.
                if (categories.size() == 0) {
                    Toast.makeText(getApplicationContext(), "初始化数据中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                categoryTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                screenTypeTV.setSelected(false);
                popWindow = categoryPopup;
                break;
            // Clears stored history, then reloads the now-empty list.
            case R.id.clear_history:
                SearchHistoryManager.getInstance().clearSearchHistory();
                refreshHistory();
                historyAdapter.notifyDataSetChanged();
                break;
            // The category label's selected state is cleared here, but the sort branch above
            // leaves screenTypeTV as it was.
            case R.id.screen_type_click:
                screenTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                categoryTypeTV.setSelected(false);
                lessonTypePopup.showAsDropDown(parent);
                // Resets the pending choice to the committed type, so a choice dismissed without
                // ok is dropped. check() fires onCheckedChanged, which sets the same value again,
                // and clearCheck only yields unchecked events, which are ignored.
                lessonTypePopViewHolder.selectedType = lessonType;
                if (lessonType == null) {
                    lessonTypePopViewHolder.group.clearCheck();
                } else {
                    switch (lessonType) {
                        case LESSON_TYPE_RECORD:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_record);
                            break;
                        case LESSON_TYPE_LIVE:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_live);
                            break;
                        case LESSON_TYPE_CLASS:
                            lessonTypePopViewHolder.group.check(R.id.lesson_type_class);
                            break;
                    }
                }
                break;
        }
        if (popWindow != null) {
            popWindow.showAsDropDown(parent);
        }
    }

    @Override
    public void showLessonCategories(LessonCategoryEntity entity) {
        // Code 0 is success; any other code goes to handleEntityError and categories stay as they
        // were.
        if (entity.getCode() == 0) {
            List<LessonCategoryEntity.LessonLV1> result = entity.getData();
            // As in SearchManagerActivity, each level starts with a "全部" that carries its
            // parent's id, and the top level with one of id 0, so that top-level index 0 means no
            // filter as doSearch reads it. A level-2 "全部" leads to a level-3 "全部" with the
            // same id, so that each path the popup offers ends in an entry.
            result.add(0, new LessonCategoryEntity.LessonLV1(0, "全部"));
            for (LessonCategoryEntity.LessonLV1 lv1 : result) {
                // A missing child list is replaced by a new one, which becomes lv1's list below,
                // so each top entry ends with a non-null, non-empty level-2 list.
                List<LessonCategoryEntity.LessonLV1.LessonLV2> lv2List = lv1.getChildlist() != null ? lv1.getChildlist() : new ArrayList<>();
                for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2 : lv2List) {
                    if (lv2.getChildlist() == null) {
                        lv2.setChildlist(new ArrayList<>());
                    }
                    lv2.getChildlist().add(0, new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2.getZy_video_category_id(), "全部"));
                }
                // Example: a server list of A(id 5) with child B(id 7), which has child C(id 9),
                // becomes 全部(0)>全部(0)>全部(0), then A(5)>全部(5)>全部(5), then A(5)>B(7)>[全部(7), C(9)].
                LessonCategoryEntity.LessonLV1.LessonLV2 all = new LessonCategoryEntity.LessonLV1.LessonLV2(lv1.getZy_video_category_id(), "全部");
                all.setChildlist(new ArrayList<>(Arrays.asList(new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv1.getZy_video_category_id(), "全部"))));
                lv2List.add(0, all);
                lv1.setChildlist(lv2List);
            }
            categories.addAll(result);
            // Before the first layout the popup does not exist yet; setupCategoryPopup binds them then.
            if (categoryPopViewHolder != null) {
                bindCategoryLists();
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * 1级分类列表
     */
    ArrayList<LessonCategoryEntity.LessonLV1> categories = new ArrayList<>();
    /**
     * 当前选中1级分类下标
     */
    int lv1Index;
    /**
     * 当前选中二级分类下标
     */
    int lv2Index;
    /**
     * 当前选中三级分类下标
     */
    private int lv3Index;

    /**
     * lv2Items and lv3Items belong to their adapters and are changed in place and then notified,
     * so the lists shown always match these two collections. The initial content is the children
     * of top entry 0 and of its first child.
     */
    private void bindCategoryLists() {
        ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lv2Items = new ArrayList<>();
        ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lv3Items = new ArrayList<>();
        // After showLessonCategories, entry 0 is the top "全部", so at first the lists show one
        // level-2 and one level-3 entry, both carrying id 0.
        if (categories.size() > 0) {
            lv2Items.addAll(categories.get(0).getChildlist());
            if (categories.get(0).getChildlist().size() > 0) {
                lv3Items.addAll(categories.get(0).getChildlist().get(0).getChildlist());
            }
        }
        final TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categories);
        final TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lv2Items);
        final TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lv3Items);
        categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
        lv1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // lv1Index changes at once, but lv2Index and lv3Index keep their previous values
                // until the delayed runnable below runs; no search starts until a level-3 entry is
                // tapped.
                lv1Adapter.setSelectedPosition(position);

                if (lv2Items.size() > 0) {
                    lv2Items.clear();
                }
                lv1Index = position;
                lv2Items.addAll(categories.get(position).getChildlist());
                lv2Adapter.notifyDataSetChanged();
                LogUtils.d("lessonLV2s=" + lv2Items.size());

                // After 100 ms, level-2 entry 0 is selected and level 3 is reloaded from its
                // children, with lv2Index and lv3Index reset to 0.
                if (lv2Items.size() > 0) {
                    // Select the first second-level entry after a short delay
                    final Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("请求二级列表选中0");
                            lv2Adapter.setSelectedPosition(0);
                            lv2Adapter.notifyDataSetChanged();
                            if (lv3Items.size() > 0) {
                                lv3Items.clear();
                            }
                            lv2Index = 0;
                            lv3Adapter.setSelectedPosition(0);
                            lv3Index = 0;
                            // Reads the children through lv1Index when the runnable runs, so a
                            // later level-1 tap within the 100 ms decides which list is loaded.
                            lv3Items.addAll(categories.get(lv1Index).getChildlist().get(0).getChildlist());
                            lv3Adapter.notifyDataSetChanged();
                        }
                    }, 100L);
                } else {
                    // Data from showLessonCategories always gives each top entry at least the "全部"
                    // child, so this branch runs only for an empty level-2 list.
                    lv3Items.clear();
                    lv3Adapter.notifyDataSetChanged();
                }
            }
        });
        categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv2.setAdapter(lv2Adapter);
        lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a level-2 entry resets level 3 to position 0, its "全部" entry, which
                // carries the level-2 id.
                lv2Adapter.setSelectedPosition(position);
                if (lv3Items.size() > 0) {
                    lv3Items.clear();
                }
                lv2Index = position;
                // Only the selection index is reset here; the items are refilled below and then
                // notified.
                lv3Adapter.setSelectedPosition(0);
                lv3Index = 0;
                lv3Items.addAll(categories.get(lv1Index).getChildlist().get(position).getChildlist());
                lv3Adapter.notifyDataSetChanged();
            }
        });

        categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(this));
        categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
        lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a level-3 tap commits the category: the label takes the chosen entry's
                // title and a search runs from page 1 using all three indexes.
                lv3Adapter.setSelectedPosition(position);
                lv3Index = position;
                categoryTypeTV.setText(categories.get(lv1Index).getChildlist().get(lv2Index).getChildlist().get(position).getTitle());
                categoryPopup.dismiss();
                doSearch(true);
            }
        });
    }

    String[] sortType;

    /**
     * Categories are requested for the current user's school id, and the response arrives in
     * showLessonCategories.
     */
    private void loadCategories() {
        categoryPresenter.loadCategory(UserManager2.getInstance().getUserInfo().getAboutSchoolId());
    }

    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo info) {
        // On success, opens LiveActivity with the loaded detail and the list item that was tapped.
        if (entity.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(this, LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", info);
            startActivity(intent);
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }


    /**
     * Always shows the history container and hides the result list, even when no history is
     * stored.
     */
    private void refreshHistory() {
        if (historyList.size() > 0) {
            historyList.clear();
        }
        // A null result leaves historyList empty rather than failing.
        List<SearchHistoryInfo> result = SearchHistoryManager.getInstance().querySearchHistory(10);
        if (result != null) {
            historyList.addAll(result);
        }
        LogUtils.d("result:" + historyList);
        historyContainer.setVisibility(View.VISIBLE);
        searchRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showSearchLessons(SearchLessonEntity entity) {
        // isRefreshing, set by the latest doSearch, decides the update. For example, a refresh
        // returning 10 lessons replaces the list with those 10, and a following load-more
        // returning 10 makes it 20.
        if (entity.getCode() == 0) {
            List<SearchLessonInfo> result = entity.getData();
            if (isRefreshing) {
                searchResults.clear();
                searchResults.addAll(result);
                searchAdapter.setNewData(searchResults);
            } else {
                searchAdapter.addData(result);
            }
            // An empty page stops further load-more requests; on a refresh it also leaves the
            // adapter's empty view showing.
            if (result.size() == 0) {
                searchAdapter.loadMoreEnd(true);
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * A type that parseLessonType cannot read makes the tap do nothing. Record and class lessons
     * open LessonDetailActivity directly, while live lessons first load their intro through the
     * detail presenter, and showLessonDetailIntro opens LiveActivity with it.
     */
    private void openLesson(SearchLessonInfo lesson) {
        LessonType lessonType = LessonType.parseLessonType(lesson.getType());
        if (lessonType == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType);
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lesson);
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
            case LESSON_TYPE_CLASS:
                intent.setClass(this, LessonDetailActivity.class);
                // A later putExtra under the same key replaces the earlier value, so
                // LessonDetailActivity receives getLessonType()'s value rather than the enum put
                // above.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.getLessonType());
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lesson);
                break;
            case LESSON_TYPE_LIVE:
                // Returns before startActivity, because for live lessons the activity is started
                // from showLessonDetailIntro.
                detailPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE, lesson);
                return;
        }
        startActivity(intent);
    }

    /**
     * Refreshes reset pageNo to 1 and show the spinner; load-more keeps pageNo, which the
     * load-more listener has already incremented.
     */
    private void doSearch(boolean isRefresh) {
        isRefreshing = isRefresh;
        if (isRefresh) {
            pageNo = 1;
        }
        refreshLayout.setRefreshing(isRefresh);
        // Each call saves the trimmed keyword with the current time, including load-more calls and
        // an empty keyword.
        SearchHistoryManager.getInstance().saveSearchHistory(
                new SearchHistoryInfo(searchET.getText().toString().trim(), System.currentTimeMillis()));
        Integer categoryId = null;
        // Top index 0 is the added "全部", so no category id is sent. Otherwise the id comes from
        // the chosen path; for example, A > B > 全部 sends B's id 7, and A > B > C sends 9.
        if (lv1Index > 0) {
            categoryId = categories.get(lv1Index).getChildlist().get(lv2Index).getChildlist().get(lv3Index).getZy_video_category_id();
        }
        searchPresenter.searchLessons(categoryId, searchET.getText().toString().trim(), lessonType, currentSortType, pageNo);
    }


    /**
     * parent anchors every popup and sets their height through its bottom edge.
     */
    View topView;
    ViewGroup parent;
    TextView screenTypeTV;
}
