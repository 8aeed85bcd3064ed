/*
 * Callbacks for MessagePresenter: messages with the caller's refresh flag, then completion.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.MessageEntity;

public interface MessageView {
    void showMessage(MessageEntity data, boolean refresh);
    void onMessagesFinished();
}
