package speechmodel

import com.cylazo.sparring.speech.model.RecognitionMode

/** The state a speech coordinator is in, for the operation (or spoken request) it belongs to. */
sealed class SpeechState {
    abstract val operationId: Long
}

/** The microphone is open for the operation; nothing recognized yet. */
data class ListeningState(override val operationId: Long) : SpeechState()

/** The recognizer is working on the operation, streaming or on a file. */
data class RecognizingState(override val operationId: Long, val mode: RecognitionMode) : SpeechState()

/** The operation was stopped before a result came. */
data class StoppedState(override val operationId: Long) : SpeechState()

/** The operation ended with [result]. */
data class CompletedState(override val operationId: Long, val result: SpeechResult) : SpeechState()

/** A text is being spoken for the request. */
data class SpeakingState(override val operationId: Long) : SpeechState()

/** Recognized text with its audio file, the language it was recognized in and the engine that did it. */
data class SpeechResult(
    val text: String,
    val audioPath: String,
    val language: String,
    val engine: String
)

/** The language and engine each running operation recognizes with, by operation id. */
object SpeechProfiles {
    data class Profile(val language: String, val engine: String)

    private val profiles = HashMap<Long, Profile>()
    private val named = HashMap<String, Profile>()

    @JvmStatic
    @Synchronized
    fun register(id: Long, language: String, engine: String) {
        profiles[id] = Profile(language, engine)
    }

    @JvmStatic
    @Synchronized
    fun find(id: Long): Profile? = profiles[id]

    @JvmStatic
    @Synchronized
    fun remove(id: Long) {
        profiles.remove(id)
    }

    /** The same, by an operation's string id. */
    @JvmStatic
    @Synchronized
    fun register(id: String, language: String, engine: String) {
        named[id] = Profile(language, engine)
    }

    @JvmStatic
    @Synchronized
    fun find(id: String): Profile? = named[id]

    @JvmStatic
    @Synchronized
    fun remove(id: String) {
        named.remove(id)
    }
}
