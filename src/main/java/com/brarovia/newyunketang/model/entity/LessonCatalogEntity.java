/*
 * Holds a lesson's catalog reply and lets it cross a Parcel whole. The entity writes BaseEntity's
 * code and msg, then LessonInfo, then json; LessonInfo writes AuthInfo and the chapter list, and
 * each chapter writes its name and its VideoInfo list. Every level reads in the order it writes
 * and has its own CREATOR, so a field added to any class must go into both its parcel constructor
 * and writeToParcel at the same position. Chapters and videos are also multi-type items of an
 * expandable list.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalog of a lesson: the user's rights and the chapters with their videos. json is passed on
 * when a video URL is built. Cached offline through its CREATOR, so code and msg are parcelled
 * too.
 */
public class LessonCatalogEntity extends BaseEntity implements Parcelable {
    private LessonInfo data;
    /**
     * Parcelled after data as a plain string, and a null value survives the round trip.
     */
    private String json;

    public LessonInfo getData() {
        return data;
    }

    public void setData(LessonInfo data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public LessonCatalogEntity() {
    }

    protected LessonCatalogEntity(Parcel in) {
        // BaseEntity's fields come first, then data and json, as written below.
        super(in);
        // LessonInfo's class loader lets readParcelable find LessonInfo.CREATOR, and a null data
        // written by writeParcelable reads back as null.
        data = in.readParcelable(LessonInfo.class.getClassLoader());
        json = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code and msg first, matching super(in) in the constructor above.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
        dest.writeString(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name when the entity is read back, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<LessonCatalogEntity> CREATOR = new Creator<LessonCatalogEntity>() {
        @Override
        public LessonCatalogEntity createFromParcel(Parcel in) {
            return new LessonCatalogEntity(in);
        }

        @Override
        public LessonCatalogEntity[] newArray(int size) {
            return new LessonCatalogEntity[size];
        }
    };

    public static class LessonInfo implements Parcelable {
        /**
         * Null when the reply lacks auth; writeParcelable and readParcelable carry that null
         * through.
         */
        private AuthInfo auth;
        /**
         * Declared as ArrayList, the type createTypedArrayList returns, so the read result is
         * assigned without conversion.
         */
        private ArrayList<LessonCatalogInfo> videolist;

        public LessonInfo() {
        }

        /**
         * Reads auth before videolist, the order writeToParcel writes them.
         */
        protected LessonInfo(Parcel in) {
            auth = in.readParcelable(AuthInfo.class.getClassLoader());
            // Reads with the chapter CREATOR, matching writeTypedList below; a null list is
            // written as -1 and read back as null.
            videolist = in.createTypedArrayList(LessonCatalogInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(auth, flags);
            dest.writeTypedList(videolist);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LessonInfo> CREATOR = new Creator<LessonInfo>() {
            @Override
            public LessonInfo createFromParcel(Parcel in) {
                return new LessonInfo(in);
            }

            @Override
            public LessonInfo[] newArray(int size) {
                return new LessonInfo[size];
            }
        };

        public AuthInfo getAuth() {
            return auth;
        }

        public void setAuth(AuthInfo auth) {
            this.auth = auth;
        }

        /**
         * Returns the list itself, so changes made by callers show up in the next parcel.
         */
        public ArrayList<LessonCatalogInfo> getVideolist() {
            return videolist;
        }

        public void setVideolist(ArrayList<LessonCatalogInfo> videolist) {
            this.videolist = videolist;
        }

        /**
         * download and watch_online are 1 when allowed. overproof 1 means the school's traffic
         * quota is used up.
         */
        public static class AuthInfo implements Parcelable {
            /**
             * Ints from JSON, so a missing flag reads as 0, which means not allowed for download
             * and watch_online.
             */
            private int download;
            private int overproof;
            private int watch_online;

            public AuthInfo() {
            }

            protected AuthInfo(Parcel in) {
                // The three ints are read in the order they were written: download, overproof,
                // watch_online.
                download = in.readInt();
                overproof = in.readInt();
                watch_online = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(download);
                dest.writeInt(overproof);
                dest.writeInt(watch_online);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
                @Override
                public AuthInfo createFromParcel(Parcel in) {
                    return new AuthInfo(in);
                }

                @Override
                public AuthInfo[] newArray(int size) {
                    return new AuthInfo[size];
                }
            };

            public int getDownload() {
                return download;
            }

            public void setDownload(int download) {
                this.download = download;
            }

            public int getOverproof() {
                return overproof;
            }

            public void setOverproof(int overproof) {
                this.overproof = overproof;
            }

            public int getWatch_online() {
                return watch_online;
            }

            public void setWatch_online(int watch_online) {
                this.watch_online = watch_online;
            }
        }

        /**
         * One chapter, expandable into its videos. Only name and data cross the parcel; callers
         * add the videos of data as sub items themselves.
         */
        public static class LessonCatalogInfo extends AbstractExpandableItem<LessonCatalogInfo.VideoInfo> implements Parcelable, MultiItemEntity {
            private String name;
            /**
             * This list is not the one AbstractExpandableItem keeps sub items in, so changing one
             * does not change the other.
             */
            private List<VideoInfo> data;

            public LessonCatalogInfo() {
            }

            protected LessonCatalogInfo(Parcel in) {
                name = in.readString();
                // Builds new VideoInfo objects through VideoInfo.CREATOR, one for each element
                // that writeTypedList wrote.
                data = in.createTypedArrayList(VideoInfo.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeTypedList(data);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<LessonCatalogInfo> CREATOR = new Creator<LessonCatalogInfo>() {
                @Override
                public LessonCatalogInfo createFromParcel(Parcel in) {
                    return new LessonCatalogInfo(in);
                }

                @Override
                public LessonCatalogInfo[] newArray(int size) {
                    return new LessonCatalogInfo[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<VideoInfo> getData() {
                return data;
            }

            public void setData(List<VideoInfo> data) {
                this.data = data;
            }

            @Override
            public int getItemType() {
                // Type 0 marks chapter rows, type 1 the video rows below them.
                return 0;
            }

            @Override
            public int getLevel() {
                // Level 0 marks chapters as the top of the expandable tree; VideoInfo has no level
                // because it is never expanded.
                return 0;
            }

            /**
             * One video. url is encrypted with a key made from fid. size is in bytes. probation 1
             * means a free preview.
             */
            public static class VideoInfo implements Parcelable, MultiItemEntity, Cloneable {
                /**
                 * Integer, so a video without a fid keeps null rather than 0.
                 */
                private Integer fid;
                private String video_name;
                private String url;
                /**
                 * Bytes as a long, so sizes beyond 2,147,483,647 bytes still fit.
                 */
                private long size;
                /**
                 * A value of 1 marks a free preview; any other value, including the 0 of a missing
                 * key, does not.
                 */
                private int probation;

                public VideoInfo() {
                }

                protected VideoInfo(Parcel in) {
                    // Same order as writeToParcel; readValue keeps a null fid as null.
                    fid = (Integer) in.readValue(Integer.class.getClassLoader());
                    video_name = in.readString();
                    url = in.readString();
                    size = in.readLong();
                    probation = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeValue tags the value with its type and handles null, which writeInt
                    // cannot; the constructor reads it back with readValue.
                    dest.writeValue(fid);
                    dest.writeString(video_name);
                    dest.writeString(url);
                    dest.writeLong(size);
                    dest.writeInt(probation);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
                    @Override
                    public VideoInfo createFromParcel(Parcel in) {
                        return new VideoInfo(in);
                    }

                    @Override
                    public VideoInfo[] newArray(int size) {
                        return new VideoInfo[size];
                    }
                };

                @Override
                public VideoInfo clone() throws CloneNotSupportedException {
                    // Object.clone copies the fields shallowly, and all of them are primitives,
                    // Strings or an Integer, so changing a field of the clone leaves the original
                    // untouched. The class implements Cloneable, so this call does not throw,
                    // though callers must still handle the declared exception.
                    return (VideoInfo) super.clone();
                }

                public Integer getFid() {
                    return fid;
                }

                public void setFid(Integer fid) {
                    this.fid = fid;
                }

                public String getVideo_name() {
                    return video_name;
                }

                public void setVideo_name(String video_name) {
                    this.video_name = video_name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public long getSize() {
                    return size;
                }

                public void setSize(long size) {
                    this.size = size;
                }

                public int getProbation() {
                    return probation;
                }

                public void setProbation(int probation) {
                    this.probation = probation;
                }

                @Override
                public int getItemType() {
                    // Fixed at 1 for every video, including free previews, since probation does
                    // not change the row type.
                    return 1;
                }
            }
        }
    }
}
