/*
 * Part of the backend stand-in (Backend.java): the ranking, tasks and cards, me, VIP and wallet,
 * check-in and medals paths. Backend's switch hands each path it does not answer itself to the areas
 * in turn; an area answers null for a path not its own. What a learner does here (a reward opened, a
 * task claimed, an exchange) is kept per learner record, so it lasts while the server runs.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

final class MeAnswers {
    /** What each learner did here, by learner record itself (a new server reads new records). */
    private static final Map<JsonObject, JsonObject> STATE = new IdentityHashMap<>();

    private MeAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (!path.matches("/v\\d+/(rank|quest|task|card|clock|treasure|invite|vip|chao|order|product|tuition-back|diamond"
                + "|exchange|share/url|user/coins|ai/config|leveltest/certs|follow|collect|user/collect|talk/(privacy-settings|privacy-update|user-view|user-block|user-blacklist|withdrawal|medals)"
                + "|talk/user-(wallet|gifts|gift-record|withdrawals|diamonds|medals))(/.*)?")) {
            return null;
        }
        if (user == null) {
            return unauthorized();
        }
        JsonObject state = STATE.computeIfAbsent(user, u -> new JsonObject());
        switch (path) {
            case "/v2/rank/levels": {
                JsonObject levels = read(path).getAsJsonObject();
                JsonObject cycle = new JsonObject();
                long end = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                        .atStartOfDay().toEpochSecond(ZoneOffset.UTC);
                cycle.addProperty("id", 1);
                cycle.addProperty("begin_at", end - 7 * 86400);
                cycle.addProperty("end_at", end);
                cycle.addProperty("expire_at", end);
                levels.add("cycle", cycle);
                return ok(levels);
            }
            case "/v2/rank/users": {
                JsonObject users = new JsonObject();
                users.add("list", rankGroup(user));
                users.addProperty("status", 1);
                users.addProperty("is_first", 0);
                return ok(users);
            }
            case "/v2/rank/user": {
                JsonArray group = rankGroup(user);
                JsonObject out = new JsonObject();
                for (int i = 0; i < group.size(); i++) {
                    JsonObject row = group.get(i).getAsJsonObject();
                    if (row.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                        out.add("user", row);
                        if (i > 0) {
                            out.add("preUser", group.get(i - 1));
                        }
                    }
                }
                out.addProperty("status", 1);
                return ok(out);
            }
            case "/v2/rank/top-users": {
                // The top of all leagues: the group's rows by points; the learner's place counts.
                JsonArray group = rankGroup(user);
                JsonObject out = new JsonObject();
                out.add("list", group);
                for (int i = 0; i < group.size(); i++) {
                    if (group.get(i).getAsJsonObject().get("uid").getAsString().equals(user.get("uid").getAsString())) {
                        out.addProperty("now_sort", i + 1);
                        out.addProperty("pre_sort", i + 1);
                        out.add("user", group.get(i));
                    }
                }
                return ok(out);
            }
            case "/v2/rank/reward/info":
                return ok(rankReward(state, user));
            case "/v2/rank/reward/receive": {
                if (state.has("rankRewardReceived")) {
                    return new Object[]{422, errors("reward", "This reward has already been received.")};
                }
                JsonObject reward = rankReward(state, user);
                state.addProperty("rankRewardReceived", true);
                user.addProperty("coin", user.get("coin").getAsInt() + reward.get("coin").getAsInt());
                return ok(reward);
            }
            case "/v1/quest/home/index":
                return ok(questHome(user, state));
            case "/v1/quest/user/complete-report": {
                // The quests moved on since the last report, with what they moved by.
                JsonObject home = questHome(user, state);
                JsonObject seen = obj(state, "questSeen");
                JsonArray quests = new JsonArray();
                for (JsonElement g : home.getAsJsonArray("quest_groups")) {
                    for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject q = e.getAsJsonObject();
                        int now = q.get("finished_num").getAsInt();
                        int before = seen.has(q.get("id").getAsString()) ? seen.get(q.get("id").getAsString()).getAsInt() : 0;
                        seen.addProperty(q.get("id").getAsString(), now);
                        q.addProperty("variation_num", now - before);
                        q.addProperty("finished", now >= q.get("total_num").getAsInt() ? 1 : 0);
                        q.addProperty("type", g.getAsJsonObject().get("type").getAsString());
                        q.addProperty("type_label", g.getAsJsonObject().get("type_label").getAsString());
                        if (now > before) {
                            quests.add(q);
                        }
                    }
                }
                JsonObject report = new JsonObject();
                report.add("quests", quests);
                report.addProperty("draw_counter", draws(user, state));
                report.addProperty("coin", user.get("coin").getAsInt());
                report.addProperty("title", "Quests");
                return ok(report);
            }
            case "/v1/task/detail": {
                JsonObject task = task(p.get("task_id"));
                if (task == null) {
                    return new Object[]{404, error("No such task.")};
                }
                return ok(taskProgress(task, user, state));
            }
            case "/v1/task/claim-reward": {
                JsonObject task = task(p.get("task_id"));
                if (task == null) {
                    return new Object[]{422, errors("task_id", "No such task.")};
                }
                int receive = taskProgress(task, user, state).get("receive").getAsInt();
                if (receive != 1) {
                    return new Object[]{422, errors("task_id", receive == 2 ? "The reward has already been claimed." : "The task is not finished yet.")};
                }
                arr(state, "claimedTasks").add(task.get("task_id").getAsString());
                JsonArray medals = new JsonArray();
                medals.add(task.get("medal"));
                arr(state, "medals").add(task.get("medal"));
                return ok(medals);
            }
            case "/v1/card/collect/index": {
                JsonObject out = new JsonObject();
                JsonArray sets = new JsonArray();
                for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
                    JsonObject set = cardSet(e.getAsJsonObject(), state);
                    set.remove("cards");
                    sets.add(set);
                }
                out.add("items", sets);
                out.add("bottom_banner", read("/v1/quest/home/index").getAsJsonObject().get("bottom_banner"));
                return ok(out);
            }
            case "/v1/card/collect/detail":
            case "/v1/card/collect/limited-detail": {
                for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
                    if (e.getAsJsonObject().get("type_id").getAsString().equals(p.get("type_id"))) {
                        JsonObject set = cardSet(e.getAsJsonObject(), state);
                        if (path.endsWith("limited-detail")) {
                            // A limited set's cards by the year they came out.
                            JsonObject years = new JsonObject();
                            for (JsonElement c : set.getAsJsonArray("cards")) {
                                String y = c.getAsJsonObject().get("year").getAsString();
                                if (!years.has(y)) {
                                    years.add(y, new JsonArray());
                                }
                                years.getAsJsonArray(y).add(c);
                            }
                            JsonArray cardYear = new JsonArray();
                            for (String y : years.keySet()) {
                                JsonObject cy = new JsonObject();
                                cy.addProperty("year", y);
                                cy.add("cards", years.get(y));
                                cardYear.add(cy);
                            }
                            set.add("card_year", cardYear);
                        }
                        return ok(set);
                    }
                }
                return new Object[]{404, error("No such card set.")};
            }
            case "/v2/card/collect/intro": {
                JsonObject card = card(p.get("card_id"), state);
                return card == null ? new Object[]{404, error("No such card.")} : ok(card);
            }
            case "/v2/card/home/index": {
                JsonObject home = new JsonObject();
                JsonArray sets = new JsonArray();
                int have = 0;
                int all = 0;
                for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
                    JsonObject set = cardSet(e.getAsJsonObject(), state);
                    have += set.get("user_card_num").getAsInt();
                    all += set.get("card_num").getAsInt();
                    set.remove("cards");
                    sets.add(set);
                }
                home.addProperty("title", "Card draw");
                home.addProperty("user_card_num", String.valueOf(have));
                home.addProperty("all_card_num", String.valueOf(all));
                home.addProperty("counter", draws(user, state));
                // Every draw lets the learner pick the set it comes from.
                home.addProperty("specified_total", draws(user, state));
                home.addProperty("specified_counter", draws(user, state));
                home.add("card_types", sets);
                return ok(home);
            }
            case "/v2/card/user/draw": {
                if (draws(user, state) <= 0) {
                    return new Object[]{422, errors("counter", "No draws left. Finish quests to earn draws.")};
                }
                state.addProperty("drawsUsed", (state.has("drawsUsed") ? state.get("drawsUsed").getAsInt() : 0) + 1);
                return ok(drawCard(p.get("type_id"), user, state));
            }
            case "/v1/card/home/prize-records": {
                // The learner's own draws first, newest first, then other learners'.
                JsonArray out = new JsonArray();
                JsonArray mine = arr(state, "drawn");
                for (int i = mine.size() - 1; i >= 0; i--) {
                    out.add(mine.get(i));
                }
                read(path).getAsJsonArray().forEach(out::add);
                return ok(out);
            }
            case "/v1/card/rarity/themes":
                return ok(read(path));
            case "/v1/card/stardust/index": {
                JsonObject shop = read(path).getAsJsonObject();
                shop.addProperty("stardust_num", stardust(user));
                // A card can be had while a set still lacks one.
                boolean lacking = false;
                for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
                    lacking |= cardSet(e.getAsJsonObject(), state).get("all_collected").getAsInt() == 0;
                }
                for (JsonElement g : shop.getAsJsonArray("items")) {
                    for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                        e.getAsJsonObject().addProperty("can_exchange", lacking ? 1 : 0);
                        e.getAsJsonObject().addProperty("all_collected", lacking ? 0 : 1);
                    }
                }
                return ok(shop);
            }
            case "/v1/card/stardust/types": {
                // The sets a card of the learner's pick may come from: those not yet complete.
                JsonObject out = new JsonObject();
                out.addProperty("stardust_id", p.get("stardust_id"));
                JsonArray sets = new JsonArray();
                for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
                    JsonObject set = cardSet(e.getAsJsonObject(), state);
                    set.remove("cards");
                    if (set.get("all_collected").getAsInt() == 0) {
                        set.addProperty("can_exchange", 1);
                        sets.add(set);
                    }
                }
                out.add("items", sets);
                return ok(out);
            }
            case "/v1/card/stardust/exchange": {
                JsonObject item = stardustItem(p.get("stardust_id"));
                if (item == null) {
                    return new Object[]{422, errors("stardust_id", "No such item.")};
                }
                int price = item.get("stardust_price").getAsInt();
                if (stardust(user) < price) {
                    return new Object[]{422, errors("stardust_id", "Not enough stardust.")};
                }
                user.addProperty("stardust", stardust(user) - price);
                JsonObject draw = drawCard(p.get("type_id"), user, state);
                JsonObject h = new JsonObject();
                h.addProperty("label", item.get("label").getAsString());
                h.addProperty("rarity_label", item.get("rarity_label").getAsString());
                h.addProperty("background_color", item.get("background_color").getAsString());
                h.addProperty("image", "");
                h.addProperty("stardust_num", -price);
                h.addProperty("created_at", System.currentTimeMillis() / 1000);
                arr(state, "stardustHistory").add(h);
                return ok(draw);
            }
            case "/v1/card/stardust/history": {
                // Newest first, 10 a page.
                JsonArray all = arr(state, "stardustHistory");
                JsonArray page = new JsonArray();
                int from = (Math.max(number(p.get("page")), 1) - 1) * 10;
                for (int i = all.size() - 1 - from; i >= 0 && page.size() < 10; i--) {
                    page.add(all.get(i));
                }
                return ok(page);
            }
            case "/v1/talk/user-view": {
                // A learner's profile: the follows, the blocks and the medals kept here, counted.
                String tid = p.getOrDefault("tid", user.get("uid").getAsString());
                JsonObject u = person(tid);
                if (u == null) {
                    return new Object[]{404, error("No such user.")};
                }
                String me = user.get("uid").getAsString();
                boolean self = tid.equals(me);
                u.addProperty("followed", arr(state, "follows").contains(new com.google.gson.JsonPrimitive(tid)) ? 1 : 0);
                u.addProperty("faned", !self && followsOf(tid).contains(me) ? 1 : 0);
                u.addProperty("followers", String.valueOf(number(u.has("followers") ? u.get("followers").getAsString() : "0") + (self ? arr(state, "follows").size() : 0)));
                u.addProperty("fans", String.valueOf(number(u.has("fans") ? u.get("fans").getAsString() : "0") + fansOf(tid).size()));
                u.addProperty("block", arr(state, "blocks").contains(new com.google.gson.JsonPrimitive(tid)) ? "1" : "0");
                u.add("medals", users.containsKey(tid) ? arr(STATE.computeIfAbsent(users.get(tid), x -> new JsonObject()), "medals") : new JsonArray());
                int moments = 0;
                for (JsonObject m : TalkAnswers.moments(me)) {
                    moments += m.get("uid").getAsString().equals(tid) ? 1 : 0;
                }
                u.addProperty("moment_num", String.valueOf(moments));
                return ok(u);
            }
            case "/v1/follow/add":
            case "/v1/follow/remove": {
                String tid = p.getOrDefault("target_uid", "");
                if (person(tid) == null || tid.equals(user.get("uid").getAsString())) {
                    return new Object[]{422, errors("target_uid", "This learner can't be followed.")};
                }
                JsonArray follows = arr(state, "follows");
                follows.remove(new com.google.gson.JsonPrimitive(tid));
                if (path.endsWith("add")) {
                    follows.add(tid);
                }
                return ok("1");
            }
            case "/v1/follow/index":
            case "/v1/follow/me": {
                // Whom a learner (`tid`, else the account) follows, or who follows them, 20 a page.
                String uid = p.getOrDefault("tid", user.get("uid").getAsString());
                List<String> ids = path.endsWith("me") ? fansOf(uid) : followsOf(uid);
                JsonArray out = new JsonArray();
                int from = (Math.max(number(p.get("page")), 1) - 1) * 20;
                for (int i = from; i < ids.size() && out.size() < 20; i++) {
                    JsonObject u = person(ids.get(i));
                    u.addProperty("followed", followsOf(user.get("uid").getAsString()).contains(ids.get(i)) ? 1 : 0);
                    out.add(u);
                }
                return ok(out);
            }
            case "/v1/talk/user-block": {
                // Blocks a learner, or lets one blocked back in.
                String tid = p.getOrDefault("target_uid", "");
                if (person(tid) == null) {
                    return new Object[]{422, errors("target_uid", "No such user.")};
                }
                JsonArray blocks = arr(state, "blocks");
                if (!blocks.remove(new com.google.gson.JsonPrimitive(tid))) {
                    blocks.add(tid);
                }
                // The app reads this answer as plain text (Retrofit's scalars converter): 1 or 0, not a quoted string.
                return ok(blocks.contains(new com.google.gson.JsonPrimitive(tid)) ? 1 : 0);
            }
            case "/v1/talk/user-blacklist": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(state, "blocks")) {
                    out.add(person(e.getAsString()));
                }
                return ok(out);
            }
            case "/v1/talk/privacy-settings": {
                JsonArray settings = read(path).getAsJsonArray();
                JsonObject chosen = obj(state, "privacy");
                for (JsonElement e : settings) {
                    String column = e.getAsJsonObject().get("column").getAsString();
                    if (chosen.has(column)) {
                        e.getAsJsonObject().add("value", chosen.get(column));
                    }
                }
                return ok(settings);
            }
            case "/v1/talk/privacy-update": {
                // One setting posted as column=value ("1" on, "0" off).
                JsonObject chosen = obj(state, "privacy");
                for (JsonElement e : read("/v1/talk/privacy-settings").getAsJsonArray()) {
                    String column = e.getAsJsonObject().get("column").getAsString();
                    if (p.containsKey(column)) {
                        chosen.addProperty(column, p.get(column).equals("1") ? "1" : "0");
                        return ok("1");
                    }
                }
                return new Object[]{422, error("No such setting.")};
            }
            case "/v1/collect/add": {
                // A word or grammar point of a lesson collected; it shows in the collect lists until removed.
                JsonObject entity = collectEntity(p.get("type"), p.get("target_id"));
                if (entity == null) {
                    return new Object[]{422, errors("target_id", "Nothing to collect.")};
                }
                JsonArray collects = arr(state, "collects");
                JsonObject c = new JsonObject();
                c.addProperty("id", state.has("collectSeq") ? state.get("collectSeq").getAsInt() + 1 : 1);
                state.addProperty("collectSeq", c.get("id").getAsInt());
                c.addProperty("type", p.get("type"));
                c.addProperty("target_id", p.get("target_id"));
                c.addProperty("timestamp", System.currentTimeMillis() / 1000);
                collects.add(c);
                JsonObject r = new JsonObject();
                r.addProperty("code", 0);
                r.addProperty("collect_id", c.get("id").getAsInt());
                return ok(r);
            }
            case "/v1/collect/remove": {
                JsonArray collects = arr(state, "collects");
                for (int i = 0; i < collects.size(); i++) {
                    if (collects.get(i).getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        collects.remove(i);
                        JsonObject r = new JsonObject();
                        r.addProperty("code", 0);
                        return ok(r);
                    }
                }
                return new Object[]{422, errors("id", "This is not collected.")};
            }
            case "/v1/collect/status": {
                for (JsonElement e : arr(state, "collects")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("type").getAsString().equals(p.get("type")) && c.get("target_id").getAsString().equals(p.get("target_id"))) {
                        return ok(c);
                    }
                }
                return ok(new JsonObject());
            }
            case "/v1/collect/index": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(state, "collects")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("uid", user.get("uid").getAsInt());
                    c.add("word_entity", collected(e.getAsJsonObject()));
                    out.add(c);
                }
                return ok(out);
            }
            case "/v1/user/collect/filter": {
                // The types and HSK levels of what the learner collected, counted.
                JsonObject f = new JsonObject();
                JsonObject types = new JsonObject();
                JsonObject levels = new JsonObject();
                for (JsonElement e : arr(state, "collects")) {
                    JsonObject c = e.getAsJsonObject();
                    types.addProperty(c.get("type").getAsString(), (types.has(c.get("type").getAsString()) ? types.get(c.get("type").getAsString()).getAsInt() : 0) + 1);
                    String level = collected(c).get("hsk_level").getAsString();
                    levels.addProperty(level, (levels.has(level) ? levels.get(level).getAsInt() : 0) + 1);
                }
                JsonArray t = new JsonArray();
                for (String type : new String[]{"word", "grammar"}) {
                    JsonObject i = new JsonObject();
                    i.addProperty("type", type);
                    i.addProperty("label", type.equals("word") ? "Words" : "Grammar");
                    i.addProperty("count", types.has(type) ? types.get(type).getAsInt() : 0);
                    t.add(i);
                }
                JsonArray l = new JsonArray();
                for (String level : new java.util.TreeSet<>(levels.keySet())) {
                    JsonObject i = new JsonObject();
                    i.addProperty("hsk_level", level);
                    i.addProperty("label", "HSK " + level);
                    i.addProperty("count", levels.get(level).getAsInt());
                    l.add(i);
                }
                f.add("types", t);
                f.add("levels", l);
                return ok(f);
            }
            case "/v1/user/collect/index":
            case "/v1/user/collect/search": {
                // What the learner collected, newest first, of a type and level or with a keyword, 20 a page.
                String type = p.getOrDefault("type", "");
                String level = p.getOrDefault("hsk_level", "");
                String keyword = p.getOrDefault("keyword", "").trim();
                JsonArray items = new JsonArray();
                JsonArray words = new JsonArray();
                JsonArray grammar = new JsonArray();
                JsonArray all = arr(state, "collects");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject c = all.get(i).getAsJsonObject();
                    JsonObject e = collected(c);
                    if ((type.isEmpty() || type.equals(c.get("type").getAsString())) && (level.isEmpty() || level.equals(e.get("hsk_level").getAsString()))
                            && (keyword.isEmpty() || e.toString().contains(keyword))) {
                        items.add(e);
                        (c.get("type").getAsString().equals("grammar") ? grammar : words).add(e);
                    }
                }
                JsonArray page = new JsonArray();
                int from = (Math.max(number(p.get("page")), 1) - 1) * 20;
                for (int i = from; i < items.size() && page.size() < 20; i++) {
                    page.add(items.get(i));
                }
                JsonObject out = new JsonObject();
                out.add("items", page);
                if (path.endsWith("/search")) {
                    // The search reads the matches by kind, all on its first page.
                    out.add("words", from == 0 ? words : new JsonArray());
                    out.add("grammar", from == 0 ? grammar : new JsonArray());
                }
                return ok(out);
            }
            case "/v2/clock/gains": {
                // The streak rewards: each can be taken once the streak reaches its days; its coins go to the account.
                JsonArray gains = read(path).getAsJsonArray();
                int streak = streak(obj(state, "clock"));
                JsonArray taken = arr(state, "gains");
                if (p.containsKey("id") || p.containsKey("type")) {
                    for (JsonElement e : gains) {
                        JsonObject g = e.getAsJsonObject();
                        if (g.get("id").getAsString().equals(p.getOrDefault("id", ""))) {
                            JsonObject m = new JsonObject();
                            if (taken.contains(g.get("id")) || streak < g.get("days").getAsInt()) {
                                m.addProperty("error", 1);
                                m.addProperty("message", taken.contains(g.get("id")) ? "Already taken." : "Keep your streak going to earn this reward.");
                                return ok(m);
                            }
                            taken.add(g.get("id"));
                            user.addProperty("coin", user.get("coin").getAsInt() + g.get("coin").getAsInt());
                            m.addProperty("error", 0);
                            m.addProperty("coin", g.get("coin").getAsInt());
                            m.addProperty("message", "+" + g.get("coin").getAsInt());
                            return ok(m);
                        }
                    }
                    return new Object[]{422, errors("id", "No such reward.")};
                }
                for (JsonElement e : gains) {
                    e.getAsJsonObject().addProperty("gained", taken.contains(e.getAsJsonObject().get("id")) ? 1 : 0);
                }
                return ok(gains);
            }
            case "/v2/clock/activity": {
                JsonObject a = new JsonObject();
                a.addProperty("label", "Study " + streak(obj(state, "clock")) + " days in a row");
                a.addProperty("action", "");
                a.addProperty("bgColor", "#FFF3E0");
                a.addProperty("fgColor", "#E65100");
                a.addProperty("icon", "");
                return ok(a);
            }
            case "/v2/clock/history": {
                // The days the learner studied, newest first.
                JsonObject days = obj(state, "clock");
                JsonArray out = new JsonArray();
                for (String date : new java.util.TreeSet<>(days.keySet()).descendingSet()) {
                    out.add(clockDay(days, date));
                }
                return ok(out);
            }
            case "/v1/leveltest/certs": {
                // A level's certificate is unlocked by a test of it submitted; its stars by the best score.
                JsonArray certs = read(path).getAsJsonArray();
                for (JsonElement e : certs) {
                    JsonObject c = e.getAsJsonObject();
                    int best = -1;
                    for (Map<String, String> q : posts.getOrDefault("/v1/leveltest/submit", List.of())) {
                        if (user.get("uid").getAsString().equals(q.get("uid")) && c.get("id").getAsString().equals(q.get("task_id"))) {
                            best = Math.max(best, number(q.get("score")));
                        }
                    }
                    c.addProperty("unlock", best >= 0 ? 1 : 0);
                    c.addProperty("userScore", Math.max(best, 0));
                    c.addProperty("userStatus", best >= 0 ? 1 : 0);
                    c.addProperty("star", best < 0 ? -1 : best >= 90 ? 4 : best >= 80 ? 3 : best >= 70 ? 2 : 1);
                }
                return ok(certs);
            }
            case "/v2/talk/user-medals": {
                JsonObject out = new JsonObject();
                JsonObject u = visible(user);
                out.add("user", u);
                out.add("medals", arr(state, "medals"));
                return ok(out);
            }
            case "/v3/talk/medals": {
                // The medals of a type, got where the learner (tid) holds them; shown from the one asked for, else the best held.
                String tid = p.getOrDefault("tid", "").isEmpty() ? user.get("uid").getAsString() : p.get("tid");
                JsonArray held = users.containsKey(tid) ? arr(STATE.computeIfAbsent(users.get(tid), x -> new JsonObject()), "medals") : new JsonArray();
                JsonArray medals = new JsonArray();
                int best = 0;
                for (JsonElement e : read(path).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    boolean got = false;
                    for (JsonElement h : held) {
                        got |= h.getAsJsonObject().get("medal_id").equals(m.get("medal_id"));
                    }
                    if (m.get("type").getAsString().equals(p.get("type"))) {
                        m.addProperty("is_get", got ? "1" : "0");
                        best = got ? Math.max(best, m.get("medal_id").getAsInt()) : best;
                        medals.add(m);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("max_medal_id", p.containsKey("medal_id") ? number(p.get("medal_id")) : best);
                out.add("medals", medals);
                return ok(out);
            }
            case "/v2/clock/add": {
                // Study time of a day (duration, date), or a list of days ("data": [{date, duration}]).
                JsonObject days = obj(state, "clock");
                if (p.containsKey("data")) {
                    for (JsonElement e : com.google.gson.JsonParser.parseString(p.get("data")).getAsJsonArray()) {
                        JsonObject d = e.getAsJsonObject();
                        String date = d.has("date") ? d.get("date").getAsString() : today();
                        addStudy(days, date, d.has("duration") ? d.get("duration").getAsInt() : 0);
                    }
                } else {
                    addStudy(days, p.getOrDefault("date", today()), number(p.get("duration")));
                }
                return ok("1");
            }
            case "/v2/clock/info": {
                JsonObject days = obj(state, "clock");
                String date = p.getOrDefault("date", today());
                JsonObject info = new JsonObject();
                info.addProperty("show_widget", 1);
                info.addProperty("allow", 1);
                info.addProperty("coin", user.get("coin").getAsInt());
                info.addProperty("finished", days.has(date) ? 1 : 0);
                info.addProperty("continue_days", streak(days));
                info.addProperty("study_days", days.size());
                info.addProperty("shield_count", 0);
                info.addProperty("label", date);
                return ok(info);
            }
            case "/v2/clock/view":
                return ok(clockDay(obj(state, "clock"), today()));
            case "/v3/clock/index": {
                // The days of the range the learner studied on.
                JsonObject days = obj(state, "clock");
                JsonObject index = new JsonObject();
                JsonArray items = new JsonArray();
                String begin = p.getOrDefault("begin_date", "");
                String end = p.getOrDefault("end_date", "9999");
                for (String date : new java.util.TreeSet<>(days.keySet())) {
                    if (date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                        items.add(clockDay(days, date));
                    }
                }
                index.add("items", items);
                index.addProperty("date", today());
                String min = LocalDate.ofEpochDay(user.get("register_at").getAsLong() / 86400).toString();
                index.addProperty("minDate", min);
                index.addProperty("minTime", user.get("register_at").getAsLong());
                return ok(index);
            }
            case "/v3/treasure/view": {
                // Today's study against the plan (minutes), the streak, and this week's days.
                JsonObject days = obj(state, "clock");
                JsonObject bean = new JsonObject();
                JsonObject clock = new JsonObject();
                clock.addProperty("plan", 5);
                clock.addProperty("real", days.has(today()) ? days.get(today()).getAsInt() / 60 : 0);
                bean.add("clock", clock);
                JsonObject uc = new JsonObject();
                uc.addProperty("continue_days", streak(days));
                uc.addProperty("continue_level", 1);
                uc.addProperty("finished", days.has(today()) ? 1 : 0);
                uc.addProperty("study_days", days.size());
                uc.addProperty("shield", 0);
                bean.add("user_clock", uc);
                JsonObject medal = new JsonObject();
                medal.addProperty("name", "Streak");
                medal.addProperty("grade", String.valueOf(streak(days)));
                // The streak medal is earned by the first day studied; until then the default one shows.
                medal.addProperty("is_default", streak(days) > 0 ? 0 : 1);
                bean.add("medal", medal);
                JsonArray week = new JsonArray();
                LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(DayOfWeek.MONDAY);
                for (int i = 0; i < 7; i++) {
                    LocalDate d = monday.plusDays(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", i + 1);
                    item.addProperty("date", d.getDayOfMonth());
                    item.addProperty("dateLabel", d.getDayOfWeek().toString().substring(0, 3));
                    item.addProperty("finished", days.has(d.toString()) ? 1 : 0);
                    item.addProperty("today", d.equals(LocalDate.now(ZoneOffset.UTC)) ? 1 : 0);
                    item.addProperty("grade", 0);
                    week.add(item);
                }
                bean.add("list", week);
                bean.addProperty("share_coin", 0);
                return ok(bean);
            }
            case "/v2/invite/info": {
                JsonObject info = read(path).getAsJsonObject();
                info.addProperty("code", "C" + user.get("uid").getAsString());
                info.addProperty("prize_count", prizeCount(user, state));
                return ok(info);
            }
            case "/v2/invite/index": {
                JsonObject out = new JsonObject();
                JsonArray list = invitees(user);
                out.add("list", list);
                out.add("otherList", read("/v2/invite/info").getAsJsonObject().get("otherList"));
                JsonObject message = new JsonObject();
                message.addProperty("content", "You have invited {n} friends.".replace("{n}", String.valueOf(list.size())));
                message.addProperty("key", String.valueOf(list.size()));
                out.add("message", message);
                out.addProperty("vip_days", String.valueOf(3 * list.size()));
                out.addProperty("prize_count", String.valueOf(prizeCount(user, state)));
                return ok(out);
            }
            case "/v2/invite/code": {
                // The learner enters a friend's code: the friend gains an invite (a draw).
                String code = p.getOrDefault("code", p.getOrDefault("invite_code", "")).trim();
                String inviter = code.startsWith("C") ? code.substring(1) : "";
                if (!users.containsKey(inviter) || inviter.equals(user.get("uid").getAsString())) {
                    return new Object[]{422, errors("code", "This invitation code is not valid.")};
                }
                JsonObject m = new JsonObject();
                m.addProperty("message", "Invitation accepted.");
                return ok(m);
            }
            case "/v2/invite/prize": {
                // The draws go round the prize list; each uses one of the draws the invites earned.
                if (prizeCount(user, state) <= 0) {
                    return new Object[]{422, errors("prize_count", "No draws left. Invite friends to earn draws.")};
                }
                JsonArray prizes = read("/v2/invite/info").getAsJsonObject().getAsJsonArray("list");
                JsonArray won = arr(state, "prizes");
                JsonObject prize = prizes.get(won.size() % prizes.size()).getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("id", String.valueOf(won.size() + 1));
                record.add("prize", prize);
                record.addProperty("is_goods", prize.get("is_goods").getAsInt());
                // 0: a good waits for where to send it (its row opens the contact form); any other prize is given at once.
                record.addProperty("status", prize.get("is_goods").getAsInt() == 1 ? "0" : "2");
                // The lists show the time as sent.
                record.addProperty("created_time", java.time.LocalDateTime.now(ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                record.addProperty("uid", user.get("uid").getAsString());
                JsonObject winner = new JsonObject();
                for (String k : new String[]{"uid", "nickname", "avatar"}) {
                    winner.add(k, user.get(k));
                }
                record.add("user", winner);
                won.add(record);
                JsonObject data = new JsonObject();
                data.addProperty("id", record.get("id").getAsString());
                data.addProperty("prize_id", prize.get("id").getAsString());
                data.addProperty("name", prize.get("name").getAsString());
                data.addProperty("is_goods", prize.get("is_goods").getAsString());
                data.addProperty("prize_count", prizeCount(user, state));
                JsonObject go = new JsonObject();
                go.add("data", data);
                go.addProperty("status", 0);
                return ok(go);
            }
            case "/v2/invite/prizes": {
                // The learner's prizes (isMy 1), else everyone's: the learner's, then other learners' (v2/invite/info's otherList); paged.
                JsonArray all = new JsonArray();
                JsonArray won = arr(state, "prizes");
                for (int i = won.size() - 1; i >= 0; i--) {
                    all.add(won.get(i));
                }
                if (!"1".equals(p.get("isMy"))) {
                    read("/v2/invite/info").getAsJsonObject().getAsJsonArray("otherList").forEach(all::add);
                }
                int per = Math.max(number(p.getOrDefault("per-page", "20")), 1);
                int page = Math.max(number(p.get("page")), 1);
                JsonArray out = new JsonArray();
                for (int i = (page - 1) * per; i < all.size() && out.size() < per; i++) {
                    out.add(all.get(i));
                }
                return new Object[]{200, out, Map.of("X-Pagination-Total-Count", String.valueOf(all.size()),
                        "X-Pagination-Page-Count", String.valueOf((all.size() + per - 1) / per), "X-Pagination-Current-Page", String.valueOf(page))};
            }
            case "/v2/invite/prize-info": {
                // Where a won good is sent: both contact fields are needed.
                JsonObject record = null;
                for (JsonElement e : arr(state, "prizes")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        record = e.getAsJsonObject();
                    }
                }
                if (record == null) {
                    return new Object[]{422, errors("id", "No such prize.")};
                }
                if (p.getOrDefault("email", "").isEmpty() || p.getOrDefault("mobile", "").isEmpty()) {
                    return new Object[]{422, errors("email", "Please fill in your e-mail and phone number.")};
                }
                record.addProperty("email", p.get("email"));
                record.addProperty("mobile", p.get("mobile"));
                record.addProperty("intl", p.getOrDefault("intl", ""));
                record.addProperty("status", "1");
                return ok("1");
            }
            case "/v1/share/url": {
                // The page a shared card links to: the learner's invite code, what is shared and its icon.
                String type = p.getOrDefault("type", "");
                if (type.isEmpty()) {
                    return new Object[]{422, errors("type", "Type cannot be blank.")};
                }
                JsonObject share = new JsonObject();
                share.addProperty("link", "http://www.cylazo.com/app?code=C" + user.get("uid").getAsString() + "&type=" + type
                        + (p.getOrDefault("icon_type", "").isEmpty() ? "" : "&icon_type=" + p.get("icon_type")));
                return ok(share);
            }
            case "/v4/vip/payments": {
                JsonObject pay = new JsonObject();
                pay.addProperty("types", "google");
                pay.addProperty("timeout", 120);
                return ok(pay);
            }
            case "/v1/order/thirdpay": {
                // Status 1: the outside payment ways are offered beside Google Pay (the pay-type choice); none comes back paid here.
                JsonObject st = new JsonObject();
                st.addProperty("status", "1");
                return ok(st);
            }
            case "/v1/product/index":
                return ok(products(p.get("type")));
            case "/v7/vip/index":
            case "/v2/chao/index":
            case "/v1/tuition-back/index": {
                // The plans on offer and the learner's state, the VIP page's sections from its data file; buying is for the store, which answers unpaid.
                JsonObject detail = path.equals("/v7/vip/index") ? read(path).getAsJsonObject() : new JsonObject();
                JsonArray list = products(path.contains("chao") ? "chao" : "vip");
                JsonObject ps = new JsonObject();
                ps.add("list", list);
                ps.addProperty("timeLeft", 0);
                detail.add("products", ps);
                JsonObject one = new JsonObject();
                one.add("product", list.get(list.size() - 1));
                one.addProperty("time_left", 0);
                detail.add("product", one);
                detail.addProperty("content", user.get("vip").getAsInt() == 1 ? "You are a member." : "Become a member to unlock every lesson.");
                return ok(detail);
            }
            case "/v1/product/buy":
            case "/v2/diamond/buy":
            case "/v4/vip/buy": {
                // An order is made, unpaid, for the product (or diamond item) named; payment would come from the store or PayPal, which never pay here.
                JsonObject product = null;
                for (JsonElement e : read(path.equals("/v2/diamond/buy") ? "/v2/diamond/product" : "/v1/product/index").getAsJsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        product = e.getAsJsonObject();
                    }
                }
                if (product == null) {
                    return new Object[]{422, errors("id", "No such product.")};
                }
                if (path.equals("/v2/diamond/buy")) {
                    // A diamond item's order: its diamonds (with those given beside them) at its price; none are granted.
                    product.addProperty("title", (product.get("diamond_num").getAsInt() + product.get("send_num").getAsInt()) + " diamonds");
                    product.addProperty("type", "diamond");
                    product.add("android_price", product.get("price"));
                }
                JsonArray orders = arr(state, "orders");
                JsonObject order = new JsonObject();
                order.addProperty("id", orders.size() + 1);
                order.addProperty("number", "O" + user.get("uid").getAsString() + "-" + (orders.size() + 1));
                order.addProperty("product_id", product.get("id").getAsInt());
                order.addProperty("title", product.get("title").getAsString());
                order.addProperty("sku", product.get("google_pid").getAsString());
                order.addProperty("amount", product.getAsJsonObject("android_price").get("price").getAsDouble());
                order.addProperty("currency", product.getAsJsonObject("android_price").get("code").getAsString());
                order.addProperty("payment", p.getOrDefault("payment", ""));
                order.addProperty("type", product.get("type").getAsString());
                order.addProperty("status", 0);
                order.addProperty("statusLabel", "Unpaid");
                order.addProperty("created_at", System.currentTimeMillis() / 1000);
                orders.add(order);
                return ok(order);
            }
            case "/v1/order/index": {
                JsonArray out = new JsonArray();
                JsonArray orders = arr(state, "orders");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    out.add(orders.get(i));
                }
                return ok(out);
            }
            case "/v2/talk/user-wallet": {
                JsonObject w = new JsonObject();
                w.addProperty("uid", user.get("uid").getAsString());
                w.addProperty("diamond_num", user.has("diamond") ? user.get("diamond").getAsInt() : 0);
                w.addProperty("gift_value", giftValue(user, state));
                w.addProperty("coin", user.get("coin").getAsInt());
                return ok(w);
            }
            case "/v2/user/coins": {
                // The coins earned: the league chests opened and what the learner exchanged.
                JsonArray out = new JsonArray();
                if (state.has("rankRewardReceived") && !"2".equals(p.get("subtype"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", "1");
                    r.addProperty("description", "League chest");
                    r.addProperty("value", read("/v2/rank/reward/info").getAsJsonObject().get("coin").getAsInt());
                    r.addProperty("created_at", System.currentTimeMillis() / 1000);
                    out.add(r);
                }
                return ok(out);
            }
            case "/v2/talk/user-gift-record": {
                // The gifts a learner received (of one gift, with gift_id), newest first, 20 a page.
                String uid = p.getOrDefault("uid", user.get("uid").getAsString());
                JsonArray all = giftsTo(uid);
                JsonArray page = new JsonArray();
                int from = (Math.max(number(p.get("page")), 1) - 1) * 20;
                for (int i = all.size() - 1, n = 0; i >= 0 && page.size() < 20; i--) {
                    JsonObject g = all.get(i).getAsJsonObject();
                    if (p.getOrDefault("gift_id", "").isEmpty() || g.getAsJsonObject("gift").get("gift_id").getAsString().equals(p.get("gift_id"))) {
                        if (n++ >= from) {
                            page.add(g);
                        }
                    }
                }
                return ok(page);
            }
            case "/v2/talk/user-gifts": {
                // The gift wall: each gift received, with how many.
                Map<String, JsonObject> wall = new java.util.LinkedHashMap<>();
                for (JsonElement e : giftsTo(p.getOrDefault("uid", user.get("uid").getAsString()))) {
                    JsonObject gift = e.getAsJsonObject().getAsJsonObject("gift");
                    JsonObject w = wall.computeIfAbsent(gift.get("gift_id").getAsString(), k -> {
                        JsonObject n = new JsonObject();
                        n.addProperty("gift_id", k);
                        n.add("gift", gift);
                        n.addProperty("all_num", "0");
                        return n;
                    });
                    w.addProperty("all_num", String.valueOf(number(w.get("all_num").getAsString()) + number(e.getAsJsonObject().get("num").getAsString())));
                }
                JsonArray out = new JsonArray();
                wall.values().forEach(out::add);
                return ok(out);
            }
            case "/v2/talk/withdrawal": {
                // Gift value paid out (cash) or turned into diamonds (transform), within the balance and the limits.
                JsonObject channel = read("/v2/talk/withdrawal-channel").getAsJsonObject();
                boolean cash = "cash".equals(p.get("subtype"));
                int value = number(p.get("value"));
                int limit = channel.get(cash ? "gift_value_limit" : "transform_value_limit").getAsInt();
                if (!cash && !"transform".equals(p.get("subtype"))) {
                    return new Object[]{422, errors("subtype", "Choose cash or diamonds.")};
                }
                if (value < limit || value > giftValue(user, state)) {
                    return new Object[]{422, errors("value", value < limit ? "The amount is below the minimum of " + limit + "." : "The amount is more than your gift value.")};
                }
                if (cash && (p.getOrDefault("real_name", "").isEmpty() || p.getOrDefault("pay_method", "").isEmpty())) {
                    return new Object[]{422, errors("real_name", "Please fill in your name and the payment method.")};
                }
                JsonObject r = new JsonObject();
                r.addProperty("subtype", p.get("subtype"));
                r.addProperty("status", cash ? "0" : "1");
                r.addProperty("value", String.valueOf(value));
                r.addProperty("created_at", System.currentTimeMillis() / 1000);
                r.addProperty("currency", cash ? channel.getAsJsonArray("pay_methods").get(0).getAsJsonObject().get("currency").getAsString() : "");
                arr(state, "withdrawals").add(r);
                if (!cash) {
                    int diamonds = (int) (value * channel.get("transform_rate").getAsDouble());
                    user.addProperty("diamond", (user.has("diamond") ? user.get("diamond").getAsInt() : 0) + diamonds);
                    JsonObject d = new JsonObject();
                    d.addProperty("id", String.valueOf(arr(state, "diamondRecords").size() + 1));
                    d.addProperty("description", "Gift value into diamonds");
                    d.addProperty("diamond_num", diamonds);
                    d.addProperty("value", value);
                    d.addProperty("created_at", System.currentTimeMillis() / 1000);
                    arr(state, "diamondRecords").add(d);
                }
                JsonObject done = new JsonObject();
                done.addProperty("gift_value", giftValue(user, state));
                done.addProperty("diamond_num", user.has("diamond") ? user.get("diamond").getAsInt() : 0);
                return ok(done);
            }
            case "/v2/talk/user-withdrawals":
            case "/v2/talk/user-diamonds": {
                // What was withdrawn, or the diamonds' records (diamonds come here only from gift value), newest first.
                JsonArray all = arr(state, path.endsWith("diamonds") ? "diamondRecords" : "withdrawals");
                JsonArray out = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    out.add(all.get(i));
                }
                return ok(out);
            }
            case "/v1/exchange/index": {
                JsonObject ex = read(path).getAsJsonObject();
                ex.addProperty("coin", user.get("coin").getAsInt());
                return ok(ex);
            }
            case "/v1/ai/config": {
                // The AI answers left this month: a VIP's are not counted.
                JsonObject c = read(path).getAsJsonObject();
                c.addProperty("ai_num", user.get("vip").getAsInt() == 1 ? 999 : 5);
                return ok(c);
            }
            case "/v5/vip/activity": {
                // The membership offer runs to the end of today for a learner who is not a member.
                JsonObject a = new JsonObject();
                boolean member = user.get("vip").getAsInt() == 1;
                long now = System.currentTimeMillis() / 1000;
                a.addProperty("activity", member ? "0" : "1");
                a.addProperty("activity_type", "1");
                a.addProperty("action", "cylazo://vip");
                a.addProperty("duration", member ? 0 : 86400 - now % 86400);
                return ok(a);
            }
            default:
                return null;
        }
    }

    /** A learner's profile as others see it: the account's, or one of v1/talk/user-view.json. */
    private static JsonObject person(String uid) throws IOException {
        if (users.containsKey(uid)) {
            return visible(users.get(uid));
        }
        for (JsonElement e : read("/v1/talk/user-view").getAsJsonArray()) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Whom an account follows (what it posted to /v1/follow/add and did not remove). */
    private static List<String> followsOf(String uid) {
        List<String> out = new ArrayList<>();
        JsonObject u = users.get(uid);
        if (u != null && STATE.containsKey(u)) {
            for (JsonElement e : arr(STATE.get(u), "follows")) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The accounts following a learner. */
    private static List<String> fansOf(String uid) {
        List<String> out = new ArrayList<>();
        for (String other : users.keySet()) {
            if (followsOf(other).contains(uid)) {
                out.add(other);
            }
        }
        return out;
    }

    /** The word or grammar point of v1/collect/entities.json a collect names. */
    private static JsonObject collectEntity(String type, String id) throws IOException {
        JsonObject all = read("/v1/collect/entities").getAsJsonObject();
        if (type == null || !all.has(type)) {
            return null;
        }
        for (JsonElement e : all.getAsJsonArray(type)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject entity = e.getAsJsonObject().deepCopy();
                JsonObject tr = new JsonObject();
                tr.addProperty("name", entity.get("translation").getAsString());
                entity.add("translation", tr);
                entity.addProperty("text", entity.get("name").getAsString());
                return entity;
            }
        }
        return null;
    }

    /** A collect's entity, with the collect it is kept under. */
    private static JsonObject collected(JsonObject c) throws IOException {
        JsonObject entity = collectEntity(c.get("type").getAsString(), c.get("target_id").getAsString());
        entity.add("collect", c);
        return entity;
    }

    /** The gifts other learners gave this one (v2/talk/user-gift-record.json, by targetUser). */
    private static JsonArray giftsTo(String uid) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : read("/v2/talk/user-gift-record").getAsJsonArray()) {
            if (e.getAsJsonObject().getAsJsonObject("targetUser").get("uid").getAsString().equals(uid)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The value of the gifts received, less what was withdrawn. */
    private static int giftValue(JsonObject user, JsonObject state) throws IOException {
        int value = 0;
        for (JsonElement e : giftsTo(user.get("uid").getAsString())) {
            value += number(e.getAsJsonObject().get("num").getAsString()) * e.getAsJsonObject().getAsJsonObject("gift").get("value_num").getAsInt();
        }
        for (JsonElement e : arr(state, "withdrawals")) {
            value -= number(e.getAsJsonObject().get("value").getAsString());
        }
        return value;
    }

    /** The learner's league group: the other learners and the learner (points = exp), best first. */
    private static JsonArray rankGroup(JsonObject user) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : read("/v2/rank/users").getAsJsonArray()) {
            rows.add(e.getAsJsonObject());
        }
        JsonObject me = new JsonObject();
        int exp = user.get("exp").getAsInt();
        me.addProperty("id", 10);
        me.addProperty("uid", user.get("uid").getAsInt());
        me.addProperty("group_id", 1);
        me.addProperty("level_id", 1);
        me.addProperty("exp", String.valueOf(exp));
        me.addProperty("points", exp);
        JsonObject u = new JsonObject();
        for (String k : new String[]{"uid", "nickname", "avatar", "nationality_image", "vip", "is_chao"}) {
            if (user.has(k)) {
                u.add(k, user.get(k));
            }
        }
        me.add("user", u);
        rows.add(me);
        rows.sort((a, b) -> b.get("points").getAsInt() - a.get("points").getAsInt());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Last week's league chest: shown, and to be opened until it is received. */
    private static JsonObject rankReward(JsonObject state, JsonObject user) throws IOException {
        JsonObject reward = read("/v2/rank/reward/info").getAsJsonObject();
        reward.addProperty("is_show", 1);
        reward.addProperty("is_receive", state.has("rankRewardReceived") ? 0 : 1);
        reward.addProperty("countdown_at", state.has("rankRewardReceived") ? 3600 : 0);
        return reward;
    }
    static JsonObject obj(JsonObject state, String key) {
        if (!state.has(key)) {
            state.add(key, new JsonObject());
        }
        return state.getAsJsonObject(key);
    }

    static JsonArray arr(JsonObject state, String key) {
        if (!state.has(key)) {
            state.add(key, new JsonArray());
        }
        return state.getAsJsonArray(key);
    }

    /** How many times the learner posted to a path. */
    static int postedCount(String path, JsonObject user) {
        int n = 0;
        for (Map<String, String> q : posts.getOrDefault(path, List.of())) {
            if (user.get("uid").getAsString().equals(q.get("uid"))) {
                n++;
            }
        }
        return n;
    }

    /** A quest or task step's count, by what the learner did. */
    private static int progress(String count, JsonObject user, JsonObject state) {
        switch (count) {
            case "check_in":
                return postedCount("/v2/clock/add", user);
            case "lesson":
                return postedCount("/v2/user/lesson/event", user) + postedCount("/v2/user/study/record", user);
            case "rank_reward":
                return state.has("rankRewardReceived") ? 1 : 0;
            case "draw":
                return state.has("drawsUsed") ? state.get("drawsUsed").getAsInt() : 0;
            default:
                return 0;
        }
    }

    /** The task home: each quest's progress, the month quest by quests finished, time to midnight. */
    private static JsonObject questHome(JsonObject user, JsonObject state) throws IOException {
        JsonObject data = read("/v1/quest/home/index").getAsJsonObject();
        JsonObject out = new JsonObject();
        JsonArray groups = data.getAsJsonArray("groups");
        int finished = 0;
        for (JsonElement g : groups) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject q = e.getAsJsonObject();
                int total = q.get("total_num").getAsInt();
                int done = Math.min(progress(q.get("count").getAsString(), user, state), total);
                q.addProperty("finished_num", done);
                finished += done >= total ? 1 : 0;
            }
        }
        JsonObject month = data.getAsJsonObject("month");
        JsonObject uq = month.getAsJsonObject("user_quest");
        uq.addProperty("finished_num", finished);
        month.add("card", card(month.get("card_id").getAsString(), state));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        month.addProperty("remaining_days", (today.lengthOfMonth() - today.getDayOfMonth() + 1) + " d");
        out.add("month_quest", month);
        out.add("quest_groups", groups);
        out.addProperty("countdown", 86400 - System.currentTimeMillis() / 1000 % 86400);
        out.add("bottom_banner", data.get("bottom_banner"));
        return out;
    }

    private static JsonObject task(String id) throws IOException {
        for (JsonElement e : read("/v1/task/detail").getAsJsonArray()) {
            if (e.getAsJsonObject().get("task_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A task's steps with their progress; receive 1 when all are done, 2 once claimed. */
    private static JsonObject taskProgress(JsonObject task, JsonObject user, JsonObject state) {
        JsonObject t = task.deepCopy();
        boolean all = true;
        for (JsonElement e : t.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            int num = item.get("num").getAsInt();
            int over = Math.min(progress(item.get("count").getAsString(), user, state), num);
            item.addProperty("over_num", over);
            item.addProperty("is_over", over >= num ? 1 : 0);
            all &= over >= num;
        }
        boolean claimed = arr(state, "claimedTasks").contains(t.get("task_id"));
        t.addProperty("receive", claimed ? 2 : all ? 1 : 0);
        t.addProperty("time_left", 86400 - System.currentTimeMillis() / 1000 % 86400);
        t.remove("medal");
        return t;
    }

    /** Draws left: one to start with and one for each daily quest finished, less those used. */
    private static int draws(JsonObject user, JsonObject state) throws IOException {
        int finished = 0;
        for (JsonElement g : read("/v1/quest/home/index").getAsJsonObject().getAsJsonArray("groups")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("count").getAsString().equals("draw")
                        && progress(q.get("count").getAsString(), user, state) >= q.get("total_num").getAsInt()) {
                    finished++;
                }
            }
        }
        return 1 + finished - (state.has("drawsUsed") ? state.get("drawsUsed").getAsInt() : 0);
    }

    /** A card set with the learner's cards marked (have) and counted. */
    private static JsonObject cardSet(JsonObject set, JsonObject state) {
        JsonObject s = set.deepCopy();
        JsonArray owned = arr(state, "cards");
        int have = 0;
        for (JsonElement c : s.getAsJsonArray("cards")) {
            boolean h = owned.contains(c.getAsJsonObject().get("card_id"));
            c.getAsJsonObject().addProperty("have", h ? 1 : 0);
            c.getAsJsonObject().addProperty("type_id", s.get("type_id").getAsString());
            have += h ? 1 : 0;
        }
        s.addProperty("card_num", s.getAsJsonArray("cards").size());
        s.addProperty("user_card_num", have);
        s.addProperty("count", have + "/" + s.getAsJsonArray("cards").size());
        s.addProperty("all_collected", have == s.getAsJsonArray("cards").size() ? 1 : 0);
        s.addProperty("can_exchange", 0);
        return s;
    }

    private static JsonObject card(String id, JsonObject state) throws IOException {
        for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
            JsonObject set = cardSet(e.getAsJsonObject(), state);
            for (JsonElement c : set.getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("card_id").getAsString().equals(id)) {
                    JsonObject card = c.getAsJsonObject();
                    JsonObject type = set.deepCopy();
                    type.remove("cards");
                    card.add("type", type);
                    return card;
                }
            }
        }
        return null;
    }

    /** The next card the learner lacks (of the set asked for, else of any set); a duplicate gives stardust. */
    private static JsonObject drawCard(String typeId, JsonObject user, JsonObject state) throws IOException {
        JsonObject got = null;
        JsonObject first = null;
        for (JsonElement e : read("/v1/card/collect/detail").getAsJsonArray()) {
            JsonObject set = e.getAsJsonObject();
            if (typeId != null && !typeId.isEmpty() && !set.get("type_id").getAsString().equals(typeId)) {
                continue;
            }
            for (JsonElement c : set.getAsJsonArray("cards")) {
                first = first == null ? c.getAsJsonObject() : first;
                if (got == null && !arr(state, "cards").contains(c.getAsJsonObject().get("card_id"))) {
                    got = c.getAsJsonObject();
                }
            }
        }
        JsonObject draw = new JsonObject();
        boolean dupe = got == null;
        JsonObject card = dupe ? first : got;
        if (!dupe) {
            arr(state, "cards").add(card.get("card_id"));
        } else {
            user.addProperty("stardust", stardust(user) + 5);
        }
        draw.addProperty("status", "1");
        draw.addProperty("card_dupe", dupe ? "1" : "0");
        draw.addProperty("coin", "0");
        draw.addProperty("stardust", dupe ? 5 : 0);
        draw.addProperty("stardust_num", stardust(user));
        draw.add("card", card(card.get("card_id").getAsString(), state));
        JsonObject record = new JsonObject();
        record.addProperty("name", card.get("name").getAsString());
        record.addProperty("rarity_label", card.get("rarity_label").getAsString());
        record.add("user", visible(user));
        arr(state, "drawn").add(record);
        return draw;
    }

    static int stardust(JsonObject user) {
        return user.has("stardust") ? user.get("stardust").getAsInt() : 0;
    }

    private static JsonObject stardustItem(String id) throws IOException {
        for (JsonElement g : read("/v1/card/stardust/index").getAsJsonObject().getAsJsonArray("items")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("stardust_id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    private static void addStudy(JsonObject days, String date, int seconds) {
        if (seconds > 0) {
            days.addProperty(date, (days.has(date) ? days.get(date).getAsInt() : 0) + seconds);
        }
    }

    /** Days in a row up to today (or yesterday, while today is still open) the learner studied. */
    private static int streak(JsonObject days) {
        LocalDate d = LocalDate.now(ZoneOffset.UTC);
        if (!days.has(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.has(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private static JsonObject clockDay(JsonObject days, String date) {
        JsonObject c = new JsonObject();
        LocalDate d = LocalDate.parse(date);
        c.addProperty("date", date);
        c.addProperty("day", String.valueOf(d.getDayOfMonth()));
        c.addProperty("label", d.getMonthValue() + "/" + d.getDayOfMonth());
        c.addProperty("timestamp", d.atStartOfDay().toEpochSecond(ZoneOffset.UTC));
        c.addProperty("duration", String.valueOf(days.has(date) ? days.get(date).getAsInt() : 0));
        c.addProperty("status", days.has(date) ? 1 : 0);
        c.addProperty("mend", 0);
        return c;
    }

    /** The friends who joined with the learner's code: those of the data file, and each code entered since. */
    private static JsonArray invitees(JsonObject user) throws IOException {
        JsonArray out = new JsonArray();
        String uid = user.get("uid").getAsString();
        for (JsonElement e : read("/v2/invite/index").getAsJsonArray()) {
            if (e.getAsJsonObject().get("inviter").getAsString().equals(uid)) {
                out.add(e);
            }
        }
        for (Map<String, String> q : posts.getOrDefault("/v2/invite/code", List.of())) {
            String code = q.getOrDefault("code", q.getOrDefault("invite_code", "")).trim();
            JsonObject friend = users.get(q.get("uid"));
            if (code.equals("C" + uid) && friend != null && !q.get("uid").equals(uid)) {
                JsonObject i = new JsonObject();
                i.add("targetUser", visible(friend));
                i.addProperty("vip_day", "3");
                out.add(i);
            }
        }
        return out;
    }

    private static int prizeCount(JsonObject user, JsonObject state) throws IOException {
        return invitees(user).size() - arr(state, "prizes").size();
    }
    /** The products of a type (vip, chao), or all. */
    private static JsonArray products(String type) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : read("/v1/product/index").getAsJsonArray()) {
            if (type == null || type.isEmpty() || e.getAsJsonObject().get("type").getAsString().equals(type)) {
                out.add(e);
            }
        }
        return out;
    }
}
