/*
 * Contract for filling a MyRecordLessonFragment's injected members from a component.
 */
package com.brarovia.newyunketang.di.component;

import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;

public interface MyRecordLessonFragmentInjector {
  void inject(MyRecordLessonFragment fragment);
}
