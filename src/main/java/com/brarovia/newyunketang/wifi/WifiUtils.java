/*
 * Static helpers that read the Wi-Fi state, the IPv4 address and the SSID from the system
 * services. They return UNKNOWN or an empty string instead of null when a service or a connection
 * is missing.
 */
package com.brarovia.newyunketang.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi 状态、地址和名称
 */
public class WifiUtils {

    private static WifiInfo connectionInfo(Context context) {
        // The application context is used so that no Activity is held through the system service.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    public static NetworkInfo.State getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // With no Wi-Fi network info, the state is UNKNOWN rather than null.
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * The address comes as an int with the first byte lowest, e.g. 0x0101A8C0 is "192.168.1.1".
     * No address (0) gives "".
     */
    public static String getIpAddress(Context context) {
        WifiInfo info = connectionInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0)
            return "";
        // ip >>> 24 leaves only the top byte with no sign extension, so it needs no mask; the
        // other bytes are masked after the shift.
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
    }

    /**
     * The SSID without the quotes the platform puts around it, e.g. "\"school\"" becomes "school".
     */
    public static String getWifiName(Context context) {
        WifiInfo info = connectionInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null)
            return "";
        // The length check keeps a lone quote from reaching substring(1, 0), which would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\""))
            ssid = ssid.substring(1, ssid.length() - 1);
        return ssid;
    }
}
