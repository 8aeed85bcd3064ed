/*
 * Binds each course order into an item_order_manager row with school, lesson, teacher, date and
 * paid amount, and loads its cover circle-cropped. The cancel and pay controls appear only for
 * orders whose status is the pending-payment string. Taps on cancel and pay reach the adapter's
 * item-child click listener.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.OrderEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 订单管理适配器
 */
public class OrderManagerAdapter extends BaseQuickAdapter<OrderEntity.OrderInfo, BaseViewHolder> {
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * 订单管理适配器
     *
     * @param data 课程订单列表
     */
    public OrderManagerAdapter(List<OrderEntity.OrderInfo> data) {
        super(R.layout.item_order_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.OrderInfo item) {
        helper.setText(R.id.school_name, item.getAgency_name())
                .setText(R.id.lesson_name, item.getTitle())
                .setText(R.id.teacher_name, item.getTeacherName())
                .setText(R.id.order_time, mContext.getString(R.string.order_time_format, TimeFormatter.format(item.getCtime() * 1000L, dateFormat)))
                .setText(R.id.price, mContext.getString(R.string.order_price_format, item.getPay()))
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.pay);
        GlideUtils.getRequestManager(mContext).load(item.getCover())
                .placeholder(R.mipmap.ic_dhf41)
                .error(R.mipmap.ic_dhf41)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.head));
        // Only an exact match with the pending-payment text shows the control area; any other
        // status, whatever its wording, is labelled as paid.
        helper.setGone(R.id.control, item.getStatus().equals("待支付"))
                .setText(R.id.order_sate, item.getStatus().equals("待支付") ? "待支付" : "已支付");
    }
}
