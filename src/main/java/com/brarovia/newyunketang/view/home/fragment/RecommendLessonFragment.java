/*
 * Shows a home recommendation screen with a banner carousel and three lesson lists (live,
 * recorded, class) inside a pull-to-refresh layout. initViews attaches the lists and asks the
 * banner and home-recommend presenters for data. Their callbacks, showBanner and
 * showHomeRecommend, refill the backing lists, notify the adapters and show or hide each section.
 * Taps lead to navigation: recorded and class items open LessonDetailActivity directly, live items
 * first request intro data and open LiveActivity from showLessonDetailIntro, and banner lesson
 * actions fetch lesson info that showLessonInfo opens. initViews uses the injected presenters and
 * the bound views, so both must be set before it runs.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.RecommendLessonFragmentComponent;
import com.brarovia.newyunketang.di.module.HomeModule;
import com.brarovia.newyunketang.di.module.HomeModule2;
import com.brarovia.newyunketang.di.module.LessonModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.presenter.BannerPresenterImpl;
import com.brarovia.newyunketang.presenter.BannerView2;
import com.brarovia.newyunketang.presenter.HomeRecommendPresenter;
import com.brarovia.newyunketang.presenter.HomeRecommendView;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.LessonInfoPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonInfoView;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.ClassLessonInfo;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.dto.RecordLessonInfo;
import com.brarovia.newyunketang.model.entity.BannerEntity;
import com.brarovia.newyunketang.model.entity.HomeRecommendEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceUtils;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.WebActivity;
import com.brarovia.newyunketang.view.home.adapter.ClassLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.LiveLessonAdapter;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.widget.GridSpacingItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RecommendLessonFragment extends BaseFragment implements BannerView2, LessonInfoView, HomeRecommendView, LessonDetailIntroView {

    /**
     * View fields are package-visible so RecommendLessonFragment_ViewBinding can assign them from
     * the layout and null them again in unbind.
     */
    SwipeRefreshLayout refreshLayout;
    Banner banner;
    RecyclerView liveRecycler;
    RecyclerView recordRecycler;
    RecyclerView classRecycler;
    View recordContainer;
    View liveContainer;
    View classContainer;
    /**
     * Set by inject in initInjector; the modules there are each constructed with this fragment,
     * which implements the matching view interfaces whose show callbacks receive results.
     */
    BannerPresenterImpl bannerPresenter;
    LessonInfoPresenterImpl lessonInfoPresenter;
    HomeRecommendPresenter homePresenter;
    LessonDetailIntroPresenterImpl lessonEnterPresenter;
    /**
     * Backing list for the carousel; showBanner refills it and the banner click listener indexes
     * into it by position.
     */
    private final ArrayList<BannerEntity.BannerInfo> banners = new ArrayList<>();
    /**
     * One intent instance shared by the banner web-link click and showLessonInfo, each setting its
     * target class before starting it.
     */
    private Intent lessonIntent = new Intent();
    /**
     * Each adapter is built once over its list; showHomeRecommend clears and refills that same
     * list object and then notifies, so the reference never changes.
     */
    private final ArrayList<RecordLessonInfo> recordLessons = new ArrayList<>();
    private final RecordLessonAdapter recordAdapter = new RecordLessonAdapter(recordLessons);
    private final ArrayList<LiveDto> liveLessons = new ArrayList<>();
    private final LiveLessonAdapter liveAdapter = new LiveLessonAdapter(liveLessons);
    private final ArrayList<ClassLessonInfo> classLessons = new ArrayList<>();
    private final ClassLessonAdapter classAdapter = new ClassLessonAdapter(classLessons);


    /**
     * Bound to the three "more" links; each id maps to a tab index of the parent: record 1, live
     * 2, class 3, and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_record:
                LogUtils.d("点了一下更多录播");
                switchHomeTab(1);
                break;
            case R.id.more_live:
                switchHomeTab(2);
                break;
            case R.id.more_class:
                switchHomeTab(3);
                break;
            default:
        }
    }

    private void loadBanners() {
        bannerPresenter.loadBanner();
    }


    /**
     * Runs on every successful showBanner, so the loader, listener and start call are applied
     * again with the refilled banners list on each refresh.
     */
    private void initBanner() {
        banner.setImages(banners);
        banner.setImageLoader(new BannerImageLoader());
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The type selects the action: 0 only logs, 1 opens the action string as a URL in
                // WebActivity, 2 treats it as a lesson id, and other values do nothing.
                int type = banners.get(position).getType();
                switch (type) {
                    case 0://无动作
                        LogUtils.d("banner 无动作");
                        break;
                    case 1://打开url
                        LogUtils.d("banner 跳转url");
                        lessonIntent.setClass(getContext(), WebActivity.class);
                        lessonIntent.putExtra("WebBannerActivity_EXTRA_URL", banners.get(position).getAction());
                        startActivity(lessonIntent);
                        break;
                    case 2:
                        LogUtils.d("banner 跳转课程详情" + banners.get(position).getAction());
                        // A lesson id is requested only when the action is all digits and fits in
                        // an int; otherwise the click does nothing.
                        if (TextUtils.isDigitsOnly(banners.get(position).getAction())) {
                            try {
                                requestLessonInfo(Integer.parseInt(banners.get(position).getAction()));
                            } catch (NumberFormatException e) {
                                LogUtils.d("banner 课程id无效" + banners.get(position).getAction());
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Grid for recorded lessons: phones always get two columns, while tablets fit as many 170dp
     * columns as the screen width holds.
     */
    private void initRecordList() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int itemWidth = DimensionUtils.dp2px(170f);
        int spanCount = 2;
        if (DeviceUtils.isTablet()) {
            spanCount = screenWidth / itemWidth;
        }
        // Spread the leftover width evenly around the columns
        int spaceWidth = screenWidth - itemWidth * spanCount;
        // Example: on a tablet with a 2000 px screen and 510 px items, this gives 3 columns,
        // leaves 470 px and sets spacing to 470 / 4 = 117 px after integer division.
        int spacing = spaceWidth / (spanCount + 1);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recordRecycler.addItemDecoration(new GridSpacingItemDecoration(spacing, 0));
        recordRecycler.setLayoutManager(layoutManager);
        recordRecycler.setAdapter(recordAdapter);
        // Nested scrolling is off on each list so it scrolls with the enclosing layout instead of
        // on its own.
        recordRecycler.setNestedScrollingEnabled(false);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                // The tapped record item is passed as a Parcelable extra together with the record
                // lesson type.
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) recordLessons.get(position));
                startActivity(intent);
            }
        });
    }

    private void initLiveList() {
        liveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        liveRecycler.setAdapter(liveAdapter);
        liveRecycler.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Live items open no screen here: the item is copied into a BaseLessonInfo and
                // sent to the intro presenter, and showLessonDetailIntro later opens LiveActivity
                // with that same object.
                LiveDto item = liveAdapter.getItem(position);
                BaseLessonInfo lessonInfo = new BaseLessonInfo(item.getId(),item.getVideo_title(),item.getCover(),item.getV_price(),item.getIs_vip_free(),item.getTeacherName(),"",item.getAuth(),item.getTeacherPic());
                lessonEnterPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE,lessonInfo);
            }
        });
    }

    private void initClassList() {
        classRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        classRecycler.setAdapter(classAdapter);
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", (Parcelable) classLessons.get(position));
                startActivity(intent);
            }
        });
    }


    /**
     * Called only for banner type 2; the reply arrives in showLessonInfo.
     */
    private void requestLessonInfo(int id) {
        lessonInfoPresenter.loadLessonInfo(id);
    }


    private void loadHomeRecommend() {
        homePresenter.loadHomeRecommend();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend;
    }

    /**
     * The lists and adapters are attached before loadHomeRecommend so its results have adapters to
     * notify; pull to refresh repeats only the two data requests, since running initRecordList
     * again would add another item decoration.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        loadBanners();
        initRecordList();
        initLiveList();
        initClassList();
        loadHomeRecommend();
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBanners();
                loadHomeRecommend();

            }
        });
    }

    @Override
    protected void initInjector() {
        // Builds the injection component from four modules, each constructed with this fragment,
        // plus the app-wide component, then fills the presenter fields.
        RecommendLessonFragmentComponent.builder().lessonModule(new LessonModule(this)).homeModule(new HomeModule(this))
                .homeModule2(new HomeModule2(this)).lessonModule4(new LessonModule4(this))
                .appComponent(AppModule.getAppComponent()).build().inject(this);
    }

    @Override
    public void showLessonInfo(LessonInfoEntity lessonInfoEntity) {
        // Code 0 means success in every callback here; any other code goes to UserManager2's error
        // handler, which is skipped when getContext returns null because the fragment is detached.
        if (lessonInfoEntity.getCode() == 0) {
            lessonIntent.setClass(getContext(), LessonDetailActivity.class);
            LessonInfoEntity.LessonInfo info=lessonInfoEntity.getData();
            // Lessons reached from a banner are always opened as record lessons, built from the
            // fetched data rather than from any list item.
            BaseLessonInfo lessonInfo=new BaseLessonInfo(info.getId(),info.getVideo_title(),info.getCover(),
                    info.getV_price(),1,info.getTeacherName(),"",info.getAuth(),info.getTeacherPic());
            lessonIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", lessonInfo);
            lessonIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
            startActivity(lessonIntent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), lessonInfoEntity);
        }
    }

    @Override
    public void showHomeRecommend(HomeRecommendEntity entity) {
        // Each list is replaced only when the response includes it: a null list keeps the previous
        // items and visibility, while an empty list hides its section.
        if (entity.getCode() == 0) {
            HomeRecommendEntity.HomeRecommendInfo homeRecommendInfo = entity.getData();
            List<LiveDto> liveList = homeRecommendInfo.getLiveLessons();
            if (liveList != null) {
                liveLessons.clear();
                liveLessons.addAll(liveList);
                liveAdapter.notifyDataSetChanged();
                liveContainer.setVisibility(liveList.size() > 0 ? View.VISIBLE : View.GONE);
            }
            List<RecordLessonInfo> recordList = homeRecommendInfo.getRecordLessons();
            if (recordList != null) {
                recordLessons.clear();
                recordLessons.addAll(recordList);
                recordAdapter.notifyDataSetChanged();
                recordContainer.setVisibility(recordList.size() > 0 ? View.VISIBLE : View.GONE);
            }
            List<ClassLessonInfo> classList = homeRecommendInfo.getClassLessons();
            if (classList != null) {
                classLessons.clear();
                classLessons.addAll(classList);
                classAdapter.notifyDataSetChanged();
                classContainer.setVisibility(classList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    /**
     * Required by the implemented view interfaces; no action is needed for these.
     */
    @Override
    public void hideLoading8() {
    }

    @Override
    public void hideLoading6() {
    }

    @Override
    public void onBannerFailed() {
    }

    @Override
    public void showBanner(BannerEntity entity) {
        if (entity.getCode() == 0) {
            // Clearing first makes a refresh replace the banners instead of appending to them.
            if (banners.size() > 0) banners.clear();
            LogUtils.d("banner" + entity.getData());
            banners.addAll(entity.getData());
            initBanner();
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo) {
        // On success, LiveActivity gets both the BaseLessonInfo built from the tapped live item
        // and the fetched intro data.
        if (entity.getCode()==0){
            Intent intent=new Intent();
            intent.setClass(getContext(), LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            startActivity(intent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner only if it is currently showing.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    private void switchHomeTab(int tabIndex) {
        // The tab switches only when getParentFragment() yields a HomeFragment; otherwise the "more" tap has no
        // effect.
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).selectTab(tabIndex);
        }
    }

    /**
     * Stretches each image to fill the view with FIT_XY and loads the banner's cover through
     * GlideUtils, falling back to a mipmap image on error.
     */
    class BannerImageLoader extends com.youth.banner.loader.ImageLoader<BannerEntity.BannerInfo> {
        @Override
        public void displayImage(Context context, BannerEntity.BannerInfo path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.getRequestManager(context).load(path.getCover()).error(R.mipmap.img_avatar05).into(imageView);
        }

    }

}
