/*
 * Packs two objects, a long and a branch selector a into a Runnable, and run dispatches on a to
 * one of several unrelated actions. The two secondary constructors fix a to 2 and 6 and place
 * their arguments into c and d in the order those branches cast them. Branch 2 updates the
 * SessionInfo held in ActivityLifecycleTracker.h from an activity timestamp, and branch 6 cascades
 * a user-data delete through a DaoSession. The other branches forward c, d and b to static helpers
 * or to a video player's event collector.
 */
package androidx.camera.camera2.impl

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.camera2.adapter.g_2
import androidx.camera.camera2.pipe.Request
import androidx.camera.camera2.pipe.RequestMetadata
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.my.tracker.obfuscated.f0_2
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.cascadeDeleteUserData
import com.cylazo.db.gen.DaoSession
import io.appmetrica.analytics.impl.aq
import video.VideoEventDispatcher

class b(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val b: Long, @JvmField val a: Int) : Runnable {

    /**
     * The String activity name goes to c and the Context goes to d, which matches the casts in
     * branch 2.
     */
    constructor(d: Context, c: String, b: Long) : this(c, d, b, 2)

    constructor(c: DaoSession, b: Long, d: UserDataBean) : this(c, d, b, 6)

    override fun run() {
        when (a) {
            // Branches 0, 1, 3, 4 and 5 only cast c and d and pass them with b to the named
            // helper.
            0 -> CameraCallbackMap.k(c as CameraUseCaseAdapter.CaptureCallbackContainer, d as CameraCaptureSession, b)
            1 -> ComboRequestListener.a(c as Request.Listener, d as RequestMetadata, b)
            2 -> {
                val currentTime = b
                val activityName = c as String
                val appContext = d as Context
                // This is read before any reassignment, so it holds the previous event time, or
                // null when there is no session yet.
                val lastEventTime = ActivityLifecycleTracker.h?.b
                // Starts a new session, or restarts it after a timeout, or counts a short interruption
                if (ActivityLifecycleTracker.h == null) {
                    ActivityLifecycleTracker.h = SessionInfo(currentTime, null)
                    SessionLogger.a(appContext, activityName, ActivityLifecycleTracker.j)
                } else if (lastEventTime != null) {
                    // Times are compared in milliseconds, since the timeout in seconds is scaled
                    // by 1000. Example: with last 10,000, now 75,000 and the default 60 s, 65,000
                    // > 60,000 restarts the session. A gap of 5,000 only increments d, and a gap
                    // of 1,000 or less changes nothing.
                    val suspendTime = currentTime - lastEventTime
                    val settings = FetchedAppSettingsManager.b(FacebookSdk.b())
                    val timeoutSeconds = if (settings == null) 60 else settings.d
                    if (suspendTime > timeoutSeconds * 1000) {
                        // SessionLogger.c receives the current h before h is replaced by a new
                        // SessionInfo starting at currentTime.
                        SessionLogger.c(activityName, ActivityLifecycleTracker.h, ActivityLifecycleTracker.j)
                        SessionLogger.a(appContext, activityName, ActivityLifecycleTracker.j)
                        ActivityLifecycleTracker.h = SessionInfo(currentTime, null)
                    } else if (suspendTime > 1000L) {
                        val session = ActivityLifecycleTracker.h
                        if (session != null) {
                            session.d++
                        }
                    }
                }
                // Whichever path ran, any existing session stores currentTime as its last event
                // time, and then a() is called on it.
                val session = ActivityLifecycleTracker.h
                if (session != null) {
                    session.b = currentTime
                }
                ActivityLifecycleTracker.h?.a()
            }
            3 -> f0_2.G(c as f0_2, d as AdEvent, b)
            4 -> f0_2.l(c as f0_2, d as String, b)
            5 -> f0_2.B(c as f0_2, d as MiniAppEvent, b)
            // The DaoSession is the receiver, and b and the bean are passed through unchanged.
            6 -> (c as DaoSession).cascadeDeleteUserData(b, d as UserDataBean)
            else -> {
                val dispatcher = c as VideoEventDispatcher
                val output = d
                val renderTimeMs = b
                val player = dispatcher.listener.a
                val collector = player.t
                val eventTime = collector.currentEventTime()
                // The event and its aq payload share one eventTime, which is read once from the
                // collector.
                collector.sendEvent(eventTime, 26, aq(eventTime, output, renderTimeMs))
                // This is an identity comparison: the second event goes out only when output is
                // the very object held in player.V.
                if (player.V === output) {
                    player.n.sendEvent(26, g_2(25))
                }
            }
        }
    }
}
