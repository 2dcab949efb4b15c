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
            case VOCABULARY + "index":
                return ok(read(path));
            case VOCABULARY + "level": {
                JsonObject all = read(path).getAsJsonObject();
                String type = p.getOrDefault("type", "");
                return ok(all.has(type) ? all.get(type) : new JsonArray());
            }
            case VOCABULARY + "lesson": {
                // the book's level (the first when none is sent): its stages, stars from the submits
                JsonObject levels = read(VOCABULARY + "level").getAsJsonObject();
                String type = p.getOrDefault("type", "");
                if (!levels.has(type)) return new Object[]{422, errors("type", "No such book.")};
                JsonObject level = levels.getAsJsonArray(type).get(0).getAsJsonObject();
                for (JsonElement l : levels.getAsJsonArray(type)) {
                    if (l.getAsJsonObject().get("level_id").getAsString().equals(p.get("level_id"))) level = l.getAsJsonObject();
                }
                String vid = type + level.get("level_id").getAsString();
                JsonObject book = read(VOCABULARY + "data").getAsJsonObject().getAsJsonObject(vid);
                JsonArray stages = book.getAsJsonArray("stages");
                JsonArray lessons = new JsonArray();
                boolean activeSet = false;
                for (int i = 0; i < stages.size(); i++) {
                    String stars = lastPosted(VOCABULARY + "submit", "vid", vid, "stage", String.valueOf(i + 1), "stars");
                    JsonObject l = obj("vid", vid, "stage", i + 1, "stage_count", stages.size(), "word_count", stages.get(i).getAsJsonArray().size(),
                            "star_count", stars == null ? 0 : number(stars), "developing", 0, "level_id", level.get("level_id").getAsString());
                    l.add("level_label", level.get("level_label"));
                    boolean active = user != null && stars == null && !activeSet || !activeSet && i == stages.size() - 1;
                    activeSet |= active;
                    l.addProperty("active", active ? "1" : "0");
                    lessons.add(l);
                }
                JsonObject body = obj("vid", vid);
                body.add("name", book.get("name"));
                body.add("lessons", lessons);
                return ok(body);
            }
            case VOCABULARY + "data": {
                JsonArray words = stage(p.get("vid"), p.get("stage"));
                if (words == null) return new Object[]{422, errors("vid", "No such lesson.")};
                JsonObject body = obj("vid", p.get("vid"), "stage", p.get("stage"), "try_position", 0, "strategy", 1,
                        "level_id", number(p.get("vid").replaceAll("\\D", "")));
                body.add("name", read(VOCABULARY + "data").getAsJsonObject().getAsJsonObject(p.get("vid")).get("name"));
                JsonArray out = new JsonArray();
                for (JsonElement w : words) out.add(word(w.getAsJsonObject(), p.get("vid"), p.get("stage")));
                body.add("words", out);
                return ok(body);
            }
            case VOCABULARY + "submit": {
                if (user == null) return unauthorized();
                JsonArray words = stage(p.get("vid"), p.get("stage"));
                if (words == null) return new Object[]{422, errors("vid", "No such lesson.")};
                // the next stage of the same book, if there is one
                JsonObject body = new JsonObject();
                int next = number(p.get("stage")) + 1;
                if (stage(p.get("vid"), String.valueOf(next)) != null) {
                    body.add("next", obj("vid", p.get("vid"), "stage", next, "active", "1"));
                }
                return ok(body);
            }
            case VOCABULARY + "search": {
                // the words of the book (every book when vid names none, as when no lessons are loaded)
                // whose text, pinyin (with or without tone marks) or translation holds the text
                String text = p.getOrDefault("text", "").trim();
                if (text.isEmpty()) return new Object[]{422, errors("text", "Enter a word to search.")};
                JsonObject books = read(VOCABULARY + "data").getAsJsonObject();
                JsonArray found = new JsonArray();
                for (String vid : books.keySet()) {
                    if (books.has(p.getOrDefault("vid", "")) && !vid.equals(p.get("vid"))) continue;
                    JsonArray stages = books.getAsJsonObject(vid).getAsJsonArray("stages");
                    for (int i = 0; i < stages.size(); i++) {
                        for (JsonElement w : stages.get(i).getAsJsonArray()) {
                            JsonObject o = w.getAsJsonObject();
                            String pinyin = o.get("pinyin").getAsString();
                            String plain = java.text.Normalizer.normalize(pinyin, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                            if ((o.get("text").getAsString() + pinyin + o.getAsJsonObject("translation").get("text").getAsString()).contains(text) || plain.contains(text)) {
                                found.add(word(o, vid, String.valueOf(i + 1)));
                            }
                        }
                    }
                }
                return ok(found);
            }
            case VOCABULARY + "collect": {
                if (user == null) return unauthorized();
                if (find(p.get("target_id")) == null) return new Object[]{422, errors("target_id", "No such word.")};
                return ok(obj("id", posts.get(path).size(), "type", "word", "target_id", p.get("target_id")));
            }
            case VOCABULARY + "collect-del":
                return user == null ? unauthorized() : ok(status());
            case VOCABULARY + "collects": {
                if (user == null) return unauthorized();
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Map<String, String>> c : collects(VOCABULARY).entrySet()) {
                    JsonObject w = find(c.getValue().get("target_id"));
                    if (w == null) continue;
                    JsonObject item = obj("id", String.valueOf(c.getKey()), "type", "word");
                    item.add("word", word(w, c.getValue().get("vid"), c.getValue().get("stage")));
                    list.add(item);
                }
                return ok(list);
            }
            case HANZI + "levels": {
                // each level's lessons, and how many of them were submitted
                JsonArray levels = read(path).getAsJsonArray();
                for (JsonElement l : levels) {
                    JsonObject lessons = read(HANZI + "data").getAsJsonObject().getAsJsonObject(l.getAsJsonObject().get("level_id").getAsString()).getAsJsonObject("lessons");
                    int done = 0;
                    for (String id : lessons.keySet()) done += lastPosted(HANZI + "submit", "lesson_id", id, "stars") != null ? 1 : 0;
                    l.getAsJsonObject().addProperty("total", lessons.size());
                    l.getAsJsonObject().addProperty("progress", done);
                }
                return ok(levels);
            }
            case HANZI + "intro": {
                // the topics of the introduction, each finished once an intro-submit names its type
                JsonObject intro = read(path).getAsJsonObject().deepCopy();
                intro.remove("details");
                for (JsonElement i : intro.getAsJsonArray("items")) {
                    String type = i.getAsJsonObject().get("type").getAsString();
                    i.getAsJsonObject().addProperty("finished", lastPosted(path + "-submit", "type", type, "type") != null ? 1 : 0);
                }
                return ok(intro);
            }
            case HANZI + "intro-data": {
                JsonObject details = read(HANZI + "intro").getAsJsonObject().getAsJsonObject("details");
                String type = p.getOrDefault("type", "");
                return details.has(type) ? ok(details.get(type)) : new Object[]{422, errors("type", "No such topic.")};
            }
            case HANZI + "intro-submit":
                if (user == null) return unauthorized();
                return read(HANZI + "intro").getAsJsonObject().getAsJsonObject("details").has(p.getOrDefault("type", ""))
                        ? ok(status()) : new Object[]{422, errors("type", "No such topic.")};
            case PRACTICE + "home":
                return user == null ? unauthorized() : ok(read(path));
            case PRACTICE + "data": {
                // a practice of one kind over the characters of the level's lessons
                if (user == null) return unauthorized();
                if (special(p.get("type")) == null) return new Object[]{422, errors("type", "No such practice.")};
                JsonObject all = read(HANZI + "data").getAsJsonObject();
                String level = all.has(p.getOrDefault("level_id", "")) ? p.get("level_id") : "1";
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> e : all.getAsJsonObject(level).getAsJsonObject("lessons").entrySet()) list.addAll(e.getValue().getAsJsonArray());
                JsonObject body = obj("lesson_id", p.get("type") + "-" + level, "type", p.get("type"), "strategy", special(p.get("type")).get("strategy").getAsInt(), "try_position", 0, "allow_character_input", 1);
                body.add("hanzi_list", hanziCollected(list));
                return ok(body);
            }
            case PRACTICE + "submit": {
                if (user == null) return unauthorized();
                if (special(p.get("type")) == null) return new Object[]{422, errors("type", "No such practice.")};
                // scored from the answers sent: an exercise is right when each of its results is
                JsonArray data;
                try {
                    data = com.google.gson.JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return new Object[]{422, errors("data", "The answers are not a list.")};
                }
                if (data.isEmpty()) return new Object[]{422, errors("data", "No answers were sent.")};
                int right = 0;
                for (JsonElement d : data) {
                    boolean all = true;
                    for (JsonElement r : d.getAsJsonObject().getAsJsonArray("result")) all &= r.getAsJsonObject().has("res") && r.getAsJsonObject().get("res").getAsInt() == 1;
                    right += all ? 1 : 0;
                }
                JsonObject body = status();
                body.addProperty("exr_count", data.size());
                body.addProperty("exr_correct_count", right);
                body.addProperty("accuracy", right * 100 / data.size());
                return ok(body);
            }
            case HANZI + "switch-level":
                return user == null ? unauthorized() : ok(status());
            case HANZI + "lessons": {
                JsonObject all = read(HANZI + "data").getAsJsonObject();
                JsonObject level = all.getAsJsonObject(all.has(p.getOrDefault("level_id", "")) ? p.get("level_id") : "1");
                JsonArray lessons = new JsonArray();
                boolean activeSet = false;
                int num = 0;
                for (Map.Entry<String, JsonElement> e : level.getAsJsonObject("lessons").entrySet()) {
                    String stars = lastPosted(HANZI + "submit", "lesson_id", e.getKey(), "stars");
                    JsonObject l = obj("lesson_id", e.getKey(), "num", ++num, "count", String.valueOf(e.getValue().getAsJsonArray().size()),
                            "stars", stars == null ? 0 : number(stars), "developing", 0);
                    boolean active = stars == null && !activeSet;
                    activeSet |= active;
                    l.addProperty("active", active ? "1" : "0");
                    lessons.add(l);
                }
                JsonObject body = obj("level_id", level.get("level_id").getAsString());
                body.add("intro", level.get("intro"));
                body.add("lessons", lessons);
                return ok(body);
            }
            case HANZI + "data": {
                JsonArray list = hanziLesson(p.get("lesson_id"));
                if (list == null) return new Object[]{422, errors("lesson_id", "No such lesson.")};
                JsonObject body = obj("lesson_id", p.get("lesson_id"), "type", "hanzi", "strategy", 1, "try_position", 0, "allow_character_input", 1);
                body.add("hanzi_list", hanziCollected(list));
                return ok(body);
            }
            case HANZI + "submit": {
                if (user == null) return unauthorized();
                return hanziLesson(p.get("lesson_id")) == null ? new Object[]{422, errors("lesson_id", "No such lesson.")} : ok(status());
            }
            case HANZI + "collect": {
                if (user == null) return unauthorized();
                if (hanzi(p.get("target_id")) == null) return new Object[]{422, errors("target_id", "No such character.")};
                return ok(obj("id", posts.get(path).size(), "type", "hanzi", "target_id", p.get("target_id")));
            }
            case HANZI + "view": {
                // a character's detail, with its collect while one stands
                JsonObject h = hanzi(p.get("hanzi_id"));
                if (h == null) return new Object[]{422, errors("hanzi_id", "No such character.")};
                JsonArray one = new JsonArray();
                one.add(h);
                return ok(hanziCollected(one).get(0));
            }
            case HANZI + "collect-del":
                return user == null ? unauthorized() : ok(status());
            case HANZI + "collects": {
                if (user == null) return unauthorized();
                JsonArray list = new JsonArray();
                for (Map<String, String> c : collects(HANZI).values()) {
                    JsonObject h = hanzi(c.get("target_id"));
                    if (h != null) list.add(h);
                }
                return ok(hanziCollected(list));
            }
            case HANZI + "index":
            case HANZI + "search": {
                // the level's characters (index), or those whose text or pinyin holds the text (search)
                String text = p.getOrDefault("text", "").trim();
                JsonObject all = read(HANZI + "data").getAsJsonObject();
                JsonArray found = new JsonArray();
                int studied = 0;
                for (String level : all.keySet()) {
                    for (Map.Entry<String, JsonElement> e : all.getAsJsonObject(level).getAsJsonObject("lessons").entrySet()) {
                        boolean done = lastPosted(HANZI + "submit", "lesson_id", e.getKey(), "stars") != null;
                        for (JsonElement h : e.getValue().getAsJsonArray()) {
                            JsonObject o = h.getAsJsonObject();
                            if (path.endsWith("index") ? level.equals(p.getOrDefault("level_id", "1"))
                                    : !text.isEmpty() && (o.get("text").getAsString() + o.get("pinyin").getAsString()).contains(text)) {
                                found.add(o);
                                studied += done ? 1 : 0;
                            }
                        }
                    }
                }
                JsonObject body = obj("study_num", studied, "total", String.valueOf(found.size()));
                body.add("hanzi_list", number(p.get("page")) > 1 ? new JsonArray() : hanziCollected(found));
                return ok(body);
            }
            case OLD + "categories":
                return ok(read(OLD + "catalog").getAsJsonObject().get("categories"));
            case OLD + "index": {
                // the courses of the category, each with how many of its lessons were finished
                JsonArray list = new JsonArray();
                for (JsonElement c : read(OLD + "catalog").getAsJsonObject().getAsJsonArray("courses")) {
                    JsonObject o = c.getAsJsonObject();
                    if (!o.get("type").getAsString().equals(p.getOrDefault("type", "")) || number(p.get("page")) > 1) continue;
                    JsonObject item = obj("id", o.get("id").getAsInt(), "type", "unitList", "name", o.get("name").getAsString(),
                            "intro", o.get("intro").getAsString(), "strategy", o.get("strategy").getAsInt(),
                            "total_num", o.getAsJsonArray("lessons").size(), "action", "cylazo://course?type=unitList&id=" + o.get("id").getAsInt());
                    int done = 0;
                    for (JsonElement l : o.getAsJsonArray("lessons")) done += finished(l.getAsJsonObject(), user) ? 1 : 0;
                    item.addProperty("finished_num", done);
                    item.addProperty("finished", done == o.getAsJsonArray("lessons").size() ? 1 : 0);
                    list.add(item);
                }
                return ok(list);
            }
            case OLD + "lessons": {
                JsonObject course = find(read(OLD + "catalog").getAsJsonObject().getAsJsonArray("courses"), "id", p.get("id"));
                if (course == null) return new Object[]{422, errors("id", "No such course.")};
                JsonObject body = obj("name", course.get("name").getAsString(), "intro", course.get("intro").getAsString(), "show_level", 1);
                JsonArray lessons = new JsonArray();
                for (JsonElement l : course.getAsJsonArray("lessons")) {
                    JsonObject o = l.getAsJsonObject().deepCopy();
                    o.remove("collections");
                    o.addProperty("finished", finished(l.getAsJsonObject(), user) ? 1 : 0);
                    lessons.add(o);
                }
                body.add("lessons", lessons);
                return ok(body);
            }
            case OLD + "view": {
                JsonObject lesson = oldLesson(p.get("id"));
                if (lesson == null) return new Object[]{422, errors("id", "No such lesson.")};
                JsonObject body = obj("title", lesson.get("title").getAsString(), "intro", lesson.get("intro").getAsString(),
                        "level", lesson.get("level_name").getAsString(), "user_number", 1200);
                JsonArray collections = new JsonArray();
                for (JsonElement c : lesson.getAsJsonArray("collections")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.remove("entities");
                    o.addProperty("finished", user != null && lastPosted(OLD + "batch-submit", "coll_id", o.get("id").getAsString()) != null ? 1 : 0);
                    collections.add(o);
                }
                body.add("collections", collections);
                if (lesson.has("tutor_id")) body.add("tutor", obj("tutor_id", lesson.get("tutor_id").getAsString()));
                return ok(body);
            }
            case OLD + "data": {
                for (JsonElement c : read(OLD + "catalog").getAsJsonObject().getAsJsonArray("courses")) {
                    for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                        JsonObject coll = find(l.getAsJsonObject().getAsJsonArray("collections"), "id", p.get("coll_id"));
                        if (coll != null) {
                            JsonObject body = obj("id", coll.get("id").getAsString(), "title", coll.get("title").getAsString());
                            body.add("entities", coll.get("entities"));
                            return ok(body);
                        }
                    }
                }
                return new Object[]{422, errors("coll_id", "No such lesson.")};
            }
            case OLD + "batch-submit": {
                if (user == null) return unauthorized();
                // each study of the batch is kept under its coll_id, so its collection shows finished
                JsonArray batch;
                try {
                    batch = com.google.gson.JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return new Object[]{422, errors("data", "The study data is not a list.")};
                }
                List<Map<String, String>> kept = posts.get(path);
                kept.remove(kept.size() - 1);
                for (JsonElement b : batch) {
                    Map<String, String> one = new java.util.LinkedHashMap<>(p);
                    one.put("coll_id", b.getAsJsonObject().get("coll_id").getAsString());
                    one.put("score", b.getAsJsonObject().has("score") ? b.getAsJsonObject().get("score").getAsString() : "0");
                    kept.add(one);
                }
                return ok(obj("level", number(user.has("level") ? user.get("level").getAsString() : "1")));
            }
            case "/v3/ai/tutor/view": {
                JsonObject tutors = read(TUTORS).getAsJsonObject();
                String id = p.getOrDefault("tutor_id", "");
                if (!tutors.has(id)) return new Object[]{422, errors("tutor_id", "No such tutor.")};
                return ok(tutors.get(id));
            }
            case "/v2/ai/tutor/start": {
                // the scene of the collection, as the tutor's collections list it
                for (Map.Entry<String, JsonElement> t : read(TUTORS).getAsJsonObject().entrySet()) {
                    JsonObject tutor = t.getValue().getAsJsonObject();
                    JsonObject coll = find(tutor.getAsJsonArray("collections"), "coll_id", p.get("coll_id"));
                    if (coll == null) continue;
                    JsonObject scene = tutor.getAsJsonObject("rpg_start").deepCopy();
                    scene.addProperty("id", coll.get("coll_id").getAsString());
                    scene.add("coll_id", coll.get("coll_id"));
                    scene.add("title", coll.get("title"));
                    scene.add("strategy", coll.get("strategy"));
                    scene.addProperty("tutor_id", t.getKey());
                    return ok(scene);
                }
                return new Object[]{422, errors("coll_id", "No such scene.")};
            }
            case "/v5/review/index": {
                // the materials, and the lessons of the learner's level to review
                JsonObject k = read(KNOWL).getAsJsonObject();
                JsonObject body = new JsonObject();
                body.add("material", k.get("materials"));
                JsonObject lessons = k.getAsJsonObject("lessons");
                body.add("lesson", lessons.has(p.getOrDefault("level", "")) ? lessons.get(p.get("level")) : lessons.get("1"));
                return ok(body);
            }
            case "/v5/review/level":
                return ok(read(KNOWL).getAsJsonObject().get("levels"));
            case "/v5/review/lesson": {
                JsonObject lessons = read(KNOWL).getAsJsonObject().getAsJsonObject("lessons");
                String level = p.getOrDefault("klvl", "");
                return ok(!lessons.has(level) || number(p.get("page")) > 1 ? new JsonArray() : lessons.get(level));
            }
            case "/v6/knowl/index":
                return ok(read(KNOWL).getAsJsonObject().get("index"));
            case "/v6/knowl/levels": {
                JsonArray filters = new JsonArray();
                for (JsonElement l : read(KNOWL).getAsJsonObject().getAsJsonArray("levels")) {
                    filters.add(obj("key", "level", "value", l.getAsJsonObject().get("id").getAsString(), "label", l.getAsJsonObject().get("name").getAsString()));
                }
                return ok(filters);
            }
            case "/v6/knowl/count": {
                JsonObject k = read(KNOWL).getAsJsonObject();
                return ok(obj("word_count", k.getAsJsonArray("words").size(), "grammar_count", k.getAsJsonArray("grammar").size(), "sentence_count", 0));
            }
            case "/v6/knowl/word":
            case "/v6/knowl/grammar":
            case "/v6/knowl/sentence": {
                // the items of the level (all when none is sent), each with its mastery from the
                // reviews submitted; master=1 keeps the mastered ones (90 and more), master=2 the others;
                // grammar_type keeps the grammar points of that type
                String kind = path.substring(path.lastIndexOf('/') + 1);
                JsonObject body = new JsonObject();
                JsonArray items = new JsonArray();
                if (!kind.equals("sentence") && number(p.get("page")) <= 1) {
                    for (JsonElement e : read(KNOWL).getAsJsonObject().getAsJsonArray(kind.equals("word") ? "words" : "grammar")) {
                        JsonObject item = knowl(e.getAsJsonObject(), kind);
                        int mastery = item.has("mastery") ? item.get("mastery").getAsInt() : -1;
                        if (number(p.get("level")) > 0 && item.get("level").getAsInt() != number(p.get("level"))) continue;
                        if (number(p.get("master")) == 1 && mastery < 90 || number(p.get("master")) == 2 && mastery >= 90) continue;
                        if (!p.getOrDefault("grammar_type", "").isEmpty() && !p.get("grammar_type").equals(e.getAsJsonObject().get("grammar_type").getAsString())) continue;
                        items.add(item);
                    }
                }
                body.add("items", items);
                return ok(body);
            }
            case "/v6/knowl/grammar-type": {
                JsonArray types = new JsonArray();
                for (JsonElement t : read(KNOWL).getAsJsonObject().getAsJsonArray("grammar_types")) {
                    int total = 0;
                    for (JsonElement g : read(KNOWL).getAsJsonObject().getAsJsonArray("grammar")) {
                        // counted as the type's list (/v6/knowl/grammar) shows them: of the level sent
                        if (number(p.get("level")) > 0 && g.getAsJsonObject().get("level").getAsInt() != number(p.get("level"))) continue;
                        total += g.getAsJsonObject().get("grammar_type").equals(t.getAsJsonObject().get("id")) ? 1 : 0;
                    }
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.addProperty("total", String.valueOf(total));
                    o.addProperty("count", String.valueOf(total));
                    types.add(o);
                }
                return ok(types);
            }
            case "/v6/knowl/search": {
                String text = p.getOrDefault("text", "").trim();
                if (text.isEmpty()) return new Object[]{422, errors("text", "Enter a word to search.")};
                JsonObject body = new JsonObject();
                for (String kind : new String[]{"words", "grammar"}) {
                    JsonArray found = new JsonArray();
                    for (JsonElement e : read(KNOWL).getAsJsonObject().getAsJsonArray(kind)) {
                        JsonObject o = e.getAsJsonObject();
                        if ((o.get("text").getAsString() + o.get("pinyin").getAsString() + o.getAsJsonObject("translation").get("text").getAsString()).contains(text)) {
                            found.add(knowl(o, kind.equals("words") ? "word" : "grammar"));
                        }
                    }
                    body.add(kind, found);
                }
                return ok(body);
            }
            case "/v6/practice/config":
                return ok(obj("review_num", 5, "min_word_review_num", 2, "max_word_review_num", 30, "min_grammar_review_num", 1,
                        "max_grammar_review_num", 5, "exr_param", 0.71, "level_param", 1.0, "max_combo_num", 20.0));
            case "/v6/practice/word":
            case "/v6/practice/grammar":
            case "/v6/practice/lesson": {
                // the items due: those asked for by id, else of the lesson (lid) or of the learner's
                // level, never reviewed first, then the least mastered; removed ids left out; 5 at most
                boolean words = !path.endsWith("grammar");
                JsonObject k = read(KNOWL).getAsJsonObject();
                String lessonPlace = null;
                if (path.endsWith("lesson")) {
                    for (Map.Entry<String, JsonElement> l : k.getAsJsonObject("lessons").entrySet()) {
                        JsonObject found = find(l.getValue().getAsJsonArray(), "lid", p.get("lid"));
                        if (found != null) lessonPlace = found.get("location").getAsString();
                    }
                    if (lessonPlace == null) return new Object[]{422, errors("lid", "No such lesson.")};
                }
                List<String> ids = List.of(p.getOrDefault("ids", "").split(","));
                List<String> removed = List.of(p.getOrDefault("remove_ids", "").split(","));
                List<JsonObject> due = new ArrayList<>();
                for (JsonElement e : k.getAsJsonArray(words ? "words" : "grammar")) {
                    JsonObject item = knowl(e.getAsJsonObject(), words ? "word" : "grammar");
                    String id = item.get("id").getAsString();
                    if (removed.contains(id)) continue;
                    if (!p.getOrDefault("ids", "").isEmpty() ? ids.contains(id)
                            : lessonPlace != null ? item.get("location").getAsString().startsWith(lessonPlace)
                            : item.get("level").getAsInt() == Math.max(1, number(p.get("level")))) {
                        due.add(item);
                    }
                }
                due.sort((a, b) -> Integer.compare(a.has("mastery") ? a.get("mastery").getAsInt() : -1, b.has("mastery") ? b.get("mastery").getAsInt() : -1));
                JsonArray list = new JsonArray();
                JsonArray entities = new JsonArray();
                for (JsonObject item : due.subList(0, Math.min(5, due.size()))) {
                    list.add(item);
                    JsonObject entity = obj("id", item.get("id").getAsInt(), "entity_id", item.get("id").getAsInt(), "entity_type", words ? "word" : "grammar",
                            "knowl_id", item.get("id").getAsString(), "knowl_type", words ? "word" : "grammar");
                    if (!words) entity.add("grammar_entity", item);
                    entities.add(entity);
                }
                JsonObject lesson = obj("id", "review", "title", "Review");
                if (words) lesson.add("words", list);
                lesson.add(words ? "word_entities" : "grammar_entities", entities);
                return ok(lesson);
            }
            case "/v6/practice/submit": {
                if (user == null) return unauthorized();
                try {
                    if (p.containsKey("knowl_data")) com.google.gson.JsonParser.parseString(p.get("knowl_data")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return new Object[]{422, errors("knowl_data", "The review data is not a list.")};
                }
                return ok("1");
            }
            default:
                return null;
        }
    }

    private static final String KNOWL = "/review/knowl";

    /**
     * A word or grammar item with the rights and wrongs of every review submitted for it
     * (/v6/practice/submit, knowl_data), and its mastery: the share answered right, in percent.
     */
    private static JsonObject knowl(JsonObject item, String type) {
        JsonObject o = item.deepCopy();
        o.addProperty("knowl_id", o.get("id").getAsString());
        o.addProperty("knowl_type", type);
        int rights = 0;
        int wrongs = 0;
        for (Map<String, String> s : posts.getOrDefault("/v6/practice/submit", new ArrayList<>())) {
            if (!s.containsKey("knowl_data") || !s.containsKey("access_token")) continue;
            try {
                for (JsonElement e : com.google.gson.JsonParser.parseString(s.get("knowl_data")).getAsJsonArray()) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.has("knowl_id") && r.get("knowl_id").getAsString().equals(o.get("id").getAsString())) {
                        rights += r.has("rights") ? number(r.get("rights").getAsString()) : 0;
                        wrongs += r.has("wrongs") ? number(r.get("wrongs").getAsString()) : 0;
                    }
                }
            } catch (RuntimeException ignored) {
                // a refused submit (422) keeps nothing
            }
        }
        if (rights + wrongs > 0) o.addProperty("mastery", rights * 100 / (rights + wrongs));
        return o;
    }

    private static final String TUTORS = "/v2/ai/tutor/tutors";

    private static final String OLD = "/discover/v2/extension/";

    /** The item of the list whose key has this value, or null. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject oldLesson(String id) throws IOException {
        for (JsonElement c : read(OLD + "catalog").getAsJsonObject().getAsJsonArray("courses")) {
            JsonObject l = find(c.getAsJsonObject().getAsJsonArray("lessons"), "id", id);
            if (l != null) return l;
        }
        return null;
    }

    /** An older discover lesson is finished once each of its collections was submitted. */
    private static boolean finished(JsonObject lesson, JsonObject user) {
        if (user == null) return false;
        for (JsonElement c : lesson.getAsJsonArray("collections")) {
            if (lastPosted(OLD + "batch-submit", "coll_id", c.getAsJsonObject().get("id").getAsString()) == null) return false;
        }
        return true;
    }

    private static final String HANZI = "/discover/hanzi/";

    private static final String PRACTICE = "/discover/hanzi-practice/";

    /** The practice kind named by type (hanzi-practice/home's specials), or null. */
    private static JsonObject special(String type) throws IOException {
        for (JsonElement e : read(PRACTICE + "home").getAsJsonObject().getAsJsonArray("specials")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray hanziLesson(String id) throws IOException {
        JsonObject all = read(HANZI + "data").getAsJsonObject();
        for (String level : all.keySet()) {
            JsonObject lessons = all.getAsJsonObject(level).getAsJsonObject("lessons");
            if (id != null && lessons.has(id)) return lessons.getAsJsonArray(id);
        }
        return null;
    }

    private static List<JsonObject> allHanzi() throws IOException {
        List<JsonObject> found = new ArrayList<>();
        JsonObject all = read(HANZI + "data").getAsJsonObject();
        for (String level : all.keySet()) {
            for (Map.Entry<String, JsonElement> e : all.getAsJsonObject(level).getAsJsonObject("lessons").entrySet()) {
                for (JsonElement h : e.getValue().getAsJsonArray()) found.add(h.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject hanzi(String id) throws IOException {
        for (JsonObject h : allHanzi()) {
            if (h.get("hanzi_id").getAsString().equals(id)) return h;
        }
        return null;
    }

    /** Copies of the characters, each with its collect while one stands. */
    private static JsonArray hanziCollected(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            for (Map.Entry<Integer, Map<String, String>> c : collects(HANZI).entrySet()) {
                if (c.getValue().get("target_id").equals(h.get("hanzi_id").getAsString())) {
                    h.add("collect", obj("id", c.getKey(), "type", "hanzi", "target_id", h.get("hanzi_id").getAsString()));
                }
            }
            out.add(h);
        }
        return out;
    }

    private static final String VOCABULARY = "/discover/vocabulary/";

    /** The words of a book's stage (1-based), or null. */
    private static JsonArray stage(String vid, String stage) throws IOException {
        JsonObject books = read(VOCABULARY + "data").getAsJsonObject();
        int i = number(stage) - 1;
        if (vid == null || !books.has(vid) || i < 0 || i >= books.getAsJsonObject(vid).getAsJsonArray("stages").size()) return null;
        return books.getAsJsonObject(vid).getAsJsonArray("stages").get(i).getAsJsonArray();
    }

    /** The word with this id in any book, or null. */
    private static JsonObject find(String id) throws IOException {
        JsonObject books = read(VOCABULARY + "data").getAsJsonObject();
        for (String vid : books.keySet()) {
            for (JsonElement s : books.getAsJsonObject(vid).getAsJsonArray("stages")) {
                for (JsonElement w : s.getAsJsonArray()) {
                    if (w.getAsJsonObject().get("id").getAsString().equals(id)) return w.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A word as the app reads it: its book and stage, and its collect while one stands. */
    private static JsonObject word(JsonObject w, String vid, String stage) {
        JsonObject o = w.deepCopy();
        o.addProperty("vid", vid);
        o.addProperty("stage", stage);
        for (Map.Entry<Integer, Map<String, String>> c : collects(VOCABULARY).entrySet()) {
            if (c.getValue().get("target_id").equals(o.get("id").getAsString())) {
                o.add("collect", obj("id", c.getKey(), "type", "word", "target_id", o.get("id").getAsString()));
            }
        }
        return o;
    }

    /**
     * The collects standing under a path prefix: each accepted post to collect, numbered by its
     * place among the posts, until a later collect-del names its number in ids.
     */
    static Map<Integer, Map<String, String>> collects(String prefix) {
        Map<Integer, Map<String, String>> found = new java.util.LinkedHashMap<>();
        List<Map<String, String>> added = posts.getOrDefault(prefix + "collect", new ArrayList<>());
        for (int i = 0; i < added.size(); i++) {
            if (added.get(i).containsKey("access_token")) found.put(i + 1, added.get(i));
        }
        for (Map<String, String> del : posts.getOrDefault(prefix + "collect-del", new ArrayList<>())) {
            for (String id : del.getOrDefault("ids", "").split(",")) found.remove(number(id.trim()));
        }
        return found;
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

    /** The value of field out in the last post to path whose fields match the pairs given, or null. */
    static String lastPosted(String path, String... keysValuesOut) {
        String found = null;
        for (Map<String, String> m : posts.getOrDefault(path, new ArrayList<>())) {
            boolean match = true;
            for (int i = 0; i + 1 < keysValuesOut.length; i += 2) match &= keysValuesOut[i + 1].equals(m.get(keysValuesOut[i]));
            if (match) found = m.get(keysValuesOut[keysValuesOut.length - 1]);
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
