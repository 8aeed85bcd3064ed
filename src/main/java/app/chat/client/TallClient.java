/*
 * A daemon timer sends the bind frame at once and then every 5000 ms while bound is false.
 * onBindSuccess sets bound so later ticks send nothing, and stop cancels the timer. requestMic and
 * cancelMic send one room frame each, independent of the timer.
 */
package app.chat.client;

import com.google.gson.Gson;

import app.chat.type.MessageType;

import okhttp3.WebSocket;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds this user to the room and raises or lowers the hand for link-mic. start sends the bind
 * frame and repeats it every 5 s until ChatManager reports the bind success (stop, onBindSuccess)
 * or the socket is gone.
 */
public class TallClient extends ChatClient {
    private Timer bindTimer;
    /**
     * volatile because the timer thread reads it while onBindSuccess sets it from another thread.
     */
    private volatile boolean bound;

    public TallClient(Gson gson, WebSocket webSocket, String senderId, int courseId) {
        super(gson, webSocket, senderId, courseId);
    }

    public void start() {
        // Cancels any earlier timer first, so two start calls never leave two bind loops running.
        stop();
        bound = false;
        bindTimer = new Timer(true);
        bindTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A socket that is gone (closed room, refused bind) ends the repeat.
                if (!bound && !send(roomMessage(MessageType.MESSAGE_TYPE_BIND, null))) {
                    stop();
                }
            }
        }, 0, 5000);
    }

    public void stop() {
        if (bindTimer != null) {
            bindTimer.cancel();
            bindTimer = null;
        }
    }

    public void onBindSuccess() {
        bound = true;
    }

    public void requestMic() {
        send(roomMessage(MessageType.MESSAGE_TYPE_CALL_REQUEST, null));
    }

    public void cancelMic() {
        send(roomMessage(MessageType.MESSAGE_TYPE_CALL_CANCEL, null));
    }
}
