/*
 * Holds strict-mode flags and a map from fragment class name to allowed violation classes. The map
 * is copied at construction into its own insertion-ordered LinkedHashMap.
 */
package strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode.Flag

class StrictModePolicy internal constructor(
    val flags: Set<Flag>,
    allowedViolations: Map<String, Set<Class<*>?>?>,
) {
    val allowedViolations: LinkedHashMap<String, Set<Class<*>?>?> = LinkedHashMap()

    init {
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    companion object {
        @JvmField val EMPTY = StrictModePolicy(emptySet(), emptyMap())
    }
}
