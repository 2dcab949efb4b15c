package androidx.camera.camera2.pipe

/**
 * The project's own small text helpers (not a CameraX class):
 * `itemFromEnd` the item [fromEnd] places from the end of a split text (1: the last, e.g. a file's
 * extension), `concat` two and three values joined as text.
 */
object StringUtil {
    @JvmStatic
    fun itemFromEnd(fromEnd: Int, parts: List<String>): String = parts[parts.size - fromEnd]

    @JvmStatic
    fun concat(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun concat(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
