/*
 * Lazy singleton that turns a request's form fields into the single key value; sorting makes the
 * same fields always produce the same key, whatever the map's order.
 */
package com.brarovia.newyunketang.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 表单参数编码：请求的所有表单字段合成一个字段 key。
 * <p>
 * key = Base64 (URL-safe alphabet, no padding, no line breaks) of the UTF-8 bytes of the fields
 * written as application/x-www-form-urlencoded, names sorted: "a=1&b=x%20y". The server reads
 * the fields back by Base64-decoding key and parsing the result as a urlencoded form.
 */
public class EncryptUtils {
    private static EncryptUtils instance;

    public static synchronized EncryptUtils getInstance() {
        if (instance == null) {
            instance = new EncryptUtils();
        }
        return instance;
    }

    /**
     * query is the request's own query (app, mod, act), which the server reads from the URL; it
     * is not part of key.
     */
    public String encrypt(String query, Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        try {
            // The TreeMap copy sorts names in String order, so {b=2, a=1} becomes "a=1&b=2"; a
            // null name or value throws NullPointerException.
            for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
                if (form.length() > 0)
                    form.append('&');
                // URLEncoder writes a space as "+", so it is swapped for "%20"; a literal plus is
                // already encoded as %2B and stays untouched.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8").replace("+", "%20"))
                        .append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8").replace("+", "%20"));
            }
            // An empty map gives an empty form and so an empty key.
            return Base64.encodeToString(form.toString().getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch does not run in practice.
            throw new IllegalStateException(e);
        }
    }
}
