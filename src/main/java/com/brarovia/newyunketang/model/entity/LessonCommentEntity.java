/*
 * Carries a comment summary through Android Parcels: the outer entity holds one CommentScoreInfo,
 * which holds a comment count, a float total score and a list of CommentInfo records. The outer
 * writeToParcel uses writeParcelable, which records the class name before delegating to
 * CommentScoreInfo.writeToParcel; that writes its list through writeTypedList, so each CommentInfo
 * writes itself in turn. Each protected Parcel constructor reads fields in exactly the order its
 * writeToParcel writes them, and reading goes through the matching CREATOR.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the nested CommentScoreInfo is parceled; it is null until set or read.
 */
public class LessonCommentEntity extends BaseEntity implements Parcelable {

    private CommentScoreInfo data;

    public CommentScoreInfo getData() {
        return data;
    }

    public void setData(CommentScoreInfo data) {
        this.data = data;
    }

    public LessonCommentEntity() {
    }


    /**
     * readParcelable uses the class name stored by writeParcelable and the given class loader to
     * find CommentScoreInfo.CREATOR; a null written on the other side reads back as null.
     */
    protected LessonCommentEntity(Parcel in) {
        this.data = in.readParcelable(CommentScoreInfo.class.getClassLoader());
    }

    public static final Creator<LessonCommentEntity> CREATOR = new Creator<LessonCommentEntity>() {
        public LessonCommentEntity createFromParcel(Parcel source) {
            return new LessonCommentEntity(source);
        }

        public LessonCommentEntity[] newArray(int size) {
            return new LessonCommentEntity[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags on to CommentScoreInfo.writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Summary object: two primitive values and a list, written in that order.
     */
    public static class CommentScoreInfo implements Parcelable {
        private int commentNumber;
        /**
         * Primitive, so it defaults to 0.0f and can never be null; it is parceled with writeFloat
         * rather than writeValue.
         */
        private float TotalScore;
        private List<CommentInfo> commentList;

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public float getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(float totalScore) {
            TotalScore = totalScore;
        }

        public List<CommentInfo> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentInfo> commentList) {
            this.commentList = commentList;
        }

        public CommentScoreInfo() {
        }


        /**
         * Count, then score, then list; this must stay in step with writeToParcel below, since
         * Parcel fields carry no names.
         */
        protected CommentScoreInfo(Parcel in) {
            this.commentNumber = in.readInt();
            this.TotalScore = in.readFloat();
            this.commentList = in.createTypedArrayList(CommentInfo.CREATOR);
        }

        public static final Creator<CommentScoreInfo> CREATOR = new Creator<CommentScoreInfo>() {
            public CommentScoreInfo createFromParcel(Parcel source) {
                return new CommentScoreInfo(source);
            }

            public CommentScoreInfo[] newArray(int size) {
                return new CommentScoreInfo[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes the list size and then each CommentInfo; a null list comes back as
         * null through createTypedArrayList.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.commentNumber);
            dest.writeFloat(this.TotalScore);
            dest.writeTypedList(this.commentList);
        }

        /**
         * One comment record; every numeric field is boxed, so each can be null, and all of them
         * go through writeValue and readValue, which keep null apart from 0.
         */
        public static class CommentInfo implements Parcelable {

            private Integer id;
            private Integer student_id;
            private Integer course_id;
            private Integer agency_id;
            private String content;
            private Integer type;
            private String respond;
            private Integer is_show;
            /**
             * Kept as a Long, read back with a Long cast; changing it to Integer would also
             * require changing the cast in the Parcel constructor.
             */
            private Long ctime;
            private String nickname;
            private String face;
            private Float score;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getStudent_id() {
                return student_id;
            }

            public void setStudent_id(Integer student_id) {
                this.student_id = student_id;
            }

            public Integer getCourse_id() {
                return course_id;
            }

            public void setCourse_id(Integer course_id) {
                this.course_id = course_id;
            }

            public Integer getAgency_id() {
                return agency_id;
            }

            public void setAgency_id(Integer agency_id) {
                this.agency_id = agency_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getRespond() {
                return respond;
            }

            public void setRespond(String respond) {
                this.respond = respond;
            }

            public Integer getIs_show() {
                return is_show;
            }

            public void setIs_show(Integer is_show) {
                this.is_show = is_show;
            }

            public Long getCtime() {
                return ctime;
            }

            public void setCtime(Long ctime) {
                this.ctime = ctime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public Float getScore() {
                return score;
            }

            public void setScore(Float score) {
                this.score = score;
            }

            public CommentInfo() {
            }

            /**
             * Twelve reads in the order writeToParcel writes them: four Integer values, content,
             * type, respond, is_show, ctime, nickname, face and score; a mismatched cast here
             * throws ClassCastException when the tags differ.
             */
            protected CommentInfo(Parcel in) {
                this.id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.student_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.course_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.agency_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.content = in.readString();
                this.type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.respond = in.readString();
                this.is_show = (Integer) in.readValue(Integer.class.getClassLoader());
                this.ctime = (Long) in.readValue(Long.class.getClassLoader());
                this.nickname = in.readString();
                this.face = in.readString();
                this.score = (Float) in.readValue(Float.class.getClassLoader());
            }

            public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
                public CommentInfo createFromParcel(Parcel source) {
                    return new CommentInfo(source);
                }

                public CommentInfo[] newArray(int size) {
                    return new CommentInfo[size];
                }
            };

            public int describeContents() {
                return 0;
            }

            /**
             * Strings use writeString, which also carries null; the numbers use writeValue, which
             * prefixes a type tag so readValue returns the same boxed type.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.id);
                dest.writeValue(this.student_id);
                dest.writeValue(this.course_id);
                dest.writeValue(this.agency_id);
                dest.writeString(this.content);
                dest.writeValue(this.type);
                dest.writeString(this.respond);
                dest.writeValue(this.is_show);
                dest.writeValue(this.ctime);
                dest.writeString(this.nickname);
                dest.writeString(this.face);
                dest.writeValue(this.score);
            }
        }
    }

}
