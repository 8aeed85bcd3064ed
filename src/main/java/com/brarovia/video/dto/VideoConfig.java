/*
 * Bundles everything handed to a media player into one Parcelable: a byte array, a Config, a flag,
 * and the location, index, title and video key strings. Only the Parcel constructor and
 * writeToParcel contain logic. They must process the seven fields in the same order, and the
 * nested Config must itself be Parcelable.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.Config;

/**
 * mediaplayer播放所需要的信息集合
 */

public class VideoConfig implements Parcelable {
    private byte[] mBytes;
    private Config mConfig;
    private boolean isUrl;
    private String location;
    private String index;
    private String title;
    private String videoKey;

    public VideoConfig() {
    }

    /**
     * The read order mirrors writeToParcel: bytes, Config, flag, then the four strings.
     */
    protected VideoConfig(Parcel in) {
        mBytes = in.createByteArray();
        // Config is rebuilt through its own class loader, so that class must be loadable wherever
        // the parcel is unpacked.
        mConfig = in.readParcelable(Config.class.getClassLoader());
        // A non-zero byte means true, matching the 1 or 0 written below.
        isUrl = in.readByte() != 0;
        location = in.readString();
        index = in.readString();
        title = in.readString();
        videoKey = in.readString();
    }

    public static final Creator<VideoConfig> CREATOR = new Creator<VideoConfig>() {
        @Override
        public VideoConfig createFromParcel(Parcel in) {
            return new VideoConfig(in);
        }

        @Override
        public VideoConfig[] newArray(int size) {
            return new VideoConfig[size];
        }
    };

    public byte[] getBytes() {
        return mBytes;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public void setBytes(byte[] bytes) {
        mBytes = bytes;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(mBytes);
        // The caller's flags are passed on to the nested Config's own writeToParcel.
        dest.writeParcelable(mConfig, flags);
        dest.writeByte((byte) (isUrl ? 1 : 0));
        dest.writeString(location);
        dest.writeString(index);
        dest.writeString(title);
        dest.writeString(videoKey);
    }
}
