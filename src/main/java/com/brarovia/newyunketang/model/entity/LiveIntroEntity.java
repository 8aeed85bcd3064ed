/*
 * Holds a live session's introduction and teacher details as the data payload of a BaseEntity
 * response, parceled as a wrapper around the nested LiveIntro. The wrapper writes data with
 * writeParcelable, which records LiveIntro's class name and delegates to LiveIntro.writeToParcel.
 * On reading, readParcelable uses the supplied class loader to find LiveIntro.CREATOR, which calls
 * the protected parcel constructor. LiveIntro reads its six fields in the order they are written,
 * so both methods must be edited together.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveIntroEntity extends BaseEntity implements Parcelable {
    /**
     * Null is allowed and survives a parcel round trip as null.
     */
    private LiveIntro data;

    public LiveIntro getData() {
        return data;
    }

    public void setData(LiveIntro data) {
        this.data = data;
    }

    public LiveIntroEntity() {
    }

    protected LiveIntroEntity(Parcel in) {
        data = in.readParcelable(LiveIntro.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveIntroEntity> CREATOR = new Creator<LiveIntroEntity>() {
        @Override
        public LiveIntroEntity createFromParcel(Parcel in) {
            return new LiveIntroEntity(in);
        }

        @Override
        public LiveIntroEntity[] newArray(int size) {
            return new LiveIntroEntity[size];
        }
    };

    /**
     * All six fields are reference types and may be null; both writeString and writeValue preserve
     * a null across the parcel.
     */
    public static class LiveIntro implements Parcelable {

        private String video_intro;
        private Integer teacher_id;
        private Integer uid;
        private String teacherName;
        private String teacherPic;
        private String teacherIntro;

        public LiveIntro() {
        }

        /**
         * Reads the intro text, teacher_id, uid and then the three teacher strings, mirroring
         * writeToParcel step for step.
         */
        protected LiveIntro(Parcel in) {
            video_intro = in.readString();
            // readValue pairs with writeValue so that a null id round-trips. A readInt here would
            // lose the null and, because writeValue also writes a type tag, would misalign every
            // later read.
            teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
            uid = (Integer) in.readValue(Integer.class.getClassLoader());
            teacherName = in.readString();
            teacherPic = in.readString();
            teacherIntro = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(video_intro);
            dest.writeValue(teacher_id);
            dest.writeValue(uid);
            dest.writeString(teacherName);
            dest.writeString(teacherPic);
            dest.writeString(teacherIntro);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the wrapper's readParcelable and by any typed list or array of LiveIntro.
         */
        public static final Creator<LiveIntro> CREATOR = new Creator<LiveIntro>() {
            @Override
            public LiveIntro createFromParcel(Parcel in) {
                return new LiveIntro(in);
            }

            @Override
            public LiveIntro[] newArray(int size) {
                return new LiveIntro[size];
            }
        };

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public Integer getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(Integer teacher_id) {
            this.teacher_id = teacher_id;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            this.teacherIntro = teacherIntro;
        }
    }
}
