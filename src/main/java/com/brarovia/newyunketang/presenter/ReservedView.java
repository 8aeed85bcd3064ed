/*
 * Two callbacks: showReserved receives a BaseEntity, and onReservedFinished signals the end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.BaseEntity;

public interface ReservedView {
    void showReserved(BaseEntity data);
    void onReservedFinished();
}
