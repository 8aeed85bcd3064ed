/*
 * Callbacks that receive a SchoolAuthEntity and a notice that school authorization has finished.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;

public interface SchoolAuthView2 {

    void showSchoolAuth(SchoolAuthEntity entity);

    void onSchoolAuthFinished();
}
