/*
 * Carries a list of live video records as the data payload of a BaseEntity response. Each
 * LiveVideoInfo can both cross a Parcel and act as a row in a multi-item list adapter from the
 * com.chad.library adapter package. The wrapper parcels the list with writeTypedList and rebuilds
 * it through LiveVideoInfo.CREATOR, and each element writes and reads its eight fields in the same
 * order. getItemType gives every element the same constant, so an adapter showing these rows maps
 * all of them to one view type.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LiveVideosEntity extends BaseEntity implements Parcelable {
    /**
     * May be null; writeTypedList and createTypedArrayList keep a null list null.
     */
    private List<LiveVideoInfo> data;

    public LiveVideosEntity() {
    }

    protected LiveVideosEntity(Parcel in) {
        // Each element is created by LiveVideoInfo.CREATOR, which calls the protected parcel
        // constructor below.
        data = in.createTypedArrayList(LiveVideoInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LiveVideoInfo> getData() {
        return data;
    }

    public void setData(List<LiveVideoInfo> data) {
        this.data = data;
    }

    public static final Creator<LiveVideosEntity> CREATOR = new Creator<LiveVideosEntity>() {
        @Override
        public LiveVideosEntity createFromParcel(Parcel in) {
            return new LiveVideosEntity(in);
        }

        @Override
        public LiveVideosEntity[] newArray(int size) {
            return new LiveVideosEntity[size];
        }
    };

    /**
     * Every field is boxed, so absent values stay null instead of defaulting to 0.
     */
    public static class LiveVideoInfo implements Parcelable,MultiItemEntity {

        private Integer id;
        private Integer liveId;
        private Integer agencyId;
        private String title;
        private Long start_time;
        private Integer status;
        private Integer replay;
        private String replayId;

        public LiveVideoInfo() {
         }

        /**
         * Reads six boxed values through readValue and two strings, interleaved exactly as
         * writeToParcel writes them. Moving title or replayId on one side only misaligns every
         * later read.
         */
        protected LiveVideoInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            liveId = (Integer) in.readValue(Integer.class.getClassLoader());
            agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            // The cast to Long must match the Long that writeValue stored for start_time.
            start_time = (Long) in.readValue(Long.class.getClassLoader());
            status = (Integer) in.readValue(Integer.class.getClassLoader());
            replay = (Integer) in.readValue(Integer.class.getClassLoader());
            replayId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue records a type tag before each value, so the Integer and Long fields need
            // no separate null flag.
            dest.writeValue(id);
            dest.writeValue(liveId);
            dest.writeValue(agencyId);
            dest.writeString(title);
            dest.writeValue(start_time);
            dest.writeValue(status);
            dest.writeValue(replay);
            dest.writeString(replayId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveVideoInfo> CREATOR = new Creator<LiveVideoInfo>() {
            @Override
            public LiveVideoInfo createFromParcel(Parcel in) {
                return new LiveVideoInfo(in);
            }

            @Override
            public LiveVideoInfo[] newArray(int size) {
                return new LiveVideoInfo[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getStart_time() {
            return start_time;
        }

        public void setStart_time(Long start_time) {
            this.start_time = start_time;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getReplay() {
            return replay;
        }

        public void setReplay(Integer replay) {
            this.replay = replay;
        }

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        /**
         * Returns the same fixed value for every instance, independent of any field; the adapter
         * compares it with the view types it has registered to choose a layout.
         */
        @Override
        public int getItemType() {
            return 12;
        }
    }
}
