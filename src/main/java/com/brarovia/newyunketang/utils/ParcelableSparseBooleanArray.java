/*
 * Makes a SparseBooleanArray parcelable by flattening it into a size followed by parallel key and
 * value arrays. The creator rebuilds it by replaying put calls. writeToParcel and createFromParcel
 * must stay in step: the reader expects exactly the size, then the int array, then the boolean
 * array.
 */
package com.brarovia.newyunketang.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class ParcelableSparseBooleanArray extends SparseBooleanArray implements Parcelable {

    public static final Creator<ParcelableSparseBooleanArray> CREATOR =
        new Creator<ParcelableSparseBooleanArray>() {
            @Override
            public ParcelableSparseBooleanArray createFromParcel(Parcel source) {
                ParcelableSparseBooleanArray booleanArray = new ParcelableSparseBooleanArray();

                // The leading count sizes the buffers. readIntArray and readBooleanArray throw if
                // the buffer length differs from the length that was written, so this count must
                // equal the lengths written by writeToParcel.
                int size = source.readInt();
                int[] key = new int[size];
                boolean[] value = new boolean[size];

                source.readIntArray(key);
                source.readBooleanArray(value);

                for (int i = 0; i < size; i++) {
                    booleanArray.put(key[i], value[i]);
                }

                return booleanArray;
            }

            @Override
            public ParcelableSparseBooleanArray[] newArray(int size) {
                return new ParcelableSparseBooleanArray[size];
            }
        };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyAt and valueAt walk the entries in ascending key order with the same index, so
        // position i in both arrays belongs to the same entry.
        int[] key = new int[this.size()];
        boolean[] value = new boolean[this.size()];

        for (int i = 0; i < this.size(); i++) {
            key[i] = this.keyAt(i);
            value[i] = this.valueAt(i);
        }

        dest.writeInt(this.size());
        dest.writeIntArray(key);
        dest.writeBooleanArray(value);
    }

}
