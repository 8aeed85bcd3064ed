package com.brarovia.newyunketang.view.home.activity;

import android.content.Context;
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

/**
 * Binds DiscoverDetailActivity's layout: tabs and pager, lesson text fields, the video surface
 * with its playback controls and seek bar, a watermark view and the discover_lesson string array.
 * Five clickable views (go, download, speed, back and collect_click) forward clicks through
 * debouncing listeners to the activity's onClick. The full-screen and play/pause checkboxes
 * forward every checked-state change to onCheckChange instead. Each view with a listener is kept
 * in a private field so unbind can detach all seven listeners after nulling the twenty-five fields
 * assigned on the activity.
 */
public class DiscoverDetailActivity_ViewBinding implements Unbinder {

    private DiscoverDetailActivity target;
    /**
     * Listener-bearing views held only for unbind; back and collectClick have no matching field on
     * the activity.
     */
    private View goView;
    private View downloadView;
    private View speedView;
    private View fullScreenView;
    private View playPauseView;
    private View backView;
    private View collectClickView;

    public DiscoverDetailActivity_ViewBinding(final DiscoverDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, so layout mismatches fail at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'",
                TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'viewPager'",
                ViewPager.class);
        target.lessonNameTV = Utils.findRequiredViewAsType(source, R.id.lesson_name,
                "field 'lessonNameTV'",
                TextView.class);
        target.studyCountTV = Utils.findRequiredViewAsType(source, R.id.study_count,
                "field 'studyCountTV'",
                TextView.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTV'",
                TextView.class);
        target.videoTypeTV = Utils.findRequiredViewAsType(source, R.id.video_type,
                "field 'videoTypeTV'",
                TextView.class);
        target.collectTV = Utils.findRequiredViewAsType(source, R.id.collect,
                "field 'collectTV'", TextView.class);
        // The same view becomes both the goTV field and a click source, so castView checks its
        // type after the untyped lookup.
        View goTV = Utils.findRequiredView(source, R.id.go, "field 'goTV' and method " +
                "'onClick'");
        target.goTV = Utils.castView(goTV, R.id.go, "field 'goTV'", TextView.class);

        goView = goTV;
        goTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.downloadableTV = Utils.findRequiredViewAsType(source, R.id.downloadable,
                "field 'downloadableTV'",
                TextView.class);

        // download is stored as a plain View, so any view type with this id is accepted.
        target.download = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
        downloadView = target.download;
        target.download.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'",
                SurfaceView.class);
        // This field is bound to the view with id top.
        target.surfaceContainer = Utils.findRequiredView(source, R.id.top, "field 'surfaceContainer'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.introContainer = Utils.findRequiredView(source, R.id.intro_container, "field 'introContainer'");
        target.coverIV = Utils.findRequiredViewAsType(source, R.id.cover, "field 'coverIV'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);

        View speedTV = Utils.findRequiredView(source, R.id.speed, "field 'speedTV' and method 'onClick'");
        target.speedTV = Utils.castView(speedTV, R.id.speed, "field 'speedTV'", TextView.class);
        speedView = speedTV;
        speedTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The checkbox gets a checked-change listener and not a click listener, so onCheckChange
        // also runs when the activity calls setChecked and the state changes, and these calls are
        // not debounced.
        View fullScreen = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreenCB' and method 'onCheckChange'");
        target.fullScreenCB = Utils.castView(fullScreen, R.id.full_screen, "field 'fullScreenCB'", CheckBox.class);
        fullScreenView = fullScreen;
        ((CompoundButton) fullScreen).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onCheckChange(compoundButton, b);
            }
        });

        target.goRightControlPanelIV = Utils.findRequiredViewAsType(source, R.id.go_right_control_panel, "field 'goRightControlPanelIV'", ImageView.class);

        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);

        // Wired like the full-screen box, with both checkboxes going to the same onCheckChange,
        // which must tell them apart by the button it receives.
        View playOrPauseView = Utils.findRequiredView(source, R.id.play_pause, "field 'playPauseCB' and method 'onCheckChange'");
        target.playPauseCB = Utils.castView(playOrPauseView, R.id.play_pause, "field 'playPauseCB'", CheckBox.class);
        playPauseView = playOrPauseView;
        ((CompoundButton) playOrPauseView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.onCheckChange(compoundButton, b);
            }
        });

        target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);

        // back only triggers onClick and is never stored on the activity.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // collect_click is the tap target for collecting, separate from the collect TextView bound
        // above, which only displays text.
        View collectClick = Utils.findRequiredView(source, R.id.collect_click, "method 'onClick'");
        collectClickView = collectClick;
        collectClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Resources are read through the source view's context, so the array is loaded when
        // binding runs.
        target.discoverLesson = res.getStringArray(R.array.discover_lesson);
    }

    @Override
    public void unbind() {
        DiscoverDetailActivity target = this.target;
        // A repeated unbind throws instead of detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the released views be collected while the activity object lives
        // on.
        target.tabLayout = null;
        target.viewPager = null;
        target.lessonNameTV = null;
        target.studyCountTV = null;
        target.priceTV = null;
        target.videoTypeTV = null;
        target.collectTV = null;
        target.goTV = null;
        target.downloadableTV = null;
        target.download = null;
        target.surfaceView = null;
        target.surfaceContainer = null;
        target.bottomView = null;
        target.videoControlPanel = null;
        target.introContainer = null;
        target.coverIV = null;
        target.seekBar = null;
        target.totalTimeTV = null;
        target.currentTimeTV = null;
        target.speedTV = null;
        target.fullScreenCB = null;
        target.goRightControlPanelIV = null;
        target.watermarkIV = null;
        target.playPauseCB = null;
        target.seekTimeTV = null;

        goView.setOnClickListener(null);
        goView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        speedView.setOnClickListener(null);
        speedView = null;
        ((CompoundButton) fullScreenView).setOnCheckedChangeListener(null);
        fullScreenView = null;
        ((CompoundButton) playPauseView).setOnCheckedChangeListener(null);
        playPauseView = null;
        backView.setOnClickListener(null);
        backView = null;
        collectClickView.setOnClickListener(null);
        collectClickView = null;
    }
}
