/*
 * Receives progress and results from the search service and walks the fragment's volume list one
 * volume at a time, each with the same subfolder and the .vep extension. Found paths accumulate in
 * the fragment. After the last volume it unbinds the service, closes the progress dialog and
 * parses what was found.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.utils.LogUtils;

import java.util.ArrayList;

class SearchResultCallback implements SearchService.SearchBinder.SearchCallback {
    final SearchServiceConnection connection;

    SearchResultCallback(SearchServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onResult(String message) {
        if (connection.fragment.tipsDialog != null) {
            connection.fragment.tipsDialog.setMessage(message);
        }
    }

    /**
     * With two volumes, connecting searches index 0. The first results raise the index to 1 and
     * search volume 1, and the second raise it to 2, which ends the search.
     */
    @Override
    public void onResults(ArrayList<String> list) {
        connection.fragment.foundFilePaths.addAll(list);

        connection.fragment.searchFolderIndex++;

        if (connection.fragment.searchFolderIndex < connection.folders.length) {
            connection.fragment.searchBinder.search(
                    connection.folders[connection.fragment.searchFolderIndex] + connection.suffix,
                    ".vep");
        } else {
            connection.fragment.getActivity().unbindService(connection.fragment.searchConnection);
            connection.fragment.tipsDialog.dismiss();
            LogUtils.log("搜索完毕，开始解析数据");
            connection.fragment.parseFoundFiles();
        }
    }
}
