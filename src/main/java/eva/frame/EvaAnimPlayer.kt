/*
 * Coordinates a renderer and an optional audio player that sit behind a container view. play runs
 * under a class-wide lock. Once started, it clears the stop flags on both and posts the task to
 * each one. Otherwise it parks the task in pendingTask and calls the container's b(). reset clears
 * started and pendingStop, then calls i() on the renderer or a() on the audio player when that
 * part's flag is false, and only sets flags when it is true.
 */
package eva.frame

import android.widget.FrameLayout
import androidx.appcompat.app.r_2
import app.holder.TypedHolder
import callback3.RecognitionCallback
import com.cylazo.course.view.ActionRunnable
import com.cylazo.me.MultiModeHandler

class EvaAnimPlayer(evaAnimView: ih.i_2) {
    val container: FrameLayout = evaAnimView as FrameLayout
    var currentFrame: Int = 0

    val animator: TypedHolder = TypedHolder(23, false).apply { this.primary = this@EvaAnimPlayer }
    // Renderer
    var renderer: ch.b? = null
    var audioPlayer: ih.h_2? = null
    val callback: e2.p_2 = e2.p_2(this@EvaAnimPlayer)
    var fps: Int = 30
    var started: Boolean = false
    var pendingTask: HttpCallBackDispatcher? = null
    var pendingStop: Boolean = false
    var destroyed: Boolean = false
    var evaConfig: RecognitionCallback? = null
    var playCount: Int = 0
    var retryCount: Int = 3
    var paused = false

    fun play(task: MultiModeHandler) {
        // The lock is the class object, so every player in the process shares it, not just this
        // instance.
        synchronized(EvaAnimPlayer::class.java) {
            if (started) {
                pendingStop = false
                renderer?.let { renderer ->
                    renderer.c = false
                    renderer.j = false
                    renderer.run {
                        renderer.b = true
                        (renderer.e as ch.c_2).run {
                            // The task is handed off with post rather than run inside the lock,
                            // and nothing is posted when b is null.
                            b?.post(r_2(21, renderer, task))
                        }
                    }
                }
                // Only the audio restart checks destroyed; the renderer path above runs either
                // way.
                if (!destroyed) {
                    audioPlayer.let { audioPlayer ->
                        if (audioPlayer == null) {
                            return@let
                        }
                        audioPlayer.h = false
                        audioPlayer.i = false
                        audioPlayer.run {
                            if (vh.a_2.p(e, "anim_audio_thread")) {
                                // If f was already true before this call, h is set as well; f ends
                                // up true in both cases.
                                if (f) {
                                    h = true
                                }
                                f = true
                                e.run {
                                    b?.post(ActionRunnable(28, audioPlayer, task))
                                }
                            }
                        }
                    }
                }
            } else {
                // Before start, the task waits in pendingTask, and a second play call before it is
                // consumed replaces the first task.
                pendingTask = HttpCallBackDispatcher(this@EvaAnimPlayer, task, 1)
                (container as ih.i_2).b()
            }
        }
    }

    val isPlaying: Boolean
        get() = pendingStop.takeIf { it } ?: renderer?.b.takeIf { it ?: false } ?: false

    fun reset() {
        started = false
        pendingStop = false
        renderer?.let { renderer ->
            if (!renderer.b) {
                renderer.i()
                return@let
            }
            renderer.j = true
            renderer.c = true
        }
        audioPlayer.let { audioPlayer ->
            if (audioPlayer == null) {
                return@let
            }
            // This mirrors the renderer branch: it calls a() when f is false, and otherwise only
            // sets i and h.
            if (!audioPlayer.f) {
                audioPlayer.a()
                return@let
            }
            audioPlayer.i = true
            audioPlayer.h = true
        }
    }
}
