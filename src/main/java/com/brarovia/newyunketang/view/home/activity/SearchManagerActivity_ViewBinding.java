/*
 * Connects SearchManagerActivity to its layout by looking up each view it needs by id in the
 * source view and storing it in the activity's fields. It also attaches listeners that forward the
 * search box's editor actions and text changes, plus five button clicks, to the activity's own
 * methods. All of this happens once in the constructor, so a missing id or a view of the wrong
 * type throws there. The sort labels are also loaded here from a string array resource.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SearchManagerActivity_ViewBinding implements Unbinder {

    /**
     * Holds the watcher attached to the search field, so that same instance stays reachable from
     * this binding.
     */
    private TextWatcher searchTextWatcher;

    public SearchManagerActivity_ViewBinding(SearchManagerActivity target, View source) {
        target.decorView = Utils.findRequiredView(source, R.id.decor_view, "field 'decorView'");
        target.themeSearchView = Utils.findRequiredView(source, R.id.theme_search, "field 'themeSearchView'");
        target.themeCategoryView = Utils.findRequiredView(source, R.id.theme_category, "field 'themeCategoryView'");
        View view;
        // The search view is looked up once and reused for the field, the editor listener and the
        // text watcher. The description string names all three uses, so a missing id reports each
        // of them.
        view = Utils.findRequiredView(source, R.id.search, "field 'searchET', method 'onEditorAction', and method 'afterTextChanged'");
        target.searchET = Utils.castView(view, R.id.search, "field 'searchET'", EditText.class);
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returns the activity's result unchanged, so the activity decides whether the
                // keyboard action counts as handled.
                return target.onEditorAction(textView, i, keyEvent);
            }
        });
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character change calls the activity's afterTextChanged with the current
                // text cast to Editable. The before and after callbacks stay empty, so the
                // activity hears each change once.
                target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        target.categoryTypeTV = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeTV'", TextView.class);
        target.sortTypeTV = Utils.findRequiredViewAsType(source, R.id.sort_type, "field 'sortTypeTV'", TextView.class);
        target.spinnerContainer = Utils.findRequiredView(source, R.id.spinner_container, "field 'spinnerContainer'");
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ViewGroup.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View cancel;
        // The five click targets below (cancel, back, sort, category, search start) all call the
        // same onClick with the clicked view. The local variable only holds each view in turn.
        cancel = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        // DebouncingOnClickListener drops a second tap that arrives before the first click has
        // been dispatched.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        cancel = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        cancel = Utils.findRequiredView(source, R.id.sort_type_click, "method 'onClick'");
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        cancel = Utils.findRequiredView(source, R.id.category_type_click, "method 'onClick'");
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        cancel = Utils.findRequiredView(source, R.id.search_start, "method 'onClick'");
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The resources are read through the inflated view's context, so the sort labels follow
        // the same configuration, such as locale, as the layout.
        Resources res = source.getContext().getResources();
        target.sortType = res.getStringArray(R.array.spinner_sort_type);
    }

    @Override
    public void unbind() {
    }

}
