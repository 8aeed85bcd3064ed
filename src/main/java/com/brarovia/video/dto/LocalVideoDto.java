/*
 * Holds one local video file's path, display name, signature and last playback position, and can
 * be passed between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Instances sort by file signature and present
 * themselves to a multi-type list adapter with a fixed item type.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.video.Config;

public class LocalVideoDto implements Parcelable, Comparable<LocalVideoDto>, MultiItemEntity {
    private String path;  // 视频路径

    private String videoName;  // 视频名称
    private long fileSign;  // 文件签名
    private long lastSeek;  // 上一次播放位置

    @Override
    public int getItemType() {
        // A constant, so every instance uses the same view type in a multi-item list.
        return 1;
    }

    /**
     * Attached configuration that travels through parcels but has no column in LocalVideoDtoDao,
     * so it is not stored in the table.
     */
    private Config config;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        // Config is written second, between path and videoName; the Parcel constructor reads it at
        // the same position using Config's class loader.
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.videoName);
        dest.writeLong(this.fileSign);
        dest.writeLong(this.lastSeek);
    }

    /**
     * Leaves every field at its default: path, videoName and config null, both numbers 0.
     */
    public LocalVideoDto() {
    }

    public LocalVideoDto(String path, String videoName, long fileSign, long lastSeek) {
        this.path = path;
        this.videoName = videoName;
        this.fileSign = fileSign;
        this.lastSeek = lastSeek;
    }

    protected LocalVideoDto(Parcel in) {
        this.path = in.readString();
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.videoName = in.readString();
        this.fileSign = in.readLong();
        this.lastSeek = in.readLong();
    }

    public static final Creator<LocalVideoDto> CREATOR = new Creator<LocalVideoDto>() {
        @Override
        public LocalVideoDto createFromParcel(Parcel source) {
            return new LocalVideoDto(source);
        }

        @Override
        public LocalVideoDto[] newArray(int size) {
            return new LocalVideoDto[size];
        }
    };

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getFileSign() {
        return fileSign;
    }

    public void setFileSign(long fileSign) {
        this.fileSign = fileSign;
    }

    public long getLastSeek() {
        return lastSeek;
    }

    public void setLastSeek(long lastSeek) {
        this.lastSeek = lastSeek;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    @Override
    public int compareTo(LocalVideoDto o) {
        // Ascending by fileSign using Long.compare, which avoids the overflow a subtraction of two
        // longs can give; equal signatures compare as 0 even when paths differ.
        return Long.compare(this.getFileSign(), o.getFileSign());
    }
}
