/*
 * A class with empty defaults, so a screen can handle room texts alone and ignore private texts
 * and errors.
 */
package app.chat.listener;

import com.brarovia.xtchat.dto.XTMessage;

/**
 * Chat texts: room messages, private messages and the server's error text.
 */
public class MessageListener {
    public void onMessage(XTMessage message) {
    }

    public void onPrivateMessage(XTMessage message) {
    }

    public void onMessageError(String tip) {
    }
}
