/*
 * Holds a signed-in user's profile and credentials: avatar, numeric uid, a token and token secret,
 * display name, a message, a school id and a mac string. Instances are built with the all-fields
 * constructor and can cross component boundaries through a Parcel. The protected Parcel
 * constructor, used by CREATOR, reads back the seven values that writeToParcel emits, in the same
 * order.
 */
package com.brarovia.newyunketang.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class NativeUserInfo implements Parcelable {

    private String userface;
    private Long uid;
    private String oauth_token_secret;
    private String oauth_token;
    private String uname;
    private String msg;
    private Long schoolId;
    private String mac;

    /**
     * Strings are read with readString and the two Long ids with readValue, so a null uid or
     * schoolId survives the round trip instead of failing on unboxing. This sequence must stay
     * identical to the one in writeToParcel.
     */
    protected NativeUserInfo(Parcel in) {
        userface = in.readString();
        uid = (Long) in.readValue(Long.class.getClassLoader());
        oauth_token_secret = in.readString();
        oauth_token = in.readString();
        uname = in.readString();
        msg = in.readString();
        schoolId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Assigns each argument straight to its field, with no null checks or validation.
     */
    public NativeUserInfo(String userface, Long uid, String oauth_token_secret, String oauth_token, String uname, String msg, Long schoolId, String mac) {
        this.userface = userface;
        this.uid = uid;
        this.oauth_token_secret = oauth_token_secret;
        this.oauth_token = oauth_token;
        this.uname = uname;
        this.msg = msg;
        this.schoolId = schoolId;
        this.mac = mac;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userface);
        // writeValue tags the Long with its type, which lets readValue restore it and also accept
        // null.
        dest.writeValue(uid);
        dest.writeString(oauth_token_secret);
        dest.writeString(oauth_token);
        dest.writeString(uname);
        dest.writeString(msg);
        dest.writeValue(schoolId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NativeUserInfo> CREATOR = new Creator<NativeUserInfo>() {
        @Override
        public NativeUserInfo createFromParcel(Parcel in) {
            return new NativeUserInfo(in);
        }

        @Override
        public NativeUserInfo[] newArray(int size) {
            return new NativeUserInfo[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    /**
     * Lists all eight fields in declaration order and wraps string values in single quotes. A null
     * field prints as the text null.
     */
    @Override
    public String toString() {
        return "NativeUserInfo{" +
                "userface='" + userface + '\'' +
                ", uid=" + uid +
                ", oauth_token_secret='" + oauth_token_secret + '\'' +
                ", oauth_token='" + oauth_token + '\'' +
                ", uname='" + uname + '\'' +
                ", msg='" + msg + '\'' +
                ", schoolId=" + schoolId +
                ", mac='" + mac + '\'' +
                '}';
    }
}
