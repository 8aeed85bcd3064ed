/*
 * Shows a lesson's catalog in a pull-to-refresh list. For a recorded lesson it shows a chapter
 * tree whose video rows start playback; for a class lesson it shows a flat list of live and
 * recorded items that open their own screens. On creation it reads the lesson info, intro and type
 * name from the hosting LessonDetailActivity, picks the adapter by type and asks the matching
 * injected presenter for data, which comes back through the show callbacks. Recorded lessons load
 * in two stages: the chapter list first, then each chapter's videos, one request every 100 ms,
 * attached under their chapter as they arrive. Each response carries a code where 0 means success;
 * any other code goes to UserManager2's error handler.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.DaggerLessonDetailListFragmentComponent;
import com.brarovia.newyunketang.di.module.ChapterModule;
import com.brarovia.newyunketang.di.module.ClassLessonModule;
import com.brarovia.newyunketang.di.module.FragmentModule3;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity2;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.presenter.ChapterVideosPresenter;
import com.brarovia.newyunketang.presenter.ChapterVideosView;
import com.brarovia.newyunketang.presenter.ClassCategoryPresenterImpl;
import com.brarovia.newyunketang.presenter.ClassCategoryView;
import com.brarovia.newyunketang.presenter.RecordChapterPresenter;
import com.brarovia.newyunketang.presenter.RecordChapterView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.RecordLessonChapterAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myLessons.adapter.ClassLessonCategoryAdapter;
import com.brarovia.video.local.LocalVideoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import butterknife.BindView;

public class LessonDetailListFragment extends BaseFragment
        implements ClassCategoryView, ChapterVideosView, RecordChapterView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Filled by the view binding with the app_name string resource, not by this class.
     */
    String appName;
    /**
     * Chapter rows, each gaining its videos as sub-items; this same list instance backs
     * recordAdapter and is handed to the activity as the download items.
     */
    private final ArrayList<MultiItemEntity> chapterItems = new ArrayList<>();
    private final RecordLessonChapterAdapter
            recordAdapter = new RecordLessonChapterAdapter(chapterItems);
    /**
     * Live entries followed by recorded entries, backing classAdapter.
     */
    private final ArrayList<MultiItemEntity> classItems = new ArrayList<>();
    private final ClassLessonCategoryAdapter classAdapter = new ClassLessonCategoryAdapter(classItems);
    /**
     * Must be set by readActivityArguments before loadLessonData or a chapter video request, both
     * of which dereference it.
     */
    private BaseLessonInfo lessonInfo;
    private LessonDetailIntroEntity.LessonDetailIntroInfo lessonIntro;
    private String lessonTypeName;

    /**
     * Fetches one chapter's video list per call and reports through showChapterVideos.
     */
    @Inject
    ChapterVideosPresenter chapterDownloader;
    @Inject
    ClassCategoryPresenterImpl classPresenter;
    @Inject
    RecordChapterPresenter recordPresenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lesson_catalog;
    }

    @Override
    protected void initInjector() {
        // Supplies all three presenters with this fragment as their view; they stay null until
        // this runs, so it must come before any load.
        DaggerLessonDetailListFragmentComponent.builder()
                .lessonModule(new ClassLessonModule(this))
                .fragmentModule(new FragmentModule3(this))
                .listModule(new ChapterModule(this))
                .appComponent(AppModule.getAppComponent())
                .build().inject(this);
    }

    @Override
    public void showClassCategories(ClassCategoryEntity2 categoryEntity) {
        if (categoryEntity.getCode() == 0L) {
            ClassCategoryEntity2.ClassInfo classInfo = categoryEntity.getData();
            List<ClassCategoryEntity2.ClassInfo.LiveInfo> liveList = classInfo.getLive();
            List<ClassCategoryEntity2.ClassInfo.RecordInfo> recordList = classInfo.getVideo();
            // Clearing first keeps a pull-to-refresh from duplicating rows; with 2 live and 3
            // recorded entries the list holds 5 items, live ones at positions 0 and 1.
            if (classItems.size() > 0) classItems.clear();
            classItems.addAll(liveList);
            classItems.addAll(recordList);
            classAdapter.setNewData(classItems);
            // The activity's info fragment is told the total item count.
            if (getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).updateInfoFragment(classItems.size());
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), categoryEntity);
        }
    }

    @Override
    public void showChapter(RecordLessonChapterEntity chapterEntity) {
        if (chapterEntity.getCode() == 0L) {
            //加载章节列表完毕
            List<RecordLessonChapterEntity.ChapterInfo> chapters = chapterEntity.getData();
            // Replaces the previous chapters so a refresh starts from fresh chapter objects
            // without the earlier sub-items.
            if (chapterItems.size() > 0) chapterItems.clear();
            chapterItems.addAll(chapters);
            recordAdapter.setNewData(chapterItems);
            // Zip pairs each chapter with an interval tick, so requests go out one per 100 ms:
            // with 4 chapters at about 100, 200, 300 and 400 ms. The stream ends when the chapters
            // run out, which also stops the interval, and apply runs on RxJava's computation
            // scheduler, the default for interval.
            if (chapters.size() > 0) {
                //每隔100毫秒依次加载一个章节的视频列表
                io.reactivex.Observable.zip(io.reactivex.Observable.fromIterable(chapters),
                        io.reactivex.Observable.interval(100L, TimeUnit.MILLISECONDS), new io.reactivex.functions.BiFunction<RecordLessonChapterEntity.ChapterInfo,
                                Long, RecordLessonChapterEntity.ChapterInfo>() {
                                    @Override
                                    public RecordLessonChapterEntity.ChapterInfo apply(
                                            RecordLessonChapterEntity.ChapterInfo chapter, Long aLong) {
                                        // The flag is true only for the chapter whose id equals
                                        // the first chapter's; showChapterVideos uses it to expand
                                        // row 0.
                                        chapterDownloader.loadChapterVideos((int) lessonInfo.getId(),
                                                chapter.getId(), chapter.getId().equals(chapters.get(0).getId()));
                                        LogUtils.log("GetAllFileByChapterId zip 开始加载章节：" + chapter.getName());
                                        return chapter;
                                    }
                                }).subscribe();
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), chapterEntity);
        }
    }

    @Override
    public void showChapterVideos(RecordLessonVideoEntity videoEntity, boolean firstChapter) {
        if (videoEntity.getCode() == 0L) {
            List<RecordLessonVideoEntity.VideoInfo> videoInfoList = videoEntity.getData();
            if (videoInfoList != null && videoInfoList.size() > 0) {
                // The whole response is attached under the chapter whose id matches the first
                // video's chapter field.
                int chapterId = videoInfoList.get(0).getChapter();
                for (int i = 0; i < chapterItems.size(); i++) {
                    if (chapterItems.get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                        //显示指定章节对应的视频列表:
                        RecordLessonChapterEntity.ChapterInfo chapterInfo = (RecordLessonChapterEntity.ChapterInfo) chapterItems.get(i);
                        if (chapterInfo.getId() == chapterId) {
                            for (RecordLessonVideoEntity.VideoInfo videoInfo : videoInfoList) {
                                chapterInfo.addSubItem(videoInfo);
                            }
                        }
                    }
                }
            }
            // Row 0 is the first chapter, because chapters are added without sub-items and only
            // this call expands anything; it is redrawn and then expanded so its videos show. This
            // runs even when the list came back empty.
            if (firstChapter) {
                recordAdapter.notifyItemChanged(0);
                recordAdapter.expand(0);
            }
            // The activity receives the same list after every chapter's videos arrive, so it
            // always sees the latest sub-items.
            if (getActivity() instanceof LessonDetailActivity) {
                ((LessonDetailActivity) getActivity()).setDownloadItems(chapterItems);
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), videoEntity);
        }
    }

    /**
     * Empty; the refresh spinner is stopped by onChapterFinished or hideLoading10 instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void onChapterFinished() {
        // Stops the spinner only if it is still running.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading10() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Arguments must be read first: setupViews picks the adapter from lessonTypeName and
        // loadLessonData reads lessonInfo.
        readActivityArguments();
        setupViews();
        loadLessonData();
    }

    /**
     * 从LessonDetailActivity中读取课程信息、课程简介信息和课程类型
     */
    private void readActivityArguments() {
        if (getActivity() instanceof LessonDetailActivity) {
            LessonDetailActivity activity = (LessonDetailActivity) getActivity();
            lessonInfo = activity.getLessonInfo();
            lessonIntro = activity.getIntroInfo();
            lessonTypeName = activity.getLessonType();
        }
    }

    private void setupViews() {
        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLessonData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An unknown type name leaves the list without an adapter and the spinner off.
        LessonType lessonType = LessonType.parseLessonType(lessonTypeName);
        if (lessonType != null) {
            refreshLayout.setRefreshing(true);
            switch (lessonType) {
                case LESSON_TYPE_RECORD:
                    recyclerView.setAdapter(recordAdapter);
                    break;
                case LESSON_TYPE_CLASS:
                    recyclerView.setAdapter(classAdapter);
                    break;
            }
        }

        // Only video rows react; a chapter row click does nothing here. The video is marked
        // selected before playRecordVideo's checks, so it stays marked even when playback is
        // refused.
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItemEntity = recordAdapter.getItem(position);
                if (multiItemEntity instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) multiItemEntity;
                    recordAdapter.setSelectedVideoId(videoInfo.getId());
                    playRecordVideo(videoInfo);
                }
            }
        });

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's view type plus one is the lesson-type code that parseLessonType
                // maps back to a LessonType.
                LessonType lessonType = LessonType.parseLessonType(adapter.getItemViewType(position) + 1);
                openLessonDetail(lessonType, position);
            }
        });
    }

    private void openLessonDetail(LessonType lessonType, int position) {
        if (getContext() == null) return;
        Intent intent = new Intent();
        // Only live and recorded items get a target screen.
        switch (lessonType) {
            case LESSON_TYPE_LIVE:
                ClassCategoryEntity2.ClassInfo.LiveInfo liveInfo
                        = (ClassCategoryEntity2.ClassInfo.LiveInfo) classAdapter.getItem(position);
                // Copies the list item into the header and intro objects that LiveActivity reads
                // from its extras, narrowing the id to int.
                BaseLessonInfo liveBaseInfo = new BaseLessonInfo((int) liveInfo.getId(),
                        liveInfo.getVideo_title(), liveInfo.getCover(),
                        liveInfo.getV_price(), liveInfo.getIs_vip_free(),
                        liveInfo.getTeacherName(), "", liveInfo.getAuth(), "");
                LessonDetailIntroEntity.LessonDetailIntroInfo live = new LessonDetailIntroEntity.LessonDetailIntroInfo(
                        liveInfo.getLive_type(),
                        liveInfo.getAuth(), liveInfo.getLive_number(), liveInfo.getLearn(),
                        liveInfo.getStartTime(), liveInfo.getStatus(), liveInfo.getTeacherUid()
                );
                intent.setClass(getContext(), LiveActivity.class);
                intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", liveBaseInfo);
                intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", live);
                break;
            case LESSON_TYPE_RECORD:
                ClassCategoryEntity2.ClassInfo.RecordInfo recordInfo
                        = (ClassCategoryEntity2.ClassInfo.RecordInfo) classAdapter.getItem(position);
                // A recorded item opens a new LessonDetailActivity of record type, which is not
                // given intro data here.
                BaseLessonInfo recordBaseInfo = new BaseLessonInfo((int) recordInfo.getId(),
                        recordInfo.getVideo_title(), recordInfo.getCover(),
                        recordInfo.getV_price(), recordInfo.getIs_vip_free(),
                        recordInfo.getTeacherName(), "", recordInfo.getAuth(), ""
                );
                intent.setClass(getContext(), LessonDetailActivity.class);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", recordBaseInfo);
                intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE",
                        LessonType.LESSON_TYPE_RECORD.getLessonType());
                break;
        }
        startActivity(intent);
    }

    private void playRecordVideo(RecordLessonVideoEntity.VideoInfo videoInfo) {
        // Re-reads the activity so any intro info it has received since the view was created is
        // used.
        readActivityArguments();
        // The checks run in order: no intro, online playback off, traffic quota exceeded, then not
        // purchased on a non-trial video. The first that fails shows a toast and stops.
        if (lessonIntro == null) {
            Toast.makeText(getContext().getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (lessonIntro.getWatch_online() == 0) {
            Toast.makeText(getContext().getApplicationContext(), "该课程未开通在线播放", Toast.LENGTH_SHORT).show();
            return;
        }
        if (lessonIntro.getOverproof() == 1) {
            Toast.makeText(getContext().getApplicationContext(), "该网校流量已经超标", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, auth 0, probation 0 and price 0 ask the user to enroll, while a positive
        // price reports that no free trial is open.
        if (lessonIntro.getAuth() == 0 && videoInfo.getProbation() == 0) {
            //未购买未免费试听
            if (lessonInfo.getV_price() <= 0) {
                Toast.makeText(getContext().getApplicationContext(), "请报名后重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext().getApplicationContext(), "该课程未开通免费试听", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A null or empty decrypted URL counts as a parse failure.
        String realUrl = LocalVideoHelper.decryptRecordUrl(videoInfo);
        LogUtils.log("点了一下录播课 url:" + realUrl);
        if (TextUtils.isEmpty(realUrl)) {
            Toast.makeText(getContext().getApplicationContext(),
                    "视频播放链接解析失败，请稍后再试", Toast.LENGTH_SHORT).show();
        } else {
            // The URL goes to the activity in-process through LocalBroadcastManager, keyed by
            // these action and extra strings.
            Intent intent = new Intent("LessonDetailActivity_ACTION_PLAY_URL");
            intent.putExtra(
                    "LessonDetailActivity_EXTRA_PLAY_URL", realUrl);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    private void loadLessonData() {
        // The id is narrowed to int; a non-positive id or an unknown type skips loading and leaves
        // the spinner as it was.
        int lessonId = (int) lessonInfo.getId();
        LessonType lessonType = LessonType.parseLessonType(lessonTypeName);
        if (lessonId > 0 && lessonType != null) {
            refreshLayout.setRefreshing(true);
            switch (lessonType) {
                case LESSON_TYPE_RECORD:
                    recordPresenter.loadRecordChapter(lessonId);
                    break;
                case LESSON_TYPE_CLASS:
                    classPresenter.loadClassCategories(lessonId);
                    break;
            }
        }
    }
}
