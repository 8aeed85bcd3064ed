/*
 * Two callbacks: showUploadHead gets an UploadHeadEntity, and onUploadFinished signals the end.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.UploadHeadEntity;

public interface UploadHeadView {
    void showUploadHead(UploadHeadEntity data);
    void onUploadFinished();
}
