/*
 * Adds one nullable Integer, sec, to the chat message and appends it after the base fields when
 * parcelled.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *         签到消息
 */

public class XTSignInMessage extends XTMessage implements Parcelable {

    private Integer sec;

    public XTSignInMessage() {
    }

    /**
     * Reads the XTMessage fields, then sec, matching writeToParcel.
     */
    protected XTSignInMessage(Parcel in) {
        super(in);
        sec = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Rebuilds the message through the protected constructor and allocates typed arrays when
     * Android asks for them.
     */
    public static final Creator<XTSignInMessage> CREATOR = new Creator<XTSignInMessage>() {
        @Override
        public XTSignInMessage createFromParcel(Parcel in) {
            return new XTSignInMessage(in);
        }

        @Override
        public XTSignInMessage[] newArray(int size) {
            return new XTSignInMessage[size];
        }
    };

    public Integer getSec() {
        return sec;
    }

    public void setSec(Integer sec) {
        this.sec = sec;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue records a type tag before the number, so a null sec is kept as null instead
        // of turning into 0 on the other side.
        dest.writeValue(sec);
    }
}
