package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's Platform (ShareSDK is not served): a sign-in and share service such as
 * WeChat. No account service stands behind it: showUser reports through the listener, after the
 * caller's code has run, onError ("no account") unless a test has supplied the user with
 * setStandInUser, in which case onComplete gets a copy of that user's fields (e.g. "unionid").
 */
public abstract class Platform {

    /** The action number that showUser reports with. */
    private static final int ACTION_SHOW_USER = 8;

    private static final Map<String, HashMap<String, Object>> standInUsers = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    public abstract String getName();

    /** For tests and the start: the user that showUser on the named platform reports; null for none. */
    public static synchronized void setStandInUser(String platformName, HashMap<String, Object> user) {
        if (user == null) standInUsers.remove(platformName);
        else standInUsers.put(platformName, user);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty in this stub, while ShareSDK's removeAccount drops the platform's stored
     * authorization, and with removeCookie true its web login cookies too.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> user;
                synchronized (Platform.class) {
                    user = standInUsers.get(getName());
                }
                if (listener == null) return;
                if (user != null) {
                    listener.onComplete(Platform.this, ACTION_SHOW_USER, new HashMap<>(user));
                } else {
                    listener.onError(Platform.this, ACTION_SHOW_USER,
                            new IllegalStateException("no " + getName() + " account on this device"));
                }
            }
        });
    }
}
