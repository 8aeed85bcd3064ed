/*
 * Lazy singleton that encodes a chat token JSON string into its query value; it holds no state and
 * only encodes, with no key or cipher.
 */
package com.brarovia.newyunketang.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 聊天令牌编码：token = Base64 (URL-safe alphabet, no padding, no line breaks) of the UTF-8
 * bytes of the token JSON. The chat server Base64-decodes the token query parameter and reads
 * the JSON ({"password":..,"time":..,"courseId":..}).
 */
public class EncryptUtil {
    private static EncryptUtil instance;

    public static synchronized EncryptUtil getInstance() {
        if (instance == null) {
            instance = new EncryptUtil();
        }
        return instance;
    }

    public String encrypt(String json) {
        // For "{}", the bytes 7B 7D encode to "e30=", and NO_PADDING drops the "=", giving "e30";
        // a null json throws NullPointerException.
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
