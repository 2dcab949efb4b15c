package lazyinit

/** A lazily computed hash code of [target] (kind 2: the audio player's deferred value). */
class HashCodeInitializer(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = target.hashCode()
}
