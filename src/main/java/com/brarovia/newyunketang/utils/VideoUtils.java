/*
 * Helpers for video playback. They fit a video to the screen while keeping its aspect ratio,
 * percent-encode the file-name part of a URL, turn an encrypted auth code into a play key through
 * the native library, and test whether a URL names a .vep file. VideoSize carries the fitted width
 * and height and can travel in a Parcel.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.local.LocalVideoHelper;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoUtils {

    public static class VideoSize implements Parcelable {
        private int height;
        private int width;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Reads width and then height, matching the order used by writeToParcel; changing either
         * side alone would swap the dimensions.
         */
        protected VideoSize(Parcel in) {
            width = in.readInt();
            height = in.readInt();
        }

        public static final Creator<VideoSize> CREATOR = new Creator<VideoSize>() {
            @Override
            public VideoSize createFromParcel(Parcel in) {
                return new VideoSize(in);
            }

            @Override
            public VideoSize[] newArray(int size) {
                return new VideoSize[size];
            }
        };

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(height);
        }
    }

    /**
     * 根据传入的初始大小计算播放视频的大小
     *  @param videoWidth
     * @param videoHeight
     * @param reSizeHeight
     * @return
     */
    public static VideoSize computeVideoSize(int videoWidth, int videoHeight, int reSizeHeight) {
        // Stays null unless the product of the dimensions is positive, for example when either
        // dimension is 0.
        VideoSize setSize = null;
        //视频尺寸大于0再进行
        if (videoWidth * videoHeight > 0) {
            int currentHeight = 0;
            //获取宽高比
            float ratio = videoWidth * 1.0f / videoHeight;
            int width = ScreenUtils.getScreenWidth();
            //判断传递下来的高度值是否大于0，大于0则等于此高度值，否则等于屏幕高度
            if (reSizeHeight > 0) {
                currentHeight = reSizeHeight;
            } else {
                currentHeight = ScreenUtils.getScreenHeight();
            }
            //计算视频高度
            int heightCompute = (int) ((float) width / ratio);
            //如果计算高度大于当前高度，则等于当前高度，然后计算宽度，否则等于计算高度
            if (heightCompute > currentHeight) {
                width = (int) ((float) currentHeight * ratio);
                heightCompute = currentHeight;
            }
            LogUtils.log(new Object[]{"setWidth=" + width, "setHeight=" + heightCompute,
                    "reSizeHeight=" + reSizeHeight,
                    "videoWidth=" + videoWidth,
                    "videoHeight=" + videoHeight});
            setSize = new VideoSize(width, heightCompute);
        }
        return setSize;
    }

    /**
     * 替换url中的中文
     * @param curFile
     * @return
     */
    public static String encodeFileName(String curFile){
        String[] curFileName = curFile.split("\\?")[0].split("/");//以？分割 再用/分割
        String fileName = curFileName[curFileName.length - 1];
        String encode = "";
        fileName = fileName.replace(".vep", "");
        try {
            encode = URLEncoder.encode(fileName, "UTF-8");
        }   catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.log("替换前======" + curFile);
        return curFile.replace(fileName, encode).replace("+", "%20");
    }

    /**
     * 解密
     * @param authCode
     * @param config
     * @param context
     * @return
     */
    public static String decryptPlayKey(String authCode, Config config ,Context context) {

        // The auth code is decrypted natively with the device id, the config's file sign parsed as
        // an int, and its encryption seed. The resulting JSON is read into KeyDto, and its str
        // value goes with the same config into LocalVideoHelper.computeFileKey. A non-numeric file
        // sign makes parseInt throw NumberFormatException.
        String json = NativeFile.decryptAuthCode(authCode,
                DeviceIdUtils.getDeviceId(context),
                Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
        KeyDto  dto= new GsonBuilder().create().fromJson(json, KeyDto.class);
        String key = dto.getStr();
        String playKey = LocalVideoHelper.computeFileKey(key, config);
        return playKey;

    }

    /**
     * 是否不是.vep结尾的文件
     * @param url
     * @return
     */
    public static boolean isNotVepUrl(String url){

        // Only the part before ? is checked, so query parameters do not hide the extension. The
        // check is case-sensitive.
        return !url.split("\\?")[0].endsWith(".vep");

    }

}
