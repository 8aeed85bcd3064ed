package com.brarovia.video.local;

import android.text.TextUtils;

import com.brarovia.video.dto.QADto;

import e.d.a.g_2;

import java.util.List;

/**
 * A null list maps to null text, and null or empty text maps to a null list.
 */
public class QAListConverter implements l.a.a.i.a<List<QADto>, String> {
    @Override
    public String a(List<QADto> rawValue) {
        if (rawValue == null) return null;
        return new g_2().a().a(rawValue);
    }

    @Override
    public List<QADto> a(String json) {
        if (TextUtils.isEmpty(json)) return null;

        List<QADto> list = new g_2().a().a(json, new e.d.a.z.a<List<QADto>>(){}.b());

        return list;
    }
}
