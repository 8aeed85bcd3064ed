/*
 * Shows one status's orders in a swipe-to-refresh, paged list and handles each row's cancel and
 * pay buttons. loadOrders asks the order presenter for a page; showOrderStatus then replaces the
 * list on a refresh or appends on a load-more, and hideLoading stops both spinners. Cancelling
 * goes through a confirm dialog to the second presenter, whose reply in showEntity reloads this
 * tab and the closed tab. Paying and rebuying start PayActivity2 and reload lists in
 * onActivityResult. initViews loads the first page at once, so both presenters must be injected
 * and the views bound before it runs.
 */
package com.brarovia.newyunketang.view.myOrder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.MyOrderFragmentComponent;
import com.brarovia.newyunketang.di.module.OrderPresenterModule;
import com.brarovia.newyunketang.di.module.OrderViewModule;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.presenter.LessonDetailPresenter2;
import com.brarovia.newyunketang.presenter.LessonDetailView;
import com.brarovia.newyunketang.presenter.OrderStatusPresenterImpl;
import com.brarovia.newyunketang.presenter.OrderStatusView;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity;
import com.brarovia.newyunketang.view.myOrder.adapter.MyOrderAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment implements LessonDetailView, OrderStatusView {

    // bound in MyOrderFragment_ViewBinding
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    // injected through MyOrderFragment_MembersInjector
    LessonDetailPresenter2 cancelPresenter;

    OrderStatusPresenterImpl presenter;

    /**
     * Status sent to the presenter, read from the arguments in initOrderStatus; it stays 0 when
     * there are none.
     */
    private int orderStatus = 0;

    private ArrayList<OrderStatusEntity.OrderInfo> orders = new ArrayList<>();

    /**
     * Created with the orders list at field initialization, so it exists before initViews sets its
     * status and attaches it.
     */
    private final MyOrderAdapter orderAdapter = new MyOrderAdapter(orders);

    /**
     * Tells showOrderStatus whether to replace the list or append to it.
     */
    private boolean isRefresh;

    /**
     * Page numbers start at 1. A refresh resets it to 1, and each load-more sets it one past the
     * last page that loaded.
     */
    private int pageNum = 1;

    /**
     * The last page number whose request succeeded.
     */
    private int loadedPage = 1;

    String[] orderTabName;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_normal_list;

    }

    @Override
    protected void initInjector() {
        // Both modules take this fragment, and inject fills the two presenter fields.
        MyOrderFragmentComponent.builder()
                .fragmentModule(new OrderViewModule(this))
                .dataModule(new OrderPresenterModule(this))
                .appComponent(AppModule.getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The status must be read before the first load, since loadOrders sends orderStatus to the
        // presenter.
        initOrderStatus();

        initListeners();

        loadOrders(true);
    }

    /**
     * @param refresh 是否刷新
     */
    public void loadOrders(boolean refresh) {
        // The swipe spinner is shown only for a refresh. A load-more keeps the pageNum set by the
        // listener: after pages 1 and 2 load, loadedPage is 2, so the request is for page 3.
        this.isRefresh = refresh;
        refreshLayout.setRefreshing(refresh);
        if (refresh) {
            pageNum = 1;
        }
        presenter.loadOrderStatus(orderStatus, pageNum);
    }

    private void initOrderStatus() {
        if (getArguments() == null) {
            return;
        }

        // A missing key defaults to 0. The adapter gets the same status so its buttons match this
        // tab.
        orderStatus = getArguments().getInt("MyOrderFragment_EXTRA_ORDER_STATUS", 0);
        orderAdapter.setStatus(orderStatus);
    }

    private void initListeners() {

        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancel uses the row's order id. Pay branches on the tab's status: 99 rebuys, 0
                // pays, and 1 does nothing, since both buttons are hidden there.
                switch (view.getId()) {
                    case R.id.cancel_order:
                        showCancelDialog(orderAdapter.getItem(position).getOid());
                        break;
                    case R.id.pay_order:
                        OrderStatusEntity.OrderInfo item = orderAdapter.getItem(position);
                        if (orderStatus == 99) { //重新购买
                            rebuyOrder(item);
                        } else if (orderStatus == 0) {//立即支付
                            payOrder(item);
                        }
                    default:
                        break;
                }
            }
        });

        // 设置加载更多
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Basing the page on loadedPage means a failed load-more asks for the same page
                // again: with loadedPage 2 and a failed request for 3, the next request is again
                // for 3.
                pageNum = loadedPage + 1;
                loadOrders(false);
            }
        }, recyclerView);
    }

    private void payOrder(OrderStatusEntity.OrderInfo orderInfo) {
        // Pays the existing order by its number. Request code 0x65 tells onActivityResult to
        // reload this tab on success.
        Intent intent = new Intent(getContext(), PayActivity2.class);
        intent.putExtra("PayActivity2_EXTRA_ORDER_OUM", orderInfo.getOum());
        intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", orderInfo.getpType());
        startActivityForResult(intent, 0x65);
    }

    /**
     * Starts checkout again by lesson id without the old order number; when it returns, the host
     * reloads page 0 (status 0).
     */
    private void rebuyOrder(OrderStatusEntity.OrderInfo orderInfo) {
        Intent intent = new Intent(getContext(), PayActivity2.class);
        intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", orderInfo.getpType());
        LogUtils.log("jsCall:" + orderInfo.getpType());
        // getVideo_id returns a boxed number, and unboxing a null id here throws.
        intent.putExtra("PayActivity2_EXTRA_LESSON_ID", orderInfo.getVideo_id().intValue());
        startActivityForResult(intent, 0x66);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x65 reloads this tab only when payment returns RESULT_OK. 0x66 refreshes the first tab
        // through the host for any result code.
        if (requestCode == 0x65 && resultCode == Activity.RESULT_OK) {
            loadOrders(true);
        }
        if (requestCode == 0x66 && getActivity() instanceof MyOrderActivity) {
            ((MyOrderActivity) getActivity()).refreshPage(0);
        }
    }

    private void showCancelDialog(int pID) {
        final int orderId = pID;
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getResources().getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消订单吗？");
        multiChoiceDialog.setArguments(bundle);

        multiChoiceDialog.show(getChildFragmentManager(), "cancelOrderDialog");
        multiChoiceDialog.setListener(new MultiChoiceDialog.MultiChoiceListener() {
            @Override
            public void onConfirm() {
                // The reply to this request arrives in showEntity. Choosing cancel in the dialog
                // sends nothing.
                cancelPresenter.loadLessonDetail(orderId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void showEntity(BaseEntity entity) {

        // The server message toasts on success and failure alike. Code 0 counts as success and
        // reloads the closed tab and this tab from page 1; other codes also go to UserManager2
        // while a context is available.
        Toast.makeText(getContext().getApplicationContext(), entity.getMsg(), Toast.LENGTH_SHORT).show();
        if (entity.getCode() == 0) {
            //刷新已关闭订单的tab
            if(getActivity() instanceof MyOrderActivity) {
                ((MyOrderActivity) getActivity()).refreshPage(2);
            }

            loadOrders(true);
        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }
    }



    @Override
    public void showOrderStatus(OrderStatusEntity entity) {
        // Only a successful page becomes loadedPage. A refresh clears and refills the list passed
        // to the adapter, while a load-more appends. An empty page ends load-more: page 4
        // returning no rows stops further requests.
        if (entity.getCode() == 0) {
            loadedPage = pageNum;
            List<OrderStatusEntity.OrderInfo> newDatas = entity.getData();
            if (isRefresh) {
                orders.clear();
                orders.addAll(newDatas);
                orderAdapter.setNewData(orders);
            } else {
                orderAdapter.addData(newDatas);
            }

            if (newDatas.size() == 0) {
                orderAdapter.loadMoreEnd(true);
            }
            LogUtils.log("订单notify");

        } else if (getContext() != null) {
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(), entity);
        }

    }

    @Override
    public void hideLoading() {
        // Stops the swipe spinner and completes the load-more footer, whichever of the two started
        // the request, so the next load-more can fire.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        orderAdapter.loadMoreComplete();
    }

    @Override
    public void onEntityFinished() {

    }

}
