/*
 * Carries the playback state of one online video: its path and download path, resume position,
 * video and lesson identifiers and names, a key string and a time value. It implements Parcelable
 * so it can be handed between Android components. The Parcel constructor reads the nine fields in
 * the same order writeToParcel writes them, so adding or reordering a field means changing both
 * together.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineVideoPlayStateDto implements Parcelable {
    private String path;
    private String downloadPath;
    private long lastSeek;
    private int videoId;
    private String videoName;
    private String key;
    private int lessonId;
    private String lessonName;
    private long time;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: path, downloadPath, lastSeek, videoId, videoName, key,
        // lessonId, lessonName, time. Swapping two fields of the same type would not fail but
        // would silently exchange their values.
        dest.writeString(this.path);
        dest.writeString(this.downloadPath);
        dest.writeLong(this.lastSeek);
        dest.writeInt(this.videoId);
        dest.writeString(this.videoName);
        dest.writeString(this.key);
        dest.writeInt(this.lessonId);
        dest.writeString(this.lessonName);
        dest.writeLong(this.time);
    }

    /**
     * Leaves strings null and numbers 0 until the setters are called.
     */
    public OnlineVideoPlayStateDto() {
    }

    public OnlineVideoPlayStateDto(String path, String downloadPath, long lastSeek, int videoId, String videoName, String key, int lessonId, String lessonName, long time) {
        this.path = path;
        this.downloadPath = downloadPath;
        this.lastSeek = lastSeek;
        this.videoId = videoId;
        this.videoName = videoName;
        this.key = key;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.time = time;
    }

    /**
     * Each position is read with the same type it was written with; reading a long where an int
     * was written would shift every later field.
     */
    protected OnlineVideoPlayStateDto(Parcel in) {
        this.path = in.readString();
        this.downloadPath = in.readString();
        this.lastSeek = in.readLong();
        this.videoId = in.readInt();
        this.videoName = in.readString();
        this.key = in.readString();
        this.lessonId = in.readInt();
        this.lessonName = in.readString();
        this.time = in.readLong();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<OnlineVideoPlayStateDto> CREATOR = new Creator<OnlineVideoPlayStateDto>() {
        @Override
        public OnlineVideoPlayStateDto createFromParcel(Parcel source) {
            return new OnlineVideoPlayStateDto(source);
        }

        @Override
        public OnlineVideoPlayStateDto[] newArray(int size) {
            return new OnlineVideoPlayStateDto[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long lastSeek) {
        this.lastSeek = lastSeek;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
