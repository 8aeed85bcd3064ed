/*
 * Shows downloaded lessons as an expandable list. Type 0 rows are lesson headers that toggle their
 * children on tap, and type 1 rows are video files that report taps to a VideoClickListener. Each
 * video row passes its path and one shared Config to NativeFile.getFileByte before it shows the
 * size read back from that Config.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;

import java.util.ArrayList;

public class LocalLessonVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * One Config is reused for every row, so its values belong to whichever video was bound last;
     * read them right after the getFileByte call.
     */
    private final Config config = new Config();
    private VideoClickListener videoClickListener;

    public LocalLessonVideoAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_catalog_header);
        addItemType(1, R.layout.item_catalog_child3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The instanceof guards leave a row unfilled, rather than failing, when an item's
                // class does not match its view type.
                if (item instanceof LocalLessonDto) {
                    final LocalLessonDto localLesson = (LocalLessonDto) item;
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (localLesson.isExpanded()) {
                                // The position is read at click time, not at bind time, because
                                // expanding or collapsing other headers shifts adapter positions.
                                collapse(helper.getAdapterPosition());
                            } else {
                                expand(helper.getAdapterPosition());
                            }
                        }
                    });
                    helper.setText(R.id.header_name, localLesson.getLessonName());
                }
                break;
            case 1:
                if (item instanceof LocalVideoDto) {
                    final LocalVideoDto localVideo = (LocalVideoDto) item;
                    // parse video info
                    NativeFile.getFileByte(localVideo.getPath(), config);
                    String name = localVideo.getVideoName();
                    // A name such as "intro.vep" is shown as "intro".
                    if (name.contains(".vep")) {
                        name = name.replace(".vep", "");
                    }
                    // The size is shown in megabytes by dividing by 1024 twice, so 5767168 gives
                    // 5632 and then 5.5.
                    helper.setText(R.id.video_name, name)
                            .setText(R.id.video_info, mContext.getString(R.string.video_info_format, "", config.getVideoSize() / 1024L / 1024.0F));

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoClickListener.onVideoClick(localVideo, helper.getAdapterPosition());
                        }
                    });
                }
                break;
        }
    }

    public void setVideoClickListener(VideoClickListener listener) {
        // A null listener is ignored, and any listener set earlier is kept.
        if (listener != null) {
            this.videoClickListener = listener;
        }
    }

    public interface VideoClickListener {
        void onVideoClick(LocalVideoDto videoDto, int position);
    }

}
