/*
 * Part of the backend stand-in (Backend.java): the start, login and account, guide, settings and push
 * paths. Backend's switch hands each path it does not answer itself to the areas in turn; an area
 * answers null for a path not its own.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import static backend.Backend.*;

final class AccountAnswers {
    private AccountAnswers() {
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
                for (JsonObject u : users.values()) {
                    if (u.get("account").getAsString().equalsIgnoreCase(p.getOrDefault("account", "").trim())
                            && u.get("password").getAsString().equals(p.get("password"))) {
                        return ok(login(u));
                    }
                }
                return new Object[]{422, errors("password", "Incorrect account or password.")};
            }
            case "/v5/user/signup": {
                String account = p.getOrDefault("account", "").trim();
                if (account.isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                    return new Object[]{422, errors("account", "Account and password are required.")};
                }
                for (JsonObject u : users.values()) {
                    if (u.get("account").getAsString().equalsIgnoreCase(account)) {
                        return new Object[]{422, errors("account", "This account is already registered.")};
                    }
                }
                JsonObject u = read("users").getAsJsonArray().get(0).getAsJsonObject();
                String uid = String.valueOf(1000 + users.size() + 1);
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
                    // Only the profile fields the record has are changed, never the keys.
                    if (user.has(e.getKey()) && !e.getKey().matches("uid|account|password|access_token|level")) {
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
                }
                return ok(c);
            }
            default:
                return null;
        }
    }
}
