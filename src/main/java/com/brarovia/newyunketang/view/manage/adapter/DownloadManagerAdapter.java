/*
 * Shows downloads as an expandable list: type 0 rows are lesson headers that expand or collapse
 * their children, and type 1 rows are single videos. Each video row looks up its download state in
 * downloadInfoMap by the video's path, so setDownloadInfoMap must supply an entry for every path
 * shown before those rows bind. The entry's selection flag, task and download type, together with
 * the video's own completion flag, decide whether the row shows progress, a type icon or the
 * completed mark.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import android.text.format.Formatter;
import android.view.View;

import com.arialyy.aria.core.task.AbsTask;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.video.dto.CustomDownloadInfo;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.VirtualLessonDto;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class DownloadManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Keyed by DownloadDto path; setDownloadInfoMap replaces its contents as a whole.
     */
    private HashMap<String, CustomDownloadInfo> downloadInfoMap = new HashMap<>();
    /**
     * Set through setShowCheckbox; it controls checkbox visibility on every video row.
     */
    private boolean showCheckbox;

    public DownloadManagerAdapter(List<MultiItemEntity> data) {
        super(data);
        // These ids must match the item types the data entries report: 0 for headers, 1 for video
        // rows.
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_download_manager);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        if (holder.getItemViewType() == 0) {
            if (item instanceof VirtualLessonDto) {
                final VirtualLessonDto lessonDto = (VirtualLessonDto) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, so the toggle still
                        // targets the right header after rows above it expand or collapse.
                        if (lessonDto.isExpanded()) {
                            collapse(holder.getAdapterPosition());
                        } else {
                            expand(holder.getAdapterPosition());
                        }
                    }
                });
                holder.setText(R.id.header_name, lessonDto.getName());
            }
        } else if (holder.getItemViewType() == 1) {
            if (item instanceof DownloadDto) {
                DownloadDto dto = (DownloadDto) item;
                holder.setText(R.id.video_name, dto.getVideoName())
                        .setText(R.id.time, mContext.getString(R.string.video_time_format, ""))
                        .setVisible(R.id.checkbox, showCheckbox);
                holder.itemView.setSelected(downloadInfoMap.get(dto.getPath()).isSelect());
                AbsTask task = downloadInfoMap.get(dto.getPath()).getDownloadTask();
                // An unfinished video with no task shows zero progress and only its full size.
                if (!dto.getCompete()) {
                    if (task == null) {
                        holder.setProgress(R.id.progress, 0)
                                .setImageResource(R.id.download_type, R.mipmap.ic_dhf52)
                                .setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                                .setVisible(R.id.progress, true)
                                .setVisible(R.id.download_type, true)
                                .setGone(R.id.complete, false);
                    } else {
                        // The downloaded size comes from the percent: 40 percent of a
                        // 1,000,000-byte video gives 400,000 bytes, shown next to the total.
                        holder.setProgress(R.id.progress, task.getPercent())
                                .setText(R.id.current_size, mContext.getString(R.string.video_size_format,
                                        Formatter.formatFileSize(mContext, task.getPercent() * dto.getSize() / 100L),
                                        Formatter.formatFileSize(mContext, dto.getSize())))
                                .setVisible(R.id.progress, true)
                                .setVisible(R.id.download_type, true);
                        // Download types 0, 1 and 2 each pick a status icon. Type 3 switches the
                        // row to the completed layout even though the video is not flagged
                        // complete. Any other type keeps whatever icon the view last had.
                        int type = downloadInfoMap.get(dto.getPath()).getDownloadType();
                        if (type == 0) {
                            holder.setImageResource(R.id.download_type, R.mipmap.ic_dhf52).setGone(R.id.complete, false);
                        } else if (type == 1) {
                            holder.setImageResource(R.id.download_type, R.mipmap.ic_dhf51).setGone(R.id.complete, false);
                        } else if (type == 2) {
                            holder.setImageResource(R.id.download_type, R.mipmap.ic_dhf50).setGone(R.id.complete, false);
                        } else if (type == 3) {
                            holder.setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                                    .setVisible(R.id.progress, false)
                                    .setVisible(R.id.download_type, false)
                                    .setGone(R.id.complete, true);
                        }
                    }
                } else {
                    holder.setText(R.id.current_size, Formatter.formatFileSize(mContext, dto.getSize()))
                            .setVisible(R.id.progress, false)
                            .setVisible(R.id.download_type, false)
                            .setGone(R.id.complete, true);
                }
            }
        }
    }

    /**
     * A null map is ignored; otherwise the current entries are replaced by the given ones and
     * every row is rebound.
     */
    public void setDownloadInfoMap(HashMap<String, CustomDownloadInfo> mList) {
        if (mList != null) {
            if (downloadInfoMap.size() > 0) {
                downloadInfoMap.clear();
            }
            downloadInfoMap.putAll(mList);
            notifyDataSetChanged();
        }
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        notifyDataSetChanged();
    }
}
