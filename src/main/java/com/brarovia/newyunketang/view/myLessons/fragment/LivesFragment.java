/*
 * Shows live sessions in a pull-to-refresh list and opens LiveActivity for a tapped item.
 * initViews builds the adapter over the shared lives list, wires the views, starts the first load
 * and registers a local refresh receiver. loadLives turns the spinner on and asks the presenter
 * for data, which comes back through showLives; hideLoading turns the spinner off. A local
 * broadcast with action "LivesFragment_ACTION_REFRESH" reloads the list until onDestroy
 * unregisters the receiver.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.LivesFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.LiveModule;
import com.brarovia.newyunketang.model.dto.LiveDto;
import com.brarovia.newyunketang.model.entity.LivesEntity;
import com.brarovia.newyunketang.presenter.LivePresenter;
import com.brarovia.newyunketang.presenter.LiveView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.live.adapter.LiveAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LivesFragment extends BaseFragment implements LiveView
{
    /**
     * Filled by the inject call in initInjector; loadLives dereferences it, so injection must
     * happen before the first load.
     */
    LivePresenter presenter;
    private LiveAdapter adapter;
    /**
     * The adapter is built over this exact list instance, so showLives changes it in place rather
     * than replacing it; reassigning the field would leave the adapter showing a stale list. Item
     * clicks also index into it.
     */
    private final ArrayList<LiveDto> lives = new ArrayList<>();
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    
    private void initView()
    {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadLives();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more stays off because loadLives always requests the same page and showLives
        // replaces the whole list.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter while lives is empty, for example when a load returns zero items.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_normal, null, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Intent intent = new Intent(getContext(),
                        LiveActivity.class);
                // The cast only succeeds if LiveDto implements Parcelable; otherwise it throws
                // ClassCastException. The position indexes lives, the same list the adapter
                // renders.
                intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", (Parcelable) lives.get
                        (position));
                LogUtils.log("设置直播信息" + lives.get(position));
                startActivity(intent);
            }
        });
    }
    
    private void loadLives()
    {
        // Only hideLoading turns the spinner off again.
        refreshLayout.setRefreshing(true);
        // Always passes 0; the fragment keeps no page counter.
        presenter.loadLives(0);
    }
    
    /**
     * 刷新的broadcastReceiver
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Ignores any other action that reaches this receiver.
            if ("LivesFragment_ACTION_REFRESH".equals(intent.getAction()))
            {
                loadLives();
            }
        }
    };
    
    /**
     * 注册广播
     */
    private void registerRefreshReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LivesFragment_ACTION_REFRESH");
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver
                (refreshReceiver, intentFilter);
    }
    
    /**
     * 解注册广播
     */
    private void unregisterRefreshReceiver()
    {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver
                (refreshReceiver);
    }
    
    @Override
    public void onDestroy()
    {
        // Unregistering before super.onDestroy keeps a late broadcast from calling loadLives on a
        // fragment whose views are being torn down.
        unregisterRefreshReceiver();
        super.onDestroy();
    }
    
    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_lives;
    }
    
    @Override
    protected void initInjector()
    {
        LivesFragmentInjectorImpl.Builder builder =
                LivesFragmentInjectorImpl.builder();
        builder.setModule(AppModule.getAppComponent());
        builder.setComponent(new LiveModule(this));
        builder.build().inject(this);
    }
    
    @Override
    public void showLives(LivesEntity livesEntity)
    {
        // Only code 0 takes the data path; any other code goes to UserManager2's error handling.
        if (livesEntity.getCode() == 0)
        {
            List<LiveDto> liveList = livesEntity.getData().getLive();
            
            // Clearing first makes each result replace the list instead of appending to it: 5 old
            // items plus a 3-item result leave 3.
            if (lives.size() > 0)
            {
                lives.clear();
            }
            LogUtils.log("liveSize:" + liveList.size());
            lives.addAll(liveList);
            adapter.notifyDataSetChanged();
        }
        else if (getContext() != null)
        {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), livesEntity);
        }
    }
    
    @Override
    public void hideLoading()
    {
        refreshLayout.setRefreshing(false);
    }
    
    @Override
    protected void initViews(View view, Bundle savedInstanceState)
    {
        // Must run before initView, which configures this adapter and attaches it to the
        // RecyclerView.
        adapter = new LiveAdapter(lives);
        initView();
        loadLives();
        // Registered only after the first load has been requested.
        registerRefreshReceiver();
    }
    
}
