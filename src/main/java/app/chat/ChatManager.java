/*
 * Keeps one chat connection per course over an OkHttp WebSocket and fans incoming frames out to
 * listeners. connect encrypts the token, and SocketSource opens the socket on an io thread.
 * SocketListener then pushes each frame, plus the control strings "onOpen" and "onFailure",
 * through one RxJava emitter that connect observes on the main thread. dispatchMessage parses each
 * frame and picks a callback by message type; it hands the ppt, Q&A, sign-in and prize-draw types
 * to helpers that reparse them into their own DTOs. The lazily built clients always send through
 * the current socket, the main-thread handler drives reconnects and repeated TallClient starts,
 * and disconnect tears everything down.
 */
package app.chat;

import static app.chat.type.MessageType.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brarovia.newyunketang.di.module.NetworkModule;
import com.brarovia.newyunketang.utils.EncryptUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.xtchat.dto.XTHeartBeat;
import com.brarovia.xtchat.dto.XTMessage;
import com.brarovia.xtchat.dto.XTPPTMessage;
import com.brarovia.xtchat.dto.XTPrizeDrawMessage;
import com.brarovia.xtchat.dto.XTQAMessage;
import com.brarovia.xtchat.dto.XTSignInMessage;
import com.brarovia.xtchat.dto.XTToken;

import app.chat.type.MessageType;
import app.chat.listener.BindListener;
import app.chat.listener.CallListener;
import app.chat.listener.ConnectCallback;
import app.chat.listener.MessageListener;
import app.chat.listener.OnlineCountListener;
import app.chat.listener.PptDataListener;
import app.chat.listener.PptDrawListener;
import app.chat.listener.PptSwitchListener;
import app.chat.listener.PrizeDrawListener;
import app.chat.listener.QaListener;
import app.chat.listener.SignInListener;
import app.chat.listener.TallListener;
import app.chat.client.CourseClient;
import app.chat.client.PptClient;
import app.chat.client.SignClient;
import app.chat.client.TallClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {
    /**
     * Shared instance handed out by getInstance; disconnect sets it to null so the next call
     * builds a fresh manager.
     */
    private static ChatManager instance;
    /**
     * Emitter of the current connect subscription, stored by SocketListener.onOpen and completed
     * by disconnect.
     */
    ObservableEmitter<String> emitter;
    /**
     * Sends a heartbeat every 18 seconds once bound; created on the first bind success.
     */
    Timer heartbeatTimer;
    /**
     * Set by disconnect so that SocketListener.onFailure stops scheduling reconnects and only
     * cancels the heartbeat.
     */
    boolean closed = false;
    /**
     * Built by SocketSource; the handler's reconnects reuse it, so frames from a reopened socket
     * reach the same emitter and subscriber.
     */
    WebSocketListener socketListener;
    /**
     * Socket from the latest successful open, set in SocketListener.onOpen; each client getter
     * pushes it into its client on every call.
     */
    WebSocket webSocket;
    OkHttpClient httpClient;
    /**
     * The letter s followed by the numeric user id, e.g. user 42 gives "s42"; compared with
     * sender, message and answer fields to pick out this user's own entries.
     */
    private String senderId;
    private Gson jsonCodec;
    private String userToken;
    private int courseId;
    private String userName;
    /**
     * Retry counter: onFailure retries while it is below 3, a non-zero value at open routes the
     * TallClient start through the handler, and a bind success resets it to 0.
     */
    int reconnectCount = 0;
    private CourseClient courseClient;
    private TallClient tallClient;
    private PptClient pptClient;
    Handler handler;
    /**
     * Disposable of connect's observer, kept so disconnect can stop delivery.
     */
    private Disposable subscription;

    {
        // Runs on the main thread. what 0 reopens the socket using the token in obj. what 1 starts
        // TallClient and then repeats every 5 s while reconnectCount is non-zero, until a bind
        // success sets it to 0.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (socketListener != null) {
                            String token = (String) msg.obj;
                            // Reuses socketListener, so the new socket reports through the emitter
                            // of the original connect call.
                            httpClient.newWebSocket(buildRequest(token), socketListener);
                        }
                        break;
                    case 1:
                        getTallClient().start();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (reconnectCount != 0) {
                                    handler.sendEmptyMessage(1);
                                    // Each repeat raises reconnectCount, which onFailure compares
                                    // with 3; once it reaches 3, a later failure is reported
                                    // instead of retried.
                                    reconnectCount++;
                                }
                            }
                        }, 5000);
                        break;
                }
            }
        };
    }

    /**
     * Builds an https URL on port 8282 that carries the encrypted token as the token query
     * parameter, percent-encoded by HttpUrl. OkHttp accepts an https URL for a WebSocket upgrade.
     * Used for the first open and for every handler reconnect.
     */
    final Request buildRequest(String token) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.host("im.example");
        builder.port(8282);
        builder.scheme("https");
        builder.addQueryParameter("token", token);
        HttpUrl build = builder.build();
        Request.Builder builder1 = new Request.Builder();
        builder1.url(build);
        return builder1.build();
    }

    /**
     * Runs on the Timer's background thread and sends through whatever socket the webSocket field
     * holds at that moment.
     */
    private void sendHeartbeat() {
        String toJson = jsonCodec.toJson(new XTHeartBeat("ping"));
        webSocket.send(toJson);
        LogUtils.info("发送心跳 ping");
    }

    /**
     * Creates the client once with the codec, socket, sender id and user info present at that
     * moment. The socket is refreshed on every call, so a client made before a reconnect sends
     * through the new socket.
     */
    public CourseClient getCourseClient() {
        if (courseClient == null) {
            courseClient = new CourseClient(courseId, jsonCodec, webSocket, senderId);
            courseClient.setUserInfo(userName, userToken);
        }
        courseClient.setWebSocket(webSocket);
        return courseClient;
    }

    /**
     * Callback targets set by the setters below; every dispatch branch skips its event when the
     * matching listener is null.
     */
    private TallListener tallListener;
    private MessageListener messageListener;
    private OnlineCountListener onlineCountListener;
    private PptSwitchListener pptSwitchListener;
    private PptDataListener pptDataListener;
    private PptDrawListener pptDrawListener;
    private PrizeDrawListener prizeDrawListener;
    private QaListener qaListener;
    private SignInListener signInListener;

    private CallListener callListener;
    private BindListener bindListener;


    /**
     * 链接到服务器
     */
    public void connect(final XTToken xtToken, int userId, final ConnectCallback callback) {
        // These fields are set before any socket opens because onOpen calls getTallClient, which
        // passes them into the new client.
        courseId = xtToken.getCourseId();
        jsonCodec = new GsonBuilder().create();
        senderId = "s" + userId;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // Level.NONE makes this interceptor log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        okHttpClientBuilder.addInterceptor(NetworkModule::toLocalBackend);
        // A socket still open from an earlier connect is closed first, so frames don't arrive twice.
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        // A new client on each connect; the handler's reconnects use the most recently built one.
        httpClient = okHttpClientBuilder.build();
        final String json = jsonCodec.toJson(xtToken);
        // The token is serialized to JSON and encrypted once; SocketSource keeps the result for
        // the first open and for every retry.
        final String encrypt = EncryptUtil.getInstance().encrypt(json);
        SocketSource source = new SocketSource(this, callback, encrypt);
        Observable<String> observable = Observable.create(source);
        // subscribeOn(io) runs SocketSource.subscribe, and so the socket open, on an io thread;
        // observeOn(mainThread) delivers onNext, and so every dispatch and listener callback, on
        // the main thread.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(String t) {
                        // SocketListener emits these two fixed strings as connection signals and
                        // everything else as frames; "onFailure" arrives only after the retries
                        // have run out.
                        if (t.equals("onOpen")) {
                            callback.onConnected();
                        } else if (t.equals("onFailure")) {
                            callback.onDisconnected();
                        } else {
                            LogUtils.info("收到消息" + t);
                            dispatchMessage(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error("onError" + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
    }

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }


    public void setTallListener(TallListener tallListener) {
        this.tallListener = tallListener;
    }

    public void setOnlineCountListener(OnlineCountListener onlineCountListener) {
        this.onlineCountListener = onlineCountListener;
    }

    public void setPptSwitchListener(PptSwitchListener pptSwitchListener) {
        this.pptSwitchListener = pptSwitchListener;
    }

    public void setPptDataListener(PptDataListener pptDataListener) {
        this.pptDataListener = pptDataListener;
    }

    public void setPptDrawListener(PptDrawListener pptDrawListener) {
        this.pptDrawListener = pptDrawListener;
    }

    public void setPrizeDrawListener(PrizeDrawListener prizeDrawListener) {
        this.prizeDrawListener = prizeDrawListener;
    }

    public void setQaListener(QaListener qaListener) {
        this.qaListener = qaListener;
    }

    public void setSignInListener(SignInListener signInListener) {
        this.signInListener = signInListener;
    }

    /**
     * The getters pass name and token only when they first create a client, so this must run
     * before a client is first requested for that client to receive them.
     */
    public void setUserInfo(String userName, String userToken) {
        LogUtils.info("设置用户信息" + userName);
        this.userName = userName;
        this.userToken = userToken;
    }

    /**
     * Same create-once, refresh-socket pattern as getCourseClient. onOpen, the handler and the
     * bind-success branch all go through it and so share one instance.
     */
    public TallClient getTallClient() {
        if (tallClient == null) {
            tallClient = new TallClient(jsonCodec, webSocket, senderId, courseId);
            tallClient.setUserInfo(userName, userToken);
        }
        tallClient.setWebSocket(webSocket);
        return tallClient;
    }

    /**
     * Reparses the whole frame as XTPPTMessage to reach its page number and data; a parse error or
     * null result drops the frame.
     */
    private void dispatchPptMessage(String json) {
        XTPPTMessage baseMessage = null;
        try {
            baseMessage = jsonCodec.fromJson(json, XTPPTMessage.class);
        } catch (JsonSyntaxException e) {

            LogUtils.error("解析失败：" + json, "  error:" + e);
        }
        if (baseMessage == null) {
            return;
        }
        String pptType = baseMessage.getMessageType();
        if (MessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(pptType)) {
            if (pptSwitchListener != null) {
                LogUtils.info("切换ppt:" + baseMessage);
                // A missing page number defaults to 1 here and in the data branch, while the draw
                // branch passes it on unchanged and so possibly null.
                int pptNum = baseMessage.getPptNum() != null ? baseMessage.getPptNum() : 1;
                pptSwitchListener.onPptSwitch(pptNum, baseMessage.getMessage());
            }
        } else if (MessageType.MESSAGE_TYPE_SEND_TO_DO.getValue().equals(pptType)) {
            if (pptDrawListener != null) {
                LogUtils.info("绘制ppt:" + baseMessage);
                pptDrawListener.onPptDraw(baseMessage.getPptNum(), baseMessage.getMessage());
            }
        } else if (MessageType.MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(pptType) ||
                MessageType.Message_Type_PPT_DATA.getValue().equals(pptType)) {
            // Both the page-number reply and the ppt-data message end up in onPptData.
            if (pptDataListener != null) {
                LogUtils.info("查询ppt:" + baseMessage);
                int pptNum = baseMessage.getPptNum() != null ? baseMessage.getPptNum() : 1;
                pptDataListener.onPptData(baseMessage.getPptData(), pptNum, baseMessage.getMessage());
            }
        }


    }

    /**
     * Start needs no payload. On stop, this user counts as a winner when the answer field contains
     * senderId, e.g. "s42" for user 42.
     */
    private void dispatchPrizeDrawMessage(String json) {
        XTPrizeDrawMessage message = null;
        try {
            message = jsonCodec.fromJson(json, XTPrizeDrawMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.error("解析失败：" + json, "  error:" + e);
        }
        if (message == null) {
            return;
        }
        String messageType = message.getMessageType();
        if (prizeDrawListener != null) {
            if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType)) {
                prizeDrawListener.onPrizeDrawStart();
            } else if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) {
                prizeDrawListener.onPrizeDrawResult(message.getAnswer().contains(senderId), message.getMessage());
            }
        }
    }

    /**
     * Only the three Q&A types are routed here. Start passes the whole message, stop maps to
     * onQaReset and the percent type to onQaEnded.
     */
    private void dispatchQaMessage(String json) {
        XTQAMessage message = null;
        try {
            message = jsonCodec.fromJson(json, XTQAMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.error("解析失败：" + json, "  error:" + e);
        }
        if (message == null) {
            return;
        }
        String messageType = message.getMessageType();
        if (qaListener != null) {
            if (MessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType)) {
                qaListener.onQaStarted(message);
            } else if (MessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType)) {
                qaListener.onQaReset();
            } else if (MessageType.MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) {
                qaListener.onQaEnded();
            }
        }
    }

    /**
     * Start passes the whole parsed message to the listener; stop carries no data.
     */
    private void dispatchSignInMessage(String json) {
        XTSignInMessage message = null;
        try {
            message = jsonCodec.fromJson(json, XTSignInMessage.class);
        } catch (JsonSyntaxException e) {
            LogUtils.error("解析失败：" + json, "  error:" + e);
        }
        if (message == null) {
            return;
        }
        String messageType = message.getMessageType();
        if (signInListener != null) {
            if (MessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType)) {
                signInListener.onSignInStarted(message);
            } else if (MessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) {
                signInListener.onSignInEnded();
            }
        }

    }

    /**
     * Parses each frame once as XTMessage and branches on its type string; an unknown type falls
     * through with no effect. The grouped types pass the raw json on so their helpers can parse it
     * into their own DTOs.
     */
    private void dispatchMessage(String json) {
        XTMessage baseMessage = null;
        try {
            baseMessage = jsonCodec.fromJson(json, XTMessage.class);
        } catch (JsonSyntaxException e) {

            LogUtils.error("解析失败：" + json, "  error:" + e);
        }
        if (baseMessage == null) {
            return;
        }
        String messageType = baseMessage.getMessageType();
        if (MESSAGE_TYPE_ROOM_TEXT.getValue().equals(messageType)) {
//            系统消息
            if (messageListener != null) {
                // The direction is SEND when the sender field equals senderId, so the listener can
                // tell this user's own room messages from others'.
                baseMessage.setDirect(baseMessage.getSend().equals(senderId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                messageListener.onMessage(baseMessage);
            }
        } else if (MESSAGE_TYPE_TEXT.getValue().equals(messageType)) {
//            普通单播消息
            if (messageListener != null) {
                baseMessage.setDirect(baseMessage.getSend().equals(senderId) ? XTMessage.Direct.SEND : XTMessage.Direct.RECEIVE);
                messageListener.onPrivateMessage(baseMessage);
            }
        } else if (MESSAGE_TYPE_ERROR.getValue().equals(messageType)) {
//            错误消息
            if (messageListener != null) {
                messageListener.onMessageError(baseMessage.getMessage());
            }
        } else if (MESSAGE_TYPE_TALL_OFF.getValue().equals(messageType)) {
//            禁声
            if (tallListener != null) {
                tallListener.onMuted(baseMessage.getReceive(), baseMessage.getTime());
            }
        } else if (MESSAGE_TYPE_TALL_ON.getValue().equals(messageType)) {
//            解禁
            if (tallListener != null) {
                tallListener.onUnmuted(baseMessage.getReceive(), baseMessage.getTime());
            }
        } else if (MESSAGE_TYPE_TALL_OFF_ROOM.getValue().equals(messageType)) {
//            全员禁声
            if (tallListener != null) {
                tallListener.onMuteAll();
            }
        } else if (MESSAGE_TYPE_TALL_ON_ROOM.getValue().equals(messageType)) {
//            全员解除禁声
            if (tallListener != null) {
                tallListener.onUnmuteAll();
            }
        } else if (MESSAGE_TYPE_ON_LINE_NUMBER.getValue().equals(messageType)) {
//            在线人数
            if (onlineCountListener != null && TextUtils.isDigitsOnly(baseMessage.getMessage())) {
                // The count arrives as text in the message field; a value containing a non-digit,
                // such as "12a", fails the check above and is ignored.
                onlineCountListener.onOnlineCount(Integer.parseInt(baseMessage.getMessage()));
            }
        } else if (MESSAGE_TYPE_LIVE_START.getValue().equals(messageType)) {
//            开始直播
            if (callListener != null) {
                callListener.onLiveStateChanged(true);
            }
        } else if (MESSAGE_TYPE_LIVE_END.getValue().equals(messageType)) {
//            结束直播
            if (callListener != null) {
                callListener.onLiveStateChanged(false);
            }
        } else if (MESSAGE_TYPE_CALL_ON_ROOM.getValue().equals(messageType)) {
//            连麦全员开
            if (callListener != null) {
                callListener.onLinkMicReset(true);
            }
        } else if (MESSAGE_TYPE_CALL_OFF_ROOM.getValue().equals(messageType)) {
//            连麦全员关
            if (callListener != null) {
                callListener.onLinkMicReset(false);
            }
        } else if (MESSAGE_TYPE_STOP_CALL_ONE.getValue().equals(messageType)) {
//            中断单人连麦
            if (callListener != null) {
                // True only when the message field holds this user's senderId.
                callListener.onLinkMicAvailable(baseMessage.getMessage().equals(senderId));
            }
        } else if (MESSAGE_TYPE_CALL_ACCEPT.getValue().equals(messageType)) {

            // callType is read from the raw JSON as a string. It stays null when the key is
            // missing (JSONException) or the text holds a non-digit, and the callback runs in
            // either case.
            Integer callType = null;
            if (callListener != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String str = (String) jsonObject.get("callType");
                    callType = TextUtils.isDigitsOnly(str) ? Integer.parseInt(str) : null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
//                连麦中
                callListener.onLinkMicAccepted(baseMessage.getMessage().equals(senderId), callType);
            }
        } else if (MESSAGE_TYPE_BIND_FAIL.getValue().equals(messageType)) {
//            绑定失败
            if (bindListener != null) {
                bindListener.onBindResult(false, baseMessage.getMessage());
            }
        } else if (MESSAGE_TYPE_BIND_SUCCESS.getValue().equals(messageType)) {
//            绑定成功
            reconnectCount = 0;
            // The reset just above ends the handler's repeat loop and restores the three retries;
            // TallClient is then stopped and told of the bind.
            getTallClient().stop();
            getTallClient().onBindSuccess();
            // The timer survives across bind successes, with its one heartbeat, and is cleared only
            // by disconnect or by a failure after close.
            if (heartbeatTimer == null) {
                heartbeatTimer = new Timer();
                // The first heartbeat comes 18 s after the first bind and then every 18 s (18 *
                // 1000 ms).
                heartbeatTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendHeartbeat();
                    }
                }, 18 * 1000, 18 * 1000);
            }
            if (bindListener != null) {
                bindListener.onBindResult(true, baseMessage.getMessage());
            }
        } else if (MessageType.Message_Type_PPT_DATA.getValue().equals(messageType)
                || MessageType.MESSAGE_TYPE_SWITCH_PPT.getValue().equals(messageType)
                || MESSAGE_TYPE_GET_PPT_NUM.getValue().equals(messageType)
                || MESSAGE_TYPE_SEND_TO_DO.getValue().equals(messageType)) {
//            ppt消息
            dispatchPptMessage(json);
        } else if (MessageType.MESSAGE_TYPE_QA_Start.getValue().equals(messageType)
                || MessageType.MESSAGE_TYPE_QA_STOP.getValue().equals(messageType)
                || MESSAGE_TYPE_QA_PERCENT.getValue().equals(messageType)) {
//            问答消息
            dispatchQaMessage(json);
        } else if (MessageType.MESSAGE_TYPE_SIGN_IN_START.getValue().equals(messageType)
                || MessageType.MESSAGE_TYPE_SIGN_IN_STOP.getValue().equals(messageType)) {
//            签到消息
            dispatchSignInMessage(json);
        } else if (MessageType.MESSAGE_TYPE_PRIZE_DRAW_START.getValue().equals(messageType)
                || MessageType.MESSAGE_TYPE_PRIZE_DRAW_STOP.getValue().equals(messageType)) {
//            抽奖消息
            dispatchPrizeDrawMessage(json);
        }

    }

    /**
     * Lazily builds the shared manager. After disconnect, the next call returns a new one with no
     * listeners, socket or codec, so connect and the setters must run again.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public void disconnect() {
        // Set first, so a failure reported after this point does not schedule a reconnect.
        closed = true;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (webSocket != null) {
            // cancel drops the connection at once and discards queued frames, unlike the close
            // with code 1000 in connect.
            webSocket.cancel();
            webSocket = null;
            LogUtils.info("尝试关闭链接:");
            // Completing the emitter ends connect's observable.
            emitter.onComplete();
        }
        // Disposing drops frames still queued for the main thread, so none reaches the closed
        // room's listeners (which would build a new manager without a connection).
        if (subscription != null) {
            subscription.dispose();
        }
        instance = null;
    }

    /**
     * Same create-once, refresh-socket pattern as getCourseClient.
     */
    public PptClient getPptClient() {
        if (pptClient == null) {
            pptClient = new PptClient(webSocket, jsonCodec, senderId, courseId);
            pptClient.setUserInfo(userName, userToken);
        }
        pptClient.setWebSocket(webSocket);
        return pptClient;
    }

    private SignClient signClient;
    /**
     * Same create-once, refresh-socket pattern as getCourseClient.
     */
    public SignClient getSignClient() {
        if (signClient == null) {
            signClient = new SignClient(webSocket, jsonCodec, senderId, courseId);
            signClient.setUserInfo(userName, userToken);
        }
        signClient.setWebSocket(webSocket);
        return signClient;
    }
}
