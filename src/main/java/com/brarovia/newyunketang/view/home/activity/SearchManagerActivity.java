/*
 * Shows a paged list of recorded lessons, filtered by a typed keyword, by a category picked from a
 * three-column popup, and ordered by a choice from a one-column popup. initViews reads the launch
 * intent, sets up the list and defers building both popups until the first layout pass, then
 * requests page 1. Every filter change ends in loadLessons, which sets the page and asks the
 * presenter. The presenter answers through hideLoading and showSearchLessons, where isRefresh
 * decides whether results replace or extend the list. categoryId, categoryList, categoryPopup and
 * the selected indexes are shared with CategoryLv1ClickListener and ResetLv2Task.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.SearchManagerComponentImpl;
import com.brarovia.newyunketang.di.module.SearchModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.enums.SortType;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.SearchLessonEntity;
import com.brarovia.newyunketang.presenter.SearchLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.SearchLessonView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.SinglePopAdapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV1Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV2Adapter;
import com.brarovia.newyunketang.view.home.adapter.TriPopLV3Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class SearchManagerActivity extends BaseActivity implements SearchLessonView {
    /**
     * Set by injection in initInjector; every page request goes through its searchLessons.
     */
    SearchLessonPresenterImpl presenter;
    EditText searchET;
    TextView categoryTypeTV;
    //分类名称
    private String categoryName = "";
    //关键词
    private String keyword;
    //排序方式
    TextView sortTypeTV;
    //搜索布局
    View themeSearchView;
    //分类搜索布局
    View themeCategoryView;

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    /**
     * One-based page of the last request; a refresh resets it to 1 and load-more adds 1.
     */
    private int pageNum;
    /**
     * Mode of the most recent request, read when its result arrives to decide between replacing
     * and appending.
     */
    private boolean isRefresh;

    private final ArrayList<SearchLessonInfo> lessonInfos = new ArrayList<>();
    /**
     * The adapter wraps lessonInfos itself, so a refresh clears and refills this same list.
     */
    private final SearchLessonAdapter lessonAdapter = new SearchLessonAdapter(lessonInfos);

    //当前列表分类id
    int categoryId = 0;
    //分类列表
    ArrayList<LessonCategoryEntity.LessonLV1> categoryList;

    //分类选择下拉框
    PopupWindow categoryPopup;
    //排序下拉框
    private PopupWindow sortPopup;

    View spinnerContainer;
    View topView;
    //父布局，用于计算可用高度
    ViewGroup parent;
    View decorView;

    /**
     * The position of each entry must match the SortType cases in initSortPopup's switch.
     */
    String[] sortType;

    //当前选择的列表排序类型
    private SortType currentSortType = SortType.MULTI_SORT;
    /**
     * Index into categoryList, where 0 is the "全部" entry added in parseIntentData.
     */
    int selectedLv1Index;
    int selectedLv2Index;
    private int selectedLv3Index;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_manager;
    }

    /**
     * Builds the component from the app-wide component and a SearchModule tied to this view, then
     * injectActivity fills this activity's injected members.
     */
    @Override
    protected void initInjector() {
        SearchManagerComponentImpl.Builder builder = SearchManagerComponentImpl.builder();
        builder.setActivityComponent(AppModule.getAppComponent());
        builder.setSearchModule(new SearchModule(this));
        builder.build().injectActivity(this);
    }

    /**
     * Order matters: parseIntentData sets categoryId and categoryList before the popups are built
     * and before the first page is requested.
     */
    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        parseIntentData();
        initSearchList();
        initPopupsOnLayout();
        loadLessons(true);
    }

    /**
     * Extra type 0 shows the keyword-search header; any other value shows the category header.
     */
    private void parseIntentData() {
        int type = getIntent().getIntExtra("SearchManagerActivity_EXTRA_TYPE", 0);
        if (type == 0) {
            themeSearchView.setVisibility(View.VISIBLE);
            themeCategoryView.setVisibility(View.GONE);
        } else {
            themeSearchView.setVisibility(View.GONE);
            themeCategoryView.setVisibility(View.VISIBLE);
        }
        categoryId = getIntent().getIntExtra("SearchManagerActivity_EXTRA_CATEGORY_ID", 0);
        //处理选择的分类名称
        categoryName = getIntent().getStringExtra("SearchManagerActivity_EXTRA_CATEGORY_NAME");
        //处理分类列表
        categoryList = getIntent().getParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY");
        //为每个分类添加“全部”选项
        for (LessonCategoryEntity.LessonLV1 lv1 : categoryList) {
            //为三级列表添加全部选项
            List<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2List = lv1.getChildlist();
            // Each second-level entry gets a "全部" third-level row at 0 carrying its own id. For
            // example, a child list [x] under entry A becomes [全部 (A's id), x], so picking it
            // filters by all of A.
            for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2 : lessonLV2List) {
                if (lv2.getChildlist() == null) {
                    lv2.setChildlist(new ArrayList<>());
                }
                List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> list = lv2.getChildlist();
                list.add(0, new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2.getZy_video_category_id(), "全部"));
            }
            //为二级列表添加全部选项
            lessonLV2List.add(0, new LessonCategoryEntity.LessonLV1.LessonLV2(lv1.getZy_video_category_id(), "全部"));
        }
        //为一级列表添加全部选项
        categoryList.add(0, new LessonCategoryEntity.LessonLV1(0, "全部"));
        // TextUtils.isEmpty also covers a missing name extra, which arrives as null.
        categoryTypeTV.setText(!TextUtils.isEmpty(categoryName) ? categoryName : "全部");
    }

    /**
     * Builds the three-column category picker. Its column lists are filled in place by the click
     * handlers here and by CategoryLv1ClickListener.
     */
    private void initCategoryPopup() {
        categoryPopup = new PopupWindow();
        categoryPopup.setFocusable(true);
        View popContent = LayoutInflater.from(this).inflate(R.layout.pop_tri_colum, null, false);
        CategoryPopViewHolder categoryPopViewHolder = new CategoryPopViewHolder(popContent);
        categoryPopup.setContentView(popContent);
        categoryPopup.setWidth(ScreenUtils.getScreenWidth());
        // The height is the screen height minus the bottom of parent, so the drop-down fills the
        // space below the filter bar; this needs parent to be laid out already.
        categoryPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        categoryPopup.setAnimationStyle(R.style.pop_anim);

        // With no categories, the popup still exists but its columns get no adapters or click
        // handlers.
        if (categoryList != null && categoryList.size() > 0) {
            final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2> lessonLV2s = new ArrayList<>();
            final ArrayList<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lessonLV3s = new ArrayList<>();
            //填充二级，三级数据列表
            if (categoryList.size() > 0 && categoryList.get(0).getChildlist() != null) {
                lessonLV2s.addAll(categoryList.get(0).getChildlist());
                if (categoryList.get(0).getChildlist().size() > 0) {
                    lessonLV3s.addAll(categoryList.get(0).getChildlist().get(0).getChildlist());
                }
            }

            final TriPopLV1Adapter lv1Adapter = new TriPopLV1Adapter(categoryList);
            final TriPopLV2Adapter lv2Adapter = new TriPopLV2Adapter(lessonLV2s);
            final TriPopLV3Adapter lv3Adapter = new TriPopLV3Adapter(lessonLV3s);

            categoryPopViewHolder.lv1.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv1.setAdapter(lv1Adapter);
            // lessonLV2s and lessonLV3s are handed to the listener as the same objects the
            // adapters display.
            lv1Adapter.setOnItemClickListener(new CategoryLv1ClickListener(this, lv1Adapter, lessonLV2s, lv2Adapter, lessonLV3s, lv3Adapter));

            categoryPopViewHolder.lv2.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv2.setAdapter(lv2Adapter);
            lv2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    lv2Adapter.setSelectedPosition(position);
                    // The second-level "全部" commits at once, using the first-level id stored on
                    // that row in parseIntentData, while the label still reads "全部".
                    if (position == 0) {
                        categoryPopup.dismiss();
                        categoryTypeTV.setText("全部");
                        categoryId = lv2Adapter.getItem(position).getZy_video_category_id();
                        loadLessons(true);
                    } else {
                        if (lessonLV3s.size() > 0)
                            lessonLV3s.clear();
                        // Rows of lessonLV2s line up with
                        // categoryList.get(selectedLv1Index).getChildlist(), because the
                        // first-column handler fills lessonLV2s from that list.
                        selectedLv2Index = position;
                        lessonLV3s.addAll(categoryList.get(selectedLv1Index).getChildlist().get(position).getChildlist());
                        lv3Adapter.notifyDataSetChanged();
                    }
                }
            });
            categoryPopViewHolder.lv3.setLayoutManager(new LinearLayoutManager(this));
            categoryPopViewHolder.lv3.setAdapter(lv3Adapter);
            lv3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A third-column tap always commits the filter. Row 0 is the "全部" row carrying
                    // the second-level id, so its title "全部" becomes the label.
                    lv3Adapter.setSelectedPosition(position);
                    selectedLv3Index = position;
                    categoryTypeTV.setText(lv3Adapter.getItem(position).getTitle());
                    categoryId = lv3Adapter.getItem(position).getZy_video_category_id();
                    categoryPopup.dismiss();
                    loadLessons(true);
                }
            });

            // This runs on every dismissal, including outside touches, so the label's selected
            // state always clears.
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    categoryTypeTV.setSelected(false);
                }
            });
        }

    }

    /**
     * Pull-to-refresh requests page 1, and reaching the list end requests the next page.
     */
    private void initSearchList() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green)); //设置下拉刷新的动画颜色
        //初始化列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(lessonAdapter);
        lessonAdapter.setEnableLoadMore(true); //设置上拉加载
        lessonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadLessons(false);
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLessons(true);
            }
        });
        //设置点击事件
        lessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(SearchManagerActivity.this, LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                // The item must be Parcelable to travel as the detail screen's extra.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) lessonAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the one-column sort picker. A tap maps its position to a SortType and reloads from
     * page 1, so a tap at position 3, for example, selects LOWEST_PRICE_SORT.
     */
    private void initSortPopup() {
        sortPopup = new PopupWindow();
        sortPopup.setFocusable(true);
        View popContent = LayoutInflater.from(this).inflate(R.layout.pop_sigle_colum, null, false);
        SortPopViewHolder sortPopViewHolder = new SortPopViewHolder(popContent);
        sortPopup.setContentView(popContent);
        sortPopup.setWidth(ScreenUtils.getScreenWidth());
        sortPopup.setAnimationStyle(R.style.pop_anim);
        // Uses the same height rule as the category popup, below the laid-out parent.
        sortPopup.setHeight(ScreenUtils.getScreenHeight() - parent.getBottom());
        final SinglePopAdapter sortAdapter = new SinglePopAdapter(Arrays.asList(sortType));
        sortPopViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortPopViewHolder.recyclerView.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setSelectedPosition(position);
                sortPopup.dismiss();
                sortTypeTV.setText(sortType[position]);
                //更新排序类型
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
                LogUtils.log("selectSortType=" + currentSortType);
                //重新加载数据
                loadLessons(true);
            }
        });
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortTypeTV.setSelected(false);
            }
        });
    }

    /**
     * Waits for the first layout so parent has its final bottom edge, then removes itself so the
     * popups are built only once. Until then sortPopup and categoryPopup are null.
     */
    private void initPopupsOnLayout() {
        spinnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                spinnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initSortPopup();
                initCategoryPopup();
            }
        });
    }

    /**
     * Every text change starts a search; an empty or blank field shows a toast instead of
     * requesting.
     */
    public void afterTextChanged(Editable editable) {
        startSearch();
    }

    /**
     * 处理搜索事件
     */
    private void startSearch() {
        // The trimmed keyword stays stored and is sent with every later request, including
        // category and sort changes. It is null until the first search.
        keyword = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getApplicationContext(), "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        loadLessons(true);
    }

    /**
     * Each filter opens its popup under parent and highlights only its own label; dismissing a
     * popup clears that highlight.
     */
    public void onClick(View view) {
        PopupWindow popupWindow;
        switch (view.getId()) {
            case R.id.cancel:
            case R.id.back:
                finish();
                break;
            case R.id.sort_type_click:
                sortTypeTV.setSelected(true);
                categoryTypeTV.setSelected(false);
                popupWindow = sortPopup;
                popupWindow.showAsDropDown(parent);
                break;
            case R.id.category_type_click:
                categoryTypeTV.setSelected(true);
                sortTypeTV.setSelected(false);
                popupWindow = categoryPopup;
                popupWindow.showAsDropDown(parent);
                break;
            case R.id.search_start:
                startSearch();
                break;
        }
    }

    /**
     * Only the search action is consumed; other editor actions return false to keep their default
     * handling.
     */
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
            return true;
        }
        return false;
    }

    /**
     * For example, after pages 1 and 2 have loaded, load-more requests page 3; if that request
     * fails, showSearchLessons moves pageNum back to 2 so the next attempt asks for page 3 again.
     */
    void loadLessons(boolean refresh) {
        isRefresh = refresh;
        if (refresh)
            pageNum = 1;
        else
            pageNum++;
        presenter.searchLessons(categoryId, keyword, LessonType.LESSON_TYPE_RECORD, currentSortType, pageNum);

    }

    //隐藏下拉刷新控件，并结束上拉加载
    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        // The page asked for has arrived; an empty page ends load-more in showSearchLessons.
        lessonAdapter.loadMoreComplete();
    }

    @Override
    public void showSearchLessons(SearchLessonEntity searchLessonEntity) {
        // Code 0 means success; any other code goes to UserManager2's shared error handling.
        if (searchLessonEntity.getCode() == 0) {
            if (isRefresh) {
                if (lessonInfos.size() > 0)
                    lessonInfos.clear();
                lessonInfos.addAll(searchLessonEntity.getData());
                lessonAdapter.setNewData(lessonInfos);
            } else {
                lessonAdapter.addData(searchLessonEntity.getData());
            }

            // An empty page stops further load-more requests; true hides the end-of-list footer.
            if (searchLessonEntity.getData().size() == 0) {
                lessonAdapter.loadMoreEnd(true);
            }
        } else {
            // Only load-more rolls back the page, since a refresh always restarts at 1.
            if (!isRefresh) {
                pageNum--;
            }
            UserManager2.getInstance().handleEntityError(getApplicationContext(), searchLessonEntity);
        }
    }

    /**
     * Its fields are filled by the generated binding; a click on the popup's decor view dismisses
     * it.
     */
    class CategoryPopViewHolder {

        RecyclerView lv1;

        RecyclerView lv2;

        RecyclerView lv3;

        CategoryPopViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void onClick(View view) {
            categoryPopup.dismiss();
        }
    }

    /**
     * Its fields are filled by the generated binding; a click on decorView dismisses the sort
     * popup.
     */
    class SortPopViewHolder {
        View decorView;

        RecyclerView recyclerView;

        SortPopViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        void onClick(View view) {
            sortPopup.dismiss();
        }
    }
}
