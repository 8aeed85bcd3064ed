/*
 * Holds the chapter list of a recorded course and lets it pass between Android components through
 * a Parcel. Each ChapterInfo is a top-level row that can expand, and its children are the
 * VideoInfo items of RecordLessonVideoEntity. ChapterInfo reports item type 0, which tells chapter
 * rows apart from video rows in a multi-type list adapter. The outer entity writes the chapters as
 * a typed list and rebuilds them with ChapterInfo.CREATOR, so those two sides must stay in step.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// 录播课程章节实体类
public class RecordLessonChapterEntity extends BaseEntity implements Parcelable {
    // 章节列表
    private List<ChapterInfo> data;

    public RecordLessonChapterEntity() {
    }

    protected RecordLessonChapterEntity(Parcel in) {
        // If the list was written as null by writeTypedList, createTypedArrayList returns null
        // here, not an empty list.
        data = in.createTypedArrayList(ChapterInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordLessonChapterEntity> CREATOR = new Creator<RecordLessonChapterEntity>() {
        @Override
        public RecordLessonChapterEntity createFromParcel(Parcel in) {
            return new RecordLessonChapterEntity(in);
        }

        @Override
        public RecordLessonChapterEntity[] newArray(int size) {
            return new RecordLessonChapterEntity[size];
        }
    };

    public List<ChapterInfo> getData() {
        return data;
    }

    public void setData(List<ChapterInfo> data) {
        this.data = data;
    }

    // 录播课程章节信息，可展开为视频列表
    public static class ChapterInfo extends AbstractExpandableItem<RecordLessonVideoEntity.VideoInfo> implements Parcelable, MultiItemEntity {
        // 章节id
        private Integer id;
        // 章节名称
        private String name;

        public ChapterInfo() {
        }

        /**
         * Only id and name are read, in the same order writeToParcel writes them. The child videos
         * and the expanded flag inherited from AbstractExpandableItem are not carried, so an
         * unparcelled chapter starts with no sub-items.
         */
        protected ChapterInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChapterInfo> CREATOR = new Creator<ChapterInfo>() {
            @Override
            public ChapterInfo createFromParcel(Parcel in) {
                return new ChapterInfo(in);
            }

            @Override
            public ChapterInfo[] newArray(int size) {
                return new ChapterInfo[size];
            }
        };

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Type 0 marks a chapter row, and VideoInfo returns 1, so the adapter can choose a layout
         * for each row.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 puts chapters at the top of the expandable hierarchy, with their videos beneath
         * them.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
