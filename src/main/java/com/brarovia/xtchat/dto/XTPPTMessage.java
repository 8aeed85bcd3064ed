/*
 * Extends the chat message with a list of strings and a count, appending both after the base
 * fields in a Parcel. Reading and writing follow the same order: base fields, then pptData, then
 * pptNum. toString shows only these two extra fields.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class XTPPTMessage extends XTMessage implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
    public XTPPTMessage() {
    }

    protected XTPPTMessage(Parcel in) {
        super(in);
        pptData = in.createStringArrayList();
        // readValue returns the boxed value written by writeValue, so a null pptNum round-trips as
        // null rather than 0.
        pptNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<XTPPTMessage> CREATOR = new Creator<XTPPTMessage>() {
        @Override
        public XTPPTMessage createFromParcel(Parcel in) {
            return new XTPPTMessage(in);
        }

        @Override
        public XTPPTMessage[] newArray(int size) {
            return new XTPPTMessage[size];
        }
    };

    public ArrayList<String> getPptData() {
        return pptData;
    }

    public void setPptData(ArrayList<String> pptData) {
        this.pptData = pptData;
    }

    public Integer getPptNum() {
        return pptNum;
    }

    public void setPptNum(Integer pptNum) {
        this.pptNum = pptNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList pairs with createStringArrayList in the constructor; a null list is
        // written as such and read back as null.
        dest.writeStringList(pptData);
        dest.writeValue(pptNum);
    }

    private ArrayList<String> pptData;
    private Integer pptNum;

    @Override
    public String toString() {
        return "XTPPTMessage{" +
                "pptData=" + pptData +
                ", pptNum=" + pptNum +
                '}';
    }
}
