/*
 * Static helpers for device identity, playback time text, header integers and video URL
 * decryption; none of them keep state.
 */
package com.brarovia.newyunketang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Base64;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 设备标识、播放时间和视频地址解密
 */
public class DeviceIdUtils {

    /**
     * The id the server binds licences and devices to (the "mac" request fields): ANDROID_ID, or
     * "" when the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The Wi-Fi MAC address that an offline password is made for (InputDialog shows it).
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The application context is used so the WifiManager is not tied to an Activity's
        // lifetime.
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * 播放时间(毫秒)转为 mm:ss，满一小时为 HH:mm:ss，例如 61000 → "01:01"
     */
    public static String formatTime(long millis) {
        // Integer division drops the sub-second part: 3,725,999 ms becomes 3725 s, which gives
        // hours 1, minutes 62 % 60 = 2 and seconds 5, so the result is "01:02:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0)
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        // This branch runs only below 3600 s, so the % 60 never drops minutes here.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }

    /**
     * Reads the little-endian int at offset, as the .vep header stores its config size.
     */
    public static int readInt(byte[] bytes, int offset) {
        // The & 0xff masks stop sign extension: byte 0x80 reads as -128 and without the mask would
        // set every higher bit. Bytes 10 00 00 00 give 16.
        return (bytes[offset] & 0xff)
                | (bytes[offset + 1] & 0xff) << 8
                | (bytes[offset + 2] & 0xff) << 16
                | (bytes[offset + 3] & 0xff) << 24;
    }

    /**
     * Decrypts a video URL sent by the server: Base64 text of AES/ECB/PKCS5Padding ciphertext,
     * with the given bytes (16, 24 or 32) as the AES key. Returns null when it does not decrypt.
     */
    public static String decrypt(String cipherText, byte[] key) {
        try {
            // Any failure, such as bad Base64, a key that is not 16, 24 or 32 bytes long, or wrong
            // padding, is caught below, logged and turned into null.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            LogUtils.error("decrypt:", e);
            return null;
        }
    }
}
