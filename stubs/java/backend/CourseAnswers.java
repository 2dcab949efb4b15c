/*
 * Part of the backend stand-in (Backend.java): the course (study home, lessons, level test, textbook,
 * pinyin, downloads) paths. Backend's switch hands each path it does not answer itself to the areas in
 * turn; an area answers null for a path not its own.
 *
 * The course comes from data files: the levels' maps (v9/home/index), the units with their lessons
 * (v9/lesson/view) and each lesson's pages (v10/lesson/data). A learner's progress is what they
 * posted: each finished lesson sent to /v9/lesson/batch-submit counts with its accuracy, and a lesson
 * passed (60% or more) unlocks the next lesson of its level; the units, the drawer's levels and the
 * study position are computed from that.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

final class CourseAnswers {
    /** A lesson counts as passed from this accuracy on, as the result's grade 1 (CourseActivity.gradeOf). */
    static final int PASS = 60;
    /** The level each learner's home showed last (by uid): the drawer marks it, the study position is in it. */
    static final Map<String, String> shownLevel = new LinkedHashMap<>();
    /** The words and grammar each learner marked mastered (/v1/master/add): "type:target_id" to the mark. */
    static final Map<String, Map<String, JsonObject>> masters = new LinkedHashMap<>();
    /** The lessons each learner played to their end (/v9/study/next with skip "0"), by uid. */
    static final Map<String, java.util.Set<String>> ended = new LinkedHashMap<>();
    /** Where the download list's lesson files are served (by lesson id). */
    static final String FILES = "/v7/offline/file/";

    private CourseAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (path.startsWith(FILES)) {
            // A lesson's file as the download list names it (its pages), fetched by DownloadLessonService.
            JsonObject lessons = read("/v10/lesson/data").getAsJsonObject();
            String id = path.substring(FILES.length()).replace(".json", "");
            return lessons.has(id) ? ok(lessons.get(id).toString().getBytes(StandardCharsets.UTF_8))
                    : new Object[]{404, error("No such file.")};
        }
        switch (path) {
            case "/v7/offline/level": {
                // The download screen's tabs: the drawer's levels that have a map.
                if (user == null) {
                    return unauthorized();
                }
                JsonObject levels = read("/v9/home/index").getAsJsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : read("/v3/level/index").getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (levels.has(str(item, "level"))) {
                        JsonObject level = new JsonObject();
                        level.addProperty("id", str(item, "level"));
                        level.addProperty("name", str(item, "title").split("\\|")[0]);
                        list.add(level);
                    }
                }
                return ok(list);
            }
            case "/v7/offline/index": {
                // A level's units (by id) with their lessons as the start pages read them, each with its file.
                if (user == null) {
                    return unauthorized();
                }
                JsonObject levels = read("/v9/home/index").getAsJsonObject();
                String level = p.getOrDefault("id", "");
                if (!levels.has(level)) {
                    return new Object[]{422, errors("id", "No such level.")};
                }
                JsonObject pages = read("/v10/lesson/data").getAsJsonObject();
                Map<String, Integer> done = finished(user);
                JsonArray list = new JsonArray();
                for (JsonElement e : levels.getAsJsonObject(level).getAsJsonArray("items")) {
                    String lid = str(e.getAsJsonObject(), "lid");
                    if (!"lesson".equals(str(e.getAsJsonObject(), "itemType"))) {
                        continue;
                    }
                    JsonObject unit = read("/v9/lesson/view").getAsJsonObject().getAsJsonObject(lid).getAsJsonObject("list");
                    unit.addProperty("location", "L" + level + "-" + str(unit, "num"));
                    JsonArray lessons = new JsonArray();
                    for (JsonObject lesson : lessonsOf(lid)) {
                        JsonObject start = lessonStart(lesson, done);
                        String id = str(lesson, "id");
                        if (pages.has(id)) {
                            JsonObject cache = new JsonObject();
                            cache.addProperty("file", "http://127.0.0.1:" + System.getProperty("cylazo.api.port") + FILES + id + ".json");
                            cache.addProperty("file_size", pages.get(id).toString().getBytes(StandardCharsets.UTF_8).length);
                            start.add("cache", cache);
                        }
                        lessons.add(start);
                    }
                    unit.add("collections", lessons);
                    list.add(unit);
                }
                return ok(list);
            }
            case "/v9/home/index": {
                JsonObject levels = read(path).getAsJsonObject();
                String level = levels.has(p.getOrDefault("level", "")) ? p.get("level") : "1";
                JsonObject home = levels.getAsJsonObject(level);
                home.addProperty("level", Integer.parseInt(level));
                home.addProperty("serverTime", System.currentTimeMillis() / 1000);
                if (user != null) {
                    shownLevel.put(str(user, "uid"), level);
                }
                Map<String, Integer> done = finished(user);
                for (JsonElement e : home.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (!"lesson".equals(str(item, "itemType"))) {
                        continue;
                    }
                    List<JsonObject> lessons = scored(str(item, "lid"));
                    int passed = 0;
                    for (JsonObject l : lessons) {
                        passed += done.getOrDefault(str(l, "id"), -1) >= PASS ? 1 : 0;
                    }
                    item.addProperty("progress", lessons.isEmpty() ? 0 : passed * 100 / lessons.size());
                    item.addProperty("finished", !lessons.isEmpty() && passed == lessons.size() ? 1 : 0);
                    item.addProperty("unlock", !lessons.isEmpty() && unlocked(str(lessons.get(0), "id"), done) ? 1 : 0);
                }
                return ok(home);
            }
            case "/v3/level/index": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject index = read(path).getAsJsonObject();
                Map<String, Integer> done = finished(user);
                String current = shownLevel.getOrDefault(str(user, "uid"), "1");
                for (JsonElement e : index.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    String level = str(item, "level");
                    List<JsonObject> lessons = levelLessons(level);
                    int passed = 0;
                    for (JsonObject l : lessons) {
                        passed += done.getOrDefault(str(l, "id"), -1) >= PASS ? 1 : 0;
                    }
                    item.addProperty("active", level.equals(current) ? "1" : "0");
                    item.addProperty("unlock", lessons.isEmpty() ? 0 : 1);
                    item.addProperty("progress", lessons.isEmpty() ? 0.0 : (double) passed / lessons.size());
                }
                return ok(index);
            }
            case "/v10/lesson/study-position": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject at = position(user);
                JsonObject start = at == null ? new JsonObject() : lessonStart(at, finished(user));
                if (at != null && !guided(user)) {
                    // A learner who has not been through the lesson guide starts with it (the home's start button).
                    start.addProperty("type", "lessonGuide");
                }
                return ok(start);
            }
            case "/v9/study/next": {
                // What follows a lesson: after a unit's last lesson its report, else the next lesson of
                // its level (its unit's start page), else home. A lesson played to its end (skip "0") is kept.
                String id = p.getOrDefault("coll_id", p.getOrDefault("lid", ""));
                JsonObject levels = read("/v9/home/index").getAsJsonObject();
                for (String level : levels.keySet()) {
                    List<JsonObject> lessons = levelLessons(level);
                    for (int i = 0; i < lessons.size(); i++) {
                        if (!str(lessons.get(i), "id").equals(id)) {
                            continue;
                        }
                        if (user != null && "0".equals(p.get("skip"))) {
                            ended.computeIfAbsent(str(user, "uid"), k -> new java.util.HashSet<>()).add(id);
                        }
                        String unit = str(lessons.get(i), "lid");
                        if (i + 1 == lessons.size() || !str(lessons.get(i + 1), "lid").equals(unit)) {
                            JsonObject next = new JsonObject();
                            JsonObject data = new JsonObject();
                            next.addProperty("action", "lesson_report");
                            next.addProperty("button", "Unit report");
                            data.addProperty("lid", unit);
                            data.addProperty("level", level);
                            next.add("data", data);
                            return ok(next);
                        }
                        return ok(following(level, lessons, i));
                    }
                }
                return new Object[]{422, errors("lid", "No such lesson.")};
            }
            case "/v9/study/report": {
                // A unit's report (by lid): each of its lessons, played to its end or submitted, with
                // its best submitted accuracy; finished once every scored lesson is; then what follows.
                if (user == null) {
                    return unauthorized();
                }
                String unit = p.getOrDefault("lid", "");
                JsonObject units = read("/v9/lesson/view").getAsJsonObject();
                if (!units.has(unit)) {
                    return new Object[]{422, errors("lid", "No such unit.")};
                }
                JsonObject list = units.getAsJsonObject(unit).getAsJsonObject("list");
                Map<String, Integer> done = finished(user);
                java.util.Set<String> played = ended.getOrDefault(str(user, "uid"), java.util.Set.of());
                JsonArray items = new JsonArray();
                boolean all = true;
                for (JsonObject lesson : lessonsOf(unit)) {
                    String id = str(lesson, "id");
                    boolean learned = played.contains(id) || done.containsKey(id);
                    all &= learned || "ai".equals(str(lesson, "type"));
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"title", "type", "strategy"}) {
                        item.addProperty(k, str(lesson, k));
                    }
                    if (done.containsKey(id)) {
                        item.addProperty("accuracy", done.get(id));
                    }
                    item.addProperty("finished", learned ? "1" : "0");
                    items.add(item);
                }
                JsonObject head = new JsonObject();
                head.add("num", list.get("num"));
                head.add("level", list.get("level"));
                JsonObject data = new JsonObject();
                data.add("lesson", head);
                data.add("collection", items);
                JsonObject report = new JsonObject();
                report.addProperty("finished", all ? 1 : 0);
                report.add("data", data);
                String level = str(list, "level");
                List<JsonObject> lessons = levelLessons(level);
                List<JsonObject> own = scored(unit);
                report.add("next", following(level, lessons, own.isEmpty() ? -1 : lessons.indexOf(own.get(own.size() - 1))));
                return ok(report);
            }
            case "/v9/study/fadein": {
                // The study plan an AI lesson's report asks (LessonHelper.pollFadeIn, StudyFadeIn): the lessons
                // of the unit holding lesson lid (none, from the report's history: the study position's unit),
                // numbered in order, its "no" the first one not yet played or submitted.
                if (user == null) {
                    return unauthorized();
                }
                String lid = p.getOrDefault("lid", ""), unit = "";
                for (String u : read("/v9/lesson/view").getAsJsonObject().keySet()) {
                    for (JsonObject lesson : lessonsOf(u)) {
                        unit = str(lesson, "id").equals(lid) ? u : unit;
                    }
                }
                if (unit.isEmpty() && !lid.isEmpty()) {
                    return new Object[]{422, errors("lid", "No such lesson.")};
                }
                JsonObject at = position(user);
                unit = lid.isEmpty() && at != null ? str(at, "lid") : unit;
                Map<String, Integer> done = finished(user);
                java.util.Set<String> played = ended.getOrDefault(str(user, "uid"), java.util.Set.of());
                JsonArray items = new JsonArray();
                String no = "";
                for (JsonObject lesson : lessonsOf(unit)) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"id", "title", "type"}) {
                        item.addProperty(k, str(lesson, k));
                    }
                    item.addProperty("no", String.valueOf(items.size() + 1));
                    boolean learned = played.contains(str(lesson, "id")) || done.containsKey(str(lesson, "id"));
                    no = no.isEmpty() && !learned ? str(item, "no") : no;
                    items.add(item);
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("type", items.size() >= 2 ? "1" : "0");
                plan.addProperty("no", no);
                plan.add("items", items);
                return ok(plan);
            }
            case "/discover/lesson/users": {
                // A course unit's learners: its page's row asks with no lid (CourseResultAction 4), its
                // list with the unit's id (UserListActivity). Those who played or submitted one of its
                // lessons (any lesson with no lid), one page. A discover lesson's lid is the ECNU area's.
                String unit = p.getOrDefault("lid", "");
                if (!unit.isEmpty() && !read("/v9/lesson/view").getAsJsonObject().has(unit)) {
                    return null;
                }
                if (user == null) {
                    return unauthorized();
                }
                List<String> ids = new ArrayList<>();
                for (JsonObject lesson : lessonsOf(unit)) {
                    ids.add(str(lesson, "id"));
                }
                JsonArray learners = new JsonArray();
                for (JsonObject u : users.values()) {
                    List<String> studied = new ArrayList<>(finished(u).keySet());
                    studied.addAll(ended.getOrDefault(str(u, "uid"), java.util.Set.of()));
                    if (unit.isEmpty() ? !studied.isEmpty() : studied.stream().anyMatch(ids::contains)) {
                        learners.add(visible(u));
                    }
                }
                // the total comes in the paging headers (HttpCallBack reads it there)
                boolean first = number(p.getOrDefault("page", "1")) <= 1;
                return new Object[]{200, first ? learners : new JsonArray(), Map.of("X-Pagination-Total-Count", String.valueOf(learners.size()),
                        "X-Pagination-Page-Count", "1", "X-Pagination-Current-Page", p.getOrDefault("page", "1"))};
            }
            case "/v9/lesson/view": {
                JsonObject units = read(path).getAsJsonObject();
                String id = p.getOrDefault("id", p.getOrDefault("lid", ""));
                if (!units.has(id)) {
                    return new Object[]{422, errors("id", "No such unit.")};
                }
                JsonObject unit = units.getAsJsonObject(id);
                JsonArray list = new JsonArray();
                Map<String, Integer> done = finished(user);
                for (JsonElement e : unit.getAsJsonObject("list").getAsJsonArray("collections")) {
                    list.add(lessonStart(e.getAsJsonObject(), done));
                }
                unit.getAsJsonObject("list").add("collections", list);
                return ok(unit);
            }
            case "/v9/lesson/start": {
                String lid = p.getOrDefault("lid", "");
                if (lid.isEmpty()) {
                    // No unit named (the home's start button): the unit of the study position.
                    JsonObject at = user == null ? null : position(user);
                    lid = at == null ? "" : str(at, "lid");
                }
                // A lesson's id (the result's next lesson, StartCallback's lastStartId): its unit's lessons, it first.
                String first = "";
                for (String unit : read("/v9/lesson/view").getAsJsonObject().keySet()) {
                    for (JsonObject lesson : lessonsOf(unit)) {
                        if (lessonsOf(lid).isEmpty() && str(lesson, "id").equals(lid)) {
                            first = lid;
                            lid = unit;
                        }
                    }
                }
                List<JsonObject> list = new ArrayList<>();
                Map<String, Integer> done = finished(user);
                for (JsonObject lesson : lessonsOf(lid)) {
                    list.add(str(lesson, "id").equals(first) ? 0 : list.size(), lessonStart(lesson, done));
                }
                return ok(list);
            }
            case "/v10/lesson/data": {
                JsonObject lessons = read(path).getAsJsonObject();
                String id = p.getOrDefault("coll_id", p.getOrDefault("id", ""));
                return lessons.has(id) ? ok(lessons.get(id)) : new Object[]{422, errors("coll_id", "No such lesson.")};
            }
            case "/v5/lesson/file": {
                // The lesson's pages carry their texts; no picture or sound file goes with them.
                JsonObject lessons = read("/v10/lesson/data").getAsJsonObject();
                return lessons.has(p.getOrDefault("coll_id", "")) ? ok(new JsonArray())
                        : new Object[]{422, errors("coll_id", "No such lesson.")};
            }
            case "/v9/lesson/batch-submit": {
                if (user == null) {
                    return unauthorized();
                }
                JsonArray rows;
                try {
                    rows = JsonParser.parseString(p.getOrDefault("data", "")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return new Object[]{422, errors("data", "The lesson records can't be read.")};
                }
                for (JsonElement row : rows) {
                    if (!row.isJsonObject() || str(row.getAsJsonObject(), "coll_id").isEmpty()) {
                        return new Object[]{422, errors("data", "A lesson record has no coll_id.")};
                    }
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("level", number(shownLevel.getOrDefault(str(user, "uid"), "1")));
                return ok(answer);
            }
            case "/v8/lesson/guide":
                return user == null ? unauthorized() : ok(read(path));
            case "/v1/user/guide/lesson-submit": {
                if (user == null) {
                    return unauthorized();
                }
                if (!"finish_guide_lesson".equals(p.get("type")) && !"skip_guide_lesson".equals(p.get("type"))) {
                    return new Object[]{422, errors("type", "No such guide.")};
                }
                // After the guide (finished or skipped): the start page of the study position's unit.
                JsonObject next = new JsonObject();
                JsonObject data = new JsonObject();
                JsonObject at = position(user);
                next.addProperty("action", "start");
                data.addProperty("lid", at == null ? "" : str(at, "lid"));
                next.add("data", data);
                JsonObject answer = new JsonObject();
                answer.add("study_next", next);
                return ok(answer);
            }
            case "/v1/textbook/levels":
                return ok(read(path));
            case "/v2/textbook/index": {
                // A level's units as textbook lessons: open as the home's map opens them.
                JsonObject levels = read("/v9/home/index").getAsJsonObject();
                String level = p.getOrDefault("level_id", "");
                if (!levels.has(level)) {
                    return new Object[]{422, errors("level_id", "No such level.")};
                }
                JsonArray list = new JsonArray();
                Map<String, Integer> done = finished(user);
                for (JsonElement e : levels.getAsJsonObject(level).getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if ("lesson".equals(str(item, "itemType"))) {
                        List<JsonObject> lessons = scored(str(item, "lid"));
                        JsonObject row = item.deepCopy();
                        row.addProperty("unlock", !lessons.isEmpty() && unlocked(str(lessons.get(0), "id"), done) ? 1 : 0);
                        list.add(row);
                    }
                }
                return ok(list);
            }
            case "/v2/textbook/view": {
                JsonObject books = read(path).getAsJsonObject();
                String id = p.getOrDefault("id", "");
                if (!books.has(id)) {
                    return new Object[]{422, errors("id", "No such textbook lesson.")};
                }
                // each word and grammar point carries the learner's mastered mark
                Map<String, JsonObject> marks = user == null ? Map.of() : masters.getOrDefault(str(user, "uid"), Map.of());
                for (String kind : new String[]{"word", "grammar"}) {
                    for (JsonElement e : books.getAsJsonObject(id).getAsJsonArray(kind)) {
                        JsonObject entity = e.getAsJsonObject().getAsJsonObject(kind + "_entity");
                        JsonObject mark = marks.get(kind + ":" + str(entity, "id"));
                        if (mark != null) {
                            entity.add("master", mark);
                        }
                    }
                }
                return ok(books.get(id));
            }
            case "/v1/master/add": {
                // a word or grammar point marked mastered, shown so where it is listed until removed
                if (user == null) {
                    return unauthorized();
                }
                String type = p.getOrDefault("type", "");
                String target = p.getOrDefault("target_id", "");
                if (!type.equals("word") && !type.equals("grammar") || target.isEmpty()) {
                    return new Object[]{422, errors(target.isEmpty() ? "target_id" : "type", "No such word or grammar point.")};
                }
                Map<String, JsonObject> marks = masters.computeIfAbsent(str(user, "uid"), k -> new LinkedHashMap<>());
                JsonObject mark = marks.computeIfAbsent(type + ":" + target, k -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("id", type + "-" + target);
                    m.addProperty("type", type);
                    m.addProperty("target_id", target);
                    m.addProperty("created_at", System.currentTimeMillis() / 1000);
                    return m;
                });
                return ok(mark);
            }
            case "/v1/master/remove": {
                if (user == null) {
                    return unauthorized();
                }
                Map<String, JsonObject> marks = masters.getOrDefault(str(user, "uid"), new LinkedHashMap<>());
                String id = p.getOrDefault("id", "");
                return marks.values().removeIf(m -> str(m, "id").equals(id)) ? ok("1") : new Object[]{422, errors("id", "No such mark.")};
            }
            case "/v2/leveltest/begin": {
                JsonObject tests = read(path).getAsJsonObject();
                String id = p.getOrDefault("id", "");
                return tests.has(id) ? ok(tests.get(id)) : new Object[]{422, errors("id", "No such level test.")};
            }
            case "/v1/recording/score": {
                // The learner's earlier scores of a recorded target (a word, sentence or exercise page, by
                // target_id): the spoken answers (result type 2) of the lesson records they submitted, kept
                // under the page's item or the answer's sentence (sid); none before the first.
                if (user == null) {
                    return unauthorized();
                }
                String target = p.getOrDefault("target_id", "");
                JsonArray scores = new JsonArray();
                for (JsonObject row : submitted(user)) {
                    for (JsonElement item : row.has("data") ? row.getAsJsonArray("data") : new JsonArray()) {
                        JsonObject data = item.getAsJsonObject();
                        for (JsonElement r : data.has("result") ? data.getAsJsonArray("result") : new JsonArray()) {
                            JsonObject answer = r.getAsJsonObject();
                            if ("2".equals(str(answer, "type")) && (target.equals(str(answer, "sid")) || target.equals(str(data, "item_id")))) {
                                scores.add(Math.round(answer.get("score").getAsDouble()));
                            }
                        }
                    }
                }
                return target.isEmpty() ? new Object[]{422, errors("target_id", "No target.")} : ok(scores);
            }
            case "/v1/leveltest/later":
                return user == null ? unauthorized() : ok("1");
            case "/v9/lesson/study":
            case "/v8/lesson/record":
            case "/v2/user/lesson/event":
            case "/v2/user/study/record":
                return user == null ? unauthorized() : ok(status());
            default:
                return null;
        }
    }

    /** What follows the level's lesson at [i]: the next lesson's start page, else the level's end (home). */
    static JsonObject following(String level, List<JsonObject> lessons, int i) {
        JsonObject next = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("level", level);
        if (i + 1 < lessons.size()) {
            JsonObject lesson = lessons.get(i + 1);
            next.addProperty("action", "start");
            next.addProperty("button", "Next: " + str(lesson, "title"));
            data.addProperty("lid", str(lesson, "id"));
            data.addProperty("type", str(lesson, "type"));
        } else {
            next.addProperty("action", "home");
            next.addProperty("button", "Level " + level + " done");
        }
        next.add("data", data);
        return next;
    }

    /** The study position: the first open lesson not yet passed in the level the home showed last, or null. */
    static JsonObject position(JsonObject user) throws IOException {
        Map<String, Integer> done = finished(user);
        for (JsonObject lesson : levelLessons(shownLevel.getOrDefault(str(user, "uid"), "1"))) {
            if (unlocked(str(lesson, "id"), done) && done.getOrDefault(str(lesson, "id"), -1) < PASS) {
                return lesson;
            }
        }
        return null;
    }

    /** Whether the learner finished or skipped the lesson guide (/v1/user/guide/lesson-submit). */
    static boolean guided(JsonObject user) {
        for (Map<String, String> post : posts.getOrDefault("/v1/user/guide/lesson-submit", new ArrayList<>())) {
            if (str(user, "uid").equals(post.get("uid")) && post.getOrDefault("type", "").endsWith("_guide_lesson")) {
                return true;
            }
        }
        return false;
    }

    /** The learner's best accuracy per lesson, from the lesson records they submitted. */
    static Map<String, Integer> finished(JsonObject user) {
        Map<String, Integer> done = new LinkedHashMap<>();
        for (JsonObject row : submitted(user)) {
            done.merge(str(row, "coll_id"), number(str(row, "accuracy")), Math::max);
        }
        return done;
    }

    /** The lesson records (UserDataBean rows, with their answered items) the learner sent to /v9/lesson/batch-submit. */
    static List<JsonObject> submitted(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map<String, String> post : posts.getOrDefault("/v9/lesson/batch-submit", new ArrayList<>())) {
            if (user == null || !str(user, "uid").equals(post.get("uid"))) {
                continue;
            }
            try {
                for (JsonElement e : JsonParser.parseString(post.getOrDefault("data", "")).getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
            } catch (RuntimeException ignored) {
                // a refused batch (422) counts for nothing
            }
        }
        return rows;
    }

    /** The lessons of a unit, in order. */
    static List<JsonObject> lessonsOf(String unit) throws IOException {
        List<JsonObject> lessons = new ArrayList<>();
        JsonObject units = read("/v9/lesson/view").getAsJsonObject();
        if (units.has(unit)) {
            for (JsonElement e : units.getAsJsonObject(unit).getAsJsonObject("list").getAsJsonArray("collections")) {
                lessons.add(e.getAsJsonObject());
            }
        }
        return lessons;
    }

    /** The lessons of a unit that count for progress: its AI lessons are scored by the AI lesson's own report. */
    static List<JsonObject> scored(String unit) throws IOException {
        List<JsonObject> lessons = lessonsOf(unit);
        lessons.removeIf(l -> "ai".equals(str(l, "type")));
        return lessons;
    }

    /** The lessons of a level, unit after unit as the level's map orders them. */
    static List<JsonObject> levelLessons(String level) throws IOException {
        List<JsonObject> lessons = new ArrayList<>();
        JsonObject levels = read("/v9/home/index").getAsJsonObject();
        if (levels.has(level)) {
            for (JsonElement e : levels.getAsJsonObject(level).getAsJsonArray("items")) {
                if ("lesson".equals(str(e.getAsJsonObject(), "itemType"))) {
                    lessons.addAll(scored(str(e.getAsJsonObject(), "lid")));
                }
            }
        }
        return lessons;
    }

    /** A level's first lesson is open; every other one once the lesson before it is passed. */
    static boolean unlocked(String lessonId, Map<String, Integer> done) throws IOException {
        JsonObject levels = read("/v9/home/index").getAsJsonObject();
        for (String level : levels.keySet()) {
            List<JsonObject> lessons = levelLessons(level);
            for (int i = 0; i < lessons.size(); i++) {
                if (str(lessons.get(i), "id").equals(lessonId)) {
                    return i == 0 || done.getOrDefault(str(lessons.get(i - 1), "id"), -1) >= PASS;
                }
            }
        }
        return false;
    }

    /** A lesson as the start pages read it (LessonStart), with the learner's state. */
    static JsonObject lessonStart(JsonObject lesson, Map<String, Integer> done) throws IOException {
        JsonObject start = lesson.deepCopy();
        String id = str(lesson, "id");
        // An AI lesson opens with its unit (the unit's first scored lesson open).
        List<JsonObject> unitLessons = scored(str(lesson, "lid"));
        boolean open = "ai".equals(str(lesson, "type"))
                ? !unitLessons.isEmpty() && unlocked(str(unitLessons.get(0), "id"), done) : unlocked(id, done);
        start.addProperty("unlock", open ? 1 : 0);
        start.addProperty("finished", done.getOrDefault(id, -1) >= PASS ? 1 : 0);
        start.addProperty("learned", done.containsKey(id) ? 1 : 0);
        if (done.containsKey(id)) {
            start.addProperty("last_accuracy", done.get(id));
            start.addProperty("study", "review");
        }
        JsonObject unit = read("/v9/lesson/view").getAsJsonObject().getAsJsonObject(str(lesson, "lid"));
        if (unit != null) {
            JsonObject head = new JsonObject();
            JsonObject list = unit.getAsJsonObject("list");
            for (String k : new String[]{"id", "level", "num", "title"}) {
                head.add(k, list.get(k));
            }
            start.add("lesson", head);
        }
        return start;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
