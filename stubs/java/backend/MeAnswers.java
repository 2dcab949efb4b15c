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
                + "|exchange|user/coins|ai/config|talk/user-(wallet|gifts|gift-record|withdrawals|diamonds|medals))(/.*)?")) {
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
            case "/v2/talk/user-medals": {
                JsonObject out = new JsonObject();
                JsonObject u = visible(user);
                out.add("user", u);
                out.add("medals", arr(state, "medals"));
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
                medal.addProperty("is_default", 1);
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
                record.addProperty("status", "0");
                record.addProperty("created_time", String.valueOf(System.currentTimeMillis() / 1000));
                record.addProperty("uid", user.get("uid").getAsString());
                won.add(record);
                JsonObject data = new JsonObject();
                data.addProperty("id", record.get("id").getAsString());
                data.addProperty("prize_id", prize.get("id").getAsString());
                data.addProperty("name", prize.get("name").getAsString());
                data.addProperty("is_goods", prize.get("is_goods").getAsString());
                data.addProperty("prize_count", prizeCount(user, state));
                JsonObject go = new JsonObject();
                go.add("data", data);
                go.addProperty("status", 1);
                return ok(go);
            }
            case "/v2/invite/prizes": {
                JsonArray out = new JsonArray();
                JsonArray won = arr(state, "prizes");
                for (int i = won.size() - 1; i >= 0; i--) {
                    out.add(won.get(i));
                }
                return ok(out);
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
            case "/v4/vip/payments": {
                JsonObject pay = new JsonObject();
                pay.addProperty("types", "google");
                pay.addProperty("timeout", 120);
                return ok(pay);
            }
            case "/v1/order/thirdpay": {
                // An outside payment never comes back paid here.
                JsonObject st = new JsonObject();
                st.addProperty("status", "0");
                return ok(st);
            }
            case "/v1/product/index":
                return ok(products(p.get("type")));
            case "/v7/vip/index":
            case "/v2/chao/index":
            case "/v1/tuition-back/index": {
                // The plans on offer and the learner's state; buying is for the store, which answers unpaid.
                JsonObject detail = new JsonObject();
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
            case "/v4/vip/buy": {
                // An order is made, unpaid; payment would come from the store, which never pays here.
                JsonObject product = null;
                for (JsonElement e : read("/v1/product/index").getAsJsonArray()) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        product = e.getAsJsonObject();
                    }
                }
                if (product == null) {
                    return new Object[]{422, errors("id", "No such product.")};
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
                w.addProperty("gift_value", 0);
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
            case "/v2/talk/user-diamonds":
            case "/v2/talk/user-withdrawals":
            case "/v2/talk/user-gift-record":
                // Diamonds and gifts come only from payment or other learners, which do not happen here.
                return ok(new JsonArray());
            case "/v2/talk/user-gifts":
                return ok(new JsonArray());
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
                i.add("user", visible(friend));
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
