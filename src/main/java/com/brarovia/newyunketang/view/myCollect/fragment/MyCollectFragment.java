/*
 * Shows one kind of the user's collected lessons (recorded, live or class) as a paged,
 * pull-to-refresh list, and lets a long press remove a lesson from the collection. initViews reads
 * the lesson type from the arguments, builds the matching adapter over the shared lessonList,
 * wires the refresh, load-more, tap and long-press listeners, then asks listPresenter for page 1.
 * Results come back through showCollectResult and hideLoading. Tapping a live lesson goes through
 * lessonPresenter and showLessonDetailIntro to open LiveActivity, while record and class lessons
 * open LessonDetailActivity directly. A confirmed cancel goes through collectPresenter, and
 * showStatus removes the remembered row on success.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.MyCollectFragmentComponent;
import com.brarovia.newyunketang.di.module.CollectPresenterModule;
import com.brarovia.newyunketang.di.module.LessonModule4;
import com.brarovia.newyunketang.di.module.UserModule;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.presenter.CollectPresenter2;
import com.brarovia.newyunketang.presenter.CollectView2;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonDetailIntroView;
import com.brarovia.newyunketang.presenter.SimpleStatusPresenter;
import com.brarovia.newyunketang.presenter.SimpleStatusView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for three presenters: list pages arrive through showCollectResult and
 * hideLoading, live-lesson details through showLessonDetailIntro, and cancel replies through
 * showStatus.
 */
public class MyCollectFragment extends BaseFragment implements CollectView2, LessonDetailIntroView, SimpleStatusView {

    /**
     * The presenters are not assigned anywhere in this class; the component built in initInjector
     * injects into this fragment, and until then these fields are null.
     */
    CollectPresenter2 listPresenter;
    LessonDetailIntroPresenterImpl lessonPresenter;
    SimpleStatusPresenter collectPresenter;
    /**
     * Set by MyCollectFragment_ViewBinding from R.id.refresh_layout and R.id.recycler, and set
     * back to null by its unbind.
     */
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Only the adapter that matches lessonType is created and the other two stay null, so every
     * switch on lessonType touches only the matching one.
     */
    private MyRecordLessonAdapter recordAdapter;
    private MyLiveLessonAdapter liveAdapter;
    private MyClassLessonAdapter classAdapter;
    private LessonType lessonType;
    /**
     * Backing list handed to whichever adapter is built; a refresh clears and refills it before
     * passing it back to setNewData.
     */
    private final ArrayList<CollectEntity.CollectLessonInfo> lessonList = new ArrayList<>();
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, raised before
     * each load-more request, and lowered again if that request fails.
     */
    private int pageIndex = 1;

    /**
     * Falls back to the record type when the argument key is absent and builds only the adapter
     * for the parsed type. It must run before setupRecyclerView, which switches on lessonType and
     * uses the adapter built here.
     */
    private void initAdapter() {
        Bundle argument = getArguments();
        String type = argument.getString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
        lessonType = LessonType.parseLessonType(type);
        // A null type leaves every adapter unset.
        if (lessonType == null) {
            return;
        }

        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordAdapter = new MyRecordLessonAdapter(lessonList);
                break;
            case LESSON_TYPE_LIVE:
                liveAdapter = new MyLiveLessonAdapter(lessonList);
                break;
            case LESSON_TYPE_CLASS:
                classAdapter = new MyClassLessonAdapter(lessonList);
                break;
        }
    }

    /**
     * All three branches share the same paging and cancel flow. They differ only in which adapter
     * they use and in where a tap leads.
     */
    private void setupRecyclerView() {

        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and replaces the whole list.
                loadData(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recyclerView.setAdapter(recordAdapter);

                recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The page is advanced before loading so loadData requests the next one.
                        // For example, after page 1 this asks for page 2, and showCollectResult
                        // lowers it back to 1 if page 2 fails.
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Record lessons open LessonDetailActivity directly, with the tapped item
                        // and the record type string as extras.
                        CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) recordAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                        startActivity(intent);
                    }
                });

                recordAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo item = (CollectEntity.CollectLessonInfo) recordAdapter.getItem(position);
                        // The position is passed on so showStatus can remove this row after the
                        // reply confirms the cancel; returning true marks the long press as
                        // handled.
                        showCancelCollectDialog(item.getId(), lessonType, position);
                        return true;
                    }
                });
                break;
            case LESSON_TYPE_LIVE:
                recyclerView.setAdapter(liveAdapter);

                liveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) liveAdapter.getItem(position);
                        // Live lessons fetch their detail intro first; showLessonDetailIntro opens
                        // LiveActivity once that result arrives.
                        lessonPresenter.loadLessonDetailIntro(LessonType.LESSON_TYPE_LIVE, info);
                    }
                });

                liveAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo item = (CollectEntity.CollectLessonInfo) liveAdapter.getItem(position);
                        showCancelCollectDialog(item.getId(), lessonType, position);
                        return true;
                    }
                });
                break;
            case LESSON_TYPE_CLASS:
                recyclerView.setAdapter(classAdapter);

                classAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageIndex++;
                        loadData(false);
                    }
                }, recyclerView);

                classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo info = (CollectEntity.CollectLessonInfo) classAdapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LessonDetailActivity.class);
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
                        // Class lessons open the same detail screen as record lessons, differing
                        // only in this type extra.
                        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                        startActivity(intent);
                    }
                });

                classAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        CollectEntity.CollectLessonInfo item = (CollectEntity.CollectLessonInfo) classAdapter.getItem(position);
                        showCancelCollectDialog(item.getId(), lessonType, position);
                        return true;
                    }
                });
                break;
        }
    }

    /**
     * The title and message reach the dialog through its argument bundle. Confirming sends the
     * cancel request for the lesson id and remembers the row, while cancelling does nothing. The
     * lessonType parameter shadows the field, and every caller passes the field's value.
     */
    private void showCancelCollectDialog(long id, LessonType lessonType, int position) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "提示");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消收藏该课程吗？");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "cancelCollectDialog");
        dialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onConfirm() {
                // The long id is narrowed to int for the request. removePosition holds the row
                // that showStatus removes when the reply reports success. Only one pending
                // position is kept, so confirming a second cancel before the first reply replaces
                // it.
                collectPresenter.loadSimpleStatus(0, (int) id, lessonType);
                removePosition = position;
            }

            @Override
            public void onCancel() {
            }
        });
    }
    // Position of the item to remove once the cancel request succeeds
    private int removePosition;

    /**
     * The spinner is shown only for refresh loads, and the page is reset to 1 only then. The
     * refresh flag is passed through so showCollectResult knows whether to replace the list or
     * append to it.
     */
    private void loadData(boolean refresh) {
        refreshLayout.setRefreshing(refresh);
        if (refresh) {
            pageIndex = 1;
        }
        listPresenter.collectLesson(lessonType, pageIndex, refresh);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_normal_list;
    }

    @Override
    protected void initInjector() {
        // Gives the collect, lesson and user modules this fragment as their view, adds the
        // app-wide component, then injects into this fragment.
        MyCollectFragmentComponent.builder()
                .collectPresenterModule(new CollectPresenterModule(this))
                .lessonModule4(new LessonModule4(this))
                .userModule(new UserModule(this))
                .appComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Order matters: setupRecyclerView switches on the lessonType set by initAdapter and uses
        // the adapter it built.
        initAdapter();
        setupRecyclerView();
        loadData(true);
    }

    @Override
    public void showCollectResult(CollectEntity result, boolean refresh) {
        // A code of 0 means success. Any other code goes to the shared error handler, but only
        // while the fragment still has a context.
        if (result.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> temp = result.getData();

            // On refresh the shared list is cleared, refilled and handed back to the adapter to
            // replace its data; load-more results are appended to the adapter instead.
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(temp);
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.setNewData(lessonList);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.setNewData(lessonList);
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.setNewData(lessonList);
                        break;
                }
            } else {
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.addData(temp);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.addData(temp);
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.addData(temp);
                        break;
                }
            }

            // Paging stops only once a page comes back empty. For example, with pages 1 and 2 full
            // and page 3 empty, loadMoreEnd(true) runs after the page-3 request. An empty refresh
            // ends load-more at once.
            if (temp.size() == 0) {
                LogUtils.log("开始结束");
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.loadMoreEnd(true);
                        LogUtils.log("录播结束");
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.loadMoreEnd(true);
                        LogUtils.log("直播结束");
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.loadMoreEnd(true);
                        LogUtils.log("课程结束");
                        break;
                }
            }
        } else if (getContext() != null) {
            // A failed load-more undoes the listener's increment so the next scroll retries the
            // same page. A failed refresh leaves pageIndex at 1.
            if (!refresh) {
                pageIndex--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), result);
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever loading indicator a request started: the refresh spinner if it is
        // showing, and the load-more footer of the active adapter.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        switch (lessonType) {
            case LESSON_TYPE_RECORD:
                recordAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_LIVE:
                liveAdapter.loadMoreComplete();
                break;
            case LESSON_TYPE_CLASS:
                classAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void hideLoading6() {

    }

    @Override
    public void showLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo lessonInfo) {
        // On success, LiveActivity opens with the fetched detail data and the tapped lesson as
        // extras; errors go to the shared handler while a context is attached.
        if (entity.getCode() == 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LiveActivity.class);
            intent.putExtra("LiveActivity_EXTRA_LESSON_DETAIL_INFO", entity.getData());
            intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", lessonInfo);
            startActivity(intent);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void onStatusFinished() {

    }

    @Override
    public void showStatus(SimpleEntity entity) {
        // The row is removed only when the code is 0 and the data flag is true. A code-0 reply
        // with a false flag leaves the list as it is.
        if (entity.getCode() == 0) {
            if (entity.isData()) {
                switch (lessonType) {
                    case LESSON_TYPE_RECORD:
                        recordAdapter.remove(removePosition);
                        break;
                    case LESSON_TYPE_LIVE:
                        liveAdapter.remove(removePosition);
                        break;
                    case LESSON_TYPE_CLASS:
                        classAdapter.remove(removePosition);
                        break;
                }
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }
}
