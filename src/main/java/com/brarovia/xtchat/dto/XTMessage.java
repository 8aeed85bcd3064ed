/*
 * Holds one chat message and moves it through a Parcel; the protected constructor reads fields in
 * exactly the order writeToParcel writes them, and subclasses call super first so their own fields
 * follow these. The public constructors fill the routing and content fields, while nickName,
 * faceUrl, direct and isShowTime are set afterwards through setters.
 */
package com.brarovia.xtchat.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.type.MessageType;

public class XTMessage implements Parcelable {
    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * Any change to the field order here must be mirrored in writeToParcel, or every later field,
     * including those of subclasses, would be read from the wrong position.
     */
    protected XTMessage(Parcel in) {
        Type = in.readString();
        MessageType = in.readString();
        send = in.readString();
        message = in.readString();
        receive = in.readString();
        time = in.readLong();
        nickName = in.readString();
        faceUrl = in.readString();
        // -1 marks a null direct, otherwise the enum ordinal
        int tmpDirect = in.readInt();
        this.direct = tmpDirect == -1 ? null : Direct.values()[tmpDirect];
        isShowTime = in.readByte() != 0;
    }
    public XTMessage() {
    }
    /**
     * Sets Type to the fixed value "chat" and stores the string from type.getValue(); time stays 0
     * here, unlike the overload below.
     */
    public XTMessage(MessageType type, String send, String message, String receive) {
        this.Type = "chat";
        this.MessageType = type.getValue();
        this.send = send;
        this.message = message;
        this.receive = receive;
    }
    public XTMessage(MessageType type, String send, String message, String receive,long time) {
        this.Type = "chat";
        this.MessageType = type.getValue();
        this.send = send;
        this.message = message;
        this.receive = receive;
        this.time = time;
    }

    public String getType() {
        return Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String MessageType) {
        this.MessageType = MessageType;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * Sets both display fields in one call, overwriting any earlier values.
     */
    public void setUserInfo(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public Direct getDirect() {
        return direct;
    }

    public long getTime() {
        return time;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(MessageType);
        dest.writeString(send);
        dest.writeString(message);
        dest.writeString(receive);
        dest.writeLong(time);
        dest.writeString(nickName);
        dest.writeString(faceUrl);
        // Encodes direct as its ordinal, so RECEIVE writes 1 and null writes -1; reordering the
        // enum constants would change which constant an already-written parcel reads back as.
        dest.writeInt(this.direct == null ? -1 : this.direct.ordinal());
        // Writes the flag as one byte, 1 for true and 0 for false, which the reader turns back
        // with a non-zero test.
        dest.writeByte((byte) (this.isShowTime ? 1 : 0));
    }

    private String Type;
    private String MessageType;
    private String send;
    private String message;
    private String receive;
    private long time;
    private String nickName;
    private String faceUrl;
    private Direct direct;
    private boolean isShowTime;
}
