/*
 * Starts a search once the search service binds: it clears the previous results, stores the binder
 * in the fragment and searches the first volume plus the subfolder for .vep files. It then
 * installs a SearchResultCallback, which carries the search through the remaining volumes. With no
 * volumes, no search starts. A disconnection is ignored.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.utils.LogUtils;

import java.util.Arrays;

class SearchServiceConnection implements ServiceConnection {
    final LocalMovieFragment fragment;
    final String[] folders;
    final String suffix;

    SearchServiceConnection(
            LocalMovieFragment fragment,
            String[] folders,
            String suffix) {
        this.fragment = fragment;
        this.folders = folders;
        this.suffix = suffix;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        fragment.foundFilePaths.clear();

        fragment.searchBinder = ((SearchService.SearchBinder) iBinder);

        LogUtils.log("searchFolds=" + Arrays.asList(folders));

        if (folders.length > 0) {
            fragment.searchFolderIndex = 0;
            fragment.searchBinder.search(
                    folders[fragment.searchFolderIndex] + suffix,
                    ".vep");
        }

        fragment.searchBinder.setCallback(new SearchResultCallback(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
