/*
 * Declares the single method that fills a CommentActivity's injected members.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.home.activity.CommentActivity;

public interface CommentActivityInjector {
  void inject(CommentActivity activity);
}
