package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds the refresh layout and routes the five exam tiles to ExamMainFragment.onClick, which
 * switches on the view id. The tiles have no fields. A missing view or wrong type throws during
 * binding. Each click is debounced, so a rapid double tap opens ExamActivity once.
 */
public class ExamMainFragment_ViewBinding implements Unbinder {
    public ExamMainFragment_ViewBinding(final ExamMainFragment examMainFragment, View view) {
        examMainFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        Utils.findRequiredView(view, R.id.mock_exam, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.all_paper, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.error_review, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.my_exam, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.my_collect, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
    }
}
