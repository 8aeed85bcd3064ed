/*
 * Shows a paged, pull-to-refresh list of agency or system messages, chosen by a fragment argument,
 * and opens a detail dialog when an item is tapped. loadData picks the page and passes the refresh
 * flag sc to the presenter. The presenter hands the flag back to showMessage, so each response
 * knows whether to replace or append. pageIndex is the shared state: a refresh sets it to 1,
 * load-more raises it, and a failed load-more lowers it again. onMessagesFinished then stops both
 * the refresh and load-more indicators.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.MessageFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.MessageModule;
import com.brarovia.newyunketang.presenter.MessagePresenter;
import com.brarovia.newyunketang.presenter.MessageView;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.manage.adapter.MessageAdapter;
import com.brarovia.newyunketang.widget.dialog.MessageDetailDialog;

import java.util.List;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment implements MessageView {

    MessagePresenter presenter;
    RecyclerView recycler;
    SwipeRefreshLayout refreshLayout;

    /**
     * Created with the fragment, so it exists before injection and view setup.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private int pageIndex = 1;
    private int messageType = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initInjector() {
        MessageFragmentInjectorImpl.builder()
                .setAppComponent(AppModule.getAppComponent())
                .setModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Arguments must be present. A missing key reads as 0, which selects agency messages.
        messageType = getArguments().getInt("MessageFragment_EXTRA_MESSAGE_TYPE");

        initView();
        loadData(true);
    }

    private void initView() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // The type is set before the adapter is attached, so rows are bound with the right type
        // from the start.
        adapter.setMessageType(messageType);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showMessageDetail(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page change is made here, because loadData(false) advances pageIndex itself.
                loadData(false);
            }
        },recycler);
    }

    private void showMessageDetail(int position) {
        MessageDetailDialog dialog = new MessageDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("MessageFragment_EXTRA_MESSAGE_TYPE", messageType);
        // The dialog receives the clicked item and the message type, so it can show the details
        // without another request.
        bundle.putParcelable("MessageDetailDialog_EXTRA_MESSAGE_INFO", adapter.getItem(position));
        dialog.setArguments(bundle);

        dialog.show(getChildFragmentManager(), "messageDetailDialog");
    }

    private void loadData(boolean sc) {
        // The page is computed inside the call. For example, with pageIndex 2, a load-more
        // requests 3 and a refresh requests 1. The second argument is always 1, and type 0 maps to
        // "agency" while any other type maps to "System".
        presenter.loadMessages(
                sc ? pageIndex = 1 : ++pageIndex,
                1, messageType == 0 ? "agency" : "System",
                sc);
    }

    @Override
    public void showMessage(MessageEntity messageEntity, boolean sc) {
        // On success a page replaces the list on refresh or is appended otherwise; an empty page
        // ends load-more.
        if (messageEntity.getCode() == 0L) {
            List<MessageEntity.MessageInfo> data = messageEntity.getData();
            if(data.size() > 0) {
                if( sc ) {
                    adapter.setNewData(data);
                }else{
                    adapter.addData(data);
                }
            }else{
                // An empty page on refresh still clears the list. In both cases load-more is
                // ended.
                if( sc ) {
                    adapter.setNewData(data);
                }
                adapter.loadMoreEnd(true);
            }
        } else if (getContext() != null) {
            // Rolls back the pre-increment in loadData, so the failed page is requested again on
            // the next scroll.
            if (!sc) {
                pageIndex--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(),messageEntity);
        }
    }

    @Override
    public void onMessagesFinished() {
        // Both indicators are reset on every finish, whichever kind of request it was.
        refreshLayout.setRefreshing(false);
        adapter.loadMoreComplete();
    }
}
