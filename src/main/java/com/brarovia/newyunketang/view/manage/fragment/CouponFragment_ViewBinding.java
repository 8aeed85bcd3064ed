/*
 * Uses Butter Knife to find CouponFragment's views in the inflated layout and assign them to its
 * package-private fields; a required lookup fails if an id is missing. It also forwards text
 * changes in the code field to onTextChanged, sends redeem-button clicks to onClick, and loads the
 * tab-name array that the fragment indexes by coupon type.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class CouponFragment_ViewBinding implements Unbinder {
    private TextWatcher textWatcher;
    public CouponFragment_ViewBinding(final CouponFragment target, View source) {
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
                "field 'recycler'", RecyclerView.class);
        target.searchContainer = Utils.findRequiredView(source, R.id.search_container,
                "field 'searchContainer'");
        target.errorTipsTV = Utils.findRequiredViewAsType(source, R.id.error_tips,
                "field 'errorTipsTV'", TextView.class);
        View view;
        // The found view is kept in a local so it can be both cast into the field and given the
        // text watcher.
        view = Utils.findRequiredView(source, R.id.coupon_code,
                "field 'couponCodeET' and method 'onTextChanged'");
        target.couponCodeET = Utils.castView(view,
                R.id.coupon_code, "field 'couponCodeET'", EditText.class);
        // Only onTextChanged is forwarded; the other two callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onTextChanged(charSequence,i,i1,i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);

        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        Utils.findRequiredView(source, R.id.change_coupon,
                "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Context context = source.getContext();
        // Read here from the view's resources so couponTabName is set before initRecyclerView uses
        // it for the empty view.
        target.couponTabName = context.getResources().getStringArray(R.array.my_coupon_tab_name);
    }
    @Override
    public void unbind() {
    }
}
