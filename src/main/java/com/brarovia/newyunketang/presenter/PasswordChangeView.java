/*
 * onPasswordChanged fires after any outcome; showPasswordResult carries the server's answer.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface PasswordChangeView {
    void showPasswordResult(BaseEntity data);
    void onPasswordChanged();
}
