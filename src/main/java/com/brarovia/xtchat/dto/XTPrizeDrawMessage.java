/*
 * Adds a list of answer strings to the chat message and carries it through a Parcel after the base
 * fields.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class XTPrizeDrawMessage extends XTMessage implements Parcelable {

    private List<String> answer;

    public XTPrizeDrawMessage() {
    }

    /**
     * Reads the XTMessage fields, then the answer list, in step with writeToParcel.
     */
    protected XTPrizeDrawMessage(Parcel in) {
        super(in);
        answer = in.createStringArrayList();
    }

    /**
     * Android calls this creator to rebuild the message; it goes through the protected
     * constructor, so base fields are read before the answer list.
     */
    public static final Creator<XTPrizeDrawMessage> CREATOR = new Creator<XTPrizeDrawMessage>() {
        @Override
        public XTPrizeDrawMessage createFromParcel(Parcel in) {
            return new XTPrizeDrawMessage(in);
        }

        @Override
        public XTPrizeDrawMessage[] newArray(int size) {
            return new XTPrizeDrawMessage[size];
        }
    };

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the last write, matching the constructor's final createStringArrayList call.
        dest.writeStringList(answer);
    }
}
