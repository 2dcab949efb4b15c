/*
 * Stand-in for the app's backend (https://api.service.example and the other API hosts that
 * com.cylazo.api builds its base URL from), which can't be had here. It is a local HTTP server
 * (the JDK's com.sun.net.httpserver) on 127.0.0.1 and a free port; start() sets the system
 * properties cylazo.api.host and cylazo.api.port, which com.cylazo.api.ApiConfig reads where the
 * base URL is made. Each answer is computed from the request and the small data files under
 * stubs/backend (one per path, <path>.json); what the app posts is kept in memory, so that later
 * reads return it. A request that carries apisign must be signed the way the native stand-in
 * signs (MD5 of "&key=value" over the key-sorted parameters), else it is refused with 422.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class Backend {
    private static HttpServer server;
    private static File data;
    /** Users by uid, read from users.json and grown by signup; sessions map a token to a uid. */
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> sessions = new LinkedHashMap<>();
    /** Everything posted, by path, in arrival order. */
    static final Map<String, List<Map<String, String>>> posts = new LinkedHashMap<>();

    /** An area's answers: null for a path that the area does not answer. */
    interface Area {
        Object[] answer(String path, Map<String, String> p, JsonObject user) throws IOException;
    }

    /** The areas' own files, to which the switch below hands on (backend.md). */
    private static final List<Area> AREAS = List.of(AccountAnswers::answer, CourseAnswers::answer,
            AiAnswers::answer, TalkAnswers::answer, DiscoverAnswers::answer, MeAnswers::answer, EcnuAnswers::answer, PinyinAnswers::answer);

    private Backend() {
    }

    /** Starts the server once (later calls return the same port) and points the app at it. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            data = new File(System.getProperty("user.dir"), "stubs/backend");
            for (JsonElement u : read("users").getAsJsonArray()) {
                users.put(u.getAsJsonObject().get("uid").getAsString(), u.getAsJsonObject());
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
        System.setProperty("cylazo.api.host", "127.0.0.1");
        System.setProperty("cylazo.api.port", String.valueOf(server.getAddress().getPort()));
        Sockets.start();
        ObjectStore.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            users.clear();
            sessions.clear();
            posts.clear();
        }
    }

    /** The parameters posted to a path so far, oldest first. */
    public static synchronized List<Map<String, String>> posted(String path) {
        return new ArrayList<>(posts.getOrDefault(path, new ArrayList<>()));
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        Map<String, String> headers = Map.of();
        try {
            synchronized (Backend.class) {
                String path = ex.getRequestURI().getPath();
                Map<String, String> p = params(ex);
                if (ex.getRequestMethod().equals("POST")) {
                    posts.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
                }
                // The app signs the parameters apisign travels with: the query alone where it carries apisign (an upload's parts are not signed).
                Map<String, String> signed = new LinkedHashMap<>();
                form(ex.getRequestURI().getRawQuery(), signed);
                if (p.containsKey("apisign") && !p.get("apisign").equals(sign(signed.containsKey("apisign") ? signed : p))) {
                    code = 422;
                    body = errors("apisign", "The request signature does not match its parameters.");
                } else {
                    Object[] answer = answer(path, p);
                    code = (Integer) answer[0];
                    body = answer[1];
                    // an answer's optional third part: its response headers (a list's X-Pagination-*)
                    headers = answer.length > 2 ? (Map<String, String>) answer[2] : headers;
                }
            }
        } catch (RuntimeException e) {
            code = 500;
            body = error(e.toString());
        }
        // A byte[] body (a file, a streamed reply) goes out as it is, anything else as JSON.
        boolean raw = body instanceof byte[];
        byte[] out = raw ? (byte[]) body : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        headers.forEach(ex.getResponseHeaders()::set);
        ex.getResponseHeaders().set("Content-Type", raw ? "application/octet-stream" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The status code and body for a path. */
    private static Object[] answer(String path, Map<String, String> p) throws IOException {
        JsonObject user = sessionUser(p);
        switch (path) {
            case "/app/settings": {
                JsonObject all = read(path).getAsJsonObject();
                String lang = p.getOrDefault("lang", "");
                return ok(all.has(lang) ? all.get(lang) : all.get("en"));
            }
            default:
                for (Area area : AREAS) {
                    Object[] answer = area.answer(path, p, user);
                    if (answer != null) {
                        return answer;
                    }
                }
                if (new File(data, path + ".json").isFile()) {
                    return ok(read(path));
                }
                return new Object[]{404, error("No such endpoint: " + path)};
        }
    }

    static JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.get("uid").getAsString());
        JsonObject v = visible(u);
        v.addProperty("access_token", token);
        return v;
    }

    private static JsonObject sessionUser(Map<String, String> p) {
        String uid = sessions.get(p.getOrDefault("access_token", ""));
        return uid != null && uid.equals(p.get("uid")) ? users.get(uid) : null;
    }

    /** The user as the app sees it: without the password and the login account. */
    static JsonObject visible(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("account");
        return v;
    }

    /** The digest the native stand-in gives for these parameters, apisign left out. */
    static String sign(Map<String, String> p) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("apisign")) {
                s.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query parameters and form or multipart fields of the request body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // Read a char a byte: a file part keeps its bytes whole (and its file name under <name>_filename), a text part is UTF-8.
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                int file = part.substring(0, split).indexOf("filename=\"");
                if (file >= 0) {
                    p.put(key + "_filename", part.substring(file + 10, part.indexOf('"', file + 10)));
                }
                p.put(key, file >= 0 ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static JsonElement read(String path) throws IOException {
        return JsonParser.parseString(Files.readString(new File(data, path + ".json").toPath()));
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Object[] ok(Object body) {
        return new Object[]{200, body};
    }

    static Object[] unauthorized() {
        return new Object[]{401, error("Please log in again.")};
    }

    static JsonObject status() {
        JsonObject s = new JsonObject();
        s.addProperty("status", "1");
        return s;
    }

    /** The body of a refused call: code 1 makes the app show the message. */
    static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", 1);
        e.addProperty("message", message);
        return e;
    }

    /** A 422 body: a list of field errors. */
    static JsonArray errors(String field, String message) {
        JsonObject e = error(message);
        e.addProperty("field", field);
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
