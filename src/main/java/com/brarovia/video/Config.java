/*
 * Holds eleven values that describe one video file: two version numbers, a file sign, a seed, two
 * key strings, two type codes, frame width and height, and a byte size. A Config can be built in
 * three ways: all at once through the full constructor, field by field through setters, or from a
 * Parcel. It crosses Android process boundaries as a Parcelable, is stored as one CONFIG row
 * through ConfigDao, and is passed to NativeFile's native methods with a file path or byte buffer.
 * The Parcel code, the full constructor and ConfigDao's columns all list the fields in the
 * declaration order below.
 */
package com.brarovia.video;

import android.os.Parcel;
import android.os.Parcelable;

public class Config implements Parcelable {
    /**
     * Declaration order is the shared contract: writeToParcel writes in this order, the Parcel
     * constructor reads in it, and ConfigDao binds it as statement positions 1 to 11.
     */
    private int structVersion;
    private int PwdCreaterVersion;
    private String FileSign;
    private int RandomSeed_Enc;
    private String UserHashKey;
    private String videoKey;
    private int iEncryptType;
    private int iFileType;
    private int width;
    private int height;
    /**
     * videoSize is the only 64-bit field, so it is the one written with writeLong and read with
     * readLong or getLong.
     */
    private long videoSize;

    public Config() {
    }

    /**
     * The argument order matches ConfigDao.readEntity, which passes cursor columns offset+0
     * through offset+10 straight into this constructor.
     */
    public Config(int structVersion, int pwdCreaterVersion, String fileSign, int randomSeed_Enc, String userHashKey, String videoKey, int iEncryptType, int iFileType, int width, int height, long videoSize) {
        this.structVersion = structVersion;
        PwdCreaterVersion = pwdCreaterVersion;
        FileSign = fileSign;
        RandomSeed_Enc = randomSeed_Enc;
        UserHashKey = userHashKey;
        this.videoKey = videoKey;
        this.iEncryptType = iEncryptType;
        this.iFileType = iFileType;
        this.width = width;
        this.height = height;
        this.videoSize = videoSize;
    }

    /**
     * Reads must follow writeToParcel exactly. A Parcel holds no field names, so reordering one
     * side would put values into the wrong fields. For example, a swapped pair of ints would land
     * width in height.
     */
    protected Config(Parcel in) {
        structVersion = in.readInt();
        PwdCreaterVersion = in.readInt();
        FileSign = in.readString();
        RandomSeed_Enc = in.readInt();
        UserHashKey = in.readString();
        videoKey = in.readString();
        iEncryptType = in.readInt();
        iFileType = in.readInt();
        width = in.readInt();
        height = in.readInt();
        videoSize = in.readLong();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild Config objects from a Parcel.
     * newArray only allocates a typed array of nulls.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public int getStructVersion() {
        return structVersion;
    }

    public int getPwdCreaterVersion() {
        return PwdCreaterVersion;
    }

    public String getFileSign() {
        return FileSign;
    }

    public int getRandomSeed_Enc() {
        return RandomSeed_Enc;
    }

    public String getUserHashKey() {
        return UserHashKey;
    }

    /**
     * getIEncryptType and getiEncryptType read the same field, as do the two iFileType getters and
     * the two pairs of setters. ConfigDao uses the capital-I forms.
     */
    public int getIEncryptType() {
        return iEncryptType;
    }

    public int getIFileType() {
        return iFileType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setStructVersion(int structVersion) {
        this.structVersion = structVersion;
    }

    public void setPwdCreaterVersion(int pwdCreaterVersion) {
        PwdCreaterVersion = pwdCreaterVersion;
    }

    public void setFileSign(String fileSign) {
        FileSign = fileSign;
    }

    public void setRandomSeed_Enc(int randomSeed_Enc) {
        RandomSeed_Enc = randomSeed_Enc;
    }

    public void setUserHashKey(String userHashKey) {
        UserHashKey = userHashKey;
    }

    public void setIEncryptType(int iEncryptType) {
        this.iEncryptType = iEncryptType;
    }

    public void setIFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getiEncryptType() {
        return iEncryptType;
    }

    public int getiFileType() {
        return iFileType;
    }

    public void setiFileType(int iFileType) {
        this.iFileType = iFileType;
    }

    public void setiEncryptType(int iEncryptType) {
        this.iEncryptType = iEncryptType;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    /**
     * Prints every field, including both key strings, in declaration order.
     */
    @Override
    public String toString() {
        return "Config{" +
                "structVersion=" + structVersion +
                ", PwdCreaterVersion=" + PwdCreaterVersion +
                ", FileSign='" + FileSign + '\'' +
                ", RandomSeed_Enc=" + RandomSeed_Enc +
                ", UserHashKey='" + UserHashKey + '\'' +
                ", videoKey='" + videoKey + '\'' +
                ", iEncryptType=" + iEncryptType +
                ", iFileType=" + iFileType +
                ", width=" + width +
                ", height=" + height +
                ", videoSize=" + videoSize +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(structVersion);
        dest.writeInt(PwdCreaterVersion);
        dest.writeString(FileSign);
        dest.writeInt(RandomSeed_Enc);
        dest.writeString(UserHashKey);
        dest.writeString(videoKey);
        dest.writeInt(iEncryptType);
        dest.writeInt(iFileType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(videoSize);
    }
}
