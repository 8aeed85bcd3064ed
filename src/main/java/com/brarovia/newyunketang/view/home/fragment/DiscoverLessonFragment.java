/*
 * Drives a discover screen made of a banner carousel, a recommended live card, category tabs and a
 * two-column paged lesson grid, all filled through presenter callbacks. initViews starts the
 * banner, category and recommended-live loads. showAllLessons rebuilds the tabs and, on its first
 * arrival only, requests page 1 of the first category. Tab selection, pull-to-refresh and
 * load-more all go through loadLessons, whose pageIndex and isRefreshing fields decide whether
 * showRecordLessons replaces or appends and which indicator hideLoading9 stops. Banner and grid
 * clicks fetch lesson info first, and showLessonInfo then opens the detail screen. One Intent
 * field is reused for banner, search and detail launches, so extras set earlier stay on it.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.DiscoverLessonFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.ActivityModule5;
import com.brarovia.newyunketang.di.module.FragmentModule;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.LessonInfoModule;
import com.brarovia.newyunketang.di.module.LessonModule;
import com.brarovia.newyunketang.di.module.LessonModule2;
import com.brarovia.newyunketang.presenter.AllLessonsPresenter;
import com.brarovia.newyunketang.presenter.AllLessonsView;
import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.BannerView2;
import com.brarovia.newyunketang.presenter.CategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonCategoryView;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.presenter.RecommendLivePresenter;
import com.brarovia.newyunketang.presenter.RecommendLiveView;
import com.brarovia.newyunketang.presenter.RecordLessonPresenterImpl;
import com.brarovia.newyunketang.presenter.RecordLessonView;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.RecommendLiveEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.RoundedCornerTransformation;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.adapter.DiscoverAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.activity.LiveListActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@Deprecated
public class DiscoverLessonFragment
        extends BaseFragment
        implements RecordLessonView, BannerView2,
        LessonInfoView, AllLessonsView,
        LessonCategoryView, RecommendLiveView {
    private static final String TAG = DiscoverLessonFragment.class.getCanonicalName();
    @BindView(R.id.background)
    CircularRevealCoordinatorLayout coordinatorLayout;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.barLayout)
    AppBarLayout barLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.go_live)
    View recommendLiveView;
    @BindView(R.id.lesson_pic)
    ImageView lessonPicIV;
    @BindView(R.id.lesson_start_time)
    TextView lessonStartTimeTV;
    @BindView(R.id.mark)
    TextView markTV;
    @BindView(R.id.lesson_name)
    TextView lessonNameTV;
    @BindView(R.id.teacher_head)
    ImageView teacherHeadIV;
    @BindView(R.id.teacher_name)
    TextView teacherNameTV;
    @BindView(R.id.buy)
    TextView buyLessonTV;
    @BindView(R.id.game_switch_view)
    TextView schoolNameTV;
    @BindView(R.id.header_container)
    View headerContainer;
    @BindView(R.id.back_top)
    ImageView backTopIV;
    /**
     * Presenter for the paged lesson list; loadLessons calls it with pageIndex and categoryId.
     */
    RecordLessonPresenterImpl lessonPresenter;
    /**
     * Category whose lessons are listed; set to the first category in showAllLessons and to the
     * tab's category when a tab is selected.
     */
    private int categoryId;
    /**
     * 1-based page of the last lesson request; reset to 1 on refresh and incremented for each
     * load-more.
     */
    private int pageIndex;
    /**
     * Whether the last lesson request was a refresh; it decides replace versus append in
     * showRecordLessons and which indicator hideLoading9 stops.
     */
    private boolean isRefreshing;
    LessonInfoPresenterImpl lessonInfoPresenter;
    AllLessonsPresenter allLessonsPresenter;
    /**
     * Built in initBanner and read by BannerImageLoader, so banner images load only after
     * initBanner has run.
     */
    private RoundedCornerTransformation cornerTransform;
    /**
     * Backing list of the grid adapter; refreshes change it in place and hand it back with
     * setNewData.
     */
    private final ArrayList<RecordLessonInfo> lessonInfos = new ArrayList<>();
    private final DiscoverAdapter adapter = new DiscoverAdapter(lessonInfos);
    private final ArrayList<BannerEntity.BannerInfo> bannerInfos = new ArrayList<>();
    /**
     * Shared by banner URL, search and lesson-detail launches; each launch changes the target
     * class, but extras added earlier remain on it.
     */
    private Intent intent = new Intent();
    /**
     * Categories in tab order; a tab's position indexes this list.
     */
    private final ArrayList<RecordLessonEntity.RecordLessonDto.CateInfo> categoryInfos = new ArrayList<>();
    BannerPresenterImpl bannerPresenter;
    RecommendLivePresenter recommendLivePresenter;
    /**
     * Category cache for the search screen; once it is non-empty, openSearch launches without a
     * new request.
     */
    private final ArrayList<LessonCategoryEntity.LessonLV1> lessonCategories = new ArrayList<>();
    CategoryPresenterImpl categoryPresenter;
    /**
     * Set only when a recommended live with an id is shown; the go_live click does nothing while
     * it is null.
     */
    private LiveDto recommendLive;
    /**
     * Title shown while the header is on screen; it stays empty unless the logged-in user has
     * school info.
     */
    private String agencyName = "";
    /**
     * Lets showAllLessons request the first lesson page only once; later category reloads leave
     * the grid to tab selection and load-more.
     */
    private boolean firstLoad = true;

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Tabs built in initTabs always carry a custom view from createTabView, so the
            // tab_name lookup finds a view.
            TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_name));
            setTabTextStyle(textView, false);
        }

        // A tab's position maps straight into categoryInfos because initTabs adds one tab per
        // category in list order; selecting a tab restarts the list at page 1 for that category.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_name));
            setTabTextStyle(textView, true);
            categoryId = categoryInfos.get(tab.getPosition()).getZy_video_category_id();
            loadLessons(true);
            LogUtils.d("选中了" + categoryId);
        }
    };

    /**
     * Runs again on every banner response, so it rebuilds the corner transform, loader and click
     * listener and restarts the carousel with the current bannerInfos.
     */
    private void initBanner() {
        // The width passes through px2dp and then back through dp2px for the transform, so the
        // transform gets the screen width less 10dp in pixels; the height is 180dp in pixels.
        float width = DimensionUtils.px2dp(ScreenUtils.getScreenWidth() - DimensionUtils.dp2px(10f));
        float height = DimensionUtils.dp2px(180f);
        cornerTransform = new RoundedCornerTransformation(DimensionUtils.dp2px(8f), true, DimensionUtils.dp2px(width), height);
        cornerTransform.setScaleMode(1);
        banner.setImages(bannerInfos);
        banner.setImageLoader(new BannerImageLoader());
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner type picks the action: 0 does nothing, 1 opens the action string as a
                // web page, 2 treats it as a lesson id, and any other type is ignored.
                switch (bannerInfos.get(position).getType()) {
                    case 0://无动作
                        LogUtils.d("banner 无动作");
                        break;
                    case 1:
                        LogUtils.d("banner 跳转url");
                        intent.setClass(getContext(), WebActivity.class);
                        intent.putExtra("WebBannerActivity_EXTRA_URL", bannerInfos.get(position).getAction());
                        DiscoverLessonFragment.this.startActivity(intent);
                        break;
                    case 2:
                        LogUtils.d("banner 跳转课程详情" + bannerInfos.get(position).getAction());
                        // Only an all-digit action that fits in an int is parsed. The detail screen
                        // opens later, from showLessonInfo.
                        if (TextUtils.isDigitsOnly(bannerInfos.get(position).getAction())) {
                            try {
                                loadLessonInfo(Integer.parseInt(bannerInfos.get(position).getAction()));
                            } catch (NumberFormatException e) {
                                LogUtils.d("banner 课程id无效" + bannerInfos.get(position).getAction());
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initListeners() {
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses,
                // so pull-to-refresh works only at full expansion.
                refreshLayout.setEnabled(verticalOffset >= 0);
                // Once the bar has scrolled past the header's height, the back-top button shows
                // and the title switches from the agency name to a fixed string.
                if (-verticalOffset >= headerContainer.getHeight()) {
                    backTopIV.setVisibility(View.VISIBLE);
                    schoolNameTV.setText(DiscoverLessonFragment.this.getString(R.string.discover_fine_lesson));
                } else {
                    backTopIV.setVisibility(View.GONE);
                    schoolNameTV.setText(agencyName);
                }
            }
        });
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setEnabled(true);
        // Two-column grid backed by the adapter over lessonInfos.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads banners, categories and the recommended live; the lesson grid is
                // requested again only through showAllLessons on the first load or through a tab
                // selection.
                loadBanners();
                loadAllLessons();
                loadRecommendLive();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the next page for the current category; pageIndex advances even if that
                // page comes back empty.
                loadLessons(false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lesson id is narrowed to int; the detail screen opens from showLessonInfo
                // once the info arrives.
                loadLessonInfo((int) lessonInfos.get(position).getId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Holds the name view of one custom tab; binding happens in the constructor through the
     * generated binding class.
     */
    class TabViewHolder {
        @BindView(R.id.tab_name)
        TextView tabNameTV;

        public TabViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View createTabView(String text, boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custum_tab, null, false);
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabNameTV.setText(text);
        holder.tabNameTV.setMaxLines(1);
        holder.tabNameTV.setEllipsize(TextUtils.TruncateAt.END);
        // These sizes (15sp bold when selected, 12sp plain otherwise) must match setTabTextStyle,
        // which restyles the tabs as the selection changes.
        if (selected) {
            holder.tabNameTV.getPaint().setFakeBoldText(true);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            holder.tabNameTV.getPaint().setFakeBoldText(false);
            holder.tabNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        return view;
    }

    /**
     * Switching from tab 0 to tab 1 calls this with false for tab 0, shrinking it to 12sp plain,
     * and with true for tab 1, enlarging it to 15sp fake bold.
     */
    private void setTabTextStyle(TextView textView, boolean selected) {
        if (selected) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

    }

    /**
     * Rebuilds the tabs from categoryInfos, dropping any old ones first, so repeated category
     * responses do not stack tabs.
     */
    private void initTabs() {
        if (tabLayout.getTabCount() > 0) tabLayout.removeAllTabs();
        for (int i = 0; i < categoryInfos.size(); i++) {
            RecordLessonEntity.RecordLessonDto.CateInfo cateInfo = categoryInfos.get(i);
            // Only index 0 gets the selected style, matching the first category that
            // showAllLessons picks.
            View view = createTabView(cateInfo.getTitle(), i == 0);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    private void loadBanners() {
        bannerPresenter.loadBanner();
    }

    private void loadAllLessons() {
        allLessonsPresenter.loadAllRecordLessons();
    }

    private void loadLessonInfo(int lessonId) {
        lessonInfoPresenter.loadLessonInfo(lessonId);
    }

    /**
     * Launches search with the cached categories when there are any. Otherwise it requests them
     * for the user's school, and showLessonCategories launches once they arrive, still carrying
     * the type extra already set on the shared intent.
     */
    private void openSearch() {
        if (lessonCategories.size() > 0) {
            intent.setClass(getContext(), SearchManagerActivity.class);
            intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", lessonCategories);
            startActivity(intent);
        } else categoryPresenter.loadCategory(UserManager2.getInstance().getUserInfo().getAboutSchoolId());
    }

    private void loadRecommendLive() {
        recommendLivePresenter.loadRecommendLive();
    }

    /**
     * A refresh resets to page 1 and shows the spinner; a load-more moves to the next page, so
     * after one refresh and two load-mores pageIndex is 3. The other filter arguments are passed
     * as null.
     */
    private void loadLessons(boolean refresh) {
        isRefreshing = refresh;
        if (isRefreshing) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        } else pageIndex++;
        lessonPresenter.loadRecordLessons(pageIndex, null, categoryId, null,null);

    }

    /**
     * Ends whichever indicator the last loadLessons started: the swipe spinner for a refresh, or
     * the adapter's load-more footer otherwise.
     */
    @Override
    public void hideLoading9() {
        if (isRefreshing)
            refreshLayout.setRefreshing(false);
        else adapter.loadMoreComplete();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs from onStart and is stopped in onPause, so it resumes each time the
        // fragment starts again.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    public void onRecommendFinished() {

    }

    /**
     * Loads each banner cover as a bitmap with 16dp side padding, rounded by the cornerTransform
     * that initBanner sets before starting the banner.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader<BannerEntity.BannerInfo> {

        @Override
        public void displayImage(Context context, BannerEntity.BannerInfo path, ImageView imageView) {
            imageView.setPadding(DimensionUtils.dp2px(16), 0, DimensionUtils.dp2px(16), 0);
            GlideUtils.getRequestManager(context)
                    .asBitmap()
                    .load(path.getCover())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(cornerTransform))
                    .into(imageView);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_discover_lesson;
    }

    @Override
    protected void initInjector() {
        // Every module is given this fragment, which implements all six view interfaces; inject
        // runs only after all modules are set on the builder.
        DiscoverLessonFragmentInjectorImpl.Builder b = DiscoverLessonFragmentInjectorImpl.builder();
        b.setAppComponent(AppModule.getAppComponent());
        b.setFragmentModule(new FragmentModule(this));
        b.setLessonModule(new LessonModule(this));
        b.setHomeModule(new HomeModule(this));
        b.setLessonInfoModule(new LessonInfoModule(this));
        b.setActivityModule5(new ActivityModule5(this));
        b.setLessonModule2(new LessonModule2(this));
        b.build().inject(this);
    }

    @Override
    public void showBanner(BannerEntity entity) {
        // Code 0 means success: the banner list is replaced and the carousel rebuilt. Errors go to
        // the user manager only while the fragment still has a context.
        if (entity.getCode() == 0) {
            if (bannerInfos.size() > 0) bannerInfos.clear();
            LogUtils.d("banner" + entity.getData());
            bannerInfos.addAll(entity.getData());
            initBanner();
        } else if (getContext() != null)
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
    }

    @Override
    public void showLessonCategories(LessonCategoryEntity entity) {
        // Reached from openSearch when no categories were cached; afterwards the cache is
        // non-empty and later searches launch directly.
        if (entity.getCode() == 0) {
            intent.setClass(getContext(), SearchManagerActivity.class);
            lessonCategories.addAll(entity.getData());
            intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", lessonCategories);
            startActivity(intent);
        } else if (getContext() != null)
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
    }

    @Override
    public void showLessonInfo(LessonInfoEntity entity) {
        // Completes banner and grid clicks: the returned lesson data goes to the detail screen on
        // the shared intent.
        if (entity.getCode() == 0) {
            intent.setClass(getContext(), DiscoverDetailActivity.class);
            intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", entity.getData());
            startActivity(intent);
        } else if (getContext() != null)
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
    }

    @Override
    public void showRecommendLive(RecommendLiveEntity entity) {
        if (entity.getCode() == 0) {
            RecommendLiveEntity.RecommendLiveInfo recommendInfo = entity.getData();
            // Missing data hides the card; a non-success code leaves the card as it was.
            if (recommendInfo != null) {
                recommendLiveView.setVisibility(View.VISIBLE);
                LiveDto liveDto = recommendInfo.getLive();
                // A live without an id also hides the card and keeps any earlier recommendLive.
                if (liveDto.getId() == null) {
                    recommendLiveView.setVisibility(View.GONE);
                    return;
                }
                recommendLive = liveDto;
                lessonNameTV.setText(liveDto.getVideo_title());
                GlideUtils.getRequestManager(getContext())
                        .load(liveDto.getCover())
                        .into(lessonPicIV);
                if (liveDto.getStartTime() == null) {
                    lessonStartTimeTV.setText("未知");
                } else {
                    // The start time is in seconds and is scaled to milliseconds for the relative
                    // span, so a start two hours ahead gives a string such as in 2 hours.
                    CharSequence appoint_start_time = DateUtils
                            .getRelativeTimeSpanString(liveDto.getStartTime() * 1000L);
                    lessonStartTimeTV.setText(appoint_start_time);
                }

                GlideUtils.getRequestManager(getContext()).load(liveDto.getTeacherPic())
                        .circleCrop()
                        .into(teacherHeadIV);
                teacherNameTV.setText(liveDto.getTeacherName());
                // Auth 0 shows the enroll style in blue with white text; any other value shows the
                // enrolled style in gray.
                if (liveDto.getAuth() == 0) {
                    buyLessonTV.setText("立即报名");
                    buyLessonTV.setTextColor(getResources().getColor(R.color.text_white));
                    buyLessonTV.setBackgroundResource(R.drawable.shape_rect_round_blue_entity);
                } else {
                    buyLessonTV.setBackgroundResource(R.drawable.shape_rect_round_15_gray_entity);
                    buyLessonTV.setTextColor(getResources().getColor(R.color.text_gray));
                    buyLessonTV.setText("已报名");
                }
                Drawable drawable = getResources().getDrawable(R.mipmap.sy_ic12);
                // Status picks the mark text, background and icon. Statuses other than 0, 1 and 2
                // keep the default icon and leave the mark's earlier text and background.
                if (liveDto.getStatus() == 0) {
                    //距离课程开始不足30分钟
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                    // A missing start time counts as 0, which gives a negative gap and so the
                    // enrollment mark.
                    long startTime = liveDto.getStartTime() == null ? 0 : liveDto.getStartTime() * 1000;
                    long sTime = startTime - calendar.getTimeInMillis();
                    // Starting soon only when the start is in the future and at most 30 minutes
                    // away: a start 600 s ahead gives 600000 ms, within 1800000, so the soon mark
                    // shows. A start already passed gives a gap of 0 or less. The calendar's time
                    // zone does not change getTimeInMillis, which is epoch milliseconds.
                    if (sTime <= 30 * 60 * 1000L && sTime > 0) {
                        markTV.setText("即将开始");
                        markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_blue_light_to_blue_dark);
                        drawable = getResources().getDrawable(R.mipmap.sy_ic19);
                    } else {
                        drawable = getResources().getDrawable(R.mipmap.sy_ic12);
                        markTV.setText("火热报名中");
                        markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
                    }
                } else if (liveDto.getStatus() == 1) {
                    drawable = getResources().getDrawable(R.mipmap.zb_ic03);
                    markTV.setText("正在直播");
                    markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_red_light_to_red_dark);
                } else if (liveDto.getStatus() == 2) {
                    drawable = getResources().getDrawable(R.mipmap.sy_ic12);
                    markTV.setText("火热报名中");
                    markTV.setBackgroundResource(R.drawable.shape_rect_round_lb_rb_5_yellow_light_to_yellow_dark);
                }
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                markTV.setCompoundDrawables(drawable, null, null, null);
            } else {
                recommendLiveView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAllLessons(RecordLessonEntity baseEntity) {
        if (baseEntity.getCode() == 0) {
            // Categories are replaced and tabs rebuilt on every success. With an empty category
            // list the tabs are cleared, categoryId keeps its old value and no lessons are
            // requested.
            categoryInfos.clear();
            categoryInfos.addAll(baseEntity.getData().getCate());
            initTabs();
            if (baseEntity.getData().getCate().size() > 0) {
                categoryId = baseEntity.getData().getCate().get(0).getZy_video_category_id();
                // Only the first response loads lessons here; later ones rely on tab selection or
                // load-more.
                if (firstLoad) {
                    loadLessons(true);
                    firstLoad = false;
                }
            }
        } else if (getContext() != null)
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), baseEntity);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        SystemBarUtils.applyStatusBarPadding(getActivity(), view.findViewById(R.id.decor_view));
        // Without a login the status-bar padding is applied, but no listeners are set and nothing
        // is loaded, so the screen stays empty.
        if (!UserManager2.getInstance().isLoggedIn()) return;
        AboutSchoolInfo aboutSchoolInfo = UserManager2.getInstance().getUserInfo().getAboutSchoolInfo();
        // Without school info the agency name stays empty.
        if (aboutSchoolInfo != null)
            agencyName = aboutSchoolInfo.getAgency_name();
        // The grid's layout manager and adapter are attached here, before any of the loads below
        // can return results.
        initListeners();
        loadBanners();
        loadAllLessons();
        loadRecommendLive();
    }

    @Override
    public void showRecordLessons(RecordLessonEntity entity) {
        if (entity.getCode() == 0) {
            Log.d(TAG, "showLoadDiscoverLesson: page=" + pageIndex + "  size=" + entity.getData().getList().size());
            if (entity.getData().getList().size() > 0) {
                // A non-empty page replaces the list on refresh, so page 1 with 10 lessons leaves
                // exactly 10 items, and is appended otherwise.
                if (isRefreshing) {
                    if (lessonInfos.size() > 0) lessonInfos.clear();
                    lessonInfos.addAll(entity.getData().getList());
                    adapter.setNewData(lessonInfos);
                } else adapter.addData(entity.getData().getList());
            } else {
                // An empty page 1 clears the grid. Any empty page ends load-more, and pageIndex
                // keeps its advanced value.
                if (pageIndex == 1) {
                    lessonInfos.clear();
                    adapter.setNewData(lessonInfos);
                }
                adapter.loadMoreEnd(true);
            }
        } else if (getContext() != null)
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
    }

    @OnClick({R.id.lesson_fine, R.id.search, R.id.search_manager,
            R.id.go_live, R.id.go_live_list, R.id.my_lesson,
            R.id.go_exam, R.id.back_top})
    public void onClick(View view) {
        Intent intent;
        // The local intent is used only for the live screens; search clicks set the type extra on
        // the shared field before openSearch, which may launch later from showLessonCategories.
        switch (view.getId()) {
            case R.id.my_lesson:
                ((MainActivity) getActivity()).switchTab(0);
                break;
            case R.id.go_exam:
                ((MainActivity) getActivity()).switchTab(2);
                break;
            case R.id.lesson_fine:
                // Collapsing past the header height makes the offset listener show the back-top
                // button.
                barLayout.setExpanded(false, true);
                break;
            case R.id.search:
                this.intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 0);
                openSearch();
                break;
            case R.id.search_manager:
                this.intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1);
                openSearch();
                break;
            case R.id.go_live:
                // Does nothing until a recommended live with an id has been shown.
                if (recommendLive == null) return;
                intent = new Intent(getContext(), LiveActivity.class);
                intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", recommendLive);
                startActivity(intent);
                break;
            case R.id.go_live_list:
                intent = new Intent(getContext(), LiveListActivity.class);
                startActivity(intent);
                break;
            case R.id.back_top:
                // Expands the app bar and jumps the grid to its first item, undoing both scrolls.
                barLayout.setExpanded(true, true);
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void hideLoading8() {
        // Stops the swipe spinner regardless of isRefreshing, unlike hideLoading9.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLessonCategoryLoading() {

    }

    @Override
    public void onBannerFailed() {
        // A failed banner load also ends the swipe spinner.
        refreshLayout.setRefreshing(false);
    }
}
