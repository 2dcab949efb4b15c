package speechcache

import java.util.concurrent.ConcurrentHashMap

/**
 * The recordings of finished recognitions, by the reference text that was read: a later save for
 * the same text replaces the earlier path.
 */
object RecordingStore {

    private val recordings = ConcurrentHashMap<String, String>()

    /** Keeps [audioPath] as the recording of [text]. */
    fun save(audioPath: String, text: String) {
        recordings[text] = audioPath
    }
}
