/*
 * Shows downloads as a two-level list: parent rows (type 0) are lessons that expand into child
 * rows (type 1), one per downloaded video. A child is first drawn from its stored DownloadDto as
 * complete or paused. If updateTask has stored a DownloadTask for its path, live progress then
 * overrides that. Last, the row is marked with the selection state used in edit mode. Both taskMap
 * and selectionMap are keyed by VideoPathUtils.toPath, so every store and lookup must normalise
 * paths the same way. Clicking to expand a parent first collapses every other row.
 */
package com.brarovia.newyunketang.view.myLessons.adapter;

import android.view.View;
import android.widget.ImageView;

import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.dao.DownloadDtoManager;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.local.VideoPathUtils;

import java.util.HashMap;
import java.util.List;

public class DownloaderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * When true, child rows show the check box and hide the state icon. Change it only through
     * setEditMode so that all rows rebind.
     */
    private boolean editMode = false;
    /**
     * Keyed by toPath(...), so a task key and a DTO path resolve to the same entry.
     */
    private HashMap<String, DownloadTask> taskMap = new HashMap<>();
    /**
     * Maps a normalised path to its selected flag, and a missing key counts as unselected.
     * getSelectionMap hands out this same map, so callers see and change the live state.
     */
    private HashMap<String, Boolean> selectionMap = new HashMap<>();

    public DownloaderAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_download_parent);
        addItemType(1, R.layout.item_download_child);
    }

    public HashMap<String, Boolean> getSelectionMap() {
        return selectionMap;
    }

    public void updateTask(DownloadTask task) {
        // Finds the first child row whose normalised path equals the task's. With no match,
        // position stays 0 and row 0 is refreshed. For example, a match at index 3 refreshes row 3
        // only.
        String path = VideoPathUtils.toPath(task.getKey());
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof DownloadDto && VideoPathUtils.toPath(((DownloadDto) mData.get(i)).getPath()).equals(path)) {
                position = i;
                break;
            }
        }
        // The task is kept even without a matching row, so a later bind of that path still shows
        // its progress.
        taskMap.put(path, task);
        LogUtils.log("更新：" + position);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                if (item instanceof BaseLessonInfo) {
                    final BaseLessonInfo lessonInfo = (BaseLessonInfo) item;
                    // The listener is set again on each bind and reads the position at click time,
                    // because rows above may have expanded or collapsed since binding.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();
                            // An already open parent simply collapses.
                            if (lessonInfo.isExpanded()) {
                                collapse(position);
                            } else {
                                // Before expanding, every other row is collapsed. A collapse above
                                // this row removes its children and shifts this row up, so the
                                // position is re-read after each call. The loop bound reads
                                // mData.size() on each pass, and it shrinks as children are
                                // removed.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != position) {
                                        collapse(i);
                                        position = holder.getAdapterPosition();
                                    }
                                }
                                // expand inserts this lesson's sub items directly below it.
                                expand(position);
                            }
                        }
                    });
                    // The arrow icon tracks the expansion state.
                    holder.setImageResource(R.id.arrow, lessonInfo.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                            .setText(R.id.lesson_name, lessonInfo.getVideo_title())
                            .setText(R.id.lesson_count, mContext.getString(R.string.download_count_format, lessonInfo.getDownloadInfos().size()));
                    GlideUtils.getRequestManager(mContext).load(lessonInfo.getCover())
                            .error(R.mipmap.img_avatar05)
                            .into((ImageView) holder.getView(R.id.cover));
                }
                break;
            case 1:
                if (item instanceof DownloadDto) {
                    DownloadDto dto = (DownloadDto) item;
                    // The path is normalised so it matches the entries stored in taskMap.
                    String path = VideoPathUtils.toPath(dto.getPath());
                    // setGone shows the check box only in edit mode and the state icon only
                    // outside it.
                    holder.setGone(R.id.check_box, editMode)
                            .setGone(R.id.state_speed_pic, !editMode)
                            .setText(R.id.video_name, dto.getVideoName())
                            .setImageResource(R.id.state_speed_pic, R.mipmap.kcnr_ic22);
                    // Without a task, a completed DTO shows its full size on both sides at 100%
                    // and stays enabled. Any other DTO reads as paused at 0 of its size and is
                    // disabled.
                    if (dto.isCompete()) {
                        holder.setText(R.id.state_speed_name, "下载完成")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                        CommonUtil.formatFileSize(dto.getSize()), CommonUtil.formatFileSize(dto.getSize())))
                                .setProgress(R.id.progress_bar, 100)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                .itemView.setEnabled(true);
                    } else {
                        holder.setText(R.id.state_speed_name, "已暂停")
                                .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                        CommonUtil.formatFileSize(0), CommonUtil.formatFileSize(dto.getSize())))
                                .setProgress(R.id.progress_bar, 0)
                                .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                .itemView.setEnabled(false);
                    }

                    // A stored task overrides the DTO rendering for states 0, 1, 2 and 4; any
                    // other state keeps the DTO text. All four cases show the task's current and
                    // total size upper-cased, so 12.5mb would read 12.5MB.
                    DownloadTask task = taskMap.get(path);
                    if (task != null) {
                        LogUtils.log("开始更新：" + holder.getAdapterPosition());
                        switch (task.getEntity().getState()) {
                            case 0:
                                // State 0 clears the label, paints the size text red and disables
                                // the row.
                                holder.setText(R.id.state_speed_name, "")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_red))
                                        .itemView.setEnabled(false);
                                break;
                            case 2:
                                // State 2 reads as paused and grays both texts. It is the only
                                // branch that also colors the label.
                                holder.setText(R.id.state_speed_name, "已暂停")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .setTextColor(R.id.state_speed_name, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(false);
                                break;
                            case 1:
                                // State 1 reads as complete and leaves the row enabled.
                                holder.setText(R.id.state_speed_name, "下载完成")
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(true);
                                break;
                            case 4:
                                // State 4 shows the speed. A null speed becomes "0k"; otherwise it
                                // is upper-cased and the S turned back to lower case, so "1.2mb/s"
                                // reads "1.2MB/s".
                                holder.setText(R.id.state_speed_name, task.getConvertSpeed() == null ? "0k" : task.getConvertSpeed().toUpperCase().replace("S", "s"))
                                        .setText(R.id.current_size_count_size, mContext.getString(R.string.download_progress_format,
                                                task.getConvertCurrentProgress().toUpperCase(), task.getConvertFileSize().toUpperCase()))
                                        .setProgress(R.id.progress_bar, task.getPercent())
                                        .setTextColor(R.id.current_size_count_size, mContext.getResources().getColor(R.color.text_gray))
                                        .itemView.setEnabled(true);
                                break;
                        }
                    }

                    // Selection is applied last, after any task override, and a null entry is
                    // treated as false.
                    Boolean selected = selectionMap.get(path);
                    holder.itemView.setSelected(selected != null ? selected : false);
                }
                break;
        }

    }

    /**
     * The key must be the normalised path that convert looks up. Only the given position is
     * refreshed.
     */
    public void setItemSelected(String key, boolean selected, int position) {
        selectionMap.put(key, selected);
        notifyItemChanged(position);
    }

    /**
     * Marks every child of every parent, expanded or not, by walking each parent's sub items.
     */
    public void selectAll(boolean selected) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof BaseLessonInfo) {
                BaseLessonInfo lessonInfo = (BaseLessonInfo) mData.get(i);
                //子类
                final List<DownloadDto> downInfoList = lessonInfo.getSubItems();
                if (downInfoList == null) {
                    continue;
                }
                for (int j = 0; j < downInfoList.size(); j++) {
                    DownloadDto downloadDto = downInfoList.get(j);
                    // The row to refresh is taken as parent index plus child index plus one, and
                    // reset to 0 past the last index. For a parent at 2, its children give 3 and
                    // 4; with four rows in mData, 4 becomes 0.
                    int allSize = (i + j) + 1;
                    String key = VideoPathUtils.toPath(downloadDto.getPath());
                    setItemSelected(key, selected, allSize > (mData.size() - 1) ? 0 : allSize);
                }
            }
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because edit mode changes the check box and icon on every child
        // row.
        notifyDataSetChanged();
    }
}
