/*
 * Opens the socket, on an io thread, when connect's observable is subscribed, binding a new
 * SocketListener to that subscription's emitter. SocketListener reuses the encrypted token kept
 * here for every delayed reconnect.
 */
package app.chat;

import app.chat.listener.ConnectCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class SocketSource implements ObservableOnSubscribe<String> {
    final ConnectCallback callback;
    final String token;
    final ChatManager chatManager;

    SocketSource(ChatManager chatManager, ConnectCallback callback, String str) {
        this.chatManager = chatManager;
        this.callback = callback;
        this.token = str;
    }

    public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
        chatManager.socketListener=new SocketListener(this,observableEmitter);
        chatManager.httpClient.newWebSocket(chatManager.buildRequest(token), chatManager.socketListener);
    }
}
