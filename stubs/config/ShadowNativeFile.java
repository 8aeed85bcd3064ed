package config;

import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library "config" behind NativeFile, which can't be had: a Robolectric
 * shadow (robolectric.properties names it) that skips System.loadLibrary and answers each call
 * plainly. The hashes are the MD5 (hex) of their inputs, which the replacement backend uses too;
 * the offline licence always refuses. A video file ends, as VideoSourceLoader reads it, with a
 * config block whose size (the block's last 4 bytes, little-endian) counts those 4 bytes too; the
 * real block is encrypted in a form not known here, so this stand-in reads a plain one: lines
 * {@code name=value} named as Config's fields (structVersion, FileSign, RandomSeed_Enc, ...).
 * A file without such a block is not a video: nothing is filled in and null comes back.
 */
@Implements(NativeFile.class)
public class ShadowNativeFile {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static byte[] getFileByte(String filePath, Config cfg) {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "r")) {
            if (file.length() < 4) return null;
            file.seek(file.length() - 4);
            byte[] tail = new byte[4];
            file.readFully(tail);
            int size = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (size < 4 || size > file.length()) return null;
            byte[] block = new byte[size];
            file.seek(file.length() - size);
            file.readFully(block);
            return extractfile(block, size, cfg, filePath) == 0 ? block : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected static int extractfile(byte[] buffer, int size, Config cfgBuffer, String signKey) {
        if (buffer == null || size < 4 || size > buffer.length) return -1;
        Map<String, String> values = new HashMap<>();
        for (String line : new String(buffer, 0, size - 4, StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        if (!values.containsKey("structVersion")) return -1;
        try {
            cfgBuffer.setStructVersion(Integer.parseInt(values.get("structVersion")));
            cfgBuffer.setPwdCreaterVersion(Integer.parseInt(values.getOrDefault("PwdCreaterVersion", "0")));
            cfgBuffer.setFileSign(values.get("FileSign"));
            cfgBuffer.setRandomSeed_Enc(Integer.parseInt(values.getOrDefault("RandomSeed_Enc", "0")));
            cfgBuffer.setUserHashKey(values.get("UserHashKey"));
            cfgBuffer.setVideoKey(values.get("videoKey"));
            cfgBuffer.setIEncryptType(Integer.parseInt(values.getOrDefault("iEncryptType", "0")));
            cfgBuffer.setIFileType(Integer.parseInt(values.getOrDefault("iFileType", "0")));
            cfgBuffer.setWidth(Integer.parseInt(values.getOrDefault("width", "0")));
            cfgBuffer.setHeight(Integer.parseInt(values.getOrDefault("height", "0")));
            cfgBuffer.setVideoSize(Long.parseLong(values.getOrDefault("videoSize", "0")));
        } catch (NumberFormatException e) {
            return -1;
        }
        return cfgBuffer.getStructVersion() >= 2 && cfgBuffer.getStructVersion() <= 4 ? 0 : -1;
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
