/*
 * Holds a MessageView that is set in the constructor and read by MessageProvider through
 * getMessage.
 */
package com.brarovia.newyunketang.di.module;

import com.brarovia.newyunketang.presenter.MessageView;

public class MessageModule {
    private MessageView message;
    public MessageModule(MessageView message) {
        this.message = message;
    }

    public MessageView getMessage() {
        return message;
    }
}
