/*
 * A class rather than an interface, so every socket event has an empty default and events a
 * subclass does not override are silently dropped.
 */
package app.chat.listener;

/**
 * Socket state of the chat connection. Screens override only what they need.
 */
public class ConnectCallback {
    /** The socket has opened (called on the socket's thread, before onConnected). */
    public void onOpen() {
    }

    public void onConnected() {
    }

    public void onDisconnected() {
    }
}
