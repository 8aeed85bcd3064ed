package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video renderer's MediaPlayer (no served libvlc has the custom members the code
 * calls, and its native code can't load here): a player that takes a Media, decodes and draws
 * nothing, and reports to its EventListener on the main thread as a player would: MediaChanged
 * when given a media; Buffering at 100, Playing and ESAdded when it starts; TimeChanged with the
 * position about twice a second while it plays (clock time times the rate); EndReached when the
 * position reaches the length; Stopped when stopped. Every media lasts LENGTH_MS.
 */
public class MediaPlayer {

    /** The length the stand-in gives every media, since it reads none. */
    private static final long LENGTH_MS = 10 * 60 * 1000L;
    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private Media media;
    private EventListener listener;
    private boolean playing = false;
    private boolean released = false;
    private long time = 0;
    private long lastTick;
    private float rate = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (time >= LENGTH_MS) {
                playing = false;
                send(new Event(Event.EndReached));
                return;
            }
            Event event = new Event(Event.TimeChanged);
            event.timeChanged = time;
            send(event);
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        handler.removeCallbacks(tick);
        playing = false;
        time = 0;
        this.media = media;
        post(new Event(Event.MediaChanged));
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing || released) return;
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing) return;
                Event buffering = new Event(Event.Buffering);
                buffering.buffering = 100f;
                send(buffering);
                send(new Event(Event.Playing));
                send(new Event(Event.ESAdded));
                handler.removeCallbacks(tick);
                handler.postDelayed(tick, TICK_MS);
            }
        });
    }

    /**
     * No event is sent for a pause here, while libvlc reports one with a Paused event, a type this
     * stub does not define.
     */
    public void pause() {
        if (!playing) return;
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(tick);
        time = 0;
        post(new Event(Event.Stopped));
    }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = Math.max(0, Math.min(time, LENGTH_MS));
        lastTick = SystemClock.uptimeMillis();
    }

    public long getLength() {
        return media == null ? 0 : LENGTH_MS;
    }

    public void setRate(float rate) {
        advance();
        this.rate = rate;
    }

    public void setScale(float scale) {
    }

    public void setAspectRatio(String aspect) {
    }

    public int setVolume(int volume) {
        return 0;
    }

    /** No video track is ever decoded, so there is none to measure. */
    public Media.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) time = Math.min(LENGTH_MS, time + (long) ((now - lastTick) * rate));
        lastTick = now;
    }

    private void post(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                send(event);
            }
        });
    }

    private void send(Event event) {
        if (!released && listener != null) listener.onEvent(event);
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        /**
         * libvlc gives its event types other values, so code should compare types through these
         * names and not through numbers.
         */
        public static final int MediaChanged = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Stopped = 4;
        public static final int EndReached = 5;
        public static final int EncounteredError = 6;
        public static final int TimeChanged = 7;
        public static final int ESAdded = 8;

        public final int type;
        private long timeChanged = 0;
        private float buffering = 0;

        Event(int type) {
            this.type = type;
        }

        public long getTimeChanged() {
            return timeChanged;
        }

        public float getBuffering() {
            return buffering;
        }

        /**
         * Always 0 here, and no Vout event is ever sent; in libvlc this count comes with its Vout
         * event and gives the number of video outputs.
         */
        public int getVoutCount() {
            return 0;
        }
    }

    /** The video output: draws nothing, tells its callbacks when views are attached or detached. */
    private class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<>();
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoSurfaceView) {
        }

        @Override
        public void setWindowSize(int width, int height) {
        }

        @Override
        public void attachViews() {
            attached = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : new ArrayList<>(callbacks)) callback.onSurfacesCreated(Vout.this);
                }
            });
        }

        @Override
        public void detachViews() {
            attached = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Callback callback : new ArrayList<>(callbacks)) callback.onSurfacesDestroyed(Vout.this);
                }
            });
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }

        @Override
        public void addCallback(Callback callback) {
            callbacks.add(callback);
        }
    }
}
