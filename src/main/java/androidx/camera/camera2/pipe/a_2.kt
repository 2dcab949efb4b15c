package androidx.camera.camera2.pipe

/**
 * The project's own small text helpers (not a CameraX class), under their compiled names:
 * `e` the item [fromEnd] places from the end of a split text (1: the last, e.g. a file's
 * extension), `l` and `m` two and three values joined as text.
 */
object a_2 {
    @JvmStatic
    fun e(fromEnd: Int, parts: List<String>): String = parts[parts.size - fromEnd]

    @JvmStatic
    fun l(a: Any?, b: Any?): String = "$a$b"

    @JvmStatic
    fun m(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
}
