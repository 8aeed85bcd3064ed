/*
 * Binds lesson comments into item_commen rows. Each row shows a circle-cropped avatar, a star
 * rating, the nickname, the date of ctime, the content, and a reply block only when the comment
 * has a reply.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.LessonCommentEntity;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;
import com.brarovia.video.local.TimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/***
 * 评论适配器
 */
public class CommentAdapter extends BaseQuickAdapter<LessonCommentEntity.CommentScoreInfo.CommentInfo, BaseViewHolder> {

    /**
     * One date-only formatter in the device locale is built in the constructor and reused for
     * every row.
     */
    private final DateFormat dateFormat;

    public CommentAdapter(List<LessonCommentEntity.CommentScoreInfo.CommentInfo> data) {
        super(R.layout.item_commen, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCommentEntity.CommentScoreInfo.CommentInfo item) {
        // circleCrop makes the avatar round before it goes into user_head.
        GlideUtils.getRequestManager(mContext)
                .load(item.getFace())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.user_head));

        RatingStarView ratingStarView = helper.getView(R.id.rating);
        // The score is set directly on the RatingStarView, which holder setters do not cover.
        ratingStarView.setRating(item.getScore());
        // ctime is in seconds and is turned into milliseconds before TimeFormatter formats it with
        // the yyyy-MM-dd pattern.
        helper.setText(R.id.user_name, item.getNickname())
                .setText(R.id.time, TimeFormatter.format(item.getCtime() * 1000L, dateFormat))
                .setText(R.id.comment_content, item.getContent());

        // Both branches set the container's visibility, so a recycled row never keeps showing the
        // reply of an earlier comment.
        if (TextUtils.isEmpty(item.getRespond())) {
            helper.setGone(R.id.reply_container, false);
        } else {
            helper.setGone(R.id.reply_container, true)
                    .setText(R.id.reply_content, item.getRespond());
        }

    }
}
