/*
 * Callbacks LoginPresenter2 uses to deliver the user and end loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UserEntity;

public interface LoginView2 {

    void showUser(UserEntity result);

    void hideLoginLoading();

}
