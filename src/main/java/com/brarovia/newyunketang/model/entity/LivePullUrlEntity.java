/*
 * Carries what is needed to join a live stream (a pull URL, a server time, a live id and three
 * chat strings) as the data payload of a BaseEntity response, nested three levels deep for
 * parceling. The wrapper writes LivePullInfo with writeParcelable, and LivePullInfo writes its own
 * ChatInfo the same way. At each level, the protected constructor reads the fields back in the
 * order they were written, using the nested class's class loader to locate its CREATOR. Editing
 * any writeToParcel therefore requires the matching constructor to change in step.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePullUrlEntity extends BaseEntity implements Parcelable {

    /**
     * Null is carried through the parcel and comes back as null.
     */
    private LivePullInfo data;

    public LivePullInfo getData() {
        return data;
    }

    public void setData(LivePullInfo data) {
        this.data = data;
    }

    public LivePullUrlEntity() {
    }

    protected LivePullUrlEntity(Parcel in) {
        data = in.readParcelable(LivePullInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivePullUrlEntity> CREATOR = new Creator<LivePullUrlEntity>() {
        @Override
        public LivePullUrlEntity createFromParcel(Parcel in) {
            return new LivePullUrlEntity(in);
        }

        @Override
        public LivePullUrlEntity[] newArray(int size) {
            return new LivePullUrlEntity[size];
        }
    };

    /**
     * ServerTime and liveId are boxed, so a missing value stays null instead of becoming 0.
     */
    public static class LivePullInfo implements Parcelable {

        private String pullUrl;
        /**
         * Named with a capital letter; the setter assigns it directly because the parameter name
         * differs in case.
         */
        private Long ServerTime;
        private ChatInfo chat;
        private Integer liveId;

        public LivePullInfo() {
        }

        /**
         * Reads pullUrl, ServerTime, chat and liveId in the order writeToParcel uses. The nested
         * chat object sits between two boxed values, so its read must consume exactly what
         * ChatInfo.writeToParcel produced, or liveId is read from the wrong place.
         */
        protected LivePullInfo(Parcel in) {
            pullUrl = in.readString();
            // The cast to Long must match the Long that writeValue stored for ServerTime.
            ServerTime = (Long) in.readValue(Long.class.getClassLoader());
            chat = in.readParcelable(ChatInfo.class.getClassLoader());
            liveId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pullUrl);
            dest.writeValue(ServerTime);
            // Passes the same flags on, so ChatInfo is written under the flags of the outer call.
            dest.writeParcelable(chat, flags);
            dest.writeValue(liveId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LivePullInfo> CREATOR = new Creator<LivePullInfo>() {
            @Override
            public LivePullInfo createFromParcel(Parcel in) {
                return new LivePullInfo(in);
            }

            @Override
            public LivePullInfo[] newArray(int size) {
                return new LivePullInfo[size];
            }
        };

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public Long getServerTime() {
            return ServerTime;
        }

        public void setServerTime(Long serverTime) {
            ServerTime = serverTime;
        }

        public ChatInfo getChat() {
            return chat;
        }

        public void setChat(ChatInfo chat) {
            this.chat = chat;
        }

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        /**
         * Three chat strings, parceled in declaration order.
         */
        public static class ChatInfo implements Parcelable {

            private String chat_une;
            private String chat_pwd;
            private String chat_nkn;

            public ChatInfo() {
            }

            /**
             * Reads the three strings in write order; any null that was written comes back as
             * null.
             */
            protected ChatInfo(Parcel in) {
                chat_une = in.readString();
                chat_pwd = in.readString();
                chat_nkn = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(chat_une);
                dest.writeString(chat_pwd);
                dest.writeString(chat_nkn);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
                @Override
                public ChatInfo createFromParcel(Parcel in) {
                    return new ChatInfo(in);
                }

                @Override
                public ChatInfo[] newArray(int size) {
                    return new ChatInfo[size];
                }
            };

            public String getChat_une() {
                return chat_une;
            }

            public void setChat_une(String chat_une) {
                this.chat_une = chat_une;
            }

            public String getChat_pwd() {
                return chat_pwd;
            }

            public void setChat_pwd(String chat_pwd) {
                this.chat_pwd = chat_pwd;
            }

            public String getChat_nkn() {
                return chat_nkn;
            }

            public void setChat_nkn(String chat_nkn) {
                this.chat_nkn = chat_nkn;
            }
        }
    }
}
