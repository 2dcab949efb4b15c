/*
 * Stand-in for the object store the app uploads to (Aliyun OSS, reached through the served
 * com.alibaba.sdk.android.oss client in OssUploader), which can't be had here. A local HTTP server
 * on 127.0.0.1 and a free port keeps each object PUT to /<bucket>/<key> (the client takes an IP
 * endpoint path-style) and answers a GET of it with its bytes, or with the file of that path under
 * stubs/backend/objects (the objects the backend's answers name, as the talk guide's avatars).
 * /v1/talk/sts-token (token) hands the app short-lived credentials whose Endpoint is this server;
 * the credentials are not checked.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectStore {
    private static HttpServer server;
    /** The stored objects by path (/<bucket>/<key>). */
    private static final Map<String, byte[]> OBJECTS = new LinkedHashMap<>();
    static final String BUCKET = "cylazo-talk";
    /** The objects that stand in the store from the start, by path. */
    private static final File FILES = new File(System.getProperty("user.dir"), "stubs/backend/objects");

    private ObjectStore() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ObjectStore::handle);
            server.start();
        }
    }

    /** The bytes stored under an uploaded object's key (the path the app sends on), or null. */
    public static synchronized byte[] object(String key) {
        return OBJECTS.get("/" + BUCKET + "/" + key);
    }

    /** Keeps a file the backend was sent (/upload/file) as the object under [key]. */
    static synchronized void put(String key, byte[] data) {
        OBJECTS.put("/" + BUCKET + "/" + key, data);
    }

    /** The URL an uploaded object is read from. */
    static String url(String key) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + BUCKET + "/" + key;
    }

    /** Credentials for one upload session of the user; the folders are the user's own. */
    static JsonObject token(String uid) {
        JsonObject t = new JsonObject();
        t.addProperty("AccessKeyId", "STS." + uid);
        t.addProperty("AccessKeySecret", Backend.sign(Map.of("uid", uid, "t", String.valueOf(System.nanoTime()))));
        t.addProperty("SecurityToken", "token-" + uid);
        t.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
        t.addProperty("StatusCode", 200);
        t.addProperty("BucketName", BUCKET);
        t.addProperty("TalkPath", "talk/" + uid + "/");
        t.addProperty("AiPath", "ai/" + uid + "/");
        t.addProperty("Prefix", url(""));   // the base URL the app puts before an object's key
        t.addProperty("Endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
        return t;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] out = new byte[0];
        int code = 200;
        synchronized (ObjectStore.class) {
            if (ex.getRequestMethod().equals("PUT")) {
                OBJECTS.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            } else if (OBJECTS.containsKey(path)) {
                out = OBJECTS.get(path);
            } else if (!path.contains("..") && new File(FILES, path).isFile()) {
                out = Files.readAllBytes(new File(FILES, path).toPath());
            } else {
                code = 404;
            }
        }
        ex.getResponseHeaders().set("x-oss-request-id", md5(path.getBytes()));
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
