/*
 * Switches the live page's main area between a PPT view and a grid of video surfaces. The PPT side
 * shows a static image loaded by URL or an SVG drawing layer; the video side is a RecyclerView
 * whose column count follows the number of entries. setVideoData acts only when the host
 * MultiFunctionLiveActivity reports live type 1, while showPptMode hides the grid and empties its
 * adapter. initViews attaches the adapter the other calls rely on.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.live.video.surface.SurfaceEntry;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;

import io.agora.rtc.RtcEngine;

import java.util.ArrayList;

/**
 * PPT与多路视频的切换窗口
 */
public class LivePPTSwitchFragment extends BaseFragment {
    View pptContainer;
    RecyclerView videoContainer;
    ImageView pptIV;
    SVGImageView pptDrawIV;

    /**
     * Holds the latest sources from setVideoData; the adapter is created on this list.
     */
    private ArrayList<SurfaceEntry> videoItems = new ArrayList<>();
    private MultiSurfaceAdapter videoAdapter = new MultiSurfaceAdapter(videoItems);

    private int getLiveMode() {
        // Any other host, or none, is treated as live type 0.
        if (getActivity() instanceof MultiFunctionLiveActivity || getActivity() instanceof MultiFunctionLiveActivity) {
            return ((MultiFunctionLiveActivity) getActivity()).getLiveType();
        }
        return 0;
    }

    /**
     * 初始化视频列表
     */
    private void initVideoList() {
        // Starts with three columns; refreshVideos swaps this for one that fits the number of
        // videos.
        videoContainer.setLayoutManager(new GridLayoutManager(getContext(), 3));
        videoContainer.setAdapter(videoAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 继承函数
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_ppt_switch;
    }

    @Override
    protected void initInjector() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开函数
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 不显示视频，显示PPT
     */
    public void showPptMode() {
        pptContainer.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        // The adapter gets an empty list, so no surfaces stay bound while the grid is hidden.
        videoAdapter.setNewData(new ArrayList<>());
    }

    /**
     * PPT区域可以显示用静态ppt图片，也可以显示用于操作的svg
     *
     * @param svg svg数据
     */
    public void showSvg(SVG svg) {
        // Sets only the drawing layer; the static image in pptIV is left as it was.
        pptDrawIV.setSVG(svg);
    }

    /**
     * 已废弃，不做任何处理
     */
    @Deprecated
    public void setRtcEngine(RtcEngine rtcEngine, int width) {
    }

    /**
     * 展示新的视频，并按视频数量调整列数
     *
     * @param infos 视频数据
     */
    public void refreshVideos(ArrayList<SurfaceEntry> infos) {
        videoAdapter.setNewData(infos);
        // Column count: 1 entry gives 1, 2 give 2, 3 or more give 3, so 5 videos fill rows of 3
        // and 2. An empty list keeps the current layout manager.
        if (infos.size() == 1) {
            videoContainer.setLayoutManager(new GridLayoutManager(getContext(), 1));
        } else if (infos.size() == 2) {
            videoContainer.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if (infos.size() >= 3) {
            videoContainer.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        LogUtils.log("下面开始刷新" + infos);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * 子类初始化View
     *
     * @param view               父布局
     * @param savedInstanceState 保存的实例
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initVideoList();
    }

    /**
     * 设置多路视频的源（仅直播模式为1时生效）
     *
     * @param srcs 渲染源数组
     */
    public void setVideoData(ArrayList<SurfaceEntry> srcs) {
        LogUtils.log("LiveModel:" + getLiveMode());
        // Any live type other than 1 ignores the sources and leaves the PPT showing.
        if (getLiveMode() != 1) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        // videoItems is replaced with a copy of srcs, then refreshVideos hands srcs itself to the
        // adapter.
        if (videoItems.size() > 0) {
            videoItems.clear();
        }
        videoItems.addAll(srcs);
        refreshVideos(srcs);
    }

    /**
     * 加载PPT图片
     *
     * @param pptUrl PPT图片链接
     */
    public void loadPptImage(String pptUrl) {
        // Loads the image by URL into pptIV with the fragment's Context.
        GlideUtils.getRequestManager(getContext()).load(pptUrl).into(pptIV);
    }
}
