/*
 * Builds the right-hand video panel: a two-level catalog of lessons and their videos, plus a
 * playback speed selector. loadCatalog takes either local or online lessons from VideoListCache,
 * depending on an argument, and turns each lesson into an expandable header whose videos become
 * its children. A tap on a video goes to the matching selection listener and marks that video as
 * current through CatalogAdapter.setSelectedPath, which filterCatalog also calls. Speed changes go
 * to SpeedListener, and dismissal is reported to DismissListener.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseDialogFragment;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.utils.DimensionUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.VideoListCache;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频右侧控制面板
 */
public class RightVideoControlDialog extends BaseDialogFragment {


    RecyclerView recyclerView;
    RadioGroup speedGroup;
    private boolean isLocalVideo = false;
    private DismissListener dismissListener;
    /**
     * Filled with lesson headers; videos are attached as each header's sub-items and appear when
     * that header expands.
     */
    private final ArrayList<MultiItemEntity> catalogItems = new ArrayList<>();
    private CatalogAdapter catalogAdapter = new CatalogAdapter(catalogItems);
    private LocalVideoSelectListener videoListener;
    private VideoSelectListener lessonListener;
    private SpeedListener speedListener;


    private void setupSpeedGroup() {
        // 1.0 is checked before the listener is attached, so the default does not fire a speed
        // callback. speedListener is called without a null check, so setSpeedListener must run
        // before the user changes speed.
        speedGroup.check(R.id.speed_1_0);
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to the playback rate passed to SpeedListener; ids not listed
                // here are ignored.
                switch (checkedId) {
                    case R.id.speed_0_5:
                        speedListener.onSpeedSelected(0.5f);
                        break;
                    case R.id.speed_0_75:
                        speedListener.onSpeedSelected(0.75f);
                        break;
                    case R.id.speed_1_0:
                        speedListener.onSpeedSelected(1.0f);
                        break;
                    case R.id.spped_1_25:
                        speedListener.onSpeedSelected(1.25f);
                        break;
                    case R.id.speed_1_5:
                        speedListener.onSpeedSelected(1.50f);
                        break;
                    case R.id.speed_2_0:
                        speedListener.onSpeedSelected(1.75f);
                        break;
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the end edge; with the 300 dp width and full height set below, the
        // dialog forms a side panel.
        getDialog().getWindow().setGravity(Gravity.END);
    }


    @Override
    protected void initViews() {
        loadCatalog();
        setupSpeedGroup();
    }

    /**
     * 初始化目录数据
     */
    private void loadCatalog() {
        // The argument picks the source: true lists local lessons, while false or an absent
        // argument lists online ones.
        isLocalVideo = getArguments().getBoolean("RightVideoControlDialog_EXTRA_VIDEO_TYPE", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(catalogAdapter);

        if (isLocalVideo) {
            ArrayList<LocalLessonDto> localVideoInfos = VideoListCache.getInstance().getLocalVideos();
            if (localVideoInfos != null) {
                // The list is cleared only when the cache returns data; on a null result, any
                // earlier items remain.
                catalogItems.clear();
                for (LocalLessonDto localLessonDto : localVideoInfos) {
                    catalogItems.add(localLessonDto);

                    // A lesson may already carry sub-items from an earlier load; clearing them
                    // first keeps each video from appearing twice.
                    if (localLessonDto.getSubItems() != null && localLessonDto.getSubItems().size() > 0)
                        localLessonDto.getSubItems().clear();
                    // getLocalVideoInfos is iterated without a null check, so each local lesson
                    // needs a list, even an empty one.
                    for (LocalVideoDto localVideoDto : localLessonDto.getLocalVideoInfos()) {
                        localLessonDto.addSubItem(localVideoDto);
                    }
                }
            }
        } else {
            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo>
                    onlineVideos = VideoListCache.getInstance().getOnlineVideos();
            if (onlineVideos != null) {
                catalogItems.clear();
                for (int i = 0; i < onlineVideos.size(); i++) {
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo = onlineVideos.get(i);
                    catalogItems.add(lessonCatalogInfo);

                    if (lessonCatalogInfo.getSubItems() != null && lessonCatalogInfo.getSubItems().size() > 0)
                        lessonCatalogInfo.getSubItems().clear();

                    // An online lesson without a data list becomes a header with no children.
                    if (onlineVideos.get(i).getData() != null) {
                        for (int j = 0; j < onlineVideos.get(i).getData().size(); j++) {
                            lessonCatalogInfo.addSubItem(onlineVideos.get(i).getData().get(j));
                        }
                    }
                }
            }
        }
        catalogAdapter.setNewData(catalogItems);

        // Opens the first lesson when the catalog is not empty; it is collapsed first so expand(0)
        // starts from a collapsed header even if its expanded flag was left set.
        if (catalogItems.size() > 0) {
            catalogAdapter.collapse(0);
            catalogAdapter.expand(0);
        }

        // The log joins the item types in list order, 0 for a header and 1 for a video.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < catalogItems.size(); i++) {
            sb.append(catalogItems.get(i).getItemType());
        }

        LogUtils.log("本地视频" + isLocalVideo, "加入成员：" + sb);
    }

    /**
     * A null listener is ignored and the previous one is kept; setSpeedListener below works the
     * same way.
     */
    public void setDismissListener(DismissListener dismissListener) {
        if (dismissListener != null) {
            this.dismissListener = dismissListener;
        }
    }

    /**
     * 本地目录监听
     */
    public void setVideoListener(LocalVideoSelectListener listener) {
        this.videoListener = listener;
    }

    /**
     * 在线目录监听
     */
    public void setLessonListener(VideoSelectListener listener) {
        this.lessonListener = listener;
    }

    public void setSpeedListener(SpeedListener speedListener) {
        if (speedListener != null) {
            this.speedListener = speedListener;
        }
    }

    @Override
    protected Integer getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.dialog_video_control_right_panel;
    }

    @Override
    protected Integer getThemeRes() {
        return R.style.right_panel_dialog;
    }

    @Override
    protected Integer getDialogWidth() {
        return DimensionUtils.dp2px(300.0F);
    }

    /**
     * Marks only the row whose path or URL equals videoPath and redraws the list; no rows are
     * hidden.
     */
    public void filterCatalog(String videoPath) {
        catalogAdapter.setSelectedPath(videoPath);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards the dismissal to DismissListener after the base class handles it.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface SpeedListener {
        void onSpeedSelected(float speed);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Receives the tapped local video and the lesson whose id equals its fileSign, or null when
     * none matches.
     */
    public interface LocalVideoSelectListener {
        void onLocalVideoSelected(LocalVideoDto localVideoDto, LocalLessonDto localLessonDto);
    }

    public interface VideoSelectListener {
        void onVideoSelected(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }


    /**
     * Binds view type 0 as a lesson header that expands or collapses on tap and type 1 as a video
     * row, for local and online entities alike; selectedPath decides which video row shows the
     * selected mark.
     */
    class CatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        private String selectedPath = "";

        public CatalogAdapter(List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_right_panel_catalog_header);
            addItemType(1, R.layout.item_right_panel_catalog_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0: //父目录
                    if (item instanceof LocalLessonDto) {
                        final LocalLessonDto lesson = (LocalLessonDto) item;
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time, because expanding or
                                // collapsing other groups shifts rows after binding.
                                if (lesson.isExpanded()) {
                                    collapse(helper.getAdapterPosition());
                                } else {
                                    expand(helper.getAdapterPosition());
                                }
                            }
                        });

                        helper.setText(R.id.header_name, lesson.getLessonName());
                    } else if (item instanceof LessonCatalogEntity.LessonInfo
                            .LessonCatalogInfo) {
                        final LessonCatalogEntity.LessonInfo
                                .LessonCatalogInfo info = (LessonCatalogEntity.LessonInfo
                                .LessonCatalogInfo) item;
                        helper.setText(R.id.header_name, info.getName());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int pos = helper.getAdapterPosition();
                                if (info.isExpanded()) {
                                    collapse(pos);
                                } else {
                                    expand(pos);
                                }
                            }
                        });
                    }
                    break;
                case 1: //子目录
                    if (item instanceof LocalVideoDto) {
                        final LocalVideoDto localVideo = (LocalVideoDto) item;
                        // Every .vep occurrence is removed for display, not only the suffix;
                        // lesson1.vep shows as lesson1.
                        String videoPath = localVideo.getVideoName();
                        if (videoPath.endsWith(".vep")) {
                            videoPath = videoPath.replace(".vep", "");
                        }
                        // A local row counts as selected when its path equals selectedPath.
                        helper.setText(R.id.video_name, videoPath)
                                .setVisible(R.id.is_selected,
                                        selectedPath.equals(localVideo.getPath()));
                        helper.itemView.setSelected(selectedPath.equals(localVideo.getPath()));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (videoListener != null) {
                                    // fileSign is matched against lesson ids to find the parent;
                                    // if several lessons match the last one wins, and if none
                                    // match the parent is null.
                                    long parentLessonId = localVideo.getFileSign();
                                    LocalLessonDto parentLesson = null;

                                    //通过本地视频找到父目录
                                    for (MultiItemEntity multiItemEntity : mData) {
                                        if (multiItemEntity instanceof LocalLessonDto) {
                                            LocalLessonDto lesson = ((LocalLessonDto) multiItemEntity);
                                            if (lesson.getId() == parentLessonId) {
                                                parentLesson = lesson;
                                            }
                                        }
                                    }

                                    videoListener.onLocalVideoSelected(localVideo, parentLesson);
                                }
                                // The mark moves to the tapped row even when no listener is set.
                                setSelectedPath(localVideo.getPath());
                            }
                        });
                    } else if (item instanceof LessonCatalogEntity.LessonInfo
                            .LessonCatalogInfo.VideoInfo) {
                        final LessonCatalogEntity.LessonInfo
                                .LessonCatalogInfo.VideoInfo videoInfo = (LessonCatalogEntity.
                                LessonInfo.LessonCatalogInfo.VideoInfo) item;
                        String videoPath = videoInfo.getVideo_name();
                        if (videoPath.endsWith(".vep")) {
                            videoPath = videoPath.replace(".vep", "");
                        }

                        // Online rows compare their URL instead of a path, so setSelectedPath and
                        // filterCatalog take a URL for online videos.
                        helper.setText(R.id.video_name, videoPath)
                                .setVisible(R.id.is_selected,
                                        selectedPath.equals(videoInfo.getUrl()));
                        helper.itemView.setSelected(selectedPath.equals(videoInfo.getUrl()));
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lessonListener != null) {
                                    lessonListener.onVideoSelected(videoInfo);
                                }
                                setSelectedPath(videoInfo.getUrl());
                            }
                        });
                    }
                    break;
            }
        }

        /**
         * notifyDataSetChanged rebinds every row, so the old mark disappears and the new one
         * appears.
         */
        public void setSelectedPath(String selectedPath) {
            this.selectedPath = selectedPath;
            notifyDataSetChanged();
        }
    }
}
