package com.cylazo.me

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.widget.RelativeLayout
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.cylazo.api.ApiHelper
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.RootLayoutListener
import com.cylazo.ext.FileExt
import com.cylazo.ext.ViewShotExt
import com.cylazo.sparring.speech.coordinator.SpeechCoordinator
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.talk.MultiHttpCallBack
import app.binding2.DhtScoreDialogBinding
import app.binding2.DialogLytScoreBinding
import app.binding2.EvaluationItemBinding
import emojiload.FontMetadataLoader
import emojimeta.MetadataReader
import fontcompat.TypefaceFactory
import io.appmetrica.analytics.impl.A0
import io.appmetrica.analytics.impl.Ub
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.q2_2
import io.appmetrica.analytics.impl.v1_2
import playback.PendingCounter
import playback.PlaybackController
import playback.VsyncPacer
import speechcache.RecordingStore
import speechengine.RecognitionTask
import speechengine.SynthesisTask
import speech.provider.RecognitionResult
import speechmodel.SpeakingState
import speech.provider.SpeechError
import springanim.DurationScaleListener
import springanim.FrameAnimationHandler
import springanim.FrameCallbackAdapter
import springanim.PhysicsAnimation
import ssml.SsmlBuilder
import viewext.addDefaultRes
import widget.WaitingDotsView
import java.lang.ref.Reference
import java.util.ArrayList

/**
 * Each kind value picks one fixed task, and target must hold the type that branch casts it to; a
 * mismatch throws ClassCastException when the task runs.
 */
class ViewTaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val act = target as com.cylazo.me.LoginActivity
                // Runs after layout so scrollView.measuredHeight is set; before the first measure
                // it reads 0 and the minimum height does nothing.
                act.binding().contentLayout.minimumHeight = act.binding().scrollView.measuredHeight
            }
            1 -> {
                val act = target as com.cylazo.me.RegisterActivity
                act.binding().contentLayout.minimumHeight = act.binding().scrollView.measuredHeight
            }
            2 -> {
                val act = target as com.cylazo.me.ResetPasswordActivity
                act.binding().contentLayout.minimumHeight = act.binding().scrollView.measuredHeight
            }
            3 -> {
                val act = target as com.cylazo.me.UserDataActivity
                act.updateView(0)
            }
            4 -> {
                val act = target as com.cylazo.me.UserInfoActivity
                act.dialog?.dismiss()
            }
            5 -> {
                val binding = target as EvaluationItemBinding
                val layoutParams = binding.summaryView.layoutParams as RelativeLayout.LayoutParams
                // Places summaryView right below levelLayout, which needs levelLayout to be
                // measured already.
                layoutParams.topMargin = binding.levelLayout.measuredHeight
                binding.summaryView.requestLayout()
            }
            6 -> {
                val fragment = target as com.cylazo.message.MessageFragment
                // A hidden fragment only records the request in pendingRefresh; a visible one
                // refreshes now and clears needRefresh.
                if (fragment.isPageVisible) {
                    fragment.needRefresh = false
                    fragment.refresh()
                } else {
                    fragment.pendingRefresh = true
                }
            }
            7 -> {
                val act = target as com.cylazo.review.ReviewListActivity
                act.loadData(false)
            }
            8 -> {
                val binding = target as DialogLytScoreBinding
                // The fall view is sized to the measured dialog content before it starts, so the
                // falling items cover the whole dialog.
                binding.lytScoreFallView.layoutParams.height = binding.dialogLytContentView.measuredHeight
                binding.lytScoreFallView.addDefaultRes()
                binding.lytScoreFallView.loop = false
                binding.lytScoreFallView.startFall(30)
            }
            9 -> {
                val binding = target as DhtScoreDialogBinding
                binding.dhtScoreFallView.layoutParams.height = binding.root.measuredHeight
                binding.dhtScoreFallView.addDefaultRes()
                binding.dhtScoreFallView.startFall(30)
            }
            10 -> {
                // advances every registered spring animation by one frame
                val animator = (target as FrameAnimationHandler).callbackTask.target as FrameAnimationHandler
                val frameTime = SystemClock.uptimeMillis()
                val activeItems = animator.callbacks
                // The delay check uses its own reading, m, while frameTime is what gets stored in
                // lastFrameTime.
                val m = SystemClock.uptimeMillis()
                var i = 0
                // The size is read again on each pass because removed entries become null slots,
                // which are only pruned after the loop.
                while (i < activeItems.size) {
                    val item = activeItems[i] as PhysicsAnimation?
                    i++
                    if (item != null) {
                        val startDelay = animator.delayedStartTimes.get(item) as Long?
                        if (startDelay != null) {
                            // An animation whose start delay has not run out is skipped this frame
                            // and keeps its entry; once the delay passes, the entry is removed and
                            // it runs.
                            if (startDelay >= m) {
                                continue
                            }
                            animator.delayedStartTimes.remove(item)
                        }
                        val lastFrame = item.lastFrameTime
                        // On its first frame an animation only records the time and writes its
                        // current value; no spring step runs because there is no elapsed time yet.
                        if (lastFrame == 0L) {
                            item.lastFrameTime = frameTime
                            item.setPropertyValue(item.value)
                        } else {
                            item.lastFrameTime = frameTime
                            val globalAnimation = PhysicsAnimation.animationHandler()
                            val f = globalAnimation.durationScale
                            // A duration scale of 0 means animations are off, so the largest int
                            // step is used and the spring settles in one frame. Otherwise a scale
                            // of 0.5 turns 16 ms into a 32 ms step.
                            val deltaT = if (f == 0.0f) 2147483647L else ((frameTime - lastFrame) / f).toLong()
                            val finished: Boolean
                            // An end request jumps straight to the final position, using a pending
                            // position first if one was set, and stops with zero velocity.
                            if (item.endRequested) {
                                val finalPosition = item.pendingPosition
                                // Float.MAX_VALUE marks "no pending position"; the slot is reset
                                // to that mark once it is used.
                                if (finalPosition != Float.MAX_VALUE) {
                                    item.spring.finalPosition = finalPosition.toDouble()
                                    item.pendingPosition = Float.MAX_VALUE
                                }
                                item.value = item.spring.finalPosition.toFloat()
                                item.velocity = 0.0f
                                item.endRequested = false
                                finished = true
                            } else {
                                // A new target position that arrives mid-frame splits the step in
                                // two: half toward the old target, then half toward the new one
                                // from the reached state.
                                if (item.pendingPosition != Float.MAX_VALUE) {
                                    val scheme = item.spring
                                    val n = scheme.updateValues(item.value.toDouble(), item.velocity, deltaT / 2L)
                                    val scheme2 = item.spring
                                    scheme2.finalPosition = item.pendingPosition.toDouble()
                                    item.pendingPosition = Float.MAX_VALUE
                                    val endState = scheme2.updateValues(n.a.toDouble(), n.b_3, deltaT / 2L)
                                    item.value = endState.a
                                    item.velocity = endState.b_3
                                } else {
                                    val endState = item.spring.updateValues(item.value.toDouble(), item.velocity, deltaT)
                                    item.value = endState.a
                                    item.velocity = endState.b_3
                                }
                                // Keeps the value within the finite float range, since a huge
                                // delta time can overshoot.
                                item.value = Math.min(Math.max(item.value, -3.4028235E38f), Float.MAX_VALUE)
                                val velocity = item.velocity
                                val spring = item.spring
                                // The animation finishes only when both velocity and distance to
                                // the target are under their thresholds; then it snaps to the
                                // target exactly.
                                if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                    !(Math.abs(item.value - spring.finalPosition.toFloat()) < spring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    item.value = item.spring.finalPosition.toFloat()
                                    item.velocity = 0.0f
                                    finished = true
                                }
                            }
                            item.value = Math.max(Math.min(item.value, Float.MAX_VALUE), -3.4028235E38f)
                            item.setPropertyValue(item.value)
                            if (finished) {
                                // endAnimation can null out this entry in the list, so removal is
                                // put off and listDirty is set.
                                item.endAnimation(false)
                            }
                        }
                    }
                }
                if (animator.listDirty) {
                    // Walks backward so removing a slot does not shift the indexes still to be
                    // checked.
                    for (j in activeItems.size - 1 downTo 0) {
                        if (activeItems[j] == null) {
                            activeItems.removeAt(j)
                        }
                    }
                    // The duration scale listener API exists only on API 33 and above; it is
                    // dropped once no animations remain.
                    if (activeItems.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val h = animator.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(h.value as DurationScaleListener?)
                        h.value = null
                    }
                    animator.listDirty = false
                }
                // Posts the next frame only while animations remain, so the loop stops when the
                // list is empty.
                if (activeItems.size > 0) {
                    (animator.choreographerHolder.value as Choreographer).postFrameCallback(
                        FrameCallbackAdapter(animator.frameTask)
                    )
                }
            }
            11 -> {
                val view = target as com.cylazo.guide.util.GuideOverlayView
                com.cylazo.guide.util.GuideOverlayView.updateLayout(view)
            }
            12 -> {
                val loader = target as FontMetadataLoader
                // A callback set to null means the load was cancelled; the task then ends without
                // fetching.
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }
                val loadFonts: Throwable = try {
                    val families = loader.fetchFont()
                    val resultCode = families.resultCode
                    // Result code 2 takes the lock with an empty body, which only waits for any
                    // thread holding it right now.
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result code ends up in onFailed with the code in the message.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // every opened trace section is closed again, also when loading fails
                    val result = try {
                        android.os.Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        com.azure.core.util.a_2.e("TypefaceCompat.createFromFontInfo")
                        val tface = try {
                            TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(families), 0)
                        } finally {
                            android.os.Trace.endSection()
                        }
                        val mappedBuffer = com.bumptech.glide.c_2.m0(loader.context, families.uri)
                        if (mappedBuffer == null || tface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            android.os.Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            val buffer = MetadataReader.read(mappedBuffer)
                            androidx.compose.foundation.lazy.grid.q(tface, buffer)
                        } finally {
                            android.os.Trace.endSection()
                        }
                    } finally {
                        android.os.Trace.endSection()
                    }
                    // onLoaded and onFailed are called under the lock, so they do not race with
                    // clearing the callback; cleanUp runs after either one.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(result)
                    }
                    loader.cleanUp()
                    return
                } catch (e: Throwable) {
                    e
                }
                synchronized(loader.lock) {
                    loader.callback?.onFailed(loadFonts)
                }
                loader.cleanUp()
            }
            13 -> {
                val waitingDots = target as WaitingDotsView
                waitingDots.tick()
            }
            14 -> {
                val act = target as com.cylazo.im.IMActivity
                val rootView = act.binding().root.rootView
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(RootLayoutListener(rootView, act, 1))
            }
            15 -> {
                val speechTask = target as RecognitionTask
                // Recognition is stopped before its results are read, so the transcript and word
                // list no longer change.
                speechTask.stop()
                val request = speechTask.request
                val text = request.text
                val audioData = speechTask.audioPath
                // The recording is saved only when both the audio path and the reference text are
                // non-empty.
                if (audioData.isNotEmpty() && text.isNotEmpty()) {
                    RecordingStore.save(audioData, text)
                }
                speechTask.listener.onResult(
                    speechTask.requestId,
                    RecognitionResult(
                        speechTask.transcript.toString(),
                        request.text,
                        speechTask.options.mode,
                        speechTask.options.language,
                        ArrayList(speechTask.words)
                    )
                )
            }
            16 -> {
                val synthesisTask = target as SynthesisTask
                val speechRequest = synthesisTask.request
                val ssml = SsmlBuilder.build(speechRequest.text, speechRequest.voice, synthesisTask.style)
                val requestId = synthesisTask.requestId
                val coordinator = synthesisTask.listener.owner as SpeechCoordinator
                synchronized(coordinator) {
                    // The speaking state moves to this request only if the coordinator still has
                    // it pending; a request cancelled before this point leaves the state alone.
                    if (coordinator.pendingIds.contains(requestId)) {
                        coordinator.state = SpeakingState(requestId)
                    }
                }
                val synthesizer = synthesisTask.synthesizer
                val synthesisResult = try {
                    // get() blocks this thread until synthesis finishes, so this must not run on
                    // the main thread.
                    synthesizer.SpeakSsmlAsync(ssml).get()
                } catch (th: Throwable) {
                    // When the call itself fails there is no result object to close, so the task
                    // only reports the error.
                    synthesisTask.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, "微软文本转语音请求失败", th))
                    return
                }
                try {
                    when (synthesisResult.reason) {
                        ResultReason.SynthesizingAudioCompleted -> {
                            val audioDataBuffer = synthesisResult.audioData
                            synthesisTask.onAudio(audioDataBuffer, synthesisResult, ssml)
                        }
                        ResultReason.Canceled -> {
                            val cancellation = SpeechSynthesisCancellationDetails.fromResult(synthesisResult)
                            val errorMessage = if (cancellation.reason == CancellationReason.Error) {
                                "微软文本转语音被供应商取消:${cancellation.errorCode}"
                            } else {
                                "微软文本转语音被取消"
                            }
                            synthesisTask.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, errorMessage, null))
                        }
                        else -> {
                            synthesisTask.onError(
                                SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, "微软文本转语音返回非完成状态", null)
                            )
                        }
                    }
                } catch (th: Throwable) {
                    // The result is closed even if onError throws, and also on the normal path
                    // below, so native resources are freed exactly once.
                    try {
                        synthesisTask.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, "文本转语音输出处理失败", th))
                    } finally {
                        synthesisResult.close()
                    }
                    return
                }
                synthesisResult.close()
            }
            17 -> {
                val view = target as com.cylazo.ai.view.AiChatView
                val lastChild = view.messageLayout.getChildAt(view.messageLayout.childCount - 1)
                val location = IntArray(2)
                lastChild.getLocationOnScreen(location)
                // Scrolls only when the last message is below the top of the screen. The view's
                // own screen top is measured once and cached; values of 0 or less mean it is not
                // yet known.
                if (location[1] > 0) {
                    if (view.screenTop <= 0) {
                        val location2 = IntArray(2)
                        view.getLocationOnScreen(location2)
                        view.screenTop = location2[1]
                    }
                    // The scroll amount is the last child's screen Y minus the view's top; a child
                    // at 900 in a view at 200 scrolls to 700 over 600 ms.
                    view.scrollView.v(0, location[1] - view.screenTop, 600, false)
                }
            }
            18 -> {
                val exoPlayer = target as PlaybackController
                exoPlayer.timer.cancel()
            }
            19 -> {
                val prefsCollector = target as PendingCounter
                prefsCollector.pendingCount--
            }
            20 -> {
                val pacer = target as VsyncPacer
                pacer.choreographer.postVsyncCallback(pacer)
            }
            21 -> {
                val viewObserver = target as com.facebook.appevents.suggestedevents.ViewObserver
                run {
                    // Does nothing while crash shielding has turned off this class; any
                    // non-Exception throwable is passed to the shield handler.
                    if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(com.facebook.appevents.suggestedevents.ViewObserver::class.java)) return@run
                    try {
                        val rootViews = com.facebook.appevents.internal.AppEventUtility.a((viewObserver.a as Reference<Activity>).get())
                        val activity = (viewObserver.a as Reference<Activity>).get()
                        if (rootViews != null && activity != null) {
                            val clickableViews = SuggestedEventViewHierarchy.a(rootViews)
                            for (view in clickableViews as ArrayList<View>) {
                                if (com.facebook.appevents.codeless.internal.SensitiveUserDataUtils.a(view)) continue
                                val text = SuggestedEventViewHierarchy.d(view)
                                // Only views with non-empty text of at most 300 characters get a
                                // click listener; views flagged as sensitive are skipped first.
                                if (text.isNotEmpty() && text.length <= 300) {
                                    ViewOnClickListener.b(view, rootViews, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(th, com.facebook.appevents.suggestedevents.ViewObserver::class.java)
                    }
                }
            }
            22 -> {
                val playerView = target as SphericalGLSurfaceView
                val surface = playerView.h
                if (surface != null) {
                    // Listeners are told the surface is gone (null) before it is released, so none
                    // keep drawing into a released surface.
                    for (listener in playerView.a) {
                        listener.a.G0(null)
                    }
                }
                val surfaceTexture = playerView.g
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared after release so a later teardown does not release them
                // twice.
                playerView.g = null
                playerView.h = null
            }
            23 -> {
                val longTimer = target as A0
                longTimer.o()
            }
            24 -> {
                val sessionManager = target as Ub
                Ub.a(sessionManager)
            }
            25 -> {
                val eventDispatcher = target as e_2
                eventDispatcher.a()
            }
            26 -> {
                val batchPolicy = target as q2_2
                q2_2.a(batchPolicy)
            }
            27 -> {
                val eventGroup = target as v1_2
                eventGroup.d()
            }
            28 -> {
                val groups = target as Array<Any>
                v1_2.a(groups)
            }
            else -> {
                val act = target as com.cylazo.lottery.LotteryShareActivity
                val frameLayout = act.binding().shareContentLayout
                // The share card is saved as an image in the cache directory before the share URL
                // request starts, so its path can go to the callback.
                val shotPath = ViewShotExt.saveToFile(frameLayout, FileExt.cachePath(act) + "ShareCard.png")
                val type = act.shareType.value as String
                val iconType = act.iconType.value as String
                val httpCallBack: HttpCallBack<*> = MultiHttpCallBack(5, act, shotPath)
                val params = ApiHelper.commonParams(true)
                params["type"] = type
                params["icon_type"] = iconType
                httpCallBack.setApi("/v1/share/url")
                // Parameters are signed after type and icon_type are added, so the signature
                // covers them.
                ApiHelper.signParams(params)
                httpCallBack.setParamsLog(params)
                ApiHelper.execute(httpCallBack, ApiHelper.service().getShareUrl(params))
            }
        }
    }
}
