/*
 * Adds a list of answer strings to the chat message; the public constructor sets Type to "chat"
 * through the base constructor and stores the list, and the Parcel form appends the list after the
 * base fields.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.type.MessageType;

import java.util.List;

public class XTQASendMessage extends XTMessage implements Parcelable {

    protected XTQASendMessage(Parcel in) {
        super(in);
        // Reads the list last because writeToParcel writes it last, after every base field.
        answer = in.createStringArrayList();
    }

    public static final Creator<XTQASendMessage> CREATOR = new Creator<XTQASendMessage>() {
        @Override
        public XTQASendMessage createFromParcel(Parcel in) {
            return new XTQASendMessage(in);
        }

        @Override
        public XTQASendMessage[] newArray(int size) {
            return new XTQASendMessage[size];
        }
    };

    private List<String> answer;


    public List<String> getAnswer() {
        return answer;
    }

    public XTQASendMessage(MessageType type, String send, String message, String receive, List<String> answer) {
        super(type, send, message, receive);
        // Keeps the caller's list itself, so changes made to it later are visible here.
        this.answer = answer;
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
        dest.writeStringList(answer);
    }
}
