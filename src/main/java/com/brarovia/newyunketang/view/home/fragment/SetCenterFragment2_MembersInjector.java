/*
 * Stores a VipPresenterImpl and a DistributePresenterImpl into a SetCenterFragment2's fields; each
 * setter is one direct assignment.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.DistributePresenterImpl;
import com.brarovia.newyunketang.presenter.VipPresenterImpl;

public final class SetCenterFragment2_MembersInjector {
  public static void injectVipPresenter(SetCenterFragment2 instance,
      VipPresenterImpl vipPresenter) {
    instance.vipPresenter = vipPresenter;
  }

  public static void injectDistributePresenter(SetCenterFragment2 instance,
      DistributePresenterImpl distributePresenter) {
    instance.distributePresenter = distributePresenter;
  }
}
