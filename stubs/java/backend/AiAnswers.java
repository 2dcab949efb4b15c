/*
 * Part of the backend stand-in (Backend.java): the AI, AI lesson and sparring paths. Backend's switch
 * hands each path it does not answer itself to the areas in turn; an area answers null for a path not
 * its own. Content comes from the data files under stubs/backend; what the learner sends is kept here
 * (by uid) and read back by the lists, details and reports. The AI's replies are plain stand-ins built
 * from what the learner sent (they quote it, count its characters and split it into its sentences).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.*;

final class AiAnswers {
    /** The AI role each learner chose (/v2/ai/role/setting), by uid. */
    private static final Map<String, String> roles = new LinkedHashMap<>();
    /** What each learner made, by uid and kind (special, translation, essay, recognition, scene), newest first. */
    private static final Map<String, Map<String, JsonArray>> made = new LinkedHashMap<>();
    /** The chat sessions by id: their owner, kind, target and messages. */
    private static final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private static int ids = 1000;
    /** Where the session config's file transcription is answered (on this stand-in, resolved against the app's base URL). */
    private static final String TRANSCRIBE = "/speech/transcriptions";
    /** How many free uses each kind has before the membership is needed (strategy 2). */
    private static final int FREE = 5;

    private AiAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (path.equals(TRANSCRIBE)) {
            return transcribe(p);
        }
        if (!path.startsWith("/v1/ai/") && !path.startsWith("/v2/ai/") && !path.startsWith("/v3/ai/")
                && !path.equals("/v2/talk/session/message") && !path.equals("/v2/talk/session/messages")
                && !path.equals("/v2/talk/session/tips")) {
            return null;
        }
        if (user == null) {
            return unauthorized();
        }
        String uid = user.get("uid").getAsString();
        switch (path) {
            case "/v3/ai/home/info":
            case "/v3/ai/lesson/detail": {
                // the AI home and the AI lesson show the teacher the learner chose
                JsonObject info = read(path).getAsJsonObject();
                info.add("role", role(roles.get(uid)));
                return ok(info);
            }
            case "/v2/ai/role/setting":
                if (role(p.get("ai_role")) == null) {
                    return new Object[]{422, errors("ai_role", "No such role.")};
                }
                roles.put(uid, p.get("ai_role"));
                return ok(status());
            case "/v2/ai/scene/index": {
                JsonArray found = new JsonArray();
                for (JsonElement e : read(path).getAsJsonArray()) {
                    JsonObject s = e.getAsJsonObject();
                    if (matches(s, "level", p.get("level_id")) && matches(s, "category", p.get("category_type"))) {
                        found.add(played(uid, s));
                    }
                }
                return ok(page(found, p));
            }
            case "/v2/ai/special/detail": {
                JsonObject detail = typed(p.get("type"));
                if (detail == null) {
                    return new Object[]{422, errors("type", "No such exercise.")};
                }
                detail.remove("questions");
                detail.addProperty("free_num", free(uid, "special"));
                JsonArray open = new JsonArray();
                for (JsonElement e : list(uid, "special")) {
                    JsonObject sp = e.getAsJsonObject();
                    if (sp.get("type").getAsString().equals(p.get("type")) && answered(sp) < sp.getAsJsonArray("items").size()) {
                        JsonObject c = new JsonObject();
                        c.add("special_id", sp.get("special_id"));
                        c.add("special_level", sp.get("special_level"));
                        open.add(c);
                    }
                }
                detail.add("continue_specials", open);
                return ok(detail);
            }
            case "/v2/ai/special/study": {
                JsonObject special = find(uid, "special", "special_id", p.get("special_id"));
                if (special == null) {
                    JsonObject detail = typed(p.get("type"));
                    if (detail == null) {
                        return new Object[]{422, errors("type", "No such exercise.")};
                    }
                    if (free(uid, "special") <= 0) {
                        return new Object[]{422, errors("type", "No free exercise is left.")};
                    }
                    JsonObject byLevel = detail.getAsJsonObject("questions");
                    String level = byLevel.has(p.getOrDefault("special_level", "")) ? p.get("special_level") : byLevel.keySet().iterator().next();
                    special = new JsonObject();
                    special.addProperty("special_id", next());
                    special.addProperty("type", p.get("type"));
                    special.addProperty("special_level", level);
                    special.addProperty("title", detail.get("title").getAsString());
                    special.addProperty("created_at", System.currentTimeMillis() / 1000);
                    JsonArray items = new JsonArray();
                    for (JsonElement q : byLevel.getAsJsonArray(level)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", next());
                        item.addProperty("status", 0);
                        JsonObject session = session(uid, "special_exercise", item.get("id").getAsString(), q.getAsJsonObject().get("text").getAsString());
                        JsonObject ref = new JsonObject();
                        ref.add("session_id", session.get("session_id"));
                        item.add("session", ref);
                        JsonObject exercise = new JsonObject();
                        JsonObject subject = new JsonObject();
                        subject.add("subject", q);
                        subject.add("tips", q.getAsJsonObject().get("tips"));
                        exercise.addProperty("data", subject.toString());
                        item.add("exercise", exercise);
                        items.add(item);
                    }
                    special.add("items", items);
                    list(uid, "special").add(special);
                }
                // the first unanswered question is where the learner goes on
                boolean marked = false;
                for (JsonElement e : special.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    boolean done = item.has("grade");
                    item.addProperty("status", !done && !marked ? 1 : 0);
                    marked |= !done;
                }
                return ok(special);
            }
            case "/v2/ai/special/skip": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s == null || !s.get("uid").getAsString().equals(uid)) {
                    return new Object[]{422, errors("session_id", "No such session.")};
                }
                s.addProperty("is_over", 1);
                return ok("skipped");
            }
            case "/v2/ai/scene/session-over": {
                // the learner leaves a scene's chat: its session is over (its report reads its lines);
                // the answer is the count of the learner's lines
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s == null || !s.get("uid").getAsString().equals(uid)) {
                    return new Object[]{422, errors("session_id", "No such session.")};
                }
                s.addProperty("is_over", 1);
                return ok(history(s, null).get("dialogue_num").getAsString());
            }
            case "/v2/ai/special/report":
            case "/v2/ai/special/history": {
                if (path.endsWith("report")) {
                    JsonObject special = find(uid, "special", "special_id", p.get("special_id"));
                    return special == null ? new Object[]{422, errors("special_id", "No such exercise.")} : ok(report(special));
                }
                JsonArray found = new JsonArray();
                for (JsonElement e : list(uid, "special")) {
                    if (matches(e.getAsJsonObject(), "type", p.get("type"))) {
                        found.add(report(e.getAsJsonObject()));
                    }
                }
                return ok(page(found, p));
            }
            case "/v2/ai/session/config": {
                // the speech config of the learner's session: the file transcription (the only
                // recognizer whose recording runs here) on this stand-in, its key sealed for the
                // learner's token and device, the session's last AI line as its prompt
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s == null || !s.get("uid").getAsString().equals(uid)) {
                    return new Object[]{422, errors("session_id", "No such session.")};
                }
                JsonObject config = read(path).getAsJsonObject();
                JsonObject azure = config.getAsJsonObject("azure_transcribe_config");
                azure.addProperty("endpoint", TRANSCRIBE);
                azure.addProperty("apikey", seal("transcribe-" + s.get("session_id").getAsString(), p));
                azure.addProperty("language", "zh-Hant".equals(p.get("study_lang")) ? "zh-TW" : "zh-CN");
                String prompt = "";
                for (JsonElement m : s.getAsJsonArray("messages")) {
                    if (m.getAsJsonObject().get("is_ai").getAsInt() == 1) {
                        prompt = m.getAsJsonObject().getAsJsonObject("data_json").get("content").getAsString();
                    }
                }
                azure.addProperty("prompt", prompt);
                return ok(config);
            }
            case "/v2/ai/session/generate": {
                JsonObject s = session(uid, p.getOrDefault("type", ""), p.getOrDefault("target_id", ""), opening(p));
                return ok(generated(s));
            }
            case "/v2/ai/special/messages":
            case "/v2/ai/lesson/messages":
            case "/v2/talk/session/messages": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                return s == null ? ok(new JsonArray()) : ok(page(s.getAsJsonArray("messages"), p));
            }
            case "/v2/ai/special/message":
            case "/v3/ai/lesson/message": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s == null || !s.get("uid").getAsString().equals(uid)) {
                    return new Object[]{422, errors("session_id", "No such session.")};
                }
                String text = content(p.get("data_json"));
                JsonObject answer = new JsonObject();
                JsonObject mine = message(s, false, text, null);
                JsonObject reply = message(s, true, reply(text), translation(text));
                s.getAsJsonArray("messages").add(mine);
                s.getAsJsonArray("messages").add(reply);
                answer.add("user_message", mine);
                JsonArray replies = new JsonArray();
                replies.add(reply);
                answer.add("messages", replies);
                JsonObject grade = new JsonObject();
                // the grade the report scores: S from 8 characters, A from 5, B from 3, else C
                int n = letters(text);
                grade.addProperty("text", n >= 8 ? "S" : n >= 5 ? "A" : n >= 3 ? "B" : "C");
                grade.addProperty("color", n >= 5 ? "#19B0F8" : "#F5A623");
                answer.add("grade", grade);
                if (path.startsWith("/v2/ai/special")) {
                    // one answer ends the question: its grade goes into the exercise's report
                    s.addProperty("is_over", 1);
                    answer.addProperty("is_over", "1");
                    for (JsonElement e : list(uid, "special")) {
                        for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                            if (i.getAsJsonObject().getAsJsonObject("session").get("session_id").equals(s.get("session_id"))) {
                                i.getAsJsonObject().add("grade", grade);
                            }
                        }
                    }
                } else {
                    answer.addProperty("is_over", "0");
                }
                return ok(answer);
            }
            case "/v2/talk/session/message":
            case "/v2/ai/session/message-parse": {
                // the streamed reply: "data: " lines of AiData, the last one done
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                String text = content(p.get("data_json"));
                if (s == null) {
                    s = sessions.get(p.getOrDefault("id", ""));
                }
                StringBuilder out = new StringBuilder();
                JsonObject data = new JsonObject();
                if (s != null && path.endsWith("/message")) {
                    JsonObject mine = message(s, false, text, null);
                    JsonObject reply = message(s, true, reply(text), translation(text));
                    s.getAsJsonArray("messages").add(mine);
                    s.getAsJsonArray("messages").add(reply);
                    data.add("user_message", mine);
                    data.add("message", reply);
                    data.add("message_id", reply.get("id"));
                    text = reply(text);
                }
                for (String part : sentences(text)) {
                    JsonObject d = data.deepCopy();
                    d.addProperty("content", part);
                    out.append("data: ").append(d).append("\n\n");
                }
                data.addProperty("done", true);
                data.addProperty("is_over", "0");
                out.append("data: ").append(data).append("\n\n");
                return ok(out.toString().getBytes(StandardCharsets.UTF_8));
            }
            case "/v2/ai/session/tool": {
                // a message's translation or the split of a text
                JsonObject m = findMessage(p.get("id"));
                String text = m != null ? m.getAsJsonObject("data_json").get("content").getAsString() : p.getOrDefault("text", "");
                JsonObject c = new JsonObject();
                c.addProperty("content", text);
                c.addProperty("translation", translation(text));
                c.addProperty("participle", String.join(" ", chars(text)));
                return ok(c);
            }
            case "/v2/talk/session/tips": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                JsonArray tips = new JsonArray();
                String last = s == null ? "" : lastText(s, true);
                for (String part : sentences(last)) {
                    JsonObject tip = new JsonObject();
                    tip.addProperty("participle", String.join(" ", chars(part)));
                    tip.addProperty("translation", translation(part));
                    tips.add(tip);
                }
                return ok(tips);
            }
            case "/v2/ai/translate/config":
            case "/v2/ai/essay/config":
            case "/v2/ai/recognition/config":
            case "/v2/ai/scene/config": {
                JsonObject c = read(path).getAsJsonObject();
                String kind = path.contains("translate") ? "translation" : path.contains("essay") ? "essay" : path.contains("recognition") ? "recognition" : "scene";
                c.addProperty("free_num", free(uid, kind));
                return ok(c);
            }
            case "/v2/ai/translate/submit": {
                String text = p.getOrDefault("content", "").trim();
                if (text.isEmpty()) {
                    return new Object[]{422, errors("content", "Enter the text to translate.")};
                }
                if (free(uid, "translation") <= 0) {
                    return new Object[]{422, errors("content", "No free translation is left.")};
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", next());
                t.addProperty("detected_language", letters(text) == 0 ? "unknown" : text.codePoints().anyMatch(AiAnswers::han) ? "zh" : "en");
                t.addProperty("target_language", p.getOrDefault("target_language", "zh"));
                t.addProperty("source", text);
                t.addProperty("translation", "[" + t.get("target_language").getAsString() + "] " + translation(text));
                t.addProperty("created_at", System.currentTimeMillis() / 1000);
                list(uid, "translation").add(t);
                return ok(t);
            }
            case "/v2/ai/essay/submit": {
                String text = p.getOrDefault("content", "").trim();
                if (letters(text) < read("/v2/ai/essay/config").getAsJsonObject().get("min_wrods_num").getAsInt()) {
                    return new Object[]{422, errors("content", "The essay is too short.")};
                }
                if (free(uid, "essay") <= 0) {
                    return new Object[]{422, errors("content", "No free essay check is left.")};
                }
                List<String> parts = sentences(text);
                JsonObject e = new JsonObject();
                e.addProperty("id", next());
                e.addProperty("content", text);
                e.addProperty("advice", "Your essay has " + letters(text) + " characters in " + parts.size() + " sentences.");
                e.addProperty("revised", String.join("\n", parts));
                e.addProperty("revised_translation", translation(text));
                e.addProperty("revised_participle", String.join(" ", chars(text)));
                e.addProperty("correct", String.join("\n", parts));
                e.addProperty("status", 1);
                e.addProperty("created_at", System.currentTimeMillis() / 1000);
                list(uid, "essay").add(e);
                return ok(e);
            }
            case "/v2/ai/recognition/submit": {
                String image = p.getOrDefault("image", "");
                if (image.isEmpty()) {
                    return new Object[]{422, errors("image", "Choose a picture.")};
                }
                if (free(uid, "recognition") <= 0) {
                    return new Object[]{422, errors("image", "No free recognition is left.")};
                }
                String name = image.substring(image.lastIndexOf('/') + 1);
                JsonObject d = new JsonObject();
                d.addProperty("id", next());
                // the picture's URL on the object store, as a moment's pictures are given
                d.addProperty("image", image.startsWith("http") ? image : ObjectStore.url(image));
                d.addProperty("content", "The picture " + name + " (" + name.length() + " characters in its name).");
                d.addProperty("status", 1);
                d.addProperty("session_type", "image_recognition");
                d.addProperty("created_at", System.currentTimeMillis() / 1000);
                JsonObject ref = new JsonObject();
                ref.add("session_id", session(uid, "image_recognition", d.get("id").getAsString(), d.get("content").getAsString()).get("session_id"));
                d.add("session", ref);
                // the stand-in can't see the picture: its name picks one of the data file's word sets
                // (the detail asks again until it has words)
                JsonArray sets = read("/v2/ai/recognition/words").getAsJsonArray();
                d.add("words", sets.get(Math.floorMod(name.hashCode(), sets.size())));
                list(uid, "recognition").add(d);
                JsonObject submit = new JsonObject(); // no error_status: the app reads 0 and 1 as failures
                submit.add("data", d);
                return ok(submit);
            }
            case "/v2/ai/translate/detail":
            case "/v2/ai/essay/detail":
            case "/v2/ai/recognition/detail": {
                JsonObject item = find(uid, kind(path), "id", p.get("id"));
                return item == null ? new Object[]{422, errors("id", "No such record.")} : ok(item);
            }
            case "/v2/ai/translate/history":
            case "/v2/ai/essay/history":
            case "/v2/ai/recognition/history":
                return ok(page(list(uid, kind(path)), p));
            case "/v2/ai/translate/del":
            case "/v2/ai/essay/del":
            case "/v2/ai/recognition/del":
            case "/v2/ai/special/del": {
                JsonArray all = list(uid, kind(path));
                String field = path.contains("special") ? "special_id" : "id";
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).getAsJsonObject().get(field).getAsString().equals(p.get(field))) {
                        all.remove(i);
                    }
                }
                return ok("deleted");
            }
            case "/v2/ai/recognition/words": {
                // one word of the recognition (words_id), with its sentences
                JsonObject item = find(uid, "recognition", "id", p.get("id"));
                for (JsonElement w : item == null ? new JsonArray() : item.getAsJsonArray("words")) {
                    if (w.getAsJsonObject().get("id").getAsString().equals(p.get("words_id"))) {
                        return ok(w);
                    }
                }
                return new Object[]{422, errors("words_id", "No such word.")};
            }
            case "/v2/ai/scene/random": {
                JsonArray all = read(path).getAsJsonArray();
                return ok(all.get(list(uid, "scene").size() % all.size()));
            }
            case "/v2/ai/scene/submit": {
                JsonObject scene = new JsonObject();
                for (String f : new String[]{"title", "user_role", "ai_role"}) {
                    if (p.getOrDefault(f, "").trim().isEmpty()) {
                        return new Object[]{422, errors(f, "Fill in " + f.replace('_', ' ') + ".")};
                    }
                    scene.addProperty(f, p.get(f).trim());
                }
                if (free(uid, "scene") <= 0) {
                    return new Object[]{422, errors("title", "No free custom scene is left.")};
                }
                scene.addProperty("id", next());
                scene.addProperty("type", "diy");
                scene.addProperty("session_type", "diy");
                scene.addProperty("strategy", 1);
                scene.addProperty("gender_id", p.getOrDefault("gender_id", ""));
                scene.addProperty("content", scene.get("user_role").getAsString() + " and " + scene.get("ai_role").getAsString());
                scene.addProperty("target", scene.get("title").getAsString());
                scene.addProperty("created_at", System.currentTimeMillis() / 1000);
                list(uid, "scene").add(scene);
                return ok(scene);
            }
            case "/v2/ai/scene/detail": {
                JsonObject scene = scene(uid, p.get("id"));
                return scene == null ? new Object[]{422, errors("id", "No such scene.")} : ok(played(uid, scene));
            }
            case "/v3/ai/lesson/sessions": {
                // the learner's played sessions of the lesson (id), newest first, under the lesson's title
                JsonArray found = new JsonArray();
                List<JsonObject> all = new ArrayList<>(sessions.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject s = all.get(i);
                    if (s.get("uid").getAsString().equals(uid) && s.get("type").getAsString().equals("ai_lesson")
                            && s.get("target_id").getAsString().equals(p.getOrDefault("id", "")) && s.getAsJsonArray("messages").size() > 1) {
                        found.add(listed(s, read("/v3/ai/lesson/detail").getAsJsonObject()));
                    }
                }
                return ok(page(found, p));
            }
            case "/v2/ai/scene/sessions":
            case "/v2/ai/session/index": {
                JsonArray found = new JsonArray();
                List<JsonObject> all = new ArrayList<>(sessions.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject s = all.get(i);
                    if (!s.get("uid").getAsString().equals(uid) || s.getAsJsonArray("messages").size() < 2) {
                        continue;
                    }
                    JsonObject scene = scene(uid, s.get("target_id").getAsString());
                    if (path.contains("scene") && (scene == null || !matches(scene, "id", p.get("scene_id")))) {
                        continue;
                    }
                    JsonObject row = path.contains("scene") ? history(s, scene) : listed(s, scene);
                    // Chao's search: the sessions whose title or a message holds the keyword
                    String keyword = p.getOrDefault("keyword", "");
                    if (!keyword.isEmpty() && !(row.has("title") && row.get("title").getAsString().contains(keyword))
                            && !s.getAsJsonArray("messages").toString().contains(keyword)) {
                        continue;
                    }
                    found.add(row);
                }
                return ok(page(found, p));
            }
            case "/v2/ai/session/del": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s != null && s.get("uid").getAsString().equals(uid)) {
                    sessions.remove(p.get("session_id"));
                }
                return ok("deleted");
            }
            case "/v2/ai/session/report":
            case "/v2/ai/lesson/report": {
                JsonObject s = sessions.get(p.getOrDefault("session_id", ""));
                if (s == null || !s.get("uid").getAsString().equals(uid)) {
                    return new Object[]{422, errors("session_id", "No such session.")};
                }
                s.addProperty("is_over", 1);
                JsonObject report = new JsonObject();
                report.add("session", history(s, scene(uid, s.get("target_id").getAsString())));
                report.add("messages", s.getAsJsonArray("messages"));
                return ok(report);
            }
            case "/v2/ai/package/userinfo": {
                // the Chao tutor page: nothing is sold, so its allowance is the free uses (FREE of each
                // kind), its title the uses left and its usage list what the learner made, newest first
                JsonObject info = read(path).getAsJsonObject();
                JsonObject titles = info.remove("usage_titles").getAsJsonObject();
                List<JsonObject> used = new ArrayList<>();
                for (String kind : titles.keySet()) {
                    for (JsonElement e : list(uid, kind)) {
                        JsonObject u = new JsonObject();
                        u.add("usage_type_title", titles.get(kind));
                        u.addProperty("usage_num", "-1");
                        u.add("created_at", e.getAsJsonObject().get("created_at"));
                        used.add(u);
                    }
                }
                used.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
                JsonArray usages = new JsonArray();
                used.forEach(usages::add);
                int total = FREE * titles.size();
                info.addProperty("total_num", total);
                info.addProperty("total_usage_num", used.size());
                info.addProperty("title", String.format(info.get("title").getAsString(), total - used.size(), total));
                info.add("usage_list", page(usages, p));
                return ok(info);
            }
            default:
                return null;
        }
    }

    private static String next() {
        return String.valueOf(++ids);
    }

    private static JsonArray list(String uid, String kind) {
        return made.computeIfAbsent(uid, k -> new LinkedHashMap<>()).computeIfAbsent(kind, k -> new JsonArray());
    }

    /** The kind of record that a translate/essay/recognition/special path names. */
    private static String kind(String path) {
        return path.contains("translate") ? "translation" : path.contains("essay") ? "essay" : path.contains("recognition") ? "recognition" : "special";
    }

    private static JsonObject find(String uid, String kind, String field, String value) {
        for (JsonElement e : list(uid, kind)) {
            if (value != null && e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Free uses left of a kind: FREE less what the learner made of it. */
    private static int free(String uid, String kind) {
        return Math.max(0, FREE - list(uid, kind).size());
    }

    private static JsonObject typed(String type) throws IOException {
        JsonObject all = read("/v2/ai/special/detail").getAsJsonObject();
        return type != null && all.has(type) ? all.getAsJsonObject(type) : null;
    }

    private static int answered(JsonObject special) {
        int n = 0;
        for (JsonElement i : special.getAsJsonArray("items")) {
            n += i.getAsJsonObject().has("grade") ? 1 : 0;
        }
        return n;
    }

    /** An exercise with its answers counted: 5 exp and a coin for each answered question. */
    private static JsonObject report(JsonObject special) {
        JsonObject r = special.deepCopy();
        int n = answered(special);
        r.addProperty("total_exercise", special.getAsJsonArray("items").size());
        r.addProperty("total_answer", String.valueOf(n));
        r.addProperty("exp_num", String.valueOf(n * 5));
        r.addProperty("coin_num", String.valueOf(n));
        return r;
    }

    /** A scene with the learner's best star of its finished sessions and the session left open. */
    private static JsonObject played(String uid, JsonObject scene) {
        JsonObject out = scene.deepCopy();
        int star = 0;
        for (JsonObject s : sessions.values()) {
            if (!s.get("uid").getAsString().equals(uid) || !s.get("target_id").getAsString().equals(scene.get("id").getAsString())) {
                continue;
            }
            if (s.get("is_over").getAsInt() == 1) {
                star = Math.max(star, history(s, scene).get("star").getAsInt());
            } else if (s.getAsJsonArray("messages").size() > 1) {
                JsonObject open = new JsonObject();
                open.add("session_id", s.get("session_id"));
                out.add("continue_session", open);
            }
        }
        out.addProperty("star", star);
        return out;
    }

    /** A scene of the scene list or one the learner made. */
    private static JsonObject scene(String uid, String id) throws IOException {
        for (JsonElement e : read("/v2/ai/scene/index").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return find(uid, "scene", "id", id);
    }

    /** A new chat session whose first message is the AI's opening. */
    private static JsonObject session(String uid, String type, String target, String opening) {
        JsonObject s = new JsonObject();
        s.addProperty("session_id", next());
        s.addProperty("uid", uid);
        s.addProperty("type", type);
        s.addProperty("target_id", target);
        s.addProperty("is_over", 0);
        s.addProperty("created_at", System.currentTimeMillis() / 1000);
        s.add("messages", new JsonArray());
        if (!opening.isEmpty()) {
            s.getAsJsonArray("messages").add(message(s, true, opening, null));
        }
        sessions.put(s.get("session_id").getAsString(), s);
        return s;
    }

    /** The AI's opening line of a new session: the scene's target or the exercise's question. */
    private static String opening(Map<String, String> p) throws IOException {
        String target = p.getOrDefault("target_id", "");
        for (JsonElement e : read("/v2/ai/scene/index").getAsJsonArray()) {
            JsonObject scene = e.getAsJsonObject();
            if (scene.get("id").getAsString().equals(target)) {
                return "你好！我是" + scene.get("ai_role").getAsString() + "。" + scene.get("target").getAsString() + "。";
            }
        }
        for (Map<String, JsonArray> kinds : made.values()) {
            for (JsonElement e : kinds.getOrDefault("scene", new JsonArray())) {
                if (e.getAsJsonObject().get("id").getAsString().equals(target)) {
                    return "你好！我是" + e.getAsJsonObject().get("ai_role").getAsString() + "。";
                }
            }
        }
        return "你好！我们开始吧。";
    }

    private static JsonObject generated(JsonObject s) {
        JsonObject g = new JsonObject();
        g.add("session_id", s.get("session_id"));
        g.add("type", s.get("type"));
        JsonObject ai = new JsonObject();
        ai.addProperty("name", "Chao");
        ai.addProperty("nickname", "Chao");
        g.add("targetUser", ai);
        return g;
    }

    /**
     * The transcription of a recording that the session config names (multipart: the file, the
     * model, language and prompt). The service can't be had; like the cloud speech stand-in
     * (cloudspeech.SpeechCloud) it hears no words in the audio: the text is empty.
     */
    private static Object[] transcribe(Map<String, String> p) throws IOException {
        if (!p.containsKey("file")) {
            return new Object[]{422, errors("file", "No audio file.")};
        }
        String model = read("/v2/ai/session/config").getAsJsonObject().getAsJsonObject("azure_transcribe_config").get("model").getAsString();
        if (!model.equals(p.get("model"))) {
            return new Object[]{422, errors("model", "No such model.")};
        }
        JsonObject text = new JsonObject();
        text.addProperty("text", "");
        return ok(text);
    }

    /** A key as the session config sends it: AES-CBC under the MD5 of the learner's token and device uuid, "iv.ciphertext" in Base64. */
    private static String seal(String key, Map<String, String> p) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] digest = MessageDigest.getInstance("MD5").digest((p.getOrDefault("access_token", "") + p.getOrDefault("uuid", "")).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(String.format("%032x", new BigInteger(1, digest)).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return Base64.getEncoder().encodeToString(iv) + "." + Base64.getEncoder().encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject message(JsonObject s, boolean ai, String text, String translation) {
        JsonObject m = new JsonObject();
        m.addProperty("id", next());
        m.add("session_id", s.get("session_id"));
        m.addProperty("type", "text");
        m.addProperty("is_ai", ai ? 1 : 0);
        m.addProperty("created_at", System.currentTimeMillis() / 1000);
        // the sender as ChatMessageModel reads it (fromUser): the learner, or the AI
        JsonObject from = new JsonObject();
        from.addProperty("uid", ai ? "ai" : s.get("uid").getAsString());
        m.add("fromUser", from);
        JsonObject data = new JsonObject();
        data.addProperty("content", text);
        if (translation != null) {
            data.addProperty("translation", translation);
        }
        m.add("data_json", data);
        return m;
    }

    private static JsonObject findMessage(String id) {
        for (JsonObject s : sessions.values()) {
            for (JsonElement m : s.getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String lastText(JsonObject s, boolean ai) {
        String text = "";
        for (JsonElement m : s.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("is_ai").getAsInt() == (ai ? 1 : 0)) {
                text = m.getAsJsonObject().getAsJsonObject("data_json").get("content").getAsString();
            }
        }
        return text;
    }

    /** A session as the scene history lists it: its messages counted. */
    private static JsonObject history(JsonObject s, JsonObject scene) {
        JsonObject h = new JsonObject();
        int mine = 0;
        for (JsonElement m : s.getAsJsonArray("messages")) {
            mine += m.getAsJsonObject().get("is_ai").getAsInt() == 0 ? 1 : 0;
        }
        h.add("session_id", s.get("session_id"));
        h.add("type", s.get("type"));
        h.add("created_at", s.get("created_at"));
        h.add("is_over", s.get("is_over"));
        h.addProperty("dialogue_num", mine);
        h.addProperty("good_num", mine);
        h.addProperty("perfect_num", 0);
        h.addProperty("miss_num", 0);
        h.addProperty("star", Math.min(3, mine));
        if (scene != null) {
            h.add("scene", scene);
        }
        return h;
    }

    /** A session as the Chao sessions' list shows it: its title and last message. */
    private static JsonObject listed(JsonObject s, JsonObject scene) {
        JsonObject l = new JsonObject();
        JsonArray messages = s.getAsJsonArray("messages");
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        l.add("session_id", s.get("session_id"));
        l.add("type", s.get("type"));
        l.addProperty("title", scene != null ? scene.get("title").getAsString() : "Chao");
        l.add("content", last.getAsJsonObject("data_json").get("content"));
        l.add("created_at", s.get("created_at"));
        l.add("updated_at", last.get("created_at"));
        l.add("lastMessage", last);
        return l;
    }

    /** The text of a message's data_json ({"content": ...}), or the value itself. */
    private static String content(String dataJson) {
        if (dataJson == null) {
            return "";
        }
        try {
            JsonElement e = JsonParser.parseString(dataJson);
            if (e.isJsonObject() && e.getAsJsonObject().has("content")) {
                return e.getAsJsonObject().get("content").getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: the text itself
        }
        return dataJson;
    }

    /** The AI's stand-in reply: it quotes the learner and counts what they said. */
    static String reply(String text) {
        return "你说：“" + text + "”。一共" + letters(text) + "个字，" + sentences(text).size() + "句话。";
    }

    static String translation(String text) {
        return "\"" + text + "\": " + letters(text) + " characters, " + sentences(text).size() + " sentence(s).";
    }

    private static boolean han(int c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** Letters and Chinese characters, without spaces and punctuation. */
    static int letters(String text) {
        return (int) text.codePoints().filter(Character::isLetterOrDigit).count();
    }

    /** The sentences of a text, split after 。！？.!? and line ends. */
    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String part : text.split("(?<=[。！？.!?\n])")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** The characters of a text, one by one (Chinese) or word by word. */
    private static List<String> chars(String text) {
        List<String> out = new ArrayList<>();
        for (String word : text.trim().split("\\s+")) {
            if (word.codePoints().anyMatch(AiAnswers::han)) {
                word.codePoints().forEach(c -> out.add(new String(Character.toChars(c))));
            } else if (!word.isEmpty()) {
                out.add(word);
            }
        }
        return out;
    }

    /** The role of that id from the roles' list, the first one for none; null for an unknown id. */
    private static JsonObject role(String id) throws IOException {
        JsonArray all = read("/v2/ai/role/index").getAsJsonArray();
        for (JsonElement e : all) {
            if (id == null || id.isEmpty() || e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty filter matches every item. */
    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || (item.has(field) && item.get(field).getAsString().equals(value));
    }

    /** The page that "page" and "per-page" (20 by default) name. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, number(p.getOrDefault("page", "1")));
        int per = number(p.getOrDefault("per-page", "20"));
        per = per <= 0 ? 20 : per;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
