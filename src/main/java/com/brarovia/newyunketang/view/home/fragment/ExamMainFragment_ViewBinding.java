/*
 * Binds the exam screen's refresh layout to ExamMainFragment and sends taps on its five entry
 * views to that fragment's onClick(View), which picks the exam link by view id. The constructor
 * looks up every view against the given root. It keeps the five clickable ones so unbind() can
 * detach their listeners. unbind() also nulls refreshLayout and refuses a second call.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class ExamMainFragment_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind(); a null value marks the binding as already cleared.
     */
    private ExamMainFragment target;
    private View mockExamView;
    private View allPaperView;
    private View errorReviewView;
    private View myExamView;
    private View myCollectView;

    public ExamMainFragment_ViewBinding(final ExamMainFragment examMainFragment, View view) {
        this.target = examMainFragment;
        // A missing or mistyped id throws an exception naming the quoted field or method when the
        // fragment's view is bound.
        examMainFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        mockExamView = Utils.findRequiredView(view, R.id.mock_exam, "method 'onClick'");
        // These listeners share one debounce flag, so of two quick taps, even on different
        // entries, only the first reaches onClick.
        mockExamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        allPaperView = Utils.findRequiredView(view, R.id.all_paper, "method 'onClick'");
        allPaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        errorReviewView = Utils.findRequiredView(view, R.id.error_review, "method 'onClick'");
        errorReviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        myExamView = Utils.findRequiredView(view, R.id.my_exam, "method 'onClick'");
        myExamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
        myCollectView = Utils.findRequiredView(view, R.id.my_collect, "method 'onClick'");
        myCollectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                examMainFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ExamMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only refreshLayout is a fragment field here; the five entry views are held only by this
        // binding.
        target.refreshLayout = null;

        // Each listener captures the fragment, so it is removed before the view reference is
        // dropped.
        mockExamView.setOnClickListener(null);
        mockExamView = null;
        allPaperView.setOnClickListener(null);
        allPaperView = null;
        errorReviewView.setOnClickListener(null);
        errorReviewView = null;
        myExamView.setOnClickListener(null);
        myExamView = null;
        myCollectView.setOnClickListener(null);
        myCollectView = null;
    }
}
