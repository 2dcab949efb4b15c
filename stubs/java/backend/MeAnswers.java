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
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.Backend.*;

final class MeAnswers {
    /** What each learner did here, by learner record (a new server reads new records). */
    private static final Map<JsonObject, JsonObject> STATE = new WeakHashMap<>();

    private MeAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (!path.matches("/v\\d+/(rank|quest|task|card|clock|treasure|invite|vip|chao|order|product|tuition-back|vip/activity|ai/config"
                + "|diamond|exchange|collect|follow|talk/(user-(view|wallet|gifts|gift-record|withdrawals|medals|new-medal|blacklist)"
                + "|privacy-settings|withdrawal-channel)|user/(coins|collect)|ai/config|basis|certificate)(/.*)?|/basis/.*")) {
            return null;
        }
        if (user == null) {
            return path.startsWith("/basis/") ? null : unauthorized();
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
                a.addProperty("action", "vip");
                a.addProperty("duration", member ? 0 : 86400 - now % 86400);
                return ok(a);
            }
            default:
                return null;
        }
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
}
