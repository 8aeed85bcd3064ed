/*
 * Places each entry's video surface into an item_multi_surface container, sized so that all
 * entries share the screen. Row height depends on the orientation and on the entry count. Each
 * bind moves the surface out of wherever it was shown before and into this row's container.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.content.res.Configuration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.live.video.surface.SurfaceEntry;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ScreenUtils;

import java.util.List;

public class MultiSurfaceAdapter extends BaseQuickAdapter<SurfaceEntry, BaseViewHolder> {


    public MultiSurfaceAdapter(List<SurfaceEntry> data) {
        super(R.layout.item_multi_surface, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SurfaceEntry surfaceEntry) {
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.item_live_parent);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, up to 3 surfaces each take the full screen height and more take half.
            // Portrait uses 200 dp or 100 dp, so 4 surfaces in portrait are 100 dp tall each.
            layoutParams.height = mData.size() <= 3 ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenHeight() / 2;

        } else {
            layoutParams.height = DimensionUtils.dp2px(mData.size() <= 3 ? 200 : 100);
        }
        relativeLayout.setLayoutParams(layoutParams);
        // Clears whatever surface the recycled container held from an earlier bind.
        if (relativeLayout.getChildCount() != 0) {
            relativeLayout.removeAllViews();
        }
        // A surface can only have one parent, so detach it from the previous one first
        if (surfaceEntry.getSurfaceView().getParent() != null) {
            // Clearing the old parent also removes any other views it held. The cast expects the
            // old parent to be a RelativeLayout, as these item containers are.
            RelativeLayout parentLayout = ((RelativeLayout) surfaceEntry.getSurfaceView().getParent());
            parentLayout.removeAllViews();
        }
        relativeLayout.addView(surfaceEntry.getSurfaceView());
        LogUtils.log("uid:" + surfaceEntry.getUid());
    }

}
