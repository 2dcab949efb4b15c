package com.cylazo.sparring.util

import android.app.Activity
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.util.AppUtils
import cloudspeech.SpeechCloud
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkSessionConfig
import speech.provider.MicrosoftSpeechConfig
import java.io.File

/**
 * Speech of the AI chat screens: records the user, has the recording recognised and plays the
 * replies, with the engine and limits of the session config.
 */
class SparringHelper {
    /** What a recording or a reply's audio reports back; every call defaults to doing nothing. */
    interface SpeechListener {
        fun onRecognizing(text: String, type: String, path: String) {}
        fun onRecordFinish(text: String, path: String, list: ArrayList<String>?, type: String) {}
        fun onCountDown(seconds: Long) {}
        fun onAudioSaved(id: String, path: String, audioType: String?) {}
        fun onError(error: String) {}
        fun onAudio(audio: String) {}
    }

    var config: TalkSessionConfig? = null
    var language = "zh-CN"
        private set
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordPath = ""
    private var listener: SpeechListener? = null
    private var countDown: Runnable? = null

    /** The engine named by the config: "Microsoft" (streaming), "AzureTranscribe" (file) or "Doubao". */
    val engine get() = config?.recognize_engine ?: "Microsoft"

    fun loadSessionConfig(sessionId: String, onFail: () -> Unit, onLoaded: () -> Unit = {}) {
        val call = object : HttpCallBack<TalkSessionConfig>() {
            override fun success(any: TalkSessionConfig) {
                config = any
                onLoaded()
            }

            override fun error(code: Int, msg: String) {
                onFail()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        call.setApi("/v2/ai/session/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSessionConfig(params))
    }

    fun setLanguage(lang: String) {
        language = lang
    }

    /** The recording is uploaded as a file once it ends, rather than streamed. */
    fun useOpenAiRecognition() = engine == "AzureTranscribe"

    fun isAzureRecognizing() = recorder != null && useOpenAiRecognition()

    /**
     * Records to path for at most maxTime seconds (or the config's single-sentence limit, if
     * shorter), counting down each second; false if the microphone could not be opened.
     */
    fun startSpeech(path: String, activity: Activity, listener: SpeechListener, maxTime: Long): Boolean {
        stopSpeech()
        val limit = minOf(maxTime, config?.single_sentence_max_time ?: maxTime)
        return try {
            File(path).parentFile?.mkdirs()
            recorder = MediaRecorder(activity)
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            recordPath = path
            this.listener = listener
            var left = limit
            countDown = object : Runnable {
                override fun run() {
                    left--
                    listener.onCountDown(left)
                    if (left <= 0) stopSpeech() else handler.postDelayed(this, 1000L)
                }
            }.also { handler.postDelayed(it, 1000L) }
            true
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            listener.onError(e.message ?: "record")
            false
        }
    }

    /** Ends the recording and reports the recognised text of it. */
    fun stopSpeech() {
        val current = recorder ?: return
        countDown?.let(handler::removeCallbacks)
        recorder = null
        try {
            current.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            current.release()
            listener?.onError(e.message ?: "record")
            return
        }
        current.release()
        val text = SpeechCloud.recognize(recordPath, language)
        listener?.onRecognizing(text, engine, recordPath)
        listener?.onRecordFinish(text, recordPath, null, engine)
    }

    fun stopRecord() = stopSpeech()

    /** The SSML of the replies' voice from the config's audio settings, with "{content}" for the text. */
    fun buildSsml(): String {
        val audio = config?.audio_config ?: return ""
        return AppUtils.wrapSsml(
            "{content}",
            MicrosoftSpeechConfig(
                audio.log == "1", audio.speechHost ?: "", audio.speechEndpoint ?: "", audio.speechEndpointId ?: "",
                audio.speechSubscriptionKey ?: "", audio.serviceRegion ?: "", audio.speechRecognitionLanguage ?: "",
                audio.speechSynthesisVoiceLanguage ?: "", audio.speechSynthesisVoiceName ?: "", audio.volume ?: "",
                audio.rate ?: "", audio.pitch ?: "", audio.contour ?: "", audio.style ?: ""
            )
        )
    }

    /**
     * Plays the reply's audio at filePath, synthesising it there first when the file does not
     * exist; the audio that was played is reported with the message id.
     */
    fun playAudio(text: String?, audioCode: String?, filePath: String, id: String, listener: SpeechListener? = null) {
        stopPlayback()
        val file = File(filePath)
        if (!file.exists() && !SpeechCloud.synthesize(text ?: "", audioCode, file)) {
            listener?.onError("synthesis")
            return
        }
        listener?.onAudioSaved(id, filePath, audioCode)
        player = MediaPlayer()
        try {
            player?.apply {
                setDataSource(filePath)
                setOnCompletionListener { listener?.onAudio(filePath) }
                prepare()
                start()
            }
        } catch (e: Exception) {
            stopPlayback()
            listener?.onError(e.message ?: "play")
        }
    }

    fun stopPlayback() {
        player?.release()
        player = null
    }

    fun stopPlay() = stopPlayback()

    fun release() {
        stopSpeech()
        stopPlayback()
    }
}
