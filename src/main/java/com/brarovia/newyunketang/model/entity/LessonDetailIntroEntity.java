/*
 * Carries one detail record through Android Parcels: the outer entity holds a single
 * LessonDetailIntroInfo, and writeParcelable or readParcelable on that field is the whole of its
 * parcel format. LessonDetailIntroInfo mixes strings, three primitive ints and many boxed numbers
 * that can be null, and its Parcel constructor reads all nineteen fields in the same order that
 * writeToParcel writes them. A seven-argument constructor fills only some of the boxed fields and
 * the teacher uid for callers that build the record by hand.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the nested LessonDetailIntroInfo is parceled; it is null until set or read.
 */
public class LessonDetailIntroEntity extends BaseEntity implements Parcelable {

    private LessonDetailIntroInfo data;

    public LessonDetailIntroInfo getData() {
        return data;
    }

    public void setData(LessonDetailIntroInfo data) {
        this.data = data;
    }

    public LessonDetailIntroEntity() {
    }


    /**
     * readParcelable finds LessonDetailIntroInfo.CREATOR from the class name written by
     * writeParcelable; a null on the writing side reads back as null.
     */
    protected LessonDetailIntroEntity(Parcel in) {
        this.data = in.readParcelable(LessonDetailIntroInfo.class.getClassLoader());
    }

    public static final Creator<LessonDetailIntroEntity> CREATOR = new Creator<LessonDetailIntroEntity>() {
        public LessonDetailIntroEntity createFromParcel(Parcel source) {
            return new LessonDetailIntroEntity(source);
        }

        public LessonDetailIntroEntity[] newArray(int size) {
            return new LessonDetailIntroEntity[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to LessonDetailIntroInfo.writeToParcel after writeParcelable records the class
     * name.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Flat record with nineteen fields; adding one means adding it at the same position in both
     * the Parcel constructor and writeToParcel.
     */
    public static class LessonDetailIntroInfo implements Parcelable {

        private String intro;
        private String Tid;
        private Integer agencyId;
        private String TeacherIntro;
        private String TeacherPic;
        /**
         * This int and the two below are primitives, so they default to 0 and cannot be null,
         * unlike the boxed fields around them; they are parceled with writeInt and readInt.
         */
        private int isCollection;
        private int commentTotal;
        private int buyAuth;
        private String infotext;
        private Integer download;
        private Integer watch_online;
        private Integer live_type;
        private Integer auth;
        private Integer live_number;//直播房间号
        private Integer learn;
        private Long startTime;//开始学习时间
        private Integer status;
        private String TeacherUid;//教师的UID
        /**
         * Boxed Integer, so null and 0 stay distinct through the parcel.
         */
        private Integer overproof;//是否流量超标

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTid() {
            return Tid;
        }

        public void setTid(String Tid) {
            this.Tid = Tid;
        }

        public Integer getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(Integer agencyId) {
            this.agencyId = agencyId;
        }

        public String getTeacherIntro() {
            return TeacherIntro;
        }

        public void setTeacherIntro(String teacherIntro) {
            TeacherIntro = teacherIntro;
        }

        public String getTeacherPic() {
            return TeacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            TeacherPic = teacherPic;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getBuyAuth() {
            return buyAuth;
        }

        public void setBuyAuth(int buyAuth) {
            this.buyAuth = buyAuth;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public Integer getDownload() {
            return download;
        }

        public void setDownload(Integer download) {
            this.download = download;
        }

        public Integer getWatch_online() {
            return watch_online;
        }

        public void setWatch_online(Integer watch_online) {
            this.watch_online = watch_online;
        }

        public Integer getLive_type() {
            return live_type;
        }

        public void setLive_type(Integer live_type) {
            this.live_type = live_type;
        }

        public Integer getAuth() {
            return auth;
        }

        public void setAuth(Integer auth) {
            this.auth = auth;
        }

        public Integer getLive_number() {
            return live_number;
        }

        public void setLive_number(Integer live_number) {
            this.live_number = live_number;
        }

        public Integer getLearn() {
            return learn;
        }

        public void setLearn(Integer learn) {
            this.learn = learn;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTeacherUid() {
            return TeacherUid;
        }

        public void setTeacherUid(String teacherUid) {
            TeacherUid = teacherUid;
        }

        public Integer getOverproof() {
            return overproof;
        }

        public void setOverproof(Integer overproof) {
            this.overproof = overproof;
        }


        public LessonDetailIntroInfo() {
        }

        /**
         * Sets only the seven given fields; intro, Tid, agencyId, TeacherIntro, TeacherPic,
         * infotext, download, watch_online and overproof stay null, and the three int fields stay
         * 0.
         */
        public LessonDetailIntroInfo(Integer live_type, Integer auth, Integer live_number, Integer learn, Long startTime, Integer status, String teacherUid) {
            this.live_type = live_type;
            this.auth = auth;
            this.live_number = live_number;
            this.learn = learn;
            this.startTime = startTime;
            this.status = status;
            TeacherUid = teacherUid;
        }

        /**
         * Quotes the string fields and prints null for any unset boxed field.
         */
        @Override
        public String toString() {
            return "LessonDetailIntroInfo{" +
                    "intro='" + intro + '\'' +
                    ", Tid='" + Tid + '\'' +
                    ", agencyId=" + agencyId +
                    ", TeacherIntro='" + TeacherIntro + '\'' +
                    ", TeacherPic='" + TeacherPic + '\'' +
                    ", isCollection=" + isCollection +
                    ", commentTotal=" + commentTotal +
                    ", buyAuth=" + buyAuth +
                    ", infotext='" + infotext + '\'' +
                    ", download=" + download +
                    ", watch_online=" + watch_online +
                    ", live_type=" + live_type +
                    ", auth=" + auth +
                    ", live_number=" + live_number +
                    ", learn=" + learn +
                    ", startTime=" + startTime +
                    ", status=" + status +
                    ", TeacherUid='" + TeacherUid + '\'' +
                    ", overproof=" + overproof +
                    '}';
        }

        /**
         * Reads the fields in the order shown: the first five, then the three ints by readInt,
         * then infotext and the boxed values by readValue; startTime needs the Long cast because
         * it was written as a Long.
         */
        protected LessonDetailIntroInfo(Parcel in) {
            this.intro = in.readString();
            this.Tid = in.readString();
            this.agencyId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.TeacherIntro = in.readString();
            this.TeacherPic = in.readString();
            this.isCollection = in.readInt();
            this.commentTotal = in.readInt();
            this.buyAuth = in.readInt();
            this.infotext = in.readString();
            this.download = (Integer) in.readValue(Integer.class.getClassLoader());
            this.watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
            this.live_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.auth = (Integer) in.readValue(Integer.class.getClassLoader());
            this.live_number = (Integer) in.readValue(Integer.class.getClassLoader());
            this.learn = (Integer) in.readValue(Integer.class.getClassLoader());
            this.startTime = (Long) in.readValue(Long.class.getClassLoader());
            this.status = (Integer) in.readValue(Integer.class.getClassLoader());
            this.TeacherUid = in.readString();
            this.overproof = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Looked up by readParcelable in the outer entity when the record is read back.
         */
        public static final Creator<LessonDetailIntroInfo> CREATOR = new Creator<LessonDetailIntroInfo>() {
            public LessonDetailIntroInfo createFromParcel(Parcel source) {
                return new LessonDetailIntroInfo(source);
            }

            public LessonDetailIntroInfo[] newArray(int size) {
                return new LessonDetailIntroInfo[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same nineteen fields in the same order the Parcel constructor reads them;
         * writeValue tags each boxed number, so null or 7 is restored as written, while writeInt
         * cannot hold null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.intro);
            dest.writeString(this.Tid);
            dest.writeValue(this.agencyId);
            dest.writeString(this.TeacherIntro);
            dest.writeString(this.TeacherPic);
            dest.writeInt(this.isCollection);
            dest.writeInt(this.commentTotal);
            dest.writeInt(this.buyAuth);
            dest.writeString(this.infotext);
            dest.writeValue(this.download);
            dest.writeValue(this.watch_online);
            dest.writeValue(this.live_type);
            dest.writeValue(this.auth);
            dest.writeValue(this.live_number);
            dest.writeValue(this.learn);
            dest.writeValue(this.startTime);
            dest.writeValue(this.status);
            dest.writeString(this.TeacherUid);
            dest.writeValue(this.overproof);
        }


    }
}
