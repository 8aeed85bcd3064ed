/*
 * Carries a list of LiveDto entries as the data payload of a BaseEntity response and parcels it as
 * a typed list.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

/**
 * 直播回放
 */
public class LivePlayBackEntity extends BaseEntity implements Parcelable {
    private List<LiveDto> data;

    public LivePlayBackEntity() {
    }

    protected LivePlayBackEntity(Parcel in) {
        // createTypedArrayList builds each element through LiveDto.CREATOR and returns null when
        // writeTypedList was given a null list, so data keeps its null state across the parcel.
        data = in.createTypedArrayList(LiveDto.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count followed by each LiveDto's own fields, without class names, so
        // the reader must know the element type in advance.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LiveDto> getData() {
        return data;
    }

    public void setData(List<LiveDto> data) {
        this.data = data;
    }

    public static final Creator<LivePlayBackEntity> CREATOR = new Creator<LivePlayBackEntity>() {
        @Override
        public LivePlayBackEntity createFromParcel(Parcel in) {
            return new LivePlayBackEntity(in);
        }

        @Override
        public LivePlayBackEntity[] newArray(int size) {
            return new LivePlayBackEntity[size];
        }
    };
}
