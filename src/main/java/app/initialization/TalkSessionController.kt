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
import media.SpeechRecognizer

import speech.provider.SpeechProviderId
import speech.provider.SpeechSessionConfig

import v7.GuideDeferredAction2

import java.util.ArrayList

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
        languageCode = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "studyLang", "") ?: ""

        // Only "zh-rTW", the Android resource-qualifier form, maps to "zh-TW". Every other value,
        // including "", becomes "zh-CN".
        if (languageCode == "zh-rTW") {
            languageCode = "zh-TW"
        } else {
            languageCode = "zh-CN"
        }
        aiRate = com.huawei.hms.adapter.a_2.i(0, "CylaZo", "aiRate", "") ?: ""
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
    fun stopSpeak() = synthesisCoordinator.cancel()

    /** The speaking rate used for later speech, e.g. "-20.00%". */
    fun setRate(rate: String) {
        aiRate = rate
    }

    /** Stops both directions and frees the recognizer; the controller is not used again. */
    fun release() {
        released = true
        recognitionCoordinator.releaseResources()
        synthesisCoordinator.cancel()
        currentRecognizer?.release()
        currentRecognizer = null
        currentProviderId = null
    }
}
