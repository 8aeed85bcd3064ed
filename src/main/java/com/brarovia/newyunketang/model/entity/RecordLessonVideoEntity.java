/*
 * Carries a list of recorded-course videos, and makes each video parcelable, cloneable and usable
 * as a row in a multi-type list. VideoInfo holds one video's metadata: owner, course, chapter,
 * order, trial flag, encryption flag, size, upload time and playback address. Every field is boxed
 * or a String, so absent values stay null. The outer entity writes the list with writeTypedList
 * and reads it back through VideoInfo.CREATOR. Inside VideoInfo, the fifteen fields are written
 * and read in one fixed order, and item type 1 marks video rows beneath ChapterInfo chapters.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// 录播课程视频实体类
public class RecordLessonVideoEntity extends BaseEntity implements Parcelable {
    // 视频列表
    private List<VideoInfo> data;

    public RecordLessonVideoEntity() {
    }

    protected RecordLessonVideoEntity(Parcel in) {
        // As with chapters, a list written as null comes back as null.
        data = in.createTypedArrayList(VideoInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each VideoInfo without a class name, so the
        // reader must already know the element type. That is why the constructor passes
        // VideoInfo.CREATOR.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordLessonVideoEntity> CREATOR = new Creator<RecordLessonVideoEntity>() {
        @Override
        public RecordLessonVideoEntity createFromParcel(Parcel in) {
            return new RecordLessonVideoEntity(in);
        }

        @Override
        public RecordLessonVideoEntity[] newArray(int size) {
            return new RecordLessonVideoEntity[size];
        }
    };

    public List<VideoInfo> getData() {
        return data;
    }

    public void setData(List<VideoInfo> data) {
        this.data = data;
    }

    // 录播课程视频信息
    public static class VideoInfo implements Parcelable, MultiItemEntity, Cloneable {
        // id
        private Integer id;
        // 用户id
        private Integer uid;
        // 课程id
        private Integer course_id;
        // 视频相对路径
        private String video_key;
        // 视频名称
        private String video_name;
        // 大小
        private Long size;
        // 上传时间
        private Long upload_time;
        // 顺序
        private Integer v_order;
        // 是否为试听课
        private Integer probation;
        // 视频分辨率
        private String resolution;
        // 章节id
        private Integer chapter;
        // 是否加密
        private Integer encrypted;
        // 问答数量
        private Integer qaNum;
        // 版本
        private Integer version;
        // 视频在线播放地址
        private String url;

        public VideoInfo() {
        }

        /**
         * readValue reads the type tag written by writeValue, so a null Integer or Long comes back
         * as null instead of 0. This sequence must match writeToParcel field for field. For
         * example, a new field must be inserted at the same position in both methods, or every
         * later field is read from the wrong bytes.
         */
        protected VideoInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            uid = (Integer) in.readValue(Integer.class.getClassLoader());
            course_id = (Integer) in.readValue(Integer.class.getClassLoader());
            video_key = in.readString();
            video_name = in.readString();
            size = (Long) in.readValue(Long.class.getClassLoader());
            upload_time = (Long) in.readValue(Long.class.getClassLoader());
            v_order = (Integer) in.readValue(Integer.class.getClassLoader());
            probation = (Integer) in.readValue(Integer.class.getClassLoader());
            resolution = in.readString();
            chapter = (Integer) in.readValue(Integer.class.getClassLoader());
            encrypted = (Integer) in.readValue(Integer.class.getClassLoader());
            qaNum = (Integer) in.readValue(Integer.class.getClassLoader());
            version = (Integer) in.readValue(Integer.class.getClassLoader());
            url = in.readString();
        }

        /**
         * Because VideoInfo implements Cloneable, super.clone() makes a shallow field-by-field
         * copy. Every field is an immutable Integer, Long or String, so the copy can be changed
         * through its setters without touching the original. If the exception is caught, the
         * method prints the stack trace and returns null instead of throwing, so callers should
         * allow for null.
         */
        @Override
        public VideoInfo clone() throws CloneNotSupportedException {
            try {
                return (VideoInfo) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue puts a type tag before each boxed value, which is what lets a null
            // survive the round trip. Strings use writeString, which also accepts null.
            dest.writeValue(id);
            dest.writeValue(uid);
            dest.writeValue(course_id);
            dest.writeString(video_key);
            dest.writeString(video_name);
            dest.writeValue(size);
            dest.writeValue(upload_time);
            dest.writeValue(v_order);
            dest.writeValue(probation);
            dest.writeString(resolution);
            dest.writeValue(chapter);
            dest.writeValue(encrypted);
            dest.writeValue(qaNum);
            dest.writeValue(version);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel in) {
                return new VideoInfo(in);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getCourse_id() {
            return course_id;
        }

        public void setCourse_id(Integer course_id) {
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

        public Long getSize() {
            return size;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public Long getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(Long upload_time) {
            this.upload_time = upload_time;
        }

        public Integer getV_order() {
            return v_order;
        }

        public void setV_order(Integer v_order) {
            this.v_order = v_order;
        }

        public Integer getProbation() {
            return probation;
        }

        public void setProbation(Integer probation) {
            this.probation = probation;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public Integer getChapter() {
            return chapter;
        }

        public void setChapter(Integer chapter) {
            this.chapter = chapter;
        }

        public Integer getEncrypted() {
            return encrypted;
        }

        public void setEncrypted(Integer encrypted) {
            this.encrypted = encrypted;
        }

        public Integer getQaNum() {
            return qaNum;
        }

        public void setQaNum(Integer qaNum) {
            this.qaNum = qaNum;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Type 1 separates a video row from a chapter row (type 0) in the shared multi-type
         * adapter.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
