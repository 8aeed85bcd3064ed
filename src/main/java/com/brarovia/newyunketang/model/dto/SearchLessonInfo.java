/*
 * Holds a lesson record that adds teacher, agency, live-session, device, room, type and start-time
 * details to BaseLessonInfo, and makes it parcelable. The Parcel constructor and writeToParcel
 * both handle the base part first through super, then the twelve own fields in declaration order.
 * Numbers use readValue and text uses readString, so every own field can be null after
 * unparceling, since none is a primitive.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchLessonInfo extends BaseLessonInfo {

    private Integer teacher_id;
    private Integer agencyId;
    private String live_number;
    private Integer learn;
    private Integer status;
    private String devices;
    private String roomId;
    private Integer lesson_type;
    private Integer live_type;
    private Long startTime;
    private String TeacherUid;
    private String type;

    public SearchLessonInfo() {
    }

    /**
     * The twelve reads must line up with the twelve writes. If a String lands where an Integer is
     * expected, the cast throws ClassCastException. If two adjacent String fields are swapped,
     * their values are silently exchanged.
     */
    protected SearchLessonInfo(Parcel in) {
        super(in);
        teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        live_number = in.readString();
        learn = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        devices = in.readString();
        roomId = in.readString();
        lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
        live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        // startTime is a boxed Long restored through readValue, so it can be null and callers must
        // check before unboxing.
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        TeacherUid = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(teacher_id);
        dest.writeValue(agencyId);
        dest.writeString(live_number);
        dest.writeValue(learn);
        dest.writeValue(status);
        dest.writeString(devices);
        dest.writeString(roomId);
        dest.writeValue(lesson_type);
        dest.writeValue(live_type);
        dest.writeValue(startTime);
        dest.writeString(TeacherUid);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Without its own CREATOR, an unparceled object could not keep the SearchLessonInfo type. Each
     * call goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SearchLessonInfo> CREATOR = new Parcelable.Creator<SearchLessonInfo>() {
        @Override
        public SearchLessonInfo createFromParcel(Parcel in) {
            return new SearchLessonInfo(in);
        }

        @Override
        public SearchLessonInfo[] newArray(int size) {
            return new SearchLessonInfo[size];
        }
    };

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public Integer getLearn() {
        return learn;
    }

    public void setLearn(Integer learn) {
        this.learn = learn;
    }

    public Integer getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    public String getLive_number() {
        return live_number;
    }

    public void setLive_number(String live_number) {
        this.live_number = live_number;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }

    /**
     * The field name starts with a capital T, so the parameter differs from it only in case and
     * the assignment needs no this.
     */
    public void setTeacherUid(String teacherUid) {
        TeacherUid = teacherUid;
    }

    public Integer getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
