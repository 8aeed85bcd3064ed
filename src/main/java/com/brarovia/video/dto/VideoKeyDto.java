/*
 * Pairs a video key with its list of QADto questions. It travels as a Parcelable and is also the
 * entity that VideoKeyDtoDao stores, with the list kept in one text column.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoKeyDto implements Parcelable {

    private String video_key;
    private List<QADto> QA;


    public static final Creator<VideoKeyDto> CREATOR = new Creator<VideoKeyDto>() {
        @Override
        public VideoKeyDto createFromParcel(Parcel in) {
            return new VideoKeyDto(in);
        }

        @Override
        public VideoKeyDto[] newArray(int size) {
            return new VideoKeyDto[size];
        }
    };
    public String getVideo_key() {
        return video_key;
    }
    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public List<QADto> getQA() {
        return QA;
    }
    public void setQA(List<QADto> QA) {
        this.QA = QA;
    }

    protected VideoKeyDto(Parcel in) {
        video_key = in.readString();
        // The list is rebuilt through QADto.CREATOR, matching writeTypedList in writeToParcel. The
        // key must be read first because it is written first.
        QA = in.createTypedArrayList(QADto.CREATOR);
    }

    /**
     * VideoKeyDtoDao.readEntity uses this constructor to build entities from cursor rows.
     */
    public VideoKeyDto(String video_key, List<QADto> qa) {
        this.video_key = video_key;
        this.QA = qa;
    }

    public VideoKeyDto() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(video_key);
        dest.writeTypedList(QA);
    }
}
