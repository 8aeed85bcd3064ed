/*
 * Carries a class-category response as a tree of Parcelable objects. The outer entity wraps one
 * ClassInfo, which holds a list of recorded-lesson RecordInfo items and a list of live-lesson
 * LiveInfo items. At each level the superclass's fields are written first and then the type's own
 * fields. Each Parcel constructor must read the same fields, in the same order and with the
 * matching method, because a Parcel carries no field names. RecordInfo and LiveInfo also implement
 * MultiItemEntity, so both kinds can share one multi-type adapter list and are told apart by
 * getItemType.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.enums.LessonType;

import java.util.List;

public class ClassCategoryEntity2 extends BaseEntity implements Parcelable {
    /**
     * This is the only payload beyond BaseEntity's fields. A null value survives a parcel round
     * trip, because writeParcelable writes a null marker and readParcelable turns that marker back
     * into null.
     */
    private ClassInfo data;

    public ClassInfo getData() {
        return data;
    }

    public void setData(ClassInfo data) {
        this.data = data;
    }

    /**
     * Groups the two lesson lists. Either list may be null: writeTypedList then writes a -1 count,
     * and createTypedArrayList turns that count back into null rather than an empty list.
     */
    public static class ClassInfo implements Parcelable {
        /**
         * Holds the recorded lessons. This list is written first in writeToParcel, so it must also
         * be read first.
         */
        private List<RecordInfo> video;
        private List<LiveInfo> live;

        public List<LiveInfo> getLive() {
            return live;
        }

        public List<RecordInfo> getVideo() {
            return video;
        }

        public void setLive(List<LiveInfo> live) {
            this.live = live;
        }

        public void setVideo(List<RecordInfo> video) {
            this.video = video;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are inside, which matches the
            // contents: strings, numbers and nested parcelables.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The video list goes before the live list, and the constructor below reads them in
            // the same order. Swapping one side only would decode each list with the other type's
            // CREATOR.
            dest.writeTypedList(this.video);
            dest.writeTypedList(this.live);
        }

        public ClassInfo() {
        }

        protected ClassInfo(Parcel in) {
            // The element type's CREATOR rebuilds each item, and the list comes back as a new
            // ArrayList.
            this.video = in.createTypedArrayList(RecordInfo.CREATOR);
            this.live = in.createTypedArrayList(LiveInfo.CREATOR);
        }

        /**
         * The parcel framework finds this public static CREATOR field by name when it rebuilds a
         * ClassInfo, for example inside the outer entity's readParcelable call.
         */
        public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
            @Override
            public ClassInfo createFromParcel(Parcel source) {
                return new ClassInfo(source);
            }

            @Override
            public ClassInfo[] newArray(int size) {
                return new ClassInfo[size];
            }
        };

        /**
         * Describes one recorded-course entry. Boxed fields such as id or v_price stay nullable
         * because they go through writeValue/readValue, which store a type tag and allow null. The
         * fields way, auth and fileNums are plain ints that hold 0 until they are set.
         */
        public static class RecordInfo implements Parcelable, MultiItemEntity {
            private Integer id;
            private Integer agencyId;
            private String video_title;
            private String cover;
            private Float v_price;
            private Integer learn;
            private Integer is_vip_free;
            private Integer is_best;
            private int way;
            private int fileNums;
            private String teacherName;
            private int auth; //权限

            public Integer getAgencyId() {
                return agencyId;
            }

            public int getAuth() {
                return auth;
            }

            public String getCover() {
                return cover;
            }

            public int getFileNums() {
                return fileNums;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIs_best() {
                return is_best;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public Integer getLearn() {
                return learn;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public Float getV_price() {
                return v_price;
            }

            public String getVideo_title() {
                return video_title;
            }

            public int getWay() {
                return way;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setFileNums(int fileNums) {
                this.fileNums = fileNums;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIs_best(Integer is_best) {
                this.is_best = is_best;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public void setLearn(Integer learn) {
                this.learn = learn;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setV_price(Float v_price) {
                this.v_price = v_price;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public void setWay(int way) {
                this.way = way;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The parcel order is not the declaration order: teacherName comes before way, and
                // auth comes before fileNums. The Parcel constructor repeats this exact order, so
                // a new field must be added at the same position in both places.
                dest.writeValue(this.id);
                dest.writeValue(this.agencyId);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                // writeValue stores the Float with its type tag, so a null price comes back as
                // null, not as 0.
                dest.writeValue(this.v_price);
                dest.writeValue(this.learn);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.is_best);
                dest.writeString(this.teacherName);
                // writeInt cannot carry null, which is why only the primitive int fields use it.
                dest.writeInt(this.way);
                dest.writeInt(this.auth);
                dest.writeInt(this.fileNums);
            }

            public RecordInfo() {
            }

            protected RecordInfo(Parcel in) {
                // The cast holds only while this read lines up with writeValue(this.id). If the
                // read and write orders drift apart, the code fails with cast errors or silently
                // reads wrong values.
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.is_best = (Integer) in.readValue(Integer.class.getClassLoader());
                this.teacherName = in.readString();
                this.way = in.readInt();
                this.auth = in.readInt();
                this.fileNums = in.readInt();
            }

            public static final Creator<RecordInfo> CREATOR = new Creator<RecordInfo>() {
                @Override
                public RecordInfo createFromParcel(Parcel source) {
                    return new RecordInfo(source);
                }

                @Override
                public RecordInfo[] newArray(int size) {
                    return new RecordInfo[size];
                }
            };

            @Override
            public int getItemType() {
                // The type comes from the enum's ordinal, so reordering LessonType's constants
                // changes the value every RecordInfo reports. For example, if LESSON_TYPE_RECORD
                // is the first constant, this returns 0, and the adapter's type-to-layout mapping
                // must use the same number.
                return LessonType.LESSON_TYPE_RECORD.ordinal();
            }
        }

        /**
         * Describes one live-course entry, with room, teacher and schedule data beyond what
         * RecordInfo holds. It follows the same boxing rule: nullable values go through
         * writeValue, while status and auth go through writeInt.
         */
        public static class LiveInfo implements Parcelable, MultiItemEntity {
            private Integer id;
            private String video_title;
            private Integer teacher_id;
            private String cover;
            private Float v_price;
            private Integer lesson_type;
            private Integer live_number;
            private int status;
            private Integer is_vip_free;
            private Integer live_type;
            private String devices;
            private Integer agencyId;
            /**
             * This is a boxed Long, so a missing start time stays null through a parcel round
             * trip.
             */
            private Long startTime;
            private int auth;
            private Integer learn;
            private String teacherName;
            private String roomId;
            /**
             * The field name is capitalised as it stands. getTeacherUid and setTeacherUid are its
             * accessors.
             */
            private String TeacherUid;
            private String teacherPic;

            public Integer getAgencyId() {
                return agencyId;
            }

            public int getAuth() {
                return auth;
            }

            public String getCover() {
                return cover;
            }

            public String getDevices() {
                return devices;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIs_vip_free() {
                return is_vip_free;
            }

            public Integer getLearn() {
                return learn;
            }

            public Integer getLesson_type() {
                return lesson_type;
            }

            public Integer getLive_number() {
                return live_number;
            }

            public Integer getLive_type() {
                return live_type;
            }

            public String getRoomId() {
                return roomId;
            }

            public Long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            public String getTeacherUid() {
                return TeacherUid;
            }

            public Integer getTeacher_id() {
                return teacher_id;
            }

            public Float getV_price() {
                return v_price;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setAgencyId(Integer agencyId) {
                this.agencyId = agencyId;
            }

            public void setAuth(int auth) {
                this.auth = auth;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDevices(String devices) {
                this.devices = devices;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIs_vip_free(Integer is_vip_free) {
                this.is_vip_free = is_vip_free;
            }

            public void setLearn(Integer learn) {
                this.learn = learn;
            }

            public void setLesson_type(Integer lesson_type) {
                this.lesson_type = lesson_type;
            }

            public void setLive_number(Integer live_number) {
                this.live_number = live_number;
            }

            public void setLive_type(Integer live_type) {
                this.live_type = live_type;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setStartTime(Long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }

            public void setTeacherUid(String teacherUid) {
                // The parameter teacherUid differs from the field TeacherUid only by case, so the
                // plain assignment reaches the field without this.
                TeacherUid = teacherUid;
            }

            public void setTeacher_id(Integer teacher_id) {
                this.teacher_id = teacher_id;
            }

            public void setV_price(Float v_price) {
                this.v_price = v_price;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Here too the order differs from the declaration order: teacher_id follows cover,
                // live_number and learn come before status, and startTime follows auth. The
                // constructor below must mirror every step, 19 values in all.
                dest.writeValue(this.id);
                dest.writeString(this.video_title);
                dest.writeString(this.cover);
                dest.writeValue(this.teacher_id);
                dest.writeValue(this.agencyId);
                dest.writeValue(this.v_price);
                dest.writeValue(this.live_number);
                dest.writeValue(this.learn);
                dest.writeInt(this.status);
                dest.writeString(this.devices);
                dest.writeString(this.roomId);
                dest.writeValue(this.is_vip_free);
                dest.writeValue(this.lesson_type);
                dest.writeValue(this.live_type);
                dest.writeInt(this.auth);
                dest.writeValue(this.startTime);
                dest.writeString(this.teacherName);
                dest.writeString(this.TeacherUid);
                dest.writeString(this.teacherPic);
            }

            public LiveInfo() {
            }

            protected LiveInfo(Parcel in) {
                // Each read pairs with the write at the same position above. For example, the
                // ninth read, readInt for status, matches writeInt(this.status).
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.video_title = in.readString();
                this.cover = in.readString();
                this.teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
                this.v_price = (Float) in.readValue(Float.class.getClassLoader());
                this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
                this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
                this.status = in.readInt();
                this.devices = in.readString();
                this.roomId = in.readString();
                this.is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
                this.lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.auth = in.readInt();
                // startTime went out through writeValue as a tagged Long, so it must come back
                // through readValue with a cast. A readLong here would not match the tagged
                // format.
                this.startTime = (Long) in.readValue(Long.class.getClassLoader());
                this.teacherName = in.readString();
                this.TeacherUid = in.readString();
                this.teacherPic = in.readString();
            }

            public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
                @Override
                public LiveInfo createFromParcel(Parcel source) {
                    return new LiveInfo(source);
                }

                @Override
                public LiveInfo[] newArray(int size) {
                    return new LiveInfo[size];
                }
            };

            /**
             * This returns the ordinal of LESSON_TYPE_LIVE, which differs from RecordInfo's value
             * as long as the two constants stay distinct. Adding a constant ahead of them shifts
             * both numbers.
             */
            @Override
            public int getItemType() {
                //只是区分不同实体类的type，和直播或录播状态无关
                return LessonType.LESSON_TYPE_LIVE.ordinal();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEntity's fields go first. The Parcel constructor calls super(in) before reading data
        // for the same reason.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ClassCategoryEntity2() {
    }

    protected ClassCategoryEntity2(Parcel in) {
        super(in);
        // ClassInfo's class loader lets readParcelable resolve the ClassInfo class named in the
        // parcel and use its CREATOR.
        this.data = in.readParcelable(ClassInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClassCategoryEntity2> CREATOR = new Parcelable.Creator<ClassCategoryEntity2>() {
        @Override
        public ClassCategoryEntity2 createFromParcel(Parcel source) {
            return new ClassCategoryEntity2(source);
        }

        @Override
        public ClassCategoryEntity2[] newArray(int size) {
            return new ClassCategoryEntity2[size];
        }
    };
}
