/*
 * Carries a response holding a list of messages and moves it through Android Parcels. The outer
 * entity writes its list with writeTypedList and rebuilds it through MessageInfo.CREATOR. Each
 * MessageInfo writes its ten fields in a fixed order, and its Parcel constructor reads them back
 * one for one. Boxed numbers go through writeValue and readValue so that null values survive the
 * trip.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取消息列表
 */
public class MessageEntity extends BaseEntity implements Parcelable {

    /**
     * Null until set. With the typed-list pair used below, a null list is rebuilt as null, not as
     * an empty list.
     */
    private List<MessageInfo> data;

    public List<MessageInfo> getData() {
        return data;
    }

    public void setData(List<MessageInfo> data) {
        this.data = data;
    }

    public MessageEntity() {
    }

    protected MessageEntity(Parcel in) {
        data = in.createTypedArrayList(MessageInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    /**
     * One message entry. The block comment below covers most fields, while isRead and abbreviation
     * are not covered by it.
     */
    public static class MessageInfo implements Parcelable {
        /**
         * id:消息id
         * sendUid：发送者id
         * receiveUid：接收者id
         * title:消息标题
         * message: 消息内容
         * ctime：创建日期
         * publish：发布状态
         * is_student：是否学生
         */

        private Integer id;
        private String sendUid;
        private String receiveUid;
        private String title;
        private String message;
        /**
         * Boxed Long, so a missing creation time stays null. It is parcelled with writeValue
         * rather than writeLong, which keeps that null case.
         */
        private Long ctime;
        private String publish;
        private String is_student;
        /**
         * Boxed like id, so a missing read flag is null. Callers unboxing it to int must check for
         * null first, or the unboxing throws NullPointerException.
         */
        private Integer isRead;
        private String abbreviation;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSendUid() {
            return sendUid;
        }

        public void setSendUid(String sendUid) {
            this.sendUid = sendUid;
        }

        public String getReceiveUid() {
            return receiveUid;
        }

        public void setReceiveUid(String receiveUid) {
            this.receiveUid = receiveUid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Long getCtime() {
            return ctime;
        }

        public void setCtime(Long ctime) {
            this.ctime = ctime;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public String getIs_student() {
            return is_student;
        }

        public void setIs_student(String is_student) {
            this.is_student = is_student;
        }

        public Integer getIsRead() {
            return isRead;
        }

        public void setIsRead(Integer isRead) {
            this.isRead = isRead;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public MessageInfo() {
        }

        /**
         * Reads in the exact order of writeToParcel. The three readValue calls cast to Integer or
         * Long and rely on the type tag writeValue stored, so changing a field's type on only one
         * side breaks the cast at read time.
         */
        protected MessageInfo(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            sendUid = in.readString();
            receiveUid = in.readString();
            title = in.readString();
            message = in.readString();
            ctime = (Long) in.readValue(Long.class.getClassLoader());
            publish = in.readString();
            is_student = in.readString();
            isRead = (Integer) in.readValue(Integer.class.getClassLoader());
            abbreviation = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(sendUid);
            dest.writeString(receiveUid);
            dest.writeString(title);
            dest.writeString(message);
            dest.writeValue(ctime);
            dest.writeString(publish);
            dest.writeString(is_student);
            dest.writeValue(isRead);
            dest.writeString(abbreviation);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
            @Override
            public MessageInfo createFromParcel(Parcel in) {
                return new MessageInfo(in);
            }

            @Override
            public MessageInfo[] newArray(int size) {
                return new MessageInfo[size];
            }
        };
    }
}
