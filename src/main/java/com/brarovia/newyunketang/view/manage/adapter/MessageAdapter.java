/*
 * Binds message records into item_message rows. One adapter-wide messageType picks the school or
 * system label for every row. ctime is read as seconds and scaled to milliseconds before date
 * formatting, e.g. 60 becomes 60,000.
 */
package com.brarovia.newyunketang.view.manage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.video.local.TimeFormatter;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageInfo, BaseViewHolder> {
    private int messageType = 0;

    /**
     * 消息列表适配器
     */
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    /**
     * 设置消息类型
     *
     * @param type 0、学校消息；其他、系统通知；
     */
    public void setMessageType(int type) {
        // Rebinds all rows because every row's label depends on this adapter-wide value.
        this.messageType = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.MessageInfo item) {
        helper
                .setText(R.id.message_type, messageType == 0 ? R.string.message_type_school : R.string.message_type_system)
                .setText(R.id.message_time, TimeFormatter.formatDate(item.getCtime() * 1000L))
                .setText(R.id.message_content, item.getAbbreviation())
                .setText(R.id.message_title, item.getTitle());
    }
}
