/*
 * Shows the program list of one live lesson in a pull-to-refresh list and reacts to item taps.
 * Loads go through requestLiveVideos, which reads the lesson from the fragment arguments and asks
 * LiveVideosPresenter for the list. Results come back in showLiveVideos, which refills the shared
 * liveVideos list the adapter draws from. Tapping an ended item that has a replay asks
 * ReplayUrlPresenterImpl for a replay URL, and showReplayUrl decrypts it and opens
 * VideoPlayActivity. Tapping an item with a lower status reloads the list with that item's id, and
 * a non-null id in the result makes the host activity play a replay.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LiveProgramTableInjector;
import com.brarovia.newyunketang.di.module.LiveProgramModule;
import com.brarovia.newyunketang.di.module.LiveProgramModule2;
import com.brarovia.newyunketang.presenter.LiveVideosPresenter;
import com.brarovia.newyunketang.presenter.LiveVideosView;
import com.brarovia.newyunketang.presenter.ReplayUrlPresenterImpl;
import com.brarovia.newyunketang.presenter.ReplayUrlView;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;
import com.brarovia.newyunketang.model.entity.ReplayUrlEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveProgramAdapter;
import com.brarovia.video.local.LocalVideoHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveProgramTableFragment extends BaseFragment implements
        LiveVideosView, ReplayUrlView {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LiveVideosPresenter presenter;
    ReplayUrlPresenterImpl replayPresenter;

    /**
     * Backing list for the adapter; it is only changed in place, never reassigned, so the adapter
     * created below always sees the current items.
     */
    private final ArrayList<LiveVideosEntity.LiveVideoInfo> liveVideos = new ArrayList<>();
    private final LiveProgramAdapter adapter = new LiveProgramAdapter(liveVideos);

    private void initListeners() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh passes a null id, so the reloaded list does not start playback in
                // showLiveVideos.
                requestLiveVideos(null);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes liveVideos directly, which works because the adapter was
                // built over that same list.
                LiveVideosEntity.LiveVideoInfo info = liveVideos.get(position);
                if (info == null) {
                    return;
                }
                // Status 2 with replay 1 requests the replay URL, status 2 without it only shows a
                // toast, any status below 2 reloads with the item id, and a status above 2 does
                // nothing.
                if (info.getStatus() == 2) {
                    if (info.getReplay() == 1) {
                        if (!TextUtils.isEmpty(info.getReplayId()))
                            replayPresenter.loadReplayUrl(info.getReplayId());
                        else
                            Toast.makeText(getContext(), "回放异常", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(), "直播已经结束", Toast.LENGTH_SHORT).show();
                    }
                } else if (info.getStatus() < 2) {
                    requestLiveVideos(info.getId());
                }
            }
        });
    }

    /**
     * Reads the lesson from the arguments under LiveActivity_EXTRA_LESSON_INFO and skips the load
     * when it is absent; id is null for refreshes and the first load, or the tapped item's id, and
     * the lesson id is cast to int.
     */
    private void requestLiveVideos(Integer id) {
        BaseLessonInfo lessonInfo = getArguments().getParcelable("LiveActivity_EXTRA_LESSON_INFO");
        if (lessonInfo == null)
            return;
        presenter.loadLiveVideos(id,(int)lessonInfo.getId());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideLiveVideosLoading() {
        // Turns off the pull-to-refresh spinner.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_program_table;
    }

    @Override
    protected void initInjector() {
        // Builds the injector with both presenter modules bound to this fragment as their view;
        // requestLiveVideos and the tap handler use presenter and replayPresenter without null
        // checks.
        LiveProgramTableInjector.builder()
                .appComponent(AppModule.getAppComponent())
                .liveProgramModule(new LiveProgramModule(this))
                .liveProgramModule2(new LiveProgramModule2(this))
                .build().inject(this);
    }


    @Override
    public void showReplayUrl(ReplayUrlEntity entity) {
        // Code 0 means success; any other code goes to UserManager2's shared error handling, and
        // only while the fragment still has a context.
        if (entity.getCode() == 0) {
            ReplayUrlEntity.ReplayUrlInfo data = entity.getData();
            if (data != null) {
                List<ReplayUrlEntity.ReplayUrlInfo.OnlyOneUrl> urls = data.getUrl();
                // Only the first URL is used; an empty list ends here without any message.
                if (urls.size() > 0) {
                    String path = urls.get(0).getPlayURL();
                    // The replay id from the response serves as the key; an empty or null result
                    // shows an error toast instead of opening the player.
                    String videoPath = LocalVideoHelper.decryptWithKey(path, data.getReplayId());
                    if (TextUtils.isEmpty(videoPath)) {
                        Toast.makeText(getContext().getApplicationContext(), "播放地址解析失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // Opens VideoPlayActivity with the decrypted path, marked as not local and
                        // as M3U8; the extra keys must match the ones the player reads.
                        Intent intent = new Intent();
                        intent.setClass(getContext(), VideoPlayActivity.class);
                        intent.putExtra("videoPath", videoPath);
                        intent.putExtra("isLocalVideo", false);
                        intent.putExtra("isM3U8", true);
                        intent.putExtra("RightVideoControlDialog_Extra_ONLINE_VIDEOS_PATH", false);
                        startActivity(intent);
                    }
                }
            }
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    public void showLiveVideos(Integer replayId, LiveVideosEntity entity) {
        if (entity.getCode() == 0) {
            List<LiveVideosEntity.LiveVideoInfo> videoList = entity.getData();
            LogUtils.log("size:" + videoList.size());
            // Replaces the whole list rather than appending, then redraws through
            // notifyDataSetChanged, since the adapter holds this same list object.
            if (liveVideos.size() > 0) {
                liveVideos.clear();
            }
            liveVideos.addAll(videoList);
            adapter.notifyDataSetChanged();

            // A non-null id hands playback to the host; the cast throws ClassCastException if the
            // fragment sits in any activity other than LiveActivity.
            if (replayId != null)
                ((LiveActivity) getActivity()).playReplay(replayId);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        getArguments().getInt("LiveActivity_EXTRA_LIVE_TYPE", 1);
        initListeners();
        // Listeners and the adapter must be in place before the first load, which passes a null
        // id.
        requestLiveVideos(null);
    }
}
