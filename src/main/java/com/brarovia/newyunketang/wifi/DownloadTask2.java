/*
 * Tracks one file download: prepareFile opens a ".tmp" file in the encrypted video directory,
 * writeChunk appends each received byte chunk and adds to the running count, and closeOutputStream
 * ends the write. Calls should follow that order. The task can travel in a Parcel with its name,
 * temp file and byte counts, but the open stream is not carried across.
 */
package com.brarovia.newyunketang.wifi;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.brarovia.video.StoragePaths;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadTask2 implements Parcelable{
    /**文件名和文件长度*/
    private String fileName;
    private long totalLength;

    private File tempFile;                  // 下载的临时文件
    private BufferedOutputStream outputStream; // 下载字节输出流-输出到文件
    private long downloadedBytes;           // 已下载的字节数
    private static final String TAG = DownloadTask2.class.getCanonicalName();

    public DownloadTask2() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them, so a rebuilt task has a null
     * outputStream and writeChunk on it only counts bytes.
     */
    protected DownloadTask2(Parcel in) {
        fileName = in.readString();
        tempFile = (File) in.readSerializable();
        downloadedBytes = in.readLong();
        totalLength = in.readLong();
    }

    public static final Creator<DownloadTask2> CREATOR = new Creator<DownloadTask2>() {
        @Override
        public DownloadTask2 createFromParcel(Parcel in) {
            return new DownloadTask2(in);
        }

        @Override
        public DownloadTask2[] newArray(int size) {
            return new DownloadTask2[size];
        }
    };

    public String getFileName() { return this.fileName; }
    public void setTotalLength(long totalLength) { this.totalLength = totalLength; }

    public void prepareFile(String fileName) {
        this.fileName = fileName;
        downloadedBytes = 0;

        // 创建加密视频目录
        File encryptedVideoDir = new File(StoragePaths.encryptedVideoDir);
        if (!encryptedVideoDir.exists()) {
            encryptedVideoDir.mkdirs();
        }
        // Only the last path component is kept, so "a/b/lesson.mp4" becomes "lesson.mp4.tmp"; an
        // existing file of that name is truncated when opened below.
        tempFile = new File(encryptedVideoDir, new File(this.fileName).getName() + ".tmp");
        Log.d(TAG, "setFileName: " + tempFile.getAbsolutePath());
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(tempFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void writeChunk(byte[] bytes) {
        if (outputStream != null) {
            try {
                outputStream.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The count grows by the chunk length even when the stream is null or the write threw.
        downloadedBytes += bytes.length;
    }

    /* getter & setter */
    public BufferedOutputStream getOutputStream() { return outputStream; }
    public void setDownloadedBytes(long downloadedBytes) { this.downloadedBytes = downloadedBytes; }
    public long getTotalLength() { return this.totalLength; }
    public File getTempFile() { return this.tempFile; }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDownloadedBytes() { return downloadedBytes; }
    public long getCurrentSize() { return downloadedBytes; }
    public long getTotalSize() { return totalLength; }

    public void closeOutputStream() {
        if (this.outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Setting null lets repeated calls skip the close, and later writeChunk calls only add to
        // the count.
        outputStream = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(fileName);
        dest.writeSerializable(tempFile);
        dest.writeLong(downloadedBytes);
        dest.writeLong(totalLength);
    }
}
