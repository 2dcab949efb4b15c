/*
 * Packs several unrelated helpers into one class, and the constructor used decides what a, b, c
 * and d hold. The forms are a disk-cache entry editor (a, d), a track provider that wraps type-3
 * tracks (track, endTracks, setSeekInfo), a spatializer watcher, a player helper that posts enable
 * and disable tasks (e), a custom-tabs intent builder (b), and a lock holder with two lists. Each
 * method casts the fields to the types its own constructor stored, so calling it on an instance
 * built another way fails.
 */
package androidx.compose.runtime;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import app.util.AppUtils;
import audio.EnabledStateTask;
import audio.ListenerBridge;
import browser.Locales;
import browser.OptionsConfigurator;
import browser.OptionsFactory;
import browser.TabIntent;
import browser.TabSession;
import cache.CacheEntry;
import cache.DiskCache;
import concurrency.Clock;
import concurrency.HandlerWrapper;
import media.SeekInfo;
import media.TrackOutputProvider;
import media.TrackSink;
import app.checkout.TaggedDelegate;
import spatial.SpatializerListener;
import tracks.TrackTransformer;
import tracks.WrappingTrackSink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

// Shared holder; each constructor gives the fields a different meaning.
public final class b1_2 implements TrackOutputProvider {

    /**
     * The meaning of a follows the constructor: immersive audio present, instant apps enabled, a
     * track type other than 3 or 5 requested, or the last state passed to e.
     */
    public boolean a;
    public Object d;
    public Object c;
    public final Object b;

    /**
     * c gets one written flag per cache value. It is null when the entry is already readable, and
     * then d() skips the marking.
     */
    public b1_2(DiskCache diskLruCache, CacheEntry diskLruCacheEntry) {
        this.d = diskLruCache;
        this.b = diskLruCacheEntry;
        this.c = diskLruCacheEntry.readable ? null : new boolean[diskLruCache.valueCount];
    }

    public b1_2(TrackOutputProvider delegate, TrackTransformer transformer) {
        this.b = delegate;
        this.c = transformer;
        this.d = new SparseArray<>();
    }

    @Override
    public void setSeekInfo(SeekInfo seekInfo) {
        ((TrackOutputProvider) this.b).setSeekInfo(seekInfo);
    }

    /**
     * The spatializer is watched only when an AudioManager is found and enabled is null or false.
     * Otherwise every field stays null or false and no listener is registered.
     */
    public b1_2(Context context, Runnable runnable, Boolean enabled) {
        AudioManager audioManager;
        if (context == null) {
            audioManager = null;
        } else {
            audioManager = AppUtils.getAudioManager(context);
        }
        if (audioManager != null && (enabled == null || !enabled)) {
            Spatializer spatializer = audioManager.getSpatializer();
            this.b = spatializer;
            this.a = spatializer.getImmersiveAudioLevel() != 0;
            // Throws on a thread without a Looper; state changes then arrive through a handler on
            // the caller's looper.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.c = handler;
            SpatializerListener listener = new SpatializerListener(runnable);
            this.d = listener;
            spatializer.addOnSpatializerStateChangedListener(new androidx.camera.camera2.impl.s(handler, 2), listener);
        } else {
            this.b = null;
            this.a = false;
            this.c = null;
            this.d = null;
        }
    }

    /**
     * d is a handler on the playback looper, and e posts its tasks there. c bridges listener calls
     * to a handler on the other looper.
     */
    public b1_2(Context context, Looper playbackLooper, Looper looper, androidx.media3.exoplayer.x_2 player, Clock clock) {
        this.b = context.getApplicationContext();
        this.d = clock.createHandler(playbackLooper, null);
        this.c = new ListenerBridge(this, clock.createHandler(looper, null), player);
    }

    /**
     * a starts true, and b() writes it as the instant-apps extra. With a session, the intent
     * targets the session's package and carries its binder under the session key.
     */
    public b1_2(TabSession session) {
        this.b = new Intent("android.intent.action.VIEW");
        this.c = new TaggedDelegate(25, false);
        this.a = true;
        if (session != null) {
            ((Intent) this.b).setPackage(session.component.getPackageName());
            IBinder binder = session.service.asBinder();
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            ((Intent) this.b).putExtras(bundle);
        }
    }

    /**
     * Variant 4 allocates two 16-float matrices. Variant 5 matches the session constructor without
     * a session. Any other value makes b a lock object with lists in c and d, the form a1_2 relies
     * on.
     */
    public b1_2(int variant) {
        switch (variant) {
            case 4:
                this.b = new float[16];
                this.c = new float[16];
                this.d = new androidx.compose.ui.text.input.s(6, (byte) 0);
                return;
            case 5:
                this.b = new Intent("android.intent.action.VIEW");
                this.c = new TaggedDelegate(25, false);
                this.a = true;
                return;
            default:
                this.b = new Object();
                this.c = new ArrayList<>();
                this.d = new ArrayList<>();
                this.a = true;
                return;
        }
    }

    // Writes into output a rotation built from entries 8 and 10 of the source matrix.
    public static void c(float[] output, float[] rotationVector) {
        // Starting from identity leaves every entry except 0, 2, 8 and 10 unchanged. Example:
        // source entries 8 = 3 and 10 = 4 give length 5, so entries 0 and 10 become 0.8, entry 2
        // becomes 0.6 and entry 8 becomes -0.6.
        Matrix.setIdentityM(output, 0);
        float m10 = rotationVector[10];
        float m8 = rotationVector[8];
        float length = (float) Math.sqrt(m8 * m8 + m10 * m10);
        float diagonal = output[0] = rotationVector[10] / length;
        float offDiagonal = rotationVector[8];
        output[2] = offDiagonal / length;
        output[8] = -offDiagonal / length;
        output[10] = diagonal;
    }

    public void a() throws IOException {
        DiskCache.completeEdit((DiskCache) this.d, this, false);
    }

    @Override
    public void endTracks() {
        // The delegate is told first. Cached wrappers are marked ended only if a track type other
        // than 3 or 5 was requested earlier.
        SparseArray outputs = (SparseArray) this.d;
        ((TrackOutputProvider) this.b).endTracks();
        if (this.a) {
            for (int i = 0; i < outputs.size(); i++) {
                ((WrappingTrackSink) outputs.valueAt(i)).tracksEnded = true;
            }
        }
    }

    @Override
    public TrackSink track(int id, int type) {
        SparseArray outputs = (SparseArray) this.d;
        TrackOutputProvider delegate = (TrackOutputProvider) this.b;
        // Types 3 and 5 leave a unchanged; any other type sets it.
        if (type != 3 && type != 5) {
            this.a = true;
        }
        if (type != 3) {
            return delegate.track(id, type);
        }
        // Example: two calls to track(2, 3) create one wrapper around delegate.track(2, 3). The
        // second call returns that cached wrapper without asking the delegate again.
        WrappingTrackSink existing = (WrappingTrackSink) outputs.get(id);
        if (existing != null) {
            return existing;
        }
        WrappingTrackSink created = new WrappingTrackSink(delegate.track(id, type), (TrackTransformer) this.c);
        outputs.put(id, created);
        return created;
    }

    public File d() {
        DiskCache diskCache = (DiskCache) this.d;
        // The editor check, the written flag and the file lookup all happen under the cache's
        // monitor. A stale editor gets an IllegalStateException.
        synchronized (diskCache) {
            CacheEntry entry = (CacheEntry) this.b;
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    ((boolean[]) this.c)[0] = true;
                }
                File file = entry.files[0];
                ((DiskCache) this.d).directory.mkdirs();
                return file;
            } else {
                throw new IllegalStateException();
            }
        }
    }

    public TabIntent b() {
        Intent intent = (Intent) this.b;
        // The session extra is always present, holding a null binder when no session was given.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", (IBinder) null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.a);
        Integer color = (Integer) ((TaggedDelegate) this.c).target;
        Bundle ext = new Bundle();
        if (color != null) {
            ext.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (int) color);
        }
        intent.putExtras(ext);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        int i = Build.VERSION.SDK_INT;
        // The Accept-Language header is added only for a non-empty locale string, and it never
        // overwrites one already in the headers bundle.
        String str = Locales.acceptLanguage();
        if (!TextUtils.isEmpty(str)) {
            Bundle headerBundle;
            if (intent.hasExtra("com.android.browser.headers")) {
                headerBundle = intent.getBundleExtra("com.android.browser.headers");
            } else {
                headerBundle = new Bundle();
            }
            if (!headerBundle.containsKey("Accept-Language")) {
                headerBundle.putString("Accept-Language", str);
                intent.putExtra("com.android.browser.headers", headerBundle);
            }
        }
        // From API 34 the options are created once and configured on every call. Below that, d is
        // used as already set, so the start bundle can be null.
        if (i >= 34) {
            if ((ActivityOptions) this.d == null) {
                this.d = OptionsFactory.create();
            }
            OptionsConfigurator.apply((ActivityOptions) this.d, false);
        }
        ActivityOptions options = (ActivityOptions) this.d;
        Bundle startAnimationBundle = options != null ? options.toBundle() : null;
        return new TabIntent(intent, startAnimationBundle);
    }

    public void e(boolean enabled) {
        HandlerWrapper handler = (HandlerWrapper) this.d;
        // A call with the current value does nothing, so each real change posts one task on the
        // playback handler: code 0 to enable, 1 to disable.
        if (enabled == this.a) {
            return;
        }
        if (enabled) {
            handler.post(new EnabledStateTask(this, 0));
            this.a = true;
            return;
        }
        handler.post(new EnabledStateTask(this, 1));
        this.a = false;
    }
}
