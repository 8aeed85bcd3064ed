/*
 * Keeps a list of CollectVideo records on top of BaseEntity and carries both through Parcels. The
 * entity's writeToParcel puts BaseEntity's fields before the typed list. Its Parcel constructor
 * calls super(in) before rebuilding the list with CollectVideo.CREATOR. CollectVideo stores every
 * price, score and time as a String, so no number parsing happens here; nullable ids go through
 * writeValue and text goes through writeString.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@Deprecated
public class CollectVideoEntity extends BaseEntity {
    /**
     * The type is ArrayList rather than List, matching what createTypedArrayList returns in the
     * Parcel constructor.
     */
    private ArrayList<CollectVideo> data;

    public ArrayList<CollectVideo> getData() {
        return data;
    }

    public void setData(ArrayList<CollectVideo> data) {
        this.data = data;
    }

    /**
     * Describes one collected video. uid, cid and vid are boxed Integers written with writeValue,
     * so null survives a round trip. Every other field is a String, including v_price, price,
     * video_score, uctime and time, so callers that need numbers must parse them.
     */
    public static class CollectVideo implements Parcelable {
        private Integer uid;
        private Integer cid;
        private String video_title;
        private String cover;
        private String uctime;
        private String v_price;
        private String video_score;
        private Integer vid;
        private String price;
        private String imageurl;
        private String time;

        public Integer getCid() {
            return cid;
        }

        public String getCover() {
            return cover;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }

        public String getUctime() {
            return uctime;
        }

        public Integer getUid() {
            return uid;
        }

        public String getV_price() {
            return v_price;
        }

        public Integer getVid() {
            return vid;
        }

        public String getVideo_score() {
            return video_score;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setCid(Integer cid) {
            this.cid = cid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setV_price(String v_price) {
            this.v_price = v_price;
        }

        public void setVid(Integer vid) {
            this.vid = vid;
        }

        public void setVideo_score(String video_score) {
            this.video_score = video_score;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public CollectVideo() {
        }

        /**
         * This constructor is declared before writeToParcel but must follow that method's order:
         * uid, cid, video_title, cover, uctime, v_price, video_score, vid, price, imageurl, time,
         * eleven values in all.
         */
        protected CollectVideo(Parcel in) {
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.cid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.video_title = in.readString();
            this.cover = in.readString();
            this.uctime = in.readString();
            this.v_price = in.readString();
            this.video_score = in.readString();
            // vid sits eighth, between two strings. Moving it in only one of the two methods would
            // make readValue land on a string slot.
            this.vid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.price = in.readString();
            this.imageurl = in.readString();
            this.time = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This mirrors the constructor above, so a new field must go at the same position in
            // both.
            dest.writeValue(this.uid);
            dest.writeValue(this.cid);
            dest.writeString(this.video_title);
            dest.writeString(this.cover);
            dest.writeString(this.uctime);
            dest.writeString(this.v_price);
            dest.writeString(this.video_score);
            dest.writeValue(this.vid);
            dest.writeString(this.price);
            dest.writeString(this.imageurl);
            dest.writeString(this.time);
        }

        public static final Parcelable.Creator<CollectVideo> CREATOR = new Parcelable.Creator<CollectVideo>() {
            @Override
            public CollectVideo createFromParcel(Parcel source) {
                return new CollectVideo(source);
            }

            @Override
            public CollectVideo[] newArray(int size) {
                return new CollectVideo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These calls override BaseEntity's parcel methods, so its fields are written before the
        // list, in step with super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public CollectVideoEntity() {
    }

    protected CollectVideoEntity(Parcel in) {
        super(in);
        // A null list, written as a -1 count, comes back here as null, not as an empty list.
        this.data = in.createTypedArrayList(CollectVideo.CREATOR);
    }

    /**
     * newArray only allocates the array and leaves every slot null; createFromParcel does the
     * actual reading.
     */
    public static final Parcelable.Creator<CollectVideoEntity> CREATOR = new Parcelable.Creator<CollectVideoEntity>() {
        @Override
        public CollectVideoEntity createFromParcel(Parcel source) {
            return new CollectVideoEntity(source);
        }

        @Override
        public CollectVideoEntity[] newArray(int size) {
            return new CollectVideoEntity[size];
        }
    };
}
