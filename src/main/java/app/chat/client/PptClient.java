/*
 * Sends this user's replies to room activities: a question answer carrying the chosen option
 * positions, and a sign-in frame with no text, both addressed to the course id.
 */
package app.chat.client;

import com.brarovia.xtchat.dto.XTQASendMessage;
import com.google.gson.Gson;

import app.chat.type.MessageType;

import okhttp3.WebSocket;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to what the teacher starts in the room: a question and a sign-in.
 */
public class PptClient extends ChatClient {

    public PptClient(WebSocket webSocket, Gson gson, String senderId, int courseId) {
        super(gson, webSocket, senderId, courseId);
    }

    /**
     * answers are the chosen option positions, 0-based, sent as strings.
     */
    public void sendAnswer(ArrayList<Integer> answers) {
        List<String> answer = new ArrayList<>();
        for (Integer position : answers) {
            answer.add(String.valueOf(position));
        }
        // Built directly rather than through roomMessage, so no timestamp is passed; e.g. answers
        // [0, 2] are sent as ["0", "2"], and an empty list sends an empty answer.
        send(new XTQASendMessage(MessageType.MESSAGE_TYPE_QA_ANSWER, senderId, null, String.valueOf(courseId), answer));
    }

    public void sendSignIn() {
        send(roomMessage(MessageType.MESSAGE_TYPE_SIGN_IN, null));
    }
}
