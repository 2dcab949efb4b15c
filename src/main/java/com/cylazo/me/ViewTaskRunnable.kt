/*
 * Runs one of several deferred steps chosen by kind, casting target to the type that step needs,
 * so one Runnable class can serve many screens, bindings and speech sessions. Several kinds copy
 * measured sizes from one view to another, and measured sizes are only nonzero after a layout
 * pass. Kind 15 finishes a recognition session and hands its result to the listener. Kind 16
 * synthesizes speech, updates the coordinator's state under the coordinator's lock, and closes
 * every result it obtains. The last branch renders the share card to a PNG and requests a share
 * URL.
 */
package com.cylazo.me

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.widget.RelativeLayout
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.cylazo.api.ApiHelper
import com.cylazo.api.HttpCallBack
import com.cylazo.course.template.RootLayoutListener
import com.cylazo.ext.cachePath
import com.cylazo.ext.AppUtils
import com.cylazo.sparring.speech.coordinator.SpeechCoordinator
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.talk.TalkRequestCallback as MultiHttpCallBack
import app.binding2.DhtScoreDialogBinding
import app.binding2.DialogLytScoreBinding
import app.binding2.EvaluationItemBinding
import io.appmetrica.analytics.impl.A0
import io.appmetrica.analytics.impl.Ub
import speechcache.RecordingStore
import app.speech.RecognitionSession as RecognitionTask
import app.speech.SpeechSynthesisSession as SynthesisTask
import speech.provider.RecognitionResult
import speechmodel.SpeakingState
import speech.provider.SpeechError
import ssml.SsmlBuilder
import widget.WaitingDotsView
import java.lang.ref.Reference
import java.util.ArrayList

/**
 * The target must match the kind, because each branch casts target with as and a mismatched target
 * throws there.
 */
class ViewTaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val act = target as com.cylazo.me.LoginActivity
                // Sets the content's minimum height to the scroll view's measured height, so a
                // short form still fills the viewport; kinds 1 and 2 do the same for their
                // screens.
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
                // The summary view's params must be RelativeLayout params or this cast throws.
                val layoutParams = binding.summaryView.layoutParams as RelativeLayout.LayoutParams
                // Uses the level layout's measured height as the top margin, which places the
                // summary below it; requestLayout makes the new margin take effect.
                layoutParams.topMargin = binding.levelLayout.measuredHeight
                binding.summaryView.requestLayout()
            }
            6 -> {
                val fragment = target as com.cylazo.message.MessageFragment
                // Refreshes at once only while the page is visible; otherwise it records
                // pendingRefresh and does not load now.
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
                // Matches the fall view to the dialog content's measured height, loads its default
                // resources and starts a fall that does not loop; kind 9 uses the dialog root's
                // height and leaves loop as it was.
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
            11 -> {
                val view = target as com.cylazo.guide.util.GuideOverlayView
                com.cylazo.guide.util.GuideOverlayView.updateLayout(view)
            }
            13 -> {
                val waitingDots = target as WaitingDotsView
                waitingDots.tick()
            }
            14 -> {
                val act = target as com.cylazo.im.IMActivity
                val rootView = act.binding.root.rootView
                // Listens on the window's root view rather than only the activity layout, and adds
                // a new listener each time this kind runs.
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(RootLayoutListener(rootView, act, 1))
            }
            15 -> {
                val speechTask = target as RecognitionTask
                // Stops the session first, then reads its request, audio path, transcript and
                // words to build the result.
                speechTask.stop()
                val request = speechTask.request
                val text = request.text
                val audioData = speechTask.audioPath
                // Stores the recording only when both the audio path and the reference text are
                // non-empty; the listener gets the result in either case.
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
                // The voice is the request's audio code, or an empty string when that code is
                // null.
                val ssml = SsmlBuilder.build(speechRequest.text, speechRequest.voice, synthesisTask.style)
                val requestId = synthesisTask.requestId
                val coordinator = synthesisTask.listener.owner as SpeechCoordinator
                // Holding the coordinator's lock makes the pendingIds check and the state change
                // one step; a request id not in pendingIds leaves the state unchanged.
                synchronized(coordinator) {
                    if (coordinator.pendingIds.contains(requestId)) {
                        coordinator.state = SpeakingState(requestId)
                    }
                }
                val synthesizer = synthesisTask.synthesizer
                // get blocks the thread running this kind until synthesis finishes; any failure
                // here reports SYNTHESIS_FAILED with its cause and returns, since no result exists
                // to close.
                val synthesisResult = try {
                    synthesizer.SpeakSsmlAsync(ssml).get()
                } catch (th: Throwable) {
                    synthesisTask.onError(SpeechError(SpeechErrorCode.SYNTHESIS_FAILED, "微软文本转语音请求失败", th))
                    return
                }
                try {
                    // Only a completed synthesis passes audio to onAudio; a cancel with reason
                    // Error includes the provider's error code in the message, and any other
                    // outcome reports a generic failure.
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
                    // If result handling throws, the error is reported and finally still closes
                    // the result, even when onError itself throws; the normal path closes it after
                    // the when.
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
                // Expects at least one message child, since the last child's position drives the
                // scroll.
                val lastChild = view.messageLayout.getChildAt(view.messageLayout.childCount - 1)
                val location = IntArray(2)
                lastChild.getLocationOnScreen(location)
                // Scrolls only when the last child's screen Y is positive; screenTop is read once,
                // while it is still zero or below, and reused after that.
                if (location[1] > 0) {
                    if (view.screenTop <= 0) {
                        val location2 = IntArray(2)
                        view.getLocationOnScreen(location2)
                        view.screenTop = location2[1]
                    }
                    // The scroll amount is the last child's screen Y minus the view's top; a child
                    // at 900 in a view at 200 scrolls 700 further over 600 ms.
                    view.scrollView.smoothScrollTo(0, view.scrollView.scrollY + location[1] - view.screenTop, 600)
                }
            }
            else -> {
                // Every kind not listed above ends here: it saves the share layout as
                // ShareCard.png under the cache path, then asks /v1/share/url for a link.
                val act = target as com.cylazo.lottery.LotteryShareActivity
                val frameLayout = act.binding().shareContentLayout
                val shotPath = AppUtils.saveViewAsPng(frameLayout, act.cachePath() + "ShareCard.png")
                // Both values are cast to String, so shareType and iconType must hold values
                // before this runs.
                val type = act.shareType.value as String
                val iconType = act.iconType.value as String
                // The callback is built with the activity and the saved image path, so the
                // response handler has both.
                val httpCallBack: HttpCallBack<*> = MultiHttpCallBack(5, act, shotPath)
                val params = ApiHelper.commonParams(true)
                params["type"] = type
                params["icon_type"] = iconType
                httpCallBack.setApi("/v1/share/url")
                // Signing runs after type and icon_type are added, so the map it signs already
                // holds them, and this signed map is the one logged and sent.
                ApiHelper.signParams(params)
                httpCallBack.setParamsLog(params)
                ApiHelper.execute(httpCallBack, ApiHelper.service().getShareUrl(params))
            }
        }
    }
}

/** The voice a synthesis request is spoken with: its session controller passes it in the audio code's place. */
private val speech.provider.SynthesisRequest.voice: String
    get() = audioCode.orEmpty()
