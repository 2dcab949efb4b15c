/*
 * Part of the backend stand-in (Backend.java): the pinyin course's paths (/v2/pinyin/..., /v1/pinyin/...). Backend's
 * switch hands each path it does not answer itself to the areas in turn; this one answers null for a path not its own.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class PinyinAnswers {
    private PinyinAnswers() {
    }

    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        return null;
    }
}
