/*
 * Part of the backend stand-in (Backend.java): the AI, AI lesson and sparring paths. Backend's switch
 * hands each path it does not answer itself to the areas in turn; an area answers null for a path not
 * its own. Content comes from the data files under stubs/backend; what the learner sends is kept here
 * (by uid) and read back by the lists, details and reports. The AI's replies are plain stand-ins built
 * from what the learner sent (they quote it, count its characters and split it into its sentences).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.*;

final class AiAnswers {
    /** The AI role each learner chose (/v2/ai/role/setting), by uid. */
    private static final Map<String, String> roles = new LinkedHashMap<>();

    private AiAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        if (!path.startsWith("/v1/ai/") && !path.startsWith("/v2/ai/") && !path.startsWith("/v3/ai/")) {
            return null;
        }
        if (user == null) {
            return unauthorized();
        }
        String uid = user.get("uid").getAsString();
        switch (path) {
            case "/v1/ai/config":
                return ok(read(path));
            case "/v3/ai/home/info": {
                JsonObject info = read(path).getAsJsonObject();
                info.add("role", role(roles.get(uid)));
                return ok(info);
            }
            case "/v2/ai/role/setting":
                if (role(p.get("ai_role")) == null) {
                    return new Object[]{422, errors("ai_role", "No such role.")};
                }
                roles.put(uid, p.get("ai_role"));
                return ok(status());
            case "/v2/ai/scene/index": {
                JsonArray found = new JsonArray();
                for (JsonElement e : read(path).getAsJsonArray()) {
                    JsonObject s = e.getAsJsonObject();
                    if (matches(s, "level", p.get("level_id")) && matches(s, "category", p.get("category_type"))) {
                        found.add(s);
                    }
                }
                return ok(page(found, p));
            }
            default:
                return null;
        }
    }

    /** The role of that id from the roles' list, the first one for none; null for an unknown id. */
    private static JsonObject role(String id) throws IOException {
        JsonArray all = read("/v2/ai/role/index").getAsJsonArray();
        for (JsonElement e : all) {
            if (id == null || id.isEmpty() || e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty filter matches every item. */
    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || value.isEmpty() || (item.has(field) && item.get(field).getAsString().equals(value));
    }

    /** The page that "page" and "per-page" (20 by default) name. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, number(p.getOrDefault("page", "1")));
        int per = number(p.getOrDefault("per-page", "20"));
        per = per <= 0 ? 20 : per;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
