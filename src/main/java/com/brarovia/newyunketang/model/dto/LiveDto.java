/*
 * Carries one live-session record as a plain Parcelable bean with 23 fields, each a wrapper type
 * or String with a getter and setter pair. writeToParcel and the parcel constructor walk the
 * fields in the same fixed order. Numbers go through writeValue and readValue, and text goes
 * through writeString and readString. This way every field, null included, survives the trip
 * between Android components.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveDto implements Parcelable {


    /**
     * Every field uses a wrapper type or String, so an absent value is null rather than 0.
     */
    private Integer id;
    private String video_title;
    private String cover;
    private Integer teacher_id;
    private Integer uid;
    private Float v_price;
    private Integer live_number;
    /**
     * ctime is a Long while utime is a String; they are parcelled with writeValue and writeString
     * respectively, so changing either type means changing both parcel methods.
     */
    private Long ctime;
    private String utime;
    private Integer video_order_count;
    private Integer status;
    private String devices;
    private String fullcategorypath;
    private String roomId;
    private Integer auth;
    private Long startTime;
    private String teacherName;
    private String teacherPic;
    private String category;
    private Integer live_type;
    private String TeacherUid;
    private Integer is_vip_free;
    private Integer lesson_type;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public LiveDto() {
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public Float getV_price() {
        return v_price;
    }

    public void setV_price(Float v_price) {
        this.v_price = v_price;
    }

    public Integer getLive_number() {
        return live_number;
    }

    public void setLive_number(Integer live_number) {
        this.live_number = live_number;
    }

    public Long getCtime() {
        return ctime;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public Integer getVideo_order_count() {
        return video_order_count;
    }

    public void setVideo_order_count(Integer video_order_count) {
        this.video_order_count = video_order_count;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getFullcategorypath() {
        return fullcategorypath;
    }

    public void setFullcategorypath(String fullcategorypath) {
        this.fullcategorypath = fullcategorypath;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getAuth() {
        return auth;
    }

    public void setAuth(Integer auth) {
        this.auth = auth;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getLive_type() {
        return live_type;
    }

    public void setLive_type(Integer live_type) {
        this.live_type = live_type;
    }

    public String getTeacherUid() {
        return TeacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        // The assignment works without this. because the parameter name differs from the
        // capitalised field only in case.
        TeacherUid = teacherUid;
    }

    public Integer getIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(Integer is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public Integer getLesson_type() {
        return this.lesson_type;
    }

    public void setLesson_type(Integer lesson_type) {
        this.lesson_type = lesson_type;
    }

    protected LiveDto(Parcel in) {

        // Each cast assumes the value at this position was written with that type; reading in any
        // order other than writeToParcel's raises ClassCastException or pairs values with the
        // wrong fields.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        video_title = in.readString();
        cover = in.readString();
        teacher_id = (Integer) in.readValue(Integer.class.getClassLoader());
        uid = (Integer) in.readValue(Integer.class.getClassLoader());
        v_price = (Float) in.readValue(Float.class.getClassLoader());
        live_number = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue restores the Long wrapper, or null when null was written, so an unset ctime or
        // startTime stays null.
        ctime = (Long) in.readValue(Long.class.getClassLoader());
        utime = in.readString();
        video_order_count = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        devices = in.readString();
        fullcategorypath = in.readString();
        roomId = in.readString();
        auth = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        teacherName = in.readString();
        teacherPic = in.readString();
        category = in.readString();
        live_type = (Integer) in.readValue(Integer.class.getClassLoader());
        TeacherUid = in.readString();
        is_vip_free = (Integer) in.readValue(Integer.class.getClassLoader());
        // The last read matches the last write, so any new field must be appended at this same
        // point in both methods.
        lesson_type = (Integer) in.readValue(Integer.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeValue records a type tag before each number, so null is written as its own tag and
        // the Integer, Long or Float type is kept; writeString handles null Strings on its own.
        dest.writeValue(id);
        dest.writeString(video_title);
        dest.writeString(cover);
        dest.writeValue(teacher_id);
        dest.writeValue(uid);
        dest.writeValue(v_price);
        dest.writeValue(live_number);
        dest.writeValue(ctime);
        dest.writeString(utime);
        dest.writeValue(video_order_count);
        dest.writeValue(status);
        dest.writeString(devices);
        dest.writeString(fullcategorypath);
        dest.writeString(roomId);
        dest.writeValue(auth);
        dest.writeValue(startTime);
        dest.writeString(teacherName);
        dest.writeString(teacherPic);
        dest.writeString(category);
        dest.writeValue(live_type);
        dest.writeString(TeacherUid);
        dest.writeValue(is_vip_free);
        dest.writeValue(lesson_type);
    }

    /**
     * Lets Parcel and Intent extras rebuild LiveDto instances, and newArray supplies typed arrays
     * for lists of them.
     */
    public static final Creator<LiveDto> CREATOR = new Creator<LiveDto>() {
        @Override
        public LiveDto createFromParcel(Parcel in) {
            return new LiveDto(in);
        }

        @Override
        public LiveDto[] newArray(int size) {
            return new LiveDto[size];
        }
    };

}
