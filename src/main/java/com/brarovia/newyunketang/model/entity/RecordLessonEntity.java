/*
 * Wraps a recorded-course listing response whose data object carries the course list and the
 * category list. All three types are parcelable, so the whole response can pass between Android
 * components. Parcelling nests three levels: the entity writes RecordLessonDto with
 * writeParcelable, RecordLessonDto writes its two typed lists, and each CateInfo writes its id and
 * title. A Parcel stores no field names, so every Parcel constructor must read fields in exactly
 * the order its writeToParcel writes them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.RecordLessonInfo;

import java.util.List;

// 录播课程实体类
public class RecordLessonEntity extends BaseEntity implements Parcelable {
    // 数据
    private RecordLessonDto data;

    public RecordLessonEntity() {
    }

    protected RecordLessonEntity(Parcel in) {
        // writeParcelable stores the class name before the contents, and readParcelable needs this
        // class loader to resolve that name. A null data is written as null and read back as null.
        data = in.readParcelable(RecordLessonDto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write flags are passed on so the nested object is written under the same flags.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordLessonEntity> CREATOR = new Creator<RecordLessonEntity>() {
        @Override
        public RecordLessonEntity createFromParcel(Parcel in) {
            return new RecordLessonEntity(in);
        }

        @Override
        public RecordLessonEntity[] newArray(int size) {
            return new RecordLessonEntity[size];
        }
    };

    public RecordLessonDto getData() {
        return data;
    }

    public void setData(RecordLessonDto data) {
        this.data = data;
    }

    // 录播课程列表及分类
    public static class RecordLessonDto implements Parcelable {
        // 课程列表
        private List<RecordLessonInfo> list;

        // 课程分类
        private List<CateInfo> cate;

        public RecordLessonDto() {
        }

        /**
         * list is read before cate because writeToParcel writes them in that order. If only one
         * side were reordered, the category bytes would be fed to the course creator. Either list
         * comes back null if it was written as null.
         */
        protected RecordLessonDto(Parcel in) {
            list = in.createTypedArrayList(RecordLessonInfo.CREATOR);
            cate = in.createTypedArrayList(CateInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(list);
            dest.writeTypedList(cate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecordLessonDto> CREATOR = new Creator<RecordLessonDto>() {
            @Override
            public RecordLessonDto createFromParcel(Parcel in) {
                return new RecordLessonDto(in);
            }

            @Override
            public RecordLessonDto[] newArray(int size) {
                return new RecordLessonDto[size];
            }
        };

        public List<CateInfo> getCate() {
            return cate;
        }

        public void setCate(List<CateInfo> cate) {
            this.cate = cate;
        }

        public List<RecordLessonInfo> getList() {
            return list;
        }

        public void setList(List<RecordLessonInfo> list) {
            this.list = list;
        }

        // 课程分类实体类
        public static class CateInfo implements Parcelable {
            // 分类id
            private int zy_video_category_id;
            // 分类标题
            private String title;

            public CateInfo() {
            }

            /**
             * The category id is a primitive int, so it can never be null: an unset id is 0 and
             * round-trips as 0. The title is a String read with readString, so it may come back
             * null.
             */
            protected CateInfo(Parcel in) {
                zy_video_category_id = in.readInt();
                title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(zy_video_category_id);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CateInfo> CREATOR = new Creator<CateInfo>() {
                @Override
                public CateInfo createFromParcel(Parcel in) {
                    return new CateInfo(in);
                }

                @Override
                public CateInfo[] newArray(int size) {
                    return new CateInfo[size];
                }
            };

            public int getZy_video_category_id() {
                return zy_video_category_id;
            }

            public void setZy_video_category_id(int zy_video_category_id) {
                this.zy_video_category_id = zy_video_category_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
