/*
 * Backs a download-selection list that holds two kinds of rows: chapter headers (view type 0),
 * which expand or collapse when clicked, and video rows (type 1). Each video row shows a checkbox,
 * a progress bar and a completion marker. Selection lives in checkedMap and live downloads in
 * downloadTasks, both keyed by video id. setChecked, setAllChecked and setDownloadTask update
 * these maps and refresh one row, and convert reads them back when that row rebinds. A stored
 * DownloadDto found for a video's path is applied after the live task, so its completion flag
 * decides what the row finally shows.
 */
package com.brarovia.newyunketang.widget.dialog.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.local.LocalVideoHelper;
import com.brarovia.video.local.VideoPathUtils;

import java.util.List;

public class DownloadDialog2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Maps video id to its selected flag; false entries can stay here until getCheckedMap prunes
     * them.
     */
    private SparseBooleanArray checkedMap = new SparseBooleanArray();
    /**
     * Maps video id to the task registered through setDownloadTask; convert reads it to draw
     * progress.
     */
    private SparseArray<DownloadTask> downloadTasks = new SparseArray<>();

    public DownloadDialog2Adapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header2);
        addItemType(1, R.layout.item_catalog_child4);
    }

    /**
     * @return key =videoId，value=isChecked
     */
    public SparseBooleanArray getCheckedMap() {
        // Walks backwards so that deleting at index i does not shift the entries still waiting to
        // be visited.
        for (int i = checkedMap.size() - 1; i >= 0; i--) {
            if (!checkedMap.valueAt(i)) {
                checkedMap.delete(checkedMap.keyAt(i));
            }
        }
        return checkedMap;
    }

    /**
     * Stores the task for a video, then rebinds the given row so the row shows its progress.
     */
    public void setDownloadTask(int videoId, DownloadTask task, int position){
        downloadTasks.put(videoId, task);
        notifyItemChanged(position);
    }

    public void setChecked(int id, boolean checked, int position) {
        checkedMap.put(id, checked);
        LogUtils.log("videoId:"+id,"isChecked:"+checked);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    final RecordLessonChapterEntity.ChapterInfo info = (RecordLessonChapterEntity.ChapterInfo) item;
                    holder.setText(R.id.header_name, info.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (info.isExpanded()) {
                                // Reads the holder's current adapter position at click time,
                                // because expanding or collapsing earlier headers shifts the rows
                                // below them.
                                collapse(holder.getAdapterPosition());
                            } else {
                                expand(holder.getAdapterPosition());
                            }
                        }
                    });
                }
                break;
            case 1:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = (RecordLessonVideoEntity.VideoInfo) item;
                    // The saved download record is kept under toPath of the decrypted lesson url.
                    String fileName =  VideoPathUtils.getFileName(LocalVideoHelper.decryptRecordUrl(videoInfo));
                    DownloadDto downloadDto = DownloadDtoManager.getInstance().getById(VideoPathUtils.toPath(LocalVideoHelper.decryptRecordUrl(videoInfo)));
                    DownloadTask task = downloadTasks.get(videoInfo.getId());
                    // SparseBooleanArray.get returns false for ids that were never set, so those
                    // rows are drawn unselected.
                    holder.itemView.setSelected(checkedMap.get(videoInfo.getId()));
                    // Resets every widget to the selectable default first, because a recycled
                    // holder may still carry the state of another video.
                    holder.setText(R.id.video_name, videoInfo.getVideo_name())
                            .setVisible(R.id.checkbox,true)
                            .setGone(R.id.progress,false)
                            .setGone(R.id.download_complete,false)
                            .itemView.setEnabled(true);
                    //m3u8 和 web 格式的视频不可下载
                    String fileExtension = VideoPathUtils.getExtension(fileName);
                    // Later checks for a live task or a saved record can still change the widgets
                    // on these rows.
                    if(fileExtension.endsWith("m3u8") || fileExtension.endsWith("web")){
                        holder.setVisible(R.id.checkbox,false)
                                .setGone(R.id.progress,false)
                                .setGone(R.id.download_complete,false)
                                .itemView.setEnabled(false);
                    }
                    // A running task keeps the checkbox and shows task.getPercent() in the
                    // progress bar; once the task completes, only the done marker shows. The row
                    // is disabled in both cases.
                    if (task != null) {
                        holder.setGone(R.id.progress, !task.isComplete())
                                .setGone(R.id.download_complete, task.isComplete())
                                .setVisible(R.id.checkbox, !task.isComplete())
                                .setProgress(R.id.progress, task.getPercent())
                                .itemView.setEnabled(false);
                    }
                    // Runs last, so a saved record's completion flag overrides whatever the live
                    // task set.
                    if(downloadDto != null){
                        holder.setVisible(R.id.checkbox,!downloadDto.getCompete())
                                .setGone(R.id.progress,!downloadDto.getCompete())
                                .setGone(R.id.download_complete,downloadDto.getCompete())
                        .itemView.setEnabled(false);
                    }
                }

                break;
            default:
                break;
        }
    }

    public void setAllChecked(boolean checked) {

        // Reads the sub-items of each header, so videos in collapsed chapters are changed as well.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof RecordLessonChapterEntity.ChapterInfo) {
                List<RecordLessonVideoEntity.VideoInfo> subItems = ((RecordLessonChapterEntity.ChapterInfo) mData.get(i)).getSubItems();
                for (int j = 0; j < subItems.size(); j++) {
                    RecordLessonVideoEntity.VideoInfo videoInfo = subItems.get(j);
                   String url = LocalVideoHelper.decryptRecordUrl(videoInfo);
                    if (checked && VideoPathUtils.getExtension(url).endsWith("m3u8") || VideoPathUtils.getExtension(url).endsWith("web")) {
                        // The row refreshed is i+j+1, the slot the video takes just after its
                        // header when expanded; past the end of the list it falls back to 0. For
                        // example, a header at 3 with j=1 gives row 5.
                        setChecked(videoInfo.getId(),false, i+(j+1)>mData.size()-1?0:i+(j+1));
                    }else {
                        // When selecting all, videos whose saved download is already complete stay
                        // unchecked.
                        if (checked && DownloadDtoManager.getInstance().getById(VideoPathUtils.toPath(url)) != null
                                && DownloadDtoManager.getInstance().getById(VideoPathUtils.toPath(url)).isCompete()) {
                            setChecked(videoInfo.getId(),false, i+(j+1)>mData.size()-1?0:i+(j+1));
                        } else
                            setChecked(videoInfo.getId(),checked, i+(j+1)>mData.size()-1?0:i+(j+1));

                    }
                }
            }
        }
    }
}
