/*
 * Wires a LessonTypePopViewHolder to the lesson-type popup view. The RadioGroup becomes the
 * holder's group field, and the record, live and class buttons all report check changes to the
 * holder's one onCheckedChanged. Both decor_view and ok send debounced clicks to the holder's
 * onClick, which tells them apart by view id.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchAllActivity$LessonTypePopViewHolder_ViewBinding implements Unbinder {
    @SuppressWarnings("unchecked")
    public SearchAllActivity$LessonTypePopViewHolder_ViewBinding(SearchAllActivity.LessonTypePopViewHolder target, View source) {
        target.group = Utils.findRequiredViewAsType(source, R.id.lesson_type_group, "field 'group'", RadioGroup.class);
        View view;
        // All three buttons share one handler, so onCheckedChanged has to switch on the button id;
        // it also receives the unchecked callback of the button that loses its check.
        view = Utils.findRequiredView(source, R.id.lesson_type_record, "method 'onCheckedChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_type_live, "method 'onCheckedChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lesson_type_class, "method 'onCheckedChanged'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        // decor_view and ok land in the same onClick: decor_view only dismisses, while ok commits
        // the pending type and runs a new search.
        view = Utils.findRequiredView(source, R.id.decor_view, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on
        // the main thread, which keeps a double tap on ok from starting two searches.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }

}
