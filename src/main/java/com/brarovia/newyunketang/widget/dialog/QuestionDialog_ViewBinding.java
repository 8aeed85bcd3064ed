/*
 * Connects QuestionDialog's view fields to the views of its layout by id and routes taps on the
 * send and skip buttons to its onClick. Each lookup throws if the required view is missing or has
 * the wrong type, so the layout must contain every id used here.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * <pre>
 * 答题弹窗 的UI部分
 * </pre>
 */
public class QuestionDialog_ViewBinding implements Unbinder {

    public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.send, "field 'sendTV' and method 'onClick'");
        target.sendTV = Utils.castView(view,
                R.id.send, "field 'sendTV'", TextView.class);
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // double tap on send does not grade and then dismiss in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topView = Utils.findRequiredView(source,
                R.id.top_view, "field 'topView'");
        target.analysisView = Utils.findRequiredView(source,
                R.id.analysis, "field 'analysisView'");
        target.questionTV = Utils.findRequiredViewAsType(source,
                R.id.question, "field 'questionTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.skip, "field 'skipTV' and method 'onClick'");
        target.skipTV = Utils.castView(view,
                R.id.skip, "field 'skipTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.analysisContentTV = Utils.findRequiredViewAsType(source,
                R.id.analysis_content, "field 'analysisContentTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source,
                R.id.title, "field 'titleTV'", TextView.class);
    }

    /**
     * Nothing is released here; the dialog's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
