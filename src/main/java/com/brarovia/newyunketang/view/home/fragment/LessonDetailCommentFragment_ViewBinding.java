/*
 * Binds LessonDetailCommentFragment's refresh layout, list, rating view and two text views by
 * resource id, and routes clicks on go_send_comment to the fragment's onClick. Each lookup throws,
 * naming the field or method, if the id is missing or the view has another type.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.widget.ratingStart.RatingStarView;

public class LessonDetailCommentFragment_ViewBinding implements Unbinder {
  public LessonDetailCommentFragment_ViewBinding(final LessonDetailCommentFragment target,
      View source) {
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingStarView'", RatingStarView.class);
    target.markTV = Utils.findRequiredViewAsType(source, R.id.mark, "field 'markTV'", TextView.class);
    target.commentCountTV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountTV'", TextView.class);

    View view;
    // This lookup requires a go_send_comment view in the fragment's own layout, apart from the one
    // that the empty view's binding finds.
    view = Utils.findRequiredView(source, R.id.go_send_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
