package app.chat.listener;

/**
 * Live state and link-mic events.
 */
public interface CallListener {
    /** The teacher went on air (true) or off air (false). */
    void onLiveStateChanged(boolean isStart);

    /** Link-mic was opened (true) or closed (false) for the whole room. */
    void onLinkMicReset(boolean isAvailable);

    /** One call was stopped; true when it was this user's. */
    void onLinkMicAvailable(boolean isAvailable);

    /** A call was accepted; true when it is this user's. mode 2 is a video call, null if unknown. */
    void onLinkMicAccepted(boolean isAccepted, Integer mode);
}
