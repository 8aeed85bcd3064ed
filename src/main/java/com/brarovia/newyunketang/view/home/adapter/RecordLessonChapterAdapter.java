/*
 * Shows a recorded lesson's chapter catalog as an accordion. Chapter headers (type 0) expand to
 * show their videos (type 1), and tapping a closed chapter first collapses the others. The
 * selected video id is set from outside and highlights the matching video row in whichever chapter
 * holds it. A header's number is derived from its adapter position minus the child rows of an
 * expanded chapter above it.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.brarovia.newyunketang.model.entity.RecordLessonVideoEntity;

import java.util.List;

public class RecordLessonChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * This is compared with each video's getId and stays 0 until it is set.
     */
    private int selectedVideoId;

    public RecordLessonChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header3);
        addItemType(1, R.layout.item_catalog_child2);
    }

    public void setSelectedVideoId(int selectedVideoId) {
        this.selectedVideoId = selectedVideoId;
        // The whole list is refreshed because the old and new selected rows may be in any chapter.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                    final RecordLessonChapterEntity.ChapterInfo chapter = (RecordLessonChapterEntity.ChapterInfo) item;
                    helper.setText(R.id.header_name, chapter.getName());

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (chapter.isExpanded()) {
                                collapse(pos);
                            } else {
                                // Collapsing a chapter above this one removes its child rows and
                                // moves this header up, so pos is read again after each collapse,
                                // before the next comparison and before the final expand.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                            }
                        }
                    });

                    // The arrow image and the number colour both reflect the chapter's expanded
                    // state at bind time.
                    helper.setImageResource(R.id.arrow, chapter.isExpanded() ? R.mipmap.zhankai01 : R.mipmap.suoxiao01)
                            .setText(R.id.number, getChapterNumber(helper))
                            .setTextColor(R.id.number, chapter.isExpanded() ? mContext.getResources().getColor(R.color.text_green_dark_plus)
                                    : mContext.getResources().getColor(R.color.text_gray));
                }
                break;
            case 1:
                if (item instanceof RecordLessonVideoEntity.VideoInfo) {
                    RecordLessonVideoEntity.VideoInfo video = (RecordLessonVideoEntity.VideoInfo) item;
                    String name = stripExtension(video.getVideo_name());
                    // The selected video gets green text and the selection mark. The is_free view
                    // is shown only when probation is 1 and is otherwise removed from the layout
                    // (GONE).
                    helper.setTextColor(R.id.video_name, selectedVideoId == video.getId()
                            ? mContext.getResources().getColor(R.color.text_green)
                            : mContext.getResources().getColor(R.color.text_black))
                            .setVisible(R.id.is_selected, selectedVideoId == video.getId())
                            .setText(R.id.video_name, name)
                            .setGone(R.id.is_free, 1 == video.getProbation());
                }
                break;
        }
    }

    /**
     * Removes everything from the last dot onward, so "a.b.mp4" becomes "a.b". Null, empty and
     * dot-free names are returned unchanged.
     */
    private String stripExtension(String str) {
        if (str != null && str.length() > 0) {
            int pos = str.lastIndexOf('.');
            if (pos > -1 && pos < str.length()) {
                return str.substring(0, pos);
            }
        }
        return str;
    }

    /**
     * Turns a header's adapter position into a two-digit chapter number that starts at 1.
     */
    private String getChapterNumber(BaseViewHolder helper) {
        int oldPos = helper.getAdapterPosition();
        int curPos = 0;
        int expandedCount = 0;
        // The loop keeps the last expanded chapter it finds, with its position in curPos and its
        // child count in expandedCount.
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity item = mData.get(i);
            if (item instanceof RecordLessonChapterEntity.ChapterInfo) {
                RecordLessonChapterEntity.ChapterInfo tempChapter = (RecordLessonChapterEntity.ChapterInfo) item;
                if (tempChapter.isExpanded()) {
                    curPos = i;
                    expandedCount = tempChapter.getSubItems() == null ? 0 : tempChapter.getSubItems().size(); // 已展开节点下子节点个数
                }
            }
        }
        // Only headers below the expanded chapter are shifted back by its children. If the chapter
        // at 1 is expanded with 3 videos at 2 to 4, the next header at 5 gives 5 - 3 = 2, then 3,
        // shown as "03", while the header at 0 stays "01". With nothing expanded, both values stay
        // 0 and nothing is subtracted.
        if (oldPos > curPos){
            oldPos = oldPos - expandedCount;
        }
        oldPos++;
        // Numbers below 10 get a leading zero; 10 and above are printed as they are.
        return oldPos < 10 ? "0" + oldPos : String.valueOf(oldPos);
    }

}
