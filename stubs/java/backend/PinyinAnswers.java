/*
 * Part of the backend stand-in (Backend.java): the pinyin course's paths (/v2/pinyin/..., /v1/pinyin/...). Backend's
 * switch hands each path it does not answer itself to the areas in turn; this one answers null for a path not its own.
 * The lessons, the chart and the tests come from stubs/backend/v2/pinyin/index.json and stubs/backend/v1/pinyin/*.json;
 * a submitted lesson or test is kept (Backend.posts) and the index shows it: a lesson's submit marks it learned, a
 * test's submit is scored here from the items it sends and the index shows the best score.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

final class PinyinAnswers {
    private PinyinAnswers() {
    }

    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            case "/v2/pinyin/index":
                return user == null ? unauthorized() : ok(index(user));
            case "/v1/pinyin/grid":
                return user == null ? unauthorized() : ok(read(path));
            case "/v1/pinyin/start":
            case "/v1/pinyin/file": {
                JsonObject lessons = read("/v1/pinyin/start").getAsJsonObject();
                String id = p.getOrDefault("id", "");
                if (user == null) {
                    return unauthorized();
                }
                if (!lessons.has(id)) {
                    return new Object[]{422, errors("id", "No such pinyin lesson.")};
                }
                // The lesson's pages carry their texts and sound paths; no file archive goes with them.
                return ok(path.equals("/v1/pinyin/start") ? lessons.get(id) : new JsonArray());
            }
            case "/v1/pinyin/test": {
                // The test of a lesson (its id), or the general test when none is named.
                JsonObject tests = read(path).getAsJsonObject();
                String id = p.getOrDefault("id", "");
                if (user == null) {
                    return unauthorized();
                }
                return tests.has(id.isEmpty() ? "0" : id) ? ok(tests.get(id.isEmpty() ? "0" : id))
                        : new Object[]{422, errors("id", "No such pinyin test.")};
            }
            case "/v1/pinyin/submit": {
                if (user == null) {
                    return unauthorized();
                }
                int score = score(p);
                if (score == -2) {
                    return new Object[]{422, errors("task_id", "No such pinyin lesson or test.")};
                }
                if (score == -3) {
                    return new Object[]{422, errors("data", "The answers are missing.")};
                }
                JsonObject s = status();
                s.addProperty("accuracy", Math.max(score, 0));
                return ok(s);
            }
            default:
                return null;
        }
    }

    /**
     * A submit's score: of the test's exercises, the share (in %) whose item the app sent with a result (a right
     * answer); -1 for a lesson (no score), -2 for an unknown task, -3 for missing or unreadable answers.
     */
    static int score(Map<String, String> p) throws IOException {
        String task = p.getOrDefault("task_id", "");
        JsonArray sent;
        try {
            sent = JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return -3;
        }
        if (sent.isEmpty()) {
            return -3;
        }
        if (task.startsWith("L")) {
            return read("/v1/pinyin/start").getAsJsonObject().has(task.substring(1)) ? -1 : -2;
        }
        JsonObject tests = read("/v1/pinyin/test").getAsJsonObject();
        if (!task.startsWith("T") || !tests.has(task.substring(1))) {
            return -2;
        }
        Set<String> ids = new HashSet<>();
        for (JsonElement e : tests.getAsJsonObject(task.substring(1)).getAsJsonArray("exercises")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        Set<String> right = new HashSet<>();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            String id = item.has("item_id") ? item.get("item_id").getAsString() : "";
            if (ids.contains(id) && item.has("result") && !item.getAsJsonArray("result").isEmpty()) {
                right.add(id);
            }
        }
        return right.size() * 100 / ids.size();
    }

    /** The lessons, each learned once its lesson was submitted by this learner, with the best score of its test. */
    static JsonArray index(JsonObject user) throws IOException {
        JsonArray lessons = read("/v2/pinyin/index").getAsJsonArray();
        List<Map<String, String>> submits = Backend.posts.getOrDefault("/v1/pinyin/submit", List.of());
        for (JsonElement e : lessons) {
            JsonObject lesson = e.getAsJsonObject();
            String id = lesson.get("id").getAsString();
            for (Map<String, String> s : submits) {
                if (!user.get("uid").getAsString().equals(s.get("uid"))) {
                    continue;
                }
                String task = s.getOrDefault("task_id", "");
                if (task.equals("L" + id)) {
                    lesson.addProperty("learned", 1);
                } else if (task.equals("T" + id)) {
                    lesson.addProperty("accuracy", Math.max(lesson.has("accuracy") ? lesson.get("accuracy").getAsInt() : 0, score(s)));
                }
            }
        }
        return lessons;
    }
}
