package strutil

/** Texts joined end to end. */
object TextJoiner {
    @JvmStatic
    fun join(a: String?, b: String?, c: String?): String = "${a ?: ""}${b ?: ""}${c ?: ""}"
}
