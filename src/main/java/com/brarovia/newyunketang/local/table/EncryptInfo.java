/*
 * Carries an abi string array, a user name, encrypt and key strings, an int result, an int fId, a
 * video name, and json and url strings as one Android Parcelable. Three constructors fill growing
 * prefixes of those fields and leave the rest at null or 0, and every field has a getter and
 * setter. writeToParcel and the Parcel constructor move all nine fields in one fixed order.
 * CREATOR is how Android rebuilds an instance from a Parcel.
 */
package com.brarovia.newyunketang.local.table;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@Deprecated
public class EncryptInfo implements Parcelable {
    private String[] abi;
    private String userName;
    private String encrypt;
    private String key;
    private int result;
    private int fId;
    private String videoName;

    private String json;
    private String url;

    /**
     * With this constructor fId stays 0 and videoName, json and url stay null; they are still
     * written to the parcel as those defaults.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result){
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
    }

    /**
     * json and url are left null here and travel through the parcel as null.
     */
    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result,
                       int fId, String videoName) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId = fId;
        this.videoName = videoName;
    }

    public EncryptInfo(String[] abi, String userName, String encrypt, String key, int result,
                       int fId, String videoName, String json, String url) {
        this.abi = abi;
        this.userName = userName;
        this.encrypt = encrypt;
        this.key = key;
        this.result = result;
        this.fId = fId;
        this.videoName = videoName;
        this.json = json;
        this.url = url;
    }

    /**
     * Reads must follow writeToParcel exactly: abi, userName, encrypt, key, result, fId,
     * videoName, json, url; a field added or moved on one side only shifts every later value into
     * the wrong field. A null abi written by writeStringArray comes back as null from
     * createStringArray.
     */
    protected EncryptInfo(Parcel in) {
        abi = in.createStringArray();
        userName = in.readString();
        encrypt = in.readString();
        key = in.readString();
        result = in.readInt();
        fId = in.readInt();
        videoName = in.readString();
        json = in.readString();
        url = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel defers to the Parcel constructor,
     * and newArray returns a typed array of the given size filled with nulls.
     */
    public static final Creator<EncryptInfo> CREATOR = new Creator<EncryptInfo>() {
        @Override
        public EncryptInfo createFromParcel(Parcel in) {
            return new EncryptInfo(in);
        }

        @Override
        public EncryptInfo[] newArray(int size) {
            return new EncryptInfo[size];
        }
    };

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getAbi().
     */
    public void setAbi(String[] abi) {
        this.abi = abi;
    }
    public String[] getAbi() {
        return abi;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
    public String getEncrypt() {
        return encrypt;
    }
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setResult(int result) {
        this.result = result;
    }
    public int getResult() {
        return result;
    }
    public int getfId() {
        return fId;
    }
    public void setfId(int fId) {
        this.fId = fId;
    }
    public String getVideoName() {
        return videoName;
    }
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns 0 because only strings, a string array and ints are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the order here is the one the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(abi);
        dest.writeString(userName);
        dest.writeString(encrypt);
        dest.writeString(key);
        dest.writeInt(result);
        dest.writeInt(fId);
        dest.writeString(videoName);

        dest.writeString(json);
        dest.writeString(url);
    }

    /**
     * Arrays.toString prints abi's elements, or null, instead of the array's identity hash.
     */
    @Override
    public String toString() {
        return "EncryptInfo{" +
                "abi=" + Arrays.toString(abi) +
                ", userName='" + userName + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", key='" + key + '\'' +
                ", result=" + result +
                ", fId=" + fId +
                ", videoName='" + videoName + '\'' +
                ", json='" + json + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
