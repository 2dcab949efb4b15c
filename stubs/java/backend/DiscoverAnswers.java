/*
 * Part of the backend stand-in (Backend.java): the discover, vocabulary, characters and review paths.
 * Backend's switch hands each path it does not answer itself to the areas in turn; an area answers
 * null for a path not its own.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

final class DiscoverAnswers {
    private DiscoverAnswers() {
    }

    private static final String EXTENSION = "/v1/discover/extension/lessons";

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            case "/v1/discover/home": {
                JsonObject home = read(path).getAsJsonObject();
                JsonObject all = read(EXTENSION).getAsJsonObject();
                JsonArray featured = new JsonArray();
                for (JsonElement l : all.getAsJsonArray("lessons")) {
                    featured.add(card(l.getAsJsonObject(), user));
                }
                home.getAsJsonObject("featured_recommendation").add("lessons", featured);
                home.add("extension_columns", all.get("columns"));
                return ok(home);
            }
            case "/v1/discover/extension/latest-lessons":
            case EXTENSION: {
                // lessons of the chosen column and difficulty (0 or none: all), newest first, 10 a page
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement l : read(EXTENSION).getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject o = l.getAsJsonObject();
                    if (matches(o, "column_id", p) && matches(o, "difficulty", p)) {
                        found.add(card(o, user));
                    }
                }
                found.sort((a, b) -> Long.compare(b.get("updated_at").getAsLong(), a.get("updated_at").getAsLong()));
                int page = Math.max(1, number(p.get("page")));
                JsonArray list = new JsonArray();
                found.stream().skip((page - 1) * 10L).limit(path.equals(EXTENSION) ? 10 : 4).forEach(list::add);
                JsonObject body = new JsonObject();
                body.add("list", list);
                return ok(body);
            }
            case "/v1/discover/extension/filters": {
                JsonObject all = read(EXTENSION).getAsJsonObject();
                JsonObject body = new JsonObject();
                body.add("columns", all.get("columns"));
                body.add("difficulties", all.get("difficulties"));
                return ok(body);
            }
            case "/v1/discover/extension/view": {
                JsonObject lesson = lesson(number(p.get("lid")));
                if (lesson == null) {
                    return new Object[]{422, errors("lid", "No such lesson.")};
                }
                JsonObject detail = card(lesson, user);
                detail.addProperty("task_id", lesson.get("lid").getAsInt());
                detail.add("collections", lesson.get("collections"));
                // the collection the learner last reached (progress), else the first
                String last = lastPosted("/v1/discover/extension/progress", "task_id", detail.get("task_id").getAsString(), "coll_id");
                detail.addProperty("last_coll_id", last != null ? number(last)
                        : lesson.getAsJsonArray("collections").get(0).getAsJsonObject().get("coll_id").getAsInt());
                detail.add("study_config", obj("daily_exp_limit", 100, "daily_coin_limit", 50));
                return ok(detail);
            }
            case "/v1/discover/extension/progress": {
                if (user == null) return unauthorized();
                if (lesson(number(p.get("task_id"))) == null) return new Object[]{422, errors("task_id", "No such task.")};
                JsonObject body = obj("success", 1, "task_id", number(p.get("task_id")), "coll_id", number(p.get("coll_id")));
                return ok(body);
            }
            case "/v1/discover/extension/study-data": {
                if (user == null) return unauthorized();
                // the best score of the records sent for this position; exp 1 per record
                int best = 0;
                int count = 0;
                if (p.containsKey("records")) {
                    for (JsonElement r : com.google.gson.JsonParser.parseString(p.get("records")).getAsJsonArray()) {
                        JsonObject o = r.getAsJsonObject();
                        best = Math.max(best, o.has("score") ? o.get("score").getAsInt() : 0);
                        count++;
                    }
                }
                JsonObject body = obj("success", 1, "task_id", number(p.get("task_id")), "duration", number(p.get("duration")),
                        "coll_id", number(p.get("coll_id")), "position_id", number(p.get("position_id")), "last_score", best);
                body.addProperty("exp", (double) count);
                body.addProperty("coin", 0.0);
                return ok(body);
            }
            case "/v1/discover/extension/submit": {
                if (user == null) return unauthorized();
                int task = number(p.get("task_id"));
                if (lesson(task) == null) return new Object[]{422, errors("task_id", "No such task.")};
                // exp and coin as the app counted them, within the lesson's daily limits
                JsonObject body = obj("success", 1, "task_id", task, "finished", 1, "duration", number(p.get("duration")), "reward_valid", 1);
                body.addProperty("finished_at", Long.parseLong(p.getOrDefault("finished_at", "0")));
                body.addProperty("exp", (double) Math.min(100, number(p.get("exp"))));
                body.addProperty("coin", (double) Math.min(50, number(p.get("coin"))));
                return ok(body);
            }
            case "/v1/discover/extension/events": {
                JsonObject body = new JsonObject();
                body.addProperty("success", true);
                return ok(body);
            }
            default:
                return null;
        }
    }

    /** A lesson's card: the catalogue entry without its collections, finished once submitted. */
    private static JsonObject card(JsonObject lesson, JsonObject user) throws IOException {
        JsonObject c = lesson.deepCopy();
        c.remove("collections");
        String lid = c.get("lid").getAsString();
        c.addProperty("finished", user != null && lastPosted("/v1/discover/extension/submit", "task_id", lid, "task_id") != null ? 1 : 0);
        for (JsonElement d : read(EXTENSION).getAsJsonObject().getAsJsonArray("difficulties")) {
            if (d.getAsJsonObject().get("difficulty").equals(c.get("difficulty"))) c.add("difficulty_name", d.getAsJsonObject().get("name"));
        }
        for (JsonElement d : read(EXTENSION).getAsJsonObject().getAsJsonArray("columns")) {
            if (d.getAsJsonObject().get("column_id").equals(c.get("column_id"))) c.add("column_name", d.getAsJsonObject().get("name"));
        }
        c.addProperty("duration_label", c.get("duration").getAsInt() + " min");
        return c;
    }

    private static JsonObject lesson(int lid) throws IOException {
        for (JsonElement l : read(EXTENSION).getAsJsonObject().getAsJsonArray("lessons")) {
            if (l.getAsJsonObject().get("lid").getAsInt() == lid) return l.getAsJsonObject();
        }
        return null;
    }

    /** True when the request names no value (or 0) for the key, or the item's value. */
    private static boolean matches(JsonObject item, String key, Map<String, String> p) {
        int want = number(p.get(key));
        return want == 0 || (item.has(key) && item.get(key).getAsInt() == want);
    }

    /** The value of field out in the last post to path whose field key equals value, or null. */
    static String lastPosted(String path, String key, String value, String out) {
        String found = null;
        for (Map<String, String> m : posts.getOrDefault(path, new ArrayList<>())) {
            if (value.equals(m.get(key))) found = m.get(out);
        }
        return found;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }
}
