/*
 * Breadth-first search under a root directory, without recursion, that collects the absolute paths
 * of files whose names end with a given suffix. Directories wait in a FIFO queue; each dequeued
 * directory's children are listed, subdirectories are queued and matching files are recorded. The
 * queue and the result list are static and shared by every scan, and setCancelled can stop a
 * running scan between children.
 */
package com.brarovia.newyunketang.utils;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class FolderFileScanner {
    private static FolderFileScanner instance;
    public interface PathListener{
        void onPathVisited(String path);
    }

    public static FolderFileScanner getInstance(){
        if (instance == null) {
            instance = new FolderFileScanner();
        }
        return instance;
    }

    private static ArrayList<String> foundPaths = new ArrayList<>();
    private static LinkedList<File> dirQueue = new LinkedList<File>();

    private boolean cancelled;

    /**
     * The returned list is the shared static list, so the next scan clears and refills it; copy it
     * to keep the results.
     */
    public ArrayList<String> scanFiles(String path, String suffix, PathListener listener) {
        //清空目录队列
        if (dirQueue.size() > 0) {
            dirQueue.clear();
        }
        //初始化cancelled
        cancelled = false;
        //清空已发现文件队列
        if (foundPaths.size() > 0) {
            foundPaths.clear();
        }
        File rootDir = new File(path);
        // A path that is missing or not a directory yields the emptied list after logging.
        if (!rootDir.isDirectory()) {
            Log.e("FolderFileScanner", "scanFilesWithNoRecursion: " + path + "\" input path is not a Directory ");
            return foundPaths;
        }
        //将根目录下的所有文件及文件夹加入队列
        File[] files = rootDir.listFiles();
        if (files == null) {
            return foundPaths;
        }
        // Entries directly under the root are sorted without calling the listener or checking
        // cancellation.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {   //如果发现文件夹则加入目录队列
                dirQueue.add(files[i]);
            } else if (files[i].getName().endsWith(suffix)){ //符合的文件则加入查找到的队列中
                // Suffix matching is case-sensitive, so ".mp4" does not match "A.MP4".
                foundPaths.add(files[i].getAbsolutePath());
            }
        }

        while (!dirQueue.isEmpty()) {
            //获取第一个目录，并将其子文件加入队列，直到队列空
            File[] subFiles = dirQueue.removeFirst().listFiles();
            // listFiles returns null for a directory it cannot read, and that directory is
            // skipped.
            if (subFiles == null) continue;
            for (int i=0;i<subFiles.length;i++){
                // Because cancelled is reset at the start of each scan, cancelling only takes
                // effect while a scan is running.
                if (cancelled) return foundPaths;
                if (subFiles[i].isDirectory()) {
                    dirQueue.add(subFiles[i]);
                    //回调参数路径已被扫描
                    if (listener!=null) listener.onPathVisited(subFiles[i].getAbsolutePath());
                } else{
                    //回调参数路径已被扫描
                    if (listener!=null) listener.onPathVisited(subFiles[i].getAbsolutePath());
                    //发现文件加入队列
                    if (subFiles[i].getName().endsWith(suffix)){
                        foundPaths.add(subFiles[i].getAbsolutePath());
                    }
                }
            }
        }
        return foundPaths;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
