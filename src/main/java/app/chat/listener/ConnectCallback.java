package app.chat.listener;

/**
 * Socket state of the chat connection. Screens override only what they need.
 */
public class ConnectCallback {
    public void onConnected() {
    }

    public void onDisconnected() {
    }
}
