/*
 * Declares the single entry point that fills a StudyActivity's presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.manage.activity.StudyActivity;

public interface StudyMembersInjector {
  void inject(StudyActivity activity);
}
