package io.agora.rtc.video;

/**
 * Stand-in for Agora RTC's VideoEncoderConfiguration (its SDK needs native code that can't load
 * here): the size, frame rate, bitrate and orientation the live screens ask for. Nothing is
 * encoded with it.
 */
public class VideoEncoderConfiguration {

    public static final VideoDimensions VD_320x240 = new VideoDimensions(320, 240);

    public VideoDimensions dimensions;
    public FRAME_RATE frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }
}
