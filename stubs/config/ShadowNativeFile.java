package config;

import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library "config" behind NativeFile, which can't be had: a Robolectric
 * shadow (robolectric.properties names it) that skips System.loadLibrary and answers each call
 * plainly. The hashes are the MD5 (hex) of their inputs, which the replacement backend uses too;
 * the video file format is not known, so no file is read; the offline licence always refuses.
 */
@Implements(NativeFile.class)
public class ShadowNativeFile {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static byte[] getFileByte(String filePath, Config cfg) {
        return null;
    }

    @Implementation
    protected static int extractfile(byte[] buffer, int size, Config cfgBuffer, String signKey) {
        return -1;
    }

    /** The offline licence: refused, no code. */
    @Implementation
    protected static String decryptAuthCode(String sourceString, String videoKey, int randomSeedEnc, int videoTime) {
        return null;
    }

    @Implementation
    protected static String getMD52(String ecptyKey, int randomSeedEnc) {
        return md5(ecptyKey);
    }

    @Implementation
    protected static String getMD5(String path, String userHashKey) {
        return md5(path + userHashKey);
    }

    @Implementation
    protected static String GetFileHashKey(String userHashKey, String videoKey, int sign) {
        return md5(userHashKey + videoKey + sign);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
