/*
 * Holds the true/false outcome of sending a course comment and parcels it as a single byte.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 发送课程评论实体类
public class SendLessonCommentEntity extends BaseEntity implements Parcelable {
    // 评论是否发送成功
    private boolean data;

    public SendLessonCommentEntity() {
    }

    protected SendLessonCommentEntity(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 for true and 0 for
        // false.
        data = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (data ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SendLessonCommentEntity> CREATOR = new Creator<SendLessonCommentEntity>() {
        @Override
        public SendLessonCommentEntity createFromParcel(Parcel in) {
            return new SendLessonCommentEntity(in);
        }

        @Override
        public SendLessonCommentEntity[] newArray(int size) {
            return new SendLessonCommentEntity[size];
        }
    };

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
