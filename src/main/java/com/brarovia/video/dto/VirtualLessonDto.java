/*
 * Holds a named lesson with an auth code and a list of DownloadDto. It can be shown as a row of an
 * expandable adapter list and passed between Android components as a Parcelable. The parcel order
 * (name, authCode, downloads) must match between the Parcel constructor and writeToParcel.
 * getItemType and getLevel always return 0, so every instance uses one view type at the top level.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class VirtualLessonDto extends AbstractExpandableItem<DownloadDto> implements Parcelable,MultiItemEntity {

    private String name;
    private String authCode;
    private ArrayList<DownloadDto> downloads;

    public VirtualLessonDto() {
    }

    protected VirtualLessonDto(Parcel in) {
        name = in.readString();
        authCode = in.readString();
        // DownloadDto.CREATOR rebuilds each element from the typed list written by writeTypedList.
        downloads = in.createTypedArrayList(DownloadDto.CREATOR);
    }

    public static final Creator<VirtualLessonDto> CREATOR = new Creator<VirtualLessonDto>() {
        @Override
        public VirtualLessonDto createFromParcel(Parcel in) {
            return new VirtualLessonDto(in);
        }

        @Override
        public VirtualLessonDto[] newArray(int size) {
            return new VirtualLessonDto[size];
        }
    };

    public void setName(String string) {
        this.name = string;
    }

    public void setAuthCode(String string) {
        this.authCode = string;
    }


    public String getName() {
        return this.name;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(authCode);
        // Order must stay name, authCode, downloads, because the Parcel constructor reads the
        // fields back in that order.
        dest.writeTypedList(downloads);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<DownloadDto> getDownloads() {
        // Returns the stored list itself, so changes made by the caller change this object.
        return downloads;
    }

    public void setDownloads(ArrayList<DownloadDto> downloads) {
        this.downloads = downloads;
    }
}
