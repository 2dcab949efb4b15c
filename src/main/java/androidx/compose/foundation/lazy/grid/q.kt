package androidx.compose.foundation.lazy.grid

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import app.binding.PayActivityBase
import app.speech.RecognitionSession
import app.util3.FileDownloader
import com.cylazo.R
import com.cylazo.course.LessonGuideActivity
import com.cylazo.course.LessonGuideCallback
import com.cylazo.course.template.CallbackDispatcher
import com.cylazo.sparring.speech.model.RecognitionMode
import com.cylazo.talk.view.TalkBaseView
import com.cylazo.util.BillingClientUtil
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.view.EvaAnimViewV3
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import recognition.SpeechTask
import speech.engine.SpeechRecognizer
import speech.provider.MicrosoftSpeechConfig
import speech.provider.RecognitionRequest
import speech.provider.SpeechProviderId
import ui.ViewUtils
import java.io.File
import java.io.IOException

/**
 * The project's own callbacks (not a Compose class), chosen by [kind]:
 * kind 9: the lesson guide's HEAD request for the guide zip ([arg0] the LessonGuideActivity,
 * [arg1] the url, [arg2] the local file, [arg3] the zip version): the zip is then downloaded and
 * unpacked by LessonGuideCallback type 0, which also reports a failure.
 * kind 11: a gift animation's listener ([arg0] the TalkBaseView, [arg1] the gift file, [arg2] the
 * gift layout, [arg3] the EvaAnimViewV3): when it ends its player leaves the layout and the next
 * queued gift plays; a file that failed to play is deleted so it is fetched again.
 * kind 25: the pay-type dialog's choice on a PayActivityBase ([arg1] the product's sub, [arg2] its
 * payssion url, [arg3] the (String) -> Unit that buys with the chosen payment): rows 0 Google
 * (a subscription when sub is 1), 1 Alipay, 2 PayPal, 3 WeChat, 4 the payssion url in a browser.
 * The Microsoft streaming recognizer ([config]): each recognition is a RecognitionSession.
 */
class q(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Callback, IEvaAnimListener, SpeechRecognizer {

    @JvmField
    var config: MicrosoftSpeechConfig? = null

    private var currentSession: RecognitionSession? = null

    constructor(config: MicrosoftSpeechConfig) : this(-1, null, null, null, null) {
        this.config = config
    }

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            9 -> LessonGuideCallback(0, arg0 as LessonGuideActivity, arg3).onError(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            9 -> {
                val activity = arg0 as LessonGuideActivity
                val url = arg1 as String
                val localFile = arg2 as File
                response.close()
                FileDownloader.downloadFile(url, localFile, LessonGuideCallback(0, activity, arg3))
            }
        }
    }

    override fun onVideoComplete() {
        when (kind) {
            11 -> finishGift()
        }
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        when (kind) {
            11 -> {
                (arg1 as File).delete()
                finishGift()
            }
        }
    }

    private fun finishGift() {
        val talkBaseView = arg0 as TalkBaseView
        val layout = arg2 as RelativeLayout
        val player = arg3 as EvaAnimViewV3
        layout.post {
            layout.removeView(player)
            if (talkBaseView.getCacheGiftFile().isEmpty()) {
                layout.visibility = View.GONE
            } else {
                talkBaseView.playGift(layout)
            }
        }
    }

    /** The pay-type dialog's row [index] (kind 25); the caller closes [dialog] afterwards. */
    fun g(dialog: Dialog, index: Int) {
        val activity = arg0 as PayActivityBase
        val sub = arg1 as Int?
        val payssionUrl = arg2 as String?
        @Suppress("UNCHECKED_CAST")
        val callback = arg3 as (String) -> Unit
        val payment = when (index) {
            0 -> {
                if (!BillingClientUtil.billingConnected) {
                    ViewUtils.showToast(activity, R.string.billing_error)
                    activity.showPayError(8)
                    return
                }
                if (sub == 1) "googlesub" else "googlepay"
            }
            1 -> "alipay"
            2 -> "paypal"
            3 -> "weixin"
            else -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payssionUrl.toString()))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
                return
            }
        }
        activity.paymentType = payment
        callback(payment)
    }

    override val id: SpeechProviderId
        get() = SpeechProviderId.microsoft

    override val mode: RecognitionMode
        get() = RecognitionMode.STREAMING

    override fun startRecognition(request: RecognitionRequest, observer: CallbackDispatcher): SpeechTask {
        currentSession?.cancel()
        val session = RecognitionSession(request, observer, config!!).apply { start() }
        currentSession = session
        return session
    }

    override fun release() {
        currentSession?.release()
        currentSession = null
    }
}
