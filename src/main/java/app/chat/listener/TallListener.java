/*
 * A class with empty defaults, so a screen overrides only the mute events it needs to show.
 */
package app.chat.listener;

/**
 * Mute events for this user (with the receive name and time of the frame) and for the whole room.
 */
public class TallListener {
    public void onMuted(String name, long actionTs) {
    }

    public void onUnmuted(String name, long actionTs) {
    }

    public void onMuteAll() {
    }

    public void onUnmuteAll() {
    }
}
