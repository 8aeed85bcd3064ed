package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.IntPredicate;
import java.util.function.UnaryOperator;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Stands for the live-lesson chat server ({@code app.chat.ChatManager}'s WebSocket to
 * {@code im.example:8282}), which is not reachable here. {@link BackendServer} serves it on its own
 * port: a WebSocket upgrade with the query parameter {@code token} comes here.
 * <p>
 * The token is what the app's {@code EncryptUtil} makes (Base64 URL-safe of
 * {@code {"password","time","courseId"}}); a token whose password is not {@link #SECRET}, or whose
 * courseId is no session of a live lesson, is answered with {@code bind_fail} when the client binds. Frames are
 * JSON with the fields of {@code XTMessage} and the {@code MessageType} values of
 * {@code app.chat.type.MessageType}. One room per courseId: it binds students ({@code send}
 * "s&lt;uid&gt;"), relays room texts to everyone in the room (the sender too) and private texts to
 * their receiver, counts who is online, and answers {@code get_ppt_num} with the room's deck.
 * The teacher's side is a test's own calls (the public methods below); what students send to the
 * teacher (private texts, raised hands, sign-ins, answers) is kept for the test to read.
 */
public class ChatServer {
    public static final String SECRET = "CHAT_TOKEN_SECRET";

    private final IntPredicate isLiveRoom;
    private final UnaryOperator<String> addresses;
    private final Map<Integer, Room> rooms = new HashMap<>();
    private final Timer pinger = new Timer("chat-ping", true);
    private boolean down;

    /**
     * isLiveRoom tells whether a token's courseId names a live session; addresses turns the backend
     * host's addresses in a frame (slides) into where the backend serves them.
     */
    public ChatServer(IntPredicate isLiveRoom, UnaryOperator<String> addresses) {
        this.isLiveRoom = isLiveRoom;
        this.addresses = addresses;
        // NanoHTTPD's socket read timeout would drop an idle client; pings keep its pongs coming.
        pinger.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isDown()) return;
                for (Client c : clients()) {
                    try {
                        c.ping(new byte[0]);
                    } catch (IOException ignored) {
                    }
                }
            }
        }, 1000, 1000);
    }

    /** A room: the bound clients and what the teacher has set. */
    public static class Room {
        final List<Client> clients = new ArrayList<>();
        boolean live;
        boolean callOpen;
        boolean muted;
        final Set<String> mutedUsers = new LinkedHashSet<>();
        List<String> ppt = new ArrayList<>();
        int pptNum;
        String ink = "";
        boolean signInOpen;
        public final Set<String> signedIn = new LinkedHashSet<>();
        public final Set<String> hands = new LinkedHashSet<>();
        List<Integer> answer = new ArrayList<>();
        int options;
        boolean answering;
        public final Map<String, List<Integer>> answers = new LinkedHashMap<>();
        public final List<JsonObject> toTeacher = new ArrayList<>();

        /** The clients bound in the room. */
        public int online() {
            return clients.size();
        }
    }

    // ---------------------------------------------------------------- sockets

    NanoWSD.WebSocket open(NanoHTTPD.IHTTPSession session) {
        return new Client(session);
    }

    /**
     * While down (a test's call), upgrades are answered with 503 and the pings stop, so the clients'
     * connections drop when the socket read times out (5 s), as on a lost network.
     */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    synchronized boolean isDown() {
        return down;
    }

    public void stop() {
        pinger.cancel();
    }

    private synchronized List<Client> clients() {
        List<Client> all = new ArrayList<>();
        for (Room room : rooms.values()) all.addAll(room.clients);
        return all;
    }

    public synchronized Room room(int courseId) {
        return rooms.computeIfAbsent(courseId, k -> new Room());
    }

    class Client extends NanoWSD.WebSocket {
        final int courseId;
        final String refused;
        String id;

        Client(NanoHTTPD.IHTTPSession session) {
            super(session);
            int course = 0;
            String reason;
            try {
                String token = session.getParms().get("token");
                JsonObject t = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8)).getAsJsonObject();
                course = t.get("courseId").getAsInt();
                reason = !SECRET.equals(t.get("password").getAsString()) ? "聊天令牌无效"
                        : !isLiveRoom.test(course) ? "直播不存在" : null;
            } catch (RuntimeException e) {
                reason = "聊天令牌无效";
            }
            courseId = course;
            refused = reason;
        }

        @Override
        protected void onOpen() {
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean remote) {
            leave(this);
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame frame) {
            JsonObject m;
            try {
                m = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            receive(this, m);
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException e) {
            leave(this);
        }

        void sendJson(JsonObject m) {
            try {
                send(addresses.apply(m.toString()));
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void receive(Client c, JsonObject m) {
        String type = m.has("MessageType") ? m.get("MessageType").getAsString() : "";
        if (c.refused != null) {
            if ("bind".equals(type)) c.sendJson(frame("bind_fail", c.refused));
            return;
        }
        Room room = room(c.courseId);
        if (c.id == null && !"bind".equals(type)) return;
        String send = c.id;
        switch (type) {
            case "bind": {
                if (c.id == null) {
                    c.id = m.get("send").getAsString();
                    room.clients.add(c);
                }
                c.sendJson(frame("bind_success", "ok"));
                if (room.live) c.sendJson(frame("live_start", null));
                c.sendJson(frame(room.callOpen ? "call_on_room" : "call_off_room", null));
                if (room.muted) c.sendJson(frame("tall_off_room", null));
                if (room.mutedUsers.contains(c.id)) c.sendJson(mute("tall_off", c.id));
                online(room);
                break;
            }
            case "room_text": {
                if (room.muted || room.mutedUsers.contains(send)) {
                    c.sendJson(frame("error", "您已被禁言"));
                    break;
                }
                m.addProperty("send", send);
                m.addProperty("receive", String.valueOf(c.courseId));
                m.addProperty("time", System.currentTimeMillis() / 1000);
                broadcast(room, m);
                break;
            }
            case "text": {
                m.addProperty("send", send);
                m.addProperty("time", System.currentTimeMillis() / 1000);
                String to = m.has("receive") ? m.get("receive").getAsString() : "";
                boolean delivered = false;
                for (Client other : room.clients)
                    if (to.equals(other.id)) {
                        other.sendJson(m);
                        delivered = true;
                    }
                if (!delivered) room.toTeacher.add(m);
                break;
            }
            case "get_ppt_num": {
                c.sendJson(ppt(room, "get_ppt_num"));
                break;
            }
            case "call_request":
                if (room.callOpen) room.hands.add(send);
                break;
            case "call_cancel":
                room.hands.remove(send);
                break;
            case "sign_in":
                if (room.signInOpen) room.signedIn.add(send);
                break;
            case "qa_answer": {
                if (!room.answering) break;
                List<Integer> chosen = new ArrayList<>();
                for (com.google.gson.JsonElement e : m.getAsJsonArray("answer")) chosen.add(e.getAsInt() + 1);
                room.answers.put(send, chosen);
                break;
            }
            default:
                break;
        }
    }

    private synchronized void leave(Client c) {
        Room room = rooms.get(c.courseId);
        if (room != null && room.clients.remove(c)) {
            if (room.hands.remove(c.id)) broadcast(room, frame("stop_call_one", c.id));
            online(room);
        }
    }

    private void online(Room room) {
        Set<String> ids = new LinkedHashSet<>();
        for (Client c : room.clients) ids.add(c.id);
        broadcast(room, frame("on_line_number", String.valueOf(ids.size())));
    }

    private void broadcast(Room room, JsonObject m) {
        for (Client c : new ArrayList<>(room.clients)) c.sendJson(m);
    }

    private static JsonObject frame(String type, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("Type", "chat");
        m.addProperty("MessageType", type);
        if (message != null) m.addProperty("message", message);
        m.addProperty("time", System.currentTimeMillis() / 1000);
        return m;
    }

    private static JsonObject mute(String type, String id) {
        JsonObject m = frame(type, null);
        m.addProperty("receive", id);
        return m;
    }

    private static JsonObject ppt(Room room, String type) {
        JsonObject m = frame(type, room.ink);
        JsonArray data = new JsonArray();
        for (String url : room.ppt) data.add(url);
        m.add("pptData", data);
        m.addProperty("pptNum", room.pptNum);
        return m;
    }

    // ---------------------------------------------------------------- the teacher's side

    /** The teacher goes on air (true) or off air. */
    public synchronized void setLive(int courseId, boolean live) {
        Room room = room(courseId);
        room.live = live;
        broadcast(room, frame(live ? "live_start" : "live_end", null));
    }

    /** A room text from the teacher (chat id teacherUid). */
    public synchronized void say(int courseId, String teacherUid, String text) {
        JsonObject m = frame("room_text", text);
        m.addProperty("send", teacherUid);
        m.addProperty("nickName", "老师");
        m.addProperty("receive", String.valueOf(courseId));
        broadcast(room(courseId), m);
    }

    /** A private text from the teacher to one student. */
    public synchronized void tell(int courseId, String teacherUid, String to, String text) {
        JsonObject m = frame("text", text);
        m.addProperty("send", teacherUid);
        m.addProperty("nickName", "老师");
        m.addProperty("receive", to);
        for (Client c : room(courseId).clients)
            if (to.equals(c.id)) c.sendJson(m);
    }

    /** Mutes (true) or unmutes the whole room. */
    public synchronized void muteRoom(int courseId, boolean muted) {
        Room room = room(courseId);
        room.muted = muted;
        broadcast(room, frame(muted ? "tall_off_room" : "tall_on_room", null));
    }

    /** Mutes (true) or unmutes one student; only that student is told. */
    public synchronized void mute(int courseId, String id, boolean muted) {
        Room room = room(courseId);
        if (muted) room.mutedUsers.add(id);
        else room.mutedUsers.remove(id);
        for (Client c : room.clients)
            if (id.equals(c.id)) c.sendJson(mute(muted ? "tall_off" : "tall_on", id));
    }

    /** A new deck of slide pictures, shown at page (1-based; 0 blank). */
    public synchronized void showPpt(int courseId, List<String> pages, int page) {
        Room room = room(courseId);
        room.ppt = new ArrayList<>(pages);
        room.pptNum = page;
        room.ink = "";
        broadcast(room, ppt(room, "ppt_data"));
    }

    /** Turns to a page; the ink is cleared. */
    public synchronized void turnPage(int courseId, int page) {
        Room room = room(courseId);
        room.pptNum = page;
        room.ink = "";
        JsonObject m = frame("switch_ppt", room.ink);
        m.addProperty("pptNum", page);
        broadcast(room, m);
    }

    /** The teacher's ink on the current page, as SVG. */
    public synchronized void draw(int courseId, String svg) {
        Room room = room(courseId);
        room.ink = svg;
        JsonObject m = frame("send_to_do", svg);
        m.addProperty("pptNum", room.pptNum);
        broadcast(room, m);
    }

    /** Starts a sign-in that closes after sec seconds (or on {@link #stopSignIn}). */
    public synchronized void startSignIn(int courseId, int sec) {
        Room room = room(courseId);
        room.signInOpen = true;
        room.signedIn.clear();
        JsonObject m = frame("sign_in_start", null);
        m.addProperty("sec", sec);
        broadcast(room, m);
        pinger.schedule(new TimerTask() {
            @Override
            public void run() {
                stopSignIn(courseId);
            }
        }, sec * 1000L);
    }

    public synchronized void stopSignIn(int courseId) {
        Room room = room(courseId);
        if (!room.signInOpen) return;
        room.signInOpen = false;
        broadcast(room, frame("sign_in_stop", null));
    }

    /**
     * Asks a question. type is the question_type the client reads: 0 a question it forgets when
     * answering stops, 1 one whose graded result it shows on {@link #publishResult}. answer holds the
     * right options, 1-based (more than one makes it multiple choice).
     */
    public synchronized void ask(int courseId, String question, int type, List<String> options, List<Integer> answer) {
        Room room = room(courseId);
        room.answering = true;
        room.answers.clear();
        room.answer = new ArrayList<>(answer);
        room.options = options.size();
        JsonObject m = frame("qa_start", null);
        m.addProperty("question", question);
        m.addProperty("question_type", type);
        JsonArray o = new JsonArray();
        for (String s : options) o.add(s);
        m.add("option", o);
        JsonArray a = new JsonArray();
        for (Integer i : answer) a.add(i);
        m.add("answer", a);
        broadcast(room, m);
    }

    /** Stops answering. */
    public synchronized void stopQuestion(int courseId) {
        Room room = room(courseId);
        room.answering = false;
        broadcast(room, frame("qa_stop", null));
    }

    /** Publishes the result: the share of answers that chose each option, in percent. */
    public synchronized void publishResult(int courseId) {
        Room room = room(courseId);
        room.answering = false;
        List<String> percents = new ArrayList<>();
        for (int i = 1; i <= room.options; i++) {
            int n = 0;
            for (List<Integer> a : room.answers.values()) if (a.contains(i)) n++;
            percents.add(String.valueOf(room.answers.isEmpty() ? 0 : n * 100 / room.answers.size()));
        }
        broadcast(room, frame("qa_percent", String.join(",", percents)));
    }

    /** Starts a prize draw. */
    public synchronized void startDraw(int courseId) {
        broadcast(room(courseId), frame("prize_draw_start", null));
    }

    /** Draws count winners at random among the students online and tells the room. */
    public synchronized List<String> draw(int courseId, String prize, int count) {
        Room room = room(courseId);
        List<String> ids = new ArrayList<>();
        for (Client c : room.clients) if (!ids.contains(c.id)) ids.add(c.id);
        Collections.shuffle(ids);
        List<String> winners = new ArrayList<>(ids.subList(0, Math.min(count, ids.size())));
        JsonObject m = frame("prize_draw_stop", prize);
        JsonArray a = new JsonArray();
        for (String id : winners) a.add(id);
        m.add("answer", a);
        broadcast(room, m);
        return winners;
    }

    /** Opens (true) or closes link mic for the room; closing drops the raised hands. */
    public synchronized void openCalls(int courseId, boolean open) {
        Room room = room(courseId);
        room.callOpen = open;
        if (!open) room.hands.clear();
        broadcast(room, frame(open ? "call_on_room" : "call_off_room", null));
    }

    /** Accepts a raised hand: callType 1 audio, 2 video. False when that hand is not raised. */
    public synchronized boolean accept(int courseId, String id, int callType) {
        Room room = room(courseId);
        if (!room.hands.contains(id)) return false;
        JsonObject m = frame("call_accept", id);
        m.addProperty("callType", String.valueOf(callType));
        broadcast(room, m);
        return true;
    }

    /** Ends one student's call. */
    public synchronized void hangUp(int courseId, String id) {
        Room room = room(courseId);
        room.hands.remove(id);
        broadcast(room, frame("stop_call_one", id));
    }
}
