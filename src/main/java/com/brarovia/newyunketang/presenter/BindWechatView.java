/*
 * View callbacks for a bind result and for hiding the loading state.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BindWechatEntity;

public interface BindWechatView {
    void showBindResult(BindWechatEntity bindWechatEntity);

    void hideLoading();
}
