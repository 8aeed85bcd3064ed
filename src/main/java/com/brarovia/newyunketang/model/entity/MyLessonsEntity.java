/*
 * Carries a response holding a lesson list and moves it, together with the fields of BaseEntity,
 * through Android Parcels. The superclass writes and reads its fields first, and the list follows.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.MyLessonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取我的课程列表
 */
public class MyLessonsEntity extends BaseEntity implements Parcelable {

    private List<MyLessonInfo> data;

    public List<MyLessonInfo> getData() {
        return data;
    }

    public void setData(List<MyLessonInfo> data) {
        this.data = data;
    }

    public MyLessonsEntity() {
    }

    /**
     * super(in) must run first so the base fields are consumed before readList starts on the list.
     */
    protected MyLessonsEntity(Parcel in) {
        super(in);
        data = new ArrayList<MyLessonInfo>();
        in.readList(data, MyLessonInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the read order in the Parcel constructor.
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyLessonsEntity> CREATOR = new Creator<MyLessonsEntity>() {
        @Override
        public MyLessonsEntity createFromParcel(Parcel in) {
            return new MyLessonsEntity(in);
        }

        @Override
        public MyLessonsEntity[] newArray(int size) {
            return new MyLessonsEntity[size];
        }
    };
}
