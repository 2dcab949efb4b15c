package analytics

import com.jalvemex.library.base.BaseActivity
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import app.initialization.TalkSessionController
import com.cylazo.model.TalkSessionConfig

/** 基于语音会话管理器的通用语音会话入口。 */
class SpeechSessionHelper {
    val sessionManager = TalkSessionController()
    var pendingList = ArrayList<SessionListener>()

    /** 请求会话配置；请求结束或会话已不可用时回调 endBack。 */
    fun startSession(session_id: String, back: (Boolean) -> Unit = {}, endBack: () -> Unit = {}) =
        sessionManager.start(session_id, {
            // The start callback's argument is passed on to back only when it is true; on false,
            // back is never called.
            if (it) {
                back(it)
            } else {
                // Each pending listener gets back(false), and the lambda returns true, so the list
                // is emptied in the same pass.
                pendingList.removeAll { p ->
                    p.back(false)
                    true
                }
            }
        }, endBack)

    /** 合成文本语音；onlyFile 为 true 时只生成文件，无法合成且需要播放时把 filePath 交给 listener。 */
    fun speak(
        text: String,
        ssml: String?,
        filePath: String,
        id: String,
        onlyFile: Boolean = false,
        listener: TalkConfirmClickListener?,
        isStart: () -> Unit = {},
        isPlayEnd: () -> Unit = {}
    ) {
        // A Ref holder lets the listener callbacks share the path. onSynthesisFinished stores it
        // and onPlayStart reads it later.
        val currentFile = Ref.ObjectRef<String?>()
        val started = sessionManager.speak(
            text,
            ssml,
            filePath,
            id,
            onlyFile
        , object : SynthesisListener {
            override fun onSynthesisFinished(path: String?) {
                // In file-only mode, isStart fires when synthesis finishes, and listener is not
                // told about the path.
                if (onlyFile) {
                    isStart()
                } else {
                    currentFile.element = path
                    listener?.synthesisFinished(path)
                }
            }

            override fun onReadyToPlay() = isStart()

            override fun onPlayStart() {
                if (!onlyFile) {
                    // If no path was stored before playback starts, an empty string is sent in its
                    // place.
                    listener?.onTalkPlayStart(
                        currentFile.element ?: "",
                        filePath
                    )
                }
            }

            override fun onPlayEnd() = isPlayEnd()
        })
        // In file-only mode a failed start is not reported to listener.
        if (!started && !onlyFile) {
            listener?.onSpeakFailed(filePath)
        }
    }

    /**
     * Loads the speech config of the session [session_id] whose history is read next, so later
     * replies are spoken with it; [back] gets the config once it is in.
     */
    fun syncSessionHistory(session_id: String, back: (TalkSessionConfig) -> Any?) =
        sessionManager.start(session_id, { loaded ->
            if (loaded) {
                sessionManager.talkConfig?.let { back(it) }
            }
        }, {})

    fun release() = sessionManager.release()

    fun buildPromptContent(): String = sessionManager.buildPromptContent()

    /** 开始录音识别，音频保存到 pathUrl；无法开始时返回 false。 */
    fun startRecord(pathUrl: String, context: BaseActivity, listener: TalkConfirmClickListener?, duration: Long): Boolean =
        sessionManager.startRecognition(context, pathUrl, duration) { result ->
            listener?.onRecognitionResult(result)
        }

    fun stopSpeak() = sessionManager.stopSpeak()

    /** 仅在识别进行中时停止识别。 */
    fun stopRecord() = sessionManager.stopRecognition()

    fun setRate(rate: String) = sessionManager.setRate(rate)

    /** speak with the listener in fifth place (onlyFile false), as the sparring chat calls it. */
    fun speak(text: String, ssml: String?, filePath: String, id: String, listener: TalkConfirmClickListener?) =
        speak(text, ssml, filePath, id, false, listener)

    /** Stops what the session speaks (the lesson view's play button). */
    fun stopPlayback() = stopSpeak()

    /** Stops the running recognition (the lesson view's play button). */
    fun stopRecording() = stopRecord()

    companion object {
        /**
         * Speaks [text] ([ssml] when the session's voice takes it) in the speech session [sessionId] on a
         * helper of its own, once the session's config is in; [listener] hears the synthesis and the
         * playback as [speak] reports them. Returns the helper, which holds the session.
         */
        @JvmStatic
        fun synthesize(sessionId: String, text: String, ssml: String?, id: String, listener: TalkConfirmClickListener?): SpeechSessionHelper {
            val helper = SpeechSessionHelper()
            helper.startSession(sessionId, { started ->
                if (started) {
                    helper.speak(text, ssml, "", id, listener)
                }
            })
            return helper
        }
    }
}
