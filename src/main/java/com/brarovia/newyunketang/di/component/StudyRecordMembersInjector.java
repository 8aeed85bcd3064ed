/*
 * Declares the single entry point that fills a StudyRecordFragment's presenters.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

public interface StudyRecordMembersInjector {
  void inject(StudyRecordFragment fragment);
}
