/*
 * Part of the backend stand-in (Backend.java): the course (study home, lessons, level test, textbook,
 * pinyin, downloads) paths. Backend's switch hands each path it does not answer itself to the areas in
 * turn; an area answers null for a path not its own.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import static backend.Backend.*;

final class CourseAnswers {
    private CourseAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            case "/v9/home/index": {
                JsonObject levels = read(path).getAsJsonObject();
                String level = levels.has(p.getOrDefault("level", "")) ? p.get("level") : "1";
                JsonObject home = levels.getAsJsonObject(level);
                home.addProperty("level", Integer.parseInt(level));
                home.addProperty("serverTime", System.currentTimeMillis() / 1000);
                return ok(home);
            }
            case "/v2/user/lesson/event":
            case "/v2/user/study/record":
                return user == null ? unauthorized() : ok(status());
            default:
                return null;
        }
    }
}
