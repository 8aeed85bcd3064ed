/*
 * Callback for the result of binding to the room, with a text.
 */
package app.chat.listener;

public interface BindListener {
    void onBindResult(boolean isSuccess, String text);
}
