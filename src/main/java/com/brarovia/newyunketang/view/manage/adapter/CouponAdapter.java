/*
 * Binds each coupon record into one item_coupon row. A status set on the adapter picks the action
 * button's label and enabled state for every row. The helper methods turn each coupon's use type,
 * discount type and end time into display text, and convert calls them for each bound row. The
 * date format and the two spans are fields that every row reuses.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.CouponEntity;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponEntity.CouponInfo, BaseViewHolder> {
    /**
     * Shared by every row; only 0, 1 and 2 select an action label in convert.
     */
    private int status = 0;
    private StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
    /**
     * A 15sp size applied to one character of the price text; the same span object is set on the
     * text of each row.
     */
    private AbsoluteSizeSpan priceSizeSpan = new AbsoluteSizeSpan(DimensionUtils.sp2px(15.0F), false);
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    /**
     * 优惠券适配器
     *
     * @param data 优惠券数据列表
     */
    public CouponAdapter(List<CouponEntity.CouponInfo> data) {
        super(R.layout.item_coupon, data);
    }

    /**
     * Maps use_type 0 to 4 to fixed scope labels; any other value, including a negative one, falls
     * back to the unknown label.
     */
    private String getUseTypeName(CouponEntity.CouponInfo item) {
        int useType = item.getUse_type();
        if (useType == 0) {
            return "全站通用";
        } else if (1 == useType) {
            return "录播课程";
        } else if (2 == useType) {
            return "直播课程";
        } else if (3 == useType) {
            return "班级课程";
        } else if (4 == useType) {
            return "会员卡";
        }
        return "未知";
    }

    private String formatDeadline(CouponEntity.CouponInfo item) {
        // end_time is in seconds and is scaled to milliseconds before formatting, e.g. 86400
        // becomes 86,400,000 ms.
        String time = TimeFormatter.format(item.getEnd_time() * 1000L, dateFormat);
        return mContext.getString(R.string.coupon_deadline_format, time);
    }

    /**
     * Discount type 0 formats the immediate reduction amount, type 1 the threshold and the amount
     * taken off, and type 2 the discount value; any other type gives the unknown label.
     */
    private String describeDiscount(CouponEntity.CouponInfo item) {
        if (item.getDiscount_type() == 0) {
            return mContext.getString(R.string.coupon_description_immediately_reduction_format, item.getDiscount_price());
        } else if (item.getDiscount_type() == 1) {
            return mContext.getString(R.string.coupon_description_full_reduction_format, item.getFull_reduce_require(), item.getFull_reduce_price());
        } else if (item.getDiscount_type() == 2) {
            return mContext.getString(R.string.coupon_description_discount_format, item.getDiscount());
        }
        return "未知";
    }

    /**
     * Picks the amount by the same discount-type rule as describeDiscount and emphasises one
     * character: the first for types 0 and 1, the last for type 2. For a 4-character formatted
     * string, the type 2 spans cover index 3 up to 4. Both cases need the formatted text to be at
     * least one character long.
     */
    private SpannableString buildPriceSpan(CouponEntity.CouponInfo item) {
        if (item.getDiscount_type() == 0) {
            String price = mContext.getString(R.string.coupon_price_format, item.getDiscount_price());
            SpannableString spanString = new SpannableString(price);
            spanString.setSpan(priceSizeSpan, 0, 1, Spanned.SPAN_MARK_MARK);
            spanString.setSpan(styleSpan, 0, 1, Spanned.SPAN_MARK_MARK);
            return spanString;
        } else if (item.getDiscount_type() == 1) {
            String price = mContext.getString(R.string.coupon_price_format, item.getFull_reduce_price());
            SpannableString spanString = new SpannableString(price);
            spanString.setSpan(priceSizeSpan, 0, 1, Spanned.SPAN_MARK_MARK);
            spanString.setSpan(styleSpan, 0, 1, Spanned.SPAN_MARK_MARK);
            return spanString;
        } else if (item.getDiscount_type() == 2) {
            String price = mContext.getString(R.string.coupon_discount_format, item.getDiscount());
            SpannableString spanString = new SpannableString(price);
            spanString.setSpan(priceSizeSpan, price.length() - 1, price.length(), Spanned.SPAN_MARK_MARK);
            spanString.setSpan(styleSpan, price.length() - 1, price.length(), Spanned.SPAN_MARK_MARK);
            return spanString;
        }
        return new SpannableString("未知");
    }

    /**
     * 设置优惠券的使用状态
     *
     * @param status 0、可用；1、已使用；2、已失效
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.CouponInfo item) {
        // A status outside 0, 1 and 2 leaves the action text and enabled state as the view last
        // had them.
        switch (status) {
            case 0:
                helper.setText(R.id.action, "立即使用")
                        .setEnabled(R.id.action, true);
                break;
            case 1:
                helper.setText(R.id.action, "已使用")
                        .setEnabled(R.id.action, false);
                break;
            case 2:
                helper.setText(R.id.action, "已失效")
                        .setEnabled(R.id.action, false);
                break;
        }
        LogUtils.log("position:" + helper.getAdapterPosition(), "CouponInfo:" + item);
        // setGone with true keeps action_click visible. addOnClickListener sends its taps to the
        // adapter's item-child click listener along with the row position.
        helper
                .setText(R.id.coupon_name, item.getName())
                .setText(R.id.coupon_area, mContext.getString(R.string.coupon_area_format, getUseTypeName(item)))
                .setText(R.id.price_to_discount, buildPriceSpan(item))
                .setText(R.id.coupon_time, formatDeadline(item))
                .setText(R.id.coupon_description, describeDiscount(item))
                .setGone(R.id.action_click, true)
                .addOnClickListener(R.id.action_click);
    }
}
