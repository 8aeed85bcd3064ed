/*
 * Expandable multi-type list that renders five kinds of rows by view type: catalog headers (0),
 * catalog videos (1), recorded and live course headers (10, 11) and live-stream videos (12).
 * Header clicks call the base adapter's expand or collapse, which inserts or removes the header's
 * child rows in mData. For types 10 and 11, every other row is collapsed first, so at most one
 * course is open. A video click goes to the registered listener. Video rows whose fid equals
 * selectedFid are drawn as selected.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.ClassCategoryEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.model.entity.LiveVideosEntity;

/***
 * 课程分类
 */
@Deprecated
public class ClassLessonCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 当前选中的视频所属父标题
     */
    private int selectedFid;

    /**
     * Null until setVideoClickListener is called; while it is null, video clicks are ignored.
     */
    private ClassLessonCategoryVideoClickListener videoClickListener;

    /**
     * The constructor is protected, so only subclasses or classes in this package can create the
     * adapter, and it starts from a null list.
     */
    protected ClassLessonCategoryAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type picks the branch, and each branch also checks the item's class, so a row
        // whose item does not match its type is left unbound.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                if (item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo) {
                    final LessonCatalogEntity.LessonInfo.LessonCatalogInfo catalogInfo
                            = (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                    helper.setText(R.id.header_name, catalogInfo.getName());
                    helper.setVisible(R.id.arrow, false);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens rather than captured at
                            // bind time, because expanding or collapsing rows above moves this
                            // header.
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
                    // Drops ".m3u8" and then ".vep" from the display name, e.g. "intro.m3u8" shows
                    // as "intro". replace removes every occurrence, not only the suffix. A null or
                    // empty name is passed to setText unchanged.
                    String fileName = videoInfo.getVideo_name();
                    if (!TextUtils.isEmpty(fileName)) {
                        if (fileName.endsWith(".m3u8")) {
                            fileName = fileName.replace(".m3u8", "");
                        }
                        if (fileName.endsWith(".vep")) {
                            fileName = fileName.replace(".vep", "");
                        }
                    }
                    helper.setText(R.id.video_name, fileName);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (videoClickListener != null) {
                                videoClickListener.onVideoClick(videoInfo);
                            }
                        }
                    });
                    // A video counts as selected when its fid equals selectedFid: it gets green
                    // text and the is_selected mark, and every other video gets black text. The
                    // free mark shows only when probation is 1.
                    helper.setTextColor(R.id.video_name, selectedFid == videoInfo
                            .getFid() ? mContext.getResources().getColor(R.color.text_green) : mContext
                            .getResources()
                            .getColor(R.color.text_black))
                            .setVisible(R.id.is_selected, selectedFid == videoInfo.getFid())
                            .setVisible(R.id.is_free, videoInfo.getProbation() == 1);
                }
                break;
            case 10:
                if (item instanceof ClassCategoryEntity.DataBean.VideoBean) {
                    final ClassCategoryEntity.DataBean.VideoBean bean = (ClassCategoryEntity.DataBean.VideoBean) item;
                    // Recorded-course header. The arrow is visible only when the bean has at least
                    // one sub item, and its icon follows isExpanded.
                    helper.setText(R.id.class_name, bean.getVideo_title())
                            .setText(R.id.lesson_type, "[录播课]")
                            .setImageResource(R.id.class_arrow, bean.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                            .setVisible(R.id.class_arrow, bean.getSubItems() != null && bean.getSubItems().size() > 0);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is taken at click time, since earlier expansions shift
                            // rows.
                            int pos = helper.getAdapterPosition();
                            //始终只展开一个类目
                            if (bean.isExpanded()) {
                                // The arrow is set on the clicked row at once, without waiting for
                                // a rebind.
                                collapse(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic21);
                            } else {
                                // Every other row is collapsed before this one expands. pos is
                                // re-read after each collapse because removing child rows above
                                // shifts it. For example, a header at 5 with an open header at 2
                                // that has 3 children: collapse(2) removes those rows and pos
                                // becomes 2. The loop runs over all of mData, so recorded and live
                                // headers share the one-open rule.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                            }
                        }
                    });
                }
                break;
            case 11:
                if (item instanceof ClassCategoryEntity.DataBean.LiveBean) {
                    final ClassCategoryEntity.DataBean.LiveBean bean = (ClassCategoryEntity.DataBean.LiveBean) item;
                    // Live-course header, bound the same way as the recorded one but labelled as
                    // live.
                    helper.setText(R.id.class_name, bean.getVideo_title())
                            .setText(R.id.lesson_type, "[直播课]")
                            .setImageResource(R.id.class_arrow, bean.isExpanded() ? R.mipmap.kcnr_ic21 : R.mipmap.kcnr_ic20)
                            .setVisible(R.id.class_arrow, bean.getSubItems() != null && bean.getSubItems().size() > 0);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click handling matches the recorded header: collapse if open,
                            // otherwise close every other row, re-reading pos after each collapse,
                            // then expand.
                            int pos = helper.getAdapterPosition();
                            //始终只展开一个类目
                            if (bean.isExpanded()) {
                                collapse(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic21);
                            } else {
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i != pos) {
                                        collapse(i);
                                        pos = helper.getAdapterPosition();
                                    }
                                }
                                expand(pos);
                                helper.setImageResource(R.id.class_arrow, R.mipmap.kcnr_ic20);
                            }
                        }
                    });
                }
                break;
            case 12:
                //直播视频
                if (item instanceof LiveVideosEntity.LiveVideoInfo) {
                    LiveVideosEntity.LiveVideoInfo liveVideoInfo = (LiveVideosEntity.LiveVideoInfo) item;
                    // The state styling is applied before the texts so that the colours match the
                    // current status.
                    updateLiveState(helper, liveVideoInfo);
                    int parent = getParentPosition(item);
                    // The number is the row's offset under its parent header. A header at 3 with
                    // this row at 4 gives 1, shown as "01"; 12 shows as "12".
                    int number = helper.getAdapterPosition() - parent;
                    // start_time is in seconds and is multiplied by 1000 to milliseconds for
                    // getRelativeTimeSpanString, which phrases it relative to now.
                    helper.setText(R.id.number, number < 10 ? ("0" + number) : ("" + number))
                            .setText(R.id.program_name, liveVideoInfo.getTitle())
                            .setText(R.id.play_time, DateUtils.getRelativeTimeSpanString(liveVideoInfo.getStart_time().longValue() * 1000L));
                }
                break;
        }
    }

    /**
     * Styles the row from status. Ended (2) and not started (0) both use black and gray text, the
     * shaped badge background and a hidden icon; live (1) turns everything green, clears the badge
     * background and shows the icon. Any other status leaves the colours and label from whatever
     * row the holder last showed.
     */
    private void updateLiveState(BaseViewHolder helper, LiveVideosEntity.LiveVideoInfo info) {
        //0=未开始,1=直播中，2=结束
        if (info.getStatus() == 2) {
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                    .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                    .setText(R.id.play_state, "已结束")
                    .setGone(R.id.play_state_icon, false);
        } else if (info.getStatus() == 1) {
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_green))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_green))
                    .setBackgroundColor(R.id.play_state, Color.TRANSPARENT)
                    .setText(R.id.play_state, "正在直播")
                    .setGone(R.id.play_state_icon, true);
        } else if (info.getStatus() == 0) {
            helper.setTextColor(R.id.number, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.program_name, mContext.getResources().getColor(R.color.text_black))
                    .setTextColor(R.id.play_time, mContext.getResources().getColor(R.color.text_gray))
                    .setTextColor(R.id.play_state, mContext.getResources().getColor(R.color.text_gray))
                    .setBackgroundRes(R.id.play_state, R.drawable.shape_play_state_bg)
                    .setText(R.id.play_state, "未开始")
                    .setGone(R.id.play_state_icon, false);
        }
    }

    /**
     * Passing null removes click handling, because onClick checks for null.
     */
    public void setVideoClickListener(ClassLessonCategoryVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    /**
     * Callback for clicks on catalog video rows (type 1). It receives the clicked VideoInfo.
     */
    public interface ClassLessonCategoryVideoClickListener {
        void onVideoClick(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }

}
