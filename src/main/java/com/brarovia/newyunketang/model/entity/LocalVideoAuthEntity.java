/*
 * Carries a response holding a list of offline video authorization records and lets it travel
 * through Android Parcels, for example in an Intent or Bundle. The outer entity parcels only its
 * list, using writeList and readList. Each LocalVideoAuthInfo writes its own fields in a fixed
 * order and nests its chapter list as typed ChapterBean entries. Each type is rebuilt by its
 * Parcel constructor, reached through its CREATOR. Every constructor must read fields in exactly
 * the order its writeToParcel wrote them, because a Parcel stores no field names.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取离线视频授权信息
 */
public class LocalVideoAuthEntity extends BaseEntity implements Parcelable {

    /**
     * Null until set by the caller, but an instance rebuilt from a Parcel holds a list (possibly
     * empty), because the Parcel constructor creates one before reading.
     */
    private List<LocalVideoAuthInfo> data;

    public List<LocalVideoAuthInfo> getData() {
        return data;
    }

    public void setData(List<LocalVideoAuthInfo> data) {
        this.data = data;
    }

    public LocalVideoAuthEntity() {
    }

    /**
     * Rebuilds the elements into a fresh ArrayList, so data is not null after unparcelling. The
     * class loader of LocalVideoAuthInfo is passed so readList can resolve the element class whose
     * name writeList stored with each item.
     */
    protected LocalVideoAuthEntity(Parcel in) {
        data = new ArrayList<LocalVideoAuthInfo>();
        in.readList(data, LocalVideoAuthInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each element through writeValue, which for a Parcelable item stores its
        // class name before its fields. Only the list is written here, so the Parcel constructor
        // above reads nothing else and the two must stay in step.
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled by this class or its nested types, so no content flags
        // are reported.
        return 0;
    }

    /**
     * Entry point the Parcel machinery uses to rebuild this class; createFromParcel only delegates
     * to the Parcel constructor, and newArray backs typed arrays.
     */
    public static final Creator<LocalVideoAuthEntity> CREATOR = new Creator<LocalVideoAuthEntity>() {
        @Override
        public LocalVideoAuthEntity createFromParcel(Parcel in) {
            return new LocalVideoAuthEntity(in);
        }

        @Override
        public LocalVideoAuthEntity[] newArray(int size) {
            return new LocalVideoAuthEntity[size];
        }
    };

    /**
     * One authorized video entry with course details, counters and a chapter list. Boxed fields
     * such as id, onLearn, v_price, deadline, number and used may be null, while the primitive
     * is_collection and auth default to 0.
     */
    public static class LocalVideoAuthInfo implements Parcelable {

        private Integer id;
        private String teacher;
        private String video_title;
        private String teacher_id;
        private String video_intro;
        private String cover;
        private String is_best;
        private Integer onLearn;
        private Float v_price;
        private String uctime;
        private String download;
        private String watch_online;
        private String lecturer;
        private int is_collection;
        private String teacherName;
        private String intro;
        private String teacherPic;
        private String way;
        private int auth;
        private Long deadline;
        private Integer number;
        private Integer used;
        private String is_open_android;
        private String is_open_ios;
        private String infotext;
        private String AuthCode;
        private List<ChapterBean> chapter;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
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

        public String getIs_best() {
            return is_best;
        }

        public void setIs_best(String is_best) {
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

        public String getUctime() {
            return uctime;
        }

        public void setUctime(String uctime) {
            this.uctime = uctime;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getWatch_online() {
            return watch_online;
        }

        public void setWatch_online(String watch_online) {
            this.watch_online = watch_online;
        }

        public String getLecturer() {
            return lecturer;
        }

        public void setLecturer(String lecturer) {
            this.lecturer = lecturer;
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

        public String getWay() {
            return way;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public int getAuth() {
            return auth;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public Long getDeadline() {
            return deadline;
        }

        public void setDeadline(Long deadline) {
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

        public String getIs_open_android() {
            return is_open_android;
        }

        public void setIs_open_android(String is_open_android) {
            this.is_open_android = is_open_android;
        }

        public String getIs_open_ios() {
            return is_open_ios;
        }

        public void setIs_open_ios(String is_open_ios) {
            this.is_open_ios = is_open_ios;
        }

        public String getInfotext() {
            return infotext;
        }

        public void setInfotext(String infotext) {
            this.infotext = infotext;
        }

        public String getAuthCode() {
            return AuthCode;
        }

        public void setAuthCode(String authCode) {
            // The parameter is named authCode and the field AuthCode, so this plain assignment
            // reaches the field without needing this.
            AuthCode = authCode;
        }

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public void setChapter(List<ChapterBean> chapter) {
            this.chapter = chapter;
        }

        public LocalVideoAuthInfo() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering
         * a field on one side only shifts every later read. For example, dropping the teacher read
         * would load the teacher string into video_title, and every later string would move down
         * one field.
         */
        protected LocalVideoAuthInfo(Parcel in) {
            // readValue pairs with writeValue, which stores a type tag first. A null id therefore
            // comes back as null instead of failing, and the cast relies on the tag written for an
            // Integer.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            teacher = in.readString();
            video_title = in.readString();
            teacher_id = in.readString();
            video_intro = in.readString();
            cover = in.readString();
            is_best = in.readString();
            onLearn = (Integer) in.readValue(Integer.class.getClassLoader());
            v_price = (Float) in.readValue(Float.class.getClassLoader());
            uctime = in.readString();
            download = in.readString();
            watch_online = in.readString();
            lecturer = in.readString();
            // Primitive ints use readInt with no type tag, matching writeInt on the write side; a
            // tagged and an untagged call must never be mixed for the same field.
            is_collection = in.readInt();
            teacherName = in.readString();
            intro = in.readString();
            teacherPic = in.readString();
            way = in.readString();
            auth = in.readInt();
            deadline = (Long) in.readValue(Long.class.getClassLoader());
            number = (Integer) in.readValue(Integer.class.getClassLoader());
            used = (Integer) in.readValue(Integer.class.getClassLoader());
            is_open_android = in.readString();
            is_open_ios = in.readString();
            infotext = in.readString();
            AuthCode = in.readString();
            // Typed list read with ChapterBean.CREATOR, so no class name is read per item. A null
            // chapter list written by writeTypedList comes back as null, not as an empty list.
            chapter = in.createTypedArrayList(ChapterBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Boxed numbers go through writeValue so that null survives the trip; strings use
            // writeString, which also accepts null.
            dest.writeValue(id);
            dest.writeString(teacher);
            dest.writeString(video_title);
            dest.writeString(teacher_id);
            dest.writeString(video_intro);
            dest.writeString(cover);
            dest.writeString(is_best);
            dest.writeValue(onLearn);
            dest.writeValue(v_price);
            dest.writeString(uctime);
            dest.writeString(download);
            dest.writeString(watch_online);
            dest.writeString(lecturer);
            dest.writeInt(is_collection);
            dest.writeString(teacherName);
            dest.writeString(intro);
            dest.writeString(teacherPic);
            dest.writeString(way);
            dest.writeInt(auth);
            dest.writeValue(deadline);
            dest.writeValue(number);
            dest.writeValue(used);
            dest.writeString(is_open_android);
            dest.writeString(is_open_ios);
            dest.writeString(infotext);
            dest.writeString(AuthCode);
            // writeTypedList writes a count, then each ChapterBean's fields without its class
            // name. This is why the Parcel constructor must name ChapterBean.CREATOR explicitly.
            dest.writeTypedList(chapter);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by the outer entity's readList after it resolves this class by the stored name,
         * and then used to rebuild each list element.
         */
        public static final Creator<LocalVideoAuthInfo> CREATOR = new Creator<LocalVideoAuthInfo>() {
            @Override
            public LocalVideoAuthInfo createFromParcel(Parcel in) {
                return new LocalVideoAuthInfo(in);
            }

            @Override
            public LocalVideoAuthInfo[] newArray(int size) {
                return new LocalVideoAuthInfo[size];
            }
        };

        /**
         * Chapter reference nested in an authorization entry, holding only an id and a name. Both
         * are parcelled as strings, id first, and the Parcel constructor reads them in that same
         * order.
         */
        public static class ChapterBean implements Parcelable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ChapterBean() {
            }

            protected ChapterBean(Parcel in) {
                id = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
                @Override
                public ChapterBean createFromParcel(Parcel in) {
                    return new ChapterBean(in);
                }

                @Override
                public ChapterBean[] newArray(int size) {
                    return new ChapterBean[size];
                }
            };
        }
    }
}
