/*
 * Stand-in for the app's socket servers, which can't be had here: the talk rooms' and chats'
 * server (ws://...:9502, TalkSocketManager) and the IM server (ws://...:9501, IMHelper). Each is
 * a server of the served Java-WebSocket library on 127.0.0.1 and a free port; start() sets the
 * system properties cylazo.socket.9502 and cylazo.socket.9501, through which
 * com.cylazo.api.ApiConfig.hostUrl points the app's socket URLs here. A user is the uid the
 * connection URL carries. Each message is passed on to the other users of its room, chat session
 * or conversation, and kept for the history; the rooms a user creates or joins show in the room
 * list (/v1/talk/topic-groups).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Sockets {
    private static Server talk;
    private static Server im;
    /** The rooms made or joined over the socket (the seed rooms of topic-groups.json first). */
    private static final List<JsonObject> ROOMS = new ArrayList<>();
    /** Users in each room by group id (uid to their TalkUser). */
    private static final Map<String, Map<String, JsonObject>> MEMBERS = new LinkedHashMap<>();
    /** Kept messages by talk session or group id, and by IM conversation id. */
    private static final Map<String, List<JsonObject>> HISTORY = new LinkedHashMap<>();
    /** Gifts sent (the gift_send commands, with the sender). */
    private static final List<JsonObject> GIFTS = new ArrayList<>();
    /** Each user's settings of a chat session (not_disturb, is_top), by "uid:session". */
    private static final Map<String, JsonObject> SESSION_SETTINGS = new LinkedHashMap<>();
    /** How many of the game's words each word room has been given, by group id. */
    private static final Map<String, Integer> WORDS_SENT = new LinkedHashMap<>();
    /** Ends the word rounds when their time is up. */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "word-rounds");
        t.setDaemon(true);
        return t;
    });
    /** Users waiting for a random match, by type. */
    private static final Map<String, WebSocket> WAITING = new LinkedHashMap<>();

    private Sockets() {
    }

    public static synchronized void start() throws IOException {
        if (talk == null) {
            talk = new Server(true);
            im = new Server(false);
            for (JsonElement e : Backend.read("/v1/talk/topic-groups").getAsJsonArray()) {
                ROOMS.add(e.getAsJsonObject());
            }
        }
        System.setProperty("cylazo.socket.9502", String.valueOf(talk.getPort()));
        System.setProperty("cylazo.socket.9501", String.valueOf(im.getPort()));
    }

    /** The rooms with the users now in them (the seed's users first). */
    static synchronized List<JsonObject> rooms() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : ROOMS) {
            JsonObject r = room.deepCopy();
            JsonArray users = r.has("users") ? r.getAsJsonArray("users") : new JsonArray();
            MEMBERS.getOrDefault(r.get("id").getAsString(), Map.of()).values().forEach(users::add);
            r.add("users", users);
            r.add("talkUsers", users);
            r.addProperty("userCount", users.size());
            out.add(r);
        }
        return out;
    }

    /** The gifts sent to the user (as GiftRecord), all gifts for a null uid. */
    static synchronized List<JsonObject> gifts(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : GIFTS) {
            if (uid == null || g.get("uids").getAsString().contains(uid)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The messages a talk session, room or IM conversation holds, oldest first. */
    public static synchronized List<JsonObject> history(String id) {
        return new ArrayList<>(HISTORY.getOrDefault(id, List.of()));
    }

    /** The URL an uploaded object's key is read from (a URL stays as it is). */
    private static String readBack(String key) {
        return key.startsWith("http") ? key : ObjectStore.url(key);
    }

    /** The uid of the user waiting for a random match of the type, null when none is. */
    public static synchronized String waiting(String type) {
        WebSocket conn = WAITING.get(type);
        return conn == null || !conn.isOpen() ? null : ((JsonObject) conn.getAttachment()).get("uid").getAsString();
    }

    private static final class Server extends WebSocketServer {
        private final boolean isTalk;
        private final CountDownLatch started = new CountDownLatch(1);

        Server(boolean isTalk) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            this.isTalk = isTalk;
            setReuseAddr(true);
            setDaemon(true);
            start();
            try {
                started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Map<String, String> q = new LinkedHashMap<>();
            String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", q.getOrDefault("uid", "0"));
            user.addProperty("id", q.getOrDefault("uid", "0"));
            user.addProperty("nickname", q.getOrDefault("nickname", ""));
            user.addProperty("avatar", q.getOrDefault("avatar", ""));
            conn.setAttachment(user);
            JsonObject data = new JsonObject();
            data.addProperty("ping_interval", 30);
            if (isTalk) {
                send(conn, "open", data);
            } else {
                sendRaw(conn, "chat_open", data.toString());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (Sockets.class) {
                WAITING.values().remove(conn);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject m = JsonParser.parseString(message).getAsJsonObject();
            synchronized (Sockets.class) {
                if (isTalk) {
                    talk(conn, m);
                } else {
                    im(conn, m);
                }
            }
        }

        private void talk(WebSocket conn, JsonObject m) {
            JsonObject me = conn.getAttachment();
            String uid = me.get("uid").getAsString();
            String group = str(m, "group_id");
            JsonObject data = new JsonObject();
            switch (str(m, "cmd")) {
                case "talk_ping":
                    send(conn, "talk_pong", data);
                    break;
                case "talk_server_time":
                    data.addProperty("request_send_at", Long.parseLong(str(m, "request_send_at", "0")));
                    data.addProperty("server_send_at", System.currentTimeMillis());
                    send(conn, "talk_receive_server_time", data);
                    break;
                case "talk_create_room": {
                    if (str(m, "title").trim().isEmpty()) {
                        data.addProperty("message", "A room needs a title.");
                        error(conn, data);
                        break;
                    }
                    JsonObject room = new JsonObject();
                    String id = String.valueOf(100 + ROOMS.size() + 1);
                    room.addProperty("id", id);
                    room.addProperty("group_id", id);
                    room.addProperty("title", str(m, "title").trim());
                    JsonObject topic = new JsonObject();
                    topic.addProperty("id", str(m, "topic_id", id));
                    topic.addProperty("title", str(m, "title").trim());
                    room.add("data", topic);
                    room.addProperty("type", "topic");
                    room.addProperty("allow_join", "1");
                    room.addProperty("status", "1");
                    room.addProperty("channel", "room" + id);
                    room.add("users", new JsonArray());
                    ROOMS.add(room);
                    join(conn, id, true, "1");
                    break;
                }
                case "talk_match": {
                    String type = str(m, "type", "topic");
                    if (!group.isEmpty()) {
                        join(conn, group, false, "1");
                        break;
                    }
                    WebSocket other = WAITING.remove(type);
                    if (other == null || other == conn || !other.isOpen()) {
                        WAITING.put(type, conn);
                        break;
                    }
                    // Two users matched: a room of their own, the first one waiting its owner.
                    JsonObject room = new JsonObject();
                    String id = String.valueOf(100 + ROOMS.size() + 1);
                    room.addProperty("id", id);
                    room.addProperty("group_id", id);
                    JsonObject seed = ROOMS.get(ROOMS.size() % 3);
                    room.addProperty("title", seed.get("title").getAsString());
                    if (seed.has("data")) {
                        room.add("data", seed.get("data"));
                    }
                    room.addProperty("type", type);
                    room.addProperty("allow_join", "0");
                    room.addProperty("channel", "room" + id);
                    room.add("users", new JsonArray());
                    ROOMS.add(room);
                    join(other, id, true, "1");
                    join(conn, id, false, "1");
                    break;
                }
                case "talk_join_room":
                    join(conn, group, false, str(m, "role", "1"));
                    break;
                case "talk_ready": {
                    // A player's ready state goes to the room (talk_receive_ready).
                    JsonObject user = MEMBERS.getOrDefault(group, Map.of()).getOrDefault(uid, me).deepCopy();
                    user.addProperty("ready_status", str(m, "ready_status"));
                    data.addProperty("group_id", group);
                    data.add("user", user);
                    toRoom(group, null, "talk_receive_ready", data);
                    break;
                }
                case "talk_word":
                    words(group);
                    break;
                case "talk_send_all": {
                    // What a player shows the others (the word opened, its options, the next word).
                    JsonObject shown = JsonParser.parseString(str(m, "data", "{}")).getAsJsonObject();
                    shown.addProperty("group_id", group);
                    toRoom(group, conn, "talk_receive", shown);
                    break;
                }
                case "talk_leave_match":
                    WAITING.values().remove(conn);
                    for (Map<String, JsonObject> members : MEMBERS.values()) {
                        members.remove(uid);
                    }
                    break;
                case "talk_leave_room":
                case "talk_remove_user":
                case "talk_leave_seat": {
                    Map<String, JsonObject> members = MEMBERS.getOrDefault(group, new LinkedHashMap<>());
                    JsonObject left = members.remove(m.has("target_uid") ? str(m, "target_uid") : uid);
                    if (left != null) {
                        data.addProperty("group_id", group);
                        data.add("user", left);
                        toRoom(group, null, "talk_receive_leave_room", data);
                        roomUsers(group);
                    }
                    break;
                }
                case "talk_zan":
                case "talk_device_update": {
                    data.addProperty("group_id", group);
                    JsonObject user = me.deepCopy();
                    user.addProperty("audio_enable", str(m, "audio_enable"));
                    data.add("user", user);
                    data.addProperty("target_uid", str(m, "target_uid"));
                    toRoom(group, null, m.get("cmd").getAsString().replace("talk_", "talk_receive_"), data);
                    break;
                }
                case "talk_watch_group": {
                    JsonArray groups = new JsonArray();
                    for (JsonObject r : rooms()) {
                        if (("," + str(m, "group_ids") + ",").contains("," + r.get("group_id").getAsString() + ",")) {
                            groups.add(r);
                        }
                    }
                    data.add("groups", groups);
                    send(conn, "talk_receive_watch_group", data);
                    break;
                }
                case "chat_session_create": {
                    String receiver = str(m, "receive_uid");
                    String session = str(m, "session_id");
                    if (session.isEmpty()) {
                        session = "s" + Math.min(num(uid), num(receiver)) + "_" + Math.max(num(uid), num(receiver));
                    }
                    data.addProperty("session_id", session);
                    send(conn, "chat_receive_session_create", data);
                    break;
                }
                case "chat_sessions": {
                    // The user's chats: each session with the other user and its last message.
                    JsonArray sessions = new JsonArray();
                    for (Map.Entry<String, List<JsonObject>> e : HISTORY.entrySet()) {
                        if (e.getKey().matches("s\\d+_\\d+") && ("_" + e.getKey().substring(1) + "_").contains("_" + uid + "_")) {
                            sessions.add(session(e.getKey(), uid));
                        }
                    }
                    out(conn, "chat_receive_sessions", sessions);
                    break;
                }
                case "chat_session_detail":
                    send(conn, "chat_receive_session_detail", session(str(m, "session_id"), uid));
                    break;
                case "chat_session_update":
                case "chat_session_del": {
                    String id = str(m, "session_id");
                    JsonObject settings = SESSION_SETTINGS.computeIfAbsent(uid + ":" + id, k -> new JsonObject());
                    for (String key : new String[]{"not_disturb", "is_top"}) {
                        if (m.has(key)) {
                            settings.addProperty(key, str(m, key));
                        }
                    }
                    if (m.get("cmd").getAsString().equals("chat_session_del")) {
                        HISTORY.remove(id);
                    }
                    send(conn, "chat_receive_session_update", session(id, uid));
                    break;
                }
                case "chat_history": {
                    String id = str(m, "session_id", group);
                    JsonArray messages = new JsonArray();
                    HISTORY.getOrDefault(id, List.of()).forEach(messages::add);
                    data.addProperty("session_id", id);
                    data.add("messages", messages);
                    send(conn, "chat_receive_history", data);
                    break;
                }
                case "chat_message": {
                    String id = group.isEmpty() ? str(m, "session_id") : group;
                    JsonObject msg = new JsonObject();
                    msg.addProperty("id", String.valueOf(HISTORY.values().stream().mapToInt(List::size).sum() + 1));
                    msg.addProperty("session_id", str(m, "session_id", id));
                    msg.addProperty("group_id", group);
                    msg.addProperty("ticker", str(m, "ticker"));
                    msg.addProperty("type", str(m, "type", "text"));
                    JsonObject content = JsonParser.parseString(str(m, "data_json", "{}")).getAsJsonObject();
                    // A picture is sent as its object's key, read back from the object store.
                    if ("image".equals(str(m, "type")) && content.has("content")) {
                        content.addProperty("content", readBack(content.get("content").getAsString()));
                    }
                    msg.add("data_json", content);
                    msg.addProperty("created_at", System.currentTimeMillis() / 1000);
                    msg.add("fromUser", me);
                    HISTORY.computeIfAbsent(id, k -> new ArrayList<>()).add(msg);
                    // The sender gets its message back (with the kept id); the others in the room or session get it.
                    for (WebSocket c : getConnections()) {
                        JsonObject other = c.getAttachment();
                        boolean inSession = group.isEmpty() ? id.matches("s\\d+_\\d+") && ("_" + id.substring(1) + "_")
                                .contains("_" + other.get("uid").getAsString() + "_")
                                : MEMBERS.getOrDefault(group, Map.of()).containsKey(other.get("uid").getAsString());
                        if (c == conn || inSession) {
                            send(c, "chat_receive_message", msg);
                        }
                    }
                    break;
                }
                case "gift_send": {
                    // A gift costs its diamonds; the sender's diamonds come only from what the learner earned.
                    JsonObject kind = null;
                    try {
                        for (JsonElement g : Backend.read("/v2/talk/gifts").getAsJsonArray()) {
                            if (g.getAsJsonObject().get("gift_id").getAsString().equals(str(m, "gift_id"))) {
                                kind = g.getAsJsonObject();
                            }
                        }
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                    int num = Math.max(1, Integer.parseInt(str(m, "num", "1")));
                    JsonObject sender = Backend.users.get(uid);
                    int diamonds = sender != null && sender.has("diamond") ? sender.get("diamond").getAsInt() : 0;
                    if (kind == null || kind.get("diamond_num").getAsInt() * num > diamonds) {
                        data.addProperty("message", kind == null ? "No such gift." : "Not enough diamonds.");
                        data.addProperty("group_id", group);
                        error(conn, data);
                        break;
                    }
                    if (sender != null && kind.get("diamond_num").getAsInt() > 0) {
                        sender.addProperty("diamond", diamonds - kind.get("diamond_num").getAsInt() * num);
                    }
                    JsonObject gift = new JsonObject();
                    gift.addProperty("value", kind.get("value_num").getAsInt() * num);
                    gift.addProperty("gift_id", str(m, "gift_id"));
                    gift.addProperty("num", num);
                    gift.addProperty("uids", str(m, "uids"));
                    gift.addProperty("moment_id", str(m, "moment_id"));
                    gift.addProperty("group_id", group);
                    gift.addProperty("session_id", str(m, "session_id"));
                    gift.add("user", me);
                    GIFTS.add(gift);
                    // The gift shows as a message in the room or chat it was sent in.
                    String id = group.isEmpty() ? str(m, "session_id") : group;
                    if (!id.isEmpty()) {
                        JsonObject content = new JsonObject();
                        content.add("gift", kind);
                        content.addProperty("num", num);
                        JsonObject msg = new JsonObject();
                        msg.addProperty("id", String.valueOf(HISTORY.values().stream().mapToInt(List::size).sum() + 1));
                        msg.addProperty("session_id", id);
                        msg.addProperty("group_id", group);
                        msg.addProperty("type", "gift");
                        msg.add("data_json", content);
                        msg.addProperty("created_at", System.currentTimeMillis() / 1000);
                        msg.add("fromUser", me);
                        HISTORY.computeIfAbsent(id, k -> new ArrayList<>()).add(msg);
                        for (WebSocket c : getConnections()) {
                            String other = ((JsonObject) c.getAttachment()).get("uid").getAsString();
                            if (c == conn || MEMBERS.getOrDefault(group, Map.of()).containsKey(other)
                                    || (group.isEmpty() && ("_" + id.substring(1) + "_").contains("_" + other + "_"))) {
                                send(c, "chat_receive_message", msg);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /** A chat session as the user sees it (ChatSession): the other user, the settings, the last message. */
        private JsonObject session(String id, String uid) {
            JsonObject s = new JsonObject();
            s.addProperty("session_id", id);
            List<JsonObject> messages = HISTORY.getOrDefault(id, List.of());
            int unread = 0;
            for (JsonObject msg : messages) {
                JsonObject from = msg.getAsJsonObject("fromUser");
                if (!from.get("uid").getAsString().equals(uid)) {
                    s.addProperty("receive_uid", from.get("uid").getAsString());
                    s.add("receiveUser", from);
                    unread++;
                }
            }
            if (!s.has("receive_uid") && id.matches("s\\d+_\\d+")) {
                for (String other : id.substring(1).split("_")) {
                    if (!other.equals(uid)) {
                        s.addProperty("receive_uid", other);
                    }
                }
            }
            s.addProperty("unread_num", unread);
            JsonObject settings = SESSION_SETTINGS.getOrDefault(uid + ":" + id, new JsonObject());
            s.addProperty("not_disturb", settings.has("not_disturb") ? settings.get("not_disturb").getAsString() : "0");
            s.addProperty("is_top", settings.has("is_top") ? settings.get("is_top").getAsString() : "0");
            if (!messages.isEmpty()) {
                s.add("lastMessage", messages.get(messages.size() - 1));
            }
            return s;
        }

        /** Puts the user into the room and tells the room; the joiner gets the room (talk_receive_start). */
        private void join(WebSocket conn, String group, boolean owner, String role) {
            JsonObject room = null;
            for (JsonObject r : ROOMS) {
                if (r.get("id").getAsString().equals(group)) {
                    room = r;
                }
            }
            JsonObject data = new JsonObject();
            if (room == null) {
                data.addProperty("message", "This room is closed.");
                error(conn, data);
                return;
            }
            JsonObject me = ((JsonObject) conn.getAttachment()).deepCopy();
            Map<String, JsonObject> members = MEMBERS.computeIfAbsent(group, k -> new LinkedHashMap<>());
            me.addProperty("is_owner", owner || members.isEmpty() ? 1 : 0);
            me.addProperty("seat_no", members.size() + 1);
            members.put(me.get("uid").getAsString(), me);
            data.addProperty("group_id", group);
            data.addProperty("channel", room.get("channel").getAsString());
            data.addProperty("session_id", group);
            data.addProperty("type", room.get("type").getAsString());
            data.addProperty("show_gift", "1");
            data.addProperty("show_contribute_list", "1");
            JsonObject topic = new JsonObject();
            topic.addProperty("id", group);
            topic.addProperty("title", room.get("title").getAsString());
            data.add("topic", room.has("data") ? room.get("data") : topic);
            data.addProperty("start_at", System.currentTimeMillis());
            data.addProperty("expire_at", System.currentTimeMillis() + 1800_000);
            JsonObject joined = new JsonObject();
            joined.addProperty("group_id", group);
            joined.addProperty("role", role);
            joined.add("user", me);
            toRoom(group, conn, "talk_receive_join_room", joined);
            roomUsers(group);
            if (!"word".equals(room.get("type").getAsString())) {
                send(conn, "talk_receive_start", data);
                // and the room's topic, from which the topic room's view takes the room's group id
                send(conn, "talk_receive_topic", data);
            } else if (members.size() == 2 && !WORDS_SENT.containsKey(group)) {
                startWords(group, data);
            }
        }

        /**
         * A word room's round, once its two players are in: the players with their roles (the
         * first describes, 1; the other guesses, 2) get the ready step, the room's first words and
         * the start; when the round's time is up the guess is over (finishWordGuess).
         */
        private void startWords(String group, JsonObject start) {
            JsonArray users = new JsonArray();
            for (JsonObject user : MEMBERS.get(group).values()) {
                user.addProperty("word_role", users.isEmpty() ? 1 : 2);
                users.add(user);
            }
            JsonObject ready = new JsonObject();
            ready.addProperty("group_id", group);
            ready.add("users", users);
            ready.addProperty("expire_at", System.currentTimeMillis() + 3000);
            toRoom(group, null, "talk_receive_start_ready", ready);
            WORDS_SENT.put(group, 0);
            words(group);
            long duration;
            try {
                duration = Backend.read("/v1/talk/word-match").getAsJsonObject().get("duration").getAsLong();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            start.add("users", users);
            start.addProperty("expire_at", System.currentTimeMillis() + duration * 1000);
            toRoom(group, null, "talk_receive_start", start);
            TIMER.schedule(() -> {
                synchronized (Sockets.class) {
                    JsonObject finish = new JsonObject();
                    finish.addProperty("group_id", group);
                    finish.addProperty("type", "finishWordGuess");
                    toRoom(group, null, "talk_receive", finish);
                }
            }, duration, TimeUnit.SECONDS);
        }

        /** The room's next three words (talk_receive_word), none once the game's words are used up. */
        private void words(String group) {
            JsonArray all;
            try {
                all = Backend.read("/socket/talk_word").getAsJsonArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            int from = WORDS_SENT.getOrDefault(group, 0);
            JsonArray next = new JsonArray();
            for (int i = from; i < Math.min(from + 3, all.size()); i++) {
                next.add(all.get(i));
            }
            WORDS_SENT.put(group, from + next.size());
            JsonObject data = new JsonObject();
            data.addProperty("group_id", group);
            data.add("words", next);
            toRoom(group, null, "talk_receive_word", data);
        }

        private void roomUsers(String group) {
            JsonObject data = new JsonObject();
            data.addProperty("group_id", group);
            JsonArray users = new JsonArray();
            MEMBERS.getOrDefault(group, Map.of()).values().forEach(users::add);
            data.add("users", users);
            toRoom(group, null, "talk_receive_room_users", data);
        }

        /** Sends to each user in the room but [skip]. */
        private void toRoom(String group, WebSocket skip, String cmd, JsonObject data) {
            Map<String, JsonObject> members = MEMBERS.getOrDefault(group, Map.of());
            for (WebSocket c : getConnections()) {
                if (c != skip && members.containsKey(((JsonObject) c.getAttachment()).get("uid").getAsString())) {
                    send(c, cmd, data);
                }
            }
        }

        private void im(WebSocket conn, JsonObject m) {
            JsonObject me = conn.getAttachment();
            String conv = str(m, "conv_id", "0");
            List<JsonObject> history = HISTORY.computeIfAbsent("im:" + conv, k -> new ArrayList<>());
            Map<String, JsonObject> members = MEMBERS.computeIfAbsent("im:" + conv, k -> new LinkedHashMap<>());
            members.put(me.get("uid").getAsString(), me);
            switch (str(m, "cmd")) {
                case "chat_info":
                    sendRaw(conn, "chat_info", "Conversation " + conv);
                    break;
                case "chat_unread": {
                    int unread = 0;
                    for (JsonObject h : history) {
                        unread += !h.get("uid").getAsString().equals(me.get("uid").getAsString()) && "0".equals(str(h, "read")) ? 1 : 0;
                    }
                    JsonObject count = new JsonObject();
                    count.addProperty("count", String.valueOf(unread));
                    sendRaw(conn, "chat_unread", count.toString());
                    break;
                }
                case "chat_read":
                    for (JsonObject h : history) {
                        if (("," + str(m, "ids") + ",").contains("," + str(h, "id") + ",")) {
                            h.addProperty("read", "1");
                        }
                    }
                    break;
                case "chat_history": {
                    JsonArray list = new JsonArray();
                    long before = Long.parseLong(str(m, "last_id", String.valueOf(Long.MAX_VALUE)));
                    for (JsonObject h : history) {
                        if (Long.parseLong(h.get("id").getAsString()) < before) {
                            list.add(h);
                        }
                    }
                    sendRaw(conn, "chat_history", list.toString());
                    break;
                }
                case "chat_message": {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(HISTORY.values().stream().mapToInt(List::size).sum() + 1));
                    item.addProperty("conv_id", conv);
                    // The conversation is its learner's (uid); an agent's reply is sent by the agent.
                    String owner = members.keySet().stream().filter(Backend.users::containsKey).findFirst()
                            .orElse(me.get("uid").getAsString());
                    item.addProperty("uid", owner);
                    item.addProperty("send_by", me.get("uid").getAsString());
                    item.addProperty("type", str(m, "type", "text"));
                    JsonObject content = JsonParser.parseString(str(m, "content", "{}")).getAsJsonObject();
                    // A picture or video is sent as the path /upload/file kept it under, read back from the object store.
                    if (content.has("url")) {
                        content.addProperty("url", readBack(content.get("url").getAsString()));
                    }
                    item.add("content", content);
                    item.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000));
                    item.addProperty("read", "0");
                    JsonObject sender = new JsonObject();
                    sender.addProperty("id", me.get("uid").getAsString());
                    sender.addProperty("nickname", me.get("nickname").getAsString());
                    sender.addProperty("avatar", me.get("avatar").getAsString());
                    item.add("sender", sender);
                    history.add(item);
                    JsonArray one = new JsonArray();
                    one.add(item);
                    // Everyone in the conversation, the sender included, gets the kept message.
                    for (WebSocket c : getConnections()) {
                        if (members.containsKey(((JsonObject) c.getAttachment()).get("uid").getAsString())) {
                            sendRaw(c, "chat_message", one.toString());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        private static void send(WebSocket conn, String cmd, JsonObject data) {
            JsonObject out = new JsonObject();
            out.addProperty("code", "0");
            out.addProperty("cmd", cmd);
            out.add("data", data);
            if (conn.isOpen()) {
                conn.send(new Gson().toJson(out));
            }
        }

        /** A refusal as the rooms read it (TalkMessage: code 400 and its message). */
        private static void error(WebSocket conn, JsonObject data) {
            JsonObject out = new JsonObject();
            out.addProperty("code", "400");
            out.addProperty("cmd", "talk_receive_error");
            out.add("message", data.get("message"));
            out.add("data", data);
            if (conn.isOpen()) {
                conn.send(new Gson().toJson(out));
            }
        }

        private static void out(WebSocket conn, String cmd, JsonElement data) {
            JsonObject out = new JsonObject();
            out.addProperty("code", "0");
            out.addProperty("cmd", cmd);
            out.add("data", data);
            if (conn.isOpen()) {
                conn.send(new Gson().toJson(out));
            }
        }

        /** An IM frame: its data is a JSON text (Message.data). */
        private static void sendRaw(WebSocket conn, String cmd, String data) {
            JsonObject out = new JsonObject();
            out.addProperty("code", "0");
            out.addProperty("cmd", cmd);
            out.addProperty("data", data);
            if (conn.isOpen()) {
                conn.send(new Gson().toJson(out));
            }
        }
    }

    private static String str(JsonObject m, String key) {
        return str(m, key, "");
    }

    private static String str(JsonObject m, String key, String otherwise) {
        return m.has(key) && !m.get(key).isJsonNull() ? m.get(key).getAsString() : otherwise;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
