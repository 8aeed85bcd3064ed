/*
 * Two-level lesson catalog: header rows (type 0) expand and collapse their video rows (type 1).
 * Each video row shows a trimmed name, its size in MB, a download button, a progress bar and a
 * done mark. Download state comes from three sources: a DownloadTask that callers register with
 * setDownloadTask, a DownloadDto stored under the video's URL without its query, and otherwise a
 * scan of local video files. Download-button clicks go through the base adapter's child-click
 * handling via addOnClickListener, and row clicks go to the listener.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 下载任务, by the video row's item, as expanding or collapsing a header moves the rows
     */
    private Map<MultiItemEntity, DownloadTask> downloadTasks = new HashMap<>();

    /**
     * Set only through setVideoClickListener, which ignores null, so once a listener is set it
     * cannot be cleared.
     */
    private LessonCatalogVideoClickListener videoClickListener;

    public LessonCatalogAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each item's own type picks the layout: 0 for catalog headers, 1 for video rows.
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child);
    }

    /**
     * Cuts at the last dot: "part1.v2.mp4" becomes "part1.v2", a name with no dot is returned
     * unchanged, and null stays null.
     */
    private String stripExtension(String str) {
        if (str == null) return null;
        int pos = str.lastIndexOf('.');
        if (pos == -1) return str;
        return str.substring(0, pos);
    }

    /**
     * position is the row's adapter position now; the task is kept under the row's item, and
     * notifyItemChanged refreshes that row.
     */
    public void setDownloadTask(int position, DownloadTask task) {
        // A second call for the same item replaces its task. The row is refreshed at once so the
        // progress shows.
        this.downloadTasks.put(getItem(position), task);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo catalogInfo
                            = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                    // The arrow icon follows isExpanded and is set again on each rebind after
                    // expand or collapse.
                    helper
                            .setImageResource(R.id.arrow, catalogInfo.isExpanded() ? R.mipmap.ic_curriculum15 :
                                    R.mipmap.ic_curriculum14)
                            .setText(R.id.header_name, catalogInfo.getName());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time because rows above may have
                            // expanded or collapsed since this row was bound.
                            int pos = helper.getAdapterPosition();
                            if (catalogInfo.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }
                break;
            case 1:
                if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo
                            = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo) item;

                    // The query is dropped before the lookup, so "a/b.mp4?t=1" looks up "a/b.mp4";
                    // a URL without "?" is used whole.
                    String videoUrl = LocalVideoHelper.decryptLessonUrl(videoInfo);
                    String url = videoUrl.split("\\?")[0];
                    DownloadDto downloadDto = DownloadDtoManager
                            .getInstance()
                            .getById(url);

                    // The size is in bytes. With an integer size, the first /1024 is integer
                    // division and the second gives a float: 5,767,168 bytes gives 5632 and then
                    // 5.5. The download button shows only when no record exists, and the progress
                    // bar starts hidden.
                    helper.setText(R.id.video_name, stripExtension(videoInfo.getVideo_name()))
                            .setText(R.id.video_info, mContext.getString(R.string.video_info_format, "",
                                    videoInfo.getSize() / 1024 / 1024f))
                            .addOnClickListener(R.id.download)
                            .setVisible(R.id.download, downloadDto == null)
                            .setVisible(R.id.progress, false);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (videoClickListener != null) {
                                videoClickListener.onVideoClick(videoInfo);
                            }
                        }
                    });


                    // A registered task overrides that: the bar shows its percent until 100, then
                    // hides while the done mark appears. Without a task, the bar resets to 0 and
                    // hides, so a recycled row does not keep another video's progress.
                    DownloadTask task = downloadTasks.get(item);
                    if (task != null) {
                        helper.setProgress(R.id.progress, task.getPercent())
                                .setVisible(R.id.progress, task.getPercent() != 100)
                                .setGone(R.id.download_complete, task.getPercent() == 100);
                    } else {
                        helper.setProgress(R.id.progress, 0)
                                .setVisible(R.id.progress, false)
                                .setGone(R.id.download_complete, false);
                    }
                    // With a stored record, its compete flag alone decides the done mark,
                    // replacing what the task branch set.
                    if (downloadDto != null) {
                        helper.setGone(R.id.download_complete, downloadDto.getCompete());
                    } else {
                        boolean isExist = false;
                        // Without a record, a local file counts as downloaded only if its name
                        // equals the URL's file name and its size equals the catalog size, so a
                        // partial file keeps the download button. If the listing returns null,
                        // binding stops here and the button stays visible.
                        String[] videos = LocalVideoHelper.listVideoFiles();
                        if (videos == null) return;
                        for (String name : videos) {
                            if (name.equals(VideoPathUtils.getFileName(videoUrl))) {
                                long localFileSize = LocalVideoHelper.getLocalFileSize(name);
                                if (localFileSize == videoInfo.getSize()) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }
                        helper
                                .setVisible(R.id.download, !isExist)
                                .setGone(R.id.download_complete, isExist);
                    }
                }
                break;
        }
    }

    /**
     * Null is ignored, so an earlier listener is kept.
     */
    public void setVideoClickListener(LessonCatalogVideoClickListener videoClickListener) {
        if (videoClickListener != null) {
            this.videoClickListener = videoClickListener;
        }
    }

    public interface LessonCatalogVideoClickListener {
        void onVideoClick(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }

}
