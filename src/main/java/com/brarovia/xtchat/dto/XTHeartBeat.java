/*
 * Carries a single type string across a Parcel; the protected constructor and writeToParcel must
 * stay in step, each handling just that one string.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：心跳包
 */

public class XTHeartBeat implements Parcelable {

    private String type;

    protected XTHeartBeat(Parcel in) {
        type = in.readString();
    }

    public XTHeartBeat(String type) {
        this.type = type;
    }
    /**
     * Android uses this creator to rebuild heartbeats from a Parcel and to allocate typed arrays
     * of them.
     */
    public static final Creator<XTHeartBeat> CREATOR = new Creator<XTHeartBeat>() {
        @Override
        public XTHeartBeat createFromParcel(Parcel in) {
            return new XTHeartBeat(in);
        }

        @Override
        public XTHeartBeat[] newArray(int size) {
            return new XTHeartBeat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }
}
