package app.font

import com.cylazo.font.FontChangeType
import com.cylazo.font.FontScaleLevel
import java.lang.ref.WeakReference

/**
 * Centralized weak-reference dispatcher for font change events.
 *
 * Listeners are wrapped in WeakReference; dead refs are removed while dispatching.
 */
object FontChangeDispatcher {

    /**
     * Underlying container for weak references.
     */
    @JvmField
    val listeners = LinkedHashSet<WeakReference<FontChangeListener>>()

    /**
     * Notify all live listeners of a font change.
     */
    fun dispatch(level: FontScaleLevel, type: FontChangeType) {
        // Iterate and prune dead refs.
        val it = listeners.iterator()
        // Removal goes through the iterator, so pruning while looping avoids a concurrent
        // modification error; a listener that adds or removes others from inside its callback
        // would still break the loop.
        while (it.hasNext()) {
            val ref = it.next()
            val listener = ref.get()
            if (listener == null) {
                it.remove() // Cleanup dead reference
            } else {
                listener.onFontChanged(level, type)
            }
        }
    }

    /**
     * Register a listener (held weakly).
     */
    fun addListener(target: FontChangeListener) {
        // Each call wraps a new reference, and references compare by identity, so adding the same
        // listener twice gives two entries and two callbacks per dispatch.
        listeners.add(WeakReference(target))
    }

    /**
     * Remove a specific listener (by identity).
     */
    fun removeListener(target: FontChangeListener) {
        // A cleared reference maps to true, so this call also prunes every dead entry, not only
        // the target.
        listeners.removeAll { ref ->
            ref.get()?.let { it === target } ?: true
        }
    }
}
