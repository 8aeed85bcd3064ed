/*
 * Connects RightVideoControlDialog's catalog list and speed radio group to their layout views by
 * id; each lookup throws if the view is missing or has the wrong type. No click listeners are
 * wired here, because the dialog attaches its own in code.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * <pre>
 * 视频右侧控制面板 的UI部分
 * </pre>
 */
public class RightVideoControlDialog_ViewBinding implements Unbinder {

    public RightVideoControlDialog_ViewBinding(final RightVideoControlDialog target,
                                               View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.speedGroup = Utils.findRequiredViewAsType(source,
                R.id.speed_group, "field 'speedGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
