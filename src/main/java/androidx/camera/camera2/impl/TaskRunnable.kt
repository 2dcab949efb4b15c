package androidx.camera.camera2.impl

import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.media.MediaExtractor
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.camera2.adapter.CaptureResultAdapter
import androidx.camera.camera2.pipe.RequestMetadata
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import backendimpl.DefaultTransportBackend
import app.binding2.GrammarSentenceBinding3 as GrammarSentenceBinding
import app.binding2.PopWordBinding
import app.binding2.WebViewDialogBinding
import callback.ScheduleCallback
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.geetest.captcha.d0_2
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.my.tracker.obfuscated.f0_2
import com.my.tracker.obfuscated.n0_2
import com.my.tracker.obfuscated.x0_2
import com.my.tracker.obfuscated.x1
import com.my.tracker.obfuscated.z2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.nhn.android.naverlogin.OAuthLogin
import com.cylazo.R
import com.cylazo.ailesson.AiLessonActivity2
import com.cylazo.ailesson.AiLessonRecordListener
import com.cylazo.ailesson.AiMessageSaveCallback
import com.cylazo.base.AppContextHolder
import com.cylazo.base.JsBridge
import com.cylazo.base.LevelTestDownloadCallback
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.course.adapter.GrammarSentencePagerAdapter
import com.cylazo.course.view.ActionRunnable
import com.cylazo.course.view.LessonWordItem
import com.cylazo.course.view.PinyinLayoutSentence
import com.cylazo.event.IsOverEvent
import com.cylazo.ext.getFileCacheDir
import com.cylazo.ext.nextAction
import com.cylazo.ext.parseJson
import com.cylazo.ext.postEvent
import com.cylazo.guide.WelcomeActivity
import com.cylazo.me.LoginBaseActivity
import com.cylazo.me.NaverLoginHandler
import com.cylazo.model.AiData
import com.cylazo.model.LessonSentence
import com.cylazo.model.NaverLoginModel
import com.cylazo.sparring.SparringChatActivity
import com.cylazo.talk.view.TalkBaseView
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.util.BlockBackCallback
import com.yy.yyeva.view.EvaAnimViewV3
import decoder.HardDecoder
import com.cylazo.api.FileDownloader
import io.appmetrica.analytics.impl.H0
import io.appmetrica.analytics.impl.N0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import org.json.JSONObject
import persistence.EventStore
import anim.PopupConfig
import scheduling.EventScheduler
import transport.TransportContext
import transport.TransportEvent
import ui.ViewUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, selected by [taskType], with the captured [target] and arguments.
 */
class TaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Runnable {
    /**
     * taskType picks the branch, and each branch casts target and arg1..arg3 to its own fixed
     * types. A mismatched argument throws ClassCastException before any work is done. Any taskType
     * not listed, including negative values, falls through to the event-scheduling branch.
     */
    override fun run() {
        when (taskType) {
            0 -> CameraCallbackMap.l(
                target as CameraUseCaseAdapter.CaptureCallbackContainer,
                arg1 as CameraCaptureSession,
                arg2 as CaptureRequest,
                arg3 as TotalCaptureResult
            )
            1 -> CameraCallbackMap.d(
                target as CameraCaptureCallback,
                arg1 as CameraCallbackMap,
                arg2 as RequestMetadata,
                arg3 as CaptureResultAdapter
            )
            2 -> CameraCallbackMap.e(
                target as CameraUseCaseAdapter.CaptureCallbackContainer,
                arg1 as CameraCaptureSession,
                arg2 as CaptureRequest,
                arg3 as CaptureFailure
            )
            3 -> CameraCallbackMap.f(
                target as CameraCaptureCallback,
                arg1 as CameraCallbackMap,
                arg2 as RequestMetadata,
                arg3 as CameraCaptureFailure
            )
            4 -> ImageCapture.f(
                target as ImageCapture,
                arg1 as ImageCapture.OutputFileOptions,
                arg2 as Executor,
                arg3 as ImageCapture.OnImageSavedCallback
            )
            5 -> DefaultSurfaceProcessor.d(
                target as DefaultSurfaceProcessor,
                arg1 as DynamicRange,
                arg2 as Map<*, *>,
                arg3 as androidx.concurrent.futures.j_2
            )
            6 -> DualSurfaceProcessor.h(
                target as DualSurfaceProcessor,
                arg1 as DynamicRange,
                arg2 as Map<*, *>,
                arg3 as androidx.concurrent.futures.j_2
            )
            7 -> {
                val decoder = target as HardDecoder
                val extractor = arg1 as Ref.ObjectRef<MediaExtractor?>
                val mediaCodec = arg2 as MediaCodec?
                val codec = arg3 as Ref.ObjectRef<MediaCodec?>
                // A null mediaCodec makes the !! throw, and that lands in the catch below just
                // like a decoder failure.
                try {
                    decoder.startDecode(mediaCodec!!, extractor.element)
                } catch (e: Throwable) {
                    // The failure is reported before anything is released. The release uses
                    // whatever codec and extractor the refs hold at this moment, which need not be
                    // the mediaCodec passed in.
                    decoder.onFailed(10002, "0x2 MediaCodec exception e=$e")
                    decoder.release(codec.element, extractor.element)
                }
            }
            8 -> com.geetest.captcha.e_2.a(
                target as com.geetest.captcha.e_2,
                arg1 as Context,
                arg2 as com.geetest.captcha.d_2,
                arg3 as d0_2
            )
            9 -> UserMetadata.c(
                target as UserMetadata,
                arg1 as String,
                arg2 as Map<String, String>,
                arg3 as List<String>
            )
            10 -> n0_2.g(
                target as ArrayList<String>,
                arg1 as String,
                arg2 as n0_2.b,
                arg3 as Context
            )
            11 -> x0_2.b(
                target as Context,
                arg1 as z2_2,
                arg2 as f0_2,
                arg3 as x1
            )
            12 -> PersonalizeApiClient.a(
                target as PersonalizeApiClient,
                arg1 as PersonalizeApiClient.OnCompleteListener,
                arg2 as PersonalizeRequest,
                arg3 as String
            )
            13 -> PersonalizeApiClient.c(
                target as PersonalizeApiClient,
                arg1 as PersonalizeApiClient.OnCompleteListener,
                arg2 as PersonalizeRequest,
                arg3 as PersonalizeResponse
            )
            14 -> {
                val sparringChatActivity = target as SparringChatActivity
                val aiData = arg1 as AiData
                val resultText = arg2 as StringBuffer
                val nativeLang = arg3 as String
                try {
                    // Once the activity is destroyed, the stream subscription is disposed and
                    // cleared so later chunks do no UI work; this chunk is dropped.
                    if (sparringChatActivity.isDestroyed) {
                        sparringChatActivity.chatDisposable?.dispose()
                        sparringChatActivity.chatDisposable = null
                        return
                    }
                    // A message in the chunk takes precedence: it is replayed and spoken, and
                    // error and content handling are skipped.
                    val message = aiData.message
                    if (message != null) {
                        sparringChatActivity.chatListManager()?.reset()
                        sparringChatActivity.chatListManager()?.removeMessage(message)
                        // The record state is changed here only when it is not locked.
                        if (!sparringChatActivity.recordStateLocked) {
                            sparringChatActivity.setRecordState(22, 0, true)
                        }
                        sparringChatActivity.speechManager.speak(
                            message.playText,
                            message.data_json?.audio_code,
                            nativeLang,
                            message.id.orEmpty(),
                            AiLessonRecordListener(sparringChatActivity)
                        )
                        sparringChatActivity.scrollToBottom(7)
                        return
                    }

                    val errorStatus = aiData.error_status
                    // An error status ends this chunk. The toast falls back to the generic network
                    // error text when the server sent no message.
                    if (!errorStatus.isNullOrEmpty()) {
                        val errorMessage = aiData.error_message
                        if (errorMessage.isNullOrEmpty()) {
                            ViewUtils.showToast(sparringChatActivity, R.string.network_error)
                        } else {
                            ViewUtils.showToastMessage(sparringChatActivity, errorMessage)
                        }
                        sparringChatActivity.chatListManager()?.updateId(errorStatus, aiData.error_message)
                        sparringChatActivity.setRecordState(23, 0, true)
                        return
                    }

                    // resultText builds up across chunks, so each call appends only its own
                    // content. Both line-break characters become HTML breaks, so "a\r\nb" becomes
                    // "a<br/><br/>b". A null content appends nothing.
                    resultText.append(aiData.content.orEmpty().replace("\n", "<br/>").replace("\r", "<br/>"))
                    // On the final chunk, the interim bubble is removed by message_id and replaced
                    // with the full text. The full text is spoken, and both ids are saved with
                    // flags 0 and 1.
                    if (aiData.done) {
                        sparringChatActivity.chatListManager()?.removeMessageById(aiData.message_id)
                        sparringChatActivity.chatListManager()?.sendMessageWithDefaults(
                            resultText.toString(),
                            true,
                            aiData.last_message_id,
                            nativeLang,
                            aiData.user_message
                        )
                        sparringChatActivity.speechManager.speak(
                            resultText.toString(),
                            aiData.audio_code,
                            nativeLang,
                            aiData.last_message_id.orEmpty(),
                            AiLessonRecordListener(sparringChatActivity)
                        )
                        sparringChatActivity.scrollToBottom(7)
                        AiLessonActivity2.loadSessionTool(aiData.last_message_id.orEmpty(), AiMessageSaveCallback(sparringChatActivity, aiData, 0))
                        AiLessonActivity2.loadSessionTool(aiData.message_id.orEmpty(), AiMessageSaveCallback(sparringChatActivity, aiData, 1))
                        // is_over is compared as the string "1". The finish callback and the
                        // analytics event fire only on the first over chunk. The flag and
                        // pending-text reset run every time.
                        if (aiData.is_over == "1") {
                            if (!sparringChatActivity.sessionFinished) {
                                sparringChatActivity.onLessonFinished()
                                EventTracker.logEvent("finished_ai_lesson", sparringChatActivity.eventParams)
                            }
                            sparringChatActivity.sessionFinished = true
                            sparringChatActivity.pendingText2 = ""
                            sparringChatActivity.pendingNativeLang = ""
                            sparringChatActivity.postEvent(IsOverEvent())
                            sparringChatActivity.nextAction(2000L) {
                                sparringChatActivity.backToHome()
                            }
                        } else {
                            sparringChatActivity.nextAction(1500L) {
                                sparringChatActivity.shouldBeInput()
                            }
                        }
                    } else {
                        // Before done, the text so far plus the separator is shown as an
                        // unfinished message, and it is replaced when done arrives.
                        sparringChatActivity.chatListManager()?.sendMessageWithDefaults(
                            resultText.toString() + sparringChatActivity.lineSeparatorHtml,
                            false,
                            nativeLang
                        )
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            15 -> {
                val path = target as String
                val activity = arg1 as CylaZoBaseActivity
                val jsBridge = arg2 as JsBridge
                val openAppId = arg3 as String
                // An empty path opens the share dialog instead of downloading.
                if (path.isEmpty()) {
                    AppPrefs.showSimpleShareDialog(
                        activity,
                        false,
                        androidx.compose.ui.text.s(null, activity, null, openAppId, path, 2)
                    )
                    return
                }
                // The path is kept from its first slash, so "x/a/b.zip" gives "/a/b.zip". A path
                // without any slash makes substring(-1) throw StringIndexOutOfBoundsException.
                val filePath = path.substring(path.indexOf("/"))
                // Both sides are canonicalized so that ".." segments and symlinks are resolved
                // before comparing.
                val cacheDir = File(activity.getFileCacheDir()).canonicalFile
                val destination = File(activity.getFileCacheDir() + filePath).canonicalFile
                // The destination must lie strictly inside the cache directory. Appending one
                // separator stops "/cache" from matching "/cache2/f", and it also rejects the
                // directory itself. A rejected path returns with no dialog and no download.
                if (!destination.path.startsWith(cacheDir.path.trimEnd(File.separatorChar) + File.separator)) {
                    return
                }
                activity.showLoadingDialog()
                FileDownloader.downloadFile(
                    path,
                    destination,
                    LevelTestDownloadCallback(jsBridge, activity, openAppId, path)
                )
            }

            16 -> {
                val sentenceLesson = target as PinyinLayoutSentence
                val lessonSentence = arg1 as LessonSentence
                val adapter = arg2 as GrammarSentencePagerAdapter
                val binding = arg3 as GrammarSentenceBinding
                binding.sentenceContent.measuredWidth
                // The sentence is filled before pinyin visibility is applied, so the stored
                // preference decides the final state.
                sentenceLesson.populateSentence(
                    lessonSentence.text,
                    lessonSentence.pinyin,
                    adapter.sentenceLists,
                    LessonWordItem(adapter.lessonWords, lessonSentence.sid.toString()),
                    false
                )
                // Mode 0 is Context.MODE_PRIVATE. Pinyin is shown when the preference has never
                // been set.
                sentenceLesson.setPinyinVisible(
                    AppContextHolder.getAppContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                )
            }

            17 -> {
                val popWordBinding = target as PopWordBinding
                val location = arg1 as IntArray
                val view = arg2 as View
                val popupConfig = arg3 as PopupConfig
                // measure(0, 0) uses UNSPECIFIED specs, so the tags report their natural widths
                // even if they have not been laid out yet.
                popWordBinding.dictWordTagTop.measure(0, 0)
                popWordBinding.dictWordTagDown.measure(0, 0)
                val selfRect = IntArray(2)
                popWordBinding.root.getLocationOnScreen(selfRect)
                // The word's screen x is converted to an x relative to the popup root.
                val popLeft = location[0] - selfRect[0]
                // This centres the arrow tag under the word with a 5 px shift. For example, width
                // 100, tag 20 and popLeft 30 give (100 - 20) / 2 + 30 + 5 = 75.
                val newMargin = (view.width - popWordBinding.dictWordTagDown.measuredWidth) / 2 + popLeft + 5
                (popWordBinding.dictWordTagDown.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = newMargin
                (popWordBinding.dictWordTagTop.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = newMargin
                popWordBinding.dictWordTagDown.requestLayout()
                popWordBinding.dictWordTagTop.requestLayout()
                // The word's original background is kept so that closing the popup can restore it
                // after the highlight.
                val oldBackground = view.background
                view.setBackgroundColor(ViewUtils.getColorCompat(view.context, R.color.dy_word_pop_show))
                // This replaces any dismiss listener already set on the popup window.
                popupConfig.popupWindow.setOnDismissListener {
                    view.background = oldBackground
                }
            }

            18 -> {
                val oauthLogin = target as OAuthLogin
                val naverLoginHandler = arg1 as NaverLoginHandler
                val accessToken = arg2 as String
                val activity = arg3 as LoginBaseActivity
                val result = oauthLogin.requestApi(
                    naverLoginHandler.activityRef.get(),
                    accessToken,
                    "https://openapi.naver.com/v1/nid/me"
                )
                // A null response throws at the !!. Only a model that parses reaches the activity,
                // and that update runs on the UI thread.
                parseJson(NaverLoginModel::class.java, result!!)?.let { naverLoginModel ->
                    activity.runOnUiThread(ActionRunnable(8, activity, naverLoginModel))
                }
            }

            19 -> {
                val evaAnimViewV3 = target as EvaAnimViewV3
                val file = arg1 as File
                val talkBaseView = arg2 as TalkBaseView
                val comment = arg3 as RelativeLayout
                evaAnimViewV3.setAnimListener(
                    androidx.compose.foundation.lazy.grid.q(11, talkBaseView, file, comment, evaAnimViewV3)
                )
                evaAnimViewV3.d(file)
            }

            20 -> {
                val url = target as String
                val activity = arg1 as WelcomeActivity
                val webBinding = arg2 as WebViewDialogBinding
                val mimeTypes = arg3 as String
                try {
                    // The cast gives null for a non-HTTP connection, and then nothing is shown and
                    // the fallback below is not used.
                    val connection = URL(url).openConnection() as? HttpURLConnection
                    if (connection != null) {
                        try {
                            // The whole body is read as UTF-8, and the reader is closed even if
                            // reading fails. An HTTP error status makes inputStream throw
                            // IOException, which leads to the fallback.
                            val text = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use {
                                it.readText()
                            }
                            activity.runOnUiThread(BlockBackCallback(text, webBinding))
                        } finally {
                            // The connection is disconnected whether reading succeeded or failed.
                            connection.disconnect()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure to fetch or read shows the fallback built from the binding and
                    // mimeTypes.
                    activity.runOnUiThread(BlockBackCallback(webBinding, mimeTypes))
                }
            }
            21 -> {
                val billingClientWrapper = target as InAppPurchaseBillingClientWrapperV2V4
                val listenerClass = billingClientWrapper.e
                val completionHandler = arg1 as Runnable
                val skuType = arg2 as InAppPurchaseUtils.IAPProductType
                val skuIds = arg3 as ArrayList<String>
                // This branch does nothing when CrashShieldHandler.b returns true for the wrapper
                // class. Throwables inside are passed to CrashShieldHandler.a and never leave
                // run().
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // The listener interface is available only as a Class object, so a
                        // java.lang.reflect.Proxy implements it and routes its calls to a handler
                        // that holds completionHandler.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            billingClientWrapper.SkuDetailsResponseListenerWrapper(completionHandler)
                        )
                        val params = billingClientWrapper.k.a(skuType, skuIds)
                        val billingClientClass = billingClientWrapper.b
                        val method = billingClientWrapper.i
                        var billingClient: Any? = null
                        // billingClient stays null when this guard is set or the read throws, and
                        // the reflective call below is still made with null.
                        if (!CrashShieldHandler.b(billingClientWrapper)) {
                            try {
                                billingClient = billingClientWrapper.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(e, billingClientWrapper)
                            }
                        }
                        InAppPurchaseUtils.d(method, billingClientClass, billingClient, params, listener)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, InAppPurchaseBillingClientWrapperV2V4::class.java)
                    }
                }
            }
            22 -> {
                val billingClientWrapper = target as InAppPurchaseBillingClientWrapperV5V7
                val listenerClass = billingClientWrapper.n
                val completionHandler = arg1 as Runnable
                val productType = arg2 as InAppPurchaseUtils.IAPProductType
                val productIds = arg3 as ArrayList<String>
                // This uses the same guarding as the branch above.
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            billingClientWrapper.ListenerWrapper(arrayOf<Any?>(completionHandler))
                        )
                        val params = billingClientWrapper.e(productType, productIds)
                        // Here, unlike the branch above, no query is made when building params
                        // gives null.
                        if (params != null) {
                            val billingClientClass = billingClientWrapper.b
                            val method = billingClientWrapper.v
                            var billingClient: Any? = null
                            if (!CrashShieldHandler.b(billingClientWrapper)) {
                                try {
                                    billingClient = billingClientWrapper.a
                                } catch (e: Throwable) {
                                    CrashShieldHandler.a(e, billingClientWrapper)
                                }
                            }
                            InAppPurchaseUtils.d(method, billingClientClass, billingClient, params, listener)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, InAppPurchaseBillingClientWrapperV5V7::class.java)
                    }
                }
            }
            23 -> {
                val viewData = target as JSONObject
                val buttonText = arg1 as String
                val clickListener = arg2 as ViewOnClickListener
                val pathId = arg3 as String
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the default locale before it becomes
                            // a feature.
                            val appName = Utility.n(FacebookSdk.a()).lowercase(Locale.getDefault())
                            val denseFeature = FeatureExtractor.a(appName, viewData)
                            val textFeature = FeatureExtractor.c(buttonText, clickListener.d, appName)
                            // Without a dense feature there is no prediction and no history entry
                            // for pathId.
                            if (denseFeature != null) {
                                val predictions = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeature),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    // Only the first prediction is used. It is stored for pathId
                                    // even when it is "other", but "other" is never forwarded.
                                    val predictedEvent = predictions[0]
                                    PredictionHistoryManager.a(pathId, predictedEvent)
                                    if (predictedEvent != "other") {
                                        ViewOnClickListener.Companion.c(predictedEvent, buttonText, denseFeature)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(e, ViewOnClickListener::class.java)
                    }
                }
            }
            24 -> H0.a(target as H0, arg1 as String, arg2 as String, arg3 as String)
            25 -> N0.a(target as N0, arg1 as String, arg2 as String, arg3 as PluginErrorDetails)
            else -> {
                val scheduler = target as EventScheduler
                val transportContext = arg1 as TransportContext
                val backendName = transportContext.backendName
                val callback = arg2 as ScheduleCallback
                val event = arg3 as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.getBackend(backendName)
                    // An unregistered backend is logged and reported to the callback as
                    // IllegalArgumentException, and nothing is stored.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // A backend that is not a DefaultTransportBackend throws
                        // ClassCastException here, which the catch below reports.
                        val decoratedEvent = (backend as DefaultTransportBackend).decorate(event)
                        (scheduler.guard as EventStore).runGuarded(
                            androidx.camera.core.processing.g_2(scheduler, 8, transportContext, decoratedEvent)
                        )
                        // Success is reported only after runGuarded returns without throwing.
                        callback.onSchedule(null)
                    }
                } catch (error: Exception) {
                    logger.warning("Error scheduling event ${error.message}")
                    callback.onSchedule(error)
                }
            }
        }
    }
}
