/*
 * Part of the backend stand-in (Backend.java): the talk, moments, Q&A, messages and uploads paths.
 * Backend's switch hands each path it does not answer itself to the areas in turn; an area answers
 * null for a path not its own. The lists are the data files under stubs/backend with what the app
 * posted folded in (Backend.posts): a published moment, question or answer shows in the lists and
 * the detail, a comment in its list and its moment's count, a like or follow until it is taken
 * back; the rooms the talk socket created (Sockets) show in the room list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

final class TalkAnswers {
    private TalkAnswers() {
    }

    /** The paths answered here. */
    private static final Set<String> PATHS = Set.of(
            "/v2/talk/gifts",
            "/v3/talk/contribute-top",
            "/v3/talk/moment-gifts",
            "/v1/talk/group-users",
            "/v1/talk/info",
            "/v2/talk/user-news",
            "/v1/message/unread-count",
            "/v2/message/index",
            "/v1/talk/topic-groups",
            "/v1/talk/topic-match",
            "/v1/talk/topic-join",
            "/v1/talk/word-match",
            "/v1/talk/view-info",
            "/v1/talk/view-record",
            "/v1/talk/sts-token",
            "/upload/file",
            "/v2/talk/moment/index",
            "/v2/talk/moment/detail",
            "/v2/talk/moment/publish",
            "/v2/talk/moment/zan",
            "/v2/talk/moment/follow",
            "/v2/talk/moment/collect",
            "/v3/talk/follow-tag",
            "/v2/talk/moment/del",
            "/v1/talk/comment-del",
            "/v1/talk/report",
            "/v2/talk/moment/update",
            "/v1/talk/user-config",
            "/v1/talk/avatar",
            "/v1/talk/clear-news",
            "/v1/talk/comments",
            "/v1/talk/comment",
            "/v1/talk/zan-users",
            "/v3/talk/tags",
            "/v2/talk/tag/detail",
            "/v2/talk/moment/fast-questions",
            "/v2/talk/sessions",
            "/v2/talk/session",
            "/v3/talk/gift-quantity",
            "/v1/ai/wenda",
            "/v2/talk/moment/ai-answer");

    /** How many AI answers each learner asked for (/v2/talk/moment/ai-answer), by uid. */
    private static final Map<String, Integer> AI_ANSWERS = new LinkedHashMap<>();

    /** When each posted moment or comment was kept (its created_at). */
    private static final Map<Map<String, String>, Long> TIMES = new IdentityHashMap<>();

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (!PATHS.contains(path)) {
            return null;
        }
        if (user == null) {
            return unauthorized();
        }
        String uid = user.get("uid").getAsString();
        switch (path) {
            case "/upload/file": {
                // A file sent to the backend (an avatar, an IM picture) is kept in the object store.
                String file = p.getOrDefault("file", "");
                if (file.isEmpty()) {
                    return new Object[]{422, errors("file", "Choose a file.")};
                }
                // kept under the sent file's extension, which the app reads the path's kind from
                String name = p.getOrDefault("file_filename", "");
                String key = "upload/" + uid + "/" + System.nanoTime() + name.substring(Math.max(0, name.lastIndexOf('.')));
                ObjectStore.put(key, file.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                JsonObject kept = new JsonObject();
                kept.addProperty("path", key);
                kept.addProperty("url", ObjectStore.url(key));
                return ok(kept);
            }
            case "/v1/talk/info": {
                JsonObject info = read(path).getAsJsonObject();
                // The avatar the learner last set for the talk (user-config), else the account's;
                // the talk guide (its profile dialog) is done once a user-config said is_guide.
                String avatar = user.get("avatar").getAsString();
                int guide = 0;
                for (Map<String, String> c : posts.getOrDefault("/v1/talk/user-config", List.of())) {
                    avatar = uid.equals(c.get("uid")) && !c.getOrDefault("avatar", "").isEmpty() ? c.get("avatar") : avatar;
                    guide = uid.equals(c.get("uid")) && "1".equals(c.get("is_guide")) ? 1 : guide;
                }
                info.addProperty("avatar", avatar);
                info.addProperty("is_avatar", avatar.isEmpty() ? 0 : 1);
                info.addProperty("is_guide", guide);
                JsonArray users = new JsonArray();
                for (JsonObject room : Sockets.rooms()) {
                    room.getAsJsonArray("users").forEach(users::add);
                }
                info.add("users", users);
                info.addProperty("user_total", String.valueOf(users.size()));
                return ok(info);
            }
            case "/v2/talk/user-news":
            case "/v1/message/unread-count": {
                int unread = 0;
                for (JsonElement m : read("/v2/message/index").getAsJsonArray()) {
                    unread += m.getAsJsonObject().get("unread").getAsInt();
                }
                JsonObject news = new JsonObject();
                news.addProperty(path.contains("message") ? "count" : "unread_num", unread);
                return ok(news);
            }
            case "/v2/message/index":
                return ok(page(read(path).getAsJsonArray(), p, 20));
            case "/v1/talk/topic-groups": {
                JsonArray rooms = new JsonArray();
                Sockets.rooms().forEach(rooms::add);
                return ok(page(rooms, p, number(p.getOrDefault("per-page", "20"))));
            }
            case "/v3/talk/gift-quantity":
                // The gift dialog's counts to send at once (its data file; the dialog adds "other").
                return ok(read(path));
            case "/v1/ai/wenda": {
                // The learner's AI answers: the data file's allowance a period, less those asked for; a Chao member's own count.
                JsonObject allowance = read(path).getAsJsonObject();
                int left = allowance.get("ai_wenda_buy_num").getAsInt() - AI_ANSWERS.getOrDefault(uid, 0);
                allowance.addProperty("ai_wenda_invite_num", Math.max(0, left));
                allowance.addProperty("is_chao", user.has("is_chao") ? user.get("is_chao").getAsString() : "0");
                allowance.addProperty("chao_num", user.has("chao_num") ? user.get("chao_num").getAsInt() : 0);
                return ok(allowance);
            }
            case "/v2/talk/moment/ai-answer": {
                // The AI's answer to a question (id), streamed as "data: " lines of AiData: the stand-in quotes and counts it.
                JsonObject question = find(moments(uid), p.getOrDefault("id", ""));
                if (question == null) {
                    return new Object[]{404, error("This question was deleted.")};
                }
                AI_ANSWERS.merge(uid, 1, Integer::sum);
                String text = question.get("content").getAsString();
                JsonObject data = new JsonObject();
                data.addProperty("moment_id", p.get("id"));
                data.addProperty("content", "You asked \u201c" + text + "\u201d (" + text.length() + " characters).");
                JsonObject done = new JsonObject();
                done.addProperty("moment_id", p.get("id"));
                done.addProperty("done", true);
                done.addProperty("is_over", "1");
                return ok(("data: " + data + "\n\ndata: " + done + "\n\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            case "/v1/talk/word-match":
                // The word game: the learner waits for a partner; the round's length is the socket's.
                return ok(read(path));
            case "/v1/talk/topic-match":
                // A random match is made over the socket (Sockets pairs two users waiting): the
                // learner waits with the time it may take (its data file's match_timeout, seconds).
                return ok(read(path));
            case "/v1/talk/topic-join": {
                String type = "topic";
                for (JsonObject room : Sockets.rooms()) {
                    if (room.get("type").getAsString().equals(type) && "1".equals(room.get("allow_join").getAsString())
                            && (!p.containsKey("topic_id") || p.get("topic_id").equals(room.get("id").getAsString()))) {
                        return ok(room);
                    }
                }
                return new Object[]{422, errors("topic_id", "No room is open for this topic.")};
            }
            case "/v1/talk/view-info":
            case "/v1/talk/view-record": {
                JsonObject views = read("/v1/talk/view-info").getAsJsonObject();
                return ok(path.endsWith("record") ? views.get("data") : views);
            }
            case "/v1/talk/avatar": {
                // The talk's own avatars to pick from: the data file's names in the object store.
                JsonArray avatars = new JsonArray();
                for (JsonElement name : read(path).getAsJsonArray()) {
                    avatars.add(ObjectStore.url("talk/avatar/" + name.getAsString()));
                }
                return ok(avatars);
            }
            case "/v1/talk/sts-token":
                return ok(ObjectStore.token(uid));
            case "/v2/talk/moment/index":
                return ok(page(momentList(p, uid), p, 10));
            case "/v2/talk/moment/detail": {
                JsonObject m = find(moments(uid), p.get("moment_id"));
                if (m == null) {
                    return new Object[]{404, error("This moment was deleted.")};
                }
                JsonArray answers = new JsonArray();
                for (JsonObject a : moments(uid)) {
                    if (a.has("question_id") && a.get("question_id").getAsString().equals(m.get("id").getAsString())) {
                        answers.add(a);
                    }
                }
                m.add("answers", answers);
                JsonArray zans = new JsonArray();
                if (m.get("zaned").getAsInt() == 1) {
                    JsonObject zan = new JsonObject();
                    zan.addProperty("id", uid);
                    zan.addProperty("type", "moment");
                    zan.add("user", visible(user));
                    zans.add(zan);
                }
                m.add("zans", zans);
                return ok(m);
            }
            case "/v2/talk/moment/publish": {
                String error = publishError(p);
                return error != null ? new Object[]{422, errors("content", error)}
                        : ok(published(posts.get(path).get(posts.get(path).size() - 1), posts.get(path).size(), uid));
            }
            case "/v2/talk/moment/zan":
            case "/v2/talk/moment/follow":
            case "/v2/talk/moment/collect":
            case "/v3/talk/follow-tag":
            case "/v2/talk/moment/del":
            case "/v1/talk/comment-del":
            case "/v1/talk/report":
            case "/v2/talk/moment/update":
            case "/v1/talk/user-config":
            case "/v1/talk/clear-news":
                return ok("1");
            case "/v1/talk/comments": {
                JsonArray list = new JsonArray();
                for (JsonObject c : comments(uid)) {
                    if (c.get("moment_id").getAsString().equals(p.get("moment_id"))) {
                        list.add(c);
                    }
                }
                return ok(page(list, p, 20));
            }
            case "/v1/talk/comment": {
                if (p.getOrDefault("content", "").trim().isEmpty() || find(moments(uid), p.get("moment_id")) == null) {
                    return new Object[]{422, errors("content", "Write a comment on a moment that is there.")};
                }
                List<JsonObject> all = comments(uid);
                return ok(all.get(all.size() - 1));
            }
            case "/v1/talk/zan-users": {
                JsonArray list = new JsonArray();
                if (toggled("/v2/talk/moment/zan", p.get("type") + ":" + p.get("target_id"), uid)) {
                    JsonObject zan = new JsonObject();
                    zan.addProperty("id", uid);
                    zan.addProperty("type", p.get("type"));
                    zan.add("user", visible(user));
                    list.add(zan);
                }
                return ok(list);
            }
            case "/v3/talk/tags": {
                JsonArray tags = new JsonArray();
                for (JsonObject t : tags(uid)) {
                    tags.add(t);
                }
                return ok(page(tags, p, 20));
            }
            case "/v2/talk/tag/detail":
                for (JsonObject t : tags(uid)) {
                    if (t.get("name").getAsString().equals(p.get("name")) || t.get("tag_id").getAsString().equals(p.get("tag_id"))) {
                        return ok(t);
                    }
                }
                return new Object[]{404, error("No such tag.")};
            case "/v2/talk/gifts": {
                JsonArray gifts = new JsonArray();
                for (JsonElement g : read(path).getAsJsonArray()) {
                    if (g.getAsJsonObject().get("type").getAsString().equals(p.getOrDefault("type", "gift"))) {
                        gifts.add(g);
                    }
                }
                return ok(gifts);
            }
            case "/v3/talk/contribute-top": {
                // Each sender's gifts in the room (or in all rooms), by value, highest first.
                Map<String, JsonObject> top = new LinkedHashMap<>();
                for (JsonObject g : Sockets.gifts(null)) {
                    if (p.getOrDefault("group_id", "").isEmpty() || p.get("group_id").equals(g.get("group_id").getAsString())) {
                        JsonObject row = top.computeIfAbsent(g.getAsJsonObject("user").get("uid").getAsString(), k -> {
                            JsonObject r = new JsonObject();
                            r.add("user", g.get("user"));
                            r.addProperty("all_num", 0);
                            return r;
                        });
                        row.addProperty("all_num", row.get("all_num").getAsInt() + g.get("value").getAsInt());
                    }
                }
                List<JsonObject> rows = new ArrayList<>(top.values());
                rows.sort((a, b) -> b.get("all_num").getAsInt() - a.get("all_num").getAsInt());
                JsonArray list = new JsonArray();
                rows.forEach(list::add);
                JsonObject model = new JsonObject();
                model.addProperty("title", "Contributions");
                model.add("list", page(list, p, 20));
                return ok(model);
            }
            case "/v3/talk/moment-gifts": {
                // Who gave the moment (moment_id) gifts over the socket, each sender once with the gifts' value.
                Map<String, JsonObject> givers = new LinkedHashMap<>();
                for (JsonObject g : Sockets.gifts(null)) {
                    if (g.get("moment_id").getAsString().equals(p.getOrDefault("moment_id", ""))) {
                        String sender = g.getAsJsonObject("user").get("uid").getAsString();
                        JsonObject row = givers.computeIfAbsent(sender, k -> new JsonObject());
                        row.add("user", g.get("user"));
                        row.addProperty("myself", sender.equals(uid) ? 1 : 0);
                        row.addProperty("gift_num", (row.has("gift_num") ? row.get("gift_num").getAsInt() : 0) + g.get("value").getAsInt());
                    }
                }
                JsonArray list = new JsonArray();
                givers.values().forEach(list::add);
                return new Object[]{200, page(list, p, 20), Map.of("X-Pagination-Total-Count", String.valueOf(list.size()),
                        "X-Pagination-Page-Count", String.valueOf((list.size() + 19) / 20), "X-Pagination-Current-Page", p.getOrDefault("page", "1"))};
            }
            case "/v1/talk/group-users": {
                // The users now in the room (group_id), as the socket holds them.
                JsonArray users = new JsonArray();
                for (JsonObject room : Sockets.rooms()) {
                    if (room.get("id").getAsString().equals(p.getOrDefault("group_id", ""))) {
                        users = room.getAsJsonArray("users");
                    }
                }
                return ok(page(users, p, 20));
            }
            case "/v2/talk/moment/fast-questions": {
                // Questions about the word or text the learner looks at, made from it.
                String text = p.getOrDefault("text", "");
                JsonArray questions = new JsonArray();
                questions.add("What does " + text + " mean?");
                questions.add("How do I use " + text + " in a sentence?");
                return ok(questions);
            }
            case "/v2/talk/sessions": {
                JsonArray sessions = new JsonArray();
                for (String type : new String[]{"comment", "zan", "gift"}) {
                    JsonObject s = new JsonObject();
                    s.addProperty("type", type);
                    s.addProperty("session_id", type);
                    s.addProperty("unread_num", sessionItems(type, uid).size());
                    sessions.add(s);
                }
                return ok(sessions);
            }
            case "/v2/talk/session": {
                JsonArray items = new JsonArray();
                sessionItems(p.getOrDefault("type", p.getOrDefault("session_id", "")), uid).forEach(items::add);
                return ok(page(items, p, 20));
            }
            default:
                return null;
        }
    }

    /** The refused publish's message, or null: a moment needs text or a picture, within the config's length. */
    private static String publishError(Map<String, String> p) throws IOException {
        String content = p.getOrDefault("content", "").trim();
        int max = read("/v2/talk/moment/config").getAsJsonObject().get("content_max_character").getAsInt();
        if (content.isEmpty() && images(p).isEmpty() && p.getOrDefault("audio", "").isEmpty()) {
            return "Write something or add a picture.";
        }
        return content.length() > max ? "At most " + max + " characters." : null;
    }

    private static JsonArray images(Map<String, String> p) {
        String images = p.getOrDefault("images", p.getOrDefault("resources", ""));
        JsonArray out = new JsonArray();
        if (images.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(images).getAsJsonArray()) {
                String key = (e.isJsonObject() && e.getAsJsonObject().has("url") ? e.getAsJsonObject().get("url") : e).getAsString();
                // An uploaded object is read back from the object store.
                out.add(key.startsWith("http") ? key : ObjectStore.url(key));
            }
        }
        return out;
    }

    /** The [n]th published moment (from 1), as the lists show it. */
    private static JsonObject published(Map<String, String> p, int n, String viewer) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "p" + n);
        m.addProperty("uid", p.get("uid"));
        String type = p.getOrDefault("type", "moment");
        m.addProperty("type", type);
        m.addProperty("content", p.getOrDefault("content", ""));
        m.add("images", images(p));
        if (p.containsKey("audio")) {
            m.addProperty("audio", p.get("audio").startsWith("http") ? p.get("audio") : ObjectStore.url(p.get("audio")));
            m.addProperty("audio_duration", number(p.get("audio_duration")));
        }
        m.addProperty("is_ai", number(p.get("is_ai")));
        // An answer names its question by moment_id (or topic_id).
        String question = p.getOrDefault("moment_id", p.get("topic_id"));
        if (!"moment".equals(type) && !"question".equals(type) && question != null) {
            m.addProperty("question_id", question);
        }
        JsonArray tags = new JsonArray();
        // The tags sent, and the #topics the text holds.
        java.util.regex.Matcher topic = java.util.regex.Pattern.compile("#([^#\\s]+)").matcher(p.getOrDefault("content", ""));
        StringBuilder names = new StringBuilder(p.getOrDefault("tags", ""));
        while (topic.find()) {
            names.append(',').append(topic.group(1));
        }
        for (String name : new java.util.LinkedHashSet<>(List.of(names.toString().split(",")))) {
            if (!name.trim().isEmpty()) {
                JsonObject t = new JsonObject();
                t.addProperty("name", name.trim());
                t.addProperty("tag_id", name.trim());
                tags.add(t);
            }
        }
        m.add("tags", tags);
        m.addProperty("created_at", TIMES.computeIfAbsent(p, k -> System.currentTimeMillis() / 1000));
        JsonObject author = users.get(p.get("uid"));
        m.add("user", author == null ? new JsonObject() : visible(author));
        m.addProperty("visible", 1);
        return m;
    }

    /** The seed moments with the published ones first, deleted ones left out, counts from the posts. */
    static List<JsonObject> moments(String viewer) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        List<Map<String, String>> pub = posts.getOrDefault("/v2/talk/moment/publish", List.of());
        for (int i = pub.size() - 1; i >= 0; i--) {
            if (publishError(pub.get(i)) == null) {
                all.add(published(pub.get(i), i + 1, viewer));
            }
        }
        for (JsonElement e : read("/v2/talk/moment/index").getAsJsonArray()) {
            all.add(e.getAsJsonObject());
        }
        Set<String> deleted = new HashSet<>();
        for (Map<String, String> d : posts.getOrDefault("/v2/talk/moment/del", List.of())) {
            deleted.add(d.get("moment_id"));
        }
        all.removeIf(m -> deleted.contains(m.get("id").getAsString()));
        Map<String, Integer> commentNum = new LinkedHashMap<>();
        for (JsonObject c : comments(viewer)) {
            commentNum.merge(c.get("moment_id").getAsString(), 1, Integer::sum);
        }
        for (JsonObject m : all) {
            String id = m.get("id").getAsString();
            int answers = 0;
            for (JsonObject a : all) {
                answers += a.has("question_id") && a.get("question_id").getAsString().equals(id) ? 1 : 0;
            }
            m.addProperty("answer_num", answers);
            m.addProperty("comment_num", commentNum.getOrDefault(id, 0));
            boolean zaned = toggled("/v2/talk/moment/zan", "moment:" + id, viewer);
            m.addProperty("zaned", zaned ? 1 : 0);
            m.addProperty("zan_num", (m.has("zan_num") ? m.get("zan_num").getAsInt() : 0) + (zaned ? 1 : 0));
            boolean followed = toggled("/v2/talk/moment/follow", id, viewer);
            m.addProperty("followed", followed ? 1 : 0);
            m.addProperty("follow_num", (m.has("follow_num") ? m.get("follow_num").getAsInt() : 0) + (followed ? 1 : 0));
            m.addProperty("collected", toggled("/v2/talk/moment/collect", id, viewer) ? 1 : 0);
            int gifts = m.has("gift_num") && !m.get("gift_num").isJsonNull() ? m.get("gift_num").getAsInt() : 0;
            for (JsonObject g : Sockets.gifts(null)) {
                gifts += g.get("moment_id").getAsString().equals(id) ? g.get("value").getAsInt() : 0;
            }
            m.addProperty("gift_num", gifts);
        }
        return all;
    }

    /** The moments a list asks for: by type (a question list, an answer list, the feeds), tag, author, keyword. */
    private static JsonArray momentList(Map<String, String> p, String viewer) throws IOException {
        // A question's answer list names the question (current_id) and no type.
        String type = p.containsKey("current_id") && p.getOrDefault("type", "").isEmpty() ? "answer" : p.getOrDefault("type", "explore");
        String of = "answer".equals(type) ? p.getOrDefault("current_id", "") : "";
        String tag = p.getOrDefault("tag_name", p.getOrDefault("tag_id", ""));
        String keyword = p.getOrDefault("keyword", "").toLowerCase();
        String author = "1".equals(p.get("is_myself")) ? viewer : p.getOrDefault("tid", "");
        JsonArray out = new JsonArray();
        for (JsonObject m : moments(viewer)) {
            String mtype = m.get("type").getAsString();
            boolean question = type.matches("question|wenda|qa");
            boolean answer = type.equals("answer");
            if (answer ? !m.has("question_id") : question ? !mtype.equals("question")
                    : mtype.equals("question") || m.has("question_id")) {
                continue;
            }
            if (!of.isEmpty() && !of.equals(m.get("question_id").getAsString())) {
                continue;
            }
            if ("follow".equals(type) && m.get("followed").getAsInt() != 1) {
                continue;
            }
            if (!tag.isEmpty() && !m.get("tags").toString().contains("\"" + tag + "\"")) {
                continue;
            }
            if (!author.isEmpty() && !author.equals(m.get("uid").getAsString())) {
                continue;
            }
            if (!keyword.isEmpty() && !m.get("content").getAsString().toLowerCase().contains(keyword)) {
                continue;
            }
            out.add(m);
        }
        return out;
    }

    /** The seed comments and the posted ones (oldest first), each with its like state. */
    private static List<JsonObject> comments(String viewer) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : read("/v1/talk/comments").getAsJsonArray()) {
            all.add(e.getAsJsonObject());
        }
        List<Map<String, String>> posted = posts.getOrDefault("/v1/talk/comment", List.of());
        for (int i = 0; i < posted.size(); i++) {
            Map<String, String> p = posted.get(i);
            if (p.getOrDefault("content", "").trim().isEmpty()) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + (i + 1));
            c.addProperty("moment_id", p.get("moment_id"));
            c.addProperty("uid", p.get("uid"));
            c.addProperty("content", p.get("content").trim());
            if (p.containsKey("current_id")) {
                c.addProperty("reply_id", p.get("current_id"));
            }
            c.addProperty("created_at", TIMES.computeIfAbsent(p, k -> System.currentTimeMillis() / 1000));
            JsonObject author = users.get(p.get("uid"));
            c.add("user", author == null ? new JsonObject() : visible(author));
            all.add(c);
        }
        Set<String> deleted = new HashSet<>();
        for (Map<String, String> d : posts.getOrDefault("/v1/talk/comment-del", List.of())) {
            deleted.add(d.get("id"));
        }
        all.removeIf(c -> deleted.contains(c.get("id").getAsString()));
        for (JsonObject c : all) {
            boolean zaned = toggled("/v2/talk/moment/zan", "comment:" + c.get("id").getAsString(), viewer);
            c.addProperty("zaned", zaned ? 1 : 0);
            c.addProperty("zan_num", (c.has("zan_num") ? c.get("zan_num").getAsInt() : 0) + (zaned ? 1 : 0));
        }
        return all;
    }

    /** The tags with their moment counts and the viewer's follow state. */
    private static List<JsonObject> tags(String viewer) throws IOException {
        List<JsonObject> tags = new ArrayList<>();
        List<JsonObject> moments = moments(viewer);
        for (JsonElement e : read("/v3/talk/tags").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int posts = 0;
            int questions = 0;
            for (JsonObject m : moments) {
                if (m.get("tags").toString().contains("\"" + t.get("name").getAsString() + "\"")) {
                    posts += m.get("type").getAsString().equals("moment") ? 1 : 0;
                    questions += m.get("type").getAsString().equals("question") ? 1 : 0;
                }
            }
            t.addProperty("moment_num", posts + questions);
            t.addProperty("post_num", posts);
            t.addProperty("wenda_num", questions);
            t.addProperty("followed", toggled("/v3/talk/follow-tag", t.get("tag_id").getAsString(), viewer) ? "1" : "0");
            tags.add(t);
        }
        return tags;
    }

    /**
     * Whether the viewer's last post to [path] about [key] set it: a like ("type:target_id", handle
     * add or cancel), a follow or collect (moment_id, handle or each post turning it over), a tag follow.
     */
    private static boolean toggled(String path, String key, String viewer) {
        boolean on = false;
        for (Map<String, String> p : posts.getOrDefault(path, List.of())) {
            String k = p.containsKey("target_id") ? p.get("type") + ":" + p.get("target_id")
                    : p.getOrDefault("moment_id", p.getOrDefault("tag_id", ""));
            if (k.equals(key) && viewer.equals(p.get("uid"))) {
                on = p.containsKey("handle") ? p.get("handle").equals("add") : !on;
            }
        }
        return on;
    }

    /** The talk messages of a type for the viewer: comments, likes and gifts others gave on the viewer's moments. */
    private static List<JsonObject> sessionItems(String type, String viewer) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> moments = moments(viewer);
        if (type.equals("comment")) {
            for (JsonObject c : comments(viewer)) {
                JsonObject m = find(moments, c.get("moment_id").getAsString());
                if (m != null && m.get("uid").getAsString().equals(viewer) && !c.get("uid").getAsString().equals(viewer)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type);
                    item.addProperty("session_id", type);
                    item.add("comment", c);
                    item.add("moment", m);
                    item.add("created_at", c.get("created_at"));
                    items.add(item);
                }
            }
        } else if (type.equals("gift")) {
            for (JsonObject g : Sockets.gifts(viewer)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", type);
                item.addProperty("session_id", type);
                item.add("giftRecord", g);
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The page the request asks for (page from 1, [per] items each). */
    static JsonArray page(JsonArray all, Map<String, String> p, int per) {
        int page = Math.max(1, number(p.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
