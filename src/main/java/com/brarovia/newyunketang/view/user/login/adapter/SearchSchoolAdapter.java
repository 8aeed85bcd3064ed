/*
 * Shows school search results, one item_search_school row per SchoolAuthInfo, with its agency name
 * in the school_name view.
 */
package com.brarovia.newyunketang.view.user.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;

import java.util.List;

/**
 * 网校搜索结果适配器：每行一个网校名称
 */
public class SearchSchoolAdapter extends BaseQuickAdapter<SchoolAuthInfo, BaseViewHolder> {

    public SearchSchoolAdapter(List<SchoolAuthInfo> data) {
        super(R.layout.item_search_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolAuthInfo item) {
        // Runs for every bound row. Row views are reused as the list scrolls, so the name is set
        // on each bind rather than only when a row is first created.
        helper.setText(R.id.school_name, item.getAgency_name());
    }
}
