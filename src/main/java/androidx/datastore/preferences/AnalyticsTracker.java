/*
 * Sends named events to Firebase Analytics from whatever object the caller holds, finding a
 * Context for it. Every path ends in the three-argument Bundle overload of logEvent, which
 * resolves the context through contextOf and makes the one Firebase call. The key/value and Map
 * overloads first build a Bundle, and the alias methods further down forward to the no-parameter
 * form. The class keeps no state and needs no call order.
 */
package androidx.datastore.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Map;

/**
 * The app's analytics helper (parked in this package by the obfuscator): logs a named event, with
 * optional parameters, to Firebase Analytics for the context of the target (a Context, View or
 * Fragment). Events whose target has no context are dropped.
 */
public final class AnalyticsTracker {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AnalyticsTracker() {
    }

    /**
     * Tried in order Context, View, Fragment; a Fragment not attached to a host yields null, and
     * any other type, including null, also yields null.
     */
    private static Context contextOf(Object target) {
        if (target instanceof Context) return (Context) target;
        if (target instanceof View) return ((View) target).getContext();
        if (target instanceof Fragment) return ((Fragment) target).getContext();
        return null;
    }

    public static void logEvent(Object target, String event, Bundle params) {
        Context context = contextOf(target);
        if (context == null) return;
        // The Firebase instance is fetched on each call rather than held.
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public static void logEvent(Object target, String event) {
        // The cast selects the Bundle overload; a bare null would be ambiguous against the Map
        // overload.
        logEvent(target, event, (Bundle) null);
    }

    public static void logEvent(Object target, String event, String key, String value) {
        // For example key "screen" with value "home" gives a bundle holding that one string pair.
        Bundle params = new Bundle();
        params.putString(key, value);
        logEvent(target, event, params);
    }

    public static void logEvent(Object target, String event, Map<String, ?> params) {
        Bundle bundle = null;
        // A null map logs the event with no parameters; each value is sent as its toString text,
        // and a null value stays null.
        if (params != null) {
            bundle = new Bundle();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        }
        logEvent(target, event, bundle);
    }

    /** Events that name no target log for Firebase's application context. */
    public static void logEvent(String event, Map<String, ?> params) {
        // Needs the default FirebaseApp to be initialized, or getInstance throws
        // IllegalStateException.
        logEvent(FirebaseApp.getInstance().getApplicationContext(), event, params);
    }

    public static void trackEvent(Object target, String event) {
        logEvent(target, event);
    }

    public static void track(Object target, String event) {
        logEvent(target, event);
    }

    public static void onEvent(Object target, String event) {
        logEvent(target, event);
    }

    public static void begin(Object target, String event) {
        logEvent(target, event);
    }

    public static void logPageEvent(Object target, String event) {
        logEvent(target, event);
    }

    public static void clearEvent(Object target, String event) {
        logEvent(target, event);
    }

    public static void trackPage(Object target, String event) {
        logEvent(target, event);
    }

    public static void logPageView(Object target, String event) {
        logEvent(target, event);
    }

    public static void trackPageView(Object target, String event, boolean once) {
        logEvent(target, event);
    }

    public static void logBundleEvent(Object target, String event, Bundle params) {
        logEvent(target, event, params);
    }

    public static void logViewEvent(Object target, String event, String key, String value) {
        logEvent(target, event, key, value);
    }

    public static void trackViewEvent(Object target, String event, String key, String value) {
        logEvent(target, event, key, value);
    }

    public static void trackWithParam(Object target, String event, String key, String value) {
        logEvent(target, event, key, value);
    }
}
