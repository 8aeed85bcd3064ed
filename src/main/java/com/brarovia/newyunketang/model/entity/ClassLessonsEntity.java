/*
 * Wraps a list of ClassLessonInfo items so the whole response can be passed between Android
 * components as a Parcelable.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.ClassLessonInfo;

import java.util.List;

public class ClassLessonsEntity extends BaseEntity implements Parcelable {
    private List<ClassLessonInfo> data;

    public List<ClassLessonInfo> getData() {
        return data;
    }

    public void setData(List<ClassLessonInfo> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the data list is written here, and the Parcel constructor reads back only that list
        // with ClassLessonInfo.CREATOR, so both sides must change together. A null list
        // round-trips as null.
        dest.writeTypedList(this.data);
    }

    public ClassLessonsEntity() {
    }

    protected ClassLessonsEntity(Parcel in) {
        this.data = in.createTypedArrayList(ClassLessonInfo.CREATOR);
    }

    public static final Parcelable.Creator<ClassLessonsEntity> CREATOR = new Parcelable.Creator<ClassLessonsEntity>() {
        @Override
        public ClassLessonsEntity createFromParcel(Parcel source) {
            return new ClassLessonsEntity(source);
        }

        @Override
        public ClassLessonsEntity[] newArray(int size) {
            return new ClassLessonsEntity[size];
        }
    };
}
