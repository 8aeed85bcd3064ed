/*
 * Lists a lesson's comments under its overall score, and opens the comment editor for buyers.
 * initViews creates the adapter over the shared comments list, reads the lesson id and type from
 * the arguments, wires pull-to-refresh and load-more, and asks the presenter for page 1. The
 * presenter replies through showLessonComments and hideLoading. The refreshing flag records
 * whether the pending reply replaces the list or appends a page. introInfo comes from the host
 * activity at setup or later through setIntroInfo, and it gates posting a comment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LessonDetailCommentComponentImpl;
import com.brarovia.newyunketang.di.module.CommentModule2;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.LessonCommentPresenterImpl;
import com.brarovia.newyunketang.presenter.LessonCommentView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.CommentActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.CommentAdapter;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LessonDetailCommentFragment extends BaseFragment implements LessonCommentView {


    SwipeRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    RatingStarView ratingStarView;

    TextView markTV;

    TextView commentCountTV;


    @Inject
    LessonCommentPresenterImpl presenter;

    private CommentAdapter commentAdapter;

    /**
     * Shared with the adapter through setNewData; a refresh replaces its contents in place.
     */
    private final ArrayList<LessonCommentEntity.CommentScoreInfo.CommentInfo> comments = new ArrayList<>();


    private LessonDetailIntroEntity.LessonDetailIntroInfo introInfo;

    /**
     * Page of the next or pending request: it starts at 1, is reset on refresh, is raised by
     * load-more, and is lowered again if that load-more fails.
     */
    private int page = 1;


    /**
     * True while the latest request is a refresh; showLessonComments reads it to choose between
     * clear-and-replace and append.
     */
    private boolean refreshing;

    private int lessonId;

    private LessonType lessonType;


    /**
     * Lets the host hand over lesson details once they load; openCommentActivity stops while this
     * is still null.
     */
    public void setIntroInfo(LessonDetailIntroEntity.LessonDetailIntroInfo introInfo) {
        this.introInfo = introInfo;
    }

    /**
     * Wired by the view binding to the go_send_comment button in this fragment's own layout.
     */
    public void onClick(View v) {
        openCommentActivity();
    }

    private void openCommentActivity() {
        // Without details the purchase state is unknown, so the user only gets a please-wait
        // toast.
        if (introInfo == null){
            Toast.makeText(getContext().getApplicationContext(),"数据初始化中...",Toast.LENGTH_SHORT).show();
            return;
        }

        //1：已购买
        if (introInfo.getAuth() != 1){
            Toast.makeText(getContext().getApplicationContext(),"请于购买后评论",Toast.LENGTH_SHORT).show();
            return;
        }

        // The editor receives the lesson id and the string form of the type from
        // LessonType.getLessonType.
        Intent intent = new Intent(getContext(),CommentActivity.class);
        intent.putExtra("CommentActivity_EXTRA_LESSON_ID",lessonId);
        intent.putExtra("CommentActivity_EXTRA_LESSON_TYPE",lessonType.getLessonType());
        startActivity(intent);
    }


    /**
     * 加载参数
     */
    private void loadArguments() {
        String lessonTypeStr = getArguments().getString("LessonDetailCommentFragment_EXTRA_LESSON_TYPE");
        lessonId = getArguments().getInt("LessonDetailCommentFragment_EXTRA_LESSON_ID");
        // parseLessonType turns the argument string into the enum that the presenter request and
        // the editor intent both use.
        lessonType = LessonType.parseLessonType(lessonTypeStr);
        LogUtils.log("lessonName:" + lessonTypeStr + "lessonId:" + lessonId + "lessonType:" + lessonType);
    }


    private void initRecyclerView() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadComments(true);
            }
        });

        // Inflated without a parent; the adapter shows it while the list is empty. EmptyViewHolder
        // binds its button, and the click listener keeps a reference to that holder.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_comment, null, false);
        new EmptyViewHolder(emptyView);
        commentAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commentAdapter);
        // Load-more raises page before requesting; showLessonComments appends the result, and
        // steps page back if the request fails.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadComments(false);
            }
        }, recyclerView);


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lesson_detail_comment;
    }

    @Override
    protected void initInjector() {
        // Injects presenter, with this fragment passed to CommentModule2.
        LessonDetailCommentComponentImpl.builder()
                .setCommentModule(new CommentModule2(this))
                .setActivityComponent(AppModule.getAppComponent())
                .build().injectFragment(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter is created first because initRecyclerView and the reply handlers both use
        // it.
        commentAdapter = new CommentAdapter(comments);
        // Details that arrived before the pager made this page are read from the activity.
        if (getActivity() instanceof LessonDetailActivity) {
            introInfo = ((LessonDetailActivity) getActivity()).getIntroInfo();
        }
        loadArguments();
        initRecyclerView();
        loadComments(true);
    }

    private void loadComments(boolean refreshing) {
        // Stored because the reply arrives later and must know which kind of request it answers.
        this.refreshing = refreshing;
        if (refreshing) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }
        presenter.loadLessonComments(lessonId, lessonType, page);
    }


    @Override
    public void showLessonComments(LessonCommentEntity entity) {

        if (entity.getCode() == 0) {
            // A reply that arrives after the fragment has lost its context is dropped before any
            // view is touched.
            if (getContext() == null) {
                return;
            }
            LessonCommentEntity.CommentScoreInfo scoreInfo = entity.getData();
            // The score header is rewritten on every successful page, not only on the first.
            ratingStarView.setRating(scoreInfo.getTotalScore());
            markTV.setText(String.valueOf(scoreInfo.getTotalScore()));
            commentCountTV.setText(getString(R.string.comment_count_people_format, scoreInfo.getCommentNumber()));
            List<LessonCommentEntity.CommentScoreInfo.CommentInfo> commentInfos = scoreInfo.getCommentList();

            // A null list leaves the rows and the load-more state unchanged.
            if (commentInfos != null) {
                if (refreshing) {
                    comments.clear();
                    comments.addAll(commentInfos);
                    commentAdapter.setNewData(comments);
                } else {
                    commentAdapter.addData(commentInfos);
                }

                // An empty page ends paging, and loadMoreEnd(true) hides the end footer; for
                // example, page 3 returning 0 items stops further load-more calls.
                if (commentInfos.size() == 0) {
                    commentAdapter.loadMoreEnd(true);
                }

            }
        } else if (getContext() != null) {
            // Only a failed load-more undoes its page++, so the next scroll retries the same page;
            // a failed refresh keeps page at 1.
            if (!refreshing) {
                page--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }

    }

    @Override
    public void hideLoading() {
        // Stops both indicators, since either kind of request may be the one that just ended.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        commentAdapter.loadMoreComplete();
    }


    /**
     * Inner, non-static class, so its button can call the fragment's openCommentActivity.
     */
    class EmptyViewHolder {
        public EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void onClick(View v) {
            openCommentActivity();
        }
    }


}
