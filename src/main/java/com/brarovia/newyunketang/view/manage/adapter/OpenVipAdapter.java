/*
 * Lists purchasable VIP options, marks the row at selectedPosition as selected, shows the
 * recommend badge only on the first row, and disables rows whose is_show is not 1.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.VIPEntity;

import java.util.List;

/**
 * 开通vip适配器
 */
public class OpenVipAdapter extends BaseQuickAdapter<VIPEntity.VIPInfo.VipBuyInfo, BaseViewHolder> {
    /**
     * -1 selects no row, since adapter positions start at 0.
     */
    private int selectedPosition = -1;

    /**
     * 开通vip适配器
     *
     * @param data vip类型列表
     */
    public OpenVipAdapter(List<VIPEntity.VIPInfo.VipBuyInfo> data) {
        super(R.layout.item_open_vip, data);
    }

    /**
     * 设置当前选中
     *
     * @param selectedPosition 位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old row loses its selection while the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPEntity.VIPInfo.VipBuyInfo item) {
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
        // An is_show other than 1 disables the name, price and sign views as well as the row
        // itself.
        helper.setText(R.id.vip_level, item.getName())
                .setText(R.id.price, mContext.getString(R.string.price_no_sign_format, item.getPrice()))
                .setGone(R.id.recommend, helper.getAdapterPosition() == 0)
                .setEnabled(R.id.price, item.getIs_show() == 1)
                .setEnabled(R.id.vip_level, item.getIs_show() == 1)
                .setEnabled(R.id.price_sign, item.getIs_show() == 1)
                .itemView.setEnabled(item.getIs_show() == 1);
    }
}
