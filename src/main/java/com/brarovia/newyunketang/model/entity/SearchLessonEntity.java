/*
 * Holds course search results. Its Parcel constructor and writeToParcel first pass the inherited
 * BaseEntity state through the parent and then handle the result list, with each element written
 * along with its type tag.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.model.dto.SearchLessonInfo;

import java.util.ArrayList;
import java.util.List;

// 搜索课程实体类
public class SearchLessonEntity extends BaseEntity implements Parcelable {
    // 搜索结果列表
    private List<SearchLessonInfo> data;

    public SearchLessonEntity() {
    }

    protected SearchLessonEntity(Parcel in) {
        // super(in) reads the parent's fields first, which matches super.writeToParcel running
        // before writeList. Both sides must keep this order.
        super(in);
        // The list is created before readList fills it, using SearchLessonInfo's class loader for
        // each element. If null was written, the stored count is -1, so readList adds nothing and
        // data ends up as an empty list rather than null.
        data = new ArrayList<>();
        in.readList(data, SearchLessonInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchLessonEntity> CREATOR = new Creator<SearchLessonEntity>() {
        @Override
        public SearchLessonEntity createFromParcel(Parcel in) {
            return new SearchLessonEntity(in);
        }

        @Override
        public SearchLessonEntity[] newArray(int size) {
            return new SearchLessonEntity[size];
        }
    };

    public List<SearchLessonInfo> getData() {
        return data;
    }

    public void setData(List<SearchLessonInfo> data) {
        this.data = data;
    }
}
