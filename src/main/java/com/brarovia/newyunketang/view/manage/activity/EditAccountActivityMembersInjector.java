/*
 * Fills six presenter fields of an EditAccountActivity, one static setter per field. Each method
 * only writes its argument into the instance, with no checks. A null argument leaves the field
 * null, and a repeated call replaces the earlier value. The calls are independent and may come in
 * any order. The field names differ from the presenter types they hold: for example, agePresenter
 * receives a CourseProgressPresenter and sexPresenter a LessonStatusPresenter.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.BaseDataPresenter;
import com.brarovia.newyunketang.presenter.BindWechatPresenter;
import com.brarovia.newyunketang.presenter.CourseProgressPresenter;
import com.brarovia.newyunketang.presenter.HeadUploadPresenter;
import com.brarovia.newyunketang.presenter.LessonStatusPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenterImpl;

public final class EditAccountActivityMembersInjector {
  public static void injectSchoolAuthPresenter(EditAccountActivity instance,
      SchoolAuthPresenterImpl schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectWechatPresenter(EditAccountActivity instance,
      BindWechatPresenter wechatPresenter) {
    instance.wechatPresenter = wechatPresenter;
  }

  public static void injectAgePresenter(EditAccountActivity instance,
      CourseProgressPresenter agePresenter) {
    instance.agePresenter = agePresenter;
  }

  public static void injectUserInfoPresenter(EditAccountActivity instance,
      BaseDataPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }

  public static void injectHeadUploadPresenter(EditAccountActivity instance,
      HeadUploadPresenter headUploadPresenter) {
    instance.headUploadPresenter = headUploadPresenter;
  }

  public static void injectSexPresenter(EditAccountActivity instance,
      LessonStatusPresenter sexPresenter) {
    instance.sexPresenter = sexPresenter;
  }
}
