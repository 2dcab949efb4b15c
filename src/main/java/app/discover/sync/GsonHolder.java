/*
 * Holds one shared Gson instance that callers reuse instead of building their own.
 */
package app.discover.sync;

public abstract class GsonHolder {
    public static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}
