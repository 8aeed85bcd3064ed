/*
 * Converts a List<QADto> property to Gson JSON text for greenDAO and back. A null list is stored
 * as null, and null or empty text reads back as null rather than an empty list.
 */
package com.brarovia.video.local;

import android.text.TextUtils;

import com.brarovia.video.dto.QADto;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QAListConverter implements PropertyConverter<List<QADto>, String> {
    @Override
    public String convertToDatabaseValue(List<QADto> rawValue) {
        if (rawValue == null) return null;
        return new GsonBuilder().create().toJson(rawValue);
    }

    @Override
    public List<QADto> convertToEntityProperty(String json) {
        if (TextUtils.isEmpty(json)) return null;

        List<QADto> list = new GsonBuilder().create().fromJson(json, new TypeToken<List<QADto>>(){}.getType());

        return list;
    }
}
