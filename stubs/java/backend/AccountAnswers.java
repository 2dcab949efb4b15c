/*
 * Part of the backend stand-in (Backend.java): the start, login and account, guide, settings and push
 * paths, and what the main screen asks at its start (base data, home guide, popups; the ad service's
 * stand-in shows no ad). Backend's switch hands each path it does not answer itself to the areas in
 * turn; an area answers null for a path not its own.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static backend.Backend.*;

final class AccountAnswers {
    /** The verification codes sent, by account (and by uid for the account check), as a mail would bring them. */
    static final Map<String, String> codes = new HashMap<>();
    /** Each learner's message settings (/v2/talk/notify/settings), changed by notify-update. */
    private static final Map<String, JsonObject> notify = new HashMap<>();
    private static final Random random = new Random();
    /** The level test's papers: by paper id, each level answered and whether it was right. */
    private static final Map<String, Map<Integer, Boolean>> papers = new HashMap<>();

    private AccountAnswers() {
    }

    private static JsonObject byAccount(String account) {
        for (JsonObject u : users.values()) {
            if (u.get("account").getAsString().equalsIgnoreCase(account.trim())) {
                return u;
            }
        }
        return null;
    }

    /** A new code for the key, kept and printed (the stand-in's mail). */
    private static String sendCode(String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key.trim().toLowerCase(), code);
        System.out.println("backend: verification code for " + key + " is " + code);
        return code;
    }

    private static boolean codeMatches(String key, String code) {
        return code != null && code.equals(codes.get(key.trim().toLowerCase()));
    }

    /** The account check's code goes to the account typed, else to the learner's own. */
    private static String checkKey(Map<String, String> p, JsonObject user) {
        String account = p.getOrDefault("account", "").trim();
        return account.isEmpty() ? "uid:" + user.get("uid").getAsString() : account;
    }

    /** A level test page: the exercise of the level, or the result once no level is left. */
    private static JsonObject spcPage(String paper, int level) throws IOException {
        JsonObject levels = read("/v1/spc/create-paper").getAsJsonObject().getAsJsonObject("levels");
        JsonObject data = new JsonObject();
        data.addProperty("paper_id", paper);
        data.addProperty("level", String.valueOf(level));
        data.addProperty("type", "1");
        JsonObject page = new JsonObject();
        page.addProperty("progress", (level - 1) * 100.0 / levels.size());
        if (levels.has(String.valueOf(level))) {
            JsonObject exercise = levels.getAsJsonObject(String.valueOf(level));
            data.addProperty("exercise_id", exercise.get("id").getAsString());
            page.add("exercise", exercise);
            page.addProperty("page_type", "exercise");
        } else {
            page.addProperty("page_type", "result");
            page.add("result", spcResult(paper));
        }
        page.add("data", data);
        return page;
    }

    /** The paper's score: the highest level answered right, 0 when none was. */
    private static int spcLevel(String paper) {
        int best = 0;
        for (Map.Entry<Integer, Boolean> e : papers.getOrDefault(paper, new HashMap<>()).entrySet()) {
            if (e.getValue()) {
                best = Math.max(best, e.getKey());
            }
        }
        return best;
    }

    private static JsonObject spcResult(String paper) {
        JsonObject r = new JsonObject();
        r.addProperty("vocabulary_level", String.valueOf(spcLevel(paper)));
        r.addProperty("grammar_level", String.valueOf(spcLevel(paper)));
        r.addProperty("status", "1");
        r.addProperty("paper_status", "1");
        r.addProperty("finish", 1);
        return r;
    }

    /** A new account's uid: one above the highest, so that no uid is given twice after a delete. */
    private static String newUid() {
        int top = 1000;
        for (String uid : users.keySet()) {
            top = Math.max(top, number(uid));
        }
        return String.valueOf(top + 1);
    }

    private static Object[] refused(String field, String message) {
        return new Object[]{422, errors(field, message)};
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            case "/app/version": {
                JsonObject v = read(path).getAsJsonObject();
                int have = number(p.get("app_ver_code"));
                int status = have < v.get("min_ver_code").getAsInt() ? 1 : have < v.get("ver_code").getAsInt() ? 2 : 0;
                v.addProperty("status", status);
                return ok(v);
            }
            case "/v5/user/login": {
                JsonObject u = byAccount(p.getOrDefault("account", ""));
                if (u != null && u.get("password").getAsString().equals(p.get("password"))) {
                    return ok(login(u));
                }
                return new Object[]{422, errors("password", "Incorrect account or password.")};
            }
            case "/v5/user/signup": {
                String account = p.getOrDefault("account", "").trim();
                if (account.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                    return new Object[]{422, errors("account", "Account and password are required.")};
                }
                if (byAccount(account) != null) {
                    return new Object[]{422, errors("account", "This account is already registered.")};
                }
                if (!codeMatches(account, p.get("code"))) {
                    return refused("code", "The verification code is incorrect.");
                }
                codes.remove(account.toLowerCase());
                JsonObject u = read("users").getAsJsonArray().get(0).getAsJsonObject();
                u.addProperty("guide", 1);
                String uid = newUid();
                u.addProperty("uid", uid);
                u.addProperty("account", account);
                u.addProperty("email", account.contains("@") ? account : "");
                u.addProperty("password", p.get("password"));
                u.addProperty("nickname", p.getOrDefault("nickname", account.replaceAll("@.*", "")));
                u.addProperty("register_at", System.currentTimeMillis() / 1000);
                users.put(uid, u);
                return ok(login(u));
            }
            case "/v1/user/account":
                return user == null ? unauthorized() : ok(visible(user));
            case "/v2/my/update": {
                if (user == null) {
                    return unauthorized();
                }
                for (Map.Entry<String, String> e : p.entrySet()) {
                    // Only the profile fields the record has (and the goal's plan, the ranking switch) are changed, never the keys.
                    if ((user.has(e.getKey()) || e.getKey().matches("action_plan|show_ranking")) && !e.getKey().matches("uid|account|password|access_token|level")) {
                        user.addProperty(e.getKey(), e.getValue());
                    }
                }
                return ok(visible(user));
            }
            case "/v1/user/logout":
                sessions.remove(p.getOrDefault("access_token", ""));
                return ok(status());
            case "/v1/user/app-config": {
                JsonObject c = read(path).getAsJsonObject();
                if (user != null) {
                    c.addProperty("inviteUserName", user.get("nickname").getAsString());
                    c.addProperty("inviteCode", "C" + user.get("uid").getAsString());
                    if (user.has("show_ranking")) {
                        c.add("show_ranking", user.get("show_ranking"));
                    }
                }
                return ok(c);
            }
            case "/v1/user/code": {
                // type 1 signs up a new account, 2 resets the password of an existing one.
                String account = p.getOrDefault("account", "").trim();
                if (account.isEmpty()) {
                    return refused("account", "Please enter your account.");
                }
                boolean known = byAccount(account) != null;
                if ("1".equals(p.get("type")) && known) {
                    return refused("account", "This account is already registered.");
                }
                if (!"1".equals(p.get("type")) && !known) {
                    return refused("account", "No account is registered under this address.");
                }
                sendCode(account);
                return ok(status());
            }
            case "/v1/user/forgetpwd": {
                String account = p.getOrDefault("account", "");
                JsonObject u = byAccount(account);
                if (u == null || !codeMatches(account, p.get("code"))) {
                    return refused("code", "The verification code is incorrect.");
                }
                if (p.getOrDefault("password", "").isEmpty()) {
                    return refused("password", "Please enter a password.");
                }
                codes.remove(account.trim().toLowerCase());
                u.addProperty("password", p.get("password"));
                return ok(status());
            }
            case "/v2/talk/code":
                // The account check: a code to the account given, or to the learner's own.
                if (user == null) {
                    return unauthorized();
                }
                sendCode(checkKey(p, user));
                return ok(status());
            case "/v2/talk/verify": {
                if (user == null) {
                    return unauthorized();
                }
                if (!codeMatches(checkKey(p, user), p.get("code"))) {
                    return refused("code", "The verification code is incorrect.");
                }
                user.addProperty("verified", 1);
                return ok(visible(user));
            }
            case "/v1/user/trial":
            case "/v2/visitor/create": {
                // A visitor account: signed in at once, kept on this device's visitor list.
                JsonObject u = read("users").getAsJsonArray().get(0).getAsJsonObject();
                String uid = newUid();
                u.addProperty("uid", uid);
                u.addProperty("account", "visitor" + uid);
                u.addProperty("email", "");
                u.addProperty("password", "");
                u.addProperty("nickname", "Visitor " + uid);
                u.addProperty("visitor", 1);
                u.addProperty("guide", 1);
                // the key that signs the visitor in again from this device's list; no account checked yet
                u.addProperty("auth_key", String.format("%016x", random.nextLong()));
                u.addProperty("verified", "");
                users.put(uid, u);
                JsonObject v = login(u);
                if (path.equals("/v1/user/trial")) {
                    return ok(v);
                }
                JsonObject entry = new JsonObject();
                entry.add("visitor", v);
                return ok(entry);
            }
            case "/stt/index": {
                // The debug screen's speech samples, as many as it asks for (limit).
                JsonArray all = read(path).getAsJsonArray();
                JsonArray some = new JsonArray();
                for (int i = 0; i < all.size() && i < number(p.getOrDefault("limit", "20")); i++) {
                    some.add(all.get(i));
                }
                return user == null ? unauthorized() : ok(some);
            }
            case "/v5/user/auth-login": {
                // A visitor of the list signs in again with its key.
                JsonObject u = users.get(p.getOrDefault("auth_uid", ""));
                if (u == null || !u.has("auth_key") || !u.get("auth_key").getAsString().equals(p.get("auth_key"))) {
                    return refused("auth_key", "This visitor account can't sign in.");
                }
                return ok(login(u));
            }
            case "/v2/visitor/index": {
                // The visitor accounts made so far, newest first.
                JsonArray list = new JsonArray();
                for (JsonObject u : users.values()) {
                    if (u.has("visitor")) {
                        list.add(visible(u));
                    }
                }
                JsonObject entry = new JsonObject();
                entry.add("users", list);
                return ok(entry);
            }
            case "/user/delete-notify": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject n = read(path).getAsJsonObject();
                for (JsonElement item : n.getAsJsonArray("account")) {
                    JsonObject i = item.getAsJsonObject();
                    String field = i.get("text").getAsString();
                    i.addProperty("text", user.has(field) ? user.get(field).getAsString() : "");
                }
                return ok(n);
            }
            case "/user/delete":
                if (user == null) {
                    return unauthorized();
                }
                users.remove(user.get("uid").getAsString());
                sessions.values().removeIf(uid -> uid.equals(user.get("uid").getAsString()));
                return ok(status());
            case "/v1/user/settings": {
                JsonObject st = read(path).getAsJsonObject();
                st.addProperty("debug", user != null && user.has("debug") && user.get("debug").getAsBoolean());
                return ok(st);
            }
            case "/v2/talk/notify/settings":
                if (user == null) {
                    return unauthorized();
                }
                return ok(notify.computeIfAbsent(user.get("uid").getAsString(), k -> {
                    try {
                        return read(path).getAsJsonObject();
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            case "/v1/talk/notify-update": {
                if (user == null) {
                    return unauthorized();
                }
                JsonObject n = notify.computeIfAbsent(user.get("uid").getAsString(), k -> new JsonObject());
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().endsWith("_type") || e.getKey().equals("not_stranger")) {
                        n.addProperty(e.getKey(), number(e.getValue()));
                    }
                }
                return ok(status());
            }
            case "/app/feedback":
                if (p.getOrDefault("content", "").trim().isEmpty()) {
                    return refused("content", "Please describe the problem.");
                }
                return ok(status());
            case "/v1/edu-apply/add": {
                for (String field : new String[]{"name", "email", "message"}) {
                    if (p.getOrDefault(field, "").trim().isEmpty()) {
                        return refused(field, "Please fill in " + field + ".");
                    }
                }
                JsonObject m = new JsonObject();
                m.addProperty("success", "1");
                m.addProperty("message", "Thank you, " + p.get("name") + ": we will write to " + p.get("email") + ".");
                return ok(m);
            }
            case "/v1/user/guide/over":
            case "/v2/user/guide/record":
            case "/v1/remind/user/record":
                // The guide's answers: kept (Backend.posts); the end clears the learner's guide flag.
                if (user == null) {
                    return unauthorized();
                }
                if (path.equals("/v1/user/guide/over")) {
                    user.addProperty("guide", 0);
                }
                // the target level is the profile's (/v2/my/update); every request's level is the current one
                for (String field : new String[]{"remind_time", "country"}) {
                    if (p.containsKey(field)) {
                        user.addProperty(field, p.get(field));
                    }
                }
                return ok(status());
            case "/v1/spc/create-paper": {
                // A new paper starts at the first level.
                if (user == null) {
                    return unauthorized();
                }
                String paper = String.valueOf(papers.size() + 1);
                papers.put(paper, new HashMap<>());
                return ok(spcPage(paper, 1));
            }
            case "/v2/spc/next-exercise": {
                // After a right answer the next level's exercise; after a wrong one the result.
                if (user == null) {
                    return unauthorized();
                }
                JsonObject d = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
                if (!d.has("paper_id") || !papers.containsKey(d.get("paper_id").getAsString())) {
                    return refused("data", "No such test paper.");
                }
                String paper = d.get("paper_id").getAsString();
                int level = number(d.get("level").getAsString());
                JsonObject next = new JsonObject();
                next.add("right", spcPage(paper, level + 1));
                next.add("wrong", spcPage(paper, Integer.MAX_VALUE));
                return ok(next);
            }
            case "/v2/spc/commit-answer": {
                // Each answer is kept on its paper; the learner's test level is the paper's score.
                if (user == null) {
                    return unauthorized();
                }
                JsonObject d = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
                Map<Integer, Boolean> answers = d.has("paper_id") ? papers.get(d.get("paper_id").getAsString()) : null;
                if (answers == null) {
                    return refused("data", "No such test paper.");
                }
                answers.put(number(d.get("level").getAsString()), "1".equals(p.get("result")));
                user.addProperty("test_level", String.valueOf(spcLevel(d.get("paper_id").getAsString())));
                return ok(status());
            }
            case "/v1/spc/switch-level":
                // The learner studies at the tested level from now on.
                if (user == null) {
                    return unauthorized();
                }
                if (number(p.get("level")) < 1) {
                    return refused("level", "Please choose a level.");
                }
                user.addProperty("current_level", String.valueOf(number(p.get("level"))));
                return ok(status());
            case "/v2/basis/index": {
                // The base data of the level asked for; a client that holds its version gets an empty
                // version (nothing changed, it keeps its copy).
                JsonObject levels = read(path).getAsJsonObject();
                String level = levels.has(p.getOrDefault("level", "")) ? p.get("level") : "1";
                JsonObject basis = levels.getAsJsonObject(level);
                basis.addProperty("level", level);
                if (basis.get("version").getAsString().equals(p.get("version"))) {
                    basis = new JsonObject();
                    basis.addProperty("level", level);
                    basis.addProperty("version", "");
                }
                return ok(basis);
            }
            case "/v1/user/event/home-guide": {
                // The study home points a learner fresh from the guide at the lesson to start, until a
                // lesson is studied or the lesson guide is done (the course's records).
                if (user == null) {
                    return unauthorized();
                }
                JsonObject at = CourseAnswers.position(user);
                boolean show = user.has("guide") && at != null && CourseAnswers.finished(user).isEmpty() && !CourseAnswers.guided(user);
                JsonObject g = new JsonObject();
                g.addProperty("lesson_guide", show ? "1" : "0");
                g.addProperty("lid", at == null ? "" : CourseAnswers.str(at, "lid"));
                return ok(g);
            }
            case "/v1/user/clock/progress": {
                // Today's check-in progress: the learner's clock as the me area keeps it.
                Object[] treasure = MeAnswers.answer("/v3/treasure/view", p, user);
                return (Integer) treasure[0] != 200 ? treasure : ok(((JsonObject) treasure[1]).get("user_clock"));
            }
            case "/v1/oauth/guide": {
                // Help for a third-party sign-in that failed, by its name; none for another name.
                JsonObject guides = read(path).getAsJsonObject();
                String name = p.getOrDefault("name", "");
                return ok(guides.has(name) ? guides.get(name) : new JsonObject());
            }
            case "/v1/chao/trial-popup": {
                // Offered once the learner's Chao time has run out (chao_expired passed, no Chao membership).
                if (user == null) {
                    return unauthorized();
                }
                long expired = user.has("chao_expired") ? user.get("chao_expired").getAsLong() : 0;
                boolean ended = expired > 0 && expired < System.currentTimeMillis() / 1000 && number(user.get("is_chao").getAsString()) != 1;
                JsonObject popup = ended ? read(path).getAsJsonObject() : new JsonObject();
                popup.addProperty("status", ended ? 1 : 0);
                return ok(popup);
            }
            case "/v1/ad/info": {
                // The ad service's stand-in: no ad is shown.
                JsonObject ad = new JsonObject();
                ad.addProperty("showCount", 0);
                ad.add("data", new JsonArray());
                return ok(ad);
            }
            case "/v2/publicity/index": {
                // The main screen's promotion: the first one for the learner (a lapsed member: vip 0 after
                // vip_expired) not yet shown to them (/v1/activity/active).
                if (user == null) {
                    return unauthorized();
                }
                boolean lapsed = user.get("vip").getAsInt() == 0 && user.get("vip_expired").getAsLong() > 0;
                for (JsonElement e : read(path).getAsJsonArray()) {
                    JsonObject promo = e.getAsJsonObject();
                    String id = promo.getAsJsonObject("activity").get("id").getAsString();
                    boolean shown = posts.getOrDefault("/v1/activity/active", new ArrayList<>()).stream()
                            .anyMatch(q -> id.equals(q.get("id")) && user.get("uid").getAsString().equals(q.get("uid")));
                    if (lapsed && "lapsed".equals(promo.get("audience").getAsString()) && !shown) {
                        return ok(promo);
                    }
                }
                return ok(new JsonObject());
            }
            case "/v1/activity/active":
                // A promotion shown (kept by Backend.posts; /v2/publicity/index offers it no more).
                return user == null ? unauthorized() : ok(status());
            case "/v8/study/setting": {
                // The study settings: the AI recommendation switch (a lesson's result) or the study language.
                if (user == null) {
                    return unauthorized();
                }
                String field = p.containsKey("recommend_ai") ? "recommend_ai" : "study_lang";
                user.addProperty(field, p.getOrDefault(field, ""));
                return ok(status());
            }
            case "/v1/views":
                // A page view (the VIP or Chao page opened from a gate); it grants nothing.
                if (user == null) {
                    return unauthorized();
                }
                return p.getOrDefault("page", "").isEmpty() ? refused("page", "Which page was viewed?") : ok(status());
            default:
                return null;
        }
    }
}
