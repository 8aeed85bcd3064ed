/*
 * Builds a VideoConfig for playback, either from a local encrypted file or from a remote one,
 * reading only its trailing configuration block through HTTP range requests. For URLs, load calls
 * fetchVideoSize, which sends a HEAD request for Content-Length. readConfigSize then reads the
 * last 4 bytes to learn the block size, and downloadConfig fetches that many trailing bytes and
 * parses them natively. Local paths go through loadLocalFile instead. load must set handler,
 * videoKey and videoConfig before these helpers run, and every outcome reaches the handler as a
 * numeric code in Message.what. The OkHttp calls use execute and block, so load has to run off the
 * Android main thread.
 */
package com.brarovia.video.local;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.newyunketang.utils.DeviceIdUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.StoragePaths;
import com.brarovia.video.dto.VideoConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * 根据传入的path 返回一个数据类
 */
public class VideoSourceLoader {
    /**
     * Filled in place by the loaders and returned by load; on failure it stays partly or wholly
     * unset.
     */
    private VideoConfig videoConfig;
    private Handler handler;
    /**
     * Used by load and by the paths that send 1100. Each send creates a new Message, because a
     * Message cannot be sent again while it is queued.
     */
    private Message msg;
    private String videoKey;

    /**
     * 读取本地文件的配置
     */
    private void loadLocalFile(Context context, String path, boolean Url, boolean encrypted, String currentVideoName) {

        Message msg = new Message();
        if (path == null) {
            LogUtils.error("UnEncryptFile path=" +path);
            msg.what = 2018;
            handler.sendMessage(msg);
            return;
        }

        Config mConfig = new Config();
        // getFileByte fills mConfig and returns the bytes later stored in videoConfig; a null
        // result is reported as 2018.
        byte[] result = NativeFile.getFileByte(path, mConfig);

        //配置文件断言测试
        if (result == null) {
            LogUtils.error("UnEncryptFile bytes=" + result);
            msg.what = 2018;
            handler.sendMessage(msg);
            return;
        }

        // The code sent when parsing succeeds is posted before videoConfig is filled; the fields
        // are set immediately afterwards in this same call.
        msg.what = 2016;
        handler.sendMessage(msg);

        //保存解析得到的数据
        videoConfig.setBytes(result);
        videoConfig.setConfig(mConfig);
        videoConfig.setLocation(path);
        videoConfig.setUrl(Url);
        videoConfig.setVideoKey(videoKey);
        videoConfig.setTitle(currentVideoName);
    }

    private void readConfigSize(final String path, final long fileSize, final String currentVideoName) {

        Message msg = new Message();
        // Level NONE keeps request and response details out of the log while the interceptor stays
        // installed.
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.callTimeout(60, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.retryOnConnectionFailure(true);
        okHttpClient.addInterceptor(logging);

        OkHttpClient client = okHttpClient.build();

        Request.Builder builder = new Request.Builder();
        builder.url(path);
        // Example: fileSize 1000 sends "Range: bytes=996-", so only the last 4 bytes come back,
        // and they hold the size of the trailing configuration block.
        builder.addHeader("Range", "bytes=" + (fileSize - 4) + "-");
        Request request = builder.build();

        try {
            Response response = client.newCall(request).execute();
            // Only 206 Partial Content is accepted; a server that ignores Range and answers 200
            // yields code 1100.
            if (response.code() != 206) {
                this.msg = new Message();
                this.msg.what = 1100;
                handler.sendMessage(this.msg);
                return;
            }
            ResponseBody body = response.body();
            InputStream in = body.byteStream();


            byte[] t = new byte[4];

            int off = 0;
            int n;
            // read may return fewer bytes than asked, so the loop repeats until 4 bytes arrive or
            // the stream ends; a short stream leaves the remaining bytes zero.
            while (off < t.length && (n = in.read(t, off, t.length - off)) > 0) {
                off += n;
            }

            int configFileSize = DeviceIdUtils.readInt(t, 0);

            // A block larger than the whole file is rejected with 2018 before any second request.
            if (configFileSize > fileSize) {
                LogUtils.error("UnEncryptFile  configFileSize > fileSize" ,configFileSize , fileSize);
                msg.what = 2018;
                handler.sendMessage(msg);
                return;
            }
            body.close();

            if(configFileSize == DeviceIdUtils.readInt(t, 0)){
                downloadConfig(path, fileSize, true,configFileSize, currentVideoName);
            }
        } catch (IOException e) {
            // Network or read failures in this step report 2018, whereas downloadConfig reports
            // its own I/O failures as 1100.
            e.printStackTrace();
            LogUtils.error("UnEncryptFile  " + e.getLocalizedMessage());
            msg.what = 2018;
            handler.sendMessage(msg);
        }
    }


    /**
     * 直接读取配置文件
     */
    private void downloadConfig(final String path, final long fileSize, boolean isUrl, int configFileSize,final String currentVideoName) {
        Message msg = new Message();
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.callTimeout(60, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(logging);

        OkHttpClient client = okHttpClient.build();

        Request.Builder builder = new Request.Builder();
        builder.url(path);
        // Example: fileSize 1000 and configFileSize 200 request "bytes=800-" and expect exactly
        // 200 bytes. If the stream ends before that count, nothing is sent to the handler.
        builder.addHeader("Range", "bytes=" + (fileSize - configFileSize) + "-");
        Request request = builder.build();

        try {
            Response response = client.newCall(request).execute();
            if (response.code() != 206) {
                this.msg = new Message();
                this.msg.what = 1100;
                handler.sendMessage(this.msg);
                return;
            }
            ResponseBody body = response.body();
            InputStream in = body.byteStream();

            byte[] buff;
            // The read buffer is sized to the whole block, but each read may fill only part of it,
            // so chunks accumulate in bops until the running total reaches configFileSize.
            byte[] t = new byte[configFileSize];
            int totalLength = 0;
            while (true) {
                buff = t;
                int count = in.read(buff);
                if (count == -1) {
                    break;
                }
                bops.write(buff, 0, count);


                totalLength += count;
                // Parsing starts only when the running total equals configFileSize exactly.
                if (totalLength == configFileSize) {

                    Config tmpConfig = new Config();
                    // The block is unpacked into a scratch file at StoragePaths.defaultDir,
                    // deleted and recreated first, and that path is later stored as the index.
                    String fullPath = StoragePaths.defaultDir;
                    File tmpFile = new File(fullPath);
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                    }
                    tmpFile.createNewFile();

                    //解析配置文件
                    int result = NativeFile.extractfile(bops.toByteArray(), bops.toByteArray().length, tmpConfig, fullPath);

                    // A non-zero extractfile result is mapped by struct version: above 4 sends
                    // 3001, below 2 sends 3002, and anything else sends 2018.
                    if (result != 0) {
                        LogUtils.log("UnEncryptFile 解析配置文件失败 ");
                        if (tmpConfig.getStructVersion() > 4) {
                            msg.what = 3001;
                        } else if (tmpConfig.getStructVersion() < 2) {
                            msg.what = 3002;
                        } else {
                            msg.what = 2018;
                        }

                        handler.sendMessage(msg);
                        return;
                    } else {
                        msg.what = 2016;
                        handler.sendMessage(msg);
                    }


                    //数据转换回来
                    videoConfig.setBytes(bops.toByteArray());
                    videoConfig.setConfig(tmpConfig);
                    videoConfig.setLocation(path);
                    videoConfig.setUrl(isUrl);
                    videoConfig.setIndex(fullPath);
                    videoConfig.setVideoKey(videoKey);
                    videoConfig.setTitle(currentVideoName);
                }
            }
            body.close();

        } catch (IOException e) {

            // Any I/O failure here, including creating the scratch file, reports 1100.
            this.msg = new Message();
            this.msg.what = 1100;
            handler.sendMessage(this.msg);

        }
    }

    private void fetchVideoSize(final String videoUrl, final String currentVideoName) {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.readTimeout(60, TimeUnit.SECONDS);
        okHttpClient.callTimeout(60, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(logging);
        OkHttpClient client = okHttpClient.build();

        // Takes the last path segment before any query, strips ".vep", URL-encodes it and
        // substitutes it back, then turns every '+' into %20: ".../my lesson.vep?a=1" becomes
        // ".../my%20lesson.vep?a=1".
        String[] strings = videoUrl.split("\\?")[0].split("/");
        String name = strings[strings.length - 1];
        name = name.replace(".vep", "");
        LogUtils.log("name=" + name);
        String urlEncoder = "";
        try {
            urlEncoder = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = videoUrl.replace(name, urlEncoder).replace("+", "%20");
        LogUtils.log("url=" + url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.head();
        Request request = builder.build();
        long fileSize = 0;
        try {
            Response response = client.newCall(request).execute();
            // HEAD returns headers only, so the response is closed as soon as Content-Length is
            // read.
            String contentSize = response.header("Content-Length");
            response.close();
            if (!TextUtils.isEmpty(contentSize) && TextUtils.isDigitsOnly(contentSize)) {
                fileSize = Long.parseLong(contentSize);
            }

            // A missing, non-numeric or zero Content-Length ends the load here with no handler
            // message.
            if (fileSize != 0) {
                readConfigSize(url, fileSize, currentVideoName);

            }

        } catch (IOException e) {
            e.printStackTrace();
            msg = new Message();
            msg.what = 1100;
            handler.sendMessage(msg);
        }

    }

    /**
     *
     * @param path 视频地址
     * @param Url 是不是标准的http地址
     * @param handler java里的handler
     * @return 解析得到的VideoConfig
     */
    public VideoConfig load(Context context, String path, boolean Url, boolean encrypted, Handler handler, String currentVideoName, String wifiName, String videoKey) {
        // Resets the shared fields for this call, so one instance serves one load at a time. An
        // empty URL sends 2017 and returns null; every other path returns the VideoConfig, filled
        // or not, and reports its result through handler.
        msg = new Message();
        this.videoKey = videoKey;
        this.handler = handler;
        videoConfig = new VideoConfig();
        if (Url) {
            if (TextUtils.isEmpty(path)) {
                msg.what = 2017;
                this.handler.sendMessage(msg);
                return null;
            }

            fetchVideoSize(path, currentVideoName);
        } else {
            loadLocalFile(context, path, Url, encrypted, currentVideoName);
        }
        return videoConfig;
    }

}
