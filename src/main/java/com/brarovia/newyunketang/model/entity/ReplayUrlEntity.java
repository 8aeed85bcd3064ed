/*
 * Models a live-class replay response: a replay id and a list of playable addresses, wrapped in a
 * data object. Parcelling goes down three levels. The entity writes ReplayUrlInfo with
 * writeParcelable, ReplayUrlInfo writes its id and then the typed list of OnlyOneUrl, and each
 * OnlyOneUrl writes a single PlayURL string. At every level, readers must consume fields in the
 * order the writers emit them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 直播回放实体类
public class ReplayUrlEntity extends BaseEntity implements Parcelable {
    // 数据
    private ReplayUrlInfo data;

    public ReplayUrlEntity() {
    }

    protected ReplayUrlEntity(Parcel in) {
        // The class loader lets readParcelable find ReplayUrlInfo from the class name stored in
        // the parcel. A null data stays null after the round trip.
        data = in.readParcelable(ReplayUrlInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplayUrlEntity> CREATOR = new Creator<ReplayUrlEntity>() {
        @Override
        public ReplayUrlEntity createFromParcel(Parcel in) {
            return new ReplayUrlEntity(in);
        }

        @Override
        public ReplayUrlEntity[] newArray(int size) {
            return new ReplayUrlEntity[size];
        }
    };

    public ReplayUrlInfo getData() {
        return data;
    }

    public void setData(ReplayUrlInfo data) {
        this.data = data;
    }

    // 数据实体类
    public static class ReplayUrlInfo implements Parcelable {
        // 回放id
        private String replayId;
        // 回放数据
        private List<OnlyOneUrl> url;

        public ReplayUrlInfo() {
        }

        /**
         * replayId is read first and the url list second, mirroring writeToParcel. A list written
         * as null comes back as null.
         */
        protected ReplayUrlInfo(Parcel in) {
            replayId = in.readString();
            url = in.createTypedArrayList(OnlyOneUrl.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(replayId);
            dest.writeTypedList(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReplayUrlInfo> CREATOR = new Creator<ReplayUrlInfo>() {
            @Override
            public ReplayUrlInfo createFromParcel(Parcel in) {
                return new ReplayUrlInfo(in);
            }

            @Override
            public ReplayUrlInfo[] newArray(int size) {
                return new ReplayUrlInfo[size];
            }
        };

        public String getReplayId() {
            return replayId;
        }

        public void setReplayId(String replayId) {
            this.replayId = replayId;
        }

        public List<OnlyOneUrl> getUrl() {
            return url;
        }

        public void setUrl(List<OnlyOneUrl> url) {
            this.url = url;
        }

        // 回放地址
        public static class OnlyOneUrl implements Parcelable {
            // 播放地址
            private String PlayURL;

            public OnlyOneUrl() {
            }

            /**
             * Each OnlyOneUrl carries one playback address, and ReplayUrlInfo keeps several of
             * them in list order. A null PlayURL round-trips as null through readString.
             */
            protected OnlyOneUrl(Parcel in) {
                PlayURL = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(PlayURL);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OnlyOneUrl> CREATOR = new Creator<OnlyOneUrl>() {
                @Override
                public OnlyOneUrl createFromParcel(Parcel in) {
                    return new OnlyOneUrl(in);
                }

                @Override
                public OnlyOneUrl[] newArray(int size) {
                    return new OnlyOneUrl[size];
                }
            };

            public String getPlayURL() {
                return PlayURL;
            }

            public void setPlayURL(String PlayURL) {
                this.PlayURL = PlayURL;
            }
        }
    }
}
