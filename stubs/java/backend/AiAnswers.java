/*
 * Part of the backend stand-in (Backend.java): the AI, AI lesson and sparring paths. Backend's switch
 * hands each path it does not answer itself to the areas in turn; an area answers null for a path not
 * its own.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import static backend.Backend.*;

final class AiAnswers {
    private AiAnswers() {
    }

    /** The answer for a path of this area ({status, body}), or null. */
    static Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException {
        switch (path) {
            default:
                return null;
        }
    }
}
