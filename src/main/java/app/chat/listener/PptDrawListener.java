/*
 * Receives the page number and its drawSvg string when a drawing changes.
 */
package app.chat.listener;

public interface PptDrawListener {
    void onPptDraw(int curPage, String drawSvg);
}
