/*
 * Receives the number of users currently online in the room.
 */
package app.chat.listener;

public interface OnlineCountListener {
    void onOnlineCount(int count);
}
