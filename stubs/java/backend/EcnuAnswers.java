/*
 * Part of the backend stand-in (Backend.java): the ECNU course's paths (/discover/course/..., /discover/v2/lesson/view,
 * /discover/lesson/...). Backend's switch hands each path it does not answer itself to the areas in turn; this one
 * answers null for a path not its own.
 *
 * The course comes from data files: a course's levels and its lessons by level (discover/course/index), each lesson's
 * card with its collections, words and sentences (discover/v2/lesson/view) and each collection's pages
 * (discover/lesson/data). A learner's progress is what they posted to /discover/lesson/batch-submit: a collection
 * counts with its best accuracy, passed from 60% on; a lesson's progress is the share of its collections passed, a
 * level's the mean of its lessons', a collection opens once the one before it is passed, and the lesson's learners
 * are those who sent it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.*;

final class EcnuAnswers {
    /** A collection counts as passed from this accuracy on (the result's grade 1). */
    static final int PASS = 60;

    private EcnuAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            case "/discover/course/index":
            case "/discover/course/level":
            case "/discover/course/switch-level": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject courses = read("/discover/course/index").getAsJsonObject();
                String id = p.getOrDefault("course_id", "");
                if (!courses.has(id)) {
                    return new Object[]{422, errors("course_id", "No such course.")};
                }
                JsonObject course = courses.getAsJsonObject(id);
                JsonObject lessons = course.getAsJsonObject("lessons");
                Map<String, Integer> done = finished(user);
                if (path.endsWith("/level")) {
                    JsonArray items = new JsonArray();
                    for (JsonElement e : course.getAsJsonArray("levels")) {
                        JsonObject level = e.getAsJsonObject().deepCopy();
                        JsonArray ofLevel = lessons.getAsJsonArray(level.get("level").getAsString());
                        int sum = 0;
                        for (JsonElement l : ofLevel) {
                            sum += progress(l.getAsJsonObject().get("id").getAsString(), done);
                        }
                        level.addProperty("progress", ofLevel.size() == 0 ? 0 : sum / ofLevel.size());
                        items.add(level);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("items", items);
                    return ok(answer);
                }
                String level = p.getOrDefault("course_level", "");
                if (!lessons.has(level)) {
                    return new Object[]{422, errors("course_level", "No such level in this course.")};
                }
                if (path.endsWith("/switch-level")) {
                    return ok(status());
                }
                JsonObject index = new JsonObject();
                for (String key : new String[]{"show_level", "name", "intro"}) {
                    index.add(key, course.get(key));
                }
                JsonArray shown = new JsonArray();
                for (JsonElement e : lessons.getAsJsonArray(level)) {
                    JsonObject lesson = e.getAsJsonObject().deepCopy();
                    int progress = progress(lesson.get("id").getAsString(), done);
                    lesson.addProperty("progress", progress);
                    lesson.addProperty("finished", progress == 100 ? 1 : 0);
                    shown.add(lesson);
                }
                index.add("lessons", shown);
                return ok(index);
            }
            case "/discover/v2/lesson/view": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject views = read(path).getAsJsonObject();
                String lid = p.getOrDefault("lid", "");
                if (!views.has(lid)) {
                    return new Object[]{422, errors("lid", "No such lesson.")};
                }
                JsonObject view = views.getAsJsonObject(lid).deepCopy();
                Map<String, Integer> done = finished(user);
                boolean open = true;
                String wanted = p.getOrDefault("coll_id", "");
                for (JsonElement e : view.getAsJsonArray("collections")) {
                    JsonObject c = e.getAsJsonObject();
                    Integer best = done.get(c.get("id").getAsString());
                    c.addProperty("unlock", open ? 1 : 0);
                    c.addProperty("finished", best != null && best >= PASS ? 1 : 0);
                    if (best != null) {
                        c.addProperty("last_accuracy", best);
                        c.addProperty("study", "review");
                    }
                    open = best != null && best >= PASS;
                    if (wanted.isEmpty() ? !view.has("collection") : wanted.equals(c.get("id").getAsString())) {
                        view.add("collection", c);
                    }
                }
                if (!view.has("collection")) {
                    return new Object[]{422, errors("coll_id", "No such lesson in this unit.")};
                }
                return ok(view);
            }
            case "/discover/lesson/users": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject views = read("/discover/v2/lesson/view").getAsJsonObject();
                String lid = p.getOrDefault("lid", "");
                if (!views.has(lid)) {
                    return new Object[]{422, errors("lid", "No such lesson.")};
                }
                JsonArray learners = new JsonArray();
                for (JsonObject u : users.values()) {
                    Map<String, Integer> done = finished(u);
                    for (JsonElement c : views.getAsJsonObject(lid).getAsJsonArray("collections")) {
                        if (done.containsKey(c.getAsJsonObject().get("id").getAsString())) {
                            learners.add(visible(u));
                            break;
                        }
                    }
                }
                return ok(learners);
            }
            case "/discover/lesson/data": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject lessons = read(path).getAsJsonObject();
                String id = p.getOrDefault("coll_id", "");
                if (!lessons.has(id)) {
                    return new Object[]{422, errors("coll_id", "No such lesson.")};
                }
                JsonObject lesson = lessons.getAsJsonObject(id).deepCopy();
                if (finished(user).containsKey(id)) {
                    lesson.addProperty("study", "review");
                }
                return ok(lesson);
            }
            case "/discover/lesson/batch-submit": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject lessons = read("/discover/lesson/data").getAsJsonObject();
                try {
                    JsonArray rows = JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
                    for (JsonElement row : rows) {
                        if (!lessons.has(row.getAsJsonObject().get("coll_id").getAsString())) {
                            return new Object[]{422, errors("data", "A lesson record names no lesson of the course.")};
                        }
                    }
                } catch (RuntimeException e) {
                    return new Object[]{422, errors("data", "The lesson records can't be read.")};
                }
                return ok(status());
            }
            default:
                return null;
        }
    }

    /** The best accuracy of each collection this learner sent, by collection id (a refused batch counts for nothing). */
    static Map<String, Integer> finished(JsonObject user) {
        Map<String, Integer> done = new LinkedHashMap<>();
        String uid = user.get("uid").getAsString();
        for (Map<String, String> post : posts.getOrDefault("/discover/lesson/batch-submit", new ArrayList<>())) {
            try {
                JsonArray rows = JsonParser.parseString(post.getOrDefault("data", "")).getAsJsonArray();
                Map<String, Integer> sent = new LinkedHashMap<>();
                for (JsonElement e : rows) {
                    JsonObject row = e.getAsJsonObject();
                    sent.merge(row.get("coll_id").getAsString(), number(row.get("accuracy").getAsString()), Math::max);
                }
                if (uid.equals(post.get("uid")) && read("/discover/lesson/data").getAsJsonObject().keySet().containsAll(sent.keySet())) {
                    sent.forEach((k, v) -> done.merge(k, v, Math::max));
                }
            } catch (RuntimeException | IOException ignored) {
                // a refused batch (422) counts for nothing
            }
        }
        return done;
    }

    /** A lesson's progress: the share of its collections passed, in percent. */
    static int progress(String lid, Map<String, Integer> done) throws IOException {
        JsonArray collections = read("/discover/v2/lesson/view").getAsJsonObject().getAsJsonObject(lid).getAsJsonArray("collections");
        int passed = 0;
        for (JsonElement c : collections) {
            passed += done.getOrDefault(c.getAsJsonObject().get("id").getAsString(), -1) >= PASS ? 1 : 0;
        }
        return collections.size() == 0 ? 0 : passed * 100 / collections.size();
    }
}
