/*
 * Each start call sends a single room frame with no text; nothing repeats it, so a lost request
 * needs another start call.
 */
package app.chat.client;

import com.google.gson.Gson;

import app.chat.type.MessageType;

import okhttp3.WebSocket;

/**
 * Asks the server for the room's current PPT state; the answer arrives as GET_PPT_NUM.
 */
public class SignClient extends ChatClient {

    public SignClient(WebSocket webSocket, Gson gson, String senderId, int courseId) {
        super(gson, webSocket, senderId, courseId);
    }

    public void start() {
        send(roomMessage(MessageType.MESSAGE_TYPE_GET_PPT_NUM, null));
    }
}
