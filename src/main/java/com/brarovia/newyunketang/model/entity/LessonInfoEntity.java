/*
 * Wraps a single lesson record as the data payload of a BaseEntity response, and lets both the
 * wrapper and the nested LessonInfo travel through Android Parcels. The outer writeToParcel hands
 * data to Parcel.writeParcelable, which records LessonInfo's class name and then calls
 * LessonInfo.writeToParcel. Reading reverses this: LessonInfo.CREATOR is found through the class
 * loader given to readParcelable. LessonInfo's parcel constructor reads its fields in exactly the
 * order writeToParcel writes them, so the two must always be changed together. Outside parceling,
 * the classes only hold values through getters and setters.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonInfoEntity extends BaseEntity implements Parcelable {
    /**
     * May be null; writeParcelable and readParcelable carry a null through the parcel and return
     * it as null.
     */
    private LessonInfo data;

    public LessonInfo getData() {
        return data;
    }

    public void setData(LessonInfo data) {
        this.data = data;
    }

    public LessonInfoEntity() {
    }

    /**
     * Rebuilds the wrapper from a parcel written by writeToParcel below; the class loader lets
     * readParcelable locate LessonInfo's CREATOR by the class name stored in the parcel.
     */
    protected LessonInfoEntity(Parcel in) {
        data = in.readParcelable(LessonInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name of data followed by its fields, so that the constructor above can
        // pick the matching creator on the way back.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the parceled contents.
        return 0;
    }

    /**
     * Parcel looks up this public static field by name to rebuild objects; newArray serves reads
     * of typed arrays.
     */
    public static final Creator<LessonInfoEntity> CREATOR = new Creator<LessonInfoEntity>() {
        @Override
        public LessonInfoEntity createFromParcel(Parcel in) {
            return new LessonInfoEntity(in);
        }

        @Override
        public LessonInfoEntity[] newArray(int size) {
            return new LessonInfoEntity[size];
        }
    };

    /**
     * Primitive int fields default to 0 when unset, while the boxed Integer and Float fields can
     * be null.
     */
    public static class LessonInfo implements Parcelable {

        private int id;
        private int teacher;
        private String video_title;
        private String video_intro;
        private String cover;
        private int is_best;
        /**
         * 当前正在学习的人数
         */
        private Integer onLearn;

        private Float v_price;
        private int is_collection;

        private String teacherName;
        private String intro;
        private String teacherPic;

        private Integer auth;
        private Integer download;
        private Integer watch_online;
        private String deadline;
        private Integer number;
        private Integer used;
        private int is_open_android;
        private int is_open_ios;
        private String infotext;
        private String WaterUploadTime;

        public LessonInfo() {
        }

        /**
         * Reads 22 values in the same sequence writeToParcel writes them. A parcel carries no
         * field names, so inserting, removing or reordering a field on only one side shifts every
         * later read onto the wrong value. Boxed fields go through readValue, whose type tag lets
         * a null written by writeValue come back as null instead of failing on unboxing.
         */
        protected LessonInfo(Parcel in) {
            id = in.readInt();
            teacher = in.readInt();
            video_title = in.readString();
            video_intro = in.readString();
            cover = in.readString();
            is_best = in.readInt();
            // readValue returns Object, so this cast must match what writeValue stored at this
            // position, here an Integer for onLearn; any other type throws ClassCastException.
            onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
            v_price = (Float) in.readValue(Float.class.getClassLoader());
            is_collection = in.readInt();
            teacherName = in.readString();
            intro = in.readString();
            teacherPic = in.readString();
            auth = (Integer) in.readValue(Integer.class.getClassLoader());
            download = (Integer) in.readValue(Integer.class.getClassLoader());
            watch_online = (Integer) in.readValue(Integer.class.getClassLoader());
            deadline = in.readString();
            number = (Integer) in.readValue(Integer.class.getClassLoader());
            used = (Integer) in.readValue(Integer.class.getClassLoader());
            is_open_android = in.readInt();
            is_open_ios = in.readInt();
            infotext = in.readString();
            WaterUploadTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Primitive ints are written raw, so a field that was never set arrives on the other
            // side as 0, not null.
            dest.writeInt(id);
            dest.writeInt(teacher);
            dest.writeString(video_title);
            dest.writeString(video_intro);
            dest.writeString(cover);
            dest.writeInt(is_best);
            // writeValue tags the boxed value with its type, or with a null marker, which is why
            // the matching read uses readValue and not readInt.
            dest.writeValue(onLearn);
            dest.writeValue(v_price);
            dest.writeInt(is_collection);
            dest.writeString(teacherName);
            dest.writeString(intro);
            dest.writeString(teacherPic);
            dest.writeValue(auth);
            dest.writeValue(download);
            dest.writeValue(watch_online);
            dest.writeString(deadline);
            dest.writeValue(number);
            dest.writeValue(used);
            dest.writeInt(is_open_android);
            dest.writeInt(is_open_ios);
            dest.writeString(infotext);
            // This last write must stay paired with the last read in the constructor above.
            dest.writeString(WaterUploadTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LessonInfo> CREATOR = new Creator<LessonInfo>() {
            @Override
            public LessonInfo createFromParcel(Parcel in) {
                return new LessonInfo(in);
            }

            @Override
            public LessonInfo[] newArray(int size) {
                return new LessonInfo[size];
            }
        };

        /**
         * The field name starts with an uppercase letter; the setter assigns it without this.
         * because the parameter name differs in case.
         */
        public String getWaterUploadTime() {
            return WaterUploadTime;
        }

        public void setWaterUploadTime(String waterUploadTime) {
            WaterUploadTime = waterUploadTime;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public Integer getAuth() {
            return auth;
        }

        public void setAuth(Integer auth) {
            this.auth = auth;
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

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getUsed() {
            return used;
        }

        public void setUsed(Integer used) {
            this.used = used;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTeacher() {
            return teacher;
        }

        public void setTeacher(int teacher) {
            this.teacher = teacher;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_intro() {
            return video_intro;
        }

        public void setVideo_intro(String video_intro) {
            this.video_intro = video_intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIs_best() {
            return is_best;
        }

        public void setIs_best(int is_best) {
            this.is_best = is_best;
        }

        public Integer getOnLearn() {
            return onLearn;
        }

        public void setOnLearn(Integer onLearn) {
            this.onLearn = onLearn;
        }

        public Float getV_price() {
            return v_price;
        }

        public void setV_price(Float v_price) {
            this.v_price = v_price;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public int getIs_open_android() {
            return is_open_android;
        }

        public void setIs_open_android(int is_open_android) {
            this.is_open_android = is_open_android;
        }

        public int getIs_open_ios() {
            return is_open_ios;
        }

        public void setIs_open_ios(int is_open_ios) {
            this.is_open_ios = is_open_ios;
        }


    }
}
