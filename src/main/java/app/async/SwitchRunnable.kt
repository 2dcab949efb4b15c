/*
 * Runs one of many unrelated actions against a single target object, chosen by an integer case id
 * fixed at construction. run() switches on caseId and casts target to the type that branch
 * expects, so a target of the wrong type for its id throws ClassCastException when run, not when
 * built. Most branches forward to a single static or member call, while cases 13, 14, 15, 19, 21,
 * 23 and 24 carry their own logic. Nothing is kept between runs, so the same instance may be
 * posted repeatedly and repeats its action each time.
 */
package app.async

import android.animation.ValueAnimator
import android.os.HandlerThread
import android.os.Looper

import androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.camera2.pipe.config.ThreadConfigModule
import androidx.camera.camera2.pipe.internal.CameraBackendsImpl
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.concurrent.futures.j_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.b0_2
import androidx.media3.exoplayer.c1_2
import androidx.media3.exoplayer.j0_2
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import widget.BaseCardView

import com.airbnb.lottie.a0_2
import com.airbnb.lottie.u_2
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.geetest.captcha.views.GTC4WebView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.base.x_2
import com.my.tracker.campaign.CampaignService
import com.yy.mobile.rollingtextview.RollingTextView

import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.ExecutorService

import org.apache.commons.lang3.function.y0_2

import audio.AudioManagers

import media.LooperHandler
import media.MediaLog
import media.StateUpdateTask

import util.StreamUtils

/**
 * target and caseId are public and immutable; every caseId without its own branch, including
 * unknown values, reaches the final else branch.
 */
class SwitchRunnable(val target: Any, val caseId: Int) : Runnable {

    /**
     * Binds the source itself as target with case 14; the Int argument is not read.
     */
    constructor(source: j0_2, ignored: Int) : this(source as Any, 14)

    /**
     * Binds the message as target with case 15; the source argument is not read, so only the
     * message is kept.
     */
    constructor(source: j0_2, message: c1_2) : this(message, 15)

    override fun run() {
        when (caseId) {
            21 -> with(target as u_2) {
                // The permit object is read once, so the acquire and release below act on the same
                // instance.
                val sem = N
                p?.let { layer ->
                    try {
                        // If the thread is interrupted while waiting here, the catch below
                        // swallows it and the progress is not set.
                        sem.acquire()
                        try {
                            layer.setProgress(b.a())
                        } finally {
                            // Releases the permit taken by the acquire above.
                            sem.release()
                        }
                    } catch (e: InterruptedException) {
                        // ignored
                    }
                }
            }
            11 -> LifecycleCameraProviderImpl.b(target as LifecycleCameraProviderImpl)
            3 -> Camera2DeviceCache.a(target as Camera2DeviceCache)
            13 -> with(target as b0_2) {
                val handler = D
                // An id of -1 from the audio manager is stored as 0, so the comparison and updates
                // below never see -1.
                val sessionId = AudioManagers.getAudioManager(f).generateAudioSessionId().takeIf { it != -1 } ?: 0
                // Which stored value counts as current depends on the calling thread: e when run
                // on the looper of c, otherwise f, after x_2.r is given whether the caller is on
                // the looper of b_3.
                val looper = Looper.myLooper()
                val current: Any?
                if (looper == (handler.c as LooperHandler).handler.looper) {
                    current = handler.e
                } else {
                    x_2.r(looper == (handler.b_3 as LooperHandler).handler.looper)
                    current = handler.f
                }
                // Only a changed id triggers work; running again with the same id does nothing
                // further.
                if ((current as Int) != sessionId) {
                    // f is updated before posting, so a later run off the looper of c compares
                    // against the new id.
                    handler.f = sessionId
                    val update = StateUpdateTask(handler, sessionId, 0)
                    val callbackHandler = handler.c as LooperHandler
                    // The update is posted only while the callback looper's thread is alive, but
                    // the two z0 calls below run either way.
                    if (callbackHandler.handler.looper.thread.isAlive) {
                        callbackHandler.post(update)
                    }
                    z0(1, 10, sessionId)
                    z0(2, 10, sessionId)
                }
            }
            28 -> com.geetest.captcha.views.a_2.a_3.a(target as com.geetest.captcha.views.a_2.a_3.a)
            17 -> with(target as PlayerControlView) { s() }
            15 -> with(target as c1_2) {
                try {
                    synchronized(this@with) {}
                    // a(true) in the finally runs whether or not a.c throws.
                    try {
                        a.c(c, d)
                    } finally {
                        a(true)
                    }
                } catch (regular: ExoPlaybackException) {
                    // The exception is logged and then rethrown wrapped in RuntimeException, so it
                    // leaves run() unchecked.
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", regular)
                    throw RuntimeException(regular)
                }
            }
            0 -> (target as CampaignService).stopSelf()
            6 -> ThreadConfigModule.h(target as ExecutorService)
            2 -> AudioRestrictionControllerImpl.a(target as AudioRestrictionControllerImpl)
            22 -> (target as a0_2).c()
            4 -> ThreadConfigModule.c(target as HandlerThread)
            16 -> with(target as DefaultTimeBar) { d(false) }
            23 -> with(target as FlushReason) {
                // The flush is skipped entirely while CrashShieldHandler marks AppEventQueue as
                // crashing; any Throwable from the call goes to the handler instead of out of
                // run().
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(this)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                    }
                }
            }
            24 -> with(target as CodelessMatcher) {
                // Same guard as case 23, keyed on CodelessMatcher.
                if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher::class.java)) {
                    try {
                        b()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessMatcher::class.java)
                    }
                }
            }
            1 -> RollingTextView.a(target as ValueAnimator)
            14 -> {
                val w = (target as j0_2).w
                w.sendEvent(w.currentEventTime(), 1034, y0_2(25))
            }
            18 -> (target as PlayerView).invalidate()
            12 -> SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            19 -> with(target as BaseCardView) {
                // isAnimating is cleared first, whichever settle path follows.
                isAnimating = false
                val sheetBehavior = behavior as SideSheetBehavior<*>
                val slideable = sheetBehavior.i
                // With a null i this test is false; while it reports more movement, settleTo is
                // called again toward originalMargin, otherwise x is called with originalMargin
                // only when h equals 2 and any other state does nothing.
                if (slideable?.continueSettling() == true) {
                    settleTo(originalMargin)
                } else if (sheetBehavior.h == 2) {
                    sheetBehavior.x(originalMargin)
                }
            }
            9 -> DualSurfaceProcessor.d(target as DualSurfaceProcessor)
            7 -> CameraBackendsImpl.a(target as CameraBackendsImpl)
            26 -> GTC4WebView.c.a(target as GTC4WebView)
            20 -> StreamUtils.closeQuietly(target as InputStream)
            5 -> ThreadConfigModule.d(target as ArrayList<*>)
            25 -> com.geetest.captcha.b0_2.a_2.a(target as com.geetest.captcha.b0_2.a_2)
            8 -> Futures.g(target as j_2)
            10 -> DualSurfaceProcessorNode.a(target as DualSurfaceProcessorNode)
            27 -> com.geetest.captcha.views.a_2.a(target as com.geetest.captcha.views.a_2.c)
            else -> com.geetest.captcha.x_2.a(target as com.geetest.captcha.x_2)
        }
    }
}
