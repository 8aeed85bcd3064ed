/*
 * Holds a three-level category tree and moves it through Android Parcels: LessonCategoryEntity
 * carries a list of LessonLV1 nodes, each LessonLV1 carries LessonLV2 children, and each LessonLV2
 * carries LessonLV3 leaves. Writing starts at the outer writeToParcel, which hands each nested
 * list to writeTypedList, so each level's writeToParcel runs in turn down the tree. Reading
 * mirrors this through each CREATOR and the protected Parcel constructors, whose read order must
 * match the write order field for field. LessonLV2 and LessonLV3 also report item types 1 and 2
 * for a multi-type list adapter from com.chad.library, and LessonLV2 extends that library's
 * expandable-item base.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Root of the tree; its only own state is the list of top-level nodes, and it is rebuilt from a
 * Parcel only through CREATOR.
 */
public class LessonCategoryEntity extends BaseEntity implements Parcelable {


    /**
     * Stays null until setData or a Parcel read fills it; a null list written here comes back as
     * null, not as an empty list.
     */
    private List<LessonLV1> data;

    public List<LessonLV1> getData() {
        return data;
    }

    public void setData(List<LessonLV1> data) {
        this.data = data;
    }

    public LessonCategoryEntity() {
    }


    /**
     * createTypedArrayList reads the element count written by writeTypedList and then builds each
     * LessonLV1 through LessonLV1.CREATOR, so it depends on writeToParcel below having written
     * exactly that list.
     */
    protected LessonCategoryEntity(Parcel in) {
        this.data = in.createTypedArrayList(LessonLV1.CREATOR);
    }

    /**
     * Android looks this static field up by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<LessonCategoryEntity> CREATOR = new Creator<LessonCategoryEntity>() {
        public LessonCategoryEntity createFromParcel(Parcel source) {
            return new LessonCategoryEntity(source);
        }

        public LessonCategoryEntity[] newArray(int size) {
            return new LessonCategoryEntity[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size and then each element through LessonLV1.writeToParcel; a
     * null list is written as a marker that createTypedArrayList turns back into null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    /**
     * Top-level node: six scalar fields plus a list of LessonLV2 children, all parceled in a fixed
     * order shared by the Parcel constructor and writeToParcel further down.
     */
    public static class LessonLV1 implements Parcelable{
        private Integer zy_video_category_id;
        private Integer pid;
        private String title;
        private Integer sort;
        private Integer type;
        private Integer uid;
        /**
         * Children of this node; null unless set or read from a Parcel, and parceled after the six
         * scalar fields.
         */
        private List<LessonLV2> childlist;

        public LessonLV1() {
        }

        /**
         * Sets only the id and title; pid, sort, type, uid and childlist stay null.
         */
        public LessonLV1(Integer zy_video_category_id, String title) {
            this.zy_video_category_id = zy_video_category_id;
            this.title = title;
        }


        public List<LessonLV2> getChildlist() {
            return childlist;
        }

        public void setChildlist(List<LessonLV2> childlist) {
            this.childlist = childlist;
        }

        public Integer getPid() {
            return pid;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public Integer getZy_video_category_id() {
            return zy_video_category_id;
        }

        public void setZy_video_category_id(Integer zy_video_category_id) {
            this.zy_video_category_id = zy_video_category_id;
        }

        /**
         * Appends childlist, so printing a node also prints each LessonLV2 and, through it, each
         * LessonLV3.
         */
        @Override
        public String toString() {
            return "LessonLV1{" +
                    "zy_video_category_id=" + zy_video_category_id +
                    ", pid=" + pid +
                    ", title='" + title + '\'' +
                    ", sort=" + sort +
                    ", type=" + type +
                    ", uid=" + uid +
                    ", childlist=" + childlist +
                    '}';
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Middle level: same six scalar fields as LessonLV1 plus LessonLV3 children, and it is
         * also an expandable adapter item whose sub-items live in the base class, separate from
         * childlist.
         */
        public static class LessonLV2 extends AbstractExpandableItem<LessonLV2.LessonLV3> implements Parcelable,MultiItemEntity{
            private Integer zy_video_category_id;
            private Integer pid;
            private String title;
            private Integer sort;
            private Integer type;
            private Integer uid;
            /**
             * Filled from a Parcel or setChildlist; nothing shown here copies it into the base
             * class's sub-item list, so code that expands this item has to do that itself.
             */
            private List<LessonLV3> childlist;

            public LessonLV2() {
            }

            public LessonLV2(Integer zy_video_category_id, String title) {
                this.zy_video_category_id = zy_video_category_id;
                this.title = title;
            }

            public List<LessonLV3> getChildlist() {
                return childlist;
            }

            public void setChildlist(List<LessonLV3> childlist) {
                this.childlist = childlist;
            }
            /**
             * Type 1 marks this as a group row; LessonLV3 returns 2, so an adapter can pick a
             * layout per level.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Depth reported to the expandable adapter; LessonLV3 declares no level of its own.
             */
            @Override
            public int getLevel() {
                return 1;
            }

            public Integer getPid() {
                return pid;
            }

            public void setPid(Integer pid) {
                this.pid = pid;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public Integer getZy_video_category_id() {
                return zy_video_category_id;
            }

            public void setZy_video_category_id(Integer zy_video_category_id) {
                this.zy_video_category_id = zy_video_category_id;
            }

            /**
             * mExpandable and mSubItems are protected fields inherited from
             * AbstractExpandableItem, so this string also shows the adapter state.
             */
            @Override
            public String toString() {
                return "LessonLV2{" +
                        "zy_video_category_id=" + zy_video_category_id +
                        ", pid=" + pid +
                        ", title='" + title + '\'' +
                        ", sort=" + sort +
                        ", type=" + type +
                        ", uid=" + uid +
                        ", childlist=" + childlist +
                        ", mExpandable=" + mExpandable +
                        ", mSubItems=" + mSubItems +
                        '}';
            }


            /**
             * Reads in the order writeToParcel writes: five Integer values and the title string,
             * then the LessonLV3 list; readValue honours the type tag written by writeValue, so a
             * null Integer comes back as null.
             */
            protected LessonLV2(Parcel in) {
                this.zy_video_category_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.pid = (Integer) in.readValue(Integer.class.getClassLoader());
                this.title = in.readString();
                this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
                this.type = (Integer) in.readValue(Integer.class.getClassLoader());
                this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
                this.childlist = in.createTypedArrayList(LessonLV3.CREATOR);
            }
            /**
             * Looked up by name when a LessonLV2 list is read, for example by LessonLV1's
             * createTypedArrayList.
             */
            public static final Creator<LessonLV2> CREATOR = new Creator<LessonLV2>() {
                public LessonLV2 createFromParcel(Parcel source) {
                    return new LessonLV2(source);
                }

                public LessonLV2[] newArray(int size) {
                    return new LessonLV2[size];
                }
            };

            public int describeContents() {
                return 0;
            }

            /**
             * Writes only the seven fields declared here; the expand flag and sub-items from
             * AbstractExpandableItem are not part of the parcel. writeValue tags each Integer, for
             * example 5 becomes an Integer tag then 5, while null becomes a null tag.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.zy_video_category_id);
                dest.writeValue(this.pid);
                dest.writeString(this.title);
                dest.writeValue(this.sort);
                dest.writeValue(this.type);
                dest.writeValue(this.uid);
                dest.writeTypedList(this.childlist);
            }

            /**
             * Leaf level: the same six scalar fields with no children, reported to the adapter as
             * item type 2.
             */
            public static class LessonLV3 implements Parcelable,MultiItemEntity{
                private Integer zy_video_category_id;
                private Integer pid;
                private String title;
                private Integer sort;
                private Integer type;
                private Integer uid;

                public LessonLV3() {
                }

                /**
                 * Sets only the id and title; the other four fields stay null.
                 */
                public LessonLV3(Integer zy_video_category_id, String title) {
                    this.zy_video_category_id = zy_video_category_id;
                    this.title = title;
                }

                @Override
                public int getItemType() {
                    return 2;
                }

                public Integer getPid() {
                    return pid;
                }

                public void setPid(Integer pid) {
                    this.pid = pid;
                }

                public Integer getSort() {
                    return sort;
                }

                public void setSort(Integer sort) {
                    this.sort = sort;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public Integer getUid() {
                    return uid;
                }

                public void setUid(Integer uid) {
                    this.uid = uid;
                }

                public Integer getZy_video_category_id() {
                    return zy_video_category_id;
                }

                public void setZy_video_category_id(Integer zy_video_category_id) {
                    this.zy_video_category_id = zy_video_category_id;
                }

                @Override
                public String toString() {
                    return "LessonLV3{" +
                            "zy_video_category_id=" + zy_video_category_id +
                            ", pid=" + pid +
                            ", title='" + title + '\'' +
                            ", sort=" + sort +
                            ", type=" + type +
                            ", uid=" + uid +
                            '}';
                }



                /**
                 * Must read the same six values in the same order that writeToParcel below writes
                 * them; swapping two Integer reads would silently swap their values.
                 */
                protected LessonLV3(Parcel in) {
                    this.zy_video_category_id = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.pid = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.title = in.readString();
                    this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.type = (Integer) in.readValue(Integer.class.getClassLoader());
                    this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
                }

                /**
                 * Used by LessonLV2's createTypedArrayList to rebuild each leaf.
                 */
                public static final Creator<LessonLV3> CREATOR = new Creator<LessonLV3>() {
                    public LessonLV3 createFromParcel(Parcel source) {
                        return new LessonLV3(source);
                    }

                    public LessonLV3[] newArray(int size) {
                        return new LessonLV3[size];
                    }
                };

                public int describeContents() {
                    return 0;
                }

                /**
                 * Has no list to write, so the parcel for a leaf ends after uid.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(this.zy_video_category_id);
                    dest.writeValue(this.pid);
                    dest.writeString(this.title);
                    dest.writeValue(this.sort);
                    dest.writeValue(this.type);
                    dest.writeValue(this.uid);
                }

            }
        }

        /**
         * Mirrors LessonLV1.writeToParcel: five Integer values and the title in the shown order,
         * then the LessonLV2 list rebuilt through LessonLV2.CREATOR.
         */
        protected LessonLV1(Parcel in) {
            this.zy_video_category_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.pid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title = in.readString();
            this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
            this.type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
            this.childlist = in.createTypedArrayList(LessonLV2.CREATOR);
        }

        /**
         * Used by the outer entity's createTypedArrayList and by any caller unparceling a single
         * LessonLV1.
         */
        public static final Creator<LessonLV1> CREATOR = new Creator<LessonLV1>() {
            public LessonLV1 createFromParcel(Parcel source) {
                return new LessonLV1(source);
            }

            public LessonLV1[] newArray(int size) {
                return new LessonLV1[size];
            }
        };

        /**
         * Writes the scalars first and the child list last; writeTypedList then calls
         * LessonLV2.writeToParcel for each child, which in turn writes its LessonLV3 list.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.zy_video_category_id);
            dest.writeValue(this.pid);
            dest.writeString(this.title);
            dest.writeValue(this.sort);
            dest.writeValue(this.type);
            dest.writeValue(this.uid);
            dest.writeTypedList(this.childlist);
        }

    }

}
