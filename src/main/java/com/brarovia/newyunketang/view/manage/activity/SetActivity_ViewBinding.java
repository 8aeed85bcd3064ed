/*
 * Connects SetActivity's layout to its fields and handlers. Each required view is looked up by id
 * and cast when a field holds it, then given a listener that forwards to onCheckedChanged, onClick
 * or onClickOutline. Click listeners are ButterKnife debouncing listeners, which drop a click that
 * comes while an earlier one is still being handled. unbind is empty, so fields and listeners stay
 * in place after unbinding.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/** 设置的 view binding class.
 */
public class SetActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView fails with an exception naming the field or method if an id is missing from
     * the layout, so every id used here must exist in activity_set.
     */
    public SetActivity_ViewBinding(SetActivity target, View source) {
        View view;

        view = Utils.findRequiredView(source, R.id.enable_3g_download_video, "field 'enable3gDownloadSC' and method 'onCheckedChanged'");
        // Both switches forward to the same onCheckedChanged, which tells them apart by view id.
        target.enable3gDownloadSC = Utils.castView(view, R.id.enable_3g_download_video, "field 'enable3gDownloadSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onCheckedChanged(compoundButton, b);
            }
        });

        view = Utils.findRequiredView(source, R.id.enable_3g_watch_video, "field 'enable3gWatchSC' and method 'onCheckedChanged'");
        target.enable3gWatchSC = Utils.castView(view, R.id.enable_3g_watch_video, "field 'enable3gWatchSC'", SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onCheckedChanged(compoundButton, b);
            }
        });

        // Display-only fields, bound without listeners.
        target.catchCountTV = Utils.findRequiredViewAsType(source, R.id.catch_count, "field 'catchCountTV'", TextView.class);
        target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);

        view = Utils.findRequiredView(source, R.id.search_school, "field 'searchSchoolTV' and method 'onClick'");
        target.searchSchoolTV = Utils.castView(view, R.id.search_school, "field 'searchSchoolTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The m3u8_test view is stored as androidLacTV; initViews hides it right after binding.
        view = Utils.findRequiredView(source, R.id.m3u8_test, "field 'androidLacTV' and method 'onClick'");
        target.androidLacTV = Utils.castView(view, R.id.m3u8_test, "field 'androidLacTV'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // checkTV has no listener; initViews only hides it in the logged-out or emulator case.
        target.checkTV = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkTV'", TextView.class);

        // Bound only for clicks, with no field kept; onClick tells them apart by id.
        view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.check_version, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // back, logout, clean_catch and clean_import go to onClickOutline, so they work without
        // the login check in onClick.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutline(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.logout, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutline(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.clean_catch, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutline(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.clean_import, "method 'onClickOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutline(view);
            }
        });
    }

    /**
     * Nothing is cleared, so listeners and field references remain after unbind.
     */
    @Override
    public void unbind() { }
}
