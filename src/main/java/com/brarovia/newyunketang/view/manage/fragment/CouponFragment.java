/*
 * Shows the user's coupons of one type in a paged, pull-to-refresh list and, for type 0, lets the
 * user redeem a coupon code. loadData sets the shared refreshing flag and pageIndex, then asks
 * CouponPresenter for a page. The presenter answers through showCoupons and hideCouponLoading,
 * which read those same fields to choose between replacing and appending, and to decide whether to
 * roll the page back. Redemption goes from onClick to ChangeCouponPresenter and back through
 * showChangeCouponResult, which on success reloads from page 1. initViews needs the views bound
 * and both presenters injected before it runs.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.di.component.CouponFragmentInjectorImpl;
import com.brarovia.newyunketang.di.module.RecordSourceModule;
import com.brarovia.newyunketang.di.module.CouponDataModule;
import com.brarovia.newyunketang.presenter.ChangeCouponView;
import com.brarovia.newyunketang.presenter.ChangeCouponPresenter;
import com.brarovia.newyunketang.presenter.CouponView;
import com.brarovia.newyunketang.presenter.CouponPresenter;
import com.brarovia.newyunketang.model.entity.ChangeCouponCodeEntity;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.utils.AppModule;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.manage.adapter.CouponAdapter;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class CouponFragment extends BaseFragment implements CouponView,
        ChangeCouponView {

    /**
     * Package-private so CouponFragment_ViewBinding can assign these views from the layout.
     */
    RecyclerView recycler;
    View searchContainer;
    TextView errorTipsTV;
    EditText couponCodeET;
    SwipeRefreshLayout refreshLayout;

    /**
     * Both presenters are package-private and are set by CouponFragment_MembersInjector.
     */
    ChangeCouponPresenter exchangePresenter;

    CouponPresenter couponPresenter;
    private CouponAdapter adapter;
    private boolean refreshing;

    /**
     * Read from the arguments. Type 0 shows the redeem box and makes item buttons active, and the
     * value also indexes couponTabName.
     */
    private int couponType = 0;

    /**
     * The adapter is built over this list, so a refresh clears and refills it in place instead of
     * replacing it.
     */
    private ArrayList<CouponEntity.CouponInfo> couponList =
            new ArrayList<>();
    /**
     * Counts from 1. Load-more raises it before requesting, a refresh resets it, and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;

    /**
     * Set by the view binding from a string array resource. couponType must be a valid index into
     * it, or initRecyclerView fails.
     */
    String[] couponTabName;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initInjector() {
        // Each module receives this fragment, so the presenters it provides can call back into the
        // CouponView and ChangeCouponView methods.
        CouponFragmentInjectorImpl.builder()
                .setRecordSourceModule(new RecordSourceModule(this))
                .setCouponDataModule(new CouponDataModule(this))
                .setAppComponent(AppModule.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // The adapter must exist before initSearchContainer, which calls adapter.setStatus.
        adapter = new CouponAdapter(couponList);
        initSearchContainer();
        initRecyclerView();

        // Skips the first load when this instance's list already holds items from an earlier load.
        if (couponList.size() == 0)
            loadData(true);
    }

    private void initSearchContainer() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // A missing key gives type 0. With no arguments at all, couponType stays 0 and the search
        // box keeps its layout visibility.
        couponType = bundle.getInt(COUPON_TYPE_KEY, 0);
        searchContainer.setVisibility(couponType == 0 ? View.VISIBLE : View.GONE);
        adapter.setStatus(couponType);
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeResources(R.color.green);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setEnableLoadMore(true);

        recycler.setAdapter(adapter);

        // The empty view names the current tab; for example, couponType 1 puts couponTabName[1]
        // into the coupon_empty_format text.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_coupon, null, false);
        ((TextView) view.findViewById(R.id.empty_name))
                .setText(getString(R.string.coupon_empty_format, couponTabName[couponType]));
        adapter.setEmptyView(view);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadData(false) does not touch pageIndex, so the next page is chosen here.
                pageIndex++;
                loadData(false);
            }
        },recycler);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only coupons in the type 0 list react, and only to their action_click child.
                if (couponType == 0 &&
                        view.getId() == R.id.action_click) {
                    jumpToHomeTab(couponList.get(position));
                }
            }
        });
    }

    private void jumpToHomeTab(CouponEntity.CouponInfo couponInfo) {
        // Sends a local broadcast that asks for tab index 0, then finishes the hosting activity.
        Intent intent = new Intent("MainActivity_ACTION_SWITCH_TAB");
        intent.putExtra("MainActivity_EXTRA_SWITCH_TAB_INDEX", 0);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().finish();
    }

    public void onClick(View view) {
        // The input is trimmed first, so a code of only spaces shows the error instead of reaching
        // the presenter.
        if (TextUtils.isEmpty(couponCodeET.getText().toString().trim()))
            showError("请输入优惠码");
        else
            exchangeCoupon(couponCodeET.getText().toString().trim());
    }


    @Override
    public void showChangeCouponResult(ChangeCouponCodeEntity entity) {
        if (entity.isData()) {         //兑换成功
            loadData(true);
            showExchangeSuccess();
        } else {     //兑换异常
            // Codes 1 and 10000 go to the shared UserManager2 error handler. Any other failure
            // shows the server message under the input.
            if (entity.getCode()== 1L || entity.getCode() == 10000L)
                UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(),entity);
            else
                showError(entity.getMsg());
        }
    }

    private void showExchangeSuccess() {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TipsDialog.titleKey,"提示");
        bundle.putString(TipsDialog.messageKey,"优惠券兑换成功");
        dialog.setArguments(bundle);

        dialog.show(getChildFragmentManager(),"tips");
        dialog.setListener(new TipsDialog.TipsListener() {
            @Override
            public void onOkClicked() {
                errorTipsTV.setVisibility(View.GONE);
                // Pressing OK hides any old error and scrolls to the last list item.
                recycler.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

    }

    private void exchangeCoupon(String couponCode) {
        exchangePresenter.changeCouponCode(couponCode);
    }

    /**
     * Called by the binding's TextWatcher, so any edit to the code clears a shown error.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (errorTipsTV.getVisibility() != View.GONE )
            errorTipsTV.setVisibility(View.GONE);
    }

    private void showError(String msg) {
        errorTipsTV.setText(msg);
        errorTipsTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
    }

    private static final String COUPON_TYPE_KEY = "CouponFragment_COUPON_TYPE";

    @Override
    public void showCoupons(CouponEntity entity) {
        // Code 0 means success. The adapter check stops a response that arrives before initViews
        // from touching the list.
        if (entity.getCode() == 0L) {
            if (adapter == null) return;
            if (entity.getData() != null)
            {
                // A refresh replaces the whole list and a load-more appends; an empty page also
                // ends load-more.
                if (refreshing) {
                    couponList.clear();
                    couponList.addAll(entity.getData());
                    adapter.setNewData(couponList);
                } else {
                    adapter.addData(entity.getData());
                }

                // 没有数据时结束加载更多
                if (entity.getData().size() == 0)
                    adapter.loadMoreEnd(true);
            }
        } else if (getContext() != null) {
            // Undoes the increment from onLoadMoreRequested. For example, if page 3 fails,
            // pageIndex goes back to 2 and the next scroll asks for 3 again.
            if (!refreshing) {
                pageIndex--;
            }
            UserManager2.getInstance().handleEntityError(getContext().getApplicationContext(),entity);
        }
    }

    @Override
    public void hideCouponLoading() {
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        // Load-more is only marked complete for a non-refresh request, matching the request
        // loadData last sent.
        if (!refreshing)
            adapter.loadMoreComplete();
    }

    /**
     * 加载数据
     */
    private void loadData(boolean refresh) {
        // Kept so showCoupons and hideCouponLoading can tell a refresh result from a load-more result;
        // it reflects only the latest request.
        this.refreshing = refresh;
        if (refresh) {
            refreshLayout.setRefreshing(true);
            // A refresh always starts again from the first page.
            pageIndex = 1;
        }
        couponPresenter.loadCoupons(pageIndex,couponType);
    }

}
