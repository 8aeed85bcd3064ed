/*
 * Receives the new current page and its drawSvg after a page switch.
 */
package app.chat.listener;

public interface PptSwitchListener {
    void onPptSwitch(int curPage, String drawSvg);
}
