/*
 * Shows the user's orders a page at a time, with pull-to-refresh and load-more, and lets each row
 * cancel or pay its order. requestOrders sets the page and the refreshing flag, then asks the
 * presenter for that page. The presenter answers with showOrder for a page, showBaseResult after a
 * cancel, and hideOrderLoading to stop whichever indicator is running. The refreshing flag is
 * shared between the request and these callbacks, so it decides whether a page replaces the list
 * or extends it. Only the mode of the latest request is remembered.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.di.component.OrderManagerActivityComponent;
import com.brarovia.newyunketang.di.module.OrderManagerModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.presenter.OrderPresenterImpl;
import com.brarovia.newyunketang.presenter.OrderView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.PayActivity;
import com.brarovia.newyunketang.view.manage.adapter.OrderManagerAdapter;

import java.util.ArrayList;

@Deprecated public class OrderManagerActivity extends BaseActivity implements OrderView {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Rows are looked up in orderList by adapter position, so the adapter's data and this list are
     * meant to be the same list.
     */
    private final ArrayList<OrderEntity.OrderInfo> orderList = new ArrayList<>();
    private final OrderManagerAdapter adapter = new OrderManagerAdapter(orderList);
    /**
     * A 1-based page number. A refresh resets it to 1 and each load-more increments it before the
     * request, so after a refresh and two load-mores, page 3 is requested.
     */
    private int pageIndex;
    /**
     * Mode of the most recent request, read later by showOrder and hideOrderLoading.
     */
    private boolean refreshing;

    OrderPresenterImpl presenter;

    @Override protected int attachLayoutRes() {
        return R.layout.activity_order_manager;
    }

    @Override protected void initInjector() {
        OrderManagerActivityComponent.builder()
            .appComponent(AppModule.getAppComponent())
            .orderManagerModule(new OrderManagerModule(this))
            .build().inject(this);
    }

    @Override protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        setupListeners();
        // The first load counts as a refresh, so the spinner shows and the list is replaced.
        requestOrders(true);
    }

    private void setupListeners() {
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                requestOrders(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fires when the user scrolls to the end of the list. Passing recyclerView ties the
        // load-more footer to this list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                requestOrders(false);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                int position) {
                switch (view.getId()) {
                    case R.id.cancel:
                        // Cancelling sends the order's oum and the device id through submitOrder,
                        // and the reply arrives in showBaseResult.
                        cancelOrder(orderList.get(position));
                        break;
                    case R.id.pay:
                        payOrder(orderList.get(position));
                        break;
                }
            }
        });
    }

    private void cancelOrder(OrderEntity.OrderInfo orderInfo) {
        presenter.submitOrder(orderInfo.getOum(), DeviceIdUtils.getDeviceId(this));
    }

    private void requestOrders(boolean refresh) {
        this.refreshing = refresh;
        if (refresh) {
            this.pageIndex = 1;
            // A swipe already shows the spinner, but the initial and post-cancel refreshes need it
            // turned on here.
            refreshLayout.setRefreshing(true);
        } else {
            pageIndex++;
        }
        presenter.loadOrder(pageIndex);
    }

    private void payOrder(OrderEntity.OrderInfo orderInfo) {
        Intent intent = new Intent(this, PayActivity.class);
        // The payment screen gets the order's oum as the order id and its video id, unboxed to
        // int, as the lesson id.
        intent.putExtra("PayActivity_EXTRA_ORDER_ID", orderInfo.getOum());
        intent.putExtra("PayActivity_EXTRA_LESSON_ID", orderInfo.getVideo_id().intValue());
        LogUtils.log("intent=" + intent);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override public void showBaseResult(BaseEntity result) {
        // The server message is shown whether the request succeeded or failed. On success the list
        // reloads from page 1, so the cancelled order's new state appears.
        Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
        if (result.getCode() == 0) {
            requestOrders(true);
        }
    }

    @Override public void showOrder(OrderEntity result) {
        if (result.getCode() == 0) {
            // A non-empty page replaces the list on refresh and is appended on load-more.
            if (result.getData().size() > 0) {
                if (refreshing) {
                    if (orderList.size() > 0) {
                        orderList.clear();
                    }
                    orderList.addAll(result.getData());
                    adapter.setNewData(orderList);
                } else {
                    adapter.addData(result.getData());
                }
            } else {
                // An empty page clears the list only on refresh. In both modes, loadMoreEnd(true)
                // stops further load-more requests and hides the end footer.
                if (refreshing) {
                    orderList.clear();
                    adapter.setNewData(orderList);
                }
                adapter.loadMoreEnd(true);
            }
        } else {
            // A non-zero code leaves the list as it was and goes to the shared error handler.
            UserManager2.getInstance().handleEntityError(getApplicationContext(), result);
        }
    }

    @Override public void hideOrderLoading() {
        // Stops the indicator that belongs to the request's mode: the spinner for a refresh, the
        // load-more footer otherwise.
        if (refreshing) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override public void hideLoading() {

    }
}
