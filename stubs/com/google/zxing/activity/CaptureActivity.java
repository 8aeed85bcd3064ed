/*
 * Hands back, on every launch, the text last passed to setScanResult, which is kept in a static
 * field under the class lock.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QR scanner activity (a camera module copied into apps, in no published
 * artifact): it scans nothing. It ends at once with result code 161 and the extra
 * "qr_scan_result" holding the text that a test or the start handed it with setScanResult, or
 * with RESULT_CANCELED when it was handed none.
 */
public class CaptureActivity extends Activity {

    private static final int RESULT_SCANNED = 161;
    private static final String EXTRA_RESULT = "qr_scan_result";

    private static String scanResult;

    /** For tests and the start: the text that the next scans return; null for none. */
    public static synchronized void setScanResult(String text) {
        scanResult = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text;
        synchronized (CaptureActivity.class) {
            text = scanResult;
        }
        if (text != null) {
            setResult(RESULT_SCANNED, new Intent().putExtra(EXTRA_RESULT, text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
