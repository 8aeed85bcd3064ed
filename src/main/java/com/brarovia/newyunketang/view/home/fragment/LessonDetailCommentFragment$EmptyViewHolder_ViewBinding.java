/*
 * Hooks the send-comment button inside the empty-comments view to EmptyViewHolder.onClick, which
 * opens the comment screen through the outer fragment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LessonDetailCommentFragment$EmptyViewHolder_ViewBinding implements Unbinder {
  public LessonDetailCommentFragment$EmptyViewHolder_ViewBinding(
      final LessonDetailCommentFragment.EmptyViewHolder target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.go_send_comment, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives within the same frame, so one
    // tap opens one screen.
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
