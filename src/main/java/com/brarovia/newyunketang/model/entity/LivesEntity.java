/*
 * Carries a list of LiveDto entries, wrapped one level deeper in LiveListInfo, as the data payload
 * of a BaseEntity response. Parceling goes from the wrapper to LiveListInfo by writeParcelable,
 * and from LiveListInfo to each LiveDto by writeTypedList. Reading walks the same path back
 * through the CREATOR fields.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.LiveDto;

import java.util.List;

public class LivesEntity extends BaseEntity implements Parcelable {
    /**
     * Null survives the parcel as null.
     */
    private LiveListInfo data;

    public LivesEntity() {
    }

    protected LivesEntity(Parcel in) {
        data = in.readParcelable(LiveListInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LiveListInfo getData() {
        return data;
    }

    public void setData(LiveListInfo data) {
        this.data = data;
    }

    public static final Creator<LivesEntity> CREATOR = new Creator<LivesEntity>() {
        @Override
        public LivesEntity createFromParcel(Parcel in) {
            return new LivesEntity(in);
        }

        @Override
        public LivesEntity[] newArray(int size) {
            return new LivesEntity[size];
        }
    };

    public static class LiveListInfo implements Parcelable {

        private List<LiveDto> live;


        public LiveListInfo() {
        }

        protected LiveListInfo(Parcel in) {
            // Returns null if a null list was written, and otherwise a new ArrayList filled
            // through LiveDto.CREATOR.
            live = in.createTypedArrayList(LiveDto.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the count and then each element; the reader above must use the same element
            // creator.
            dest.writeTypedList(live);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveListInfo> CREATOR = new Creator<LiveListInfo>() {
            @Override
            public LiveListInfo createFromParcel(Parcel in) {
                return new LiveListInfo(in);
            }

            @Override
            public LiveListInfo[] newArray(int size) {
                return new LiveListInfo[size];
            }
        };

        public List<LiveDto> getLive() {
            return live;
        }

        public void setLive(List<LiveDto> live) {
            this.live = live;
        }
    }
}
