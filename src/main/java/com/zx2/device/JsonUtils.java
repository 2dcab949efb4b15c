/*
 * Builds a JSON string with code and message fields for error replies.
 */
package com.zx2.device;

import org.json.JSONObject;

public class JsonUtils {

    public static String buildErrorJson(int code, String message) {
        JSONObject jResp = new JSONObject();
        try {
            jResp.put("code", code);
            jResp.put("message", message);
        } catch (Exception e) {

        }
        // Even if both puts fail, this still returns a JSON object string.
        return jResp.toString();
    }
}
