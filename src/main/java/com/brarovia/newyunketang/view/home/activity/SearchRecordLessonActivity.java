/*
 * Shows a two-pane category picker. The left list holds first-level categories that the injected
 * presenter loads for the user's school. The right grid shows the selected category's second- and
 * third-level entries, with each group headed by an added "全部" entry. The result arrives in
 * showLessonCategories, which fills the left list and selects its first entry. Selecting an entry
 * rebuilds the shared secondItems list in place, and tapping a grid entry opens
 * SearchManagerActivity with that entry's id and name, the whole category list and a type of 1.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.SearchRecordLessonComponentImpl;
import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonCategoryView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.adapter.SearchMainAdapter;
import com.brarovia.newyunketang.view.home.adapter.SearchSecondAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择课程分类，根据选中分类的id进入搜索
 */
public class SearchRecordLessonActivity extends BaseActivity implements LessonCategoryView {
    /**
     * Assigned by SearchRecordLessonActivity_ViewBinding. initViews dereferences both, so they
     * must be bound before it runs.
     */
    RecyclerView mainRecycler;
    RecyclerView secondRecycler;
    @Inject
    CategoryPresenterImpl presenter;

    /**
     * Each adapter wraps the list next to it for the activity's lifetime. The lists are therefore
     * changed in place and the adapters notified, never replaced.
     */
    private final ArrayList<LessonCategoryEntity.LessonLV1> categoryList = new ArrayList<>();
    private final SearchMainAdapter mainAdapter = new SearchMainAdapter(categoryList);
    private final ArrayList<MultiItemEntity> secondItems = new ArrayList<>();
    private final SearchSecondAdapter secondAdapter = new SearchSecondAdapter(secondItems);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_record_lesson;
    }

    @Override
    protected void initInjector() {
        // Builds the component from this activity's module and the app-wide component, then fills
        // the @Inject presenter that loadCategories relies on.
        SearchRecordLessonComponentImpl.Builder builder = SearchRecordLessonComponentImpl.builder();
        builder.setRecordModule(new ActivityModule5(this));
        builder.setActivityComponent(AppModule.getAppComponent()).build().injectActivity(this);
    }

    @Override
    protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        initMainRecycler();
        initSecondRecycler();
        loadCategories();
    }

    private void initMainRecycler() {
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainRecycler.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectMainCategory(position);
            }
        });
    }

    private void initSecondRecycler() {
        // Three columns: with the span lookup below, a row holds three third-level entries, while
        // every other entry takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        secondRecycler.setLayoutManager(layoutManager);
        secondRecycler.setAdapter(secondAdapter);

        // 3级分类各占一格，其余条目占整行（三格）
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 2 is a third-level entry, including the added "全部" ones, and takes one
                // of the three spans. All other types take all three. For example, [lv2, lv3, lv3,
                // lv3, lv3] lays out as a header row, a row of three and a row of one.
                if (secondAdapter.getItemViewType(position) == 2) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These defaults remain if the tapped entry is neither type 0 nor type 2, or if
                // getItem returns null; the search then opens with id 0 and an empty name.
                String categoryName = "";
                int categoryId = 0;
                int viewType = secondAdapter.getItemViewType(position);
                switch (viewType) {
                    case 0: {
                        LessonCategoryEntity.LessonLV1.LessonLV2 lv2 =
                                (LessonCategoryEntity.LessonLV1.LessonLV2) secondAdapter.getItem(position);
                        if (lv2 != null) {
                            categoryName = lv2.getTitle();
                            // A second-level entry, including the "全部" one that carries the
                            // first-level id, searches by its own id.
                            categoryId = lv2.getZy_video_category_id();
                        }
                        break;
                    }
                    case 2: {
                        LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3 =
                                (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3) secondAdapter.getItem(position);
                        if (lv3 != null) {
                            categoryName = lv3.getTitle();
                            categoryId = lv3.getZy_video_category_id();
                        }
                        break;
                    }
                }

                // 打开搜索界面
                Intent intent = new Intent(SearchRecordLessonActivity.this, SearchManagerActivity.class);
                intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_ID", categoryId);
                intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_NAME", categoryName);
                // The whole first-level list is passed along with the chosen id, which requires
                // LessonLV1 to be Parcelable.
                intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", categoryList);
                intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载分类信息
     */
    private void loadCategories() {
        // The logged-in user's school id selects which categories load, so getUserInfo must return
        // a user here.
        presenter.loadCategory(UserManager2.getInstance().getUserInfo().getAboutSchoolId());
    }

    private void selectMainCategory(int position) {
        // Marks the tapped row in the left list, then rebuilds the right grid from that category's
        // children.
        mainAdapter.setSelectedPosition(position);
        LessonCategoryEntity.LessonLV1 lv1 = mainAdapter.getItem(position);
        // 主分类变更，二级列表变更
        for (MultiItemEntity entity : secondItems) {
            if (entity instanceof LessonCategoryEntity.LessonLV1.LessonLV2) {
                LessonCategoryEntity.LessonLV1.LessonLV2 lv2 =
                        (LessonCategoryEntity.LessonLV1.LessonLV2) entity;
                if (lv2.getSubItems() != null) {
                    lv2.getSubItems().clear();
                }
            }
        }
        secondItems.clear();

        // 添加“全部”项，使用一级分类的id
        final LessonCategoryEntity.LessonLV1.LessonLV2 lv2 =
                new LessonCategoryEntity.LessonLV1.LessonLV2(lv1.getZy_video_category_id(), "全部") {
                    @Override
                    public int getItemType() {
                        return 0;
                    }
                };
        secondItems.add(lv2);
        // getChildlist() on lv1 must not be null, or the loop throws; an lv2 without one gets an
        // empty list.
        for (LessonCategoryEntity.LessonLV1.LessonLV2 lv2Item : lv1.getChildlist()) {
            if (lv2Item.getChildlist() == null) {
                lv2Item.setChildlist(new ArrayList<>());
            }
            List<LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3> lv3List = lv2Item.getChildlist();
            LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3 =
                    new LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3(lv2Item.getZy_video_category_id(), "全部") {
                        @Override
                        public int getItemType() {
                            return 2;
                        }
                    };
            // For a group with children [a, b], secondItems gets the group and its sub-items
            // become [全部, a, b]. The children reach the grid only through expansion.
            secondItems.add(lv2Item);
            lv2Item.addSubItem(lv3);
            for (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3Item : lv3List) {
                lv2Item.addSubItem(lv3Item);
            }
        }
        secondAdapter.notifyDataSetChanged();
        // Collapsing every position and then expanding all resets expansion after the rebuild, so
        // each group's sub-items appear right after it in the grid.
        for (int i = 0; i < secondAdapter.getItemCount(); i++) {
            secondAdapter.collapse(i);
        }
        secondAdapter.expandAll();
    }

    @Override
    public void hideLessonCategoryLoading() {

    }

    @Override
    public void showLessonCategories(LessonCategoryEntity entity) {
        // Code 0 means success. Any other code goes to the shared error handler and leaves both
        // lists unchanged.
        if (entity.getCode() == 0) {
            // Appends to the list the main adapter already wraps. Selecting position 0 then fills
            // the grid, so a successful load with at least one category never leaves it blank.
            categoryList.addAll(entity.getData());
            mainAdapter.setNewData(categoryList);
            if (mainAdapter.getItemCount() > 0) {
                selectMainCategory(0);
            }
        } else {
            UserManager2.getInstance().handleEntityError(getApplicationContext(), entity);
        }
    }

    /**
     * Bound only to the back view, so any click that reaches here closes the activity.
     */
    public void onClick(View view) {
        finish();
    }
}
