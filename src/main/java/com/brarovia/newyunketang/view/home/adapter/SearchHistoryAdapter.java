/*
 * Shows each saved search-history entry as one row holding its keyword text.
 */
package com.brarovia.newyunketang.view.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.local.table.SearchHistoryInfo;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryInfo, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHistoryInfo> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryInfo item) {
        helper.setText(R.id.key_word, item.getSearchKeyWord());
    }

}
