/*
 * Receives OkHttp socket events on OkHttp's own thread and forwards them into the emitter from
 * SocketSource, whose observer in ChatManager.connect handles them on the main thread. It also
 * publishes each opened socket to ChatManager and decides between retrying and reporting a
 * failure.
 */
package app.chat;

import android.os.Message;

import com.brarovia.newyunketang.utils.LogUtils;

import io.reactivex.ObservableEmitter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class SocketListener extends WebSocketListener {
    final ObservableEmitter<String> emitter;
    final SocketSource socketSource;

    SocketListener(SocketSource socketSource, ObservableEmitter<String> observableEmitter) {
        this.socketSource = socketSource;
        this.emitter = observableEmitter;
    }

    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Every open, the first or a reconnect, replaces the socket that the client getters hand
        // out.
        socketSource.chatManager.webSocket = webSocket;
        socketSource.chatManager.emitter = emitter;
        socketSource.callback.onOpen();
        LogUtils.info("onOpen 连接成功");
        emitter.onNext("onOpen");
        // A non-zero count means this open came from a retry, so TallClient starts through the
        // handler's repeating what-1 path.
        if (socketSource.chatManager.reconnectCount != 0) {
            socketSource.chatManager.handler.sendEmptyMessageDelayed(1, 5000);
        } else {
            socketSource.chatManager.getTallClient().start();
        }

    }

    public void onMessage(WebSocket webSocket, String str) {
        super.onMessage(webSocket, str);
        emitter.onNext(str);
    }

    public void onFailure(WebSocket webSocket, Throwable th, Response response) {
        super.onFailure(webSocket, th, response);
        LogUtils.error("onFailure 连接断开");
        if (socketSource.chatManager.closed) {
            if (socketSource.chatManager.heartbeatTimer != null) {
                socketSource.chatManager.heartbeatTimer.cancel();
                socketSource.chatManager.heartbeatTimer = null;
            }
        } else if (socketSource.chatManager.reconnectCount < 3) {
            socketSource.chatManager.reconnectCount++;
            Message message = new Message();
            message.what = 0;
            message.obj = socketSource.token;
            socketSource.chatManager.handler.sendMessageDelayed(message, 5000);
        } else {
            emitter.onNext("onFailure");
        }

    }
}
