/*
 * Holds watermark settings (URL, fixed flag, opacity, interval, time) and an isUpdate flag. It
 * serves both as a Parcelable and as the entity that WaterDtoDao reads and writes. The Integer
 * fields may be null, and both the parcel code and the DAO keep that null rather than turning it
 * into 0. isUpdate has two accessor pairs on the same field: isUpdate/setUpdate and
 * getIsUpdate/setIsUpdate, the pair the DAO uses.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class WaterDto implements Parcelable {

    private String watermarkUrl;
    /**
     * Integer rather than int, so an absent value stays null here and becomes SQL NULL in the
     * table.
     */
    private Integer is_fix_watermark;
    private Integer opacity;
    private Integer interval;
    private String time;
    private boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public WaterDto() {
    }

    protected WaterDto(Parcel in) {
        watermarkUrl = in.readString();
        // readValue returns the boxed value or null, because writeValue records the type with each
        // value; a null written at 357 comes back as null.
        is_fix_watermark = (Integer) in.readValue(Integer.class.getClassLoader());
        opacity = (Integer) in.readValue(Integer.class.getClassLoader());
        interval = (Integer) in.readValue(Integer.class.getClassLoader());
        time = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written at 361.
        isUpdate = in.readByte() != 0;
    }

    public static final Creator<WaterDto> CREATOR = new Creator<WaterDto>() {
        @Override
        public WaterDto createFromParcel(Parcel in) {
            return new WaterDto(in);
        }

        @Override
        public WaterDto[] newArray(int size) {
            return new WaterDto[size];
        }
    };

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }

    public Integer getIs_fix_watermark() {
        return is_fix_watermark;
    }

    public void setIs_fix_watermark(Integer is_fix_watermark) {
        this.is_fix_watermark = is_fix_watermark;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or every later field is
        // read from the wrong slot.
        dest.writeString(watermarkUrl);
        dest.writeValue(is_fix_watermark);
        dest.writeValue(opacity);
        dest.writeValue(interval);
        dest.writeString(time);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    public boolean getIsUpdate() {
        return this.isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }


    /**
     * All-fields constructor that WaterDtoDao.readEntity calls, with arguments in column order.
     */
    public WaterDto(String watermarkUrl, Integer is_fix_watermark, Integer opacity,
            Integer interval, String time, boolean isUpdate) {
        this.watermarkUrl = watermarkUrl;
        this.is_fix_watermark = is_fix_watermark;
        this.opacity = opacity;
        this.interval = interval;
        this.time = time;
        this.isUpdate = isUpdate;
    }
}
