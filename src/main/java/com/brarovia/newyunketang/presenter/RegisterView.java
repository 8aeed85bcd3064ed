/*
 * Callbacks RegisterPresenter uses to show the result and hide loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.RegisterEntity;

public interface RegisterView {

    void showRegisterResult(RegisterEntity result);

    void hideRegisterLoading();

}
