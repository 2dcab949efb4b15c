package app.initialization

import androidx.compose.foundation.lazy.grid.q
import androidx.compose.ui.text.s

import com.cylazo.base.AppContextHolder
import com.cylazo.review.adapter.AudioConfigFactory
import com.cylazo.sparring.speech.coordinator.RecognitionCoordinator
import com.cylazo.sparring.speech.coordinator.SynthesisCoordinator
import com.cylazo.talk.view.TalkWordCallbacks

import app.speech.SpeechSynthesizer2

import app.recording.callback.DoubaoRecognizer

import media.AudioActionListener
import speech.engine.SpeechRecognizer

import speech.provider.SpeechProviderId
import speech.provider.SpeechSessionConfig

import v7.GuideDeferredAction2

import java.util.ArrayList

import android.media.MediaPlayer

import analytics.SessionListener
import analytics.SynthesisListener as SpeakListener

import app.util.AppUtils

import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.model.TalkSessionConfig
import com.cylazo.sparring.speech.coordinator.PendingSynthesis
import com.cylazo.sparring.speech.model.SpeechErrorCode
import com.cylazo.sparring.speech.model.SynthesisOutputMode
import com.jalvemex.library.base.BaseActivity

import sessionconfig.MappedSessionConfig

import speech.RecognitionListener
import speech.SynthesisListener
import speech.provider.AzureFileSpeechConfig
import speech.provider.DoubaoSpeechConfig
import speech.provider.MicrosoftSpeechConfig
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import speech.provider.SpeechProviders
import speech.provider.SynthesisRequest
import speech.provider.SynthesisResult

/**
 * Keeps at most one speech recognizer alive and reuses it while the provider id stays the same.
 */
class TalkSessionController {
    val configRepository: GuideDeferredAction2
    val providerSelector: AudioConfigFactory
    val reporter: AudioConfigFactory
    val recognizerFactory: AudioActionListener
    val recognitionCoordinator: RecognitionCoordinator
    val synthesisCoordinator: SynthesisCoordinator
    var entries: ArrayList<Any?>
    var sessionConfig: SpeechSessionConfig? = null
    var currentRecognizer: SpeechRecognizer? = null
    var currentProviderId: SpeechProviderId? = null
    var synthesizer: SpeechSynthesizer2? = null
    var recognizing: Boolean = false
    var synthesizing: Boolean = false
    var paused: Boolean = false
    var released: Boolean = false
    var languageCode: String
    var aiRate: String
    var records: ArrayList<Any?>

    /** The voice of the session's speech config, once it is loaded. */
    var voice: String? = null

    /** Set when the session's speech config has been loaded. */
    var isConfigLoaded: Boolean = false

    val isReleased: Boolean
        get() = released

    /** The speaking rate: the same value as aiRate. */
    var rate: String
        get() = aiRate
        @JvmName("putRate")
        set(value) {
            aiRate = value
        }

    init {
        val app = AppContextHolder.getApp()

        val repository = GuideDeferredAction2(11)
        val selector = AudioConfigFactory(21)
        val newReporter = AudioConfigFactory(20)
        val dispatcher = TalkWordCallbacks(19)


        val factory = AudioActionListener(app)

        // Recognition and synthesis coordinators share one reporter and one dispatcher.
        val coordinator = RecognitionCoordinator(newReporter, dispatcher, kotlinx.coroutines.sync.b(this, 20))

        this.configRepository = repository
        this.providerSelector = selector
        this.reporter = newReporter
        this.recognizerFactory = factory
        this.recognitionCoordinator = coordinator
        this.synthesisCoordinator = SynthesisCoordinator(newReporter, dispatcher)
        this.entries = ArrayList()
        // A missing stored study language reads as "".
        languageCode = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "studyLang", "") ?: ""

        // Only "zh-rTW", the Android resource-qualifier form, maps to "zh-TW". Every other value,
        // including "", becomes "zh-CN".
        if (languageCode == "zh-rTW") {
            languageCode = "zh-TW"
        } else {
            languageCode = "zh-CN"
        }
        aiRate = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "aiRate", "") ?: ""
        // An unset rate defaults to "-20.00%". A stored non-empty value is kept as is.
        if (aiRate.isEmpty()) {
            aiRate = "-20.00%"
        }
        records = ArrayList<Any?>()
    }


    /**
     * Returns the cached recognizer when providerId matches the current one. Otherwise it builds
     * one from that provider's section of sessionConfig. A null section throws
     * IllegalArgumentException, and an unlisted provider throws IllegalStateException.
     */
    fun getOrCreateProvider(
        providerId: SpeechProviderId,
        sessionConfig: SpeechSessionConfig
    ): SpeechRecognizer {
        val existingProvider = currentRecognizer
        if (existingProvider != null && currentProviderId == providerId) {
            return existingProvider
        }

        // Coordinator resources and the old recognizer are released before the replacement is
        // built.
        recognitionCoordinator.releaseResources()
        existingProvider?.release()

        val quote = recognizerFactory

        val recognizer = when (providerId) {
            SpeechProviderId.microsoft -> {
                val microsoftConfig = sessionConfig.microsoft
                    ?: throw kotlin.IllegalArgumentException("当前 Session 缺少微软语音配置")
                q(microsoftConfig)
            }

            SpeechProviderId.azureTranscribe -> {
                val azureFileConfig = sessionConfig.azureFile
                    ?: throw IllegalArgumentException("当前 Session 缺少 Azure 文件识别配置")
                s(quote.applicationContext, azureFileConfig)
            }

            SpeechProviderId.doubao -> {
                val doubaoConfig = sessionConfig.doubao
                    ?: throw kotlin.IllegalArgumentException("当前 Session 缺少豆包语音配置")
                DoubaoRecognizer(doubaoConfig)
            }

            else -> throw kotlin.IllegalStateException("尚未注册语音识别供应商:" + providerId.value)
        }
        // Recognizer and provider id are set together, so the reuse check compares against this
        // recognizer's provider.
        currentRecognizer = recognizer
        currentProviderId = providerId
        return recognizer
    }

    /** Stops the running recognition, if any. */
    fun stopRecognition() = recognitionCoordinator.stopRecognition()

    /** Stops speaking and drops the queued speech. */
    fun stopSpeak() {
        synthesisCoordinator.cancel()
        stopPlayback()
    }

    /** The speaking rate used for later speech, e.g. "-20.00%". */
    fun setRate(rate: String) {
        aiRate = rate
    }

    /** Stops both directions and frees the recognizer; the controller is not used again. */
    fun release() {
        released = true
        stopPlayback()
        recognitionCoordinator.releaseResources()
        synthesisCoordinator.cancel()
        currentRecognizer?.release()
        currentRecognizer = null
        currentProviderId = null
    }

    /** The session whose config [start] loaded. */
    var sessionId: String = ""

    /** The session config as the server sent it, once loaded. */
    var talkConfig: TalkSessionConfig? = null

    /** The loaded session's mapped config: its speech config, TTS config and rate entries. */
    var mappedConfig: MappedSessionConfig? = null

    /** The session's Microsoft TTS player; the same object as [synthesizer]. */
    var ttsPlayer: SpeechSynthesizer2?
        get() = synthesizer
        set(value) {
            synthesizer = value
        }

    /** Those waiting for the session config; the config result calls each one's onConfig. */
    val configListeners = ArrayList<SessionListener>()

    /** The session's listeners, as SpeechSessionHelper copies them. */
    val sessionList: ArrayList<SessionListener>
        get() = configListeners

    /** Where the running recognition's result goes. */
    var recognitionBack: ((RecognitionResult) -> Unit)? = null

    /** Plays a synthesised reply when it is not only saved to a file. */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Loads the speech config of [sessionId] (/v2/ai/session/config): on success the config result
     * maps it onto this controller and [back] gets true, on failure false; [endBack] runs when the
     * request is over, or at once when the controller was released.
     */
    fun start(sessionId: String, back: (Boolean) -> Unit, endBack: () -> Unit) {
        if (released) {
            endBack()
            return
        }
        this.sessionId = sessionId
        val call = object : HttpCallBack<TalkSessionConfig>() {
            override fun success(any: TalkSessionConfig) {
                if (released) {
                    endBack()
                    return
                }
                onConfigLoaded(any)
                back(true)
                endBack()
            }

            override fun error(code: Int, msg: String) {
                back(false)
                endBack()
            }
        }
        val params = ApiClient.buildAuthParams(true)
        params["session_id"] = sessionId
        call.setApi("/v2/ai/session/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSessionConfig(params))
    }

    /** Keeps the loaded [config] and hands it, mapped, to the session config result. */
    fun onConfigLoaded(config: TalkSessionConfig) {
        val speechConfig = toSessionConfig(config)
        talkConfig = config
        sessionConfig = speechConfig
        androidx.compose.runtime.snapshots.s(this, 0).invoke(
            config,
            MappedSessionConfig(speechConfig, speechConfig.microsoft, config.rate_config)
        )
    }

    /** The provider sections of the server's session config. */
    fun toSessionConfig(config: TalkSessionConfig): SpeechSessionConfig {
        val microsoft = config.audio_config?.let { audio ->
            MicrosoftSpeechConfig(
                audio.log == "1", audio.speechHost ?: "", audio.speechEndpoint ?: "", audio.speechEndpointId ?: "",
                audio.speechSubscriptionKey ?: "", audio.serviceRegion ?: "", audio.speechRecognitionLanguage ?: languageCode,
                audio.speechSynthesisVoiceLanguage ?: "", audio.speechSynthesisVoiceName ?: "", audio.volume ?: "",
                audio.rate ?: aiRate, audio.pitch ?: "", audio.contour ?: "", audio.style ?: ""
            )
        }
        val azureFile = config.azure_transcribe_config?.let {
            AzureFileSpeechConfig(it.endpoint ?: "", it.apikey ?: "", it.language ?: languageCode, it.prompt ?: "", it.model ?: "")
        }
        val doubao = config.doubao_config?.let {
            DoubaoSpeechConfig(it.api_key ?: "", it.resource_id ?: "", it.end_point ?: "")
        }
        val engine = config.recognize_engine
        val providerId = listOf(SpeechProviders.microsoft, SpeechProviders.azureTranscribe, SpeechProviders.doubao)
            .firstOrNull { engine != null && engine in it.serverValues }?.id
        return SpeechSessionConfig(
            config.single_sentence_max_time,
            config.rate_config,
            engine,
            providerId,
            microsoft,
            azureFile,
            doubao
        )
    }

    /**
     * The SSML the server asks replies in ("audio_code_format"): the session voice's SSML at the
     * current rate with "{content}" where the text goes; "" before a voice is configured.
     */
    fun buildPromptContent(): String {
        val config = synthesizer?.config ?: sessionConfig?.microsoft ?: return ""
        return AppUtils.wrapSsml("{content}", config.withRate(aiRate))
    }

    /**
     * Speaks [text] (or [ssml] when given) into [filePath] with the session's TTS player and,
     * unless [onlyFile], plays it; false when the player is not ready, so the caller can fall back.
     */
    fun speak(
        text: String,
        ssml: String?,
        filePath: String,
        id: String,
        onlyFile: Boolean,
        listener: SpeakListener
    ): Boolean {
        if (released) return false
        val player = synthesizer ?: return false
        if (!player.config.isConfigured) return false
        stopSpeak()
        val request = SynthesisRequest(
            0L,
            AppUtils.toSsml(text, ssml, player.config.withRate(aiRate)),
            voice,
            filePath,
            id,
            if (onlyFile) SynthesisOutputMode.FILE_ONLY else SynthesisOutputMode.PLAY_AND_FILE
        )
        synthesizing = true
        synthesisCoordinator.startSynthesis(
            PendingSynthesis(player, request, object : SynthesisListener {
                override fun onSynthesisResult(result: SynthesisResult) {
                }

                override fun onSynthesisCompleted(result: SynthesisResult) {
                    synthesizing = false
                    listener.onSynthesisFinished(result.filePath)
                    if (!onlyFile && !released) play(result.filePath, listener)
                }

                override fun onSynthesisError(error: SpeechError) {
                    synthesizing = false
                    listener.onPlayEnd()
                }
            })
        )
        return true
    }

    /** Plays the synthesised file at [path], telling [listener] when it is ready, starts and ends. */
    fun play(path: String, listener: SpeakListener) {
        stopPlayback()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            player.setOnPreparedListener {
                listener.onReadyToPlay()
                it.start()
                listener.onPlayStart()
            }
            player.setOnCompletionListener {
                stopPlayback()
                listener.onPlayEnd()
            }
            player.setOnErrorListener { _, _, _ ->
                stopPlayback()
                listener.onPlayEnd()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlayback()
            listener.onPlayEnd()
        }
    }

    fun stopPlayback() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        runCatching {
            player.stop()
        }
        player.release()
    }

    /**
     * Records into [path] for at most [duration] seconds (and the session's single-sentence limit)
     * with the session's recognition provider; false when the config or the provider is missing
     * or the recording could not start.
     */
    fun startRecognition(
        activity: BaseActivity,
        path: String,
        duration: Long,
        back: (RecognitionResult) -> Unit
    ): Boolean {
        if (released) return false
        val config = sessionConfig ?: return false
        val providerId = config.serverRecognitionProvider ?: SpeechProviderId.microsoft
        if (!config.isProviderConfigured(providerId)) return false
        val provider = try {
            RecognizerProvider(getOrCreateProvider(providerId, config), SpeechProviders.findDescriptor(providerId))
        } catch (e: RuntimeException) {
            reporter.report(TAG, SpeechError(SpeechErrorCode.CONFIGURATION_MISSING, e.message ?: "", e))
            null
        } ?: return false
        recognitionBack = back
        recognitionCoordinator.onResult = { result -> onRecognitionResult(result) }
        recognizing = true
        val maxLength = if (duration > 0) minOf(duration, config.singleSentenceMaxTime) else config.singleSentenceMaxTime
        val started = recognitionCoordinator.startRecognition(provider, path, languageCode, maxLength, object : RecognitionListener {
            override fun onRemainingTime(seconds: Long) {
            }

            override fun onSpeechError(error: SpeechError) {
                recognizing = false
            }
        })
        if (!started) recognizing = false
        return started
    }

    /**
     * The recording stopped taking input: a streaming recognizer has then stopped recognizing,
     * while a file upload still recognizes until its result comes back.
     */
    fun onRecordingInputStopped(isFileMode: Boolean) {
        if (!isFileMode) recognizing = false
    }

    /** Hands a finished recognition to the one who started it. */
    fun onRecognitionResult(result: RecognitionResult) {
        recognizing = false
        recognitionBack?.invoke(result)
    }

    companion object {
        private const val TAG = "TalkSessionController"
    }
}
