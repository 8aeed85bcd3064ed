/*
 * Connects VideoPlayActivity to its playback layout by looking up the surface, control panels,
 * time labels, seek bar, watermark and buffering views by id. Each is stored in the activity's
 * fields, cast to the type the activity declares. The play/pause checkbox forwards every checked
 * change to onCheckedChange, and the back and right-panel views both pass taps to onClick with the
 * clicked view. Everything is wired once in the constructor, so a missing id or a wrong view type
 * throws there.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.widget.WaterView;

public class VideoPlayActivity_ViewBinding implements Unbinder {

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
        View play_pause;
        // Found once as a plain View so the same instance can be cast for both the field and the
        // listener. The description names both uses for the error message.
        play_pause = Utils.findRequiredView(source, R.id.play_pause, "field 'togglePlayCB' and method 'onCheckedChange'");
        target.togglePlayCB = Utils.castView(play_pause, R.id.play_pause, "field 'togglePlayCB'", AppCompatCheckBox.class);
        ((CompoundButton) play_pause).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Receives programmatic setChecked calls as well as user taps, because
                // CompoundButton fires this listener for both.
                target.onCheckedChange(compoundButton, b);
            }
        });
        target.topControlView = Utils.findRequiredView(source, R.id.top_control_view, "field 'topControlView'");
        target.bottomControlView = Utils.findRequiredView(source, R.id.bottom_control_view, "field 'bottomControlView'");
        target.videoControlPanel = Utils.findRequiredView(source, R.id.video_control_panel, "field 'videoControlPanel'");
        target.totalTimeTV = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTimeTV'", TextView.class);
        target.currentTimeTV = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTimeTV'", TextView.class);
        target.watermarkIV = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermarkIV'", WaterView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.seekTimeTV = Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTimeTV'", TextView.class);
        target.bufferingContainer = Utils.findRequiredView(source, R.id.buffering_container, "field 'bufferingContainer'");
        // The view with id progress becomes bufferingProgress, and the cast requires it to be a
        // BGAProgressBar.
        target.bufferingProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'bufferingProgress'", BGAProgressBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Shares onClick with the back view, and the activity receives the clicked view to tell
        // the two apart.
        view = Utils.findRequiredView(source, R.id.go_right_control_panel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
