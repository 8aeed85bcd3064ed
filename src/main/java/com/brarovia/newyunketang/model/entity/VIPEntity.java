/*
 * Describes the user's VIP state: VIPInfo bundles the user's own period, the plans for sale and a
 * flag. The plans are VipBuyInfo beans that implement Parcelable by hand so they can travel
 * between screens. Their Parcel constructor and writeToParcel must stay in step, field for field.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.newyunketang.local.table.VIPDetailInfo;

import java.util.ArrayList;

// 我的 VIP 状态
public class VIPEntity extends BaseEntity {
    private VIPInfo data;

    public VIPInfo getData() {
        return data;
    }

    public void setData(VIPInfo data) {
        this.data = data;
    }

    /**
     * info is the user's VIP period, vipList the plans the school sells, status whether the school
     * offers VIP at all.
     */
    public static class VIPInfo {
        private VIPDetailInfo info;
        /**
         * An ArrayList rather than a List, because Intent and Bundle accept Parcelable lists only
         * as ArrayList, through putParcelableArrayListExtra.
         */
        private ArrayList<VipBuyInfo> vipList;
        private boolean status;

        public VIPDetailInfo getInfo() {
            return info;
        }

        public void setInfo(VIPDetailInfo info) {
            this.info = info;
        }

        public ArrayList<VipBuyInfo> getVipList() {
            return vipList;
        }

        public void setVipList(ArrayList<VipBuyInfo> vipList) {
            this.vipList = vipList;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * One VIP plan. It goes to OpenVipActivity in a parcelable list; is_show 1 means it can be
         * bought.
         */
        public static class VipBuyInfo implements Parcelable {
            private int id;
            private String name;
            private float price;
            /**
             * Values other than 1 are not rejected here; 0, the Java default, applies when nothing
             * sets it.
             */
            private int is_show;

            /**
             * Declaring the Parcel constructor removes the implicit no-arg one, so this restores
             * it for code that builds the bean through setters.
             */
            public VipBuyInfo() {
            }

            protected VipBuyInfo(Parcel in) {
                // Same order as writeToParcel.
                id = in.readInt();
                name = in.readString();
                price = in.readFloat();
                is_show = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as int, string, float, int; a new field must be written and read at the
                // same position in both methods, or every later field is read from the wrong
                // bytes.
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeFloat(price);
                dest.writeInt(is_show);
            }

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            /**
             * Must be a public static final field named CREATOR, because the Parcelable framework
             * looks it up by that name when unpacking the list.
             */
            public static final Creator<VipBuyInfo> CREATOR = new Creator<VipBuyInfo>() {
                @Override
                public VipBuyInfo createFromParcel(Parcel in) {
                    return new VipBuyInfo(in);
                }

                @Override
                public VipBuyInfo[] newArray(int size) {
                    return new VipBuyInfo[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }
        }
    }
}
