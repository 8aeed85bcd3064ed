/*
 * Receives the page list together with the current page and its drawSvg.
 */
package app.chat.listener;

import java.util.ArrayList;

public interface PptDataListener {
    void onPptData(ArrayList<String> pages, int curPage, String drawSvg);
}
