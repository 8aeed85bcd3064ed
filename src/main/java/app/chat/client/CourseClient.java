/*
 * Sends this user's chat texts: a room text goes to the course id through roomMessage, while a
 * private text is built here with the receiver id and marked SEND.
 */
package app.chat.client;

import com.brarovia.xtchat.dto.XTMessage;
import com.google.gson.Gson;

import app.chat.type.MessageType;

import okhttp3.WebSocket;

/**
 * Chat texts. Room texts come back through the server's echo; a private text is not echoed, so it
 * is handed to the callback once sent.
 */
public class CourseClient extends ChatClient {

    public interface MessageCallback {
        void onMessage(XTMessage message);
    }

    public CourseClient(int courseId, Gson gson, WebSocket webSocket, String senderId) {
        super(gson, webSocket, senderId, courseId);
    }

    public void sendText(String text) {
        send(roomMessage(MessageType.MESSAGE_TYPE_ROOM_TEXT, text));
    }

    public void sendPrivateText(String text, String receiverId, MessageCallback callback) {
        XTMessage message = new XTMessage(MessageType.MESSAGE_TYPE_TEXT, senderId, text, receiverId, System.currentTimeMillis() / 1000);
        message.setDirect(XTMessage.Direct.SEND);
        // The callback runs only when the socket accepted the frame, so a failed private text
        // never shows up as sent.
        if (send(message)) {
            callback.onMessage(message);
        }
    }
}
