/*
 * Callbacks for a lesson action reply and for hiding loading.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SimpleEntity;

public interface LessonActionView {
    void showActionResult(SimpleEntity simpleEntity);

    void hideLoading();
}
