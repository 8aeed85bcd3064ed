/*
 * Holds a CollectLessonInfo list on top of BaseEntity's fields and makes both levels Parcelable.
 * Each class writes its superclass's fields first and its own fields after. Each Parcel
 * constructor calls its super constructor before reading anything, so BaseLessonInfo's data sits
 * in front of the four fields added here.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;

import java.util.List;

public class CollectEntity extends BaseEntity implements Parcelable {
    private List<CollectLessonInfo> data;

    public List<CollectLessonInfo> getData() {
        return data;
    }

    public void setData(List<CollectLessonInfo> data) {
        this.data = data;
    }

    /**
     * Adds file count, lesson type, start time and status to BaseLessonInfo. All of them except
     * fileNums are boxed, so they can be null and travel through writeValue.
     */
    public static class CollectLessonInfo extends BaseLessonInfo implements Parcelable {
        private int fileNums;
        private Integer lesson_type;
        private Long startTime;
        private Integer status;

        public int getFileNums() {
            return fileNums;
        }

        public Integer getLesson_type() {
            return lesson_type;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setFileNums(int fileNums) {
            this.fileNums = fileNums;
        }

        public void setLesson_type(Integer lesson_type) {
            this.lesson_type = lesson_type;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The super call must come first here, and super(in) must come first in the
            // constructor. Otherwise BaseLessonInfo's values would be read as fileNums and the
            // fields after it.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.fileNums);
            // The constructor reads these three values back as Integer, Long and Integer, in this
            // order.
            dest.writeValue(this.lesson_type);
            dest.writeValue(this.startTime);
            dest.writeValue(this.status);
        }

        public CollectLessonInfo() {
        }

        protected CollectLessonInfo(Parcel in) {
            super(in);
            this.fileNums = in.readInt();
            this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<CollectLessonInfo> CREATOR = new Parcelable.Creator<CollectLessonInfo>() {
            @Override
            public CollectLessonInfo createFromParcel(Parcel source) {
                return new CollectLessonInfo(source);
            }

            @Override
            public CollectLessonInfo[] newArray(int size) {
                return new CollectLessonInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEntity's fields go first and the list follows, matching super(in) and then
        // createTypedArrayList in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public CollectEntity() {
    }

    protected CollectEntity(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(CollectLessonInfo.CREATOR);
    }

    public static final Parcelable.Creator<CollectEntity> CREATOR = new Parcelable.Creator<CollectEntity>() {
        @Override
        public CollectEntity createFromParcel(Parcel source) {
            return new CollectEntity(source);
        }

        @Override
        public CollectEntity[] newArray(int size) {
            return new CollectEntity[size];
        }
    };
}
