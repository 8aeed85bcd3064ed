/*
 * Version check response. VersionInfo is Parcelable so the release details can be put in an Intent
 * or Bundle, and its Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

// 版本检查
public class VersionEntity extends BaseEntity {
    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }

    /**
     * Latest release. isForceUpdate 1 means the update cannot be skipped. log is an array-like
     * text such as ["1.2.3","Fix crash"].
     */
    public static class VersionInfo implements Parcelable {
        private String version;
        /**
         * Values other than 1 are not rejected here; the Java default 0 applies when nothing sets
         * it.
         */
        private int isForceUpdate;
        private String downloadUrl;
        /**
         * Kept as raw text with no parsing here, so splitting it into entries is left to the
         * reader.
         */
        private String log;

        /**
         * Restores the no-arg constructor that the Parcel constructor would otherwise hide.
         */
        public VersionInfo() {
        }

        protected VersionInfo(Parcel in) {
            // Same order as writeToParcel.
            version = in.readString();
            isForceUpdate = in.readInt();
            downloadUrl = in.readString();
            log = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as string, int, string, string; adding a field means writing and reading it
            // at the same position in both methods.
            dest.writeString(version);
            dest.writeInt(isForceUpdate);
            dest.writeString(downloadUrl);
            dest.writeString(log);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The framework finds this creator by its exact name CREATOR, so it must stay public
         * static final.
         */
        public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
            @Override
            public VersionInfo createFromParcel(Parcel in) {
                return new VersionInfo(in);
            }

            @Override
            public VersionInfo[] newArray(int size) {
                return new VersionInfo[size];
            }
        };

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }
    }
}
