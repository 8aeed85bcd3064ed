/*
 * The same fields travel between components as a Parcelable and go to the DOWNLOAD_DTO table
 * through DownloadDtoDao, which reads and writes them through these setters and getters. The
 * parcel constructor and writeToParcel must keep the same field order, and
 * DownloadDtoDao.Properties must keep the column order. A new field has to be added in all three
 * places.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson video queued for download (a child row of the download lists) and the row type of
 * DOWNLOAD_DTO. path is the URL without its query; downloadPath is the full URL; lessonId links
 * it to its BaseLessonInfo; compete turns true when the download finishes. Sorting orders them
 * by lesson name, so that one lesson's videos stand together.
 */
public class DownloadDto implements Parcelable, Comparable<DownloadDto>, MultiItemEntity {
    private String path;
    private String downloadPath;
    /**
     * Written as one byte in a parcel and as 0 or 1 in the COMPETE column.
     */
    private boolean compete;
    private String lessonName;
    private String videoName;
    private String localName;
    private long size;
    /**
     * Stored in LESSON_ID; _queryBaseLessonInfo_DownloadInfos selects this object's videos by it.
     */
    private long lessonId;
    private String fileSign;

    /**
     * Used by DownloadDtoDao.readEntity, which then fills the fields through the setters.
     */
    public DownloadDto() {
    }

    public DownloadDto(String path, String downloadPath, boolean compete, String lessonName, String videoName, String localName, long size, long lessonId, String fileSign) {
        this.path = path;
        this.downloadPath = downloadPath;
        this.compete = compete;
        this.lessonName = lessonName;
        this.videoName = videoName;
        this.localName = localName;
        this.size = size;
        this.lessonId = lessonId;
        this.fileSign = fileSign;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a non-zero byte is read as true.
     */
    protected DownloadDto(Parcel in) {
        path = in.readString();
        downloadPath = in.readString();
        compete = in.readByte() != 0;
        lessonName = in.readString();
        videoName = in.readString();
        localName = in.readString();
        size = in.readLong();
        lessonId = in.readLong();
        fileSign = in.readString();
    }

    public static final Creator<DownloadDto> CREATOR = new Creator<DownloadDto>() {
        @Override
        public DownloadDto createFromParcel(Parcel in) {
            return new DownloadDto(in);
        }

        @Override
        public DownloadDto[] newArray(int size) {
            return new DownloadDto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(downloadPath);
        dest.writeByte(compete ? (byte) 1 : (byte) 0);
        dest.writeString(lessonName);
        dest.writeString(videoName);
        dest.writeString(localName);
        dest.writeLong(size);
        dest.writeLong(lessonId);
        dest.writeString(fileSign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Every DownloadDto has the row type 1 in the multi-item adapter.
        return 1;
    }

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

    /**
     * Returns the same field as isCompete; DownloadDtoDao uses this one.
     */
    public boolean getCompete() {
        return compete;
    }

    public void setCompete(boolean compete) {
        this.compete = compete;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getFileSign() {
        return fileSign;
    }

    public void setFileSign(String fileSign) {
        this.fileSign = fileSign;
    }

    public boolean isCompete() {
        return compete;
    }

    @Override
    public int compareTo(DownloadDto o) {
        // String.valueOf turns a null name into "null", so it sorts as that text instead of
        // throwing. Names are compared case-sensitively, and videos of the same lesson compare as
        // equal.
        return String.valueOf(lessonName).compareTo(String.valueOf(o.lessonName));
    }
}
