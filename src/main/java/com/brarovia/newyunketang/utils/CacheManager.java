/*
 * put and get store Parcelable objects as Parcel bytes, while putString and getString store plain
 * UTF-8 text. Both pairs share write and read, which check the expiry header and delete stale
 * files, so a missing key and an expired key both give null.
 */
package com.brarovia.newyunketang.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 磁盘缓存：每个键一个文件（应用缓存目录下），文件头为过期时间（毫秒，Long.MAX_VALUE 表示不过期），其后为数据
 */
public class CacheManager {
    private static CacheManager instance;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * The key passes through Md5Utils.md5 before it becomes the file name; mkdirs runs on every
     * call and does nothing if the directory already exists.
     */
    private File fileOf(String key) {
        File dir = new File(Utils.getContext().getCacheDir(), "CacheManager");
        dir.mkdirs();
        return new File(dir, Md5Utils.md5(key));
    }

    private void write(String key, byte[] data, long expiresAt) {
        // FileOutputStream truncates an existing file, so writing a key replaces its old entry;
        // failures are only logged.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeLong(expiresAt);
            out.write(data);
        } catch (IOException e) {
            LogUtils.error("CacheManager write:", key, e);
        }
    }

    /**
     * Null when nothing is stored or it has expired; an expired file is deleted.
     */
    private byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists())
            return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // An entry is stale once its stored time is before now, for example stored 5000 with
            // now at 6000.
            if (in.readLong() < System.currentTimeMillis()) {
                in.close();
                file.delete();
                return null;
            }
            // The data length is the file length minus the 8-byte long header, so a 108-byte file
            // yields 100 data bytes.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            LogUtils.error("CacheManager read:", key, e);
            return null;
        }
    }

    /**
     * Keeps the value for the given number of seconds.
     */
    public void put(String key, Parcelable value, int seconds) {
        Parcel parcel = Parcel.obtain();
        // Only the raw Parcel bytes are stored, so get must be given a creator that reads exactly
        // what this value's writeToParcel writes.
        value.writeToParcel(parcel, 0);
        byte[] data = parcel.marshall();
        parcel.recycle();
        // 1000L makes the product a long: 3,000,000 seconds gives 3,000,000,000 ms, which is past
        // the int limit of 2,147,483,647.
        write(key, data, System.currentTimeMillis() + seconds * 1000L);
    }

    public <T> T get(String key, Parcelable.Creator<T> creator) {
        byte[] data = read(key);
        if (data == null)
            return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end, so it is reset to 0 before the creator reads.
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }

    public void putString(String key, String value) {
        try {
            // Long.MAX_VALUE is never below the current time, so string entries stay until they
            // are removed.
            write(key, value.getBytes("UTF-8"), Long.MAX_VALUE);
        } catch (IOException e) {
            LogUtils.error("CacheManager putString:", key, e);
        }
    }

    public String getString(String key) {
        byte[] data = read(key);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public void remove(String key) {
        fileOf(key).delete();
    }
}
