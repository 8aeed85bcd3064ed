/*
 * Base of the chat senders: a subclass builds a frame, usually with roomMessage, and hands it to
 * send. send stamps the stored nickname and face url on the frame and writes it as JSON to the
 * current socket. Call setUserInfo before sending, since until then both values are null.
 * setWebSocket swaps in a new socket for every later send without rebuilding the client.
 */
package app.chat.client;

import com.brarovia.xtchat.dto.XTMessage;
import com.google.gson.Gson;

import app.chat.type.MessageType;

import okhttp3.WebSocket;

/**
 * What the four clients share: the socket ChatManager hands them, the codec, this user's sender id,
 * the course (room) id and the nickname and face url sent along with every frame.
 */
abstract class ChatClient {
    final Gson gson;
    final String senderId;
    final int courseId;
    WebSocket webSocket;
    private String nickName;
    private String faceUrl;

    ChatClient(Gson gson, WebSocket webSocket, String senderId, int courseId) {
        this.gson = gson;
        this.webSocket = webSocket;
        this.senderId = senderId;
        this.courseId = courseId;
    }

    public void setUserInfo(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    /**
     * A frame from this user to the room, stamped with the current time in seconds.
     */
    XTMessage roomMessage(MessageType type, String message) {
        // courseId fills the receiver slot, so the room is the addressee; dividing milliseconds by
        // 1000 truncates, e.g. 1234567 ms becomes 1234 s.
        return new XTMessage(type, senderId, message, String.valueOf(courseId), System.currentTimeMillis() / 1000);
    }

    /**
     * Adds the user info and sends the frame as JSON. False when there is no socket yet or OkHttp
     * refuses the frame (socket closing).
     */
    boolean send(XTMessage message) {
        message.setUserInfo(nickName, faceUrl);
        return webSocket != null && webSocket.send(gson.toJson(message));
    }
}
