/*
 * Declares static native methods backed by the "config" library, which is loaded once when the
 * class initializes. The methods take file paths, byte buffers, Config objects and key strings.
 * None of the work happens in Java.
 */
package com.brarovia.video;

public class NativeFile {
    static {
        System.loadLibrary("config");
    }

    public native static byte[] getFileByte(String filePath, Config cfg);

    public native static int extractfile(byte[] buffer, int size, Config cfgBuffer, String SignKey);

    public native static String decryptAuthCode(String sourceString, String Videokey, int RandomSeed_Enc, int VideoTime);

    public native static String getMD52(String ecptyKey, int randomSeedEnc);

    public native static String getMD5(String path, String UserHashKey);

    //从JNI中获取key
    public native static String getKey();

    public native static String GetFileHashKey(String UserHashKey, String VideoKey, int sign);
}
