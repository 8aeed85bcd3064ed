/*
 * Lists the VIP plans handed in by the caller, remembers the plan the user taps, and opens the
 * payment screen for it. The intent extra fills vipList, which is the same list the adapter was
 * built over, so the rows appear without a separate data call. Tapping a row updates both
 * selectedVip and the price label. A successful payment result is passed back to this screen's
 * caller, and the screen then closes.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.utils.SystemBarUtils;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.view.manage.adapter.OpenVipAdapter;

import java.util.ArrayList;

public class OpenVipActivity extends BaseActivity {

    /**
     * Key of the parcelable array list of VipBuyInfo that the starting intent is expected to
     * carry.
     */
    public static String EXTRA_OPEN_VIPS = "OpenVipActivity_EXTRA_OPEN_VIPS";
    RecyclerView recyclerView;
    TextView priceTV;

    private final ArrayList<VIPEntity.VIPInfo.VipBuyInfo> vipList = new ArrayList<>();
    private final OpenVipAdapter adapter = new OpenVipAdapter(vipList);
    /**
     * Stays null until a row is tapped, and goToPay will not start payment while it is null.
     */
    private VIPEntity.VIPInfo.VipBuyInfo selectedVip;

    @Override protected int attachLayoutRes() {
        return R.layout.activity_open_vip;
    }

    @Override protected void initInjector() {

    }

    @Override protected void initViews() {
        SystemBarUtils.setLightStatusBar(this);
        // Fills the list before the adapter is attached, so the first layout already has the rows.
        loadVipList();
        initRecyclerView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.go_pay:
                goToPay();
                break;
        }
    }

    private void goToPay() {
        if (selectedVip != null) {
            Intent intent = new Intent();
            intent.setClass(this, PayActivity2.class);
            // The payment screen gets the plan id under its lesson-id key, and the type "vip"
            // tells it what is being bought.
            intent.putExtra("PayActivity2_EXTRA_LESSON_ID", selectedVip.getId());
            intent.putExtra("PayActivity2_EXTRA_LESSON_TYPE", "vip");
            // Request code 101 is matched in onActivityResult below.
            startActivityForResult(intent, 101);
        } else {
            Toast.makeText(getApplicationContext(), "请选择你要购买的vip", Toast.LENGTH_SHORT).show();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only RESULT_OK is forwarded and closes this screen. A cancelled payment leaves
                // the user here to choose again.
                if (resultCode == RESULT_OK) {
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }

    private void loadVipList() {
        vipList.addAll(getIntent().getParcelableArrayListExtra(EXTRA_OPEN_VIPS));
        // The label starts with the first plan's price, or 0 for an empty list. With plans priced
        // 30 and 60, price_format is given 30.
        priceTV.setText(getString(R.string.price_format,
            vipList.size() > 0 ? vipList.get(0).getPrice() : 0f));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name shadows it. setSelectedPosition marks the tapped row.
                OpenVipActivity.this.adapter.setSelectedPosition(position);
                selectedVip = (VIPEntity.VIPInfo.VipBuyInfo) OpenVipActivity.this.adapter.getItem(
                    position);
                priceTV.setText(getString(R.string.price_format,
                    ((VIPEntity.VIPInfo.VipBuyInfo) OpenVipActivity.this.adapter.getItem(position))
                        .getPrice()));
            }
        });
    }
}
