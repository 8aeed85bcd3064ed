/*
 * Wires the lesson detail layout into a LessonDetailActivity. Each view is looked up by id in the
 * source view and stored in a field of the target, and several views get listeners that call back
 * into the activity. The text buttons go to onClickWithCheck, the share and back views go to
 * onClick, and the full-screen and play/pause check boxes go to onCheckChange. The two tab-name
 * string arrays are read from resources last, so every field is set once the constructor returns.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.widget.WaterView;
import com.google.android.material.tabs.TabLayout;

public class LessonDetailActivity_ViewBinding implements Unbinder {

    /**
     * All binding happens here. If a required id is missing from source, or its view has the wrong
     * type, Utils throws. The quoted description passed with each lookup names the field in that
     * error, and any fields assigned before the failure stay set.
     */
    public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
        // The view is looked up once, then cast, stored and given its listener, so the field and
        // the click handler always refer to the same view.
        View payLeanView = Utils.findRequiredView(source, R.id.pay_lean, "field 'payLeanTV' and method 'onClickWithCheck'");
        target.payLeanTV = Utils.castView(payLeanView, R.id.pay_lean, "field 'payLeanTV'", TextView.class);
        // The debouncing listener ignores clicks that arrive before its re-enable, which is posted
        // to the main thread, has run. A fast double tap therefore reaches onClickWithCheck only
        // once.
        payLeanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });
        View collectView = Utils.findRequiredView(source, R.id.collect, "field 'collectTV' and method 'onClickWithCheck'");
        target.collectTV = Utils.castView(collectView, R.id.collect, "field 'collectTV'", TextView.class);
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });
        View downloadView = Utils.findRequiredView(source, R.id.download, "field 'downloadTV' and method 'onClickWithCheck'");
        target.downloadTV = Utils.castView(downloadView, R.id.download, "field 'downloadTV'", TextView.class);
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });

        // These container fields are plain View with no type check, so a view of any kind with
        // these ids binds.
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
        View speedView = Utils.findRequiredView(source, R.id.speed, "field 'speedTV' and method 'onClickWithCheck'");
        target.speedTV = Utils.castView(speedView, R.id.speed, "field 'speedTV'", TextView.class);
        speedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWithCheck(v);
            }
        });
        // The check boxes use a plain checked-change listener with no debouncing. Every change of
        // state, including one made in code through setChecked, reaches onCheckChange with the new
        // value.
        View fullScreenView = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
        target.fullScreenCB = Utils.castView(fullScreenView, R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
        ((CompoundButton) fullScreenView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChange(buttonView, isChecked);
            }
        });
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        View playPauseView = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
        target.playPauseCB = Utils.castView(playPauseView, R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
        ((CompoundButton) playPauseView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckChange(buttonView, isChecked);
            }
        });
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        // surfaceContainer takes the view with id top, while topView above uses top_view; they are
        // separate views.
        target.surfaceContainer = Utils.findRequiredView(source, R.id.top, "field 'surfaceContainer'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        View shareView = Utils.findRequiredView(source, R.id.share, "field 'shareIV' and method 'onClick'");
        target.shareIV = Utils.castView(shareView, R.id.share, "field 'shareIV'", ImageView.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is kept in no field and shares onClick with the share icon, so onClick
        // must tell the two apart by the view it is passed.
        Utils.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Resources come from the source view's context, so the arrays follow that context's
        // configuration. Both arrays are always loaded.
        Resources res = source.getContext().getResources();
        target.tabName = res.getStringArray(R.array.lesson_detail_tab_name);
        target.classTabName = res.getStringArray(R.array.class_lesson_detail_tab_name);
    }

    @Override
    public void unbind() {

    }
}
