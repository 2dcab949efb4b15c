/*
 * Runs one posted task chosen by an integer code. It casts the captured target and up to three
 * arguments to the types that code expects, then acts on them. The codes cover taking a picture,
 * handling one streamed AI chat chunk, downloading a file into the cache directory, filling a
 * pinyin sentence view, placing a word popup's markers, fetching a login profile, starting an
 * animation and loading a page's text. Every cast sits outside any try block, so an argument of
 * the wrong type throws ClassCastException out of run. An unknown code does nothing. Code 20 reads
 * from the network and hands its result back through runOnUiThread.
 */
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
import app.binding2.GrammarSentenceBinding3 as GrammarSentenceBinding
import app.binding2.PopWordBinding
import app.binding2.WebViewDialogBinding
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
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
import com.cylazo.api.FileDownloader
import io.appmetrica.analytics.impl.H0
import io.appmetrica.analytics.impl.N0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import org.json.JSONObject
import anim.PopupConfig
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
    override fun run() {
        when (taskType) {
            // Code 4 passes the three arguments straight to CameraX takePicture. The save result
            // arrives later through the callback, on the executor given here.
            4 -> (target as ImageCapture).takePicture(
                arg1 as ImageCapture.OutputFileOptions,
                arg2 as Executor,
                arg3 as ImageCapture.OnImageSavedCallback
            )
            // Code 14 handles one chunk of a streamed AI reply. Each chunk's content is appended
            // to the StringBuffer passed in, so calls that share one buffer build up the whole
            // reply. Every non-final chunk re-sends the full text gathered so far.
            14 -> {
                val sparringChatActivity = target as SparringChatActivity
                val aiData = arg1 as AiData
                val resultText = arg2 as StringBuffer
                val nativeLang = arg3 as String
                try {
                    // Once the activity is destroyed, the chat subscription is disposed and
                    // cleared, so later chunks stop touching the dead screen. Because the field is
                    // then null, a repeat call disposes nothing.
                    if (sparringChatActivity.isDestroyed) {
                        sparringChatActivity.chatDisposable?.dispose()
                        sparringChatActivity.chatDisposable = null
                        return
                    }
                    val message = aiData.message
                    // A non-null message takes priority over the error and content fields. It
                    // replaces the list entry, is spoken aloud, and ends this call.
                    if (message != null) {
                        sparringChatActivity.chatListManager()?.reset()
                        sparringChatActivity.chatListManager()?.removeMessage(message)
                        // The record state is changed here only when it is not locked. The error
                        // path below sets its state without this check.
                        if (!sparringChatActivity.recordStateLocked) {
                            sparringChatActivity.setRecordState(22, 0, true)
                        }
                        sparringChatActivity.speechManager.speak(
                            message.getPlayText(),
                            message.data_json?.audio_code,
                            nativeLang,
                            message.id.orEmpty(),
                            AiLessonRecordListener(sparringChatActivity)
                        )
                        sparringChatActivity.scrollToBottom(7)
                        return
                    }

                    val errorStatus = aiData.error_status
                    // A null or empty error_status means there is no error. Otherwise the toast
                    // falls back to the generic network_error string when error_message is null or
                    // empty.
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

                    // A null content appends nothing. Line breaks become HTML breaks: "a\nb\r\n"
                    // becomes "a<br/>b<br/><br/>", because the \r and the \n of a CRLF are each
                    // replaced.
                    resultText.append(aiData.content.orEmpty().replace("\n", "<br/>").replace("\r", "<br/>"))
                    // On the final chunk, the streaming entry is removed by message_id. The whole
                    // buffered text is then sent as a finished message and spoken under
                    // last_message_id.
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
                        // Both ids are saved, tagged 0 for last_message_id and 1 for message_id. A
                        // null id becomes an empty string.
                        AiLessonActivity2.loadSessionTool(aiData.last_message_id.orEmpty(), AiMessageSaveCallback(sparringChatActivity, aiData, 0))
                        AiLessonActivity2.loadSessionTool(aiData.message_id.orEmpty(), AiMessageSaveCallback(sparringChatActivity, aiData, 1))
                        if (aiData.is_over == "1") {
                            // The sessionFinished guard makes onLessonFinished and the analytics
                            // event fire at most once, even if several final chunks carry is_over
                            // "1".
                            if (!sparringChatActivity.sessionFinished) {
                                sparringChatActivity.onLessonFinished()
                                EventTracker.logEvent("finished_ai_lesson", sparringChatActivity.eventParams)
                            }
                            sparringChatActivity.sessionFinished = true
                            sparringChatActivity.pendingText2 = ""
                            sparringChatActivity.pendingNativeLang = ""
                            sparringChatActivity.postEvent(IsOverEvent())
                            // After the end-of-lesson event, the screen goes home after 2000 ms. A
                            // reply that does not end the lesson instead returns to input after
                            // 1500 ms.
                            sparringChatActivity.nextAction(2000L) {
                                sparringChatActivity.backToHome()
                            }
                        } else {
                            sparringChatActivity.nextAction(1500L) {
                                sparringChatActivity.shouldBeInput()
                            }
                        }
                    } else {
                        // A chunk that is not final shows the partial text, followed by
                        // lineSeparatorHtml, with the flag false.
                        sparringChatActivity.chatListManager()?.sendMessageWithDefaults(
                            resultText.toString() + sparringChatActivity.lineSeparatorHtml,
                            false,
                            nativeLang
                        )
                    }
                } catch (error: Exception) {
                    // Failures after the casts are printed and dropped, so one bad chunk does not
                    // crash the stream.
                    error.printStackTrace()
                }
            }
            // Code 15 downloads a file named by path into the cache directory. An empty path skips
            // the download and opens the share dialog with openAppId.
            15 -> {
                val path = target as String
                val activity = arg1 as CylaZoBaseActivity
                val jsBridge = arg2 as JsBridge
                val openAppId = arg3 as String
                if (path.isEmpty()) {
                    AppPrefs.showSimpleShareDialog(
                        activity,
                        false,
                        androidx.compose.ui.text.ShareChannelCallback(null, activity, null, openAppId, path, 2)
                    )
                    return
                }
                // Everything from the first "/" on is kept as the relative file path. For example,
                // "host/dir/a.pdf" becomes "/dir/a.pdf".
                val filePath = path.substring(path.indexOf("/"))
                val cacheDir = File(activity.getFileCacheDir()).canonicalFile
                val destination = File(activity.getFileCacheDir() + filePath).canonicalFile
                // Canonical paths resolve ".." and symbolic links. The destination must then begin
                // with the cache directory plus a separator, so it must lie strictly inside it.
                // With cache "/c", a target of "/c2/x" is rejected, and so is "/c/../x". A
                // rejected path returns silently, with no dialog.
                if (!destination.path.startsWith(cacheDir.path.trimEnd(File.separatorChar) + File.separator)) {
                    return
                }
                // The loading dialog is shown only after the path check passes.
                activity.showLoadingDialog()
                FileDownloader.downloadFile(
                    path,
                    destination,
                    LevelTestDownloadCallback(jsBridge, activity, openAppId, path)
                )
            }

            // Code 16 fills a pinyin sentence view from the lesson sentence and the adapter's word
            // lists. The sentence id is passed as a string.
            16 -> {
                val sentenceLesson = target as PinyinLayoutSentence
                val lessonSentence = arg1 as LessonSentence
                val adapter = arg2 as GrammarSentencePagerAdapter
                val binding = arg3 as GrammarSentenceBinding
                binding.sentenceContent.measuredWidth
                sentenceLesson.populateSentence(
                    lessonSentence.text,
                    lessonSentence.pinyin,
                    adapter.sentenceLists,
                    LessonWordItem(adapter.lessonWords, lessonSentence.sid.toString()),
                    false
                )
                // Pinyin visibility comes from the "showPinYin" flag in the "CylaZo" preferences,
                // opened in private mode (0). It defaults to shown when the flag was never set.
                sentenceLesson.setPinyinVisible(
                    AppContextHolder.getAppContext().getSharedPreferences("CylaZo", 0)
                        .getBoolean("showPinYin", true)
                )
            }

            // Code 17 places the word popup's two markers under the tapped view and highlights
            // that view until the popup closes.
            17 -> {
                val popWordBinding = target as PopWordBinding
                val location = arg1 as IntArray
                val view = arg2 as View
                val popupConfig = arg3 as PopupConfig
                // A measure spec of 0 is UNSPECIFIED, so each marker reports its own preferred
                // width even before it has been laid out.
                popWordBinding.dictWordTagTop.measure(0, 0)
                popWordBinding.dictWordTagDown.measure(0, 0)
                val selfRect = IntArray(2)
                popWordBinding.root.getLocationOnScreen(selfRect)
                // The tapped view's screen x is converted into the popup root's coordinates.
                val popLeft = location[0] - selfRect[0]
                // This centres the marker under the view, with a 5 px shift. For example, view
                // width 100, marker width 20, view x 300 and root x 50 give 40 + 250 + 5 = 295.
                val newMargin = (view.width - popWordBinding.dictWordTagDown.measuredWidth) / 2 + popLeft + 5
                (popWordBinding.dictWordTagDown.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = newMargin
                (popWordBinding.dictWordTagTop.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = newMargin
                // Changing leftMargin only takes effect after a layout pass, so both markers
                // request one.
                popWordBinding.dictWordTagDown.requestLayout()
                popWordBinding.dictWordTagTop.requestLayout()
                // The view's original background is kept, so dismissing the popup restores it
                // after the highlight colour.
                val oldBackground = view.background
                view.setBackgroundColor(ViewUtils.getColorCompat(view.context, R.color.dy_word_pop_show))
                popupConfig.popupWindow.setOnDismissListener {
                    view.background = oldBackground
                }
            }

            // Code 18 fetches the signed-in user's profile with the access token. It uses the
            // activity held by the handler's reference as the request context.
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
                // A null response is dropped. Only a model that parses reaches the activity,
                // and that update runs on the UI thread.
                parseJson(NaverLoginModel::class.java, result ?: return)?.let { naverLoginModel ->
                    activity.runOnUiThread(ActionRunnable(8, activity, naverLoginModel))
                }
            }

            // Code 19 registers the animation listener before startPlay, so callbacks fired once
            // playback starts are not missed.
            19 -> {
                val evaAnimViewV3 = target as EvaAnimViewV3
                val file = arg1 as File
                val talkBaseView = arg2 as TalkBaseView
                val comment = arg3 as RelativeLayout
                evaAnimViewV3.setAnimListener(
                    androidx.compose.foundation.lazy.grid.q(11, talkBaseView, file, comment, evaAnimViewV3)
                )
                evaAnimViewV3.startPlay(file)
            }

            // Code 20 reads a whole page as UTF-8 text and gives it to the web dialog binding on
            // the UI thread.
            20 -> {
                val url = target as String
                val activity = arg1 as WelcomeActivity
                val webBinding = arg2 as WebViewDialogBinding
                val mimeTypes = arg3 as String
                try {
                    // A URL that does not open an HttpURLConnection yields null. In that case
                    // nothing is posted, not even the fallback.
                    val connection = URL(url).openConnection() as? HttpURLConnection
                    if (connection != null) {
                        try {
                            val text = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192).use {
                                it.readText()
                            }
                            activity.runOnUiThread(BlockBackCallback(text, webBinding))
                        } finally {
                            connection.disconnect()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, including a malformed URL or a read error, posts the fallback
                    // form of the callback, built from the binding and the mime types.
                    activity.runOnUiThread(BlockBackCallback(webBinding, mimeTypes))
                }
            }
            else -> {
            }
        }
    }
}
