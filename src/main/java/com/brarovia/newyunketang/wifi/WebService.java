/*
 * The static helpers start and stop the service. onCreate builds and starts a NanoHTTPD server and
 * onDestroy stops it, so the server lives exactly as long as the service. Every request except a
 * failed POST is answered with the same upload page. A POST body is first read by receive, which
 * parses the multipart part headers by hand and then streams the file bytes while looking for the
 * closing delimiter. Results leave only through local broadcasts with the UPLOAD_FILE_INFO action.
 */
package com.brarovia.newyunketang.wifi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import fi.iki.elonen.NanoHTTPD;

/**
 * Runs, while started, the upload server on port 12345 that WIFIImportActivity shows. GET gives
 * the upload page; a POST of its form is saved in StoragePaths.encryptedVideoDir through
 * DownloadTask2, with local broadcasts "UPLOAD_FILE_INFO" for progress and completion.
 */
public class WebService extends Service {
    private static final int PORT = 12345;
    /**
     * A form with a single field named "file"; receive expects exactly this one part.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>WiFi导入</title></head><body>"
            + "<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"file\"> <input type=\"submit\" value=\"上传\"></form>"
            + "</body></html>";

    private NanoHTTPD server;

    public static void start(Context context) {
        context.startService(new Intent(context, WebService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WebService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is controlled only through start
        // and stop.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        server = new NanoHTTPD(PORT) {
            @Override
            public Response serve(IHTTPSession session) {
                // A POST that succeeds falls through to the page, so the browser shows the form
                // again.
                if (session.getMethod() == Method.POST) {
                    try {
                        receive(session);
                    } catch (IOException e) {
                        LogUtils.error("上传失败", e);
                        // The body may be left half read, so this connection can't carry another request.
                        Response response = newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
                        response.closeConnection(true);
                        return response;
                    }
                }
                return newFixedLengthResponse(Response.Status.OK, MIME_HTML, PAGE);
            }
        };
        try {
            // A start failure is only logged; the service keeps running without a server.
            server.start();
        } catch (IOException e) {
            LogUtils.error("WiFi导入服务启动失败", e);
        }
    }

    @Override
    public void onDestroy() {
        server.stop();
        super.onDestroy();
    }

    /**
     * Streams the one file part of the page's multipart body into a DownloadTask2, so progress is
     * known while the bytes arrive. Its size is the body length less the part headers and the
     * closing "\r\n--boundary--\r\n". The temp file is renamed to the uploaded name when the
     * closing delimiter is found, and deleted when the body ends before it.
     */
    private void receive(NanoHTTPD.IHTTPSession session) throws IOException {
        String type = session.getHeaders().get("content-type");
        String length = session.getHeaders().get("content-length");
        // Without a boundary parameter or a Content-Length header the body cannot be parsed, so
        // the upload is rejected.
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || length == null)
            throw new IOException("multipart/form-data expected");
        // The delimiter is CRLF, "--" and the boundary, with any later parameters and quotes
        // removed. E.g. "multipart/form-data; boundary=XyZ" gives "\r\n--XyZ", 7 bytes. ISO-8859-1
        // maps each character to one byte.
        byte[] delimiter = ("\r\n--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes("ISO-8859-1");
        // remaining counts the body bytes not yet read, so reads never go past this request's
        // body.
        long remaining = Long.parseLong(length.trim());
        InputStream in = session.getInputStream();

        // Part header lines, up to the empty line before the data.
        String fileName = null;
        String line;
        // The first line read is the opening "--boundary" line, which is not checked. Every line's
        // bytes plus its '\n' are subtracted from remaining, and trim removes the '\r'.
        do {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1 && b != '\n')
                bytes.write(b);
            if (b == -1)
                throw new EOFException("upload ended in the part headers");
            remaining -= bytes.size() + 1;
            line = bytes.toString("UTF-8").trim();
            int f = line.indexOf("filename=\"");
            if (f >= 0)
                fileName = line.substring(f + 10, line.indexOf('"', f + 10));
        } while (!line.isEmpty());
        if (fileName == null || fileName.isEmpty())
            throw new IOException("no file chosen");

        DownloadTask2 task = new DownloadTask2();
        task.prepareFile(fileName);
        if (task.getOutputStream() == null)
            throw new IOException("can't write " + task.getTempFile());
        // E.g. with 1000 bytes left after the headers and a 7-byte delimiter, the expected size is
        // 1000 - 7 - 4 = 989.
        task.setTotalLength(remaining - delimiter.length - 4);

        // The last delimiter.length - 1 bytes of each read are held back, as they may begin the
        // delimiter that the next read completes.
        byte[] buf = new byte[64 * 1024];
        int kept = 0;
        // -1 makes sure the first chunk always sends a broadcast.
        int percent = -1;
        boolean found = false;
        try {
            while (!found && remaining > 0) {
                // New bytes are appended after the kept bytes, and the read is limited to what is
                // left of the body.
                int n = in.read(buf, kept, (int) Math.min(buf.length - kept, remaining));
                if (n == -1)
                    break;
                remaining -= n;
                int end = kept + n;
                int hit = indexOf(buf, end, delimiter);
                found = hit >= 0;
                // E.g. with a 7-byte delimiter, end = 100 and no match, 94 bytes are written and 6
                // are kept. With a match, only the bytes before it are written.
                int write = found ? hit : Math.max(0, end - (delimiter.length - 1));
                task.writeChunk(Arrays.copyOf(buf, write));
                kept = end - write;
                System.arraycopy(buf, write, buf, 0, kept);
                // A broadcast is sent only when the integer percent changes, so there are at most
                // 101 per upload.
                if (task.getTotalSize() > 0 && task.getCurrentSize() * 100L / task.getTotalSize() != percent) {
                    percent = (int) (task.getCurrentSize() * 100L / task.getTotalSize());
                    Intent intent = new Intent("UPLOAD_FILE_INFO");
                    intent.putExtra("UPLOAD_FILE_INFO", task);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            }
            // Read the rest of the body ("--\r\n"), so the connection stays usable.
            while (remaining > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, remaining));
                if (n == -1)
                    break;
                remaining -= n;
            }
        } finally {
            // The stream is always closed; the temp file is removed only when the delimiter was
            // never found.
            task.closeOutputStream();
            if (!found)
                task.getTempFile().delete();
        }
        if (!found)
            throw new EOFException("upload of " + fileName + " ended early");

        // getName drops any directory part of the uploaded name, so the file always lands next to
        // the temp file.
        File target = new File(task.getTempFile().getParentFile(), new File(fileName).getName());
        // If the rename fails, the file keeps its temp name and that path is reported instead.
        File saved = task.getTempFile().renameTo(target) ? target : task.getTempFile();
        Intent intent = new Intent("UPLOAD_FILE_INFO");
        // The UPLOAD_FILE_COMPETE extra marks completion, while progress broadcasts carry the
        // UPLOAD_FILE_INFO extra.
        intent.putExtra("UPLOAD_FILE_COMPETE", saved.getAbsolutePath());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A plain search over the first length bytes that returns the first match. It returns -1 when
     * length is shorter than the pattern.
     */
    private static int indexOf(byte[] data, int length, byte[] pattern) {
        outer:
        for (int i = 0; i <= length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }
}
