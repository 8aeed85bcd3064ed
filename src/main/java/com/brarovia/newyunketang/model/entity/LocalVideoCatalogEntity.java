/*
 * Carries a response holding a list of offline video catalog rows and moves it through Android
 * Parcels. The outer entity writes its list as a typed list of LocalVideoCatalog, so each row is
 * rebuilt through LocalVideoCatalog.CREATOR with no class names in the stream. Each row holds
 * sixteen String fields, written and read back in one fixed order by its writeToParcel and Parcel
 * constructor.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取离线视频目录
 */
public class LocalVideoCatalogEntity extends BaseEntity implements Parcelable {

    /**
     * Null until set. A null list stays null across a Parcel, because writeTypedList and
     * createTypedArrayList keep the null case apart from an empty list.
     */
    private List<LocalVideoCatalog> data;

    public List<LocalVideoCatalog> getData() {
        return data;
    }

    public void setData(List<LocalVideoCatalog> data) {
        this.data = data;
    }

    public LocalVideoCatalogEntity() {
    }

    /**
     * Reads only the list. This must stay in step with writeToParcel, which writes nothing else,
     * so any field added to this class needs a matching read and write at the same position.
     */
    protected LocalVideoCatalogEntity(Parcel in) {
        data = in.createTypedArrayList(LocalVideoCatalog.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalVideoCatalogEntity> CREATOR = new Creator<LocalVideoCatalogEntity>() {
        @Override
        public LocalVideoCatalogEntity createFromParcel(Parcel in) {
            return new LocalVideoCatalogEntity(in);
        }

        @Override
        public LocalVideoCatalogEntity[] newArray(int size) {
            return new LocalVideoCatalogEntity[size];
        }
    };

    /**
     * One catalog row. Every value is a String, so each passes through writeString, and a field
     * that was never set is parcelled and restored as null rather than a default.
     */
    public static class LocalVideoCatalog implements Parcelable {

        private String id;
        private String uid;
        private String course_id;
        private String video_key;
        private String video_name;
        private String video_address;
        private String size;
        private String upload_time;
        private String v_order;
        private String probation;
        private String duration;
        private String resolution;
        /**
         * Unlike the chapter list in LocalVideoAuthInfo, chapter here is a single String value,
         * and chapterName is a separate field.
         */
        private String chapter;
        private String encrypted;
        private String courseName;
        private String chapterName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getVideo_key() {
            return video_key;
        }

        public void setVideo_key(String video_key) {
            this.video_key = video_key;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_address() {
            return video_address;
        }

        public void setVideo_address(String video_address) {
            this.video_address = video_address;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(String upload_time) {
            this.upload_time = upload_time;
        }

        public String getV_order() {
            return v_order;
        }

        public void setV_order(String v_order) {
            this.v_order = v_order;
        }

        public String getProbation() {
            return probation;
        }

        public void setProbation(String probation) {
            this.probation = probation;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public String getEncrypted() {
            return encrypted;
        }

        public void setEncrypted(String encrypted) {
            this.encrypted = encrypted;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public LocalVideoCatalog() {

        }

        /**
         * Sixteen strings are read back in the order writeToParcel wrote them. Because all of them
         * share one type, a misordered read does not throw; it silently moves values. For example,
         * swapping the uid and course_id reads gives each field the other's value.
         */
        protected LocalVideoCatalog(Parcel in) {
            id = in.readString();
            uid = in.readString();
            course_id = in.readString();
            video_key = in.readString();
            video_name = in.readString();
            video_address = in.readString();
            size = in.readString();
            upload_time = in.readString();
            v_order = in.readString();
            probation = in.readString();
            duration = in.readString();
            resolution = in.readString();
            chapter = in.readString();
            encrypted = in.readString();
            courseName = in.readString();
            chapterName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout the Parcel constructor expects. A new field must be
            // written and read at the same position on both sides.
            dest.writeString(id);
            dest.writeString(uid);
            dest.writeString(course_id);
            dest.writeString(video_key);
            dest.writeString(video_name);
            dest.writeString(video_address);
            dest.writeString(size);
            dest.writeString(upload_time);
            dest.writeString(v_order);
            dest.writeString(probation);
            dest.writeString(duration);
            dest.writeString(resolution);
            dest.writeString(chapter);
            dest.writeString(encrypted);
            dest.writeString(courseName);
            dest.writeString(chapterName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to createTypedArrayList by the outer entity, so each element is built directly
         * through the Parcel constructor above.
         */
        public static final Creator<LocalVideoCatalog> CREATOR = new Creator<LocalVideoCatalog>() {
            @Override
            public LocalVideoCatalog createFromParcel(Parcel in) {
                return new LocalVideoCatalog(in);
            }

            @Override
            public LocalVideoCatalog[] newArray(int size) {
                return new LocalVideoCatalog[size];
            }
        };
    }
}
