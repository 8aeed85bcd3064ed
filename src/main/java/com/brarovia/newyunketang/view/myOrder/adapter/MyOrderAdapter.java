/*
 * Renders one order row. The tab-wide status given to setStatus decides which action buttons show
 * and what the pay button reads, while the item's own status picks the status label. Each row also
 * gets its order number, price, creation time and cover image, with a fallback image. Both buttons
 * are registered as child clicks so the owner's OnItemChildClickListener receives them.
 */
package com.brarovia.newyunketang.view.myOrder.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OrderStatusEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.video.local.TimeFormatter;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderStatusEntity.OrderInfo, BaseViewHolder> {

    //订单列表的状态：0待支付；1已完成；99已关闭，默认0
    private int status = 0;

    public MyOrderAdapter(List<OrderStatusEntity.OrderInfo> data) {
        super(R.layout.item_my_order, data);
    }

    /**
     * Rebinds every row, since button visibility depends on this value rather than on each item.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatusEntity.OrderInfo item) {

        // setGone's flag here means visible: status 0 shows both buttons, 1 hides both, and 99
        // shows only the pay button relabelled. Any other status changes neither button.
        switch (status) {
            case 0:
                helper.setGone(R.id.cancel_order, true)
                        .setGone(R.id.pay_order, true)
                        .setText(R.id.pay_order, "立即支付");
                break;
            case 1:
                helper.setGone(R.id.cancel_order, false)
                        .setGone(R.id.pay_order, false);
                break;
            case 99:
                helper.setGone(R.id.cancel_order, false)
                        .setGone(R.id.pay_order, true)
                        .setText(R.id.pay_order, "重新购买");
                break;
            default:
                break;
        }

        String orderStatus;
        if(item.getStatus() == 0) {
            orderStatus = "待支付";
        } else if(item.getStatus() == 1) {
            orderStatus = "已完成";
        } else if(item.getStatus() == 99) {
            orderStatus = "已关闭";
        } else {
            orderStatus = "未知";
        }


        helper.setText(R.id.order_num, mContext.getString(R.string.order_num_format, item.getOum()))
                .setText(R.id.order_sate, orderStatus)
                .setText(R.id.product_name, item.getTitle())
                .setText(R.id.product_type, item.getProductType())
                .setText(R.id.order_price, mContext.getString(R.string.my_order_price_format, item.getPay()))
                .setText(R.id.order_time, TimeFormatter.formatTime(item.getCtime() * 1000L))
                .addOnClickListener(R.id.cancel_order)
                .addOnClickListener(R.id.pay_order);

        GlideUtils.getRequestManager(mContext)
                .load(item.getCover())
                .error(R.mipmap.img_avatar05)
                .into((ImageView) helper.getView(R.id.order_cover));

    }

}
